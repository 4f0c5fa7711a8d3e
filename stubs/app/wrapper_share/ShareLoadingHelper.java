// Share SDK replacement (stubs/), from its callers here.
package app.wrapper_share;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * A plain loading dialog on the top activity while an image loads.
 */
public class ShareLoadingHelper {
    private static ProgressDialog loading;

    public static void showLoading(ShareContent shareContent) {
        Activity activity = ShareConfigManager.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        dismissLoading();
        loading = ProgressDialog.show(activity, null, null, true);
    }

    public static void dismissLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
