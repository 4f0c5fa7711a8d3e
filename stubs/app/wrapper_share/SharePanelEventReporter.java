// Share SDK replacement (stubs/), from its callers here.
package app.wrapper_share;

import android.util.Log;

/**
 * Reports whether a share panel showed (status 0) or not (1), to the log.
 */
public class SharePanelEventReporter {
    public static final String TAG = "share_panel_show";

    public static void reportPanelShow(int status, long duration) {
        Log.i(TAG, "status=" + status + " duration=" + duration);
    }
}
