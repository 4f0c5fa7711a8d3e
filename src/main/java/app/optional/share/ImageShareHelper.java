/*
 * Starts a combined image-and-text share. It takes the current top activity from
 * ShareConfigManager and gets a bitmap, either by loading the content's image URL or by using an
 * image already set on the content. It then passes the activity, content and an image token dialog
 * to ImageTokenDialogShower. A URL takes precedence over an existing bitmap, and a loading
 * indicator is shown while it loads.
 */
package app.optional.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.ug.sdk.share.api.callback.GetImageCallback;
import com.bytedance.ug.sdk.share.api.ui.IImageTokenDialog;

import app.wrapper_share.ShareChannel;
import app.wrapper_share.ShareConfigManager;
import app.wrapper_share.ShareContent;
import app.wrapper_share.ShareLoadingHelper;

import java.lang.ref.WeakReference;

/**
 * 图文混合分享工具类
 */
public class ImageShareHelper {
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile ImageShareHelper instance = null;
    
    private ImageShareHelper() {
    }
    
    /**
     * The first check skips the lock once the instance exists; the second, inside the lock, stops
     * two threads that both saw null from each creating one.
     */
    public static ImageShareHelper getInstance() {
        if (instance == null) {
            synchronized (ImageShareHelper.class) {
                if (instance == null) {
                    instance = new ImageShareHelper();
                }
            }
        }
        return instance;
    }
    
    /**
     * 图文混合分享入口
     * @param activity Activity
     * @param itemType 分享渠道
     * @param shareContent ShareContent
     * @return true if handled
     */
    public boolean shareImageContent(Context activity, ShareChannel itemType, ShareContent shareContent) {
        // Null content or channel returns false at once; the activity used later comes from
        // ShareConfigManager's top activity.
        if (shareContent == null || itemType == null) {
            return false;
        }
        return handleImageShare(shareContent);
    }
    
    /**
     * Returns true as soon as a URL load starts, before any dialog appears; returns false with no
     * top activity, or when the content has neither URL nor bitmap.
     */
    private boolean handleImageShare(ShareContent shareContent) {
        Activity activity = ShareConfigManager.getInstance().getTopActivity();
        if (activity == null) {
            return false;
        }
        
        if (!TextUtils.isEmpty(shareContent.getImageUrl())) {
            String url = shareContent.getImageUrl();
            ShareLoadingHelper.showLoading(shareContent);
            // Only a weak reference is held across the asynchronous load, so a slow download does
            // not keep the activity alive; if it is collected first, nothing is shown.
            final WeakReference<Activity> activityRef = new WeakReference<>(activity);
            ShareConfigManager.getInstance().loadImage(url, new GetImageCallback() {
                @Override
                public void onSuccess(final Bitmap bitmap) {
                    ShareLoadingHelper.dismissLoading();
                    // Posting to the main looper puts the bitmap assignment and dialog display on
                    // the UI thread, whichever thread delivers the callback.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // A null or recycled bitmap ends the flow quietly, after the indicator
                            // was already dismissed.
                            if (bitmap != null && !bitmap.isRecycled()) {
                                Activity activity = activityRef.get();
                                if (activity == null) {
                                    return;
                                }
                                if (shareContent != null) {
                                    // Storing the bitmap on the content lets
                                    // showImageTokenDialog's image check pass.
                                    shareContent.setImage(bitmap);
                                    showImageTokenDialog(activity, shareContent);
                                }
                            }
                        }
                    });
                }
                
                @Override
                public void onFailed() {
                    // On failure only the indicator is dismissed; the caller already got true.
                    ShareLoadingHelper.dismissLoading();
                }
            });
            return true;
        } else if (shareContent.getImage() != null) {
            return showImageTokenDialog(activity, shareContent);
        }
        return false;
    }
    
    /**
     * 显示图文token分享面板
     * @param shareContent ShareContent
     * @return true if dialog shows success
     */
    private boolean showImageTokenDialog(Activity activity, ShareContent shareContent) {
        if (activity == null || shareContent == null
                || shareContent.getImage() == null) {
            return false;
        }

        // A dialog set on the content wins; otherwise one is requested from ShareConfigManager for
        // this activity, and false is returned if neither exists.
        IImageTokenDialog imageTokenDialog = shareContent.getImageTokenDialog();
        if (imageTokenDialog == null) {
            imageTokenDialog = ShareConfigManager.getInstance().getImageTokenDialog(activity);
            if (imageTokenDialog == null) {
                return false;
            }
        }

        new ImageTokenDialogShower(activity, shareContent, imageTokenDialog).show();
        return true;
    }
}
