package app.ui.listener2;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.adapter.SCPostChatAdapter;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.uilogic.LogicRadar;

/**
 * Result of closing (or re-checking) a post chat: on success every chat list reloads.
 */
public class PostChatDestroyCallback implements IResponse<String> {
    public final SCPostChatAdapter adapter;

    public PostChatDestroyCallback(SCPostChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(String code, String msg, String data) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            LogicRadar.getInstance().notifyListeners("refreshPostChats");
        } else {
            XToast.showError(msg);
        }
    }
}
