/*
 * A thread-local flag whose value starts as Boolean.FALSE on every thread until that thread sets
 * it.
 */
package app.pending;

public final class BooleanThreadLocal extends ThreadLocal {
	@Override
	public final Object initialValue() {
		return Boolean.FALSE;
	}
}
