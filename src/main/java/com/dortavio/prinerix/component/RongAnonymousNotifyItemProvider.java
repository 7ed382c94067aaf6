/*
 * Builds the centred text line that the Rong IM kit shows for each DiscussionNotificationMessage,
 * with no portrait, and handles taps on it. bindView calls buildSummary, which gets a localized
 * sentence from buildContentText and then styles it: one marker phrase turns blue and a "[heart]"
 * token becomes an image. buildContentText chooses the sentence from the message type, operator,
 * extension and sender, compared with the current user. When a needed user's info is not cached
 * yet, the text stays empty and the id is registered with MessageProviderUserInfoHelper.
 * onEventMainThread later asks the helper to update messages waiting on that id. onItemClick opens
 * a profile screen or a private chat for the unlock-all and like types, using the PostChat that
 * BTSweet holds for the message's target id.
 */
package com.dortavio.prinerix.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.data.PostChat;
import com.dortavio.prinerix.ui.activity.SCUserDynamicActivity;
import com.tlink.prinerix.R;

import io.rong.common.RLog;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.utils.MessageProviderUserInfoHelper;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.DiscussionNotificationMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotation binds this provider to DiscussionNotificationMessage content and lays items out
 * centred, with no portrait and no sender name in the summary.
 */
@ProviderTag(messageContent = DiscussionNotificationMessage.class,
        centerInHorizontal = true, showSummaryWithName = false, showPortrait = false)
