/*
 * Final step of an avatar update chain: after the account is fetched again, reloads the user-info
 * photos on the activity reached through the SubmitResponse2 owner, whatever the reply says.
 */
package app.ui.listener;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.activity.UserInfoActivity;

public class AccountRefreshResponse implements IResponse<Account> {
    public final SubmitResponse2 submitResponse;

    public AccountRefreshResponse(SubmitResponse2 submitResponse2) {
        submitResponse = submitResponse2;
    }

    @Override
    public void onResponse(String s, String s1, Account account) {
        UserInfoActivity.accessLoadPhotos(submitResponse.owner.activity);
    }
}
