/*
 * Opens a notice's link in HtmlActivity when its row is tapped, passing the link as "url" and the
 * click text as "title". Rows whose extra is null or whose link is empty do nothing.
 */
package com.dortavio.prinerix.ui.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dortavio.prinerix.trans.data.MessageExtra;
import com.dortavio.prinerix.ui.activity.HtmlActivity;
import com.dortavio.prinerix.ui.adapter.MessageCommentAdapter;

/**
 * Row of a notice: a notice with a link opens it in the web page screen.
 */
public class CommentItemListener implements View.OnClickListener {
    public final MessageCommentAdapter adapter;
    public final MessageExtra extra;

    public CommentItemListener(MessageCommentAdapter adapter, MessageExtra extra) {
        this.adapter = adapter;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty covers both a null and an empty link, so either one returns before an
        // intent is built.
        if (extra == null || TextUtils.isEmpty(extra.getLink_url())) return;
        Intent intent = new Intent(MessageCommentAdapter.getContext(adapter), HtmlActivity.class);
        intent.putExtra("url", extra.getLink_url());
        intent.putExtra("title", extra.getClick_text());
        MessageCommentAdapter.getContext(adapter).startActivity(intent);
    }
}
