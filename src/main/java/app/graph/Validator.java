/*
 * Declares no methods; a session holds one in its validator field.
 */
package app.graph;

public interface Validator {
}
