package com.dortavio.prinerix.component;

import android.content.Context;
import android.content.Intent;

import app.rong.callback.RongCallMissedHandler;
import app.rong.callback.RongReceivedCallHandler;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallMissedListener;
import io.rong.calllib.RongCallSession;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IExternalModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's call module: it registers the call-end record template, routes incoming and missed
 * calls, opens the call screen, and offers the voice-call and WeChat plugins in private chats.
 */
public class RongCallModuleEx implements IExternalModule {
    private static RongCallMissedListener missedListener;

    /**
     * The latest incoming call, as the call handler reports it.
     */
    private RongCallSession pendingSession;
    private boolean viewLoaded = true;
    private boolean startForCheckPermissions = false;
    private Context context;

    public static RongCallMissedListener getListener() {
        return missedListener;
    }

    /**
     * Static bridges used by the call handlers.
     */
    public static void showIncomingCall(RongCallModuleEx module, RongCallSession session) {
        module.pendingSession = session;
    }

    public static boolean isViewLoaded(RongCallModuleEx module) {
        return module.viewLoaded;
    }

    public static Context getView(RongCallModuleEx module) {
        return module.context;
    }

    public static void updateCallView(RongCallModuleEx module, Context context, RongCallSession session, boolean checkPermissions) {
        module.startCallActivity(context, session, checkPermissions);
    }

    public static boolean dismissPending(RongCallModuleEx module, boolean checkPermissions) {
        module.startForCheckPermissions = checkPermissions;
        return checkPermissions;
    }

    public void onCreate(Context context) {
        this.context = context;
        RongCallClient.setReceivedCallListener(new RongReceivedCallHandler(this));
        RongCallClient.setMissedCallListener(new RongCallMissedHandler(this));
    }

    public void onInitialized(String appKey) {
        RongIM.registerMessageTemplate(new RongCallEndMessageItemProvider());
    }

    public void onConnected(String token) {
    }

    /**
     * Private chats get the voice-call and WeChat plugins; other conversation types get none.
     */
    public List<IPluginModule> getPlugins(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = new ArrayList<>();
        if (Conversation.ConversationType.PRIVATE.equals(conversationType)) {
            pluginModules.add(new RongAudioPlugin());
            pluginModules.add(new RongWechatPlugin());
        }
        return pluginModules;
    }

    /**
     * Opens the call screen for an incoming call. checkPermissions tells it to ask for the call
     * permissions first.
     */
    private void startCallActivity(Context context, RongCallSession session, boolean checkPermissions) {
        if (context == null || session == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), "com.dortavio.prinerix.ui.activity.AudioCallActivity");
        intent.putExtra("conversationType", session.getConversationType().getName().toLowerCase());
        intent.putExtra("targetId", session.getTargetId());
        intent.putExtra("callAction", "ACTION_INCOMING_CALL");
        intent.putExtra("checkPermissions", checkPermissions);
        intent.putExtra("mediaType", session.getMediaType() == RongCallCommon.CallMediaType.VIDEO ? "video" : "audio");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
