/*
 * Submits the user's appraisal: names of the checked Appraise items from the dialog's adapter,
 * followed by any typed text, go as one list to BTAccount.submitAppraise for the account shown in
 * the dialog. AppraiseSubmitCallback handles the reply.
 */
package app.dialog.callback;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Appraise;
import com.dortavio.prinerix.ui.dialog.AppraiseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 点击提交评价：文本值作为 item 一起提交
 */
public class AppraiseSubmitClickListener implements View.OnClickListener {
    public final AppraiseDialog dialog;
    public final Context context;

    public AppraiseSubmitClickListener(AppraiseDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        List<String> selected = new ArrayList<>();
        for (Appraise item : AppraiseDialog.getAdapter(dialog).getCheckedItems()) {
            selected.add(item.getAppraise_name());
        }
        // The free text is read at click time, after the checked items.
        String input = AppraiseDialog.getAppraiseEdit(this.dialog).getText().toString();
        // Empty text adds nothing; e.g. two checked items plus typed text sends three entries, two
        // checked items alone sends two.
        if (!TextUtils.isEmpty(input)) {
            selected.add(input);
        }
        BTAccount.getInstance().submitAppraise(AppraiseDialog.getUserInfo(dialog).getAccount_id(), selected, new AppraiseSubmitCallback(this));
    }
}
