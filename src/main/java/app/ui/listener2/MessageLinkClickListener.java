/*
 * Opens a system message's link in the in-app web screen when the message view itself is tapped.
 */
package app.ui.listener2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dortavio.prinerix.trans.data.MessageExtra;
import com.dortavio.prinerix.ui.activity.HtmlActivity;
import com.dortavio.prinerix.ui.adapter.MessageSystemAdapter;

public class MessageLinkClickListener implements View.OnClickListener {
    public final MessageSystemAdapter adapter;
    public final MessageExtra extra;

    public MessageLinkClickListener(MessageSystemAdapter adapter, MessageExtra extra) {
        this.adapter = adapter;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        // Does nothing without a link, and also when click text is set, so only bare links with no
        // click text open from a tap on the whole view.
        if (TextUtils.isEmpty(extra.getLink_url()) || !TextUtils.isEmpty(extra.getClick_text())) {
            return;
        }
        Intent intent = new Intent(MessageSystemAdapter.getContext(adapter),
                HtmlActivity.class);
        // Only the url is passed, so the web screen gets no title, unlike the span, which also
        // sends the click text.
        intent.putExtra("url", extra.getLink_url());
        MessageSystemAdapter.getContext(adapter).startActivity(intent);
    }
}
