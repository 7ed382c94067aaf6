/*
 * Checks the reply to the usage-time report; anything other than tag "OK" with message "Success"
 * shows the message as an error and hangs up the call.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.view.XToast;

public class HangupResponse  implements IResponse<Void> {
    public final CallStatusRunnable holder;
    public HangupResponse(CallStatusRunnable holder) {
        this.holder = holder;
    }
    @Override
    public void onResponse(String tag, String msg, Void result) {
        if(TextUtils.equals(tag, "OK") && TextUtils.equals(msg, "Success")) {
            return;
        }
        XToast.showError(msg);
        // Reaches the call activity through CallStatusRunnable and then CallTimerTask.
        holder.holder.activity.onHangupBtnClick(null);
    }
}
