package graph.routing.penalty;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Penalty for crossing node labels.
 */
class NodeLabelCrossingPenalty extends Penalty {
	private double penaltyWeight;
	// should we process at all?
	private boolean active;

	protected void attach(LabelContext context) {
		super.attach(context);
		penaltyWeight = getContext().getConfig().getParams().getLabelPenalty();
		// The heuristic does not check active and uses penaltyWeight directly.
		active = (penaltyWeight > 0.0);
	}

	/**
	 * Apply the penalty for crossing the node labels
	 */
	void apply(PathStep step, NodeData data, Segment[] segs, Label[] branches, double[] values, double[] total) {
		double cost = labelCrossingPenalty(data, step.getNodeData());
		recordStep("punish node label crossing", cost, false);
		if (cost > 0.0) {
			// Every value gets the same cost. When the cost is zero, the values are left
			// unchanged.
			Arrays.fill(values, cost);
		}
	}

	/**
	 * Heuristic for estimating the crossings of a target node,
	 */
	protected double heuristic(PathStep step) {
		LabelContext context = getContext();
		LabelStore labels = context.getLabelStore();
		double result = 0.0;
		if ( !getContext().containsNode(step.getNodeData()) && labels.isLabeled(step.getNodeData())) {
			CostParams param = context.getConfig().getParams();
			// The weight must reach both minima. The estimate is label count times weight, so 3
			// labels at weight 2.5 give 7.5.
			if (penaltyWeight >= param.getMinA() && penaltyWeight >= param.getMinB()) {
				int count = labels.getCount(step.getNodeData());
				result = count * penaltyWeight;
			}
		}
		if (result > 0.0) {
			// keep track of the heuristic as well
			record("HEUR node label crossing penalty", result, true);
		}
		return result;
	}

	/**
	 * Sums the label crossing costs of the origin, unless both nodes have
	 * the same labels or the labels are blocked.
	 * @param origin
	 * @param target
	 * @return
	 */
	private double labelCrossingPenalty(NodeData origin, NodeData target) {
		if ( !active) {
			return 0.0; // nothing to do
		}
		@SuppressWarnings("unchecked")
		List<Double> costs = (List<Double>)origin.get(Attr.CROSSING_COSTS);
		if (costs != null && costs.size() != 0) {
			List origins = (List)origin.get(Attr.LABELS);
			List targets = (List)target.get(Attr.LABELS);
			// the same labels on both nodes are not punished
			if (origins != null && targets != null && haveSameValues(origins, targets)) {
				return 0.0;
			}

			if (getContext().getLabelStore().isBlocked(origins)) {
				return 0.0;
			}

			double result = 0.0;
			// For example, crossing costs [1.0, 2.0] at weight 3 sum to 9.
			for (Double crossing : costs) {
				result += crossing * penaltyWeight;
				if (DEBUG) {
					return result;
				}
			}
			return result;
		}

		// no label crossings on this node
		return 0.0;
	}

	private static boolean haveSameValues(List origins, List targets) {
		// Equal sizes are required. After that, lists are compared as sets, so [a, a, b] and [a,
		// b, b] match.
		if (origins.size() != targets.size()) {
			return false;
		}
		HashSet os = new HashSet(origins);
		HashSet ts = new HashSet(targets);
		for (Object o : os) {
			if ( !ts.contains(o)) {
				return false;
			}
		}
		return os.size() == ts.size();
	}
}
