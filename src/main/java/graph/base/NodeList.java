package graph.base;

/**
 * A singly linked list of nodes in insertion order.
 */
public class NodeList {

	private Node first;
	private Node last;
	private int size;

	/**
	 * Appends a new node holding the value.
	 * @return the new node
	 */
	public Node add(Object value) {
		Node node = new Node(value);
		if (last == null) {
			first = node;
		}
		else {
			last.next = node;
		}
		last = node;
		size++;
		return node;
	}

	public boolean isEmpty() {
		return size == 0;
	}

	public int size() {
		return size;
	}

	/**
	 * @return the first node or null if the list is empty
	 */
	public Node firstNode() {
		return first;
	}
}
