/*
 * Callback for the read-receipt request sent by ReadReceiptClickListener. On success it marks the
 * message as a read-receipt message and swaps the request button for a status text with count 0.
 * On error it only logs the code.
 */
package app.rong.callback;

import android.view.View;

import com.tlink.prinerix.R;

import io.rong.common.RLog;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.ReadReceiptInfo;

public class ReadReceiptCallback extends RongIMClient.OperationCallback {
    public final ReadReceiptClickListener holder;

    public ReadReceiptCallback(ReadReceiptClickListener holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        // A message without ReadReceiptInfo gets a new one first, so the setIsReadReceiptMessage
        // call below always has an object to act on.
        if (holder.message.getReadReceiptInfo() == null) {
            ReadReceiptInfo readReceiptInfo = new ReadReceiptInfo();
            holder.message.setReadReceiptInfo(readReceiptInfo);
        }
        holder.message.getReadReceiptInfo().setIsReadReceiptMessage(true);
        // The rc_read_receipt_status format string is filled with 0 and read through the resources
        // of the captured view.
        holder.holder.readReceiptStatus.setText(String.format(holder.view.getResources().getString(R.string.rc_read_receipt_status), 0));
        holder.holder.readReceiptRequest.setVisibility(View.GONE);
        holder.holder.readReceiptStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        RLog.e("RongAnonymousMessageListAdapter", "sendReadReceiptRequest failed, errorCode = " + errorCode);
    }
}
