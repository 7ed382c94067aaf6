/*
 * Dialog button handler that calls selectCustomServiceGroup for the fragment's conversation target
 * with a null group id; it ignores which button was pressed.
 */
package app.ui.listener3;

import android.content.DialogInterface;

import com.dortavio.prinerix.ui.fragment.ConversationFragmentEx;

import io.rong.imlib.RongIMClient;

public class ConversationServiceResetListener implements DialogInterface.OnClickListener {
    public final ConversationFragmentEx fragment;

    public ConversationServiceResetListener(ConversationFragmentEx fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RongIMClient.getInstance().selectCustomServiceGroup(ConversationFragmentEx.getTargetId(fragment), null);
    }
}
