// Share SDK replacement (stubs/), from its callers here.
package app.wrapper_share;

import com.bytedance.ug.sdk.share.impl.callback.ImageShareCallback;
import com.bytedance.ug.sdk.share.impl.callback.VideoShareCallback;

public class VideoShareHelper {

    /**
     * Gives the content's video as a local file: a local path as it is, a network URL downloaded.
     */
    public void downloadVideo(ShareContent shareContent, final VideoShareCallback callback) {
        String videoUrl = shareContent.getVideoUrl();
        if (!ShareUrlUtils.isNetworkUrl(videoUrl)) {
            callback.onShareSuccess(videoUrl);
            return;
        }
        ImageShareHelper.download(videoUrl, ".mp4", shareContent, new ImageShareCallback() {
            @Override
            public void onShareSuccess(String videoPath) {
                callback.onShareSuccess(videoPath);
            }

            @Override
            public void onShareFailed() {
                callback.onShareFailed();
            }
        });
    }
}
