// Stand-in: the ad SDK's rejection of a pending load.
package ads.core;

public final class RejectRunnable implements Runnable {
    public final LoadTask task;
    public final int reason;

    public RejectRunnable(LoadTask task, int reason) {
        this.task = task;
        this.reason = reason;
    }

    @Override
    public void run() {
        task.rejected = true;
    }
}
