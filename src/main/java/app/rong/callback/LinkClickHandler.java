/*
 * Link handler for a message bubble's text: app-level conversation listeners get the first chance
 * to consume a link, and unhandled http(s) links open in the SDK's web view activity inside the
 * same app.
 */
package app.rong.callback;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.component.RongMessageItemProvider;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.ILinkClickListener;

/**
 * Lets the conversation behavior or click listener handle a link first; otherwise opens
 * http/https links in the web view activity.
 */
public class LinkClickHandler implements ILinkClickListener {
    public final RongMessageItemProvider provider;
    public final View view;
    public final UIMessage message;

    public LinkClickHandler(RongMessageItemProvider provider, View view, UIMessage message) {
        this.provider = provider;
        this.view = view;
        this.message = message;
    }

    public boolean onLinkClick(String url) {
        RongIM.ConversationBehaviorListener behaviorListener = RongContext.getInstance().getConversationBehaviorListener();
        RongIM.ConversationClickListener clickListener = RongContext.getInstance().getConversationClickListener();
        boolean handled = false;
        // The behavior listener takes precedence; the click listener is consulted only when no
        // behavior listener is registered.
        if(behaviorListener != null) {
            handled = behaviorListener.onMessageLinkClick(this.view.getContext(), url);
        } else if(clickListener != null) {
            handled = clickListener.onMessageLinkClick(this.view.getContext(), url, this.message.getMessage());
        }

        // A registered listener that returns false does not stop the fallback below.
        if((behaviorListener != null || clickListener != null) && handled) {
            return true;
        } else {
            String lowerUrl = url.toLowerCase();
            if(!lowerUrl.startsWith("http") && !lowerUrl.startsWith("https")) {
                return false;
            } else {
                Intent intent = new Intent("io.rong.imkit.intent.action.webview");
                // setPackage limits resolution of the implicit action to this app's own package,
                // so only its activity receives the url extra.
                intent.setPackage(this.view.getContext().getPackageName());
                intent.putExtra("url", url);
                this.view.getContext().startActivity(intent);
                return true;
            }
        }
    }
}
