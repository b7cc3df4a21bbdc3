/*
 * Sends each notification on to one of two lists kept apart: prepareStep goes only to the
 * PenaltyListener list and segmentAdded only to the SegmentListener list, each in registration
 * order. Because it implements both interfaces, it can be handed on as a single listener of either
 * kind.
 */
package graph.routing.penalty;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners of a label context; passes each notification on to the registered listeners.
 */
class ListenerList implements PenaltyListener, SegmentListener {

	/**
	 * Duplicates are kept, so a listener added twice is called twice; each remove drops only its
	 * first occurrence.
	 */
	private final ArrayList<PenaltyListener> listeners = new ArrayList<PenaltyListener>();
	private final ArrayList<SegmentListener> segmentListeners = new ArrayList<SegmentListener>();

	void add(PenaltyListener listener) {
		listeners.add(listener);
	}

	void remove(PenaltyListener listener) {
		listeners.remove(listener);
	}

	void addSegmentListener(SegmentListener listener) {
		segmentListeners.add(listener);
	}

	void removeSegmentListener(SegmentListener listener) {
		segmentListeners.remove(listener);
	}

	/**
	 * A listener that adds or removes listeners during this loop can make the ArrayList iterator
	 * throw ConcurrentModificationException.
	 */
	public void prepareStep(PathStep step, LabelContext context, byte direction) {
		for (PenaltyListener listener : listeners) {
			listener.prepareStep(step, context, direction);
		}
	}

	public void segmentAdded(PathStep step, NodeData data, Segment segment, List split, LabelContext context) {
		for (SegmentListener listener : segmentListeners) {
			listener.segmentAdded(step, data, segment, split, context);
		}
	}
}
