// Stand-in for JCore's JCollectionAuth (not served by Maven Central here): keeps whether the user
// allowed the push SDK to collect data; nothing is collected.
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {
    private static boolean auth;

    private JCollectionAuth() {
    }

    public static synchronized void setAuth(Context context, boolean enable) {
        auth = enable;
    }
}
