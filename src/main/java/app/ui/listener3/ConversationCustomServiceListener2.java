/*
 * Applies the customer-service session's events to the anonymous conversation screen. onSuccess
 * stores the received config on the fragment, updates the input extension's plugins and the quit
 * behaviour, and passes the config to leave-message items. onQuit, onModeChanged and
 * onPullEvaluation read that stored config, so they act fully only after onSuccess has run. The
 * robot flag and need-evaluate flag on the fragment are written here and read back when deciding
 * whether evaluation happens on quit.
 */
package app.ui.listener3;

import android.content.res.Resources;
import android.text.TextUtils;

import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;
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

public class ConversationCustomServiceListener2 implements ICustomServiceListener {
    public final ConversationAnonymousFragment fragment;

    public ConversationCustomServiceListener2(ConversationAnonymousFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CustomServiceConfig customServiceConfig) {
        // Store the config first, because the plugin step below and the later callbacks read it
        // back from the fragment.
        ConversationAnonymousFragment.setCustomServiceConfig(fragment, customServiceConfig);
        // A blacklisted user gets a warning shown with false as its second argument, and the rest
        // of the setup still runs.
        if (customServiceConfig.isBlack) {
            fragment.onCustomServiceWarning(fragment.getString(R.string.rc_blacklist_prompt), false,
                    ConversationAnonymousFragment.isRobotType(fragment));
        }

        // When the config says robot sessions need no evaluation, evaluation is turned off and the
        // adapter is told to evaluate in robot mode.
        if (customServiceConfig.robotSessionNoEva) {
            ConversationAnonymousFragment.setNeedEvaluate(fragment, false);
            ConversationAnonymousFragment.getMessageAdapter(fragment).setEvaluateForRobot(true);
        }

        // Plugin changes are skipped entirely while the extension is null.
        if (ConversationAnonymousFragment.getExtension(fragment) != null) {
            // An evaluate plugin is added only when the entry point is EVA_EXTENSION, and it
            // carries the config's isReportResolveStatus flag.
            if (customServiceConfig.evaEntryPoint.equals(CustomServiceConfig.CSEvaEntryPoint.EVA_EXTENSION)
                    && ConversationAnonymousFragment.getCustomServiceConfig(fragment) != null) {
                IPluginModule defaultEvaPluginModule = new EvaluatePlugin(
                        ConversationAnonymousFragment.getCustomServiceConfig(fragment).isReportResolveStatus);
                ConversationAnonymousFragment.getExtension(fragment).addPlugin(defaultEvaPluginModule);
            }

            if (customServiceConfig.isDisableLocation) {
                List<IPluginModule> modules = ConversationAnonymousFragment.getExtension(fragment).getPluginModules();
                IPluginModule locationPlugin = null;
                // The loop keeps the last DefaultLocationPlugin it finds, so only that one
                // instance is removed.
                for (int i = 0; i < modules.size(); i++) {
                    if (modules.get(i) instanceof DefaultLocationPlugin) {
                        locationPlugin = modules.get(i);
                    }
                }
                if (locationPlugin != null) {
                    ConversationAnonymousFragment.getExtension(fragment).removePlugin(locationPlugin);
                }
            }
        }

        // NONE defers to the boolean resource rc_stop_custom_service_when_quit. If that resource
        // is missing, the error is logged and the stop-on-quit flag is left as it was.
        if (customServiceConfig.quitSuspendType.equals(CustomServiceConfig.CSQuitSuspendType.NONE)) {
            try {
                ConversationAnonymousFragment.setStopServiceOnQuit(fragment,
                        RongContext.getInstance().getResources().getBoolean(R.bool.rc_stop_custom_service_when_quit));
            } catch (Resources.NotFoundException e) {
                RLog.e("ConversationAnonymousFragment", "customServiceListener onSuccess", e);
            }
        } else {
            // Any other quit type stops the service on quit only if it is SUSPEND.
            ConversationAnonymousFragment.setStopServiceOnQuit(fragment,
                    customServiceConfig.quitSuspendType.equals(CustomServiceConfig.CSQuitSuspendType.SUSPEND));
        }

        // Existing leave-message items receive the new config, then one notifyDataSetChanged
        // redraws the list.
        for (int i = 0; i < ConversationAnonymousFragment.getMessageAdapter(fragment).getCount(); i++) {
            UIMessage msg = ConversationAnonymousFragment.getMessageAdapter(fragment).getItem(i);
            if (msg.getContent() instanceof CSPullLeaveMessage) {
                msg.setCsConfig(customServiceConfig);
            }
        }
        ConversationAnonymousFragment.getMessageAdapter(fragment).notifyDataSetChanged();

        // The announcement view is shown only for a non-empty announceMsg, together with its click
        // URL.
        if (!TextUtils.isEmpty(customServiceConfig.announceMsg)) {
            fragment.onShowAnnounceView(customServiceConfig.announceMsg, customServiceConfig.announceClickUrl);
        }
    }

