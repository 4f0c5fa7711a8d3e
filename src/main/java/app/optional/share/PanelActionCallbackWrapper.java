/*
 * Adapts share panel callbacks to an OnTTPanelActionCallback. Clicks, shows and dismissals are
 * forwarded to the wrapped callback when one was given. The wrapper also sets the share model's
 * strategy for the SDK item and sends analytics logs through IMainInternalService. Panel clicks
 * are never intercepted.
 */
package app.optional.share;

import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.entity.TTShareResult;
import com.bytedance.ttgame.module.share.api.panel.OnTTPanelActionCallback;
import com.bytedance.ug.sdk.share.api.callback.IExecuteListener;
import com.bytedance.ug.sdk.share.api.callback.OnPanelActionCallback;
import com.bytedance.ug.sdk.share.api.panel.IPanelItem;

import app.wrapper_share.ShareChannel;
import app.wrapper_share.ShareContent;

import org.json.JSONObject;

/**
 * OnTTPanelActionCallback包一层
 */
public class PanelActionCallbackWrapper implements OnPanelActionCallback {

    /**
     * May be null; each forwarding method checks it, while logging runs either way.
     */
    private OnTTPanelActionCallback panelCallback;
    private TTShareModel shareModel = null;


    public PanelActionCallbackWrapper(OnTTPanelActionCallback callback, TTShareModel shareModel) {
        this.panelCallback = callback;
        this.shareModel = shareModel;
    }

    @Override
    public void onPanelClick(IPanelItem panelItem) {
        if (panelCallback != null) {
            // The raw panel item is wrapped in PanelItemWrapper before it reaches the callback.
            panelCallback.onPanelClick(new PanelItemWrapper(panelItem));
        }
        // Choosing the SDK share item sets the model's strategy to "sdk"; other items leave the
        // strategy as it was.
        if (panelItem.getItemType() == ShareChannel.SDK_SHARE) {
            if (shareModel != null) {
                shareModel.setShareStrategy("sdk");
            }
        }
        try {
            JSONObject jo = new JSONObject();
            // Any exception here, including one from sendLog, only skips the click log.
            jo.put("channel", ShareChannel.getChannelName(panelItem.getItemType()));
            jo.put("from", "panel");
            IMainInternalService service = ModuleManager.INSTANCE.getService(IMainInternalService.class);
            service.sendLog("click_share", jo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean interceptPanelClick(IPanelItem panelItem, ShareContent shareContent, IExecuteListener resultListener) {
        // Returning false lets the panel go on with its own handling of every click.
        return false;
    }

    @Override
    public void onPanelShow() {
        if (panelCallback != null) {
            panelCallback.onPanelShow();
        }
    }

    @Override
    public void onPanelDismiss(boolean hasClickItem) {
        if (panelCallback != null) {
            panelCallback.onPanelDismiss(hasClickItem);
            // A dismissal with no item clicked is also reported as a cancellation, carrying result
            // code 10001 and no item type.
            if (!hasClickItem) {
                TTShareResult shareResult = new TTShareResult(10001, null);
                panelCallback.onPanelDismissByShareCanel(shareResult);
            }
        }
        // The cancel log is sent on every dismissal, clicked or not, even when no callback was
        // given.
        IMainInternalService service = ModuleManager.INSTANCE.getService(IMainInternalService.class);
        service.sendLog("cancel_share_panel", new JSONObject());
    }
}
