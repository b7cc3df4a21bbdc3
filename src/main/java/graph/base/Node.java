package graph.base;

/**
 * An entry of a NodeList, holding a value and the link to the next entry.
 */
public class Node {

	private final Object value;
	Node next;

	Node(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}

	/**
	 * @return the next entry or null at the end of the list
	 */
	public Node getNext() {
		return next;
	}
}
