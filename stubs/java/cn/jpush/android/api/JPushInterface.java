// Stand-in for the JPush client's JPushInterface (not served by Maven Central here): no push service
// is run; it keeps what it is given (a registration id made on init, the alias, the debug flag).
package cn.jpush.android.api;

import android.content.Context;

import java.util.UUID;

public final class JPushInterface {
    private static String registrationId = "";
    private static String alias;
    private static boolean debugMode;

    private JPushInterface() {
    }

    public static synchronized void init(Context context) {
        if (registrationId.isEmpty()) {
            registrationId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    /** The id made by init, or "" before it. */
    public static synchronized String getRegistrationID(Context context) {
        return registrationId;
    }

    public static synchronized void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * The alias is set at once and no result is reported for the sequence, unlike JPush, which
     * sets it on its server and reports back asynchronously.
     */
    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }
}
