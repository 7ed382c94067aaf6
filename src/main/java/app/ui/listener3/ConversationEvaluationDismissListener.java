/*
 * Handles a dismiss click on a conversation evaluation dialog. It hides the soft keyboard and
 * closes the dialog, then either hands off to the fragment's customer service evaluation or
 * navigates back. Both flags are fixed at construction.
 */
package app.ui.listener3;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentManager;

import com.dortavio.prinerix.ui.fragment.ConversationFragmentEx;

public class ConversationEvaluationDismissListener implements View.OnClickListener {
    public final ConversationFragmentEx ex;
    public final AlertDialog dialog;

    public final boolean checkFlag;

    public final boolean checkFlag2;


    public ConversationEvaluationDismissListener(ConversationFragmentEx ex, AlertDialog dialog, boolean checkFlag, boolean checkFlag2) {

        this.ex = ex;
        this.dialog = dialog;
        this.checkFlag = checkFlag;
        this.checkFlag2 = checkFlag2;
    }
    @Override
    public void onClick(View v) {
        // 影藏软键盘
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

        dialog.dismiss();
        // With checkFlag set, onCustomServiceEvaluation runs with false, an empty string,
        // checkFlag2 and checkFlag. Otherwise it does the same back navigation as a plain back
        // click: pop the child back stack, or finish the activity when the stack is empty.
        if (checkFlag) {
            ex.onCustomServiceEvaluation(false, "", checkFlag2, checkFlag);
        } else {
            FragmentManager fm = ex.getChildFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
            } else {
                if (ex.getActivity() != null) {
                    ex.getActivity().finish();
                }
            }
        }
    }
}
