package graph.routing.penalty;

/**
 * Base class of the costs that price the steps of an edge's path search.
 * Life cycle: install, attach, then per search init, reset, apply and heuristic, finish;
 * detach at the end of the edge and clear to forget everything.
 */
abstract class Penalty {

	// guards code that must not run
	static final boolean DEBUG = false;

	private LabelContext context;
	// receives the records of what was priced
	private PathState state = new PathState();

	/**
	 * Forgets the context and what was priced.
	 */
	protected void clear() {
		context = null;
		state = new PathState();
	}

	protected void install(LabelContext context) {
		this.context = context;
	}

	protected void attach(LabelContext context) {
		this.context = context;
	}

	// hook for the end of the edge; the context stays bound until the next attach
	protected void detach(LabelContext context) {
	}

	/**
	 * Starts a search; its pricing is recorded in a new state.
	 */
	protected void init(LabelContext context) {
		this.context = context;
		state = new PathState();
	}

	// hook for the end of a search; its records stay readable
	protected void finish(LabelContext context) {
	}

	/**
	 * Goes on with the given state, which receives the records from now on.
	 */
	protected void reset(PathState state) {
		this.state = state;
	}

	/**
	 * Adds the cost of each segment to its value and to total[0].
	 * @param branches the label of each segment
	 */
	void apply(PathStep step, NodeData data, Segment[] segments, Label[] branches, double[] values, double[] total) {
		for (int i = 0; i < segments.length; i++) {
			double cost = compute(step, data, segments[i], branches[i], values[i]);
			values[i] += cost;
			total[0] += cost;
		}
	}

	/**
	 * The cost of one segment; a penalty that does not price segments keeps this 0.
	 * @param count the value the segment has so far
	 */
	protected double compute(PathStep step, NodeData data, Segment segment, Label branch, double count) {
		return 0.0;
	}

	/**
	 * An estimate of the cost left from the step; 0 is always a safe estimate.
	 */
	protected double heuristic(PathStep step) {
		return 0.0;
	}

	/**
	 * Keeps the cost of a segment.
	 * @param estimate set for heuristic values
	 */
	void record(String name, double value, boolean estimate) {
		state.add(name, value, false, estimate);
	}

	/**
	 * Keeps the cost of a whole step.
	 */
	void recordStep(String name, double value, boolean estimate) {
		state.add(name, value, true, estimate);
	}

	protected LabelContext getContext() {
		return context;
	}

	protected RoutingGraph getGraph() {
		return context.getGraph();
	}
}
