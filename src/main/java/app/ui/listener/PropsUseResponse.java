/*
 * Handles the reply to using a prop. Success is judged by code "OK" alone, and the server's
 * message is toasted in both branches. On success it reloads the props list and refetches the
 * account with a null callback.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.view.XToast;

public class PropsUseResponse implements IResponse<Void> {

    public final PropUseClickListener propsUseVerifier;

    public PropsUseResponse(PropUseClickListener propsUseVerifier) {
        this.propsUseVerifier = propsUseVerifier;
    }

    @Override
    public void onResponse(String code, String error, Void s) {
        if (!TextUtils.equals(code, "OK")) {
            XToast.showError(error);
        } else {
            XToast.showSuccess(error);
            propsUseVerifier.propsActivity.loadProps();
            BTAccount.getInstance().fetchAccount(null);
        }
    }
}
