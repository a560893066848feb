/*
 * Caches colour state lists in a weak map keyed by a Resources and Theme pair. Each key holds a
 * SparseArray of entries, and each entry pairs a list with the Configuration it was inflated
 * under. A shared lock object and a per-thread TypedValue are kept next to the map.
 */
package compat;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Colour state lists cached per Resources and Theme pair, each tied to the configuration it was
 * inflated under.
 */
public final class ColorStateListCache {
    public static final Object lock = new Object();
    /**
     * Weak keys let a pair's whole SparseArray disappear once its Key is no longer strongly
     * referenced, and an initial capacity of 0 keeps the map small while it is empty.
     */
    public static final WeakHashMap<Key, SparseArray<Entry>> caches = new WeakHashMap<>(0);
    public static final ThreadLocal<TypedValue> typedValue = new ThreadLocal<>();

    private ColorStateListCache() {
    }

    public static final class Key {
        public final Resources resources;
        public final Resources.Theme theme;

        public Key(Resources resources, Resources.Theme theme) {
            this.resources = resources;
            this.theme = theme;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Key)) return false;
            Key other = (Key) o;
            // Resources must be non-null or this throws; the theme may be null, and two null
            // themes match.
            return resources.equals(other.resources) && Objects.equals(theme, other.theme);
        }

        @Override
        public int hashCode() {
            // Built from the same two fields as equals, so equal keys land in the same bucket of
            // the weak map.
            return Objects.hash(resources, theme);
        }
    }

    public static final class Entry {
        public final ColorStateList colorStateList;
        public final Configuration configuration;

        public Entry(ColorStateList colorStateList, Configuration configuration) {
            this.colorStateList = colorStateList;
            this.configuration = configuration;
        }
    }
}
