// Stand-in for the RongIM kit's PromptPopupDialog: a title/message prompt with OK and cancel.
package io.rong.imkit.utilities;

import android.app.AlertDialog;
import android.content.Context;

public class PromptPopupDialog {
    public interface OnPromptButtonClickedListener {
        void onPositiveButtonClicked();
    }

    private final AlertDialog.Builder builder;
    private OnPromptButtonClickedListener listener;

    private PromptPopupDialog(Context context, String title, String message, String positive) {
        builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(positive == null ? context.getString(android.R.string.ok) : positive, (d, w) -> {
                    if (listener != null) listener.onPositiveButtonClicked();
                })
                .setNegativeButton(android.R.string.cancel, null);
    }

    public static PromptPopupDialog newInstance(Context context, String title, String message) {
        return new PromptPopupDialog(context, title, message, null);
    }

    public PromptPopupDialog setPromptButtonClickedListener(OnPromptButtonClickedListener listener) {
        this.listener = listener;
        return this;
    }

    public AlertDialog show() {
        return builder.show();
    }
}
