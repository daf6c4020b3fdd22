/*
 * Keeps one process-wide list of live activities in push order, shared by every caller through
 * static methods. pushActivity admits each instance once, popAndFinish finishes and drops the
 * earliest entry of a given class, and removeActivity drops a given instance.
 */
package com.yunos.tv.apppaysdk.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    private static List<Activity> activities = new ArrayList();

    public static boolean removeActivity(Activity activity) {
        boolean ret = false;
        if (activities.contains(activity)) {
            ret = activities.remove(activity);
        }
        return ret;
    }

    public static boolean popAndFinish(Class clazz) {
        int removeId = -1;
        Activity activity = null;
        boolean ret = false;
        for (int i = 0; i < activities.size(); i++) {
            activity = activities.get(i);
            // Exact class equality, so a subclass of clazz does not match; the scan stops at the
            // earliest pushed match.
            if (activity.getClass() == clazz) {
                removeId = i;
                break;
            }
        }
        Logger.debug("app_pay_sdk", "popAndFinish removeId:" + removeId);
        if (removeId != -1) {
            activities.get(removeId).finish();
            // The matched entry is finished first, then removed by index only if it is still in
            // the list.
            if (activities.contains(activity)) {
                activities.remove(removeId);
            }
            ret = true;
        }
        return ret;
    }

    public static void pushActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        } else {
            Logger.debug(
                    "app_pay_sdk",
                    "add activity,but already exist!" + activity.getLocalClassName());
            activity.finish();
        }
    }
}
