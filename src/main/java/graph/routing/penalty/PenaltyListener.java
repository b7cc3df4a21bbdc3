package graph.routing.penalty;

/**
 * Notified before a path step is priced.
 */
interface PenaltyListener {

	/**
	 * @param direction 0 if the step is not taken
	 */
	void prepareStep(PathStep step, LabelContext context, byte direction);
}
