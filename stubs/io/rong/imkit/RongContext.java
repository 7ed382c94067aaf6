// Stand-in for the RongIM kit's RongContext: the kit's application context plus its registries
// (message templates by content class, the conversation listeners, the event bus, the user cache).
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.eventbus.EventBus;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongContext extends ContextWrapper {
    private static RongContext instance;
    private final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider> templates = new ConcurrentHashMap<>();
    RongIM.ConversationClickListener conversationClickListener;
    RongIM.ConversationBehaviorListener conversationBehaviorListener;
    RongIM.ConversationListBehaviorListener conversationListBehaviorListener;

    private RongContext(Context base) {
        super(base);
        registerMessageTemplate(new TextMessageItemProvider());
    }

    /** Made on first use from the running Application (if any). */
    public static synchronized RongContext getInstance() {
        if (instance == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) instance = new RongContext((Context) app);
            } catch (Exception ignored) {
                // no running application yet
            }
        }
        return instance;
    }

    void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag != null) templates.put(tag.messageContent(), provider);
    }

    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        return type == null ? null : templates.get(type);
    }

    /** The stand-in has no customer service, so no evaluation row. */
    public IContainerItemProvider.MessageProvider getEvaluateProvider() { return null; }

    public RongIM.ConversationClickListener getConversationClickListener() { return conversationClickListener; }

    public RongIM.ConversationBehaviorListener getConversationBehaviorListener() { return conversationBehaviorListener; }

    public RongIM.ConversationListBehaviorListener getConversationListBehaviorListener() { return conversationListBehaviorListener; }

    /** Whichever conversation listener is set, the click listener first. */
    public Object getConversationListener() {
        return conversationClickListener != null ? conversationClickListener : conversationBehaviorListener;
    }

    public EventBus getEventBus() { return EventBus.getDefault(); }

    public UserInfo getUserInfoFromCache(String userId) { return RongUserInfoManager.getInstance().getUserInfo(userId); }
}
