// Stand-in for the RongIM SDK's RongIMClient (IM client + its cloud server): a small working replacement.
// connect(token): the user id is the token's text before the first ':' (the whole token when it has none);
// an empty token is "incorrect". Conversations and messages live in memory, per user, in one process-wide
// store. Sending stores the sender's copy and delivers a decoded copy (encode() + the registered byte[]
// constructor) to each recipient's store: PRIVATE -> the target user, DISCUSSION/GROUP -> the members
// that createDiscussion recorded. When a recipient is the connected user, the receive listener fires (on
// the main looper). deliverMessage(...) is the "server side" entry: a message from any sender (e.g. the
// system ids 1001-1004) to the connected or any other user. Result callbacks answer on the calling thread.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {

    public enum ErrorCode {
        RC_NET_CHANNEL_INVALID(30001, "connection unavailable"), RC_NET_UNAVAILABLE(30002, "network unavailable"),
        PARAMETER_ERROR(33003, "parameter error");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS }

    public enum MediaType { IMAGE, AUDIO, VIDEO, FILE }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, UNCONNECTED, TOKEN_INCORRECT
        }

        void onChanged(ConnectionStatus status);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class CreateDiscussionCallback extends ResultCallback<String> {
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public abstract static class ConnectCallbackEx extends ConnectCallback {
        public abstract void OnDatabaseOpened(DatabaseOpenStatus status);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface DestructCountDownTimerListener {
        void onTick(long untilFinished, String messageId);

        void onStop(String messageId);
    }

    // ---- store ----

    /** One user's conversation: its list entry plus its messages, oldest first. */
    private static final class Conv {
        final Conversation info;
        final List<Message> messages = new ArrayList<>();
        boolean listed = true;

        Conv(Conversation.ConversationType type, String targetId) {
            info = Conversation.obtain(type, targetId, null);
        }
    }

    private static final Map<String, LinkedHashMap<String, Conv>> STORE = new HashMap<>();
    private static final Map<String, List<String>> DISCUSSIONS = new HashMap<>();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new HashMap<>();
    private static final List<Runnable> WATCHERS = new CopyOnWriteArrayList<>();
    private static int nextMessageId = 1;
    private static int nextDiscussionId = 1;
    private static OnReceiveMessageWrapperListener receiveListener;
    private static ConnectionStatusListener connectionStatusListener;
    private static final RongIMClient INSTANCE = new RongIMClient();

    private String currentUserId;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;

    public static RongIMClient getInstance() { return INSTANCE; }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag != null) {
            synchronized (STORE) {
                TYPES.put(tag.value(), type);
            }
        }
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) { receiveListener = listener; }

    /** Runs after every change of the store (messages, unread counts, conversations). */
    public static void addStoreWatcher(Runnable watcher) { WATCHERS.add(watcher); }

    public static void removeStoreWatcher(Runnable watcher) { WATCHERS.remove(watcher); }

    /** The wire name of a content class (its MessageTag value). */
    public static String objectNameOf(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? null : tag.value();
    }

    private static int flagOf(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.ISCOUNTED : tag.flag();
    }

    private static String key(Conversation.ConversationType type, String targetId) { return type.getValue() + "/" + targetId; }

    private static LinkedHashMap<String, Conv> box(String userId) {
        LinkedHashMap<String, Conv> b = STORE.get(userId);
        if (b == null) {
            b = new LinkedHashMap<>();
            STORE.put(userId, b);
        }
        return b;
    }

    private static Conv conv(String userId, Conversation.ConversationType type, String targetId, boolean create) {
        if (userId == null || type == null || targetId == null) return null;
        LinkedHashMap<String, Conv> b = box(userId);
        Conv c = b.get(key(type, targetId));
        if (c == null && create) {
            c = new Conv(type, targetId);
            b.put(key(type, targetId), c);
        }
        return c;
    }

    /** Adds a message to a user's conversation, keeping the list entry and unread count up to date. */
    private static void store(String userId, Message m) {
        int flag = flagOf(m.getContent());
        if ((flag & MessageTag.ISPERSISTED) == 0) return;
        Conv c = conv(userId, m.getConversationType(), m.getTargetId(), true);
        m.setMessageId(nextMessageId++);
        c.messages.add(m);
        c.listed = true;
        Conversation info = c.info;
        info.setLatestMessage(m.getContent());
        info.setLatestMessageId(m.getMessageId());
        info.setObjectName(m.getObjectName());
        info.setSenderUserId(m.getSenderUserId());
        info.setSentTime(m.getSentTime());
        info.setReceivedTime(m.getReceivedTime() > 0 ? m.getReceivedTime() : m.getSentTime());
        if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && (flag & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED
                && !m.getReceivedStatus().isRead()) {
            info.setUnreadMessageCount(info.getUnreadMessageCount() + 1);
        }
    }

    private static void changed() {
        for (Runnable r : WATCHERS) r.run();
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * A recipient's copy, decoded from the wire form. The SDK's own types (io.rong.*) are known to it;
     * an app type only once registered, else the same content is handed on.
     */
    private static MessageContent copyOf(MessageContent content) {
        if (content == null) return null;
        Class<? extends MessageContent> type = TYPES.get(objectNameOf(content));
        if (type == null && !content.getClass().getName().startsWith("io.rong.")) return content;
        if (type == null) type = content.getClass();
        try {
            byte[] data = content.encode();
            if (data != null) {
                Constructor<? extends MessageContent> ctor = type.getConstructor(byte[].class);
                MessageContent copy = ctor.newInstance((Object) data);
                copy.setUserInfo(content.getUserInfo());
                return copy;
            }
        } catch (Exception ignored) {
            // no byte[] constructor: hand on the same content
        }
        return content;
    }

    private static List<String> recipients(Conversation.ConversationType type, String targetId, String senderId) {
        List<String> out = new ArrayList<>();
        if (type == Conversation.ConversationType.DISCUSSION || type == Conversation.ConversationType.GROUP) {
            List<String> members = DISCUSSIONS.get(targetId);
            if (members != null) {
                for (String id : members) if (!id.equals(senderId)) out.add(id);
            }
        } else if (type != Conversation.ConversationType.CHATROOM) {
            out.add(targetId);
        }
        return out;
    }

    /**
     * Server side of a send: stores the sender's copy (already filled in) and a received copy in each
     * recipient's store; fires the receive listener when the connected user is a recipient.
     */
    private Message post(Message sent) {
        final List<Message> toListener = new ArrayList<>();
        synchronized (STORE) {
            store(sent.getSenderUserId(), sent);
            for (String r : recipients(sent.getConversationType(), sent.getTargetId(), sent.getSenderUserId())) {
                Message in = new Message();
                boolean oneToOne = sent.getConversationType() != Conversation.ConversationType.DISCUSSION
                        && sent.getConversationType() != Conversation.ConversationType.GROUP;
                in.setConversationType(sent.getConversationType());
                in.setTargetId(oneToOne ? sent.getSenderUserId() : sent.getTargetId());
                in.setSenderUserId(sent.getSenderUserId());
                in.setMessageDirection(Message.MessageDirection.RECEIVE);
                in.setSentStatus(Message.SentStatus.RECEIVED);
                in.setContent(copyOf(sent.getContent()));
                in.setObjectName(sent.getObjectName());
                in.setSentTime(sent.getSentTime());
                in.setReceivedTime(System.currentTimeMillis());
                in.setUId(sent.getUId());
                in.setExtra(sent.getExtra());
                store(r, in);
                if (r.equals(currentUserId)) toListener.add(in);
            }
        }
        changed();
        if (!toListener.isEmpty()) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    OnReceiveMessageWrapperListener l = receiveListener;
                    for (int i = 0; i < toListener.size(); i++) {
                        if (l != null) l.onReceived(toListener.get(i), toListener.size() - 1 - i, false, false);
                    }
                }
            });
        }
        return sent;
    }

    /** Server-side entry (used by the stand-in server and tests): a message from any user to a conversation. */
    public static Message deliverMessage(String senderUserId, Conversation.ConversationType type, String targetId, MessageContent content) {
        Message m = Message.obtain(targetId, type, content);
        fillSent(m, senderUserId);
        return INSTANCE.post(m);
    }

    private static void fillSent(Message m, String senderId) {
        m.setSenderUserId(senderId);
        m.setMessageDirection(Message.MessageDirection.SEND);
        m.setSentStatus(Message.SentStatus.SENT);
        if (m.getSentTime() <= 0) m.setSentTime(System.currentTimeMillis());
        m.setObjectName(objectNameOf(m.getContent()));
        if (m.getUId() == null) m.setUId(UUID.randomUUID().toString());
    }

    // ---- connection ----

    public void connect(String token, ConnectCallback callback) {
        String userId = token == null ? "" : token.trim();
        int cut = userId.indexOf(':');
        if (cut >= 0) userId = userId.substring(0, cut);
        if (userId.isEmpty()) {
            setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) callback.onTokenIncorrect();
            return;
        }
        currentUserId = userId;
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback instanceof ConnectCallbackEx) {
            ((ConnectCallbackEx) callback).OnDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        }
        if (callback != null) callback.onSuccess(userId);
        changed();
    }

    public void logout() {
        currentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus s) {
        status = s;
        if (connectionStatusListener != null) connectionStatusListener.onChanged(s);
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() { return status; }

    public String getCurrentUserId() { return currentUserId; }

    private boolean connected() {
        return currentUserId != null && status == ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    /** Difference between server and local time; the stand-in server is this process. */
    public long getDeltaTime() { return 0; }

    // ---- sending ----

    public Message sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (message == null) return null;
        if (!connected()) {
            message.setSentStatus(Message.SentStatus.FAILED);
            if (callback != null) callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID);
            return message;
        }
        fillSent(message, currentUserId);
        if (callback != null) callback.onAttached(message);
        post(message);
        if (callback != null) callback.onSuccess(message);
        return message;
    }

    public void sendReadReceiptMessage(Conversation.ConversationType type, String targetId, long timestamp, IRongCallback.ISendMessageCallback callback) {
        synchronized (STORE) {
            // The other side's sent copies up to timestamp become READ.
            if (currentUserId != null && type == Conversation.ConversationType.PRIVATE) {
                Conv c = conv(targetId, type, currentUserId, false);
                if (c != null) {
                    for (Message m : c.messages) {
                        if (m.getMessageDirection() == Message.MessageDirection.SEND && m.getSentTime() <= timestamp) {
                            m.setSentStatus(Message.SentStatus.READ);
                        }
                    }
                }
            }
        }
        changed();
    }

    public void sendReadReceiptRequest(Message message, OperationCallback callback) {
        io.rong.imlib.model.ReadReceiptInfo info = message.getReadReceiptInfo();
        if (info == null) {
            info = new io.rong.imlib.model.ReadReceiptInfo();
            message.setReadReceiptInfo(info);
        }
        info.setIsReadReceiptMessage(true);
        if (callback != null) callback.onSuccess();
    }

    public void createDiscussion(String name, List<String> userIds, CreateDiscussionCallback callback) {
        if (!connected()) {
            if (callback != null) callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
            return;
        }
        String id;
        synchronized (STORE) {
            id = "discussion-" + (nextDiscussionId++);
            List<String> members = new ArrayList<>();
            if (userIds != null) members.addAll(userIds);
            if (!members.contains(currentUserId)) members.add(currentUserId);
            DISCUSSIONS.put(id, members);
            for (String m : members) {
                Conv c = conv(m, Conversation.ConversationType.DISCUSSION, id, true);
                c.info.setConversationTitle(name);
                c.info.setSentTime(System.currentTimeMillis());
            }
        }
        changed();
        if (callback != null) callback.onSuccess(id);
    }

    /** Customer service is not offered by the stand-in server. */
    public void selectCustomServiceGroup(String kefuId, String groupId) {
    }

    // ---- local store ----

    public Message insertMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                 Message.MessageDirection direction, Message.ReceivedStatus receivedStatus,
                                 Message.SentStatus sentStatus, MessageContent content, long sentTime,
                                 ResultCallback<Message> callback) {
        Message m = Message.obtain(targetId, type, content);
        m.setSenderUserId(senderUserId);
        m.setMessageDirection(direction);
        if (receivedStatus != null) m.setReceivedStatus(receivedStatus);
        if (sentStatus != null) m.setSentStatus(sentStatus);
        m.setSentTime(sentTime > 0 ? sentTime : System.currentTimeMillis());
        m.setReceivedTime(m.getSentTime());
        m.setObjectName(objectNameOf(content));
        m.setUId(UUID.randomUUID().toString());
        if (currentUserId == null) {
            if (callback != null) callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
            return m;
        }
        synchronized (STORE) {
            store(currentUserId, m);
        }
        changed();
        if (callback != null) callback.onSuccess(m);
        return m;
    }

    private List<Message> messages(Conversation.ConversationType type, String targetId) {
        Conv c = conv(currentUserId, type, targetId, false);
        return c == null ? Collections.<Message>emptyList() : c.messages;
    }

    /** Messages older than oldestMessageId (<= 0: from the latest), newest first, at most count. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, String objectName,
                                   int oldestMessageId, int count, ResultCallback<List<Message>> callback) {
        List<Message> out = new ArrayList<>();
        synchronized (STORE) {
            List<Message> all = messages(type, targetId);
            for (int i = all.size() - 1; i >= 0 && out.size() < count; i--) {
                Message m = all.get(i);
                if (oldestMessageId > 0 && m.getMessageId() >= oldestMessageId) continue;
                if (objectName != null && !objectName.equals(m.getObjectName())) continue;
                out.add(m);
            }
        }
        if (callback != null) callback.onSuccess(out);
    }

    /** The "server" copy is this store: messages sent before dateTime (0: from the latest), newest first. */
    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long dateTime,
                                         int count, ResultCallback<List<Message>> callback) {
        List<Message> out = new ArrayList<>();
        synchronized (STORE) {
            List<Message> all = messages(type, targetId);
            for (int i = all.size() - 1; i >= 0 && out.size() < count; i--) {
                Message m = all.get(i);
                if (dateTime > 0 && m.getSentTime() >= dateTime) continue;
                out.add(m);
            }
        }
        if (callback != null) callback.onSuccess(out);
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> out = new ArrayList<>();
        synchronized (STORE) {
            if (currentUserId != null) {
                for (Conv c : box(currentUserId).values()) {
                    if (!c.listed) continue;
                    if (types != null && types.length > 0) {
                        boolean match = false;
                        for (Conversation.ConversationType t : types) if (t == c.info.getConversationType()) match = true;
                        if (!match) continue;
                    }
                    out.add(c.info);
                }
            }
        }
        Collections.sort(out, (a, b) -> {
            if (a.isTop() != b.isTop()) return a.isTop() ? -1 : 1;
            return Long.compare(b.getSentTime(), a.getSentTime());
        });
        if (callback != null) callback.onSuccess(out);
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        Conversation out;
        synchronized (STORE) {
            Conv c = conv(currentUserId, type, targetId, false);
            out = c != null && c.listed ? c.info : null;
        }
        if (callback != null) callback.onSuccess(out);
    }

    public int getUnreadCount(Conversation.ConversationType... types) {
        int n = 0;
        synchronized (STORE) {
            if (currentUserId == null) return 0;
            for (Conv c : box(currentUserId).values()) {
                if (types == null || types.length == 0) {
                    n += c.info.getUnreadMessageCount();
                    continue;
                }
                for (Conversation.ConversationType t : types) {
                    if (t == c.info.getConversationType()) n += c.info.getUnreadMessageCount();
                }
            }
        }
        return n;
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        int n;
        synchronized (STORE) {
            Conv c = conv(currentUserId, type, targetId, false);
            n = c == null ? 0 : c.info.getUnreadMessageCount();
        }
        if (callback != null) callback.onSuccess(n);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (STORE) {
            Conv c = conv(currentUserId, type, targetId, false);
            if (c != null) {
                c.info.setUnreadMessageCount(0);
                for (Message m : c.messages) m.getReceivedStatus().setRead();
            }
        }
        changed();
        if (callback != null) callback.onSuccess(true);
    }

    /** Takes the conversation off the list (its messages stay, as in the SDK). */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean found;
        synchronized (STORE) {
            Conv c = conv(currentUserId, type, targetId, false);
            found = c != null && c.listed;
            if (c != null) {
                c.listed = false;
                c.info.setTop(false);
                c.info.setUnreadMessageCount(0);
            }
        }
        changed();
        if (callback != null) callback.onSuccess(found);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, ResultCallback<Boolean> callback) {
        if (currentUserId == null) {
            if (callback != null) callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
            return;
        }
        synchronized (STORE) {
            Conv c = conv(currentUserId, type, targetId, true);
            c.listed = true;
            c.info.setTop(isTop);
        }
        changed();
        if (callback != null) callback.onSuccess(true);
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        boolean any = false;
        synchronized (STORE) {
            if (currentUserId != null && messageIds != null) {
                for (Conv c : box(currentUserId).values()) {
                    for (Iterator<Message> it = c.messages.iterator(); it.hasNext(); ) {
                        Message m = it.next();
                        for (int id : messageIds) {
                            if (m.getMessageId() == id) {
                                it.remove();
                                any = true;
                            }
                        }
                    }
                    // the list entry shows the newest message left
                    Message last = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
                    c.info.setLatestMessage(last == null ? null : last.getContent());
                    c.info.setLatestMessageId(last == null ? 0 : last.getMessageId());
                    if (last != null) c.info.setObjectName(last.getObjectName());
                }
            }
        }
        changed();
        if (callback != null) callback.onSuccess(any);
    }

    private Message find(int messageId) {
        if (currentUserId == null) return null;
        for (Conv c : box(currentUserId).values()) {
            for (Message m : c.messages) if (m.getMessageId() == messageId) return m;
        }
        return null;
    }

    public void setMessageExtra(int messageId, String extra, ResultCallback<Boolean> callback) {
        Message m;
        synchronized (STORE) {
            m = find(messageId);
            if (m != null) m.setExtra(extra);
        }
        if (callback != null) callback.onSuccess(m != null);
    }

    public void setMessageReadTime(long messageId, long readTime, OperationCallback callback) {
        Message m;
        synchronized (STORE) {
            m = find((int) messageId);
            if (m != null) m.setReadTime(readTime);
        }
        if (callback != null) {
            if (m != null) callback.onSuccess();
            else callback.onError(ErrorCode.PARAMETER_ERROR);
        }
    }

    public void getMessage(int messageId, ResultCallback<Message> callback) {
        Message m;
        synchronized (STORE) {
            m = find(messageId);
        }
        if (callback != null) callback.onSuccess(m);
    }

    public void getTextMessageDraft(Conversation.ConversationType type, String targetId, ResultCallback<String> callback) {
        String draft;
        synchronized (STORE) {
            Conv c = conv(currentUserId, type, targetId, false);
            draft = c == null ? null : c.info.getDraft();
        }
        if (callback != null) callback.onSuccess(draft);
    }

    public void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String content, ResultCallback<Boolean> callback) {
        boolean ok = currentUserId != null;
        synchronized (STORE) {
            if (ok) conv(currentUserId, type, targetId, true).info.setDraft(content);
        }
        if (callback != null) callback.onSuccess(ok);
    }

    /** Mentions are not tracked by the stand-in store: always an empty list. */
    public void getUnreadMentionedMessages(Conversation.ConversationType type, String targetId, ResultCallback<List<Message>> callback) {
        if (callback != null) callback.onSuccess(new ArrayList<Message>());
    }

    /** Chat rooms keep no members or history here: joining and leaving always succeed. */
    public void joinChatRoom(String chatRoomId, int defMessageCount, OperationCallback callback) {
        if (callback != null) callback.onSuccess();
    }

    /** The stand-in server has no public service accounts. */
    public void getPublicServiceProfile(Conversation.PublicServiceType type, String publicServiceId, ResultCallback<io.rong.imlib.model.PublicServiceProfile> callback) {
        if (callback != null) callback.onError(ErrorCode.PARAMETER_ERROR);
    }
}
