/*
 * Key type that overrides only equals and hashCode: equals returns true for the same reference and
 * false for anything not a ListenerKey, while comparing with another ListenerKey or hashing
 * reaches a throw.
 */
package app.pending;

import java.util.Objects;

public final class ListenerKey<L> {
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ListenerKey)) {
            return false;
        } else {
            ListenerKey otherKey = (ListenerKey) other;
            Objects.requireNonNull(otherKey);
            // always fails with a NullPointerException
            throw null;
        }
    }

    @Override
    public int hashCode() {
        System.identityHashCode(null);
        // always fails with a NullPointerException
        throw null;
    }
}
