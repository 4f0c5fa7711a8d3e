// Share SDK replacement (stubs/), from its callers here.
package app.wrapper_share;

import android.app.Activity;
import android.view.View;

import com.bytedance.ug.sdk.share.api.panel.IPanelItem;
import com.bytedance.ug.sdk.share.impl.share.api.IShareChannelDepend;

/**
 * The SDK's panel item for one channel: its click shares the content through that channel.
 */
public class ShareConfig implements IPanelItem {
    private final ShareChannel channel;
    private final IShareChannelDepend depend;

    public ShareConfig(ShareChannel channel) {
        this.channel = channel;
        this.depend = ShareConfigManager.getInstance().getChannelDepend(channel);
    }

    @Override
    public ShareChannel getItemType() {
        return channel;
    }

    @Override
    public String getTextStr() {
        return depend != null ? depend.getChannelName() : ShareChannel.getChannelName(channel);
    }

    @Override
    public int getIconId() {
        return depend != null ? depend.getChannelIcon() : 0;
    }

    @Override
    public void onItemClick(Activity activity, View view, ShareContent shareContent) {
        shareContent.setShareItemType(channel);
        ShareConfigManager.getInstance().share(activity, shareContent);
    }
}
