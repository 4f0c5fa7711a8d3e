/*
 * Instagram share action built on BaseShare. It refuses to share while the Instagram app is
 * missing and rejects text-with-image content with 10030. Other content types are left to the
 * inherited behaviour.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.wrapper_share.BaseShare;
import app.wrapper_share.ShareContent;
import app.wrapper_share.ShareResult;
import app.wrapper_share.ShareToastUtils;

public class InstagramShare extends BaseShare {

    public InstagramShare(Context context) {
        super(context);
    }

    @Override
    public boolean canShare(ShareContent shareContent) {
        // The install check lives in canShare. It sends 10011 through ShareResult.sendResult
        // itself and shows a toast rather than setting errorCode.
        if (!isInstalled()) {
            ShareResult.sendResult(10011, shareContent);
            ShareToastUtils.showToast(context, 202, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_instagram_not_install);
            return false;
        }
        return true;
    }

    @Override
    public String getPackageName() {
        return InstagramChannel.PACKAGE_NAME;
    }

    @Override
    protected boolean shareTextAndImage(ShareContent shareContent) {
        this.errorCode = 10030;
        return false;
    }
}
