/*
 * Attaches the fragment's scroll listener to its list view when run; as a Runnable, this
 * registration can be posted to happen later rather than at construction.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;

public class AnonymousScrollListenerRunnable implements Runnable {

    public final ConversationAnonymousFragment fragment;

    public AnonymousScrollListenerRunnable(ConversationAnonymousFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ConversationAnonymousFragment.getListView(fragment).addOnScrollListener(ConversationAnonymousFragment.getOnScrollListener(fragment));
    }
}
