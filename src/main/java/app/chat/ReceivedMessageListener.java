/*
 * Inspects each incoming message by conversation type and triggers side effects, returning false
 * in every case. For private chats it refetches sender info that the kit cache lacks. For text
 * messages whose extra JSON asks for it, it also refetches the chat auth config. Discussion
 * notifications make LogicRadar refresh post chats, and a system match message sets a stored flag
 * and notifies LogicPaomian.
 */
package app.chat;

import android.text.TextUtils;

import com.dortavio.prinerix.BaseApplication;
import com.dortavio.prinerix.component.RongUnlockMessage;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.uilogic.LogicPaomian;
import com.dortavio.prinerix.uilogic.LogicRadar;
import com.dortavio.prinerix.uilogic.LogicRongIM;
import com.dortavio.prinerix.utils.PreferenceManager;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.DiscussionNotificationMessage;
import io.rong.message.TextMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * new message arrive listener
 */
public class ReceivedMessageListener extends RongIMClient.OnReceiveMessageWrapperListener {
    public final LogicRongIM im;

    public ReceivedMessageListener(LogicRongIM im) {
        this.im = im;
    }

    @Override
    public boolean onReceived(Message message, int i, boolean b, boolean b1) {

        if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {

            //check exists
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
            // A sender missing from the cache, or cached without a name or portrait, is looked up
            // again through queryBottleStatus. A complete cache entry causes no request.
            if (userInfo == null) {
                im.queryBottleStatus(message.getSenderUserId());
            } else {
                if(TextUtils.isEmpty(userInfo.getName()) || userInfo.getPortraitUri() == null || TextUtils.isEmpty(userInfo.getPortraitUri().toString())){
                    im.queryBottleStatus(message.getSenderUserId());
                }
            }

            {
                // Only plain text messages are checked for unlock data in their extra field;
                // messages with any other object name skip this block.
                if (message.getObjectName().equals("RC:TxtMsg")) {
                    TextMessage content = (TextMessage) message.getContent();
                    if (content != null) {
                        // An empty extra skips parsing. Malformed JSON is caught and ignored, so
                        // the message still goes on to the kit.
                        if (!TextUtils.isEmpty(content.getExtra())) {
                            try {
                                JSONObject json = new JSONObject(content.getExtra());
                                RongUnlockMessage.UnlockData data = new RongUnlockMessage.UnlockData();
                                data.readFromJson(json);

                                // When the parsed data flags a config update, the chat auth config
                                // is fetched for the sender, with im.authCallback receiving the
                                // result.
                                if (data.getUpdateConfig()) {
                                    BTAccount.getInstance().fetchChatAuthFor(message.getSenderUserId(), im.authCallback);
                                }
                            } catch (JSONException e) {
                            }
                        }
                    }
                }
            }

        } else if (message.getConversationType() == Conversation.ConversationType.DISCUSSION) {

            if (message.getObjectName().equals("RC:DizNtf")) {
                // Every discussion notification refreshes the post chat list. Notification types 6
                // and 11 also request a single post chat refresh.
                LogicRadar.getInstance().notifyListeners("refreshPostChats");

                DiscussionNotificationMessage ntfMsg = (DiscussionNotificationMessage) message.getContent();
                if (ntfMsg.getType() == 6 || ntfMsg.getType() == 11) {
                    LogicRadar.getInstance().notifyListeners("refreshSinglePostChat");
                }
            }

        } else if (message.getConversationType() == Conversation.ConversationType.SYSTEM) {
            // 收到匹配漂流瓶
            if (message.getObjectName().equals("VP:PmMatch")) {
                // The flag is written before listeners are notified, so a listener that reads this
                // preference already sees true.
                PreferenceManager.getInstance(BaseApplication.getInstance()).putBoolean2("NewBottleMatch", true);
                LogicPaomian.getInstance().notifyListeners("newBottleMatch");
            }
        }
        return false;
    }


}
