/*
 * Translates share events into TTShareEventCallback calls. Permission and download events convert
 * the ShareContent with ShareModelConverter and their enums with EventTypeConverter. Share results
 * are copied into a TTShareResult, with the channel mapped by ShareItemTypeMapper. The from string
 * is used only to tag the share_result log. Token dialog events are ignored, and launch notices
 * are forwarded except for the image-share item type.
 */
package app.optional.share;

import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.share.ShareService;
import com.bytedance.ttgame.module.share.api.callback.TTShareEventCallback;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.entity.TTShareResult;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;
import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback;

import app.wrapper_share.DownloadStatus;
import app.wrapper_share.PermissionType;
import app.wrapper_share.ShareChannel;
import app.wrapper_share.ShareContent;
import app.wrapper_share.ShareResult;
import app.wrapper_share.TokenDialogEventType;
import app.wrapper_share.TokenDialogType;
import app.wrapper_share.TokenType;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * ShareEventCallback包一层
 */
public class ShareEventCallbackWrapper implements ShareEventCallback {

    /**
     * May be null; every forwarding method checks it before converting anything.
     */
    private TTShareEventCallback eventCallback;
    /**
     * Stored as given and written unchanged into the share_result log.
     */
    private String from;

    public ShareEventCallbackWrapper(TTShareEventCallback callback, String from) {
        eventCallback = callback;
        this.from = from;
    }

    @Override
    public void onPermissionEvent(PermissionType permissionType,
                                  ShareContent shareContent,
                                  String permissionContent) {
        if (eventCallback != null) {
            TTShareModel shareModel = ShareModelConverter.convert(shareContent);
            eventCallback.onPermissionGrantedEvent(EventTypeConverter.convertPermissionType(permissionType),
                    shareModel,
                    permissionContent);
        }
    }

    @Override
    public void onTokenDialogEvent(TokenDialogType dialogType,
                                   TokenDialogEventType eventType,
                                   TokenType tokenType,
                                   ShareContent shareContent) {

    }

    @Override
    public void onDownloadEvent(DownloadStatus status,
                                String context,
                                ShareContent shareContent) {
        if (eventCallback != null) {
            TTShareModel shareModel = ShareModelConverter.convert(shareContent);
            eventCallback.onDownloadEvent(EventTypeConverter.convertDownloadStatus(status), context, shareModel);
        }
    }

    @Override
    public void onShareResultEvent(ShareResult result) {
        if (eventCallback != null && result != null) {
            // Code, detail code, message and extra bundle are copied field by field, while the
            // channel is translated through ShareItemTypeMapper.
            TTShareResult shareResult = new TTShareResult(result.errorCode, ShareItemTypeMapper.toShareItemType(result.channel));
            shareResult.detailErrorCode = result.detailErrorCode;
            shareResult.errorMsg = result.errorMsg;
            shareResult.extraBundle = result.extra;

            eventCallback.onShareResultEvent(shareResult);
            // The module logger records the result only when it was forwarded to a callback.
            ShareService.moduleLogger.i("onShareResultEvent", String.valueOf(shareResult));
        }
        // Runs even without a callback, so every result is logged. Any exception while building or
        // sending the log is caught and written to Timber.
        try {
            JSONObject jo = new JSONObject();
            // Status is 1 only for error code 10000 and 0 for any other code; for example, code
            // 10001 logs status 0 with error_code 10001.
            jo.put("status", result.errorCode == 10000 ? 1 : 0);
            jo.put("error_code", result.errorCode);
            // The channel string comes from mapping the share channel to an item type and then
            // asking TTShareItemType for that type's channel.
            jo.put("channel",
                    TTShareItemType.getChannel(
                            ShareItemTypeMapper.toShareItemType(result.channel)));
            jo.put("from", from);
            IMainInternalService service = ModuleManager.INSTANCE.getService(IMainInternalService.class);
            service.sendLog("share_result", jo);
        } catch (Exception e) {
            Timber.e("onShareResultEvent", e.getLocalizedMessage());
        }
    }

    /**
     * Looks up the item type by the channel's name, not by the channel itself, before forwarding.
     */
    public void onWillLaunchThirdAppEvent(ShareChannel shareChannel) {
        if (eventCallback != null) {
            TTShareItemType itemType =
                    TTShareItemType.getShareItemType(ShareChannel.getChannelName(shareChannel));
            // The image-share item type is filtered out, so the callback hears of a third-party
            // launch only for other item types.
            if (itemType != TTShareItemType.IMAGE_SHARE) {
                eventCallback.onWillLaunchThirdAppEvent(itemType);
            }
        }
    }
}
