/*
 * When the gesture login popup is dismissed, opens the normal login screen and finishes the
 * gesture login activity. The intent carries the account email under "forget" and, only if the
 * account name is non-empty, that name under "account".
 */
package app.ui.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.PopupWindow;

import com.dortavio.prinerix.ui.activity.GestureLoginActivity;
import com.dortavio.prinerix.ui.activity.LoginActivity;

/**
 * GestureLoginActivity 弹框消失后的回调
 */
public class GestureLoginDismissListener implements PopupWindow.OnDismissListener {
    public final GestureLoginActivity activity;

    public GestureLoginDismissListener(GestureLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        Intent intent = new Intent(this.activity, LoginActivity.class);
        // 跳转到普通登录界面时将当前账号传递过去
        intent.putExtra("forget", GestureLoginActivity.getAccount(this.activity).getEmail());
        // A null or empty name is left out, so LoginActivity receives no "account" extra at all.
        if (!TextUtils.isEmpty(GestureLoginActivity.getAccountName(this.activity))) {
            intent.putExtra("account", GestureLoginActivity.getAccountName(this.activity));
        }
        activity.startActivity(intent);
        this.activity.finish();
    }
}
