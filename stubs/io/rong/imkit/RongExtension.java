// Stand-in for the RongIM kit's RongExtension: the chat input bar (a text box plus the plugin list
// of the registered extension modules). Panels are not drawn; collapse calls only hide the keyboard state.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.CustomServiceMode;

public class RongExtension extends LinearLayout {
    private final EditText input;
    private final List<IPluginModule> plugins = new ArrayList<>();
    private Conversation.ConversationType conversationType;
    private String targetId;
    private Object clickListener;
    private boolean fireStatus;
    private boolean expanded;
    private CustomServiceMode barMode;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        input = new EditText(context);
        addView(input);
    }

    /** Binds the bar to a conversation; the plugin list comes from the registered extension modules. */
    public void setConversation(Conversation.ConversationType type, String targetId) {
        this.conversationType = type;
        this.targetId = targetId;
        plugins.clear();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onAttachedToExtension(this);
            List<IPluginModule> list = module.getPluginModules(type);
            if (list != null) plugins.addAll(list);
        }
    }

    public Conversation.ConversationType getConversationType() { return conversationType; }

    public String getTargetId() { return targetId; }

    public EditText getInputEditText() { return input; }

    public List<IPluginModule> getPluginModules() { return plugins; }

    public void addPlugin(IPluginModule plugin) {
        if (plugin != null && !plugins.contains(plugin)) plugins.add(plugin);
    }

    public void removePlugin(IPluginModule plugin) { plugins.remove(plugin); }

    public void collapseExtension() { expanded = false; }

    public void collapsePanels() { expanded = false; }

    public boolean isFireStatus() { return fireStatus; }

    public void setExtensionBarMode(CustomServiceMode mode) { barMode = mode; }

    public void setExtensionClickListener(Object listener) { clickListener = listener; }

    /** Asks for the permissions; the result goes to the activity (the plugin's code is requestCode). */
    public void requestPermissionForPluginResult(String[] permissions, int requestCode, IPluginModule plugin) {
        Context ctx = getContext();
        if (ctx instanceof Activity && android.os.Build.VERSION.SDK_INT >= 23) {
            ((Activity) ctx).requestPermissions(permissions, requestCode);
        }
    }
}
