package util;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;

/**
 * The screen's size in pixels, and the screens' flow events, which are logged (no analytics
 * service is had here).
 */
public class DeviceInfo {

    /** Records that the screen reached a step of a flow. */
    public static void track(String event, int step, Activity activity) {
        Log.d("DeviceInfo", event + " " + step + " " + activity.getClass().getSimpleName());
    }

    public static int getWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
