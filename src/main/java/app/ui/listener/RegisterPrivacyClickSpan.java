/*
 * Clickable span on the register screen that opens HtmlActivity with the privacy policy URL and
 * its localized title, and draws its text in the main color, underlined.
 */
package app.ui.listener;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.dortavio.prinerix.constants.BTConstants;
import com.dortavio.prinerix.ui.activity.HtmlActivity;
import com.dortavio.prinerix.ui.activity.RegisterActivity;
import com.tlink.prinerix.R;

public class RegisterPrivacyClickSpan extends ClickableSpan {
    public final RegisterActivity activity;

    public RegisterPrivacyClickSpan(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View view) {
        Intent intent = new Intent(activity, HtmlActivity.class);
        intent.putExtra("url", BTConstants.URL_PRIVACY_POLICY);
        intent.putExtra("title", activity.getString(R.string.str_private_policy));
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // super runs first so the link color it applies is then replaced by colorMain, with the
        // underline kept on.
        super.updateDrawState(textPaint);
        textPaint.setColor(activity.getResources().getColor(R.color.colorMain));
        textPaint.setUnderlineText(true);
    }
}
