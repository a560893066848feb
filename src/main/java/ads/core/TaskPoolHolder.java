/*
 * Holds one static TaskPool, built with argument 4, shared process-wide.
 */
package ads.core;

public final class TaskPoolHolder {
	public static final TaskPool EXECUTOR = new TaskPool(4);
}
