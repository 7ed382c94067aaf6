/*
 * Reacts to customer-service session events for a conversation fragment and keeps the fragment's
 * service config, robot flag and evaluation flag up to date. onSuccess stores the config, and the
 * mode and quit handlers later read it back through the fragment's accessors, so before it arrives
 * they see null and skip the config-based steps. Mode changes drive the extension bar and the tip
 * timers. Quits choose between showing an evaluation and quitting directly, and errors and
 * blacklisting are reported as warnings.
 */
package app.ui.listener3;

import android.content.res.Resources;
import android.text.TextUtils;

import com.dortavio.prinerix.ui.fragment.ConversationFragmentEx;
import com.tlink.prinerix.R;

import io.rong.common.RLog;
import io.rong.imkit.RongContext;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.DefaultLocationPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.EvaluatePlugin;
import io.rong.imlib.CustomServiceConfig;
import io.rong.imlib.ICustomServiceListener;
import io.rong.imlib.model.CSGroupItem;
import io.rong.imlib.model.CustomServiceMode;
import io.rong.message.CSPullLeaveMessage;

import java.util.List;

public class ConversationCustomServiceListener implements ICustomServiceListener {

    public final ConversationFragmentEx fragment;

    public ConversationCustomServiceListener(ConversationFragmentEx fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorcode, String msg) {
        // Forwards the error text as a warning together with the current robot flag; the error
        // code is not used.
        fragment.onCustomServiceWarning(msg, false, ConversationFragmentEx.isRobotType(fragment));
    }

    @Override
    public void onModeChanged(CustomServiceMode mode) {
        // Nothing happens unless the extension exists and the hosting activity is still alive.
        if (ConversationFragmentEx.getExtension(fragment) != null && ConversationFragmentEx.isActivityAlive(fragment)) {
            ConversationFragmentEx.getExtension(fragment).setExtensionBarMode(mode);
            if (mode.equals(CustomServiceMode.CUSTOM_SERVICE_MODE_HUMAN) || mode.equals(CustomServiceMode.CUSTOM_SERVICE_MODE_HUMAN_FIRST)) {
                // Each tip timer starts only with a config, a positive time and a non-empty word.
                // The time is scaled by 60 * 1000, so 3 becomes 180000. Timer 0 uses the user
                // values and timer 1 the admin values.
                if (ConversationFragmentEx.getCustomServiceConfig(fragment) != null && ConversationFragmentEx.getCustomServiceConfig(fragment).userTipTime > 0 && !TextUtils.isEmpty(ConversationFragmentEx.getCustomServiceConfig(fragment).userTipWord)) {
                    ConversationFragmentEx.startTimer(fragment,0, ConversationFragmentEx.getCustomServiceConfig(fragment).userTipTime * 60 * 1000);
                }
                if (ConversationFragmentEx.getCustomServiceConfig(fragment) != null && ConversationFragmentEx.getCustomServiceConfig(fragment).adminTipTime > 0 && !TextUtils.isEmpty(ConversationFragmentEx.getCustomServiceConfig(fragment).adminTipWord)) {
                    ConversationFragmentEx.startTimer(fragment,1, ConversationFragmentEx.getCustomServiceConfig(fragment).adminTipTime * 60 * 1000);
                }
                // Either human mode clears the robot flag and enables evaluation. No-service
                // disables evaluation, and any other mode only changes the bar.
                ConversationFragmentEx.setRobotType(fragment,false);
                ConversationFragmentEx.setCsEvaluate(fragment,true);
            } else if (mode.equals(CustomServiceMode.CUSTOM_SERVICE_MODE_NO_SERVICE)) {
                ConversationFragmentEx.setCsEvaluate(fragment,false);
            }

        }
    }

    @Override
    public void onPullEvaluation(String uid) {
        // An evaluation is offered only when the fragment holds no evaluate dialog yet.
        if (ConversationFragmentEx.getEvaluateDialog(fragment) == null) {
            fragment.onCustomServiceEvaluation(true, uid, ConversationFragmentEx.isRobotType(fragment), ConversationFragmentEx.isCsEvaluate(fragment));
        }
    }

