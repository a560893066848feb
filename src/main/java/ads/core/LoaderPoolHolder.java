/*
 * Holds one static LoaderPool, built with argument 2, shared process-wide.
 */
package ads.core;

public final class LoaderPoolHolder {
	public static final LoaderPool POOL = new LoaderPool(2);
}
