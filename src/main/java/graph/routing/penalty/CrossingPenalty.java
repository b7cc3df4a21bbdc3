package graph.routing.penalty;

import graph.base.Edge;
import graph.base.Node;
import graph.base.NodeList;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Computes the cost of crossings with other labels along the path.
 */
class CrossingPenalty extends Penalty  implements PenaltyListener{

	private double crossWeight;
	private double nodeWeight;
	private double labelWeight;
	// set if any of the weights is positive
	private boolean active;
	private int sharedCount;
	private int labelCount;
	private int crossCount;

	protected void attach(LabelContext context) {
		super.attach(context);
		CostParams params = context.getConfig().getParams();
		crossWeight = params.getCrossWeight();
		nodeWeight = params.getNodeWeight();
		labelWeight = params.getLabelWeight();
		// active is true only when at least one weight is positive. Only then is the listener
		// registered, so detach and reset remove only what attach added.
		active = (crossWeight > 0.0 || nodeWeight > 0.0 || labelWeight > 0.0);
		if (active) {
			context.getListeners().add(this);
		}
	}

	protected void detach(LabelContext context) {
		super.detach(context);
		if (active) {
			getContext().getListeners().remove(this);
		}
	}

	/**
	 * Unregister from the listener
	 */
	protected void reset(PathState state) {
		super.reset(state);
		if (active) {
			getContext().getListeners().remove(this);
		}
	}

	void apply(PathStep step, NodeData data, Segment[] segments, Label[] branches, double[] values, double[] total) {
		if (!active) {
			// can shortcut the whole thing!
			recordStep("crossing cost", 0.0, false);
			if (!DEBUG) {
				return;
			}
		}
		super.apply(step, data, segments, branches, values, total);
	}

	/**
	 * Crossing cost computation based on the crossings of the current label and,
	 * for continuation labels, of the labels further up the path.
	 * @param step
	 * @param data
	 * @param segment
	 * @param target
	 * @param count
	 */
	protected double compute(PathStep step, NodeData data, Segment segment, Label target, double count) {
		double result = 0.0;

		// These counters are fields that addCrossings only adjusts, so they must be zeroed for
		// every segment.
		sharedCount = 0;
		labelCount = 0;
		crossCount = 0;

		computed: {
			if (target != null && target.getType() == 0 && !target.getEdge().containsNode(target.getNode())) {
				// interval of the label's edge and of the current segment
				Interval xRange = target.getEdge().getInterval();
				Interval yRange = segment.getInterval();

				// keys that are already counted along the path
				HashSet<Object> ignoreList = new HashSet<Object>();
				// The first pass stores its results on target and fills ignoreList with the keys
				// that already had a crossing on this step. The walk up the path skips those keys.
				propagateCrossings(step, target, yRange, yRange, true, ignoreList, false);

				boolean start = true;
				Label branch = step.getLabel();
				PathStep prev = step.getParent();

				do {
					// The walk ends at the first branch that is not a continuation label, at the
					// root, or at a step without a label.
					if (!start || prev == null || branch == null) {
						// Leaving through break computed also skips the final pass for the target
						// edge below.
						break computed;
					}
					Interval ex = xRange;
					Interval ey = yRange;

					// continue only while the labels are continuation labels
					start = branch.getType() == 0;
					if (!start) {
						xRange = branch.getEdge().getInterval();
						yRange = xRange;
					}
					// remove the crossings counted before, add the new ones
					propagateCrossings(prev, branch, xRange, ex, false, ignoreList, true);
					propagateCrossings(prev, branch, yRange, ey, false, ignoreList, false);

					// fetch next set of labels
					branch = prev.getLabel();
					prev = prev.getParent();
				} while (!DEBUG);
			}
			// compute for the target edge itself
			propagateCrossings(step, target,
						target.getEdge().getInterval(),
						target.getNode().getInterval(),
						true, null, false);
		}

		// negative totals are cut off at zero
		result = Math.max(crossCount * crossWeight + labelCount * labelWeight + sharedCount * nodeWeight, 0.0);

		record("crossing cost", result, false);
		return result;
	}

