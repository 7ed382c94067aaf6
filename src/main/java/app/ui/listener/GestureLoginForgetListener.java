/*
 * Handles the "forgot gesture password" button inside a PromptWindow. It dismisses the window,
 * opens the normal login screen with the account email under "forget" and the account name under
 * "account", then finishes the gesture login activity.
 */
package app.ui.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dortavio.prinerix.ui.activity.GestureLoginActivity;
import com.dortavio.prinerix.ui.activity.LoginActivity;
import com.dortavio.prinerix.ui.dialog.PromptWindow;

/**
 * GestureLoginActivity 中的 忘记手势密码回调
 */
public class GestureLoginForgetListener implements View.OnClickListener {
    public final PromptWindow window;
    public final GestureLoginActivity activity;

    public GestureLoginForgetListener(GestureLoginActivity activity, PromptWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        this.window.dismiss();
        Intent intent = new Intent(this.activity, LoginActivity.class);
        // 跳转到普通登录界面时将当前账号传递过去
        intent.putExtra("forget", GestureLoginActivity.getAccount(this.activity).getEmail());
        // The "account" extra is added only when the name is non-empty.
        if (!TextUtils.isEmpty(GestureLoginActivity.getAccountName(this.activity))) {
            intent.putExtra("account", GestureLoginActivity.getAccountName(this.activity));
        }
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
