/*
 * Handles the reply to the registration request. It closes the loading dialog first. On an exact
 * OK/Success reply it shows the message, then opens the main screen when the returned account has
 * a non-zero sex value and the profile-completion screen otherwise. It then toasts success and
 * finishes the register page. A failed reply is shown as an error message on the page.
 */
package app.ui.listener;

import android.content.Intent;
import android.text.TextUtils;

import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.activity.RegisterActivity;
import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

/**  在注册页面 注册请求回调 */
public class RegisterLoginResponse implements IResponse<Account> {
    public final RegisterActivity activity;

    public RegisterLoginResponse(RegisterActivity activity) {
        this.activity = activity;
    }

    // 在注册页面 注册请求回调
    @Override
    public void onResponse(String code, String message, Account data) {
        XLoadingDialog.with(activity).dismiss();
        // The check needs both strings to match exactly, so any other code or message wording
        // takes the error branch.
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            //显示信息
            RegisterActivity.callShowMessage(activity, message, false);

            //跳转
            if(data != null && data.getSex() != 0){
                //已填写性别，转到主页
                activity.startActivity(new Intent(activity, MainActivity.class));
            }else{
                //未填写资料，转到完善资料页面
                activity.startActivity(new Intent(activity, RegisterInfoActivity.class));
            }

            XToast.success(activity.getString(R.string.str_regist_success));
            // Finishing after starting the next screen removes the register page from the back
            // stack.
            activity.finish();
        } else {
            RegisterActivity.callShowMessage(activity, message, true);
        }
    }
}
