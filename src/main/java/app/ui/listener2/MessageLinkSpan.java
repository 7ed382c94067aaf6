/*
 * Makes part of a system message's text a link that opens the message's url in the in-app web
 * screen, titled with the message's click text, and draws it in the main color with an underline.
 */
package app.ui.listener2;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.dortavio.prinerix.trans.data.MessageExtra;
import com.dortavio.prinerix.ui.activity.HtmlActivity;
import com.dortavio.prinerix.ui.adapter.MessageSystemAdapter;
import com.tlink.prinerix.R;

public class MessageLinkSpan extends ClickableSpan {
    public final MessageSystemAdapter adapter;
    public final MessageExtra extra;

    public MessageLinkSpan(MessageSystemAdapter adapter, MessageExtra extra) {
        this.adapter = adapter;
        this.extra = extra;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // No empty check is made here, unlike the tap listeners: the url and title are sent as
        // they are, even if null.
        Intent intent = new Intent(MessageSystemAdapter.getContext(adapter),
                HtmlActivity.class);
        intent.putExtra("url", extra.getLink_url());
        intent.putExtra("title", extra.getClick_text());
        MessageSystemAdapter.getContext(adapter).startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base call applies the default link style first; the color and underline below then
        // override it.
        super.updateDrawState(ds);
        // The color is looked up from the adapter's context resources each time the span is drawn.
        ds.setColor(MessageSystemAdapter.getContext(adapter).getResources().getColor(R.color.colorMain));
        ds.setUnderlineText(true);
    }
}
