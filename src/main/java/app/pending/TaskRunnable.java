/*
 * Bundles fifteen different deferred actions into one Runnable type, chosen by the kind value each
 * constructor fixes. Every constructor stores its three arguments in the untyped source, extra and
 * more fields, and run casts them back according to kind. The same field therefore holds different
 * types for different kinds, and each constructor's layout must match its case. The actions
 * include bringing a lifecycle callback up to its host fragment's state, delivering a response or
 * error, binding an ad view, starting measurement, updating buffered pings, scheduling an ad load,
 * and queuing playback format events.
 */
package app.pending;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzbs;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.ads.ag;
import com.google.android.gms.internal.ads.ah;
import com.google.android.gms.internal.ads.bf;
import com.google.android.gms.internal.ads.bg;
import com.google.android.gms.internal.ads.cf;
import com.google.android.gms.internal.ads.dm;
import com.google.android.gms.internal.ads.ep;
import com.google.android.gms.internal.ads.ez;
import com.google.android.gms.internal.ads.hb;
import com.google.android.gms.internal.ads.i1_2;
import com.google.android.gms.internal.ads.jz;
import com.google.android.gms.internal.ads.mt;
import com.google.android.gms.internal.ads.od;
import com.google.android.gms.internal.ads.qk;
import com.google.android.gms.internal.ads.yg;
import com.google.android.gms.internal.ads.za;
import com.google.android.gms.internal.ads.zf;
import com.google.android.gms.internal.ads.zg;
import com.google.android.gms.internal.ads.zj;

import java.util.AbstractCollection;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import ads.core.QueueItemInfo;
import ads.core.QueueTracker;
import ads.core.AdManagerViewLoader;
import ads.core.ReportBuilder;
import ads.core.QueueUpdate;
import ads.core.QueueItemId;
import ads.core.LoadedMessageSession;
import ads.core.AdEventBridge;
import ads.core.Format;
import ads.core.QueueHost;
import ads.core.PendingEvent;
import ads.core.AdRequestContext;
import ads.core.ReportCollector;
import ads.core.EventTarget;
import ads.core.EventSinkHolder;
import ads.core.AdFuture;
import ads.core.AdExecutor;
import ads.core.AdFlags;
import ads.core.FormatEventRelay;
import ads.core.AdLogger;
import ads.core.RemoteLoader;
import ads.core.AdExecutorImpl;
import ads.core.QueueListener;
import ads.core.AdRemoteException;
import ads.core.PlaybackEventInfo;
import ads.core.FormatEventDispatcher;
import ads.core.PingReporter;
import ads.core.ResponseError;
import ads.core.LoadTask;
import ads.core.ReportDispatcher;
import ads.core.ItemList;
import ads.core.OfflinePingStore;
import ads.core.DecoderReuseInfo;
import ads.core.MeasurementInitializer;
import ads.core.ListenerQueue;
import ads.core.AdExecutors;
import ads.core.AdLoadTask;
import ads.core.QueueUpdateTask;
import ads.core.RejectRunnable;
import ads.core.AdapterBridge;

import measurement.MeasurementClient;
import tracking.ListenerProxy;
import wrap.WrappedObject;

public final class TaskRunnable implements Runnable {
	/**
	 * Each constructor sets kind to a value from 0 to 14. Values 0 through 13 have their own case
	 * in run, so only 14 reaches the default branch.
	 */
	public final int    kind;
	/**
	 * The casts in run are unchecked at compile time, so giving a field the wrong layout surfaces
	 * as a ClassCastException when the task runs, not when it is built.
	 */
	public final Object source;
	public final Object extra;
	public final Object more;

	// 0
	public TaskRunnable(CallbackFragment fragment, LifecycleCallback source, String info) {
		// For kinds 0 and 1 the fragment goes in more, the callback in source and the saved-state
		// bundle key in extra.
		this.kind   = 0;
		this.more   = fragment;
		this.source = source;
		this.extra  = info;
	}

	// 1
	public TaskRunnable(CallbackHostFragment fragment, LifecycleCallback source, String info) {
		this.kind   = 1;
		this.more   = fragment;
		this.source = source;
		this.extra  = info;
	}

	// 2
	public TaskRunnable(i1_2 callback, zj request, Runnable task) {
		this.kind   = 2;
		this.source = callback;
		this.extra  = request;
		this.more   = task;
	}

