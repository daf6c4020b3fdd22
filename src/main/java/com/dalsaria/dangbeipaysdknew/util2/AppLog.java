/*
 * Wraps android.util.Log behind one static switch: each method writes only when debugEnabled is
 * true and the message is non-empty, using the paySdk tag in the tagless variants.
 */
package com.dalsaria.dangbeipaysdknew.util2;

import android.text.TextUtils;
import android.util.Log;

public class AppLog {

    /**
     * Flag shared by every method; while false, all calls return without logging.
     */
    private static boolean debugEnabled;

    public static void logDebug(String info) {
        if (debugEnabled) {
            if (TextUtils.isEmpty(info)) {
                return;
            }

            Log.d("paySdk", info);
        }
    }

    /**
     * Same behaviour as logInfoWithTag: info level under the caller's tag.
     */
    public static void logInfo(String tag, String info) {
        if (debugEnabled) {
            if (TextUtils.isEmpty(info)) {
                return;
            }

            Log.i(tag, info);
        }
    }

    public static void logError(String error) {
        if (debugEnabled) {
            if (TextUtils.isEmpty(error)) {
                return;
            }

            Log.e("paySdk", error);
        }
    }

    public static void logInfoWithTag(String tag, String info) {
        if (debugEnabled) {
            if (TextUtils.isEmpty(info)) {
                return;
            }

            Log.i(tag, info);
        }
    }

    public static void logErrorWithTag(String tag, String error) {
        if (debugEnabled) {
            if (TextUtils.isEmpty(error)) {
                return;
            }

            Log.e(tag, error);
        }
    }
}
