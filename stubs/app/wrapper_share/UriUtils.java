// Share SDK replacement (stubs/): written from its callers in this project, not the SDK itself.
package app.wrapper_share;

import android.net.Uri;

import java.io.File;

public class UriUtils {
    public static Uri fromPath(String path) {
        return Uri.fromFile(new File(path));
    }
}
