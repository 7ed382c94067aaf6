/*
 * Trims the chat input's plugin list: it starts from the default module's plugins, removes the
 * file, audio call, video call and both location plugins, and for private conversations appends a
 * burn-after-reading plugin when the account's label settings enable it. The remaining overrides
 * pass straight through to the superclass.
 */
package com.dortavio.prinerix.component;

import android.content.Context;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.AllLables;

import io.rong.callkit.AudioPlugin;
import io.rong.callkit.VideoPlugin;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.CombineLocationPlugin;
import io.rong.imkit.plugin.DefaultLocationPlugin;
import io.rong.imkit.plugin.DestructPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;
import java.util.ListIterator;

public class RongExtensionModule extends DefaultExtensionModule {
    public RongExtensionModule(Context context) {
        super(context);
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        List<IEmoticonTab> list = super.getEmoticonTabs();
        return list;
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> moduleList = super.getPluginModules(conversationType);
        // A ListIterator is used so entries can be removed during the walk without a
        // ConcurrentModificationException from the list.
        ListIterator<IPluginModule> iterator = moduleList.listIterator();
        while (iterator.hasNext()) {
            IPluginModule temp = iterator.next();
            if (temp instanceof FilePlugin) {
                iterator.remove();
            }
            if (temp instanceof AudioPlugin) {
                iterator.remove();
            }
            if (temp instanceof VideoPlugin) {
                iterator.remove();
            }
            if (temp instanceof DefaultLocationPlugin) {
                iterator.remove();
            }
            if (temp instanceof CombineLocationPlugin) {
                iterator.remove();
            }
        }
        // Only private conversations can get the destruct plugin; every other conversation type
        // gets the filtered default list only.
        if (Conversation.ConversationType.PRIVATE.equals(conversationType)) {
            AllLables labels = BTAccount.getInstance().getAllLables();
            // When the account has no labels object, the plugin is left out, just as when the flag
            // is false.
            if (labels != null && labels.isDestruct_enable()) {
                DestructPlugin mFirePlugin = new DestructPlugin();
                // Added after the filtering loop, so it sits at the end of the list and the loop
                // can never remove it.
                moduleList.add(mFirePlugin);
            }
        }
        return moduleList;
    }

    @Override
    public void onAttachedToExtension(RongExtension extension) {
        super.onAttachedToExtension(extension);
    }

    @Override
    public void onDetachedFromExtension() {
        super.onDetachedFromExtension();
    }

    @Override
    public void onInit(String appKey) {
        super.onInit(appKey);
    }

    @Override
    public void onConnect(String token) {
        super.onConnect(token);
    }

    @Override
    public void onDisconnect() {
        super.onDisconnect();
    }

    @Override
    public void onReceivedMessage(Message message) {
        super.onReceivedMessage(message);
    }


}
