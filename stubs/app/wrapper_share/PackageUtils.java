// Share SDK replacement (stubs/), from its callers here.
package app.wrapper_share;

import android.content.pm.PackageManager;
import android.text.TextUtils;

public class PackageUtils {
    public static boolean isAppInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            ShareConfigManager.getInstance().getApplication().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
