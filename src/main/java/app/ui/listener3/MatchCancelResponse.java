/*
 * Response handler for a MatchFragment request: success fetches the market data again, and
 * anything else shows the server message as an error toast.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.fragment.MatchFragment;
import com.dortavio.prinerix.ui.view.XToast;

/**
 * Debug reset of the match state: on success the count left is fetched again.
 */
public class MatchCancelResponse implements IResponse<Void> {
    public final MatchFragment fragment;

    public MatchCancelResponse(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String code, String msg, Void data) {
        if (fragment.isDestroyed()) return;
        // Both the code and the message must match, so an OK code with any other message counts as
        // a failure.
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            fragment.fetchMarketData();
        } else {
            XToast.showError(msg);
        }
    }
}
