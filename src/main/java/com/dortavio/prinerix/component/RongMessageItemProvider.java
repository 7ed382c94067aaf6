/*
 * Renders text messages in a conversation, including burn-after-reading (destruct) messages.
 * newView inflates the layout and stores a ViewHolder as the view's tag, which bindView,
 * onItemClick and bindFireView all read back. bindView styles the bubble by direction, then either
 * shows plain text or hands off to bindFireView. A received destruct message stays hidden until it
 * is clicked. onItemClick then reveals it and starts the countdown in DestructManager.
 * DestructListener callbacks update the countdown and cache the remaining time on the UIMessage,
 * so a later bind can restore it.
 */
package com.dortavio.prinerix.component;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tlink.prinerix.R;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.destruct.DestructManager;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imkit.widget.LinkTextViewMovementMethod;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.lang.ref.WeakReference;

@ProviderTag(messageContent = TextMessage.class, showReadState = true)
public class RongMessageItemProvider extends TextMessageItemProvider{

    /**
     * Set in newView and read when picking text colors; while it is null, the plain Color.WHITE
     * and Color.BLACK constants are used instead.
     */
    public Context mContext;

    @Override
    public View newView(Context context, ViewGroup group) {
        this.mContext=context;
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_destruct_text_message, null);

        ViewHolder holder = new ViewHolder();
        holder.messageText= (AutoLinkTextView)view.findViewById(android.R.id.text1);
        holder.unreadText= (TextView)view.findViewById(R.id.tv_unread);
        holder.sendFireContainer=(FrameLayout)view.findViewById(R.id.fl_send_fire);
        holder.receiverFireContainer=(FrameLayout)view.findViewById(R.id.fl_receiver_fire);
        holder.receiverFireIcon=(ImageView)view.findViewById(R.id.iv_receiver_fire);
        holder.receiverFireCountdown=(TextView)view.findViewById(R.id.tv_receiver_fire);

        // Views handed to bindView or onItemClick must come from newView, since they cast this tag
        // to ViewHolder.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage message) {
     ViewHolder holder=(ViewHolder)v.getTag();
        if(message.getMessageDirection() == io.rong.imlib.model.Message.MessageDirection.SEND){

            holder.messageText.setTextSize(14);
            holder.messageText.setTextColor(mContext==null?Color.WHITE:mContext.getResources().getColor(R.color.colorWhite));
            holder.messageText.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        }else{
            holder.messageText.setTextSize(14);
            holder.messageText.setTextColor(mContext==null?Color.BLACK:mContext.getResources().getColor(R.color.colorBlack));
            holder.messageText.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        // Both branches set every fire-related visibility, so a view bound earlier to a destruct
        // message does not keep its fire widgets or a hidden text.
        if(content.isDestruct()){
            bindFireView(v,position,content,message);
        }else{
            holder.sendFireContainer.setVisibility(View.GONE);
            holder.receiverFireContainer.setVisibility(View.GONE);
            holder.unreadText.setVisibility(View.GONE);
            holder.messageText.setVisibility(View.VISIBLE);
            processTextView(v,position,content,message,holder.messageText);
        }
    }

    @Override
    public Spannable getContentSummary(TextMessage content) {
        return null;
    }

    @Override
    public Spannable getContentSummary(Context context, TextMessage content) {
        if (content == null)
            return null;
        // Destruct messages never expose their text in a summary, only a fixed string resource.
        if (content.isDestruct()) {
            Spannable spannable = new SpannableString(context.getString(R.string.rc_message_content_burn));
            return spannable;
        }

        String string = content.getContent();
        if (string != null) {
            // Long texts are cut before emoji conversion, for example a 250-character message
            // keeps its first 100 characters.
            if (string.length() > 100) {
                string = string.substring(0, 100);
            }
            Spannable spannable = new SpannableString(AndroidEmoji.ensure(string));
            return spannable;
        }
        return null;
    }

    @Override
    public void onItemClick(View v, int position, TextMessage content, UIMessage uiMessage) {
        ViewHolder holder=(ViewHolder)v.getTag();
        if (content != null && content.isDestruct()) {
            // Only an unread message (read time zero or less) reacts to a click. A read one has
            // already been revealed and its countdown started by bindFireView. The countdown text
            // is not set here; it arrives through the listener's onTick.
            if(uiMessage.getMessage().getReadTime() <= 0){
                holder.unreadText.setVisibility(View.GONE);
                holder.messageText.setVisibility(View.VISIBLE);
                holder.receiverFireCountdown.setVisibility(View.VISIBLE);
                holder.receiverFireIcon.setVisibility(View.GONE);
                processTextView(v,position,content,uiMessage,holder.messageText);
                // reveal the message and start its burn countdown
                 DestructManager.getInstance().startDestruct(uiMessage.getMessage());
            }
        }
    }

