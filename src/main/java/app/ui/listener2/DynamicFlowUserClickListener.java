/*
 * A click listener in a DynamicFlowAdapter row that opens the detail screen of the user shown
 * there. It uses the adapter's context to start the screen and sends the user in the intent.
 */
package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.activity.SCUserDetailUpdateActivity;
import com.dortavio.prinerix.ui.adapter.DynamicFlowAdapter;

public class DynamicFlowUserClickListener implements View.OnClickListener {
    private final DynamicFlowAdapter adapter;
    private final UserInfo info;

    public DynamicFlowUserClickListener(DynamicFlowAdapter adapter, UserInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // A signed-out user gets the login screen, opened with an empty string argument, and
        // nothing else happens.
        if(!BTAccount.getInstance().isLoggedIn()) {
            BTAccount.getInstance().openLogin(DynamicFlowAdapter.contextOf(this.adapter), "");
            return;
        }
        Intent intent = new Intent(DynamicFlowAdapter.contextOf(this.adapter), SCUserDetailUpdateActivity.class);
        // The account id is sent as a decimal string under "uid", and the whole UserInfo is sent
        // under "user_info".
        intent.putExtra("uid", Long.toString(this.info.getAccount_id()));
        intent.putExtra("user_info", this.info);
        DynamicFlowAdapter.contextOf(this.adapter).startActivity(intent);
    }
}
