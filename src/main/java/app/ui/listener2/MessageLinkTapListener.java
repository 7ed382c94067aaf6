/*
 * Opens a system message's link in the in-app web screen when the tapped view has a link and no
 * click text.
 */
package app.ui.listener2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dortavio.prinerix.trans.data.MessageExtra;
import com.dortavio.prinerix.ui.activity.HtmlActivity;
import com.dortavio.prinerix.ui.adapter.MessageSystemAdapter;

public class MessageLinkTapListener implements View.OnClickListener {
    public final MessageSystemAdapter adapter;
    public final MessageExtra extra;

    public MessageLinkTapListener(MessageSystemAdapter adapter, MessageExtra extra) {
        this.adapter = adapter;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        // Returns early when the link is empty or null, or when click text exists; e.g. a link
        // with click text "Details" does nothing here, while the same link with empty click text
        // opens.
        if (TextUtils.isEmpty(extra.getLink_url()) || !TextUtils.isEmpty(extra.getClick_text())) {
            return;
        }
        Intent intent = new Intent(MessageSystemAdapter.getContext(adapter),
                HtmlActivity.class);
        // Only the url extra is sent, so the web screen gets no title.
        intent.putExtra("url", extra.getLink_url());
        MessageSystemAdapter.getContext(adapter).startActivity(intent);
    }
}
