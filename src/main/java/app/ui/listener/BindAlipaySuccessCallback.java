/*
 * Handles the server's reply to a bind request. It always re-enables the bind button. An
 * OK/Success reply shows a success toast, sends "updatePayway" to LogicPush listeners and closes
 * the screen; any other reply shows the server message as an error.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.BindAlipayActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.uilogic.LogicPush;
import com.tlink.prinerix.R;

public class BindAlipaySuccessCallback implements IResponse<Void>
{
    public final BindAlipayActivity activity;

    public BindAlipaySuccessCallback(BindAlipayActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onResponse(String code, String message, Void data)
    {
        // This runs before the result check, so the user can press the button again after a
        // failure.
        BindAlipayActivity.getBindButton(activity).setEnabled(true);
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success"))
        {
            XToast.showSuccess(activity.getString(R.string.str_bind_succeed));
            LogicPush.getInstance().notifyListeners("updatePayway");
            activity.finish();
        }
        else
            XToast.showError(message);
    }
}
