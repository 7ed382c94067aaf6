/*
 * Dialog button handler that calls selectCustomServiceGroup for the anonymous fragment's target
 * with a null group id instead of a chosen one. It ignores which button was pressed.
 */
package app.ui.listener3;

import android.content.DialogInterface;

import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;

import io.rong.imlib.RongIMClient;

public class AnonymousServiceResetListener implements DialogInterface.OnClickListener {
    public final ConversationAnonymousFragment fragment;

    public AnonymousServiceResetListener(ConversationAnonymousFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RongIMClient.getInstance().selectCustomServiceGroup(ConversationAnonymousFragment.getTargetId(fragment), null);
    }
}