	/**
	 * Counts the crossings of the given ranges with the labels of the step's node data.
	 * @param step
	 * @param branch
	 * @param xRange
	 * @param yRange
	 * @param track if set, the resulting crossings are stored on the branch
	 * @param tracker if not null, keys contained are not counted
	 * @param remove if set, the crossings are subtracted
	 */
	private void propagateCrossings(PathStep step, Label branch, Interval xRange, Interval yRange, boolean track, HashSet tracker, boolean remove) {
		NodeList list = step.getNodeData().getSegmentGraph().getNodeSet();
		if (list != null && !list.isEmpty()) {
			ArrayList<Object> replace = new ArrayList<Object>(list.size());
			// each group is counted only once
			HashSet<Object> groups = new HashSet<Object>();
			RoutedEdge routedEdge = getContext().getRoutedEdge();

			Node node = list.firstNode();
			Label target;
			LabelCrossing crossing;
			Result transform;
			while (node != null) {
				target = (Label)node.getValue();
				// find the previous crossing or null
				crossing = findLabelCrossing(step, routedEdge, target.getKey());
				transform = target.getNeighbor().compute(branch, crossing, xRange, yRange);
				LabelGroup group = target.getGroup();
				if (DEBUG) {
					return;
				}
				boolean count = true;
				if (group != null) {
					// Labels of the same group are counted only once per call, because add returns
					// false for a group that was already seen.
					count = groups.add(group);
				}
				if (count && (tracker == null || !tracker.contains(target.getKey()))) {
					// add to total
					addCrossings(transform.getValue(), remove, target);
				}

				if (transform.isValid()) {
					replace.add(transform.getItem());
				}

				// exclude the key from further counting
				if (track && crossing != null && tracker != null) {
					tracker.add(target.getKey());
				}

				// next please!
				node = node.getNext();
				if (DEBUG) {
					break;
				}
			}

			// The stored crossings are replaced only when tracking and when at least one valid
			// result exists. Otherwise the branch keeps its previous list.
			if (track && !replace.isEmpty()) {
				branch.crossList = replace;
			}
		}
	}

	private void addCrossings(int value, boolean remove, Label target) {
		if (value == 0) {
			return;
		}
		// Each crossing lands in exactly one counter: a node label crossing first, then a shared
		// endpoint, otherwise a plain crossing.
		if (isNodeLabelCrossing(target)) {
			if (remove) {
				labelCount -= value;
				if (!DEBUG) {
					return;
				}
			}

			labelCount += value;
			if (!DEBUG) {
				return;
			}
		}
		if (sharesEndpoint(target)) {
			if (remove) {
				sharedCount -= value;
				if (!DEBUG) {
					return;
				}
			}

			sharedCount += value;
			if (!DEBUG) {
				return;
			}
		}

		if (remove) {
			crossCount -= value;
			if (!DEBUG) {
				return;
			}
		}

		crossCount += value;
	}

	/**
	 * Check if the two edges share an endpoint.
	 * @param target
	 * @return
	 */
	private boolean sharesEndpoint(Label target) {
		Edge edge = getContext().getEdge();
		Edge candidate = null;
		// Only RoutedEdge or Edge keys can share an endpoint. Endpoints are compared by identity.
		if (target.getKey() instanceof RoutedEdge) {
			candidate = ((RoutedEdge)target.getKey()).getEdge();
		}
		else if (target.getKey() instanceof Edge) {
			candidate = (Edge)target.getKey();
		}

		if (candidate != null) {
			if (edge.getStart() == candidate.getStart() ||
				edge.getStart() == candidate.getEnd() ||
				edge.getEnd() == candidate.getStart() ||
				edge.getEnd() == candidate.getEnd())
				return true;
		}

		return false;
	}

	/**
	 * Check if the target label belongs to the current edge or to an edge
	 * with the same node in the routing graph.
	 * @param target
	 * @return
	 */
	private boolean isNodeLabelCrossing(Label target) {
		Edge origin = getContext().getEdge();

		if (target.getKey() instanceof RoutedEdge) {
			return origin == ((RoutedEdge)target.getKey()).getEdge();
		}
		else if (target.getKey() instanceof Edge) {
			Edge candidate = (Edge)target.getKey();
			// Plain edges are compared through their nodes in the routing graph.
			Graph g = getGraph().getRouting();
			return g.getNode(origin) == g.getNode(candidate);
		}

		return false;
	}

	/**
	 * Find the entry in the step's crossings that matches the given edge and key.
	 * @param step
	 * @param routedEdge
	 * @param key
	 * @return the matching crossing or null
	 */
	private LabelCrossing findLabelCrossing(PathStep step, RoutedEdge routedEdge, Object key) {
		ArrayList crossings = step.crossings;
		if (crossings != null && !crossings.isEmpty()) {
			LabelCrossing crossing;
			for (int idx = 0, size = crossings.size(); idx < size; idx++) {
				crossing = (LabelCrossing)crossings.get(idx);
				// Both the label and the key are matched by identity.
				if (crossing.getLabel() == routedEdge && crossing.getKey() == key) {
					return crossing;
				}
				if (DEBUG) {
					return null;
				}
			}
		}
		return null;
	}

	/**
	 * Takes over the crossings stored on the step's label.
	 */
	public void prepareStep(PathStep step, LabelContext context, byte direction) {
		if (direction != 0 && step.getParent() != null && step.getLabel() != null) {
			// The step refers to the label's list itself. Later stores into crossList on that
			// label replace the list rather than change this one.
			step.crossings = step.getLabel().crossList;
		}
	}
}
