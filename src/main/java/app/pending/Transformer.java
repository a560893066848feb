/*
 * Generic interface with two type parameters and no methods.
 */
package app.pending;

public interface Transformer<T, U> {
}
