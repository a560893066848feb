/*
 * Runs tasks through an Android Handler in a way chosen by an integer mode that is fixed at
 * construction. Mode 1 runs a task inline when the caller is already on the main thread, and posts
 * it to the handler otherwise. Every other mode posts to the handler. The no-argument constructor
 * builds a mode-1 executor on a handler bound to the main looper, so by default tasks land on the
 * main thread.
 */
package app.pending;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.internal.util.zzf;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
	public final int mode;
	public final Handler handler;

	public HandlerExecutor(Handler handler, int mode) {
		this.mode = mode;
		switch (mode) {
			case 0:
				this.handler = handler;
				break;
			case 1:
				this.handler = handler;
				break;
			case 2:
				this.handler = handler;
				break;
			case 3:
				this.handler = handler;
				break;
			default:
				this.handler = handler;
				break;
		}
	}

	@Override
	public final void execute(Runnable runnable) {
		switch (this.mode) {
			case 0:
				this.handler.post(runnable);
				break;
			case 1:
				// The check compares threads, not loopers, so a handler bound to some other looper
				// would still get inline runs on the main thread.
				if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
					try {
						runnable.run();
					} catch (Throwable th) {
						zzt.zzq();
						zzs.zzI(zzt.zzp().e, th);
						// The throwable is handed to the zzs reporter first and then rethrown, so
						// the caller of execute still sees the failure.
						throw th;
					}
				} else {
					this.handler.post(runnable);
				}
				break;
			case 2:
				this.handler.post(runnable);
				break;
			default:
				this.handler.post(runnable);
				break;
		}
	}

	public HandlerExecutor() {
		this.mode = 1;
		this.handler = new zzf(Looper.getMainLooper());
	}
}
