/*
 * Handles the list of question options for a selector on the registration screen. It stores the
 * options on the activity, then shows a centered drop menu at the tapped view, and
 * QuestionSelectResponse handles the selection.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.uilogic.LogicDropMenu;

import java.util.ArrayList;
import java.util.List;

public class QuestionsLoadedResponse implements IResponse<List<String>> {
    public final RegisterInfoActivity activity;
    public final View view;
    public final int position;

    public QuestionsLoadedResponse(RegisterInfoActivity a, View view, int arg) {
        activity = a;
        this.view = view;
        this.position = arg;
    }

    @Override
    public void onResponse(String result, String msg, List<String> features) {
        XLoadingDialog.getDialog(activity).dismiss();
        // A null or empty list only closes the loading dialog, and no menu appears.
        if (features != null && features.size() > 0) {
            RegisterInfoActivity.accessSetQuestionOptions(activity, features);
            // The same list instance goes to the menu and to the selection handler, so a picked
            // index maps to the entry shown.
            List<String>  arr = new ArrayList<>();
            arr.addAll(RegisterInfoActivity.accessQuestionOptions(activity));

            LogicDropMenu.getInstance().showCenterMenu(activity,view, arr, 0, new QuestionSelectResponse(this, arr));
        }
    }
}
