/*
 * Handles a tap on a message row, throttled by time. Rong's global behavior listener, or the click
 * listener when no behavior listener is set, may claim the tap. Otherwise the adapter's own
 * message click listener is told, and then the message goes to an item provider. That provider is
 * the evaluation provider when the adapter says the message needs evaluating, and otherwise the
 * template registered for the content's class.
 */
package app.rong.callback;

import android.view.View;

import com.dortavio.prinerix.component.RongAnonymousMessageListAdapter;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongContext;
import io.rong.imkit.dialog.BurnHintDialog;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import java.util.Calendar;

public class MessageClickListener extends RongAnonymousMessageListAdapter.ThrottledClickListener {
    public final RongAnonymousMessageListAdapter adapter;
    public final int position;
    public final UIMessage message;

    public MessageClickListener(RongAnonymousMessageListAdapter adapter, UIMessage message, int position) {
        // This qualified super call is needed because the base class is an inner class of the
        // adapter; null is passed straight through.
        adapter.super(null);
        this.adapter = adapter;
        this.message = message;
        this.position = position;
    }

    @Override
    public void handleMessageClick(View v) {
        // When a behavior listener is set, the click listener is never asked, even if the behavior
        // listener returns false.
        if (RongContext.getInstance().getConversationBehaviorListener() != null) {
            if (RongContext.getInstance().getConversationBehaviorListener().onMessageClick(RongAnonymousMessageListAdapter.getContext(adapter), v, message.getMessage()))
                return;
        } else {
            if (RongContext.getInstance().getConversationClickListener() != null && RongContext.getInstance().getConversationClickListener().onMessageClick(RongAnonymousMessageListAdapter.getContext(adapter), v, message.getMessage()))
                return;
        }
        // This listener is notified without stopping the flow; the provider below still runs.
        if (RongAnonymousMessageListAdapter.getMessageClickListener(adapter) != null)
            RongAnonymousMessageListAdapter.getMessageClickListener(adapter).onMessageClick(position, message.getMessage(), v);

        IContainerItemProvider.MessageProvider provider = null;
        if (adapter.getNeedEvaluate(message)) {
            provider = RongContext.getInstance().getEvaluateProvider();
        } else {
            // A content class with no registered template gives null, and then nothing more
            // happens.
            provider = RongContext.getInstance().getMessageTemplate(message.getContent().getClass());
        }
        if (provider != null) {
            // 如果开启阅后即焚功能，并且消息类型是阅后即焚的消息，第一次点击的时候要先弹dialog
            // 第二次再点击的时候才会真正的浏览消息
            if(message != null && message.getContent() != null &&
                    message.getContent().isDestruct() &&
                    message.getMessageDirection().equals(Message.MessageDirection.RECEIVE)) {
                if(!BurnHintDialog.isFirstClick(v.getContext())) {
                    EventBus.getDefault().post(new Event.ShowDurnDialogEvent());
                    //阅后即焚消息第一次点击的时候不执行
                } else {
                    //执行消息浏览
                    provider.onItemClick(v, position, message != null ? message.getContent() : null, message);
                }
            } else {
                //正常执行消息浏览
                provider.onItemClick(v, position, message != null ? message.getContent() : null, message);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // ignore clicks that follow the previous one within 500 ms
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > 500L) {
            // lastClickTime is inherited state, so all taps on this instance share one window. For
            // example, taps at 1000 and 1400 ms run once, and a tap at 1600 ms runs again because
            // the skipped tap did not move the window.
            lastClickTime = currentTime;
            handleMessageClick(v);
        }
    }
}
