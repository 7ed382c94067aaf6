/*
 * Once the label list request returns, fills in the registration screen's account info. Result,
 * message and labels are not checked, so this also runs after a failure.
 */
package app.ui.listener;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.AllLables;
import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;

public class LabelsLoadedResponse implements IResponse<AllLables> {
    public final RegisterInfoActivity activity;

    public LabelsLoadedResponse(RegisterInfoActivity a) {
        activity = a;
    }

    @Override
    public void onResponse(String result, String msg, AllLables allLables) {
        RegisterInfoActivity.accessFillAccountInfo(activity);
    }
}
