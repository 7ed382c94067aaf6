// Stand-in for the RongIM SDK's PushMessageReceiver: a BroadcastReceiver for the actions
// io.rong.push.intent.MESSAGE_ARRIVED / MESSAGE_CLICKED. The stand-in reads the notification from
// string extras (conversationType = type name e.g. "private", targetId, targetUserName, senderId,
// objectName, pushTitle, pushContent, pushData, sourceType = a PushSourceType name, pushType = a PushType name).
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        PushNotificationMessage m = new PushNotificationMessage();
        String type = intent.getStringExtra("conversationType");
        for (RongPushClient.ConversationType t : RongPushClient.ConversationType.values()) {
            if (t.getName().equals(type)) m.setConversationType(t);
        }
        m.setTargetId(intent.getStringExtra("targetId"));
        m.setTargetUserName(intent.getStringExtra("targetUserName"));
        m.setSenderId(intent.getStringExtra("senderId"));
        m.setObjectName(intent.getStringExtra("objectName"));
        m.setPushTitle(intent.getStringExtra("pushTitle"));
        m.setPushContent(intent.getStringExtra("pushContent"));
        m.setPushData(intent.getStringExtra("pushData"));
        String source = intent.getStringExtra("sourceType");
        if (source != null) m.setSourceType(PushNotificationMessage.PushSourceType.valueOf(source));
        String channel = intent.getStringExtra("pushType");
        PushType pushType = channel == null ? PushType.RONG : PushType.valueOf(channel);
        // This stub dispatches only the arrived and clicked actions, so it never calls
        // onThirdPartyPushState, which the SDK's receiver calls for third-party push state
        // broadcasts.
        if (ACTION_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, pushType, m);
        } else if (ACTION_ARRIVED.equals(intent.getAction())) {
            // The boolean result is ignored here; in the SDK, false lets the SDK post its default
            // notification.
            onNotificationMessageArrived(context, pushType, m);
        }
    }
}
