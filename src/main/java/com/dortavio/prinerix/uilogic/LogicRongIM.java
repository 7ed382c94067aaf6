/*
 * Connects the app to the RongIM chat kit and decides when a chat message may go out or must wait
 * for an unlock, a payment or an identity check. getInstance lazily creates one shared object, and
 * init(token) must run before anything else. init creates and starts the call module, registers
 * the custom message types and their item providers, replaces the kit's default extension module,
 * and installs send, receive, conversation-list and click handlers. Each handler is built with
 * this object so it can call back into it. The gating checks read the account and the per-target
 * ChatAuthConfig from BTAccount, then either start fetches whose replies go to response objects or
 * open a PromptWindow. Three prompts share the popupShowing flag and one uses freeCntPopupShown;
 * registered listeners hear of ChatAuthConfig and PostChat changes through the notify methods.
 */
package com.dortavio.prinerix.uilogic;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.dortavio.prinerix.BaseApplication;
import com.dortavio.prinerix.component.RongAnonymousNotifyItemProvider;
import com.dortavio.prinerix.component.RongBasicInfoItemProvider;
import com.dortavio.prinerix.component.RongBasicInfoMessage;
import com.dortavio.prinerix.component.RongCallModuleEx;
import com.dortavio.prinerix.component.RongExtensionModule;
import com.dortavio.prinerix.component.RongMessageItemProvider;
import com.dortavio.prinerix.component.RongMessageVoiceItemProvider;
import com.dortavio.prinerix.component.RongPaomianItemProvider;
import com.dortavio.prinerix.component.RongPaomianMessage;
import com.dortavio.prinerix.component.RongPrivateNotifyItemProvider;
import com.dortavio.prinerix.component.RongPrivateNotifyMessage;
import com.dortavio.prinerix.component.RongUnlockItemProvider;
import com.dortavio.prinerix.component.RongUnlockMessage;
import com.dortavio.prinerix.component.RongWechatItemProvider;
import com.dortavio.prinerix.component.RongWechatMessage;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.Bottle;
import com.dortavio.prinerix.trans.data.ChatAuthConfig;
import com.dortavio.prinerix.trans.data.PostChat;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

