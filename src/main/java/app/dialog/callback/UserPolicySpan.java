/*
 * Clickable span in PrivatePolicyWindow text that opens HtmlActivity on the user agreement URL,
 * drawn underlined in the app's main color.
 */
package app.dialog.callback;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.dortavio.prinerix.constants.BTConstants;
import com.dortavio.prinerix.ui.activity.HtmlActivity;
import com.dortavio.prinerix.ui.dialog.PrivatePolicyWindow;
import com.tlink.prinerix.R;

/**
 * 打开《用户协议》页面
 */
public class UserPolicySpan extends ClickableSpan {
    public final PrivatePolicyWindow window;

    public UserPolicySpan(PrivatePolicyWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The window's activity both builds and starts the intent.
        Intent intent = new Intent(PrivatePolicyWindow.getActivity(window), HtmlActivity.class);
        // HtmlActivity reads the page from the "url" extra and its title from the "title" extra.
        intent.putExtra("url", BTConstants.URL_USER_AGREEMENT);
        intent.putExtra("title", PrivatePolicyWindow.getActivity(window).getString(R.string.str_paomian_user_policy));
        PrivatePolicyWindow.getActivity(window).startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The default link style is applied first, and the lines below replace its color and
        // underline.
        super.updateDrawState(ds);
        ds.setColor(PrivatePolicyWindow.getActivity(window).getResources().getColor(R.color.colorMain));
        ds.setUnderlineText(true);
    }
}
