/*
 * Provides the chat-list view for CallSTerminateMessage records. newView inflates a row and caches
 * its TextView in a ViewHolder tag. bindView reuses that holder, picks the bubble side by
 * direction and fills in the text from getReasonText. The two-argument getContentSummary supplies
 * the one-line summary that list screens such as RongConversationListAdapter ask providers for.
 * Taps start a new outgoing call, and long presses build an options dialog from the actions
 * registered with RongMessageItemLongClickActionManager.
 */
package com.dortavio.prinerix.component;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tlink.prinerix.R;

import app.rong.callback.CallDisconnectReasonMap;
import app.rong.callback.LongClickDismissListener;
import app.rong.callback.LongClickOptionListener;
import app.rong.callback.MessageItemPriorityComparator;

import io.rong.calllib.RongCallCommon;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.RongMessageItemLongClickActionManager;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Renders the record of an ended one-to-one call: how it ended, or its length. A tap calls the peer
 * again; a long press shows the message options.
 */
@ProviderTag(messageContent = CallSTerminateMessage.class, showSummaryWithName = false, showProgress = false, showReadState = false)
public class RongCallEndMessageItemProvider extends IContainerItemProvider.MessageProvider<CallSTerminateMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated without a parent, so the layout's root attributes are not applied. The holder
        // is stored as the tag so bindView can skip findViewById on recycled rows.
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_discussion_notification_message, null);
        ViewHolder holder = new ViewHolder();
        holder.textView = (TextView) view.findViewById(R.id.rc_msg);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, CallSTerminateMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // Both branches set a background, so a recycled row never keeps the bubble of the message
        // it showed before.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.textView.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            holder.textView.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        holder.textView.setText(getReasonText(v.getContext(), content));
    }

    /**
     * Hang-ups show the call length kept in the extra; every other ending shows its own text.
     */
    public String getReasonText(Context context, CallSTerminateMessage content) {
        // A record with no reason gets the generic terminated text, the same as the switch
        // default.
        RongCallCommon.CallDisconnectedReason reason = content.getReason();
        if (reason == null) {
            return context.getString(R.string.rc_voip_call_terminalted);
        }
        // The reason is not switched on directly. Its ordinal is looked up in REASON_INDEX and the
        // switch runs on the number found there. Any number not listed among 1 to 14 falls to the
        // generic terminated text.
        switch (CallDisconnectReasonMap.REASON_INDEX[reason.ordinal()]) {
            case 1:
                return context.getString(R.string.rc_voip_mo_cancel);
            case 2:
                return context.getString(R.string.rc_voip_mo_reject);
            case 3:
            case 8:
                return context.getString(R.string.rc_voip_mo_no_response);
            case 4:
            case 5:
                return context.getString(R.string.rc_voip_mt_busy);
            case 6:
                return context.getString(R.string.rc_voip_mt_cancel);
            case 7:
                return context.getString(R.string.rc_voip_mt_reject);
            case 9:
            case 10:
                // For these two endings the message extra is placed into the call-length format
                // string. Whatever text the sender put in the extra is shown as the length.
                return String.format(context.getString(R.string.rc_voip_call_time_length), content.getExtra());
            case 11:
            case 12:
            case 13:
                return context.getString(R.string.rc_voip_call_interrupt);
            case 14:
                return context.getString(R.string.rc_voip_call_other);
            default:
                return context.getString(R.string.rc_voip_call_terminalted);
        }
    }

    @Override
    public Spannable getContentSummary(CallSTerminateMessage data) {
        // Returns null; the overload below that takes a Context is the one that yields a summary.
        return null;
    }

    @Override
    public Spannable getContentSummary(Context context, CallSTerminateMessage data) {
        // Null data, or any media type other than VIDEO, gives the audio summary.
        if (data != null && data.getMediaType() == RongCallCommon.CallMediaType.VIDEO) {
            return new SpannableString(context.getString(R.string.rc_voip_message_video));
        }
        return new SpannableString(context.getString(R.string.rc_voip_message_audio));
    }

    /**
     * Calls the peer of the conversation again, with the same media type.
     */
    @Override
    public void onItemClick(View view, int position, CallSTerminateMessage content, UIMessage message) {
        Context context = view.getContext();
        Intent intent = new Intent();
        // targetId and conversation type come from the message, so the call goes to the
        // conversation this record belongs to.
        intent.setClassName(context.getPackageName(), "com.dortavio.prinerix.ui.activity.AudioCallActivity");
        intent.putExtra("conversationType", message.getConversationType().getName().toLowerCase());
        intent.putExtra("targetId", message.getTargetId());
        intent.putExtra("callAction", "ACTION_OUTGOING_CALL");
        intent.putExtra("mediaType", content.getMediaType() == RongCallCommon.CallMediaType.VIDEO ? "video" : "audio");
        // NEW_TASK is added because the view's context is not known to be an activity, and
        // starting an activity from a non-activity context requires that flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Offers the registered long-press actions, highest priority first.
     */
    @Override
    public void onItemLongClick(View view, int position, CallSTerminateMessage content, UIMessage message) {
        // The manager's list is copied into a new ArrayList so the sort below reorders only this
        // copy.
        List<MessageItemLongClickAction> actions = new ArrayList<>(RongMessageItemLongClickActionManager.getInstance().getMessageItemLongClickActions(message));
        Collections.sort(actions, new MessageItemPriorityComparator(this));
        List<String> titles = new ArrayList<>();
        // Titles are built in sorted order, so a title's index in the dialog is its action's index
        // in the list handed to LongClickOptionListener.
        for (MessageItemLongClickAction action : actions) {
            titles.add(action.getTitle(view.getContext()));
        }
        OptionsPopupDialog dialog = OptionsPopupDialog.newInstance(view.getContext(), titles.toArray(new String[titles.size()]))
                .setOptionsPopupDialogListener(new LongClickOptionListener(this, actions, view, message, position));
        // The dialog and the pressed message are registered with the manager before the dialog is
        // shown.
        RongMessageItemLongClickActionManager.getInstance().setLongClickDialog(dialog);
        RongMessageItemLongClickActionManager.getInstance().setLongClickMessage(message.getMessage());
        // The dismiss listener is set after the options listener and before show.
        dialog.setOnDismissListener(new LongClickDismissListener(this));
        dialog.show();
    }

    /**
     * Runs when the chosen action did not handle the long press itself. Call records have no
     * action of their own.
     */
    public void onItemLongClickAction(View view, int position, UIMessage message) {
    }

    /**
     * Caches the single text view found in newView.
     */
    private static class ViewHolder {
        public TextView textView;
    }
}