import app.chat.ConfirmPromptClickListener;
import app.chat.PromptDismissClickListener;
import app.chat.RongPopupDismissListener;
import app.chat.RealIdentityStartResponse;
import app.chat.OpenAlipayBindClickListener;
import app.chat.PromptCloseClickListener;
import app.chat.RongPopupCloseListener;
import app.chat.UserInfoCacheResponse;
import app.chat.SendMessageFilter;
import app.chat.ReceivedMessageListener;
import app.chat.ConversationListBehaviorHandler;
import app.chat.ConversationClickHandler;
import app.chat.ChatAuthSendResponse;
import app.chat.ChatAuthRetryResponse;
import app.chat.OpenProductClickListener;
import app.chat.PromptHideClickListener;
import app.chat.UnlockMessageResponse;
import app.chat.EmptyMessageResultCallback;
import app.chat.PrivateNotifyResultCallback;
import app.chat.UnlockRequestClickListener;
import app.chat.ProductClickListener;
import app.chat.ShareClickListener;
import app.chat.UnlockDismissListener;
import app.chat.ProductClickListener2;
import app.chat.DismissClickListener;
import app.chat.ImDismissListener;
import app.chat.ChatAuthResponse;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IExternalModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.DiscussionNotificationMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LogicRongIM {

    /**
     * Set only by showNoFreeCntPrompt and setFreeCntPopupShown. Nothing else in this class clears
     * it, so that prompt appears once until the setter resets it. It is separate from
     * popupShowing, so the other prompts do not block it.
     */
    public boolean freeCntPopupShown = false;
    public static final String TAG = "LogicRongIM";
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    public static LogicRongIM instance;
    public IExternalModule extensionModule;
    /**
     * addListener keeps this list free of equal entries. The notify methods walk it in insertion
     * order and skip null entries.
     */
    public List<IRongIMListener> listeners = new ArrayList<>();

    public interface IRongIMListener{
        public void onChatAuthConfigChanged(String id, ChatAuthConfig cfg);
        public void onPostChatChanged(String bottleId, PostChat cfg);
    }

    /**
     * Set to true when showBindAlipayPrompt, showAuthPrompt or showRealAuthPrompt opens a window.
     * Each of the three returns at once while it is true, so only one of them is on screen at a
     * time. In this class only setPopupShowing sets it back to false.
     */
    public boolean popupShowing = false;

    /**
     * One shared reply handler for the fetchChatAuthTo and fetchChatAuthByAb calls that need no
     * message-specific follow-up. It is built with this object so replies can reach back into it.
     */
    public IResponse<ChatAuthConfig> authCallback = new ChatAuthResponse(this);

    public static LogicRongIM getInstance(){
        if (null == instance){
            instance = new LogicRongIM();
        }
        return instance;
    }

    public IExternalModule getExtensionModule(){
        return extensionModule;
    }

    /**
     * Each call builds a new RongCallModuleEx and replaces extensionModule. The registrations that
     * follow install handlers that hold this object, so the singleton should be the one
     * initialised.
     */
    public void init(String token){
        extensionModule = new RongCallModuleEx();
        // onCreate gets the application context before onInitialized gets the login token, which
        // is the lifecycle order the module interface defines.
        extensionModule.onCreate(BaseApplication.getInstance());
        extensionModule.onInitialized(token);
        registerMessageTypes();
        registerExtensionModule2(BaseApplication.getInstance());
        registerSendListener();
        registerReceiveListener();
        registerConversationListListener();
        registerConversationClickListener();
    }

    private void registerConversationListListener(){
        RongIM.setConversationListBehaviorListener(new ConversationListBehaviorHandler(this));
    }

    private void registerConversationClickListener(){
        RongIM.setConversationClickListener(new ConversationClickHandler(this));
    }

    private void registerMessageTypes(){
        // Makes outgoing messages carry the sender's user info so receivers can show it without a
        // separate lookup.
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        // Each custom content class is registered next to the item provider that draws it in a
        // conversation.
        RongIM.registerMessageType(RongBasicInfoMessage.class);
        RongIM.registerMessageTemplate(new RongBasicInfoItemProvider());

        RongIM.registerMessageType(RongPrivateNotifyMessage.class);
        RongIM.registerMessageTemplate(new RongPrivateNotifyItemProvider());

        RongIM.registerMessageType(RongUnlockMessage.class);
        RongIM.registerMessageTemplate(new RongUnlockItemProvider());

        RongIM.registerMessageType(RongPaomianMessage.class);
        RongIM.registerMessageTemplate(new RongPaomianItemProvider());

        RongIM.registerMessageType(RongWechatMessage.class);
        RongIM.registerMessageTemplate(new RongWechatItemProvider());

        // These three providers are registered with no message class of their own in this method.
        RongIM.registerMessageTemplate(new RongAnonymousNotifyItemProvider());
        RongIM.registerMessageTemplate(new RongMessageItemProvider());
        RongIM.registerMessageTemplate(new RongMessageVoiceItemProvider(BaseApplication.getInstance()));
        RongIM.getInstance().setVoiceMessageType(RongIM.VoiceMessageType.HighQuality);
    }

    private void registerReceiveListener(){
        RongIM.setOnReceiveMessageListener(new ReceivedMessageListener(this));
    }

    private void registerSendListener(){
        RongIM.getInstance().setSendMessageListener(new SendMessageFilter(this));
    }

    /**
     * Its result is false on every path; its work is the requests it starts. An owner of type 2
     * writing to a non-VIP target after the unlock time has passed has two cases. With main_chat
     * 0, auth is fetched and ChatAuthSendResponse carries msg forward; with any positive
     * main_chat, sendUnlockRequest runs at once. A real-auth user past the unlock time gets an AB
     * refetch through ChatAuthRetryResponse, plus a To fetch through authCallback when main_chat
     * is not positive.
     */
    private boolean checkAutoUnlock(Message msg){
        Account user = BTAccount.getInstance().getAccount();
        if (null == user) return false;
        ChatAuthConfig cfg = BTAccount.getInstance().getChatAuthConfig(msg.getTargetId());
        if (null == cfg) return false;
        if (user.getOwner_type() == 2){
            if (cfg.getTo_is_vip() != 1){
                if (cfg.isExceedUnlockTime()){
                    if (cfg.getMain_chat() <= 0){
                        BTAccount.getInstance().fetchChatAuthTo(msg.getTargetId(), new ChatAuthSendResponse(this, msg));
                    }else{
                        sendUnlockRequest(msg);
                    }
                }
            }
        }else if (user.getRealauth() == 1){
            if (cfg.isExceedUnlockTime()){
                BTAccount.getInstance().fetchChatAuthByAb(msg.getTargetId(), new ChatAuthRetryResponse(this, msg));
                if (cfg.getMain_chat() <= 0){
                    BTAccount.getInstance().fetchChatAuthTo(msg.getTargetId(), authCallback);
                }
            }
        }

        return false;
    }

    /**
     * Its result is false on every path, and nothing is fetched while main_chat is positive.
     * Owners of type 2 and real-auth users get a To fetch. A user with only a real avatar gets
     * both the AB and the To fetch, and only while free_person_cnt is above 0. Anyone else gets
     * nothing.
     */
    private boolean requestUnlockIfNeeded(Message msg){
        Account user = BTAccount.getInstance().getAccount();
        if (null == user) return false;
        ChatAuthConfig cfg = BTAccount.getInstance().getChatAuthConfig(msg.getTargetId());
        if (null == cfg) return false;
        if (user.getOwner_type() == 2){
            if (cfg.getMain_chat() <= 0){
                BTAccount.getInstance().fetchChatAuthTo(msg.getTargetId(), authCallback);
            }
        }else{
            if (user.getRealauth() == 1){
                if (cfg.getMain_chat() <= 0){
                    BTAccount.getInstance().fetchChatAuthTo(msg.getTargetId(), authCallback);
                }
            }else if (user.isRealAvatar()){
                if (cfg.getMain_chat() <= 0){

                    if (cfg.getFree_person_cnt() > 0){
                        BTAccount.getInstance().fetchChatAuthByAb(msg.getTargetId(), authCallback);
                        BTAccount.getInstance().fetchChatAuthTo(msg.getTargetId(), authCallback);
                    }
                }
            }
        }

        return false;
    }

    /**
     * A true result means the message is held back. A missing account or config counts as a block,
     * unlock messages always pass, and owners of type 2 are never blocked here.
     */
    private boolean shouldBlockForUnlock(Message msg){
        Account user = BTAccount.getInstance().getAccount();
        if (null == user) return true;
        ChatAuthConfig cfg = BTAccount.getInstance().getChatAuthConfig(msg.getTargetId());
        if (null == cfg) return true;
        if (msg.getContent() instanceof RongUnlockMessage) return false;

        if (user.getOwner_type() != 2){
            if (user.getRealauth() == 1){
                // 已超过解锁时间
                if (cfg.isExceedUnlockTime() && cfg.getFree_chat_cnt() <= 0){
                    // Example: a real-auth user past the unlock time with free_chat_cnt 0 and
                    // unlock_cnt 3 sees the unlock prompt and is blocked. With unlock_cnt 0 the
                    // same user sees the no-free-count prompt instead.
                    if (cfg.getUnlock_cnt() > 0){
                        showUnlockPrompt(msg);
                    }else{
                        showNoFreeCntPrompt(msg);
                    }

                    return true;
                }
            }else{
                // 已超过IM解锁时间 .
                if (cfg.isExceedUnlockTime()){
                    showAuthPrompt(BaseApplication.getCurrentActivity().getWindow().getDecorView());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * This check applies only to users who are neither of owner type 2 nor real-auth. A user with
     * a real avatar is blocked only when main_chat and free_person_cnt are both 0 or less. For
     * example, main_chat 0 with free_person_cnt 2 passes. A user without a real avatar is blocked
     * whenever main_chat is 0 or less.
     */
    private boolean shouldBlockForRealAvatar(Message msg){
        Account user = BTAccount.getInstance().getAccount();
        if (null == user) return true;
        ChatAuthConfig cfg = BTAccount.getInstance().getChatAuthConfig(msg.getTargetId());
        if (null == cfg) return true;
        if (msg.getContent() instanceof RongUnlockMessage) return false;

        if (user.getOwner_type() != 2 && user.getRealauth() != 1){
            if (user.isRealAvatar()){
                if (cfg.getMain_chat() <= 0 && cfg.getFree_person_cnt() <= 0){
                    showAuthPrompt(BaseApplication.getCurrentActivity().getWindow().getDecorView());
                    return true;
                }
            }else if (cfg.getMain_chat() <= 0){
                showAuthPrompt(BaseApplication.getCurrentActivity().getWindow().getDecorView());
                return true;
            }
        }
        return false;
    }

    /**
     * The null checks come before the notification exemption. A discussion notification to a
     * bottle that is not in the BTMarket cache is therefore still reported as destroyed.
     */
    private boolean isBottleDestroyed(Message msg){
        Account user = BTAccount.getInstance().getAccount();
        if (null == user)return true;

        Bottle bottle = BTMarket.getInstance().getBottle(msg.getTargetId());
        if (null == bottle) return true;

        if (msg.getContent() instanceof DiscussionNotificationMessage){
            return false;
        }

        // Only this branch shows the destroyed toast; the missing-account and missing-bottle cases
        // return true silently.
        if (bottle.isExceedEndLimit()){
            XToast.showError(BaseApplication.getInstance().getString(R.string.str_chat_destroyed));
            return true;
        }

        return false;
    }

    /**
     * Works like isBottleDestroyed, but the target is looked up in the BTSweet cache. Any chat
     * status other than 1 counts as destroyed.
     */
    private boolean isSweetChatDestroyed(Message msg){
        Account user = BTAccount.getInstance().getAccount();
        if (null == user)return true;

        PostChat chat = BTSweet.getInstance().getChat(msg.getTargetId());
        if (null == chat) return true;

        if (msg.getContent() instanceof DiscussionNotificationMessage){
            return false;
        }

        if (chat.getStatus() != 1){
            XToast.showError(BaseApplication.getInstance().getString(R.string.str_chat_destroyed));
            return true;
        }

        return false;
    }

    public void showBindAlipayPrompt(View parent){
        if (popupShowing){
            return;
        }
        popupShowing = true;
        android.content.Context ctx = BaseApplication.getInstance();
        // The window is built from the application context and anchored to the view passed in.
        PromptWindow window = new PromptWindow(ctx);
        window.showTitle(ctx.getString(R.string.str_tips));
        window.showContent(ctx.getString(R.string.str_no_bind_alipay_popup));
        window.centerContent();
        window.showCloseButton("");
        window.showOkButton(ctx.getString(R.string.str_go_bind));
        window.showCancelButton(ctx.getString(R.string.str_cancel));
        window.showAtLocation(parent, Gravity.CENTER, 0, 0);
        window.getOkButton().setOnClickListener(new OpenAlipayBindClickListener(this, window, ctx));
        window.getCancelButton().setOnClickListener(new PromptCloseClickListener(this, window));
        window.setOnDismissListener(new RongPopupCloseListener(this));
    }

    public void showNoFreeCntPrompt(Message msg){
        if (freeCntPopupShown) return;
        freeCntPopupShown = true;
        android.content.Context ctx = BaseApplication.getInstance();
        PromptWindow window = new PromptWindow(ctx);
        window.showTitle(ctx.getString(R.string.str_tips));
        window.showContent(ctx.getString(R.string.str_nofreecnt_popup));
        window.centerContent();
        window.showCloseButton("");
        // The confirm button leads to the VIP product. The cancel button is labelled with the
        // share text, and its listener and the dismiss listener both receive msg so the original
        // message can be acted on afterwards.
        window.showOkButton(ctx.getString(R.string.str_deposit_vip));
        window.showCancelButton(ctx.getString(R.string.str_share_paomian));
        window.showAtLocation(BaseApplication.getCurrentActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        window.getOkButton().setOnClickListener(new ProductClickListener(this, window, ctx));
        window.getCancelButton().setOnClickListener(new ShareClickListener(this, window, ctx, msg));
        window.setOnDismissListener(new UnlockDismissListener(this, window, msg, ctx));
    }

    /**
     * Neither popup flag guards this prompt, and no cancel or dismiss listener is attached. Only
     * the confirm button gets a handler, which carries msg.
     */
    public void showUnlockPrompt(Message msg){
        ChatAuthConfig cfg = BTAccount.getInstance().getChatAuthConfig(msg.getTargetId());
        if (null == cfg) return ;



        android.content.Context ctx = BaseApplication.getInstance();
        String format = ctx.getString(R.string.im_plugin_unlock_real_tips);
        // The count is turned into a String first, so the format resource must use a %s
        // placeholder; a %d placeholder would throw IllegalFormatConversionException. Example:
        // unlock_cnt 3 fills the placeholder with "3".
        String tips = String.format(format, "" + cfg.getUnlock_cnt());
        PromptWindow window = new PromptWindow(ctx);
        window.showTitle(ctx.getString(R.string.str_tips));
        window.showContent(tips);
        window.centerContent();
        window.showCloseButton("");
        window.showOkButton(ctx.getString(R.string.str_confirm));
        window.showCancelButton(ctx.getString(R.string.str_cancel));
        window.showAtLocation(BaseApplication.getCurrentActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        window.getOkButton().setOnClickListener(new UnlockRequestClickListener(this, window, msg, ctx));
    }

    public void startAnonymousChat(Context context, String discussionId, String title) {
        if (context == null || TextUtils.isEmpty(discussionId)) {
            Log.e(TAG,"startAnonymousChat. context or targetDiscussionId can not be empty!!!");
            return;
        }
        Uri.Builder builder = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon();
        builder.appendPath("conversation_anonymous").appendPath(Conversation.ConversationType.DISCUSSION.getName().toLowerCase(Locale.US)).appendQueryParameter("targetId", discussionId).appendQueryParameter("title", title);
        Intent intent = new Intent("android.intent.action.VIEW", builder.build());
        context.startActivity(intent);
    }

    public void showFreeCntPrompt(Message msg){
        Account user = BTAccount.getInstance().getAccount();
        if (null == user) return;

        ChatAuthConfig cfg = BTAccount.getInstance().getChatAuthConfig(msg.getTargetId());
        if (null == cfg) return;

        // The prompt is shown only when the target has no free chats left, that is when
        // to_free_chat_cnt is 0 or less.
        if (cfg.getTo_free_chat_cnt() > 0) return;

        android.content.Context ctx = BaseApplication.getInstance();

        PromptWindow window = new PromptWindow(ctx);
        window.showTitle(ctx.getString(R.string.str_tips));
        window.showContent(ctx.getString(R.string.str_nofreecnt_to_popup));
        window.centerContent();
        window.showCloseButton("");
        window.showOkButton(ctx.getString(R.string.str_deposit_vip));
        window.showCancelButton(ctx.getString(R.string.str_cancel));
        window.showAtLocation(BaseApplication.getCurrentActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        window.getOkButton().setOnClickListener(new OpenProductClickListener(this, window, ctx));
        window.getCancelButton().setOnClickListener(new PromptHideClickListener(this, window));
    }

    public void showAuthPrompt(View parent){
        if (popupShowing){
            return;
        }
        popupShowing = true;
        android.content.Context ctx = BaseApplication.getInstance();
        PromptWindow window = new PromptWindow(ctx);
        window.showTitle(ctx.getString(R.string.str_tips));
        window.showContent(ctx.getString(R.string.str_noauth_popup));
        window.centerContent();
        window.showCloseButton("");
        window.showOkButton(ctx.getString(R.string.str_go_deposit));
        window.showCancelButton(ctx.getString(R.string.str_go_auth));
        window.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // The confirm button leads to deposit. The cancel button carries the go-auth label but
        // gets DismissClickListener.
        window.getOkButton().setOnClickListener(new ProductClickListener2(this, window, ctx));
        window.getCancelButton().setOnClickListener(new DismissClickListener(this, window));
        window.setOnDismissListener(new ImDismissListener(this));
    }

    public void showRealAuthPrompt(View parent, String content){
        if (popupShowing){
            return;
        }
        popupShowing = true;
        android.content.Context ctx = BaseApplication.getInstance();
        PromptWindow window = new PromptWindow(ctx);
        window.showTitle(ctx.getString(R.string.str_tips));
        // Both a null and an empty content fall back to the default no-real-auth text.
        if (TextUtils.isEmpty(content)){
            content = ctx.getString(R.string.str_noreal_popup);
        }
        window.showContent(content);
        window.centerContent();
        window.showCloseButton("");
        window.showOkButton(ctx.getString(R.string.str_go_auth));
        window.showCancelButton(ctx.getString(R.string.str_cancel));
        window.showAtLocation(parent, Gravity.CENTER, 0, 0);
        window.getOkButton().setOnClickListener(new ConfirmPromptClickListener(this, window));
        window.getCancelButton().setOnClickListener(new PromptDismissClickListener(this, window));
        window.setOnDismissListener(new RongPopupDismissListener(this));
    }

    public void sendUnlockMessage(String targetID, String uuid, IRongCallback.ISendMessageCallback callback){
        // uuid is passed both into the unlock content and as the second sendMessage argument.
        RongUnlockMessage cm = RongUnlockMessage.obtain(uuid);
        Message msg = Message.obtain(targetID, Conversation.ConversationType.PRIVATE, cm);
        RongIM.getInstance().sendMessage(msg, uuid, null, callback);
    }

    public void sendUnlockRequest(Message msg){
        Account user = BTAccount.getInstance().getAccount();
        if (null == user) return ;
        ChatAuthConfig cfg = BTAccount.getInstance().getChatAuthConfig(msg.getTargetId());
        if (null == cfg) return ;

        // When the current user already holds the main chat, the privileged fetch runs with
        // argument 0 and UnlockMessageResponse handles the reply for msg. Otherwise an unlock card
        // is built locally.
        if (cfg.getMain_chat() == user.getAccount_id()){
            BTAccount.getInstance().fetchChatAuthWithPrivilege(msg.getTargetId(), 0, new UnlockMessageResponse(this, msg));
        }else{

            RongUnlockMessage.UnlockData data = new RongUnlockMessage.UnlockData();

            // 发送单向解锁请求.
            if (cfg.getTo_is_real() == 1){
                if (cfg.isExceedAskUnlockTime()){
                    long stmp = System.currentTimeMillis() / 1000;
                    data.setEffectTime(stmp + cfg.getExceed_time());
                }else{
                    data.setEffectTime(cfg.getAsk_unlock_limit());
                }
            }else{
                long stmp = System.currentTimeMillis() / 1000;
                data.setEffectTime(stmp + cfg.getExceed_time());
            }

            RongUnlockMessage cm = RongUnlockMessage.obtain(data.toString());
            Message.ReceivedStatus status = new Message.ReceivedStatus(1);
            // The card is inserted into the local private conversation as an incoming message with
            // the user's own account id as sender; nothing is sent to the target here.
            RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, msg.getTargetId(), Long.toString(user.getAccount_id()), status, cm, new EmptyMessageResultCallback(this));
        }
    }

    public void loadAccountConfig(){
        RealIdentityStartResponse resp = new RealIdentityStartResponse(this);
        BTAccount.getInstance().fetchConfig(resp);
    }

    public void queryBottleStatus(String bottleID){
        List<Long> array = new ArrayList<>();
        // Long.parseLong throws NumberFormatException if the id is not numeric, so callers must
        // pass a numeric id.
        array.add(Long.parseLong(bottleID));
        BTMarket.getInstance().fetchUsersByIds(array, new UserInfoCacheResponse(this));
    }

    public void queryPrivateNotifyHistory(String toID, String content, IRongCallback.ISendMessageCallback callback){
        // Asks for at most one message with object name SC:PrivateNotifyMsg. The callback receives
        // content, toID and the send callback so it can act on what it finds.
        RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, toID, "SC:PrivateNotifyMsg", 0, 1, new PrivateNotifyResultCallback(this, content, toID, callback));
    }

    public void addListener(IRongIMListener l){
        if (null == l) return;
        int i = 0;
        // If l is not found, the loop ends with i equal to the list size, and only then is l
        // appended.
        for(i = 0;i < listeners.size(); ++i){
            if (l.equals(listeners.get(i))){
                break;
            }
        }

        if (i >= listeners.size()){
            listeners.add(l);
        }
    }

    public void removeListener(IRongIMListener l){
        if (null == l)return;
        // Only the first equal entry is removed; addListener ensures there is at most one.
        for (int i = 0;i < listeners.size(); ++i){
            if (l.equals(listeners.get(i))){
                listeners.remove(listeners.get(i));
                return;
            }
        }
    }

    public void notifyChatAuthConfig(String id, ChatAuthConfig cfg){
        for (int i = 0 ;i < listeners.size(); ++i){
            if (null != listeners.get(i)){
                listeners.get(i).onChatAuthConfigChanged(id, cfg);
            }
        }
    }

    public void notifyPostChat(String id, PostChat chat){
        for (int i = 0 ;i < listeners.size(); ++i){
            if (null != listeners.get(i)){
                listeners.get(i).onPostChatChanged(id, chat);
            }
        }
    }

    public static boolean checkSweetChatDestroyed(LogicRongIM im, Message msg) {
        // Static bridge that lets code holding an instance reach the private sweet-chat check.
        return im.isSweetChatDestroyed(msg);
    }

    public static boolean setPopupShowing(LogicRongIM im, boolean popupShowing) {
        // Returns the value just stored, not the previous one.
        im.popupShowing = popupShowing;
        return popupShowing;
    }

    public static boolean setFreeCntPopupShown(LogicRongIM im, boolean freeCntPopupShown) {
        im.freeCntPopupShown = freeCntPopupShown;
        return freeCntPopupShown;
    }

    // Replaces the SDK's default extension module with the app's own.
    public void registerExtensionModule2(Context context){
        List<IExtensionModule> modules = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        // Only the first DefaultExtensionModule found is unregistered. If the manager returns null
        // nothing is removed, but the app module below is still registered.
        if (modules != null) {
            for (IExtensionModule module : modules) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
            }
        }
        RongExtensionManager.getInstance().registerExtensionModule(new RongExtensionModule(context));
    }
}
