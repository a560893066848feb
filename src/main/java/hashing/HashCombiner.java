package hashing;

/**
 * Folds one value's hash into a running hash.
 */
public final class HashCombiner {
    /**
     * Returns (seed + hash of value, 0 for null) * multiplier.
     */
    public static int combine(Object value, int seed, int multiplier) {
        // Overflow wraps as int arithmetic. For seed 1, hash 2 and multiplier 31 the result is 93.
        return (seed + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
