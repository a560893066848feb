/*
 * A concrete DialogLifecycleBase with no members of its own, so all of its behavior is inherited.
 */
package app.pending;

public final class GoogleApiErrorDialog extends DialogLifecycleBase {
}