public class RongAnonymousNotifyItemProvider extends IContainerItemProvider.MessageProvider<DiscussionNotificationMessage> {
    /**
     * Log tag used by the RLog calls in buildContentText and buildSummary.
     */
    public static final String TAG = "RongAnonymousNotifyItemProvider";
    /**
     * Type codes compared with content.getType() in buildContentText and message.getType() in
     * onItemClick. The like, destroyed, unlock and unlock-all cases depend on the PostChat from
     * BTSweet; the others use operator ids and cached user info.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_EXIT = 2;
    public static final int TYPE_RENAME = 3;
    public static final int TYPE_REMOVE = 4;
    public static final int TYPE_INVITE_STATUS = 5;
    public static final int TYPE_DESTROYED = 6;
    public static final int TYPE_UNLOCK = 7;
    public static final int TYPE_UNLOCK_ALL = 8;
    public static final int TYPE_LIKE = 11;

    /**
     * Returns an empty string when content or message is null, when there is no current user, when
     * a removal has no extension, or when a needed user or chat is missing; bindView then hides
     * the text view.
     */
    private String buildContentText(Context context, DiscussionNotificationMessage content, UIMessage message) {
        if (content == null || message == null) {
            return "";
        }

        String localizedString = "";
        String intentName = content.getExtension();
        String operation = content.getOperator();
        String targetId = message.getTargetId();

        String senderUserId = message.getSenderUserId();
        String[] operatorList = null;
        // The extension is read as a comma-separated list of user ids: "a,b,c" gives three ids and
        // a length of 3, and a value with no comma gives a one-element array. A null or empty
        // extension leaves the list null and the length 0. String.split drops trailing empty
        // entries, so "a,b," counts as 2.
        if (!TextUtils.isEmpty(intentName)) {
            if (intentName.contains(",")) {
                operatorList = intentName.split(",");
            } else {
                operatorList = new String[1];
                operatorList[0] = intentName;
            }
        }

        int operatList_length = 0;
        if (operatorList != null) {
            operatList_length = operatorList.length;
        }
        String currentUserId = RongIM.getInstance().getCurrentUserId();

        // Every case compares ids against the current user, so no sentence can be chosen without
        // one.
        if (TextUtils.isEmpty(currentUserId)) {
            return "";
        }

        UserInfo operatorInfo;
        UserInfo currentUser;
        switch (content.getType()) {
            case TYPE_ADD:
                if (operatorList != null) {

                    // The current user added members. A single id with a known chat uses the fixed
                    // "Ta" wording. A single id with no chat only registers that id and leaves the
                    // text empty. Several ids format the count, e.g. three ids give 3.
                    if (currentUserId.equals(operation)) {
                        if (operatList_length == 1) {
                            if(BTSweet.getInstance().getChat(targetId) != null) {
                                localizedString = String.format(context.getResources().getString(R.string.rc_paomian_nt_msg_for_you_added), "Ta");
                            } else {
                                MessageProviderUserInfoHelper.getInstance().registerMessageUserInfo(content, operatorList[0]);
                            }
                        } else {
                            localizedString = String.format(context.getResources().getString(R.string.rc_discussion_nt_msg_for_you_add), operatList_length);
                        }
                    } else {
                        if (operatList_length == 1) {
                            // Despite its name, currentUser holds the added member's info here.
                            // With a known chat both lookups go unused. With no chat, any missing
                            // info is registered and the text stays empty even when both users are
                            // found.
                            currentUser = RongUserInfoManager.getInstance().getUserInfo(operatorList[0]);
                            operatorInfo = RongUserInfoManager.getInstance().getUserInfo(operation);
                            if(BTSweet.getInstance().getChat(targetId) != null) {
                                localizedString = String.format(context.getResources().getString(R.string.rc_paomian_nt_msg_for_added), "Ta");
                            } else {
                                if (currentUser == null) {
                                    MessageProviderUserInfoHelper.getInstance().registerMessageUserInfo(content, operatorList[0]);
                                }

                                if (operatorInfo == null) {
                                    MessageProviderUserInfoHelper.getInstance().registerMessageUserInfo(content, operation);
                                }
                            }
                        } else {
                            // Several members added by someone else: the sentence needs the
                            // operator's name and the member count, so a missing operator is
                            // registered instead.
                            operatorInfo = RongUserInfoManager.getInstance().getUserInfo(operation);
                            if (operatorInfo != null) {
                                localizedString = String.format(context.getResources().getString(R.string.rc_discussion_nt_msg_for_add), operatorInfo.getName(), operatList_length);
                            } else {
                                MessageProviderUserInfoHelper.getInstance().registerMessageUserInfo(content, operation);
                            }
                        }
                    }
                }

                break;
            case TYPE_EXIT:
                // Someone left. The text needs the operator's cached name; if it is not cached
                // yet, the operator id is registered and the text stays empty.
                operatorInfo = RongUserInfoManager.getInstance().getUserInfo(operation);

                if (operatorInfo != null) {
                    localizedString = String.format(context.getResources().getString(R.string.rc_discussion_nt_msg_for_exit), operatorInfo.getName());
                } else {
                    MessageProviderUserInfoHelper.getInstance().registerMessageUserInfo(content, operation);
                }

                break;
            case TYPE_LIKE: {
                // With no chat for the target id the text stays empty. The sender branch checks
                // isBeen_like and the receiver branch checks isLike to choose between the mutual
                // and one-sided wording; onItemClick uses the same flags.
                PostChat chat = BTSweet.getInstance().getChat(message.getTargetId());
                if(chat == null) {
                    break;
                } else {
                    if(currentUserId.equals(senderUserId)) {
                        if(chat.isBeen_like()) {
                            localizedString = String.format(context.getResources().getString(R.string.rc_radar_nt_msg_like_all_you_added), "Ta");
                        } else {
                            localizedString = String.format(context.getResources().getString(R.string.rc_radar_nt_msg_like_you_added), "Ta");
                        }
                    } else {
                        if(chat.isLike()) {
                            localizedString = String.format(context.getResources().getString(R.string.rc_radar_nt_msg_like_all_added), "Ta");
                        } else {
                            localizedString = String.format(context.getResources().getString(R.string.rc_radar_nt_msg_like_single_added), "Ta");
                        }
                    }
                }
            }
                break;
            case TYPE_DESTROYED: {
                // The sender always gets the fixed destroyed text. Others get it only when a chat
                // for the target id exists, otherwise the text is empty.
                if(currentUserId.equals(senderUserId)) {
                    localizedString = context.getResources().getString(R.string.rc_paomian_nt_msg_for_you_destroyed);
                } else {

                    if(BTSweet.getInstance().getChat(message.getTargetId()) != null) {
                        localizedString = String.format(context.getResources().getString(R.string.rc_paomian_nt_msg_for_destroyed), "Ta");
                    }
                }
            }
                break;
            case TYPE_UNLOCK: {
                PostChat chat = BTSweet.getInstance().getChat(message.getTargetId());
                if(chat == null) {
                    break;
                } else {
                    // The extension is expected to be a JSON object with "field" and "name".
                    // optString yields "" for a missing key, and a parse failure leaves both
                    // empty, so the sentence is still formatted with blanks.
                    String unlock_field = "";
                    String name = "";
                    if (!TextUtils.isEmpty(content.getExtension())) {
                        try {
                            JSONObject json = new JSONObject(content.getExtension());
                            unlock_field = json.optString("field");
                            name = json.optString("name");
                        } catch (JSONException e) {
                        }
                    }

                    if(currentUserId.equals(senderUserId)) {
                        localizedString = String.format(context.getResources().getString(R.string.rc_paomian_nt_msg_unlock_you_added), chat.getAccount_name(),
                                unlock_field, name);
                    } else {
                        localizedString = String.format(context.getResources().getString(R.string.rc_paomian_nt_msg_unlock_added), chat.getAccount_name(),
                                unlock_field, name);
                    }
                }
            }
                break;
            case TYPE_UNLOCK_ALL: {
                // Needs only the chat's account name. The sender and the receiver get different
                // wording.
                PostChat chat = BTSweet.getInstance().getChat(message.getTargetId());
                if(chat == null) {
                    break;
                }

                if(currentUserId.equals(senderUserId)) {
                    localizedString = String.format(context.getResources().getString(R.string.rc_paomian_nt_msg_unlock_all_you_added), chat.getAccount_name());
                } else {
                    localizedString = String.format(context.getResources().getString(R.string.rc_paomian_nt_msg_unlock_all_added), chat.getAccount_name());
                }
            }
                break;
            case TYPE_INVITE_STATUS:

                // Here the extension is a flag: "1" picks the invite-closed text and "0" the
                // invite-open text. Any other value leaves the text empty.
                if (currentUserId.equals(operation)) {
                    if ("1".equals(intentName)) {
                        localizedString = context.getResources().getString(R.string.rc_discussion_nt_msg_for_you_is_open_invite_close);
                    } else if ("0".equals(intentName)) {
                        localizedString = context.getResources().getString(R.string.rc_discussion_nt_msg_for_you_is_open_invite_open);
                    }
                } else {
                    operatorInfo = RongUserInfoManager.getInstance().getUserInfo(operation);

                    if (operatorInfo != null) {
                        if ("1".equals(intentName)) {
                            localizedString = String.format(context.getResources().getString(R.string.rc_discussion_nt_msg_for_is_open_invite_close), operatorInfo.getName());
                        } else if ("0".equals(intentName)) {
                            localizedString = String.format(context.getResources().getString(R.string.rc_discussion_nt_msg_for_is_open_invite_open), operatorInfo.getName());
                        }
                    } else {
                        MessageProviderUserInfoHelper.getInstance().registerMessageUserInfo(content, operation);
                    }
                }

                break;

            case TYPE_RENAME:
                // The extension is the new name itself and is not split into ids.
                if (currentUserId.equals(operation)) {
                    localizedString = String.format(context.getResources().getString(R.string.rc_discussion_nt_msg_for_you_rename), intentName);
                } else {
                    operatorInfo = RongUserInfoManager.getInstance().getUserInfo(operation);

                    if (operatorInfo != null) {
                        localizedString = String.format(context.getResources().getString(R.string.rc_discussion_nt_msg_for_rename), operatorInfo.getName(), intentName);
                    } else {
                        MessageProviderUserInfoHelper.getInstance().registerMessageUserInfo(content, operation);
                    }
                }

                break;

            case TYPE_REMOVE:

                // Only the first id in the extension is treated as the removed member.
                if (operatorList == null) {
                    return "";
                }

                String who = operatorList[0];
                // Three viewpoints: the current user removed someone, the current user was
                // removed, or a third party watches. The third needs both names, and each missing
                // one is registered separately.
                if (currentUserId.equals(operation)) {
                    operatorInfo = RongUserInfoManager.getInstance().getUserInfo(who);
                    if (operatorInfo != null) {
                        // The "who removed" format takes the removed member's name and then the
                        // remover, so the localized "you" word fills the remover slot.
                        String you = context.getResources().getString(R.string.rc_discussion_nt_msg_for_you);
                        localizedString = String.format(context.getResources().getString(R.string.rc_discussion_nt_msg_for_who_removed), operatorInfo.getName(), you);
                    } else {
                        MessageProviderUserInfoHelper.getInstance().registerMessageUserInfo(content, who);
                    }
                } else if (currentUserId.equals(who)) {
                    operatorInfo = RongUserInfoManager.getInstance().getUserInfo(operation);
                    if (operatorInfo != null) {

                        localizedString = String.format(context.getResources().getString(R.string.rc_discussion_nt_msg_for_removed), operatorInfo.getName());
                    } else {
                        MessageProviderUserInfoHelper.getInstance().registerMessageUserInfo(content, operation);
                    }
                } else {
                    UserInfo was = RongUserInfoManager.getInstance().getUserInfo(who);
                    operatorInfo = RongUserInfoManager.getInstance().getUserInfo(operation);

                    if (was != null && operatorInfo != null) {
                        localizedString = String.format(context.getResources().getString(R.string.rc_discussion_nt_msg_for_who_removed), was.getName(), operatorInfo.getName());
                    } else {
                        if (operatorInfo == null) {
                            MessageProviderUserInfoHelper.getInstance().registerMessageUserInfo(content, operation);
                        }
                        if (was == null) {
                            MessageProviderUserInfoHelper.getInstance().registerMessageUserInfo(content, who);
                        }
                    }
                }

                break;
            default:
                break;
        }

        RLog.i(TAG, "content return " + localizedString);
        return localizedString;
    }

