// Stand-in (stubs/) for the share SDK's image-token dialog: the image, a save button and a cancel button.
package com.bytedance.ug.sdk.share.impl.ui.token;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.ug.sdk.share.api.ui.IImageTokenDialog;

import app.wrapper_share.ShareContent;

public class ImageTokenDialog extends Dialog implements IImageTokenDialog {
    private ShareContent shareContent;
    private ITokenDialogCallback callback;

    public ImageTokenDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void initTokenDialog(ShareContent shareContent, final ITokenDialogCallback callback) {
        this.shareContent = shareContent;
        this.callback = callback;
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callback.onCancel();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(getContext());
        image.setImageBitmap(shareContent.getImage());
        layout.addView(image);
        Button save = new Button(getContext());
        save.setText("Save");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                callback.onConfirm();
            }
        });
        layout.addView(save);
        Button cancel = new Button(getContext());
        cancel.setText("Cancel");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
        layout.addView(cancel);
        setContentView(layout);
    }
}