	// 3
	public TaskRunnable(AdManagerViewLoader task, AdManagerAdView source, zzbs adRequest) {
		this.kind   = 3;
		this.more   = task;
		this.source = source;
		this.extra  = adRequest;
	}

	// 4
	public TaskRunnable(za source, LoadedMessageSession model, LoadTask task) {
		this.kind   = 4;
		this.source = source;
		this.extra  = model;
		this.more   = task;
	}

	// 5
	public TaskRunnable(MeasurementInitializer task, Context context, String host) {
		this.kind   = 5;
		this.source = task;
		// Here the Context sits in more and the measurement code in extra, which case 5 reads back
		// in that order.
		this.more   = context;
		this.extra  = host;
	}

	// 6
	public TaskRunnable(cf source, bf task, String signal) {
		this.kind   = 6;
		this.source = source;
		this.more   = task;
		this.extra  = signal;
	}

	// 7
	public TaskRunnable(AdEventBridge task, String signal, String name) {
		this.kind   = 7;
		this.more   = task;
		this.extra  = signal;
		// Kind 7 is the one layout where source holds a plain String, the name, rather than the
		// main object.
		this.source = name;
	}

	// 8
	public TaskRunnable(SQLiteDatabase source, String queryId, PingReporter info) {
		this.kind   = 8;
		this.source = source;
		this.extra  = queryId;
		this.more   = info;
	}

	// 9
	public TaskRunnable(AdLoadTask task, AdRequestContext requestContext, dm config) {
		this.kind   = 9;
		this.source = task;
		this.extra  = requestContext;
		this.more   = config;
	}

	// 10
	public TaskRunnable(ReportDispatcher source, String id, ReportCollector reporter) {
		this.kind   = 10;
		this.source = source;
		this.extra  = id;
		this.more   = reporter;
	}

	// 11
	public TaskRunnable(QueueUpdateTask source, QueueUpdate item, QueueItemId itemId) {
		this.kind   = 11;
		this.source = source;
		this.extra  = item;
		this.more   = itemId;
	}

	// 12
	public TaskRunnable(FormatEventDispatcher source, Format format, DecoderReuseInfo reuseInfo) {
		this.kind   = 12;
		this.source = source;
		this.extra  = format;
		this.more   = reuseInfo;
	}

	// 13
	public TaskRunnable(PendingEvent source, EventTarget slot, com.google.android.gms.internal.ads.t_2 dat) {
		this.kind   = 13;
		this.source = source;
		this.extra  = slot;
		this.more   = dat;
	}

	// 14
	public TaskRunnable(FormatEventRelay source, Format format, DecoderReuseInfo reuseInfo) {
		this.kind   = 14;
		this.source = source;
		this.extra  = format;
		this.more   = reuseInfo;
	}

