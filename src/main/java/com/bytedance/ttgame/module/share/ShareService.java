/*
 * Sends a game's share request into the share SDK, either through one channel or as a panel of
 * channels. share converts the TTShareModel to a ShareContent and passes it to ShareConfigManager,
 * and showPanel builds a panel config and shows it through SharePanelDelegate. Both paths use
 * buildPanelConfig, which keeps the PANEL_CHANNELS entries that have a loaded, unfiltered channel
 * depend. share stores its event callback in the ShareEventManager singleton, while showPanel
 * passes its callback inside the panel config. init hands the Application to the same
 * ShareConfigManager singleton that the other methods read.
 */
package com.bytedance.ttgame.module.share;

import android.app.Activity;
import android.app.Application;

import com.bytedance.ttgame.framework.module.spi.ModuleLogger;
import com.bytedance.ttgame.module.share.api.callback.TTShareEventCallback;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.panel.OnTTPanelActionCallback;
import com.bytedance.ug.sdk.share.api.callback.OnPanelActionCallback;
import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback;
import com.bytedance.ug.sdk.share.api.panel.IPanelItem;
import com.bytedance.ug.sdk.share.impl.share.api.IShareChannelDepend;
import com.bytedance.ug.sdk.share.impl.ui.panel.ISharePanel;

import java.util.ArrayList;
import java.util.List;

import app.optional.share.DimmedSharePanel;
import app.optional.share.ImagePanelItem;
import app.optional.share.PanelActionCallbackWrapper;
import app.optional.share.ShareEventCallbackWrapper;
import app.optional.share.ShareModelConverter;
import app.optional.share.SharePanelDelegate;
import app.optional.share.SharePanelExtra;
import app.wrapper_share.ShareChannel;
import app.wrapper_share.ShareConfig;
import app.wrapper_share.ShareConfigManager;
import app.wrapper_share.ShareContent;
import app.wrapper_share.ShareContentType;
import app.wrapper_share.ShareEventManager;
import app.wrapper_share.ShareExtra;
import app.wrapper_share.SharePanelConfig;

/**
 * The share module's start: the game shares a model through one channel, or shows a panel of the
 * channels whose apps are installed.
 */
public class ShareService {
    /**
     * Public and static, created with the module name "share", so other classes can log under that
     * name.
     */
    public static final ModuleLogger moduleLogger = new ModuleLogger("share");

    /**
     * The channels that a panel lists, in order, when they are not filtered out.
     */
    private static final ShareChannel[] PANEL_CHANNELS = {
            ShareChannel.FACEBOOK, ShareChannel.MESSENGER, ShareChannel.INSTAGRAM, ShareChannel.TWITTER,
            ShareChannel.SNAPCHAT, ShareChannel.WHATSAPP, ShareChannel.LINE, ShareChannel.KAKAO, ShareChannel.VK,
            ShareChannel.IMAGE_SHARE};

    /**
     * Passes the Application to the ShareConfigManager singleton, the same instance that share,
     * showPanel and buildPanelConfig later read.
     */
    public void init(Application application) {
        ShareConfigManager.getInstance().init(application);
    }

    /**
     * Shares through the model's channel; the long-image channel gets the panel to open in the
     * content's ShareExtra.
     */
    public boolean share(Activity activity, TTShareModel shareModel, TTShareEventCallback callback) {
        // The "share" tag is what BaseShareChannelsTest expects as the "from" field of the
        // share_result log; showPanel tags its events "panel" instead.
        ShareEventCallbackWrapper eventCallback = new ShareEventCallbackWrapper(callback, "share");
        // Stored on the singleton rather than passed along, so the next call to share replaces
        // this callback.
        ShareEventManager.getInstance().setShareEventCallback(eventCallback);
        ShareContent shareContent = ShareModelConverter.convert(shareModel);
        // Only the long-image channel needs a panel config; every other channel goes straight to
        // ShareConfigManager.share.
        if (shareContent.getShareItemType() == ShareChannel.LONG_IMAGE) {
            // No panel object is passed, so for image content each ImagePanelItem is built with a
            // null panel, and the panel callback wraps no game callback, only the model.
            SharePanelConfig config = buildPanelConfig(activity, shareContent, null,
                    new PanelActionCallbackWrapper(null, shareModel), eventCallback);
            // The config travels to the SDK inside the content, wrapped in a SharePanelExtra and
            // then a ShareExtra.
            shareContent.setShareExtra(new ShareExtra(new SharePanelExtra(config)));
        }
        // The tests show this returning false when the channel's app is missing or the content
        // lacks a required part, such as a LINK without a URL.
        return ShareConfigManager.getInstance().share(activity, shareContent);
    }

    /**
     * @param dimAmount the panel window's dim amount, or null to leave it as it is
     * @return whether the panel showed
     */
    public boolean showPanel(Activity activity, TTShareModel shareModel, String dimAmount,
                             OnTTPanelActionCallback panelCallback, TTShareEventCallback callback) {
        // The dim amount goes to the DimmedSharePanel, and the game's panel callback is wrapped
        // together with the model.
        SharePanelConfig config = buildPanelConfig(activity, ShareModelConverter.convert(shareModel),
                new DimmedSharePanel(activity, dimAmount), new PanelActionCallbackWrapper(panelCallback, shareModel),
                new ShareEventCallbackWrapper(callback, "panel"));
        // The delegate is given the config and the panel read back from it, and the result of show
        // becomes this method's result.
        return new SharePanelDelegate(config, config.getSharePanel()).show();
    }

    /**
     * Both callers rely on this to decide which channels appear and in what order.
     */
    private static SharePanelConfig buildPanelConfig(Activity activity, ShareContent shareContent, ISharePanel sharePanel,
                                                     OnPanelActionCallback panelCallback, ShareEventCallback eventCallback) {
        // Items keep PANEL_CHANNELS order, and the list is empty when every channel is skipped.
        List<IPanelItem> items = new ArrayList<>();
        for (ShareChannel channel : PANEL_CHANNELS) {
            IShareChannelDepend depend = ShareConfigManager.getInstance().getChannelDepend(channel);
            // A channel is skipped when it has no depend or its depend asks to be filtered;
            // ChannelRegistrationTest shows that channels with a package name are filtered until
            // that package is installed.
            if (depend == null || depend.needFiltered()) {
                continue;
            }
            ShareConfig item = new ShareConfig(channel);
            // Image content gets ImagePanelItem wrappers that hold the panel; any other content
            // type uses the plain ShareConfig item.
            items.add(shareContent.getShareContentType() == ShareContentType.IMAGE ? new ImagePanelItem(item, sharePanel) : item);
        }
        return new SharePanelConfig.Builder(activity)
                .setShareContent(shareContent)
                .setSharePanel(sharePanel)
                .setPanelItems(items)
                .setPanelCallback(panelCallback)
                .setEventCallback(eventCallback)
                .build();
    }
}
