/*
 * A Runnable that carries one of twenty unrelated deferred actions, such as handling a sign-in
 * response, putting a task on a queue, loading web view content, binding ad views or delivering a
 * future's outcome. Each constructor fixes taskType and stores its two arguments in target and
 * payload. run switches on taskType, casts the two objects back to that constructor's types and
 * performs the action. toString gives a custom description only for type 17.
 * SignInConnectionHelper posts type 0 tasks to its handler, and case 7 creates type 6 tasks
 * itself.
 */
package app.pending;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.formats.zza;
import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzff;
import com.google.android.gms.ads.internal.util.zzca;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.m_2;
import com.google.android.gms.internal.ads.c8;
import com.google.android.gms.internal.ads.ch;
import com.google.android.gms.internal.ads.dh;
import com.google.android.gms.internal.ads.ez;
import com.google.android.gms.internal.ads.f1_2;
import com.google.android.gms.internal.ads.fi;
import com.google.android.gms.internal.ads.hg;
import com.google.android.gms.internal.ads.i1_2;
import com.google.android.gms.internal.ads.j8;
import com.google.android.gms.internal.ads.jz;
import com.google.android.gms.internal.ads.mt;
import com.google.android.gms.internal.ads.pf;
import com.google.android.gms.internal.ads.r4;
import com.google.android.gms.internal.ads.ra;
import com.google.android.gms.internal.ads.sd;
import com.google.android.gms.internal.ads.sg;
import com.google.android.gms.internal.ads.tg;
import com.google.android.gms.internal.ads.wg;
import com.google.android.gms.internal.ads.xn;
import com.google.android.gms.internal.ads.ya;
import com.google.android.gms.internal.ads.za;
import com.google.android.gms.internal.ads.zf;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONObject;

import ads.core.AdFlags;
import ads.core.ArrayBackedList;
import ads.core.AdLogger;
import ads.core.ListenerQueue;
import ads.core.PlaybackEventInfo;
import ads.core.ac1;
import ads.core.am;
import ads.core.c90;
import ads.core.d71;
import ads.core.em;
import ads.core.fb;
import ads.core.g9;
import ads.core.gi;
import ads.core.j11;
import ads.core.ji;
import ads.core.k80;
import ads.core.l90;
import ads.core.la1;
import ads.core.ls;
import ads.core.n80;
import ads.core.nd0;
import ads.core.ni1;
import ads.core.AdExecutorImpl;
import ads.core.r8;
import ads.core.rh0;
import ads.core.s00;
import ads.core.sr;
import ads.core.ss;
import ads.core.t11;
import ads.core.tl;
import ads.core.ub1;
import ads.core.ul;
import ads.core.AdExecutors;
import ads.core.zl;
import ads.core.zr0;

public final class ClientTask implements Runnable {
    /**
     * Selects the branch that run and toString take; each constructor sets one value from 0 to 19,
     * and the casts in run depend on the matching constructor having supplied the two objects.
     */
    public final int taskType;

    /**
     * First object of the task; its type depends on the task type.
     */
    public final Object target;

    /**
     * Second object of the task; its type depends on the task type.
     */
    public final Object payload;

    /**
     * For types 0 to 5 the first argument goes into payload and the second into target; types 6 to
     * 19 store the first argument in target. Type 0 runs on the thread of the handler it is posted
     * to.
     */
    public ClientTask(SignInConnectionHelper signInConnectionHelper, g3.l_2 signInResponse) {
        this.taskType = 0;
        this.payload = signInConnectionHelper;
        this.target = signInResponse;
    }

    /**
     * Type 1: run puts the task into tasks.c.
     */
    public ClientTask(f1_2 tasks, i1_2 task) {
        this.taskType = 1;
        this.payload = tasks;
        this.target = task;
    }

    /**
     * Type 2: run returns at once without reading either object.
     */
    public ClientTask(zf owner, String message) {
        this.taskType = 2;
        this.payload = owner;
        this.target = message;
    }

    /**
     * Type 3: run reports the exception through the helper's load-error listener.
     */
    public ClientTask(r4 helper, IOException exception) {
        this.taskType = 3;
        this.payload = helper;
        this.target = exception;
    }

    /**
     * Type 4: run leaves the switch without using either object.
     */
    public ClientTask(s00 owner, String message) {
        this.taskType = 4;
        this.payload = owner;
        this.target = message;
    }

