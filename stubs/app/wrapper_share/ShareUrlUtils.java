// Share SDK replacement (stubs/): written from its callers in this project, not the SDK itself.
package app.wrapper_share;

public class ShareUrlUtils {
    public static boolean isNetworkUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
