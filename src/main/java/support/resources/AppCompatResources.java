/*
 * Resolves color state lists and drawables by resource id. On API 23 and up, color lookups go
 * straight to Context. Below that, getColorStateList first checks a per-Context cache, then
 * inflates the XML with the context theme and caches the result, and otherwise falls to
 * loadThemedColorStateList. That method uses a second cache keyed by resources and theme before
 * the plain framework call. Each cache entry keeps the Configuration it was built under and is
 * dropped on lookup when the current one differs, and both caches are read and written only inside
 * their own lock.
 */
package support.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import java.util.WeakHashMap;

import compat.ColorStateListCache;
import androidx.core.content.res.ColorStateListInflaterCompat;
import androidx.appcompat.widget.ResourceManagerInternal;

/**
 * Suppresses lint for calling the library-restricted ResourceManagerInternal.
 */
@SuppressLint("RestrictedAPI")
public final class AppCompatResources {
    /**
     * One TypedValue per thread is reused across inflations; getValue overwrites its fields, so
     * sharing one between threads would mix their results.
     */
    public static final ThreadLocal<TypedValue> tlsTypedValue = new ThreadLocal<>();
    private static final String LOG_TAG = "AppCompatResources";

    /**
     * Weak keys let an entry disappear once its Context is no longer referenced; WeakHashMap is
     * not synchronized, hence sColorStateCacheLock.
     */
    public static final WeakHashMap<Context, SparseArray<ColorStateListCacheEntry>>
            sColorStateCaches = new WeakHashMap<>(0);

    public static final Object sColorStateCacheLock = new Object();

    public static ColorStateList getColorStateList(@NonNull Context context,
                                                   @ColorRes int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(resId);
        }
        ColorStateList csl = getCachedColorStateList(context, resId);
        if (csl != null) {
            return csl;
        }

        csl = inflateColorStateList(context, resId);
        if (csl != null) {
            addColorStateListToCache(context, resId, csl);
            return csl;
        }
        // Reached when the resource is a plain color or when XML inflation failed.
        return loadThemedColorStateList(context, resId);
    }

    private static ColorStateList getCachedColorStateList(@NonNull Context context,
                                                          @ColorRes int resId) {
        synchronized (sColorStateCacheLock) {
            final SparseArray<ColorStateListCacheEntry> entries = sColorStateCaches.get(context);
            if (entries != null && entries.size() > 0) {
                final ColorStateListCacheEntry entry = entries.get(resId);
                if (entry != null) {
                    // E.g. after a rotation or locale change the configurations differ, so the
                    // entry is removed and the null result makes the caller inflate again.
                    if (entry.configuration.equals(context.getResources().getConfiguration())) {
                        return entry.colorStateList;
                    } else {
                        // Configuration has changed since we last inflated.
                        // Remove the stale entry
                        entries.remove(resId);
                    }
                }
            }
        }
        return null;
    }

    private static ColorStateList inflateColorStateList(Context context,
                                                        int resId) {
        final Resources r = context.getResources();
        TypedValue value = tlsTypedValue.get();
        if (value == null) {
            value = new TypedValue();
            tlsTypedValue.set(value);
        }

        // resolveRefs set to true follows references, so type describes the final value rather
        // than a reference.
        r.getValue(resId, value, true);
        if (!(value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT)) {
            // The resource is probably a ColorStateList XML file, so let's
            // inflate it.
            final XmlResourceParser xmlParser = r.getXml(resId);
            try {
                return ColorStateListInflaterCompat.createFromXml(r, xmlParser, context.getTheme());
            } catch (Exception e) {
                Log.e(LOG_TAG, "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }
        // Null covers both plain color values and failed inflation.
        return null;
    }

    private static void addColorStateListToCache(@NonNull Context context, @ColorRes int resId,
                                                 @NonNull ColorStateList cs) {
        synchronized (sColorStateCacheLock) {
            SparseArray<ColorStateListCacheEntry> entries = sColorStateCaches.get(context);
            if (entries == null) {
                entries = new SparseArray<>();
                sColorStateCaches.put(context, entries);
            }

            // SparseArray.append falls back to put when the id is not above the last key, so an
            // existing entry for the same id is replaced.
            entries.append(resId, new ColorStateListCacheEntry(cs,
                    context.getResources().getConfiguration()));
        }
    }

    // Resolves the color through a cache keyed by resources and theme, falling back to the framework.
    private static ColorStateList loadThemedColorStateList(Context context, int resId) {
        final Resources r = context.getResources();
        final Resources.Theme theme = context.getTheme();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return r.getColorStateList(resId, theme);
        }
        // Entries are looked up per resources and theme pair, so the same id under another theme
        // is cached separately.
        final ColorStateListCache.Key key = new ColorStateListCache.Key(r, theme);
        ColorStateList csl = null;
        synchronized (ColorStateListCache.lock) {
            final SparseArray<ColorStateListCache.Entry> entries = ColorStateListCache.caches.get(key);
            if (entries != null && entries.size() > 0) {
                final ColorStateListCache.Entry entry = entries.get(resId);
                if (entry != null) {
                    if (entry.configuration.equals(r.getConfiguration())) {
                        csl = entry.colorStateList;
                    } else {
                        entries.remove(resId);
                    }
                }
            }
        }
        if (csl != null) {
            return csl;
        }

        TypedValue value = ColorStateListCache.typedValue.get();
        if (value == null) {
            value = new TypedValue();
            ColorStateListCache.typedValue.set(value);
        }
        // Same inflation as inflateColorStateList, but against this Resources and theme, with a
        // successful result stored in the shared cache.
        r.getValue(resId, value, true);
        if (!(value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT)) {
            final XmlResourceParser xmlParser = r.getXml(resId);
            try {
                csl = ColorStateListInflaterCompat.createFromXml(r, xmlParser, theme);
            } catch (Exception e) {
                Log.e("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }
        if (csl != null) {
            synchronized (ColorStateListCache.lock) {
                SparseArray<ColorStateListCache.Entry> entries = ColorStateListCache.caches.get(key);
                if (entries == null) {
                    entries = new SparseArray<>();
                    ColorStateListCache.caches.put(key, entries);
                }
                entries.append(resId, new ColorStateListCache.Entry(csl, key.resources.getConfiguration()));
            }
            return csl;
        }
        // Plain colors and failed inflations end at the framework's unthemed lookup, which throws
        // Resources.NotFoundException for an unknown id.
        return r.getColorStateList(resId);
    }

    /**
     * Drawable lookup is left wholly to the shared ResourceManagerInternal instance; nothing is
     * cached here.
     */
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }

    /**
     * Pairs an inflated list with the Configuration current when it was cached, for the staleness
     * check in getCachedColorStateList.
     */
    public static class ColorStateListCacheEntry {
        public final ColorStateList colorStateList;
        public final Configuration configuration;

        public ColorStateListCacheEntry(@NonNull ColorStateList colorStateList,
                                 @NonNull Configuration configuration) {
            this.colorStateList = colorStateList;
            this.configuration = configuration;
        }
    }
}
