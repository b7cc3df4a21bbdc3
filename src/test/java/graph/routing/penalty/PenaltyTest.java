/*
 * Tests CrossingPenalty, FirstLastSegmentPenalty and NodeLabelCrossingPenalty on cells, labels and
 * path steps built by hand. context() installs and then attaches each penalty to a LabelContext.
 * price() calls apply with one segment and one branch label, starting the value at 1, and checks
 * that the penalty adds the same amount to the value as to the running total. The fields share a
 * two-vertex edge, its routed form and the end cell. Tests set the flags, margins and attributes
 * they need before use, and JUnit builds a fresh instance for every test.
 */
package graph.routing.penalty;

import static org.junit.Assert.*;

import graph.base.Edge;
import graph.base.Vertex;
import graph.geom.Rect;
import graph.routing.Direction;
import graph.routing.LayoutGraph;
import graph.routing.Margins;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class PenaltyTest {

	private final Vertex a = vertex(0, 1);
	private final Vertex b = vertex(2, 3);
	private final Edge edge = new Edge(a, b);
	/**
	 * Only the source end gets a rectangle; the target end's is null.
	 */
	private final RoutedEdge routed = new RoutedEdge(edge, new EdgeEnd(a, new Rect(10, 10, 20, 20)), new EdgeEnd(b, null));
	private final LayoutGraph layout = new LayoutGraph();
	private final Graph routing = new Graph();
	/**
	 * end is passed as the last cell of every context and also serves as the step cell in
	 * firstStep and last().
	 */
	private final NodeData end = new NodeData(0, 0, 10, 10);
	// a continuation label whose edge misses its node; its edge spans [40, 70]
	private final Label cont = new Label(0, new Edge(vertex(40, 50), vertex(60, 70)), a, routed, null, null, null);
	private final Segment seg = new Segment(0, 10, 5, true);

	private static Vertex vertex(double start, double end) {
		return new Vertex(new Interval(start, end));
	}

	/**
	 * first and last become the PenaltyConfig distances that FirstLastSegmentPenalty reads; the
	 * other penalties get 0.
	 */
	private LabelContext context(Penalty p, CostParams params, double first, double last, LabelStore store) {
		LabelContext c = new LabelContext(new RoutingGraph(layout, routing), routed, new PenaltyConfig(params, first, last), store, new NodeData(0, 0, 1, 1), end);
		p.install(c);
		p.attach(c);
		return c;
	}

	/**
	 * Only the crossing, node and label weights are filled. So weights(1, 100, 10) prices a plain
	 * crossing at 1, a shared endpoint at 100 and a label at 10.
	 */
	private static CostParams weights(double cross, double node, double label) {
		return new CostParams(0, 0, cross, node, label, 0, 0);
	}

	// a label in a cell covering [0, 10] in both ranges
	private static Label crossed(Object key, LabelGroup group) {
		Interval area = new Interval(0, 10);
		return new Label(1, null, null, key, null, new Neighbor(key, area, area), group);
	}

	private static NodeData cell(Label... labels) {
		NodeData data = new NodeData(0, 0, 10, 10);
		for (Label label : labels) {
			data.getSegmentGraph().getNodeSet().add(label);
		}
		return data;
	}

	/**
	 * Starting values at 1 and total at 0 lets the assert prove apply added its cost equally to
	 * both; only the cost is returned.
	 */
	private static double price(Penalty p, PathStep step, NodeData data, Segment segment, Label branch) {
		double[] values = {1.0};
		double[] total = {0.0};
		p.apply(step, data, new Segment[] {segment}, new Label[] {branch}, values, total);
		assertEquals(1.0 + total[0], values[0], 0.0);
		return total[0];
	}

	@Test
	public void crossingsUpThePathPricedByWeights() {
		CrossingPenalty p = new CrossingPenalty();
		LabelContext c = context(p, weights(1, 100, 10), 0, 0, null);
		Edge shared = new Edge(a, vertex(20, 30));
		routing.setNode(edge, routing.getNodeSet().add("edge"));
		routing.setNode(shared, routing.getNodeSet().add("shared"));
		LabelGroup group = new LabelGroup();
		// up holds six labels: one wraps edge itself, one is shared (which meets edge at a), one
		// is x, two share a group, and one is k, which here already crosses.
		NodeData up = cell(crossed(new RoutedEdge(edge, null, null), null), crossed(shared, null), crossed("x", null),
					crossed("g1", group), crossed("g2", group), crossed("k", null));
		Label here = new Label(0, cont.getEdge(), a, routed, null, null, null);
		here.crossList = new ArrayList(Arrays.asList(new LabelCrossing(routed, "k")));
		NodeData data = cell(crossed("k", null));
		// The parent step carries up, so up's labels count as crossings further up the path, while
		// data is this step's own cell.
		PathStep step = new PathStep(new PathStep(null, null, null, up, null, false), here, null, data, null, false);
		// the registered listener hands the label's crossings to the step
		c.getListeners().prepareStep(step, c, (byte)1);
		assertSame(here.crossList, step.crossings);
		// k here 1, up the path: label 10, shared endpoint 100, x 1, the group once 1, k skipped
		assertEquals(113, price(p, step, data, seg, cont), 0.0);
	}

	@Test
	public void crossingZeroWeightsPriceNothing() {
		CrossingPenalty p = new CrossingPenalty();
		// With every weight zero, the listener leaves step.crossings null even though here has a
		// cross list, and nothing is priced.
		LabelContext c = context(p, weights(0, 0, 0), 0, 0, null);
		PathState state = new PathState();
		p.reset(state);
		NodeData data = cell(crossed("x", null));
		Label here = new Label(0, null, null, routed, null, null, null);
		here.crossList = new ArrayList();
		PathStep step = new PathStep(new PathStep(null, null, null, data, null, false), here, null, data, null, false);
		c.getListeners().prepareStep(step, c, (byte)1);
		assertNull(step.crossings);
		assertEquals(0, price(p, step, data, seg, cont), 0.0);
		assertTrue(state.getRecords().get(0).step);
	}

	private PathStep firstStep(boolean atStart, boolean last) {
		routed.setFlags(true, false, atStart, false);
		layout.setMargins(a, new Margins(2, 3, 0, 0));
		return new PathStep(null, null, new Segment(10, 20, 36, true), end, null, last);
	}

	@Test
	public void firstSegmentInRegionCostsPenalty() {
		FirstLastSegmentPenalty p = new FirstLastSegmentPenalty();
		PathStep step = firstStep(false, false);
		context(p, new CostParams(7, 0, 0, 0, 0, 0, 0), 5, 0, null);
		// the region spans x [3, 38]; 37 lies in it only through the right offset 3
		Label branch = new Label(1, null, null, null, null, null, null);
		assertEquals(7, price(p, step, end, new Segment(0, 5, 37, true), branch), 0.0);
		assertEquals(0, price(p, step, end, new Segment(0, 5, 39, true), branch), 0.0);
	}

	@Test
	public void firstSegmentExcludedAtEndpointOrLastStep() {
		// Pass 0 puts the step at the start endpoint and pass 1 makes it the last step. In both,
		// the segment at 37 that cost 7 above costs nothing.
		for (int i = 0; i < 2; i++) {
			FirstLastSegmentPenalty p = new FirstLastSegmentPenalty();
			PathStep step = firstStep(i == 0, i == 1);
			context(p, new CostParams(7, 0, 0, 0, 0, 0, 0), 5, 0, null);
			assertEquals(0, price(p, step, end, new Segment(0, 5, 37, true), null), 0.0);
		}
	}

	/**
	 * Only the branch label's direction differs between calls, so the two results show how the
	 * entry direction changes the allowed length.
	 */
	private double last(Direction direction) {
		FirstLastSegmentPenalty p = new FirstLastSegmentPenalty();
		routed.setFlags(false, true, false, false);
		layout.setMargins(b, new Margins(0, 0, 0, 4));
		context(p, new CostParams(7, 0, 0, 0, 0, 0, 0), 0, 5, null);
		PathStep step = new PathStep(null, null, new Segment(0, 5, 50, false), end, null, true);
		// the step's segment [0, 5] lies 3 before 8: 3 + its length 5 = 8
		return price(p, step, end, new Segment(100, 120, 8, true), new Label(2, null, null, null, direction, null, null));
	}

	@Test
	public void shortLastSegmentCostsPenalty() {
		// entering northwards adds the bottom offset: 8 < 5 + 4
		assertEquals(7, last(Direction.NORTH), 0.0);
		// Entering westwards adds no bottom offset, so 8 is not below 5 and costs 0.
		assertEquals(0, last(Direction.WEST), 0.0);
	}

	/**
	 * The flag is set beforehand, so a false result means prepareStep cleared it; no context is
	 * needed.
	 */
	private static boolean flag(PathStep parent, Segment segment, Direction side, int direction) {
		PathStep step = new PathStep(parent, null, segment, null, side, false);
		step.setFlag(true);
		new FirstLastSegmentPenalty().prepareStep(step, null, (byte)direction);
		return step.isFlag();
	}

	@Test
	public void prepareStepFlagRules() {
		Label counted = new Label(2, null, null, null, null, null, null);
		counted.crossList = new ArrayList(Arrays.asList("c"));
		PathStep plain = new PathStep(null, null, seg, null, Direction.WEST, false);
		// Direction 0 keeps the flag. With direction 1, the flag is cleared when there is no
		// parent or when the parent has no segment.
		assertTrue(flag(null, seg, Direction.WEST, 0));
		assertFalse(flag(null, seg, Direction.WEST, 1));
		assertFalse(flag(new PathStep(null, null, null, null, Direction.WEST, false), seg, Direction.WEST, 1));
		// The flag is kept when the parent is last, enters from another side, lies on a different
		// coordinate (6 against 5), or has a label with crossings. Only a plain matching parent,
		// checked last, clears it.
		assertTrue(flag(new PathStep(null, null, seg, null, Direction.WEST, true), seg, Direction.WEST, 1));
		assertTrue(flag(plain, seg, Direction.EAST, 1));
		assertTrue(flag(plain, new Segment(0, 10, 6, true), Direction.WEST, 1));
		assertTrue(flag(new PathStep(null, counted, seg, null, Direction.WEST, false), seg, Direction.WEST, 1));
		assertFalse(flag(plain, seg, Direction.WEST, 1));
	}

	/**
	 * Each cell gets its labels plus crossing costs 1 and 2.
	 */
	private static NodeData labeled(Object... labels) {
		NodeData data = new NodeData(0, 0, 10, 10);
		data.set(Attr.LABELS, Arrays.asList(labels));
		data.set(Attr.CROSSING_COSTS, Arrays.asList(1.0, 2.0));
		return data;
	}

	private double nodeLabels(NodeData origin, NodeData target) {
		NodeLabelCrossingPenalty p = new NodeLabelCrossingPenalty();
		// The label penalty is 3, and "z" is handed to the LabelStore; apply fills two slots,
		// which must agree.
		context(p, new CostParams(0, 3, 0, 0, 0, 0, 0), 0, 0, new LabelStore("z"));
		double[] values = new double[2];
		p.apply(new PathStep(null, null, null, target, null, false), origin, new Segment[2], new Label[2], values, new double[1]);
		assertEquals(values[0], values[1], 0.0);
		return values[0];
	}

	@Test
	public void nodeLabelCrossingsTimesLabelPenalty() {
		// (1 + 2) * 3
		assertEquals(9, nodeLabels(labeled("a"), labeled("b", "c")), 0.0);
		// The same labels in another order cost nothing, and so does an origin whose only label is
		// the stored "z".
		assertEquals(0, nodeLabels(labeled("a", "b"), labeled("b", "a")), 0.0);
		assertEquals(0, nodeLabels(labeled("z"), labeled("b")), 0.0);
	}

	private double heuristic(double minB, NodeData data) {
		NodeLabelCrossingPenalty p = new NodeLabelCrossingPenalty();
		// The label penalty is 2.5, and minB is the last CostParams value.
		context(p, new CostParams(0, 2.5, 0, 0, 0, 1, minB), 0, 0, new LabelStore());
		return p.heuristic(new PathStep(null, null, null, data, null, false));
	}

	@Test
	public void nodeLabelHeuristicNeedsBothMinima() {
		NodeData data = labeled("a", "b", "c");
		// With three labels, 3 × 2.5 = 7.5; raising minB to 3 drops the estimate to 0.
		assertEquals(7.5, heuristic(2.5, data), 0.0);
		assertEquals(0, heuristic(3, data), 0.0);
		// a node where the search ends is not estimated
		end.set(Attr.LABELS, Arrays.asList("a"));
		assertEquals(0, heuristic(2.5, end), 0.0);
	}
}
