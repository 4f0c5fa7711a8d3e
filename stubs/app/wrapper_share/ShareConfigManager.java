// Share SDK replacement (stubs/), from its callers here.
package app.wrapper_share;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.ug.sdk.share.api.callback.GetImageCallback;
import com.bytedance.ug.sdk.share.api.depend.IShareImageTokenConfig;
import com.bytedance.ug.sdk.share.api.ui.IImageTokenDialog;
import com.bytedance.ug.sdk.share.impl.share.api.IShare;
import com.bytedance.ug.sdk.share.impl.share.api.IShareChannelDepend;
import com.bytedance.ug.sdk.share.impl.ui.panel.GeneralSharePanel;
import com.bytedance.ug.sdk.share.impl.ui.panel.ISharePanel;
import com.bytedance.ug.sdk.share.impl.ui.token.ImageTokenDialog;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The SDK's start and settings: tracks the top activity, loads channels by class name from
 * com.bytedance.ug.sdk.share.keep.impl, loads images and holds what the host sets.
 */
public class ShareConfigManager {
    private static final ShareConfigManager INSTANCE = new ShareConfigManager();
    private static final String KEEP_IMPL = "com.bytedance.ug.sdk.share.keep.impl.";
    private static final Map<ShareChannel, String> CHANNEL_CLASSES = new EnumMap<>(ShareChannel.class);

    static {
        CHANNEL_CLASSES.put(ShareChannel.FACEBOOK, "FacebookShareImpl");
        CHANNEL_CLASSES.put(ShareChannel.INSTAGRAM, "InstagramShareImpl");
        CHANNEL_CLASSES.put(ShareChannel.KAKAO, "KakaoShareImpl");
        CHANNEL_CLASSES.put(ShareChannel.LINE, "LineShareImpl");
        CHANNEL_CLASSES.put(ShareChannel.MESSENGER, "MessengerShareImpl");
        CHANNEL_CLASSES.put(ShareChannel.SNAPCHAT, "SnapChatShareImpl");
        CHANNEL_CLASSES.put(ShareChannel.TWITTER, "TwitterShareImpl");
        CHANNEL_CLASSES.put(ShareChannel.VK, "VkShareImpl");
        CHANNEL_CLASSES.put(ShareChannel.WHATSAPP, "WhatsAppShareImpl");
        CHANNEL_CLASSES.put(ShareChannel.IMAGE_SHARE, "ImageShareImpl");
        CHANNEL_CLASSES.put(ShareChannel.LONG_IMAGE, "LongImageShareImpl");
    }

    private Application application;
    private WeakReference<Activity> topActivity = new WeakReference<>(null);
    private Executor executor = Executors.newCachedThreadPool();
    private boolean saveImageDirectly;
    private String messengerPageId;
    private String twitterConsumerKey;
    private String twitterConsumerSecret;

    public static ShareConfigManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity.get() == activity) {
                    topActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public Application getApplication() {
        return application;
    }

    public Activity getTopActivity() {
        return topActivity.get();
    }

    /**
     * A new instance of the channel's keep.impl class, or null when it has none or cannot load.
     */
    public IShareChannelDepend getChannelDepend(ShareChannel channel) {
        String name = channel == null ? null : CHANNEL_CLASSES.get(channel);
        if (name == null) {
            return null;
        }
        try {
            return (IShareChannelDepend) Class.forName(KEEP_IMPL + name).getConstructor(Context.class).newInstance(application);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public IShareImageTokenConfig getImageTokenConfig() {
        try {
            return (IShareImageTokenConfig) Class.forName(KEEP_IMPL + "ImageTokenConfigImpl").getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * Shares the content through the share object of its channel.
     */
    public boolean share(Activity activity, ShareContent shareContent) {
        IShareChannelDepend depend = getChannelDepend(shareContent.getShareItemType());
        IShare share = depend == null ? null : depend.getChannel(activity);
        return share != null && share.doShare(shareContent);
    }

    /**
     * Downloads, or reads when it is a local path, and decodes the image on the executor; the
     * callback runs on the main thread.
     */
    public void loadImage(final String url, final GetImageCallback callback) {
        execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap;
                try (InputStream in = new ImageShareHelper().isLocalImage(url) ? new FileInputStream(url) : new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    bitmap = null;
                }
                final Bitmap result = bitmap;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFailed();
                        }
                    }
                });
            }
        });
    }

    void execute(Runnable task) {
        executor.execute(task);
    }

    public IImageTokenDialog getImageTokenDialog(Activity activity) {
        return new ImageTokenDialog(activity);
    }

    public ISharePanel getSharePanel(Activity activity, ShareContent shareContent) {
        return activity == null ? null : new GeneralSharePanel(activity);
    }

    public boolean isSaveImageDirectly() {
        return saveImageDirectly;
    }

    public String getMessengerPageId() {
        return messengerPageId;
    }

    public String getTwitterConsumerKey() {
        return twitterConsumerKey;
    }

    public String getTwitterConsumerSecret() {
        return twitterConsumerSecret;
    }

    /**
     * Host setting: where downloads and image loads run.
     */
    public void setExecutor(Executor executor) {
        this.executor = executor;
    }

    /**
     * Host setting: save images to the album at once instead of through the image-token dialog.
     */
    public void setSaveImageDirectly(boolean saveImageDirectly) {
        this.saveImageDirectly = saveImageDirectly;
    }

    public void setMessengerPageId(String messengerPageId) {
        this.messengerPageId = messengerPageId;
    }

    public void setTwitterConsumer(String key, String secret) {
        this.twitterConsumerKey = key;
        this.twitterConsumerSecret = secret;
    }
}
