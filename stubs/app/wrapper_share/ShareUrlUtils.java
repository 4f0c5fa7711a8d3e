// Share SDK replacement (stubs/), from its callers here.
package app.wrapper_share;

public class ShareUrlUtils {
    public static boolean isNetworkUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
