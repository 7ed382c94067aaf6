package com.dortavio.prinerix.component;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dortavio.prinerix.BaseApplication;
import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.ui.activity.ConversationActivity;
import com.dortavio.prinerix.ui.activity.ConversationAnonymousActivity;
import com.dortavio.prinerix.ui.activity.MessageActivity;
import com.dortavio.prinerix.ui.activity.SCAnswersActivity;
import com.dortavio.prinerix.uilogic.LogicPaomian;
import com.dortavio.prinerix.utils.PreferenceManager;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class RongPushMessageReceiver extends PushMessageReceiver {

    /**
     * <p>
     * 收到推送通知时的回调，根据会话类型和用户的通知设置决定是否拦截该通知。
     *
     * @param context           应用上下文
     * @param pushType          当前通道信息
     * @param pushNotification  推送内容
     * @return true 表示拦截该通知，false 使用融云默认处理
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotification) {
        // Each switch defaults to true, so a notification is suppressed only after false has been
        // stored for its category; for example, NotifyPrivate=false makes every private-chat
        // notification return true here and never show.
        if (pushNotification.getConversationType() == RongPushClient.ConversationType.PRIVATE) {
            if (!PreferenceManager.getInstance(context).getBoolean2("NotifyPrivate", true)) {
                return true;
            }

        } else if (pushNotification.getConversationType() == RongPushClient.ConversationType.SYSTEM) {
            // System notifications are sorted by sender id: 1001 through 1004 each map to their
            // own preference key, and any other sender falls through to the object-name check
            // below.
            if (pushNotification.getSenderId().equals("1003")) {
                if (!PreferenceManager.getInstance(context).getBoolean2("NotifyComment", true)) {
                    return true;
                }
            } else if (pushNotification.getSenderId().equals("1002")) {
                if (!PreferenceManager.getInstance(context).getBoolean2("NotifyDating", true)) {
                    return true;
                }
            } else if (pushNotification.getSenderId().equals("1001")) {
                if (!PreferenceManager.getInstance(context).getBoolean2("NotifyInteractive", true)) {
                    return true;
                }
            } else if (pushNotification.getSenderId().equals("1004")) {
                if (!PreferenceManager.getInstance(context).getBoolean2("NotifySystem", true)) {
                    return true;
                }
            } else {
                // A match message is not suppressed: it stores NewBottleMatch=true and pushes the
                // event name newBottleMatch to LogicPaomian listeners, then falls through to
                // return false so the notification is still shown.
                if (pushNotification.getObjectName().equals("VP:PmMatch")) {
                    PreferenceManager.getInstance(context).putBoolean2("NewBottleMatch", true);
                    LogicPaomian.getInstance().notifyListeners("newBottleMatch");
                }
            }
        } else if (pushNotification.getConversationType() == RongPushClient.ConversationType.DISCUSSION) {
            pushNotification.setPushContent(pushNotification.getPushContent());
        }
        if (pushType == PushType.RONG) {

        }
        // Reaching here means no switch suppressed the notification, so Rong displays it with its
        // default handling; this includes conversation types not checked above.
        return false;
    }

    /**
     * <p>
     * 推送通知被用户点击时的回调，根据会话类型跳转到对应页面。
     *
     * @param context           应用上下文。
     * @param pushType          当前通道信息
     * @param pushNotificationMessage 推送内容。
     * @return true 表示已自行处理跳转，false 交由融云处理
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        Uri.Builder builder;
        String isFromPush;//通知栏标记
        if (pushNotificationMessage.getConversationType() == RongPushClient.ConversationType.PRIVATE) {
            // isFromPush is the string "true" only when the message came from the offline store or
            // was sent by admin; a realtime message yields "false".
            isFromPush = (pushNotificationMessage.getSourceType().equals(PushNotificationMessage.PushSourceType.FROM_OFFLINE_MESSAGE) || pushNotificationMessage.getSourceType().equals(PushNotificationMessage.PushSourceType.FROM_ADMIN)) ? "true" : "false";
            builder = Uri.parse("rong://" + context.getPackageName()).buildUpon();
            // The title falls back to the target user's name when the push title is null or empty,
            // since TextUtils.isEmpty covers both cases.
            builder.appendPath("conversation")
                    .appendPath(pushNotificationMessage.getConversationType().getName())//会话类型
                    .appendQueryParameter("targetId", pushNotificationMessage.getTargetId()) //会话id
                    .appendQueryParameter("title", TextUtils.isEmpty(pushNotificationMessage.getPushTitle()) ? pushNotificationMessage.getTargetUserName() : pushNotificationMessage.getPushTitle())//标题
                    .appendQueryParameter("isFromPush", isFromPush);

            // In the foreground the conversation screen is started by class with the URI as data;
            // NEW_TASK is required because a receiver context is not an Activity.
            if (BaseApplication.getInstance().isInForeground()) {
                Intent intent = new Intent(context, ConversationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(builder.build());
                context.startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(builder.build());
                intent.setPackage(context.getPackageName());
                context.startActivity(intent);
            }
            // Returning true tells Rong the click has been handled, so it does not open its own
            // default screen.
            return true;
        } else if (pushNotificationMessage.getConversationType() == RongPushClient.ConversationType.DISCUSSION) {
            isFromPush = (pushNotificationMessage.getSourceType().equals(PushNotificationMessage.PushSourceType.FROM_OFFLINE_MESSAGE) || pushNotificationMessage.getSourceType().equals(PushNotificationMessage.PushSourceType.FROM_ADMIN)) ? "true" : "false";
            builder = Uri.parse("rong://" + context.getPackageName()).buildUpon();
            builder.appendPath("conversation_anonymous").appendPath(pushNotificationMessage.getConversationType().getName()).appendQueryParameter("targetId", pushNotificationMessage.getTargetId()) //会话id
                    .appendQueryParameter("title", TextUtils.isEmpty(pushNotificationMessage.getPushTitle()) ? pushNotificationMessage.getTargetUserName() : pushNotificationMessage.getPushTitle())//标题
                    .appendQueryParameter("isFromPush", isFromPush);

            if (BaseApplication.getInstance().isInForeground()) {
                Intent intent = new Intent(context, ConversationAnonymousActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(builder.build());
                context.startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(builder.build());
                intent.setPackage(context.getPackageName());
                context.startActivity(intent);
            }
            return true;
        } else if (pushNotificationMessage.getConversationType() == RongPushClient.ConversationType.SYSTEM) {
            // System clicks are routed by object name first, then by sender id: a match message
            // opens the match list, sender 3001 opens the answer list, and anything else opens the
            // message list.
            if (pushNotificationMessage.getObjectName().equals("VP:PmMatch")) {
                isFromPush = (pushNotificationMessage.getSourceType().equals(PushNotificationMessage.PushSourceType.FROM_OFFLINE_MESSAGE) || pushNotificationMessage.getSourceType().equals(PushNotificationMessage.PushSourceType.FROM_ADMIN)) ? "true" : "false";
                builder = Uri.parse("rong://" + context.getPackageName()).buildUpon();
                builder.appendPath("paomianlist")
                        .appendPath(pushNotificationMessage.getConversationType().getName())//会话类型
                        .appendQueryParameter("targetId", pushNotificationMessage.getTargetId()) //会话id
                        .appendQueryParameter("title", TextUtils.isEmpty(pushNotificationMessage.getPushTitle()) ? pushNotificationMessage.getTargetUserName() : pushNotificationMessage.getPushTitle())//标题
                        .appendQueryParameter("isFromPush", isFromPush);
                // For a match message in the foreground, MainActivity is opened with main_page=2
                // and no URI, so the target page is chosen by that extra rather than by the path.
                if (BaseApplication.getInstance().isInForeground()) {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("main_page", 2);
                    context.startActivity(intent);
                } else {
                    // Only this background branch uses the paomianlist URI built above.
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(builder.build());
                    intent.setPackage(context.getPackageName());
                    context.startActivity(intent);
                }

            } else if (pushNotificationMessage.getSenderId().equals("3001")) {
                isFromPush = (pushNotificationMessage.getSourceType().equals(PushNotificationMessage.PushSourceType.FROM_OFFLINE_MESSAGE) || pushNotificationMessage.getSourceType().equals(PushNotificationMessage.PushSourceType.FROM_ADMIN)) ? "true" : "false";
                builder = Uri.parse("rong://" + context.getPackageName()).buildUpon();
                builder.appendPath("answerlist")
                        .appendPath(pushNotificationMessage.getConversationType().getName())//会话类型
                        .appendQueryParameter("targetId", pushNotificationMessage.getTargetId()) //会话id
                        .appendQueryParameter("title", TextUtils.isEmpty(pushNotificationMessage.getPushTitle()) ? pushNotificationMessage.getTargetUserName() : pushNotificationMessage.getPushTitle())//标题
                        .appendQueryParameter("isFromPush", isFromPush);
                if (BaseApplication.getInstance().isInForeground()) {
                    Intent intent = new Intent(context, SCAnswersActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(builder.build());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(builder.build());
                    intent.setPackage(context.getPackageName());
                    context.startActivity(intent);
                }
            } else {
                isFromPush = (pushNotificationMessage.getSourceType().equals(PushNotificationMessage.PushSourceType.FROM_OFFLINE_MESSAGE) || pushNotificationMessage.getSourceType().equals(PushNotificationMessage.PushSourceType.FROM_ADMIN)) ? "true" : "false";
                builder = Uri.parse("rong://" + context.getPackageName()).buildUpon();
                builder.appendPath("messagelist")
                        .appendPath(pushNotificationMessage.getConversationType().getName())//会话类型
                        .appendQueryParameter("targetId", pushNotificationMessage.getTargetId()) //会话id
                        .appendQueryParameter("title", TextUtils.isEmpty(pushNotificationMessage.getPushTitle()) ? pushNotificationMessage.getTargetUserName() : pushNotificationMessage.getPushTitle())//标题
                        .appendQueryParameter("isFromPush", isFromPush);
                if (BaseApplication.getInstance().isInForeground()) {
                    Intent intent = new Intent(context, MessageActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(builder.build());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(builder.build());
                    intent.setPackage(context.getPackageName());
                    context.startActivity(intent);
                }
            }

            // All system messages are handled in the branches above, so none reaches Rong's
            // default click handling.
            return true;
        }

        if (pushType == PushType.RONG) {

        }

        // Any other conversation type falls back to Rong's default click behavior.
        return false;
    }

    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        super.onThirdPartyPushState(pushType, action, resultCode);
    }
}
