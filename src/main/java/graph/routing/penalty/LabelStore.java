package graph.routing.penalty;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Answers questions on the node labels of the cells, kept in their LABELS attribute.
 */
class LabelStore {

	private final HashSet<Object> blocked;

	LabelStore(Object... blocked) {
		this.blocked = new HashSet<Object>(Arrays.asList(blocked));
	}

	boolean isLabeled(NodeData data) {
		return getCount(data) > 0;
	}

	int getCount(NodeData data) {
		List labels = (List)data.get(Attr.LABELS);
		return labels == null ? 0 : labels.size();
	}

	/**
	 * Check if there are labels and all of them are blocked.
	 */
	boolean isBlocked(List labels) {
		return labels != null && !labels.isEmpty() && blocked.containsAll(labels);
	}
}
