package app.copy;

/**
 * The context of one copy operation, handed to every step of an {@link AbstractCopier}. It carries
 * no state of its own; copiers that need shared state extend it.
 */
public class CopyContext {
}