    @Override
    public void onQuit(String tip) {
        RLog.i("ConversationFragmentEx", "CustomService onQuit.");
        // Skipped entirely when the fragment is detached from its activity.
        if (fragment.getActivity() != null) {
            // An evaluation on quit needs a config whose entry point is EVA_END and a non-robot
            // session; otherwise the service quits at once with the tip.
            if (ConversationFragmentEx.getCustomServiceConfig(fragment) != null && ConversationFragmentEx.getCustomServiceConfig(fragment).evaEntryPoint.equals(CustomServiceConfig.CSEvaEntryPoint.EVA_END) && !ConversationFragmentEx.isRobotType(fragment)) {
                ConversationFragmentEx.showEvaluationOnQuit(fragment,tip);
            } else {
                ConversationFragmentEx.quitCustomService(fragment,tip);
            }
        }
    }

    @Override
    public void onSelectGroup(List<CSGroupItem> groupList) {
        fragment.onSelectCustomerServiceGroup(groupList);
    }

    @Override
    public void onSuccess(CustomServiceConfig config) {
        // Stored first because the later steps read the config back through the fragment.
        ConversationFragmentEx.setCustomServiceConfig(fragment,config);

        if (config.isBlack) {
            fragment.onCustomServiceWarning(fragment.getString(R.string.rc_blacklist_prompt), false, ConversationFragmentEx.isRobotType(fragment));
        }
        // Robot sessions configured without evaluation turn evaluation off and tell the adapter.
        if (config.robotSessionNoEva) {
            ConversationFragmentEx.setCsEvaluate(fragment,false);
            ConversationFragmentEx.getMessageAdapter(fragment).setEvaluateForRobot(true);
        }


        if (ConversationFragmentEx.getExtension(fragment) != null) {
            // The evaluate plugin is added only when evaluation is reached from the extension.
            if (config.evaEntryPoint.equals(CustomServiceConfig.CSEvaEntryPoint.EVA_EXTENSION) && ConversationFragmentEx.getCustomServiceConfig(fragment) != null) {
                ConversationFragmentEx.getExtension(fragment).addPlugin(new EvaluatePlugin(ConversationFragmentEx.getCustomServiceConfig(fragment).isReportResolveStatus));
            }

            if (config.isDisableLocation) {
                List<IPluginModule> pluginModules = ConversationFragmentEx.getExtension(fragment).getPluginModules();
                IPluginModule module = null;
                // The scan keeps the last location plugin found, so at most one is removed.
                for (int i = 0; i < pluginModules.size(); i++) {
                    if (pluginModules.get(i) instanceof DefaultLocationPlugin) {
                        module = pluginModules.get(i);
                    }
                }
                if (module != null) {
                    ConversationFragmentEx.getExtension(fragment).removePlugin(module);
                }
            }
        }


        // With suspend type NONE, the choice falls back to a boolean resource; if that resource is
        // missing, the error is logged and the flag keeps its value. For any other type, stopping
        // on quit is true exactly for SUSPEND.
        if (config.quitSuspendType.equals(CustomServiceConfig.CSQuitSuspendType.NONE)) {
            try {
                ConversationFragmentEx.setStopCustomServiceWhenQuit(fragment,RongContext.getInstance().getResources().getBoolean(R.bool.rc_stop_custom_service_when_quit));
            } catch (Resources.NotFoundException e) {
                RLog.e("ConversationFragmentEx", "customServiceListener onSuccess", e);
            }
        } else {
            ConversationFragmentEx.setStopCustomServiceWhenQuit(fragment,config.quitSuspendType.equals(CustomServiceConfig.CSQuitSuspendType.SUSPEND));
        }


        // Rows already shown for leave-message prompts get the new config, then the whole list is
        // redrawn.
        for (int i = 0; i < ConversationFragmentEx.getMessageAdapter(fragment).getCount(); i++) {
            final UIMessage msg = ConversationFragmentEx.getMessageAdapter(fragment).getItem(i);
            if (msg.getContent() instanceof CSPullLeaveMessage) {
                msg.setCsConfig(config);
            }
        }
        ConversationFragmentEx.getMessageAdapter(fragment).notifyDataSetChanged();
        
        // The announcement view is shown only when the announcement text is non-empty.
        if (!TextUtils.isEmpty(config.announceMsg)) {
            fragment.onShowAnnounceView(config.announceMsg, config.announceClickUrl);
        }
    }
}
