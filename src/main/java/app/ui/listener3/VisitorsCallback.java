/*
 * Fills the visitor screen from a visitors reply. On OK/Success with a list, it writes the total
 * and match counts with the numbers highlighted, shows the first visitor in a featured row and
 * feeds the rest to the normal adapter. With no list or an empty one, it hides the counts and
 * featured row and shows the tips text. Every OK reply ends the refresh as successful and resets
 * the adapter data; any other code or message ends it as failed.
 */
package app.ui.listener3;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.trans.data.Visitors;
import com.dortavio.prinerix.ui.fragment.MessageVisitFragment;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.utils.TimeCountUtil;
import com.tlink.prinerix.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

 public class VisitorsCallback implements IResponse<Visitors> {

    public final MessageVisitFragment fragment;

    public VisitorsCallback(MessageVisitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String code, String msg, Visitors visitors) {
        if (fragment.isDestroyed()) return;

        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            if (null != visitors && visitors.getList() != null) {
                // The number is kept as a string so it can be found again inside the formatted
                // text.
                String strTotal = "" + visitors.getTotal();
                String strTips = String.format(fragment.getString(R.string.str_visitor_total), strTotal);
                SpannableString spannable = new SpannableString(strTips);
                ForegroundColorSpan allSpan = new ForegroundColorSpan(fragment.getResources().getColor(R.color.colorMain));
                // indexOf finds the first place the number occurs, so with a total of 12 the span
                // covers exactly those two characters. SPAN_INCLUSIVE_EXCLUSIVE colors text
                // inserted at the span's start but not at its end.
                int index = strTips.indexOf(strTotal);
                spannable.setSpan(allSpan, index, index + strTotal.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                fragment.mTotalTv.setText(spannable);

                // The match count gets the same highlighting on its own text view.
                strTotal = "" + visitors.getMatch();
                strTips = String.format(fragment.getString(R.string.str_visitor_match), strTotal);
                spannable = new SpannableString(strTips);
                allSpan = new ForegroundColorSpan(fragment.getResources().getColor(R.color.colorMain));
                index = strTips.indexOf(strTotal);
                spannable.setSpan(allSpan, index, index + strTotal.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                fragment.mMatchTv.setText(spannable);

                if (visitors.getList().size() > 0) {
                    // Only the first visitor gets the detailed row; getNormalUsers receives the
                    // rest. The views are looked up inside mVisitorRl on each reply.
                    UserInfo vipItem = visitors.getList().get(0);
                    ImageView ivHead = fragment.mVisitorRl.findViewById(R.id.iv_head);
                    ImageView ivSex = fragment.mVisitorRl.findViewById(R.id.iv_sex);
                    TextView tvName = fragment.mVisitorRl.findViewById(R.id.tv_name);
                    TextView tvBeauty = fragment.mVisitorRl.findViewById(R.id.tv_beauty_tag);
                    TextView tvFaceidTag = fragment.mVisitorRl.findViewById(R.id.tv_face_tag);
                    ImageView ivVip = fragment.mVisitorRl.findViewById(R.id.iv_vip);
                    TextView tvAge = fragment.mVisitorRl.findViewById(R.id.tv_age);
                    TextView tvPro = fragment.mVisitorRl.findViewById(R.id.tv_distance);
                    TextView tvTime = fragment.mVisitorRl.findViewById(R.id.tv_time);

                    Glide.with(fragment.getActivity())
                            .asBitmap()
                            .placeholder(R.drawable.ic_header)
                            .load(new MyGlideUrl(vipItem.getAvatar_168()))
                            .into(ivHead);
                    // An empty name hides the label, but setText still runs with the same value.
                    tvName.setVisibility(TextUtils.isEmpty(vipItem.getAccount_name()) ? View.GONE : View.VISIBLE);
                    tvName.setText(vipItem.getAccount_name());

                    boolean checkedBeauty = vipItem.getBeautyauth() == 1;
                    // The beauty tag wins over the face tag: a visitor with both flags at 1 shows
                    // only the beauty tag.
                    boolean checkedFaceid = !checkedBeauty && vipItem.getRealauth() == 1;

                    tvBeauty.setVisibility(checkedBeauty ? View.VISIBLE : View.GONE);
                    tvFaceidTag.setVisibility(checkedFaceid ? View.VISIBLE : View.GONE);

                    // Owner type 2 shows the VIP icon. Sex 1 picks the male icon, and any other
                    // value the female one.
                    ivVip.setVisibility(vipItem.getOwner_type() == 2 ? View.VISIBLE : View.GONE);
                    if (vipItem.getSex() == 1) {
                        ivSex.setImageResource(R.drawable.ic_male);
                    } else {
                        ivSex.setImageResource(R.drawable.ic_female);
                    }
                    // Age 0 hides the age label.
                    tvAge.setVisibility((vipItem.getAge() == 0) ? View.GONE : View.VISIBLE);
                    tvAge.setText(vipItem.getAge() + "");
                    tvPro.setText(vipItem.getProfession());

                    // The pattern covers yyyy-MM-dd'T'HH:mm:ss, so only the first 19 characters of
                    // the visit time are cut and parsed; substring needs at least 19 characters. A
                    // ParseException is caught and leaves tvTime's text unchanged.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    try {
                        Date date = dateFormat.parse(vipItem.getAt_time().substring(0, 19) + "Z");
                        tvTime.setText(TimeCountUtil.formatTimeAgo(date));
                    } catch (ParseException e) {
                    }
                }

                // The normal list is always replaced. It gets entries only when there are at
                // least two; otherwise it stays empty.
                MessageVisitFragment.getNormalUsers(fragment).clear();
                if (visitors.getList().size() > 1) {
                    MessageVisitFragment.getNormalUsers(fragment).addAll(visitors.getList().subList(1, visitors.getList().size()));
                }
                // Closes the header after 500 ms as successful and flagged as having no more data.
                fragment.mRefreshLayout.finishRefresh(500, true, true);
            } else {
                // An OK reply without a list still empties the normal list and ends the refresh.
                MessageVisitFragment.getNormalUsers(fragment).clear();
                fragment.mRefreshLayout.finishRefresh(500, true, true);
            }

            // Visibility depends on the list alone, so an empty list takes this branch even though
            // the counts were written above.
            if (visitors == null || visitors.getList() == null || visitors.getList().size() == 0) {
                fragment.mTotalTv.setVisibility(View.GONE);
                fragment.mMatchTv.setVisibility(View.GONE);
                fragment.mVisitorRl.setVisibility(View.GONE);

                fragment.mVipTipsTv.setVisibility(View.VISIBLE);
            } else {
                fragment.mTotalTv.setVisibility(View.VISIBLE);
                fragment.mMatchTv.setVisibility(View.VISIBLE);
                fragment.mVisitorRl.setVisibility(View.VISIBLE);

                fragment.mVipTipsTv.setVisibility(View.GONE);
            }

            // Runs for every OK reply, so an empty normal list clears the adapter too.
            MessageVisitFragment.getNormalAdapter(fragment).setData(MessageVisitFragment.getNormalUsers(fragment));
            MessageVisitFragment.getNormalAdapter(fragment).notifyDataSetChanged();
        } else {
            // A failed reply ends the refresh as failed and leaves the lists and views as they
            // were.
            fragment.mRefreshLayout.finishRefresh(500, false, false);
        }
    }
}