    @Override
    public Spannable getContentSummary(DiscussionNotificationMessage data) {
        return null;
    }

    /**
     * Uses buildContentText for the words and then adds spans. A null message gives an empty
     * SpannableString, which bindView treats as nothing to show.
     */
    public Spannable buildSummary(Context context, DiscussionNotificationMessage data, UIMessage uiMessage) {
        if (data == null) {
            RLog.e(TAG, "getContentSummary DiscussionNotificationMessage is null;");
            return new SpannableString("");
        }
        RLog.i(TAG, "getContentSummary call getContentSummary()  method ");
        String content = buildContentText(RongContext.getInstance(), data, uiMessage);
        SpannableString spannableString = new SpannableString(content);
        String search = context.getString(R.string.rc_radar_nt_msg_like_click_view);
		// Only the first occurrence of the marker phrase is coloured, because indexOf finds the
		// first match. The span runs from its start to start plus its length.
		if(content.contains(search)) {
			ForegroundColorSpan blueSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.colorBlue));
			int start = content.indexOf(search);
			int end = search.length() + start;
			spannableString.setSpan(blueSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		}

		// The literal "[heart]" token is covered by a drawable 24 dp square. For example, a
		// density of 2.0 gives 48 by 48 px. As with the blue span, only the first token is
		// replaced.
		search = "[heart]";
		if(content.contains(search)) {
			Drawable drawable = context.getResources().getDrawable(R.drawable.sc_ic_heart_empty_2);
			int spIns = 24;
			int height = (int) (spIns * context.getResources().getDisplayMetrics().density);
			int width = height;
			// ImageSpan draws using the drawable's bounds, so they must be set before the span is
			// built.
			drawable.setBounds(0, 0, width, height);
			ImageSpan what = new ImageSpan(drawable);
			int start = content.indexOf(search);
			int end = start + search.length();
			spannableString.setSpan(what, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		}
        return spannableString;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_discussion_notification_message, null);
        RongAnonymousNotifyItemProvider.ViewHolder holder = new RongAnonymousNotifyItemProvider.ViewHolder();
        holder.textView = (TextView) view.findViewById(R.id.rc_msg);
        // Lets the TextView pass touches on to any clickable spans in its text.
        holder.textView.setMovementMethod(LinkMovementMethod.getInstance());
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, DiscussionNotificationMessage content, UIMessage message) {

        // The holder is the tag set in newView, so each view passed here must come from newView.
        RongAnonymousNotifyItemProvider.ViewHolder holder = (RongAnonymousNotifyItemProvider.ViewHolder) v.getTag();
        Spannable spannable = buildSummary(v.getContext(), content, message);
        // An empty result hides the text view, so the list shows no blank notification line.
        if (spannable != null && spannable.length() > 0) {
            holder.textView.setVisibility(View.VISIBLE);
            holder.textView.setText(spannable);
        } else {
            holder.textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(View view, int position, DiscussionNotificationMessage message, UIMessage uiMessage) {
        if(message == null || uiMessage == null) {
            return;
        }

        // Taps do nothing while BTAccount has no account.
        if(BTAccount.getInstance().getAccount() == null) {
            return;
        }

        String senderId = uiMessage.getSenderUserId();
        String currentUserId = RongIM.getInstance().getCurrentUserId();
        switch (message.getType()) {
            case TYPE_UNLOCK_ALL:
                // Only the sender of an unlock-all message opens the other user's profile. An
                // app-level UserInfo is built from the chat, with to_avatar used for both avatar
                // sizes, and to_id is passed as the "uid" extra.
                if (currentUserId.equals(senderId)) {
                    PostChat chat = BTSweet.getInstance().getChat(uiMessage.getTargetId());
                    if(chat == null) {
                        return;
                    }

                    com.dortavio.prinerix.trans.data.UserInfo anyUserInfo = new com.dortavio.prinerix.trans.data.UserInfo();
                    anyUserInfo.setAccount_name(chat.getAccount_name());
                    anyUserInfo.setAvatar_168(chat.getTo_avatar());
                    anyUserInfo.setAvatar_300(chat.getTo_avatar());
                    String userId = Long.toString(chat.getTo_id());
                    Intent intent = new Intent(view.getContext(), SCUserDynamicActivity.class);
                    intent.putExtra("uid", userId);
                    intent.putExtra("user_info", anyUserInfo);
                    view.getContext().startActivity(intent);
                }
                break;
            case TYPE_LIKE:
                // Mirrors the text logic for likes: the sender's tap needs isBeen_like and the
                // receiver's tap needs isLike. The user info cache is refreshed with the chat's
                // name and avatar before the private conversation with to_id opens.
                PostChat chat = BTSweet.getInstance().getChat(uiMessage.getTargetId());
                if (chat == null) {
                    break;
                }
                if (currentUserId.equals(senderId)) {
                    if(chat.isBeen_like()) {
                        UserInfo userInfo = new UserInfo("" + chat.getTo_id(), chat.getAccount_name(), Uri.parse(chat.getTo_avatar()));
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                        RongIM.getInstance().startConversation(view.getContext(), Conversation.ConversationType.PRIVATE, "" + chat.getTo_id(), chat.getAccount_name());
                    }
                } else {
                    if(chat.isLike()) {
                        UserInfo userInfo = new UserInfo("" + chat.getTo_id(), chat.getAccount_name(), Uri.parse(chat.getTo_avatar()));
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                        RongIM.getInstance().startConversation(view.getContext(), Conversation.ConversationType.PRIVATE, "" + chat.getTo_id(), chat.getAccount_name());
                    }
                }
                break;
        }
    }

    /**
     * Caches the text view found in newView so bindView can skip the lookup.
     */
    private static class ViewHolder {
        public TextView textView;
    }

    /**
     * Handles arriving UserInfo. Entries without a name are ignored. If the id was registered by
     * buildContentText, the helper is asked to update the messages waiting on it so their text can
     * be rebuilt.
     */
    public void onEventMainThread(UserInfo userInfo) {
        if (userInfo.getName() == null) {
        } else {
            if (MessageProviderUserInfoHelper.getInstance().isCacheUserId(userInfo.getUserId())) {
                MessageProviderUserInfoHelper.getInstance().notifyMessageUpdate(userInfo.getUserId());
            }

        }
    }
}