    private void bindFireView(View v,int position,TextMessage content,UIMessage uiMessage){
        ViewHolder holder=(ViewHolder)v.getTag();
        // Senders always see their own destruct text with the send marker; no countdown listener
        // is registered for them.
        if (uiMessage.getMessageDirection() == io.rong.imlib.model.Message.MessageDirection.SEND) {
            holder.sendFireContainer.setVisibility(View.VISIBLE);
            holder.receiverFireContainer.setVisibility(View.GONE);
            holder.unreadText.setVisibility(View.GONE);
            holder.messageText.setVisibility(View.VISIBLE);
            processTextView(v,position,content,uiMessage,holder.messageText);
        } else {
            holder.sendFireContainer.setVisibility(View.GONE);
            holder.receiverFireContainer.setVisibility(View.VISIBLE);

            // A listener is registered under the message UId on every bind, holding the holder
            // weakly, so countdown updates reach whichever holder was bound last.
            DestructManager.getInstance().addListener(uiMessage.getUId(),new DestructListener(holder,uiMessage),"TextMessageItemProvider");

            // already read: show the text and the remaining countdown
            if(uiMessage.getMessage().getReadTime() > 0){
                holder.unreadText.setVisibility(View.GONE);
                holder.messageText.setVisibility(View.VISIBLE);
                holder.receiverFireCountdown.setVisibility(View.VISIBLE);

                String countdown;
                // The time cached on the UIMessage by onTick is preferred. When it is empty,
                // because no tick has arrived or onStop cleared it, DestructManager is asked for
                // the remaining time.
                if(TextUtils.isEmpty(uiMessage.getUnDestructTime())){
                    countdown = DestructManager.getInstance().getUnFinishTime(uiMessage.getUId());
                }else{
                    countdown = uiMessage.getUnDestructTime();
                }
                holder.receiverFireCountdown.setText(countdown);

                holder.receiverFireIcon.setVisibility(View.GONE);
                processTextView(v,position,content,uiMessage,holder.messageText);
                // Starting the destruct on each bind of a read message lets the countdown resume
                // after the item is bound again.
                DestructManager.getInstance().startDestruct(uiMessage.getMessage());
            }else{
                // Unread: only the placeholder bubble and fire icon show, and the message text is
                // never set until onItemClick.
                holder.unreadText.setVisibility(View.VISIBLE);
                holder.unreadText.setTextSize(14);
                holder.messageText.setTextColor(mContext==null?Color.BLACK:mContext.getResources().getColor(R.color.colorBlack));
                holder.unreadText.setBackgroundResource(R.drawable.rc_ic_bubble_left);
                holder.messageText.setVisibility(View.GONE);
                holder.receiverFireCountdown.setVisibility(View.GONE);
                holder.receiverFireIcon.setVisibility(View.VISIBLE);
            }

        }
    }

    private void processTextView(View view, int position, TextMessage content, UIMessage message, AutoLinkTextView messageText) {
        // With null content the previous text stays in place, but the link and click handlers
        // below are still installed.
        if (message.getTextMessageContent() != null) {
            int length = message.getTextMessageContent().length();
            // long texts are set slightly later so binding is not blocked
            if (view.getHandler() != null && length > 500) {
                view.getHandler().postDelayed(() -> messageText.setText(message.getTextMessageContent()), 50);
            } else {
                messageText.setText(message.getTextMessageContent());
            }
        }
        // Link taps go to the app's conversation click listener; the lambda returns false when no
        // listener is registered or it declines the link.
        messageText.setMovementMethod(new LinkTextViewMovementMethod(link -> {
            RongIM.ConversationClickListener clickListener = RongContext.getInstance().getConversationClickListener();
            return clickListener != null && clickListener.onMessageLinkClick(view.getContext(), link, message.getMessage());
        }));
        // Clicks and long clicks on the text are forwarded to the item view, so the item's own
        // handlers run even when the tap lands on the text.
        messageText.setOnClickListener(clicked -> view.performClick());
        messageText.setOnLongClickListener(clicked -> view.performLongClick());
        messageText.stripUnderlines();

    }

    private static class ViewHolder{
        public AutoLinkTextView messageText;
        public TextView unreadText;
        public FrameLayout sendFireContainer;
        public FrameLayout receiverFireContainer;
        public ImageView receiverFireIcon;
        public TextView receiverFireCountdown;
    }

    // updates the receiver's burn countdown while the message is being destroyed
    private static class DestructListener implements RongIMClient.DestructCountDownTimerListener{
        /**
         * Weak so the listener kept by DestructManager does not hold the holder alive; once it is
         * collected, the callbacks change nothing.
         */
        public WeakReference<ViewHolder> viewHolderRef;
        public UIMessage message;

        public DestructListener(ViewHolder holder,UIMessage message){
            this.viewHolderRef=new WeakReference<>(holder);
            this.message=message;
        }

        public void setViewHolder(ViewHolder holder){
            this.viewHolderRef=new WeakReference<>(holder);
        }

        public void setMessage(UIMessage message){
            this.message=message;
        }

        @Override
        public void onStop(String messageId) {
            // Callbacks carry a message id and are ignored unless it matches this listener's
            // message.
            if(message.getUId().equals(messageId)){
                ViewHolder holder=viewHolderRef.get();
                if(holder!=null){
                    holder.receiverFireCountdown.setVisibility(View.GONE);
                    holder.receiverFireIcon.setVisibility(View.VISIBLE);
                    // Clearing the cached time makes the next bind fall back to DestructManager
                    // for the countdown.
                    message.setUnDestructTime(null);
                }
            }
        }

        @Override
        public void onTick(long l, String messageId) {
            if(message.getUId().equals(messageId)){
                ViewHolder holder=viewHolderRef.get();
                if(holder!=null){
                    holder.receiverFireCountdown.setVisibility(View.VISIBLE);
                    holder.receiverFireIcon.setVisibility(View.GONE);
                    // Math.max keeps the display from reaching zero, for example l = 0 shows "1".
                    // The same string is cached on the message for rebinding.
                    String time = String.valueOf(Math.max(l, 1));
                    holder.receiverFireCountdown.setText(time);
                    message.setUnDestructTime(time);
                }
            }
        }
    }
}
