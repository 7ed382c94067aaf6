/*
 * Clickable span in PrivatePolicyWindow text that opens HtmlActivity on the privacy policy URL,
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
 * 打开《隐私政策》页面
 */
public class PrivacyPolicySpan extends ClickableSpan {
    public final PrivatePolicyWindow window;

    public PrivacyPolicySpan(PrivatePolicyWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The window's activity both builds and starts the intent.
        Intent intent = new Intent(PrivatePolicyWindow.getActivity(window), HtmlActivity.class);
        // HtmlActivity gets the page from the "url" extra and its title from the "title" extra.
        intent.putExtra("url", BTConstants.URL_PRIVACY_POLICY);
        intent.putExtra("title", PrivatePolicyWindow.getActivity(window).getString(R.string.str_paomian_private_policy));
        PrivatePolicyWindow.getActivity(window).startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base class applies the default link style first; the color and underline set here
        // then replace it.
        super.updateDrawState(ds);
        // colorMain is read from the activity's resources on each redraw.
        ds.setColor(PrivatePolicyWindow.getActivity(window).getResources().getColor(R.color.colorMain));
        ds.setUnderlineText(true);
    }
}
