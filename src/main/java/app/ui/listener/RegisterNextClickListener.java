/*
 * Moves from the register screen to the start of the registration-info flow. It first logs out the
 * current account through the account singleton. Then it starts RegisterInfoActivity with page 0
 * and finishes this screen, so Back does not return here.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.activity.RegisterActivity;
import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;

public class RegisterNextClickListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public RegisterNextClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The logout comes before the new screen starts, so the info flow opens with no account
        // session.
        BTAccount.getInstance().logout(true, false);
        Intent intent = new Intent(RegisterNextClickListener.this.activity, RegisterInfoActivity.class);
        intent.putExtra("page", 0);
        RegisterNextClickListener.this.activity.startActivity(intent);
        RegisterNextClickListener.this.activity.finish();
    }
}
