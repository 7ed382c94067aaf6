// Stand-in for the RongIM kit's IExternalModule: an add-on module (e.g. calls) told about the app's life cycle.
package io.rong.imkit.manager;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public interface IExternalModule {
    void onCreate(Context context);

    void onInitialized(String appKey);

    void onConnected(String token);

    default List<IPluginModule> getPlugins(Conversation.ConversationType conversationType) {
        return Collections.emptyList();
    }
}
