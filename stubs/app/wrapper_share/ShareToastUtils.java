// Share SDK replacement (stubs/), from its callers here.
package app.wrapper_share;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows the string as a plain Toast; the toast id and icon are not shown.
 */
public class ShareToastUtils {
    public static void showToast(Context context, int toastId, int iconId, int textId) {
        showToast(context, toastId, textId);
    }

    public static void showToast(Context context, int toastId, int textId) {
        Toast.makeText(context, textId, Toast.LENGTH_SHORT).show();
    }
}
