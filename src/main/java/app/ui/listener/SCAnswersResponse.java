/*
 * Appends one page of answers to SCAnswersActivity's answer list and ends the load-more gesture. A
 * full page, one whose size equals the activity's page size, advances the page counter and keeps
 * loading open. A short, empty or null page marks the end of the data. Afterward the adapter gets
 * the whole list, and the loading view switches between empty and content.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.SCAnswer;
import com.dortavio.prinerix.trans.data.SCAnswerList;
import com.dortavio.prinerix.ui.activity.SCAnswersActivity;

import java.util.List;

public class SCAnswersResponse implements IResponse<SCAnswerList> {

    private final SCAnswersActivity activity;

    public SCAnswersResponse(SCAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String errno, String errmsg, SCAnswerList value) {

        if (activity.isActivityDestroyed()) {
            return;
        }

        if (TextUtils.equals(errno, "OK")
                && TextUtils.equals(errmsg, "Success")) {

            if (value != null) {

                if (value.getQand_a() != null && value.getQand_a().size() > 0) {

                    for (SCAnswer answer : value.getQand_a()) {
                        // Only the current last item is compared, so an answer that repeats one
                        // further back in the list is still added.
                        int size = SCAnswersActivity.getAnswerList(activity).size();
                        // skip an answer that is already the last one in the list
                        if (size > 0) {
                            if (((SCAnswer) SCAnswersActivity.getAnswerList(activity).get(size - 1)).getAnswer_id() == answer.getAnswer_id()) {
                                continue;
                            }
                        }
                        SCAnswersActivity.getAnswerList(activity).add(answer);
                    }

                    // Example with page size 10: receiving 10 answers advances the page, while
                    // receiving 7 ends loading with no more data. The count uses the raw reply,
                    // before duplicates are skipped.
                    if (value.getQand_a().size() == SCAnswersActivity.getPageSize(activity)) {
                        SCAnswersActivity.advancePage(activity);
                        activity.mRefreshLayout.finishLoadMore(500);
                    } else {
                        activity.mRefreshLayout.finishLoadMore(500, true, true);
                    }
                } else {
                    activity.mRefreshLayout.finishLoadMore(500, true, true);
                }
            } else {
                activity.mRefreshLayout.finishLoadMore(500, true, true);
            }

            if (SCAnswersActivity.getAnswerList(activity).size() == 0) {
                activity.loadingView.showEmpty();
            } else {
                activity.loadingView.showContent();
            }
            SCAnswersActivity.getAnswerAdapter(activity).setData(SCAnswersActivity.getAnswerList(activity));
            SCAnswersActivity.getAnswerAdapter(activity).notifyDataSetChanged();
        } else {

            if (SCAnswersActivity.getAnswerList(activity).size() == 0) {
                activity.loadingView.showEmpty();
            } else {
                activity.loadingView.showContent();
            }
            // On failure the list is kept and load-more ends as failed, without advancing the
            // page.
            activity.mRefreshLayout.finishLoadMore(500, false, false);
        }
    }
}
