/*
 * An abstract lifecycle callback that also receives dialog cancel events. Subclasses share its
 * Handler, a volatile started flag that can be read across threads, an atomic reference slot for a
 * ConnectionResultHolder, and an AvailabilityHelper.
 */
package app.pending;

import android.content.DialogInterface;
import android.os.Handler;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import common.AvailabilityHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DialogLifecycleBase extends LifecycleCallback implements DialogInterface.OnCancelListener {
	public Handler handler;
	public volatile boolean started;
	public AtomicReference<ConnectionResultHolder> resolution;
	public AvailabilityHelper apiClient;

	public final void resolveError(l2.a_2 error, int errorCode) {
		throw null;
	}

	public final void dismissDialog() {
		throw null;
	}

	// NOOP
	@Override
	public void onCancel(DialogInterface dialogInterface) {}

	protected DialogLifecycleBase() {
		super(null);
	}
}
