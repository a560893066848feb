/*
 * Immutable key built from an API, its options and a context tag. Equality compares all three
 * through o2.e_2.a, and the hash is computed once from the same three values.
 */
package app.pending;

import java.util.Arrays;

public final class ApiKey<O extends m2.a_2.d_2> {
    public final m2.a_2<O> api;
    public final O options;
    public final String contextTag;
    public final int hash;

    public ApiKey(m2.a_2<O> api, O options, String contextTag) {
        this.api = api;
        this.options = options;
        this.contextTag = contextTag;
        // Computed in the constructor because every field is final, so hashCode can return it
        // without recomputing; Arrays.hashCode accepts null entries, so a null options or tag
        // still hashes.
        this.hash = Arrays.hashCode(new Object[]{this.api, this.options, this.contextTag});
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if (other == this) {
            return true;
        } else if (!(other instanceof ApiKey)) {
            return false;
        } else {
            ApiKey otherKey = (ApiKey) other;
            return o2.e_2.a(this.api, otherKey.api) && o2.e_2.a(this.options, otherKey.options) && o2.e_2.a(this.contextTag, otherKey.contextTag);
        }
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
