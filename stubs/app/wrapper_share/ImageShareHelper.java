// Share SDK replacement (stubs/), from its callers here.
package app.wrapper_share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback;
import com.bytedance.ug.sdk.share.impl.callback.ImageShareBitmapCallback;
import com.bytedance.ug.sdk.share.impl.callback.ImageShareCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Images as files: a bitmap saved to the cache, a URL downloaded to it, or either as a bitmap.
 */
public class ImageShareHelper {

    /**
     * @return the saved file's path, or null when the bitmap could not be written
     */
    public String saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        try {
            File file = File.createTempFile("share_", ".png", cacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file.getAbsolutePath() : null;
            }
        } catch (IOException e) {
            return null;
        }
    }

    public boolean isLocalImage(String imageUrl) {
        return !ShareUrlUtils.isNetworkUrl(imageUrl) && new File(imageUrl).isFile();
    }

    /**
     * Downloads the content's image URL to a cache file; showLoading shows the loading dialog
     * meanwhile.
     */
    public void downloadImage(ShareContent shareContent, final ImageShareCallback callback, final boolean showLoading) {
        if (showLoading) {
            ShareLoadingHelper.showLoading(shareContent);
        }
        download(shareContent.getImageUrl(), ".img", shareContent, new ImageShareCallback() {
            @Override
            public void onShareSuccess(String imagePath) {
                if (showLoading) {
                    ShareLoadingHelper.dismissLoading();
                }
                callback.onShareSuccess(imagePath);
            }

            @Override
            public void onShareFailed() {
                if (showLoading) {
                    ShareLoadingHelper.dismissLoading();
                }
                callback.onShareFailed();
            }
        });
    }

    /**
     * The content's bitmap, else its image URL's file, downloaded first when remote.
     */
    public void prepareBitmap(ShareContent shareContent, final ImageShareBitmapCallback callback) {
        if (shareContent.getImage() != null) {
            callback.onShareSuccess(shareContent.getImage());
        } else if (TextUtils.isEmpty(shareContent.getImageUrl())) {
            callback.onShareFailed();
        } else if (isLocalImage(shareContent.getImageUrl())) {
            callback.onShareSuccess(BitmapFactory.decodeFile(shareContent.getImageUrl()));
        } else {
            downloadImage(shareContent, new ImageShareCallback() {
                @Override
                public void onShareSuccess(String imagePath) {
                    callback.onShareSuccess(BitmapFactory.decodeFile(imagePath));
                }

                @Override
                public void onShareFailed() {
                    callback.onShareFailed();
                }
            }, false);
        }
    }

    /**
     * Copies the URL to a cache file on the SDK's executor, telling the event callback when the
     * download starts and ends; the callback runs on the main thread.
     */
    static void download(final String url, final String suffix, final ShareContent shareContent, final ImageShareCallback callback) {
        downloadEvent(DownloadStatus.START, url, shareContent);
        ShareConfigManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String path;
                try (InputStream in = new URL(url).openStream()) {
                    File file = File.createTempFile("share_", suffix, cacheDir());
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    path = file.getAbsolutePath();
                } catch (IOException e) {
                    path = null;
                }
                final String filePath = path;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        downloadEvent(filePath != null ? DownloadStatus.SUCCESS : DownloadStatus.FAILED, url, shareContent);
                        if (filePath != null) {
                            callback.onShareSuccess(filePath);
                        } else {
                            callback.onShareFailed();
                        }
                    }
                });
            }
        });
    }

    private static void downloadEvent(DownloadStatus status, String url, ShareContent shareContent) {
        ShareEventCallback callback = ShareEventManager.getInstance().getShareEventCallback();
        if (callback != null) {
            callback.onDownloadEvent(status, url, shareContent);
        }
    }

    private static File cacheDir() {
        return ShareConfigManager.getInstance().getApplication().getCacheDir();
    }
}
