/*
 * Receives a fetched dynamic for a tapped message and opens its detail screen with the
 * show_comment extra set to false; a failed reply shows the server message.
 */
package app.ui.listener2;

import android.content.Intent;
import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.ui.activity.DynamicDetailActivity;
import com.dortavio.prinerix.ui.adapter.MessageAdapter;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;

public class DynamicResponseCallback implements IResponse<Dynamic> {
    public final MessageExtraClickListener listener;

    public DynamicResponseCallback(MessageExtraClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(String state, String message, Dynamic response) {
        // The adapter, and through it the context, come from the listener that issued the request.
        // The loading dialog closes before either outcome is handled.
        XLoadingDialog.with(MessageAdapter.getContext(listener.adapter)).dismiss();

        if (TextUtils.equals(state, "OK") && TextUtils.equals(message, "Success")) {
            // A successful reply with no dynamic opens nothing and shows no message.
            if (response != null) {
                Intent intent = new Intent(MessageAdapter.getContext(listener.adapter), DynamicDetailActivity.class);
                intent.putExtra("show_comment", false);
                intent.putExtra("dynamic", response);
                MessageAdapter.getContext(listener.adapter).startActivity(intent);
            }
        } else {
            XToast.showError(message);
        }
    }
}
