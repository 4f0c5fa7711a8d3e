/*
 * Opens a share panel for image content instead of sharing to one app. doShare needs a top
 * activity and an image. An in-memory bitmap opens the panel at once; with only a download URL, it
 * shows a loading indicator, loads the bitmap through ShareConfigManager and opens the panel on
 * the main thread. openSharePanel reads a SharePanelConfig from the content's extra data, fills
 * gaps from the content itself, picks the panel and shows it through SharePanelDelegate. Every
 * exit of openSharePanel reports the panel-show outcome and its elapsed time.
 */
package app.optional.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.ug.sdk.share.api.callback.GetImageCallback;
import com.bytedance.ug.sdk.share.impl.ui.panel.ISharePanel;

import app.wrapper_share.BaseShare;
import app.wrapper_share.ShareConfigManager;
import app.wrapper_share.ShareContent;
import app.wrapper_share.ShareExtra;
import app.wrapper_share.ShareChannel;
import app.wrapper_share.ShareLoadingHelper;
import app.wrapper_share.SharePanelConfig;
import app.wrapper_share.SharePanelEventReporter;

import java.lang.ref.WeakReference;

public class SharePanelShare extends BaseShare {

    public SharePanelShare(Context context) {
        super(context);
    }

    @Override
    public boolean doShare(final ShareContent shareContent) {
        // The content is stored before the null check, so even a null content replaces
        // mShareContent.
        mShareContent = shareContent;
        if (shareContent == null) {
            return false;
        }
        final Activity activity = ShareConfigManager.getInstance().getTopActivity();
        if (activity == null) {
            return false;
        }
        // Returns true when the panel opened at once or a download started. Returns false for null
        // content, no top activity, or content with neither an image nor a download URL.
        if (shareContent.getImage() != null) {
            openSharePanel(activity, shareContent);
            return true;
        } else {
            if (!TextUtils.isEmpty(shareContent.getDownloadImageUrl())) {
                ShareLoadingHelper.showLoading(shareContent);
                // Only a weak reference to the activity is kept across the load. If the activity
                // is gone when the bitmap arrives, the panel is skipped.
                final WeakReference<Activity> activityRef = new WeakReference<>(activity);
                ShareConfigManager.getInstance().loadImage(shareContent.getDownloadImageUrl(), new GetImageCallback() {
                    @Override
                    public void onSuccess(final Bitmap bmp) {
                        // The loading indicator is dismissed on both outcomes. A failed load ends
                        // silently, with no panel and no show report.
                        ShareLoadingHelper.dismissLoading();
                        // Panel work is posted to the main looper, so it runs on the UI thread
                        // whichever thread delivers the bitmap.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // A null or recycled bitmap, or a collected activity, drops the
                                // share without any panel-show report.
                                if (bmp == null || bmp.isRecycled()) {
                                    return;
                                }
                                Activity activity = activityRef.get();
                                if (activity == null) {
                                    return;
                                }
                                if (shareContent != null) {
                                    shareContent.setImage(bmp);
                                    openSharePanel(activity, shareContent);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed() {
                        ShareLoadingHelper.dismissLoading();
                    }
                });
                return true;
            }
            return false;
        }
    }

    // 上报面板展示结果：0 成功，1 失败
    private void openSharePanel(Activity activity, ShareContent shareContent) {
        // begin marks the method's start, so each report carries the milliseconds spent here.
        long begin = System.currentTimeMillis();
        ShareExtra shareExtra = shareContent.getShareExtra();
        // Only a SharePanelExtra in the content's extra data supplies a config. Any other extra,
        // or none, falls through to the failure report at the end.
        if (shareExtra != null && shareExtra.getExtraData() != null && shareExtra.getExtraData() instanceof SharePanelExtra) {
            SharePanelConfig panelConfig = ((SharePanelExtra) shareExtra.getExtraData()).getPanelConfig();
            if (panelConfig == null) {
                SharePanelEventReporter.reportPanelShow(1, System.currentTimeMillis() - begin);
                return;
            }
            // The content is retyped as LONG_IMAGE before it goes into the builder.
            shareContent.setShareItemType(ShareChannel.LONG_IMAGE);
            SharePanelConfig.Builder builder = new SharePanelConfig.Builder(activity);
            builder.setShareContent(shareContent);
            // The panel id is copied only when set. Resource id and from fall back to the
            // content's own values when the config leaves them empty; for example, an empty config
            // from with a content from of x builds with x.
            if (!TextUtils.isEmpty(panelConfig.getPanelId())) {
                builder.setPanelId(panelConfig.getPanelId());
            }
            if (!TextUtils.isEmpty(panelConfig.getResourceId())) {
                builder.setResourceId(panelConfig.getResourceId());
            } else {
                builder.setResourceId(shareContent.getResourceId());
            }
            if (!TextUtils.isEmpty(panelConfig.getFrom())) {
                builder.setFrom(panelConfig.getFrom());
            } else {
                builder.setFrom(shareContent.getFrom());
            }
            // Items, callbacks and a custom panel are copied only when non-null, so the builder's
            // defaults stay otherwise.
            if (panelConfig.getPanelItems() != null) {
                builder.setPanelItems(panelConfig.getPanelItems());
            }
            if (panelConfig.getPanelCallback() != null) {
                builder.setPanelCallback(panelConfig.getPanelCallback());
            }
            if (panelConfig.getEventCallback() != null) {
                builder.setEventCallback(panelConfig.getEventCallback());
            }
            if (panelConfig.getSharePanel() != null) {
                builder.setSharePanel(panelConfig.getSharePanel());
            }
            // From here on, panelConfig is the rebuilt config, not the one read from the extra.
            panelConfig = builder.build();
            ISharePanel sharePanel = panelConfig.getSharePanel();
            // A config-supplied panel is used as is, and the content's panel id is set to
            // undefined.
            if (sharePanel != null) {
                panelConfig.getShareContent().setPanelId("undefined");
            } else {
                // Without a supplied panel, ShareConfigManager provides one for the activity and
                // content; a null result ends with a failure report.
                sharePanel = ShareConfigManager.getInstance().getSharePanel(panelConfig.getActivity(), panelConfig.getShareContent());
                if (sharePanel == null) {
                    SharePanelEventReporter.reportPanelShow(1, System.currentTimeMillis() - begin);
                    return;
                }
            }
            final SharePanelDelegate sharePanelDelegate = new SharePanelDelegate(panelConfig, sharePanel);
            // The return value of show decides the reported code: true gives 0 and false gives 1.
            boolean isShowSuccess = sharePanelDelegate.show();
            SharePanelEventReporter.reportPanelShow(isShowSuccess ? 0 : 1, System.currentTimeMillis() - begin);
            return;
        }
        SharePanelEventReporter.reportPanelShow(1, System.currentTimeMillis() - begin);
    }
}
