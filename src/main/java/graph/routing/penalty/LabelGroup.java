package graph.routing.penalty;

/**
 * Labels sharing a group are counted as one crossing; a group is told apart by identity alone.
 */
class LabelGroup {
}
