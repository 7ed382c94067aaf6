// Stand-in for the RongIM kit's CSEvaluateDialog: the customer-service rating dialog (no customer service here).
package io.rong.imkit.widget;

import android.app.Dialog;
import android.content.Context;

public class CSEvaluateDialog extends Dialog {
    public interface EvaluateClickListener {
        void onEvaluateSubmit();

        void onEvaluateCanceled();
    }

    private final String targetId;
    private EvaluateClickListener listener;

    public CSEvaluateDialog(Context context, String targetId) {
        super(context);
        this.targetId = targetId;
    }

    public void setClickListener(EvaluateClickListener listener) { this.listener = listener; }
}
