/*
 * Confirms a customer-service group choice for the anonymous conversation. On click it reads the
 * selected index from the captured single-choice dialog and selects the group at that index in the
 * captured list for the fragment's target.
 */
package app.ui.listener3;

import android.content.DialogInterface;

import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;

import io.rong.imkit.widget.SingleChoiceDialog;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSGroupItem;

import java.util.List;

public class AnonymousServiceGroupSelectListener implements DialogInterface.OnClickListener {
    public final ConversationAnonymousFragment fragment;
    public final SingleChoiceDialog dialog;
    public final List groups;

    public AnonymousServiceGroupSelectListener(ConversationAnonymousFragment fragment, SingleChoiceDialog dialog, List groups) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.groups = groups;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog's own selection is used, not which, so groups must hold CSGroupItem entries
        // in the same order the dialog lists them.
        int curSelect = this.dialog.getSelectItem();
        RongIMClient.getInstance().selectCustomServiceGroup(ConversationAnonymousFragment.getTargetId(fragment), ((CSGroupItem) groups.get(curSelect)).getId());
    }
}
