/*
 * Fills in the account info on the registration screen when the label request returns, whatever
 * its status, reaching the activity through the submit callback that holds it.
 */
package app.ui.listener;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.AllLables;
import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;

public class RegisterLabelsCallback implements IResponse<AllLables> {

    private final RegisterSubmitCallback holder;

    public RegisterLabelsCallback(RegisterSubmitCallback holder) {
        this.holder = holder;
    }

    /**
     * 标签结果。
     */
    @Override
    public void onResponse(String status, String msg, AllLables data) {
        RegisterInfoActivity.accessFillAccountInfo(this.holder.activity);
    }
}
