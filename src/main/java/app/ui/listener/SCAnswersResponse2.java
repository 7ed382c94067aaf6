/*
 * Handles the server reply for a page of answers in SCAnswersActivity and reaches the activity's
 * list, page counter and adapter through its static accessors. A successful reply replaces the
 * list with the returned answers and stops the refresh animation. It advances the page only when
 * the reply filled a whole page, then switches between the empty and content views and pushes the
 * list to the adapter. A failed reply keeps whatever list is already held.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.SCAnswer;
import com.dortavio.prinerix.trans.data.SCAnswerList;
import com.dortavio.prinerix.ui.activity.SCAnswersActivity;

public class SCAnswersResponse2 implements IResponse<SCAnswerList> {

    private final SCAnswersActivity activity;

    public SCAnswersResponse2(SCAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String errcode, String errmsg, SCAnswerList data) {
        // Replies that arrive after the activity is destroyed are dropped before any view is
        // touched.
        if(activity.isActivityDestroyed()) return;
        // A reply counts as success only when errcode is "OK" and errmsg is "Success"; any other
        // pair takes the failure branch.
        if (TextUtils.equals(errcode, "OK") &&
            TextUtils.equals(errmsg,  "Success")) {
            if(data != null) {
                if(data.getQand_a() != null && data.getQand_a().size() > 0) {
                    // The list is cleared first, so each successful reply replaces the earlier
                    // contents instead of appending to them. Only adjacent repeats are filtered
                    // below, so a repeat further back is kept.
                    SCAnswersActivity.getAnswerList(activity).clear();
                    for (SCAnswer answer: data.getQand_a()) {
                        // skip an answer that repeats the last one added
                        if(SCAnswersActivity.getAnswerList(activity).size() > 0 && ((SCAnswer) SCAnswersActivity.getAnswerList(activity).get(SCAnswersActivity.getAnswerList(activity).size() - 1)).getAnswer_id() == answer.getAnswer_id()) {
                        } else {
                            SCAnswersActivity.getAnswerList(activity).add(answer);
                        }
                    }
                    // A full page advances the page counter. A shorter one, such as 7 answers when
                    // the page size is 10, leaves the counter unchanged and finishes with both
                    // extra flags set to true.
                    if(data.getQand_a().size() == SCAnswersActivity.getPageSize(activity))  {
                        SCAnswersActivity.advancePage(activity);
                        activity.mRefreshLayout.finishRefresh(500);
                    } else {
                        activity.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(true));
                    }
                } else {
                    SCAnswersActivity.getAnswerList(activity).clear();
                    activity.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(true));
                }
            } else {
                SCAnswersActivity.getAnswerList(activity).clear();
                activity.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(true));
            }

            // The list is tested after every branch has run, so a null or empty reply shows the
            // empty view.
            if(SCAnswersActivity.getAnswerList(activity).size() == 0) {
                activity.loadingView.showEmpty();
            } else {
                activity.loadingView.showContent();
            }
            SCAnswersActivity.getAnswerAdapter(activity).setData(SCAnswersActivity.getAnswerList(activity));
            SCAnswersActivity.getAnswerAdapter(activity).notifyDataSetChanged();
        } else {
            if(SCAnswersActivity.getAnswerList(activity).size() == 0) {
                activity.loadingView.showEmpty();
            } else {
                activity.loadingView.showContent();
            }
            // On failure the list is not cleared, so earlier results stay visible and the refresh
            // finishes with both flags false.
            activity.mRefreshLayout.finishRefresh(500, false, Boolean.valueOf(false));
        }
    }
}
