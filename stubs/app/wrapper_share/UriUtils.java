// Share SDK replacement (stubs/), from its callers here.
package app.wrapper_share;

import android.net.Uri;

import java.io.File;

public class UriUtils {
    public static Uri fromPath(String path) {
        return Uri.fromFile(new File(path));
    }
}