    /**
     * On quit, the service asks for an evaluation only when the fragment still has an activity, a
     * config is stored, the entry point is EVA_END and the session is not robot type. In every
     * other case it quits directly.
     */
    @Override
    public void onQuit(String msg) {
        RLog.i("ConversationAnonymousFragment", "CustomService onQuit.");
        if (fragment.getActivity() != null) {
            if (ConversationAnonymousFragment.getCustomServiceConfig(fragment) != null
                    && ConversationAnonymousFragment.getCustomServiceConfig(fragment).evaEntryPoint.equals(
                    CustomServiceConfig.CSEvaEntryPoint.EVA_END) && !ConversationAnonymousFragment.isRobotType(fragment)) {
                ConversationAnonymousFragment.quitWithEvaluation(fragment, msg);
            } else {
                ConversationAnonymousFragment.quitCustomService(fragment, msg);
            }
        }
    }

    /**
     * Errors are shown as a warning using the message text only; the errorCode is not used.
     */
    @Override
    public void onError(int errorCode, String msg) {
        fragment.onCustomServiceWarning(msg, false, ConversationAnonymousFragment.isRobotType(fragment));
    }

    /**
     * Mode changes apply only once the extension exists and is ready. Earlier changes are dropped,
     * not queued.
     */
    @Override
    public void onModeChanged(CustomServiceMode mode) {
        if (ConversationAnonymousFragment.getExtension(fragment) != null
                && ConversationAnonymousFragment.isExtensionReady(fragment)) {
            ConversationAnonymousFragment.getExtension(fragment).setExtensionBarMode(mode);
            // Both human modes start the tip timers, clear the robot flag and require evaluation.
            // NO_SERVICE only turns evaluation off. Other modes only change the extension bar
            // mode.
            if (mode.equals(CustomServiceMode.CUSTOM_SERVICE_MODE_HUMAN)
                    || mode.equals(CustomServiceMode.CUSTOM_SERVICE_MODE_HUMAN_FIRST)) {
                if (ConversationAnonymousFragment.getCustomServiceConfig(fragment) != null
                        && ConversationAnonymousFragment.getCustomServiceConfig(fragment).userTipTime > 0
                        && !TextUtils.isEmpty(ConversationAnonymousFragment.getCustomServiceConfig(fragment).userTipWord)) {
                    // Tip times are in minutes: userTipTime 5 gives 5 * 60 * 1000 = 300000 ms for
                    // timer 0. The admin tip below uses timer 1. Each timer needs a positive time
                    // and a non-empty tip word.
                    ConversationAnonymousFragment.startTipTimer(fragment, 0,
                            (ConversationAnonymousFragment.getCustomServiceConfig(fragment).userTipTime * 60 * 1000));
                }
                if (ConversationAnonymousFragment.getCustomServiceConfig(fragment) != null
                        && ConversationAnonymousFragment.getCustomServiceConfig(fragment).adminTipTime > 0
                        && !TextUtils.isEmpty(ConversationAnonymousFragment.getCustomServiceConfig(fragment).adminTipWord)) {
                    ConversationAnonymousFragment.startTipTimer(fragment, 1,
                            (ConversationAnonymousFragment.getCustomServiceConfig(fragment).adminTipTime * 60 * 1000));
                }
                ConversationAnonymousFragment.setRobotType(fragment, false);
                ConversationAnonymousFragment.setNeedEvaluate(fragment, true);
            } else if (mode.equals(CustomServiceMode.CUSTOM_SERVICE_MODE_NO_SERVICE)) {
                ConversationAnonymousFragment.setNeedEvaluate(fragment, false);
            }
        }
    }

    @Override
    public void onPullEvaluation(String targetId) {
        // An evaluation prompt opens only when getEvaluateDialog returns null, so a pull arriving
        // while one exists does nothing.
        if (ConversationAnonymousFragment.getEvaluateDialog(fragment) == null) {
            fragment.onCustomServiceEvaluation(true, targetId, ConversationAnonymousFragment.isRobotType(fragment),
                    ConversationAnonymousFragment.isReportResolveStatus(fragment));
        }
    }

    @Override
    public void onSelectGroup(List<CSGroupItem> groupItems) {
        fragment.onSelectCustomerServiceGroup(groupItems);
    }
}
