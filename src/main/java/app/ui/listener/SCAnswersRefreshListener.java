/*
 * Pull-to-refresh listener for the answers screen. It hands each refresh request to the activity's
 * refreshAnswers method and ignores the layout argument.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.SCAnswersActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SCAnswersRefreshListener implements OnRefreshListener {
    public final SCAnswersActivity activity;

    public SCAnswersRefreshListener(SCAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.refreshAnswers();
    }
}
