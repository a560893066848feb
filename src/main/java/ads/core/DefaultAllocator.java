package ads.core;

/**
 * Counts the buffer memory handed out for loading; a target below what it holds trims the memory
 * down to the target.
 */
public final class DefaultAllocator {
    public int targetBufferSize;
    public int totalBytesAllocated;

    /**
     * No upper bound is enforced here; only a lower target trims the total.
     */
    public synchronized void allocate(int bytes) {
        totalBytesAllocated += bytes;
    }

    /**
     * Raising the target leaves the total as it is. With a total of 100 and a target of 60, the
     * total becomes 60.
     */
    public synchronized void setTargetBufferSize(int targetBufferSize) {
        this.targetBufferSize = targetBufferSize;
        if (totalBytesAllocated > targetBufferSize) {
            totalBytesAllocated = targetBufferSize;
        }
    }

    /**
     * All three methods lock this instance, so reads see the latest count.
     */
    public synchronized int getTotalBytesAllocated() {
        return totalBytesAllocated;
    }
}
