/*
 * Reacts to the outcome of a read-receipt request. It reads the message, view and row holder from
 * the ReadReceiptRequestClickListener that created it. On failure, only the error code is logged.
 */
package app.rong.callback;

import android.view.View;

import com.tlink.prinerix.R;

import io.rong.common.RLog;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.ReadReceiptInfo;

/**
 * Result of a read-receipt request for one message of RongMessageListAdapter. On success the row
 * swaps the request button for the read count, starting at 0.
 */
public class ReadReceiptRequestCallback extends RongIMClient.OperationCallback {
    public final ReadReceiptRequestClickListener holder;

    public ReadReceiptRequestCallback(ReadReceiptRequestClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        // A message may carry no receipt info yet, so one is created before the flag is set.
        if (holder.message.getReadReceiptInfo() == null) {
            holder.message.setReadReceiptInfo(new ReadReceiptInfo());
        }
        holder.message.getReadReceiptInfo().setIsReadReceiptMessage(true);
        // The status text is the resource string formatted with 0 as its argument. After that the
        // request button hides and the status shows.
        holder.holder.readReceiptStatus.setText(String.format(holder.view.getResources().getString(R.string.rc_read_receipt_status), 0));
        holder.holder.readReceiptRequest.setVisibility(View.GONE);
        holder.holder.readReceiptStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        RLog.e("RongMessageListAdapter", "sendReadReceiptRequest failed, errorCode = " + errorCode);
    }
}
