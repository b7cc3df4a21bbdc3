package graph.routing.penalty;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of a path search, keeping what its penalties priced.
 */
class PathState {

	private final ArrayList<Record> records = new ArrayList<Record>();

	void add(String name, double value, boolean step, boolean estimate) {
		records.add(new Record(name, value, step, estimate));
	}

	List<Record> getRecords() {
		return records;
	}

	/**
	 * One priced cost; step is set for the cost of a whole step.
	 */
	static class Record {
		final String name;
		final double value;
		final boolean step;
		final boolean estimate;

		Record(String name, double value, boolean step, boolean estimate) {
			this.name = name;
			this.value = value;
			this.step = step;
			this.estimate = estimate;
		}
	}
}