	@Override
	public void run() {
		switch (this.kind) {
			case 0: {
				CallbackFragment fragment = (CallbackFragment)this.more;

				// This catches the callback up one lifecycle step per state level, always in
				// order. State 1 gives only onCreate, state 3 gives onCreate, onStart and
				// onResume, and state 5 runs all five calls.
				if (fragment.state > 0) {
					LifecycleCallback 				callback 	= (LifecycleCallback)this.source;

					// The bundle is looked up by the key in extra. onCreate receives null when the
					// fragment has no saved state or the bundle has no entry under that key.
					callback.onCreate(fragment.savedState != null ? fragment.savedState.getBundle((String)this.extra) : null);
				}

				// Each test re-reads the fragment's state instead of using a local copy.
				if (((CallbackFragment)this.more).state >= 2) {
					((LifecycleCallback)this.source).onStart();
				}

				if (((CallbackFragment)this.more).state >= 3) {
					((LifecycleCallback)this.source).onResume();
				}

				if (((CallbackFragment)this.more).state >= 4) {
					((LifecycleCallback)this.source).onStop();
				}

				if (((CallbackFragment)this.more).state >= 5) {
					((LifecycleCallback)this.source).onDestroy();
				}

				return;
			}

			// The same catch-up sequence as case 0, for a CallbackHostFragment host.
			case 1: {
				CallbackHostFragment hostFragment = (CallbackHostFragment)this.more;

				if (hostFragment.state > 0) {
					LifecycleCallback 				hostCallback 	= (LifecycleCallback)this.source;

					hostCallback.onCreate(hostFragment.savedState != null ? hostFragment.savedState.getBundle((String)this.extra) : null);
				}

				if (((CallbackHostFragment)this.more).state >= 2) {
					((LifecycleCallback)this.source).onStart();
				}

				if (((CallbackHostFragment)this.more).state >= 3) {
					((LifecycleCallback)this.source).onResume();
				}

				if (((CallbackHostFragment)this.more).state >= 4) {
					((LifecycleCallback)this.source).onStop();
				}

				if (((CallbackHostFragment)this.more).state >= 5) {
					((LifecycleCallback)this.source).onDestroy();
				}

				return;
			}

			case 2: {
				((i1_2)this.source).zzw();
				zj params = (zj)this.extra;
				// zzw always runs first. After that, exactly one of b with the value or zzn with
				// the error is called, depending on whether e is null.
				boolean should_deliver = params.e == null;

				if (should_deliver) {
					((i1_2)this.source).b(((zj)this.extra).b);
				} else {
					((i1_2)this.source).zzn((ResponseError)((zj)this.extra).e);
				}

				// Flag d chooses between marking an intermediate response and finishing with done.
				// An intermediate response never ends the request here.
				if (((zj)this.extra).d) {
					((i1_2)this.source).zzm("intermediate-response");
				} else {
					((i1_2)this.source).c("done");
				}

				Runnable followUp = (Runnable)this.more;
				// The follow-up runnable is optional and runs last, after delivery and marking, on
				// the same thread.
				if (followUp != null) {
					followUp.run();
					return;
				}

				return;
			}

			case 3:
				// The listener hears about the view only when zzb accepts the request. Otherwise
				// just a warning is logged and the loader gets no callback.
				if (((AdManagerAdView)this.source).zzb((zzbs)this.extra)) {
					((AdManagerViewLoader)this.more).listener.onAdManagerAdViewLoaded((AdManagerAdView)this.source);
				} else {
					AdLogger.warn("Could not bind.");
				}

				return;

			case 4: {
				za                    client     = (za)this.source;

				zf                    session = ((LoadedMessageSession)this.extra);
				LoadTask              task  = ((LoadTask)this.more);

				// The check runs while holding client.a. When f() returns -1 or 1 the session is
				// left alone. Any other value, for example 0, calls j() and posts a RejectRunnable
				// for the task to the shared executor, so the rejection happens after the lock is
				// released.
				synchronized (client.a) {
					if (session.f() != -1 && session.f() != 1) {
						session.j();

						AdExecutorImpl executor = (AdExecutorImpl)AdExecutors.shared;

						RejectRunnable      rejection = new RejectRunnable(task, 0);

						executor.execute(rejection);

						zze.zza("Could not receive loaded message in a timely manner. Rejecting.");
					}
					return;
				}
			}

			case 5: {
				Context               ctx               = (Context)this.more;
				String                measure_code      = (String)this.extra;
				// The flags are initialized with the context first, because the two flag reads
				// below go through zzay.
				AdFlags.initialize(ctx);
				Bundle                extras            = new Bundle();
				boolean               should_measure    = (Boolean)zzay.zzc().a(AdFlags.measurementEnabled);
				extras.putBoolean("measurementEnabled", should_measure);

				boolean               storageDenied     = (Boolean)zzay.zzc().a(AdFlags.storageDenied);
				// When storage is denied, both ad_storage and analytics_storage are marked denied
				// in the extras handed to the client.
				if (storageDenied) {
					extras.putString("ad_storage", "denied");
					extras.putString("analytics_storage", "denied");
				}

				Objects.requireNonNull(ctx, "null reference");
				// This is double-checked creation. The outer test skips locking once an instance
				// exists, and the inner test under the class lock keeps two threads from both
				// creating one. Only the first caller's context, code and extras ever reach the
				// constructor.
				if (MeasurementClient.instance == null) {
					synchronized (MeasurementClient.class) {
						if (MeasurementClient.instance == null) {
							MeasurementClient.instance = new MeasurementClient(ctx, "FA-Ads", "am", measure_code, extras);
						}
					}
				}

				MeasurementClient     shared    = MeasurementClient.instance;
				ListenerProxy         client_proxy = shared.listener;

				ah responder;
				// A failure to load the module ends up wrapped twice before it is logged.
				try {
					DynamiteModule            dynamite_module;
					try {
						dynamite_module   = DynamiteModule.load(ctx, DynamiteModule.b, "com.google.android.gms.ads.dynamite");
					} catch (Exception ex) {
						// A load failure is wrapped here and then wrapped again by the outer
						// catch.
						throw new AdRemoteException(ex);
					}
					String                    module_code       = "com.google.android.gms.ads.measurement.DynamiteMeasurementManager";
					IBinder                   binder            = dynamite_module.instantiate(module_code);
					int                       option            = RemoteLoader.token;

					// A null binder leaves responder null, so the I1 call below throws a
					// NullPointerException, which is caught and logged.
					if (binder == null) {
						responder = null;
					} else {
						IInterface           iface     = binder.queryLocalInterface("com.google.android.gms.ads.measurement.IMeasurementManager");
						// queryLocalInterface returns the interface itself when the binder lives
						// in this process. Otherwise zg is built around the binder.
						if (iface instanceof ah) {
							responder = (ah)iface;
						} else {
							responder = new zg(binder);
						}
					}
				} catch (Exception ex) {
					// Any failure while loading or instantiating the module is logged and ends the
					// task before the remote call.
					AdLogger.error("#007 Could not call remote method.", new AdRemoteException(ex));
					return;
				}

				try {
					// The context is wrapped for the remote side, and the listener proxy of the
					// shared client is passed along through hb.
					responder.I1(new WrappedObject<>(ctx), new hb(client_proxy));
				} catch (NullPointerException ex) {
					AdLogger.error("#007 Could not call remote method.", ex);
				} catch (RemoteException ex) {
					AdLogger.error("#007 Could not call remote method.", ex);
				}
				return;
			}

			case 6: {
				bf            task  = (bf)this.more;
				String        signal                  = (String)this.extra;

				// j is read once for the test and again for the call. initialize runs only when a
				// value is present, and if it throws, c receives the signal with false.
				if ((yg)((cf)this.source).j.get() != null) {
					try {
						task.initialize((yg)((cf)this.source).j.get());
					} catch (Exception ex) {
						((cf)this.source).c(signal, false);
					}
				}

				return;
			}

			case 7: {
				ag listener = ((AdEventBridge)this.more).listener;
				// Nothing happens when the bridge has no listener. Otherwise the listener is cast
				// to bg and given the signal, then the name taken from source.
				if (listener != null) {
					bg                   receiver  = (bg)listener;

					String signal = (String)this.extra;
					String name = (String)this.source;
					
					receiver.e(signal, name);
				}

				return;
			}

			case 8: {
				SQLiteDatabase       db  = (SQLiteDatabase)this.source;
				String               id  = (String)this.extra;
				PingReporter         log = (PingReporter)this.more;
				int                  count                   = OfflinePingStore.marker;

				ContentValues e                     = new ContentValues();
				// Sets event_state to 1 on every buffered ping row with this query id, then asks
				// OfflinePingStore to send pending pings from the same database. The update and
				// the send run in that order on this thread.
				e.put("event_state", 1);
				db.update("offline_buffered_pings", e, "gws_query_id = ?", new String[]{id});
				OfflinePingStore.sendPending(db, log);
				return;
			}

			case 9: {
				AdLoadTask        self =  (AdLoadTask)this.source;
				AdRequestContext  requestContext = (AdRequestContext)this.extra;
				dm                opts =  (dm)this.more;

				// The loader's future for this request is passed with opts.S, TimeUnit.SECONDS and
				// the task's scheduler to mt.s. A ClientTask then links the resulting future to qk
				// on the task's executor.
				AdFuture future = mt.s(self.loader.b(requestContext, opts), opts.S, TimeUnit.SECONDS, self.scheduler);

				qk          callback = new qk(self);
				AdExecutor          executor                = self.executor;

				ClientTask task = new ClientTask(future, callback);

				future.addListener(task, executor);

				return;
			}

			case 10: {
				ReportDispatcher parent     = (ReportDispatcher)this.source;
				String        query      = (String)this.extra;
				ReportCollector supplier = (ReportCollector)this.more;
			 	// The builder is started and given the query as mapped by the dispatcher's id
			 	// mapper before it is either built or handed on.
			 	ReportBuilder data       = com.google.android.gms.internal.ads.a_2.f(parent.context, 14);

				data.begin();

				data.setValue(parent.idMapper.zza(query));

				// Without a collector, the report is built here and sent straight to the sink.
				// With a collector, the builder itself, not a built report, is added and the
				// collector is flushed.
				if (supplier == null) {
					parent.sink.c(data.build());
					return;
				}

				supplier.add(data);
				supplier.flush();

				return;
			}

			case 11: {
				QueueUpdateTask  task      = (QueueUpdateTask)this.source;
				QueueUpdate    				 body 		 = (QueueUpdate)this.extra;
				QueueItemId    selected = (QueueItemId)this.more;
				QueueListener listener = task.listener;
				AbstractCollection items     = body.items();

				jz manager = (jz)listener;
				QueueTracker tracker = manager.e;
				QueueHost        host     = manager.h;

				Objects.requireNonNull(host);
				Objects.requireNonNull(tracker);

				// The tracker takes the list produced by ep.m. first and selected are set only for
				// a non-empty update, so an empty one keeps their earlier values. A non-empty
				// update requires selected to be non-null.
				tracker.items = ep.m(items);

				if (!(items.isEmpty())) {
					tracker.first = (QueueItemId)((ItemList)items).get(0);
					Objects.requireNonNull(selected);
					tracker.selected = selected;
				}

				// active is recomputed only while unset, from the host, items, first and info. The
				// tracker then refreshes from a fresh host snapshot.
				if ((QueueItemId)(tracker.active) == null) {
					tracker.active = QueueTracker.findActive(host, (ep)tracker.items, (QueueItemId)tracker.first, (QueueItemInfo)tracker.info);
				}

				tracker.refresh(host.snapshot());

				return;
			}

			case 12: {
				FormatEventDispatcher dispatcher = (FormatEventDispatcher)this.source;
				Format              format   = (Format)this.extra;
				DecoderReuseInfo        reuseInfo = (DecoderReuseInfo)this.more;
				// This mirrors the default case, differing only in key 1009 and the od event type.
				Objects.requireNonNull(dispatcher);

				EventSinkHolder sink = (EventSinkHolder)dispatcher.listener;
				ez              owner    = sink.owner;
				Objects.requireNonNull(owner);

				jz              manager = (jz)sink.owner.p;
				PlaybackEventInfo     eventInfo = manager.G();

				od         event					= new od(eventInfo, format, reuseInfo);

				// The event info is stored under the key before the event is queued under the same
				// key. The queue is then flushed.
				manager.f.put(1009, eventInfo);
				ListenerQueue  listeners = manager.g;
				listeners.queue(1009, event);
				listeners.flush();

				return;
			}

			case 13: {
				PendingEvent   entry     = (PendingEvent)this.source;
				EventTarget    target    = (EventTarget)this.extra;
				com.google.android.gms.internal.ads.t_2      payload = (com.google.android.gms.internal.ads.t_2)this.more;

				// The entry's index and key are forwarded with the payload to the target in a
				// single call.
				target.dispatch(entry.index, entry.key, payload);

				return;
			}

			default: {
				// Only kind 14 reaches this branch, so the fields are cast as the FormatEventRelay
				// constructor stored them.
				FormatEventRelay										relay	 = (FormatEventRelay)this.source;
				Format              format   = (Format)this.extra;
				DecoderReuseInfo reuseInfo = (DecoderReuseInfo)this.more;
				Objects.requireNonNull(relay);

				EventSinkHolder          sink      = (EventSinkHolder)relay.listener;
				ez                       owner     = sink.owner;
				Objects.requireNonNull(owner);

				jz                       manager  = (jz)sink.owner.p;
				PlaybackEventInfo               eventInfo = manager.G();

				AdapterBridge              bridge         = new AdapterBridge(eventInfo, format, reuseInfo);

				// The manager's f map records the event info under 1017 before the AdapterBridge
				// is queued under that key and the listener queue is flushed.
				manager.f.put(1017, eventInfo);
				ListenerQueue            listeners = manager.g;
				listeners.queue(1017, bridge);
				listeners.flush();
				return;
			}
		}
	}
}
