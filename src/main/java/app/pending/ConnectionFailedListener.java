/*
 * Receives the l2.a_2 result when a connection attempt fails.
 */
package app.pending;

public interface ConnectionFailedListener {
    void onConnectionFailed(l2.a_2 result);
}
