/*
 * Fills the chat screen's answer panel from a fetched answer list, but only while the fragment is
 * still alive. It first ends the pull-to-refresh, then shows a "likes you" banner when the like
 * count is positive. When the list has entries it shows the first entry's avatar, question and
 * answer; a null response or an empty list swaps to the no-answer panel instead. Every view it
 * touches is a public field of the fragment.
 */
package app.ui.listener3;

import android.view.View;

import com.bumptech.glide.Glide;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.SCAnswer;
import com.dortavio.prinerix.trans.data.SCAnswerList;
import com.dortavio.prinerix.ui.fragment.ChatFragment;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.tlink.prinerix.R;

public class AnswerListCallback implements IResponse<SCAnswerList> {

    public final ChatFragment fragment;

    public AnswerListCallback(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String code, String msg, SCAnswerList scAnswerListBean) {
        // A response that arrives after the fragment is destroyed is dropped before any view is
        // touched.
        if (fragment.isDestroyed()) return;

        //恢复下拉
        fragment.mRefreshLayout.finishRefresh(50, true, true);

        if (null == scAnswerListBean) {
            fragment.mAnswerYesRl.setVisibility(View.GONE);
            fragment.mAnswerNoRl.setVisibility(View.VISIBLE);
            return;
        }

        if (scAnswerListBean.getLike_count() > 0) {
            // The count goes into the format resource as a string, so a like count of 3 fills the
            // resource's placeholder with "3".
            String strTips = String.format(fragment.getString(R.string.sc_someone_like_you), "" + scAnswerListBean.getLike_count());
            fragment.mLikeyouTv.setText(strTips);
            fragment.mLikeyouRl.setVisibility(View.VISIBLE);
        } else {
            fragment.mLikeyouRl.setVisibility(View.GONE);
        }

        if (scAnswerListBean.getQand_a() != null && scAnswerListBean.getQand_a().size() > 0) {
            fragment.mAnswerYesRl.setVisibility(View.VISIBLE);
            fragment.mAnswerNoRl.setVisibility(View.GONE);
            // Only the first entry is displayed; any further entries are not used here.
            SCAnswer vip = scAnswerListBean.getQand_a().get(0);
            Glide.with(fragment.getActivity())
                    .asBitmap()
                    .placeholder(R.drawable.ic_header)
                    .load(new MyGlideUrl(vip.getAvatar()))
                    .into(fragment.mHeadIv);
            fragment.mQuestionTv.setText(vip.getQuestion());
            fragment.mAnswerTv.setText(vip.getAnswer());
        } else {
            fragment.mAnswerYesRl.setVisibility(View.GONE);
            fragment.mAnswerNoRl.setVisibility(View.VISIBLE);
        }
    }
}
