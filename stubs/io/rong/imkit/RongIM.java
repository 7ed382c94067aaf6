// Stand-in for the RongIM kit's RongIM: the kit's entry point over the stand-in client (see
// io.rong.imlib.RongIMClient for the store, the token rule and delivery). It adds the kit's parts:
// registered message templates, the send filter (OnSendMessageListener), attached sender info, the
// user-info cache/provider, the event bus post of each sent and received Message, unread-count
// observers (called on the main looper when a count changes) and startConversation (opens rong://<package>/conversation/<type>?targetId=&title=).
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.eventbus.EventBus;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    public enum VoiceMessageType { Ordinary, HighQuality }

    public enum SentMessageErrorCode {
        UNKNOWN
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface OnSendMessageListener {
        /** Return the message to send (possibly changed), or null to cancel the send. */
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode code);
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo user);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo user);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType type, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType type, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static UserInfoProvider userInfoProvider;
    private static boolean userInfoCached;
    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> observers = new ConcurrentHashMap<>();
    private final Map<IUnReadMessageObserver, Integer> reported = new ConcurrentHashMap<>();
    private OnSendMessageListener sendMessageListener;
    private boolean attachUserInfo;
    private VoiceMessageType voiceMessageType = VoiceMessageType.Ordinary;

    private RongIM() {
        RongIMClient.addStoreWatcher(this::notifyUnreadObservers);
    }

    public static RongIM getInstance() { return INSTANCE; }

    /** See RongIMClient.connect for how the token names the user. */
    public static RongIM connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.getInstance().connect(token, callback);
        if (RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            for (IExtensionModule m : RongExtensionManager.getInstance().getExtensionModules()) m.onConnect(token);
        }
        return INSTANCE;
    }

    public void logout() {
        RongIMClient.getInstance().logout();
        for (IExtensionModule m : RongExtensionManager.getInstance().getExtensionModules()) m.onDisconnect();
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        RongContext ctx = RongContext.getInstance();
        if (ctx != null) ctx.registerMessageTemplate(provider);
    }

    /** Also tells the extension modules about each received message. */
    public static void setOnReceiveMessageListener(final RongIMClient.OnReceiveMessageWrapperListener listener) {
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                for (IExtensionModule m : RongExtensionManager.getInstance().getExtensionModules()) m.onReceivedMessage(message);
                boolean handled = listener != null && listener.onReceived(message, left, hasPackage, offline);
                EventBus.getDefault().post(message);
                return handled;
            }
        });
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        userInfoCached = isCacheUserInfo;
    }

    public static UserInfoProvider getUserInfoProvider() { return userInfoProvider; }

    public static boolean isUserInfoCached() { return userInfoCached; }

    public static void setConversationClickListener(ConversationClickListener listener) {
        RongContext ctx = RongContext.getInstance();
        if (ctx != null) ctx.conversationClickListener = listener;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        RongContext ctx = RongContext.getInstance();
        if (ctx != null) ctx.conversationListBehaviorListener = listener;
    }

    public void setMessageAttachedUserInfo(boolean attach) { attachUserInfo = attach; }

    public void setVoiceMessageType(VoiceMessageType type) { voiceMessageType = type; }

    public void setSendMessageListener(OnSendMessageListener listener) { sendMessageListener = listener; }

    public void refreshUserInfoCache(UserInfo userInfo) { RongUserInfoManager.getInstance().setUserInfo(userInfo); }

    public String getCurrentUserId() { return RongIMClient.getInstance().getCurrentUserId(); }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    /** Runs the send filter, attaches the sender's info if asked, sends, then reports onSent. */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (message == null) return;
        if (sendMessageListener != null) {
            message = sendMessageListener.onSend(message);
            if (message == null) return;
        }
        if (attachUserInfo && message.getContent() != null && message.getContent().getUserInfo() == null) {
            message.getContent().setUserInfo(RongUserInfoManager.getInstance().getUserInfo(getCurrentUserId()));
        }
        Message sent = RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
        if (sendMessageListener != null && sent != null) {
            sendMessageListener.onSent(sent, sent.getSentStatus() == Message.SentStatus.FAILED ? SentMessageErrorCode.UNKNOWN : null);
        }
        if (sent != null) EventBus.getDefault().post(sent);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content,
                                      RongIMClient.ResultCallback<Message> callback) {
        insertIncomingMessage(type, targetId, senderUserId, receivedStatus, content, 0, callback);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      RongIMClient.ResultCallback<Message> callback) {
        Message inserted = RongIMClient.getInstance().insertMessage(type, targetId, senderUserId, Message.MessageDirection.RECEIVE,
                receivedStatus, Message.SentStatus.RECEIVED, content, sentTime, callback);
        // As the kit does, an open conversation hears of the inserted message on the event bus.
        if (RongIMClient.getInstance().getCurrentUserId() != null) EventBus.getDefault().post(inserted);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, RongIMClient.ResultCallback<Message> callback) {
        RongIMClient.getInstance().insertMessage(type, targetId, getCurrentUserId(), Message.MessageDirection.SEND,
                null, sentStatus, content, sentTime, callback);
    }

    /** Outgoing when the sender is the current user, else incoming. */
    public void insertMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                              MessageContent content, long sentTime, RongIMClient.ResultCallback<Message> callback) {
        boolean mine = senderUserId != null && senderUserId.equals(getCurrentUserId());
        RongIMClient.getInstance().insertMessage(type, targetId, senderUserId,
                mine ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE, null,
                mine ? Message.SentStatus.SENT : Message.SentStatus.RECEIVED, content, sentTime, callback);
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   RongIMClient.ResultCallback<List<Message>> callback) {
        RongIMClient.getInstance().getHistoryMessages(type, targetId, null, oldestMessageId, count, callback);
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, String objectName,
                                   int oldestMessageId, int count, RongIMClient.ResultCallback<List<Message>> callback) {
        RongIMClient.getInstance().getHistoryMessages(type, targetId, objectName, oldestMessageId, count, callback);
    }

    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long dateTime, int count,
                                         RongIMClient.ResultCallback<List<Message>> callback) {
        RongIMClient.getInstance().getRemoteHistoryMessages(type, targetId, dateTime, count, callback);
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        RongIMClient.getInstance().getConversationList(callback, types);
    }

    public void getConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Conversation> callback) {
        RongIMClient.getInstance().getConversation(type, targetId, callback);
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getUnreadCount(type, targetId, callback);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, isTop, callback);
    }

    public void getMessage(int messageId, RongIMClient.ResultCallback<Message> callback) {
        RongIMClient.getInstance().getMessage(messageId, callback);
    }

    public void getTextMessageDraft(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<String> callback) {
        RongIMClient.getInstance().getTextMessageDraft(type, targetId, callback);
    }

    public void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String content, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().saveTextMessageDraft(type, targetId, content, callback);
    }

    public void deleteMessages(int[] messageIds, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(messageIds, callback);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        if (context == null || type == null || targetId == null || targetId.isEmpty()) return;
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Reports the current count at once, then on every change. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        if (observer == null) return;
        observers.put(observer, types == null ? new Conversation.ConversationType[0] : types);
        reported.remove(observer);
        notifyUnreadObservers();
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        if (observer == null) return;
        observers.remove(observer);
        reported.remove(observer);
    }

    private void notifyUnreadObservers() {
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> e : observers.entrySet()) {
            final IUnReadMessageObserver o = e.getKey();
            final int n = RongIMClient.getInstance().getUnreadCount(e.getValue());
            Integer last = reported.put(o, n);
            if (last != null && last == n) continue;
            Runnable r = () -> {
                if (observers.containsKey(o)) o.onCountChanged(n);
            };
            if (Looper.myLooper() == Looper.getMainLooper()) r.run();
            else new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