    /**
     * Type 5: run only acquires and releases the lock's monitor.
     */
    public ClientTask(s00 owner, g9 lock) {
        this.taskType = 5;
        this.payload = owner;
        this.target = lock;
    }

    /**
     * Type 6: run loads the string as markup into the view's b web view.
     */
    public ClientTask(ya webView, String html) {
        this.taskType = 6;
        this.target = webView;
        this.payload = html;
    }

    /**
     * Type 7: run builds a ya web view for the factory's content and reports outcomes to callback.
     */
    public ClientTask(za factory, em callback) {
        this.taskType = 7;
        this.target = factory;
        this.payload = callback;
    }

    /**
     * Type 8: run sends the map to the ad view as an onGcacheInfoEvent event.
     */
    public ClientTask(ss adView, Map map) {
        this.taskType = 8;
        this.target = adView;
        this.payload = map;
    }

    /**
     * Type 9: run sends the map to the controller's b as a pubVideoCmd event.
     */
    public ClientTask(wg controller, Map map) {
        this.taskType = 9;
        this.target = controller;
        this.payload = map;
    }

    /**
     * Type 10: run hands the runnable, wrapped with the dispatcher, to the shared executor.
     */
    public ClientTask(dh dispatcher, Runnable runnable) {
        this.taskType = 10;
        this.target = dispatcher;
        this.payload = runnable;
    }

    /**
     * Type 11: run sends the data to the web view as AFMA_updateActiveView.
     */
    public ClientTask(sg adWebView, JSONObject data) {
        this.taskType = 11;
        this.target = adWebView;
        this.payload = data;
    }

    /**
     * Type 12: run passes the holder to the renderer's l.
     */
    public ClientTask(k80 renderer, l90 adViewHolder) {
        this.taskType = 12;
        this.target = renderer;
        this.payload = adViewHolder;
    }

    /**
     * Type 13: run places the ad view and the media content into the holder's views.
     */
    public ClientTask(c90 binder, l90 adViewHolder) {
        this.taskType = 13;
        this.target = binder;
        this.payload = adViewHolder;
    }

    /**
     * Type 14: run sends the source's value to the listener.
     */
    public ClientTask(nd0 source, ra listener) {
        this.taskType = 14;
        this.target = source;
        this.payload = listener;
    }

    /**
     * Type 15: run prepares the web view and applies the loader's video options.
     */
    public ClientTask(rh0 loader, sg adWebView) {
        this.taskType = 15;
        this.target = loader;
        this.payload = adWebView;
    }

    /**
     * Type 16: run loads the url into the web view.
     */
    public ClientTask(WebView webView, String url) {
        this.taskType = 16;
        this.target = webView;
        this.payload = url;
    }

    /**
     * Type 17: run delivers the future's result or failure to the callback.
     */
    public ClientTask(Future future, j11 callback) {
        this.taskType = 17;
        this.target = future;
        this.payload = callback;
    }

    /**
     * Type 18: run queues an ac1 task for the callback on the request's manager.
     */
    public ClientTask(ni1 request, d71 callback) {
        this.taskType = 18;
        this.target = request;
        this.payload = callback;
    }

    /**
     * Type 19: run queues a ub1 task for the string on the request's manager.
     */
    public ClientTask(ni1 request, String str) {
        this.taskType = 19;
        this.target = request;
        this.payload = str;
    }

