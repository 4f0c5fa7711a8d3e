/*
 * Shares to WhatsApp using only the base class share logic; it overrides just the package name and
 * the pre-share check. canShare refuses when the app is missing, sending result 10011 and showing
 * the WhatsApp not-installed toast. Otherwise the share proceeds in BaseShare unchanged.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.wrapper_share.BaseShare;
import app.wrapper_share.ShareContent;
import app.wrapper_share.ShareResult;
import app.wrapper_share.ShareToastUtils;

public class WhatsappShare extends BaseShare {
    public WhatsappShare(Context context) {
        super(context);
    }

    @Override
    public String getPackageName() {
        return WhatsappChannelDepend.PACKAGE_NAME;
    }

    @Override
    public boolean canShare(ShareContent shareContent) {
        if (!isInstalled()) {
            ShareResult.sendResult(10011, shareContent);
            ShareToastUtils.showToast(context, 209, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_whatsapp_not_install);
            return false;
        }
        return true;
    }
}
