// Share SDK replacement (stubs/), from its callers here.
package app.wrapper_share;

import android.content.Context;
import android.net.Uri;

/**
 * Gives a file URI for a local file. A FileProvider URI would need a provider that the host's
 * manifest declares; this replacement has none.
 */
public class FileProviderUtils {
    public static Uri getUriForFile(Context context, String path, boolean isVideo) {
        return UriUtils.fromPath(path);
    }
}
