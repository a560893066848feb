/*
 * Immutable record of a j_2 listener, an int request id and an m2.c_2 request, stored as given
 * without checks.
 */
package app.pending;

public final class PendingRegistration {
    public final com.google.android.gms.common.api.internal.j_2 listener;
    public final int requestId;
    public final m2.c_2<?> request;

    public PendingRegistration(com.google.android.gms.common.api.internal.j_2 listener, int requestId, m2.c_2<?> request) {
        this.listener = listener;
        this.requestId = requestId;
        this.request = request;
    }
}
