/*
 * Handles a tap on a message entry by fetching the item it refers to while a loading dialog shows;
 * the callback objects given this listener deal with the reply.
 */
package app.ui.listener2;

import android.text.TextUtils;
import android.view.View;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.data.MessageExtra;
import com.dortavio.prinerix.ui.adapter.MessageAdapter;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;

public class MessageExtraClickListener implements View.OnClickListener {
    public final MessageAdapter adapter;
    public final MessageExtra extra;
    public final int position;

    public MessageExtraClickListener(MessageAdapter adapter, MessageExtra extra, int position) {
        this.adapter = adapter;
        this.extra = extra;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A video id takes priority: when present, the video is fetched whatever the position.
        if (!TextUtils.isEmpty(extra.getVideo_id())) {
            XLoadingDialog.with(MessageAdapter.getContext(adapter)).show();
            BTMarket.getInstance().fetchVideo(extra.getVideo_id(), new VideoResponseCallback(this));
        } else {
            // Without a video id, only positions 27, 28 and 29 fetch a daily post by business id;
            // any other position does nothing and shows no dialog.
            if (position == 27 || position == 28 || position == 29) {
                XLoadingDialog.with(MessageAdapter.getContext(adapter)).show();
                BTMarket.getInstance().fetchDaily(extra.getBusiness_id(), new DynamicResponseCallback(this));
            }
        }
    }
}
