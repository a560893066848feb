// Stand-in for Pangle's SDK core: its application context and which device ids it may collect.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class m_2 {
    private static final m_2 settings = new m_2();
    public static Context context;
    public final Set<String> blocked = new HashSet<>();

    public static Context a() {
        return context;
    }

    public static m_2 c() {
        return settings;
    }

    public boolean r(String key) {
        return !blocked.contains(key);
    }
}
