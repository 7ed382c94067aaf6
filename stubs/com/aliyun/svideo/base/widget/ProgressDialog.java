// Stand-in for the Aliyun short-video ProgressDialog: a dialog with a message and a progress value.
package com.aliyun.svideo.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class ProgressDialog extends Dialog {

    private final TextView messageView;
    private CharSequence message;
    private int progress;

    public ProgressDialog(Context context) {
        super(context);
        messageView = new TextView(context);
        setContentView(messageView);
    }

    public static ProgressDialog show(Context context, CharSequence title, CharSequence message) {
        ProgressDialog dialog = new ProgressDialog(context);
        if (title != null) {
            dialog.setTitle(title);
        }
        dialog.message = message;
        dialog.messageView.setText(message);
        dialog.show();
        return dialog;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        messageView.setText(message == null ? progress + "%" : message + " " + progress + "%");
    }
}
