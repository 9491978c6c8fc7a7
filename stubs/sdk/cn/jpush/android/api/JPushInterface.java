/*
 * Stand-in for the JPush push service's client interface. Written for this project from the
 * way the app calls it. No push service runs here: no message ever arrives. The ACTION_ and
 * EXTRA_ names carry the service's real broadcast values, so the app's receivers still match
 * such broadcasts (e.g. ones a test sends).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/**
 * Push start-up, the registration id of this install, and the broadcast action/extra names.
 */
public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "push_registration";
    private static final String KEY_ID = "registration_id";

    private static boolean debugMode;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Makes sure this install has its registration id. */
    public static void init(Context context) {
        // Here init only makes and logs the registration id; the JPush SDK's init also starts its
        // push service.
        String id = getRegistrationID(context);
        if (debugMode) {
            Log.d(TAG, "init, registration id " + id);
        }
    }

    /**
     * The id of this install: made once from a random UUID and kept in the app's
     * SharedPreferences, so it stays the same until the app's data is cleared.
     */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null || id.length() == 0) {
            // The id is made locally from a random UUID here; the JPush SDK's registration id is
            // assigned by the JPush server.
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_ID, id).commit();
        }
        return id;
    }
}
