/*
 * Incoming-call listener for the call module. On a permission check it calls showIncomingCall,
 * then either updates the loaded view with the flag true or calls dismissPending. On a received
 * call it first checks the caller's cached profile, then either pushes the session into the loaded
 * view or calls showIncomingCall.
 */
package app.rong.callback;

import android.text.TextUtils;

import cn.rongcloud.rtc.utils.FinLog;

import com.dortavio.prinerix.component.RongCallModuleEx;
import com.dortavio.prinerix.uilogic.LogicRongIM;

import io.rong.calllib.IRongReceivedCallListener;
import io.rong.calllib.RongCallSession;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

/**
 * Handles incoming calls: refreshes the caller's info when it is missing or incomplete,
 * and updates the call view when it is loaded.
 */
public class RongReceivedCallHandler implements IRongReceivedCallListener {
    public final RongCallModuleEx module;

    public RongReceivedCallHandler(RongCallModuleEx module) {
        this.module = module;
    }

    public void onCheckPermission(RongCallSession callSession) {
        FinLog.d("VoIPReceiver", "onCheckPermissions");
        // showIncomingCall runs before the view check, so on this path it is called whether or not
        // the view is already loaded.
        RongCallModuleEx.showIncomingCall(module, callSession);
        if(RongCallModuleEx.isViewLoaded(module)) {
            RongCallModuleEx.updateCallView(module, RongCallModuleEx.getView(module), callSession, true);
        } else {
            RongCallModuleEx.dismissPending(module, true);
        }
    }

    public void onReceivedCall(RongCallSession callSession) {
        FinLog.d("VoIPReceiver", "onReceivedCall");
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(callSession.getCallerUserId());
        if(user != null) {
            // A null user, an empty name or an empty portrait uri each trigger queryBottleStatus
            // for the caller; a complete cached profile skips it.
            if (TextUtils.isEmpty(user.getName()) || user.getPortraitUri() == null || TextUtils.isEmpty(user.getPortraitUri().toString())) {
                LogicRongIM.getInstance().queryBottleStatus(callSession.getCallerUserId());
            }
        } else {
            LogicRongIM.getInstance().queryBottleStatus(callSession.getCallerUserId());
        }

        // Only one of the two branches runs: a loaded view gets the session with the flag false,
        // otherwise showIncomingCall is called.
        if(RongCallModuleEx.isViewLoaded(module)) {
            FinLog.d("VoIPReceiver", "onReceivedCall->onCreate->mViewLoaded=true");
            RongCallModuleEx.updateCallView(module, RongCallModuleEx.getView(module), callSession, false);
        } else {
            FinLog.d("VoIPReceiver", "onReceivedCall->onCreate->mViewLoaded=false");
            RongCallModuleEx.showIncomingCall(module, callSession);
        }

    }
}
