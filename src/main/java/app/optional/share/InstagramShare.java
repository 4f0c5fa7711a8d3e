package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import g.wrapper_share.BaseChannelShare;
import g.wrapper_share.ShareContentModel;
import g.wrapper_share.ShareResult;
import g.wrapper_share.ShareToastUtils;

public class InstagramShare extends BaseChannelShare {

    public InstagramShare(Context context) {
        super(context);
    }

    /**
     * When the app is not installed, this reports status 10011 and shows a toast before any
     * content type is tried.
     */
    @Override
    public boolean canShare(ShareContentModel shareContent) {
        if (!isInstalled()) {
            ShareResult.sendShareStatus(10011, shareContent);
            ShareToastUtils.showToast(mContext, 202, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_instagram_not_install);
            return false;
        }
        return true;
    }

    @Override
    public String getPackageName() {
        return InstagramChannel.PACKAGE_NAME;
    }

    @Override
    protected boolean shareImageUnsupported(ShareContentModel shareContent) {
        this.mErrorCode = 10030;
        return false;
    }
}
