/*
 * Handles the reply after the questions screen sends its answers. On success it shows a success
 * toast, tells the discover logic which user was added at which position, and finishes the
 * activity. It then asks the discover logic to show a fixed prompt text. On any other reply it
 * shows the second response field as an error toast.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.SCUserQuestionsActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.uilogic.LogicDiscover;
import com.tlink.prinerix.R;

public class SurveySendResponse implements IResponse<String> {
    public final SCUserQuestionsActivity activity;

    public SurveySendResponse(SCUserQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String status, String code, String data) {
        if (TextUtils.equals(status, "OK") && TextUtils.equals(code, "Success")) {
            XToast.showSuccess(activity.getString(R.string.sc_send_success));
            // The position and user info are read from the activity before it is finished on the
            // next line.
            LogicDiscover.getInstance().notifyUserAdded(SCUserQuestionsActivity.getPosition(activity), SCUserQuestionsActivity.getUserInfo(activity));
            activity.finish();
            LogicDiscover.getInstance().showQuestionPrompt("\u4f60\u8fd8\u6ca1\u6709\u8bbe\u7f6e\u95ee\u9898\uff0c\u8bf7\u8bbe\u7f6e\u4f60\u5173\u5fc3\u7684\u95ee\u9898\uff0c\u8ba9\u5f7c\u6b64\u66f4\u9760\u8fd1\u4e00\u6b65");
        } else {
            XToast.showError(code);
        }
    }
}