    /**
     * Types 4 and 5 break out of the switch and every other branch returns, so each call performs
     * at most one action; a failed cast or null check in a branch propagates out of run.
     */
    @Override
    public void run() {
        switch (this.taskType) {
            case 0: {
                SignInConnectionHelper signInConnectionHelper = (SignInConnectionHelper) this.payload;

                g3.l_2 signInResponse = (g3.l_2) this.target;
                // The outer result c is checked first; the resolve-account response d is consulted
                // only when c.e() is true.
                l2.a_2 connectionResult = signInResponse.c;
                if (connectionResult.e()) {
                    m_2 resolveAccountResponse = signInResponse.d;
                    // A response whose outer result passes must carry d; a null d throws here with
                    // the message null reference instead of being reported as a failure.
                    Objects.requireNonNull(resolveAccountResponse, "null reference");
                    connectionResult = resolveAccountResponse.d;
                    // The outer result passed but the inner one did not: the inner result is
                    // logged and reported as the failure, and the client is disconnected before
                    // returning, as the other paths do at the end.
                    if (!connectionResult.e()) {
                        String logMessage = String.valueOf(connectionResult);
                        Exception exception = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(logMessage), exception);
                        ClientConnection connection = (ClientConnection) signInConnectionHelper.resultCallback;
                        connection.handleConnectionFailure(connectionResult);
                        BaseGmsClient client = (BaseGmsClient) signInConnectionHelper.client;
                        client.disconnect();
                        return;
                    }
                    ClientConnection connection = (ClientConnection) signInConnectionHelper.resultCallback;
                    IAccountAccessor accountAccessor = resolveAccountResponse.d();
                    // The scopes are the ones the helper read from its settings at construction.
                    Set<Scope> set = signInConnectionHelper.scopes;
                    Objects.requireNonNull(connection);
                    // Both the account accessor and the scopes are needed; if either is null the
                    // connection receives a new l2.a_2(4) failure instead.
                    if (accountAccessor != null && set != null) {
                        connection.accountAccessor = accountAccessor;
                        connection.scopes = set;
                        // The accessor and scopes are stored on the connection either way, but the
                        // remote service is requested now only if serviceBound is already set.
                        if (connection.serviceBound) {
                            connection.client.getRemoteService(accountAccessor, set);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        connection.handleConnectionFailure(new l2.a_2(4));
                    }
                } else {
                    ClientConnection connection = (ClientConnection) signInConnectionHelper.resultCallback;
                    connection.handleConnectionFailure(connectionResult);
                }
                // Every path through this case ends by disconnecting the sign-in client once its
                // response has been handled.
                BaseGmsClient client = (BaseGmsClient) signInConnectionHelper.client;
                client.disconnect();
                return;
            }
            case 1:
                try {
                    f1_2 tasks = (f1_2) this.payload;
                    i1_2 task = (i1_2) this.target;
                    // put can be interrupted; the catch restores the thread's interrupt status,
                    // which catching InterruptedException clears, so code further up the thread
                    // can still see the interrupt.
                    tasks.c.put(task);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return;
            case 2:
                return;
            case 3: {
                r4 helper = (r4) this.payload;
                fb onLoadErrorListener = helper.f;
                IOException exception = (IOException) this.target;
                // The listener is cast to hg to reach its logger n; with no logger nothing is
                // recorded.
                hg dataLoader = (hg) onLoadErrorListener;
                ls eventLogger = dataLoader.n;
                if (eventLogger != null) {
                    // The loader's i.k flag picks between logger method b under the name
                    // onLoadException and method e under onLoadError.
                    if (dataLoader.i.k) {
                        eventLogger.b("onLoadException", exception);
                    } else {
                        eventLogger.e("onLoadError", exception);
                    }
                }
                return;
            }
            case 4:
                break;
            case 5:
                // The block is empty, so the only effect is to wait until no other thread holds
                // this object's monitor and then release it at once.
                synchronized ((g9) this.target) {
                    break;
                }
            case 6: {
                ya webView = (ya) this.target;
                String html = (String) this.payload;
                // The markup is loaded as is, with MIME type text/html and UTF-8 encoding.
                webView.b.loadData(html, "text/html", "UTF-8");
                return;
            }
            case 7: {
                za factory = (za) this.target;
                em callback = (em) this.payload;
                // A null factory throws here before any view is created.
                Objects.requireNonNull(factory);

                ya webView;
                // Any Throwable from building the view, not only exceptions, is logged, passed to
                // sd.d(...).b with a label, and signalled through callback.j(); no handlers are
                // registered and no timeout is posted in that case.
                try {
                    Context context = factory.b;
                    sr adOptions = factory.d;
                    webView = new ya(context, adOptions);
                } catch (Throwable e) {
                    AdLogger.error("Error creating webview.", e);

                    pf sdkProvider = zzt.zzp();
                    sd.d(sdkProvider.e, sdkProvider.f).b(e, "SdkJavascriptFactory.loadJavascriptEngine");

                    callback.j();
                    return;
                }

                // The view client's i is replaced by a ch wrapping a zr0 that holds the factory,
                // callback and view.
                zr0 loadCallback = new zr0(factory, callback, webView);
                tg viewClient = (tg) webView.b.zzP();
                viewClient.i = new ch(loadCallback);

                // The /jsLoaded and /requestReload handlers are registered before any content is
                // queued, so messages the page sends while loading have a handler.
                webView.b.L("/jsLoaded", new ul(webView, new zl(factory, callback, webView)));

                // The holder and the reload listener reference each other: the listener is built
                // with the holder, then stored into it through zzb.
                zzca reloadHolder = new zzca();
                zl reloadListener = new zl(factory, webView, reloadHolder);
                reloadHolder.zzb(reloadListener);
                webView.b.L("/requestReload", new ul(webView, reloadListener));
                // factory.c picks the loading path, with the .js test first: a name ending in .js,
                // such as engine.js, becomes a page whose only script tag has src engine.js; text
                // starting with <html> is loaded as markup by a type 6 task; anything else goes to
                // a tl task.
                if (factory.c.endsWith(".js")) {
                    String format = String.format("<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>", factory.c);
                    ya.H(new r8(webView, format));
                } else if (factory.c.startsWith("<html>")) {
                    ya.H(new ClientTask(webView, factory.c));
                } else {
                    ya.H(new tl(webView, factory.c, 1));
                }
                // An am task holding the factory, callback and view is posted with a delay of
                // 60000, whichever loading path was taken.
                zzs.zza.postDelayed(new am(factory, callback, webView), 60000L);
                return;
            }
            case 8: {
                ss adView = (ss) this.target;
                Map map = (Map) this.payload;
                int i = hg.x;
                adView.M("onGcacheInfoEvent", map);
                return;
            }
            case 9: {
                wg controller = (wg) this.target;
                Map map = (Map) this.payload;
                controller.b.M("pubVideoCmd", map);
                return;
            }
            case 10: {
                dh dispatcher = (dh) this.target;
                Runnable runnable = (Runnable) this.payload;
                // The runnable is not run here; wrapped with the dispatcher in an r8, it goes to
                // the shared AdExecutors instance, which must be an AdExecutorImpl for the cast to
                // hold.
                r8 task = new r8(dispatcher, runnable);
                AdExecutorImpl pool = (AdExecutorImpl) AdExecutors.shared;
                pool.execute(task);
                return;
            }
            case 11: {
                sg adWebView = (sg) this.target;
                JSONObject data = (JSONObject) this.payload;
                adWebView.r0("AFMA_updateActiveView", data);
                return;
            }
            case 12: {
                k80 renderer = (k80) this.target;
                l90 adViewHolder = (l90) this.payload;
                renderer.l(adViewHolder);
                return;
            }
            case 13: {
                c90 binder = (c90) this.target;
                l90 adViewHolder = (l90) this.payload;

                ViewGroup viewGroup = null;
                // Fixed containers are searched only when binder.c reports e() or d(); the ids
                // 1098 and 3011 are tried in that order, the first lookup that yields a ViewGroup
                // wins, and if neither does viewGroup stays null.
                if (binder.c.e() || binder.c.d()) {
                    String[] containerIds = {"1098", "3011"};
                    int i = 0;
                    while (true) {
                        // The bound 2 is the length of containerIds.
                        if (i < 2) {
                            View view = adViewHolder.z(containerIds[i]);
                            if (view != null && (view instanceof ViewGroup)) {
                                viewGroup = (ViewGroup) view;
                                break;
                            }
                            i++;
                        } else {
                            break;
                        }
                    }
                }

                Context context = adViewHolder.zzf().getContext();
                // Wrap-content params shared by both ad-view branches; c90.b adjusts them only
                // when no fixed container was found.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                n80 adAssets = binder.d;

                // 优先原广告
                View advertisingView = null;
                // The assets' d view is read while holding the assets' monitor, and read again
                // under the lock before use.
                synchronized (adAssets) {
                    advertisingView = adAssets.d;
                }
                if (advertisingView != null) {
                    synchronized (adAssets) {
                        advertisingView = adAssets.d;
                    }
                    ji adsScaleRateProvider = binder.i;
                    // Scaling from binder.i's f is applied only when a scale provider exists and
                    // the view will not go into a fixed container.
                    if (adsScaleRateProvider != null && viewGroup == null) {
                        c90.b(layoutParams, adsScaleRateProvider.f);
                        advertisingView.setLayoutParams(layoutParams);
                    }
                } else if (!(adAssets.m() instanceof gi)) {
                    advertisingView = null;
                } else {
                    gi adsInfo = (gi) adAssets.m();
                    if (viewGroup == null) {
                        c90.b(layoutParams, adsInfo.i);
                    }
                    // The c8 view is built from the gi info and the params, and its content
                    // description comes from the value of flag E2.
                    c8 buttonView = new c8(context, adsInfo, layoutParams);
                    AdFlags.Flag descriptionFlag = AdFlags.E2;
                    buttonView.setContentDescription((CharSequence) zzay.zzc().a(descriptionFlag));
                    advertisingView = buttonView;
                }
                if (advertisingView != null) {
                    // A view can have only one parent, so it is detached from any current one
                    // first; addView would otherwise throw.
                    if (advertisingView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) advertisingView.getParent()).removeView(advertisingView);
                    }
                    // A found container is emptied and receives only this view; otherwise the view
                    // is wrapped in a full-size zza layout added to the holder's zzh frame, and
                    // with no frame the wrapper stays unattached.
                    if (viewGroup != null) {
                        viewGroup.removeAllViews();
                        viewGroup.addView(advertisingView);
                    } else {
                        RelativeLayout view = new zza(adViewHolder.zzf().getContext());
                        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        view.addView(advertisingView);
                        FrameLayout container = adViewHolder.zzh();
                        if (container != null) {
                            container.addView(view);
                        }
                    }
                    // The placed view is handed to the holder's p whichever container received it.
                    adViewHolder.p(adViewHolder.zzk(), advertisingView, true);
                }

                // 获取媒体视图
                ViewGroup mediaViewGroup = null;
                // The ids in fi.o are scanned in order; the first one whose view is a ViewGroup
                // becomes the media container, and if none is, mediaViewGroup stays null.
                ArrayBackedList mediaViewIds = (ArrayBackedList) fi.o;
                int count = mediaViewIds.size;
                for (int i = 0; i < count; ++i) {
                    String viewId = (String) mediaViewIds.get(i);
                    View candidate = adViewHolder.z(viewId);
                    if (candidate instanceof ViewGroup) {
                        mediaViewGroup = (ViewGroup) candidate;
                        break;
                    }
                }

                // The ViewGroupTask goes to binder.h even when no media container was found, in
                // which case it holds null.
                ViewGroupTask mediaTask = new ViewGroupTask(binder, mediaViewGroup);
                binder.h.execute(mediaTask);
                if (mediaViewGroup != null) {
                    // A media container gets one of three fillings: if binder.c with true accepts
                    // it, assets.p() binds it through an s00; otherwise, with flag v7 on and
                    // binder.c with false accepting it, the assets' j web view does; otherwise a
                    // static main image is shown.
                    if (binder.c(mediaViewGroup, true)) {
                        n80 assets = binder.d;
                        if (assets.p() != null) {
                            assets.p().T(new s00(adViewHolder, mediaViewGroup));
                        }
                    } else {
                        AdFlags.Flag mediaFlag = AdFlags.v7;
                        // binder.c(mediaViewGroup, false) is evaluated only when the v7 flag is
                        // true.
                        if ((Boolean) zzay.zzc().a(mediaFlag) && binder.c(mediaViewGroup, false)) {
                            n80 assets = binder.d;

                            sg macrosReplacer;
                            synchronized (assets) {
                                macrosReplacer = assets.j;
                            }
                            if (macrosReplacer != null) {
                                synchronized (assets) {
                                    macrosReplacer = assets.j;
                                }
                                s00 mediaBinding = new s00(adViewHolder, mediaViewGroup);
                                macrosReplacer.T(mediaBinding);
                            }
                        } else {
                            // The container is emptied before the image is fetched, so any early
                            // stop below leaves it empty.
                            mediaViewGroup.removeAllViews();

                            View rootView = adViewHolder.zzf();
                            Context imageContext = null;
                            if (rootView != null) {
                                imageContext = rootView.getContext();
                            }

                            // The image is skipped if there is no root view or context, no image
                            // source from binder.j.a(), a null wrapped drawable, a RemoteException
                            // or a null unwrapped drawable; the null wrapper and RemoteException
                            // cases return from run.
                            if (imageContext != null) {
                                j8 imageSource = binder.j.a();
                                if (imageSource != null) {

                                    Drawable drawable;
                                    try {
                                        u2.a_2 wrappedDrawable = imageSource.zzi();
                                        if (wrappedDrawable == null) {
                                            return;
                                        }

                                        drawable = (Drawable) u2.b_2.z(wrappedDrawable);
                                    } catch (RemoteException e) {
                                        AdLogger.warn("Could not get main image drawable");
                                        return;
                                    }

                                    if (drawable != null) {
                                        ImageView imageView = new ImageView(imageContext);
                                        imageView.setImageDrawable(drawable);
                                        u2.a_2 wrappedScaleType = adViewHolder.zzj();

                                        // The holder's zzj() scale type is used only when it is
                                        // present and flag B4 is on; every other case falls back
                                        // to CENTER_INSIDE.
                                        if (wrappedScaleType != null) {
                                            AdFlags.Flag scaleTypeFlag = AdFlags.B4;
                                            if ((Boolean) zzay.zzc().a(scaleTypeFlag)) {
                                                Object scaleType = u2.b_2.z(wrappedScaleType);
                                                imageView.setScaleType((ImageView.ScaleType) scaleType);
                                            } else {
                                                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                            }
                                        } else {
                                            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                        }

                                        imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                        mediaViewGroup.addView(imageView);
                                    }
                                }
                            }
                        }

                    }
                }
                return;
            }
            case 14: {
                nd0 source = (nd0) this.target;
                ra listener = (ra) this.payload;
                try {
                    // A RemoteException from this call is logged with an empty message and not
                    // rethrown.
                    listener.zzb(source.a());
                } catch (RemoteException e) {
                    AdLogger.error("", e);
                }
                return;
            }
            case 15: {
                rh0 loader = (rh0) this.target;
                sg adWebView = (sg) this.payload;
                Objects.requireNonNull(loader);
                // m0 runs on the web view first; the loader's video options d.a then go to the
                // view's video controller only when both are non-null.
                adWebView.m0();
                wg videoController = adWebView.zzs();
                zzff videoOptions = loader.d.a;
                if (videoOptions != null && videoController != null) {
                    videoController.W1(videoOptions);
                }
                return;
            }
            // The url is loaded as given, on whichever thread runs this task.
            case 16:
                ((WebView) this.target).loadUrl((String) this.payload);
                return;
            case 17: {
                Future future = (Future) this.target;
                // A t11 future that exposes a failure through b() is reported at once without
                // calling mt.t; otherwise the outcome comes from mt.t.
                if (future instanceof t11) {
                    Throwable failure = ((t11) future).b();
                    if (failure != null) {
                        ((j11) this.payload).zza(failure);
                        return;
                    }
                }

                Object result;
                Throwable error;
                try {
                    // An ExecutionException is unwrapped so the callback receives its cause; a
                    // RuntimeException or Error is passed as is; zzb receives the result only when
                    // mt.t returns normally.
                    result = mt.t((Future) this.target);
                } catch (ExecutionException e) {
                    ((j11) this.payload).zza(e.getCause());
                    return;
                } catch (RuntimeException | Error e2) {
                    error = e2;
                    ((j11) this.payload).zza(error);
                    return;
                }

                ((j11) this.payload).zzb(result);
                return;
            }
            case 18: {
                ni1 request = (ni1) this.target;
                d71 callback = (d71) this.payload;

                // The manager is reached through request.b as la1, then its ez b, then p as jz; a
                // null b fails requireNonNull.
                la1 provider = (la1) request.b;
                ez adComponent = provider.b;

                Objects.requireNonNull(adComponent);

                jz manager = (jz) adComponent.p;

                // A fresh builder from G() is stored in manager.f under key 1015 before an ac1
                // task wrapping it with the callback is queued under the same key, and the queue
                // is flushed right after.
                PlaybackEventInfo builder = manager.G();

                ac1 task = new ac1(builder, callback, 0);

                manager.f.put(1015, builder);

                ListenerQueue dispatcher = manager.g;
                dispatcher.queue(1015, task);

                dispatcher.flush();

                return;
            }
            case 19: {
                ni1 request = (ni1) this.target;
                String str = (String) this.payload;

                // Same steps as case 18, with key 1019 and a ub1 task carrying the string; here no
                // requireNonNull guards provider.b, so a null b throws a NullPointerException when
                // p is read.
                la1 provider = (la1) request.b;

                jz manager = (jz) provider.b.p;
                PlaybackEventInfo builder = manager.G();

                ub1 task = new ub1(builder, str, 0);

                manager.f.put(1019, builder);

                ListenerQueue dispatcher = manager.g;
                dispatcher.queue(1019, task);

                dispatcher.flush();
            }
        }
    }

    /**
     * Only type 17 gets a custom description; every other type uses Object's default toString.
     */
    @Override
    public String toString() {
        switch (this.taskType) {
            case 17: {
                zr0 helper = new zr0(ClientTask.class.getSimpleName());
                j11 callback = (j11) this.payload;

                // Appends an xn entry for the callback to the helper's chain: the current tail e
                // links to it through b, and it becomes the new tail.
                xn entry = new xn();
                ((xn) helper.e).b = entry;
                helper.e = entry;

                entry.a = callback;
                return helper.toString();
            }
            default:
                return super.toString();
        }
    }
}
