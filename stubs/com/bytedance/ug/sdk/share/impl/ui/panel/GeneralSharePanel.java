// Stand-in (stubs/) for the share SDK's panel: a plain dialog with one button per item.
package com.bytedance.ug.sdk.share.impl.ui.panel;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bytedance.ug.sdk.share.api.callback.IExecuteListener;
import com.bytedance.ug.sdk.share.api.callback.OnPanelActionCallback;
import com.bytedance.ug.sdk.share.api.panel.IPanelItem;

import java.util.List;

import app.wrapper_share.ShareContent;

public class GeneralSharePanel extends Dialog implements ISharePanel {
    private final Activity activity;
    private ShareContent shareContent;
    private List<IPanelItem> panelItems;
    private OnPanelActionCallback panelCallback;
    private boolean hasClickItem;

    public GeneralSharePanel(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void initSharePanel(ShareContent shareContent, List<IPanelItem> panelItems, OnPanelActionCallback callback) {
        this.shareContent = shareContent;
        this.panelItems = panelItems;
        this.panelCallback = callback;
        if (callback == null) {
            return;
        }
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                panelCallback.onPanelShow();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                panelCallback.onPanelDismiss(hasClickItem);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        if (panelItems != null) {
            for (final IPanelItem item : panelItems) {
                Button button = new Button(getContext());
                button.setText(item.getTextStr());
                button.setCompoundDrawablesWithIntrinsicBounds(item.getIconId(), 0, 0, 0);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClick(item, view);
                    }
                });
                layout.addView(button);
            }
        }
        setContentView(layout);
    }

    private void onItemClick(final IPanelItem item, final View view) {
        hasClickItem = true;
        if (panelCallback != null) {
            panelCallback.onPanelClick(item);
        }
        dismiss();
        IExecuteListener listener = new IExecuteListener() {
            @Override
            public void continueExecute() {
                item.onItemClick(activity, view, shareContent);
            }
        };
        if (panelCallback == null || !panelCallback.interceptPanelClick(item, shareContent, listener)) {
            listener.continueExecute();
        }
    }
}
