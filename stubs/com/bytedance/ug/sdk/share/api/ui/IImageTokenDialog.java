// Share SDK replacement (stubs/), from its callers here.
package com.bytedance.ug.sdk.share.api.ui;

import app.wrapper_share.ShareContent;

/**
 * The dialog that shows an image before it is saved with its share token.
 */
public interface IImageTokenDialog {
    void initTokenDialog(ShareContent shareContent, ITokenDialogCallback callback);

    void show();

    interface ITokenDialogCallback {
        void onConfirm();

        void onCancel();
    }
}
