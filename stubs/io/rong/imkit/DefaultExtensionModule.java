// Stand-in for the RongIM kit's DefaultExtensionModule: offers the file and location plugins and no emoticon tabs.
package io.rong.imkit;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.DefaultLocationPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class DefaultExtensionModule implements IExtensionModule {
    protected final Context context;
    protected RongExtension extension;

    public DefaultExtensionModule() {
        this(null);
    }

    public DefaultExtensionModule(Context context) {
        this.context = context;
    }

    @Override
    public void onInit(String appKey) {
    }

    @Override
    public void onConnect(String token) {
    }

    @Override
    public void onAttachedToExtension(RongExtension extension) {
        this.extension = extension;
    }

    @Override
    public void onDetachedFromExtension() {
        this.extension = null;
    }

    @Override
    public void onReceivedMessage(Message message) {
    }

    /** A new, editable list on each call. */
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // Only the file and location plugins here; the kit's module also offers an image plugin.
        List<IPluginModule> list = new ArrayList<>();
        list.add(new FilePlugin());
        list.add(new DefaultLocationPlugin());
        return list;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        // Empty here; the kit's module returns its emoji tab.
        return new ArrayList<>();
    }

    @Override
    public void onDisconnect() {
    }
}
