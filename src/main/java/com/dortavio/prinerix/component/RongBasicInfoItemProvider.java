/*
 * Renders a received basic-info message as a centred profile card about the conversation partner.
 * The card shows both avatars, badges, age and profession tags, liked tags, shared likes, up to
 * three question answers and a fold/expand state. newView inflates the layout once and caches its
 * child views in a ViewHolder stored as the view's tag. bindView reads that holder back, skips
 * sent messages and unknown targets, fills the card through bindUserInfo and then attaches click
 * listeners that receive the provider, the holder or the message. All profile data come from the
 * BTAccount and BTSweet singletons, and the fold state comes from the shared preference key
 * "ChatInfoFold", so a card shows whatever is cached when it is bound.
 */
package com.dortavio.prinerix.component;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.AllLables;
import com.dortavio.prinerix.trans.data.SCAnswer;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.adapter.ChatTagAdapter;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.utils.PreferenceManager;
import com.tlink.prinerix.R;

import app.rong.callback.BasicInfoFlexLayoutManager;
import app.rong.callback.BasicInfoFlexLayoutManager2;
import app.rong.callback.BasicInfoFlexLayoutManager3;
import app.rong.callback.ChatInfoCollapseListener;
import app.rong.callback.ChatInfoExpandListener;
import app.rong.callback.RegisterInfoClickListener;
import app.rong.callback.UserDetailClickListener;
import app.rong.callback.UserDynamicClickListener;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * The provider is bound to RongBasicInfoMessage with the framework portrait turned off, because
 * the card loads both avatars into its own layout.
 */
@ProviderTag(
        messageContent = RongBasicInfoMessage.class,
        showReadState = false,
        showProgress = false,
        showPortrait = false,
        centerInHorizontal = true
)
public class RongBasicInfoItemProvider extends IContainerItemProvider.MessageProvider<RongBasicInfoMessage> {

    /**
     * Caches the child views found once in newView so binding needs no lookups. The three adapters
     * start null; bindUserInfo creates each one on first bind and keeps it for later binds of the
     * recycled view.
     */
    public class ViewHolder {
        public TextView beautyTag;
        public TextView faceTag;
        public ImageView vipIcon;
        public ImageView taHead;
        public ImageView mineHead;
        public RelativeLayout userDetail;

        public TextView basicInfo;
        public RecyclerView basicInfoList;
        public ChatTagAdapter tagAdapter;

        public TextView likeTitle;
        public TextView likeEmpty;
        public RecyclerView likeList;
        public ChatTagAdapter likeAdapter;

        public TextView sameLikeTitle;
        public TextView sameLikeEmpty;
        public RecyclerView sameLikeList;
        public ChatTagAdapter sameLikeAdapter;

        public RelativeLayout infoLayout;
        public RelativeLayout expandLayout;
        public RelativeLayout foldLayout;

        /**
         * answerLayout is hidden as a whole when the card is folded. noAnswerLayout stays visible
         * only while no answer slot below has been filled.
         */
        public RelativeLayout answerLayout;
        public RelativeLayout noAnswerLayout;

        public RelativeLayout answer1Layout;
        public TextView question1;
        public TextView answer1;

        public RelativeLayout answer2Layout;
        public TextView question2;
        public TextView answer2;

        public RelativeLayout answer3Layout;
        public TextView question3;
        public TextView answer3;

    }

    /**
     * The holder must come from newView's setTag, or the cast yields null and the first holder
     * access throws. Sent messages return before anything is touched, so a recycled view keeps its
     * earlier content and listeners. Listeners are replaced on every bind, so they capture the
     * current message and user rather than those of a previous row.
     */
    @Override
    public void bindView(final View v, int position, RongBasicInfoMessage content, final UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        final Context context = v.getContext();
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            return;
        }

        // bindUserInfo looks the target up again and also needs the own account. If only the
        // account is missing, the card is left unfilled but the listeners below are still
        // attached.
        UserInfo targetUserInfo = BTAccount.getInstance().getUserInfo(message.getTargetId());
        if (targetUserInfo == null)
            return;
        bindUserInfo(context,holder,message);
        holder.sameLikeEmpty.setOnClickListener(new RegisterInfoClickListener(this,context));
        holder.expandLayout.setOnClickListener(new ChatInfoExpandListener(this, context,holder,message));
        holder.foldLayout.setOnClickListener(new ChatInfoCollapseListener(this,context,holder));
        holder.taHead.setOnClickListener(new UserDetailClickListener(this,context,targetUserInfo));
        holder.userDetail.setOnClickListener(new UserDynamicClickListener(this,context,targetUserInfo));
    }

    /**
     * This message type yields no summary text; both overloads give null.
     */
    @Override
    public Spannable getContentSummary(RongBasicInfoMessage data) {
        return null;
    }

    @Override
    public Spannable getContentSummary(Context context, RongBasicInfoMessage basicInfoMessage) {
        return null;
    }

    /**
     * Taps on the card's parts are acted on by the listeners attached in bindView.
     */
    @Override
    public void onItemClick(View v, int position, RongBasicInfoMessage content, UIMessage message) {
        v.getContext();
        if(message.getMessageDirection() == Message.MessageDirection.SEND) {
        }
    }

    /**
     * Inflating with attachToRoot false lets the list add the view itself. Every findViewById runs
     * once per created view, not once per bind.
     */
    @Override
    public View newView(Context context, ViewGroup group) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.rc_item_basic_info_message, group, false);
        RongBasicInfoItemProvider.ViewHolder holder = new RongBasicInfoItemProvider.ViewHolder();
        holder.beautyTag = (TextView) layout.findViewById(R.id.tv_beauty_tag);
        holder.faceTag = (TextView) layout.findViewById(R.id.tv_face_tag);
        holder.vipIcon = (ImageView) layout.findViewById(R.id.iv_vip);
        holder.taHead = (ImageView) layout.findViewById(R.id.iv_head_ta);
        holder.mineHead = (ImageView) layout.findViewById(R.id.iv_head_mine);
        holder.userDetail = (RelativeLayout) layout.findViewById(R.id.rl_user_detail);
        holder.basicInfo = (TextView) layout.findViewById(R.id.tv_basic_info);
        holder.likeTitle = (TextView) layout.findViewById(R.id.tv_like);
        holder.likeEmpty = (TextView) layout.findViewById(R.id.tv_like_empty);
        holder.sameLikeTitle = (TextView) layout.findViewById(R.id.tv_same_like);
        holder.sameLikeEmpty = (TextView) layout.findViewById(R.id.tv_same_like_empty);
        holder.basicInfoList = (RecyclerView)layout.findViewById(R.id.rv_basic_info);
        holder.likeList = (RecyclerView)layout.findViewById(R.id.rv_like);
        holder.sameLikeList = (RecyclerView)layout.findViewById(R.id.rv_same_like);
        holder.infoLayout = (RelativeLayout)layout.findViewById(R.id.rl_info);
        holder.expandLayout = (RelativeLayout)layout.findViewById(R.id.rl_expand);
        holder.foldLayout = (RelativeLayout)layout.findViewById(R.id.rl_fold);
        holder.answerLayout = (RelativeLayout)layout.findViewById(R.id.rl_answer);
        holder.noAnswerLayout = (RelativeLayout)layout.findViewById(R.id.rl_answer_no);
        holder.answer1Layout = (RelativeLayout)layout.findViewById(R.id.rl_answer1);
        holder.answer2Layout = (RelativeLayout)layout.findViewById(R.id.rl_answer2);
        holder.answer3Layout = (RelativeLayout)layout.findViewById(R.id.rl_answer3);
        holder.question1 = (TextView)layout.findViewById(R.id.tv_question1);
        holder.answer1 = (TextView)layout.findViewById(R.id.tv_answer1);
        holder.question2 = (TextView)layout.findViewById(R.id.tv_question2);
        holder.answer2 = (TextView)layout.findViewById(R.id.tv_answer2);
        holder.question3 = (TextView)layout.findViewById(R.id.tv_question3);
        holder.answer3 = (TextView)layout.findViewById(R.id.tv_answer3);

        // bindView retrieves the holder through this tag, so this call must not be dropped.
        layout.setTag(holder);
        return layout;
    }

    /**
     * Refills every section of the card from cached data and resets the visibility of each
     * optional part, which a reused holder needs. It returns with no change if either the own
     * account or the target user is not cached.
     */
    public void bindUserInfo(final Context context, final ViewHolder holder, final UIMessage message) {

        Account myUserInfo = BTAccount.getInstance().getAccount();
        if (myUserInfo == null)
            return;

        UserInfo targetUserInfo = BTAccount.getInstance().getUserInfo(message.getTargetId());
        if (targetUserInfo == null)
            return;

        // The ic_header placeholder shows until each avatar loads. Reusing the ImageView lets
        // Glide replace a pending load from a previous bind.
        Glide.with(context).asBitmap().placeholder(R.drawable.ic_header).load(new MyGlideUrl(targetUserInfo.getAvatar_168())).into(holder.taHead);
        Glide.with(context).asBitmap().placeholder(R.drawable.ic_header).load(new MyGlideUrl(myUserInfo.getAvatar_168())).into(holder.mineHead);

        // The beauty badge wins over the face badge. For example, beautyauth 1 and realauth 1 show
        // only beautyTag, while beautyauth 0 and realauth 1 show only faceTag.
        boolean beautyAuth = targetUserInfo.getBeautyauth()==1?true:false;
        boolean realAuth = beautyAuth?false:(targetUserInfo.getRealauth()==1?true:false);

        holder.beautyTag.setVisibility(beautyAuth?View.VISIBLE:View.GONE);
        holder.faceTag.setVisibility(realAuth?View.VISIBLE:View.GONE);
        // Only owner_type 2 shows the VIP icon; every other value hides it.
        holder.vipIcon.setVisibility(targetUserInfo.getOwner_type() == 2?View.VISIBLE:View.GONE);

        // Only sex 1 selects the "he" strings; any other value, including 0, selects the "her"
        // strings.
        if (targetUserInfo.getSex() == 1){
            holder.basicInfo.setText(R.string.str_he_is);
            holder.likeTitle.setText(R.string.str_his_like);
        }else{
            holder.basicInfo.setText(R.string.str_her_is);
            holder.likeTitle.setText(R.string.str_her_like);
        }

        // Each list gets its own layout manager class, built with this provider and the context.
        // Nested scrolling is off so the outer chat list handles all scrolling.
        holder.basicInfoList.setLayoutManager(new BasicInfoFlexLayoutManager(this,context, 0, 1));
        holder.basicInfoList.setItemAnimator(new DefaultItemAnimator());
        holder.basicInfoList.setNestedScrollingEnabled(false);
        holder.basicInfoList.setFocusableInTouchMode(false);
        // The adapter is created once per holder; its data and colour are replaced on every bind.
        if (holder.tagAdapter == null){
            holder.tagAdapter = new ChatTagAdapter(context);
        }
        // An age tag appears only for an age above 0, so 25 becomes "25岁". A profession tag
        // appears only for a non-empty profession. With neither, the list is empty and, unlike the
        // two lists below, it has no empty-state text.
        List<AllLables.Lable> basicInfos = new ArrayList<>();
        if (targetUserInfo.getAge()>0)
            basicInfos.add(new AllLables.Lable(Integer.toString(targetUserInfo.getAge())+"岁",0));
        if (!TextUtils.isEmpty(targetUserInfo.getProfession()))
            basicInfos.add(new AllLables.Lable(targetUserInfo.getProfession(),0));

        holder.tagAdapter.setData(basicInfos);
        holder.tagAdapter.setTextColor(context.getResources().getColor(R.color.darkGrayText));
        holder.basicInfoList.setAdapter(holder.tagAdapter);

        holder.likeList.setLayoutManager(new BasicInfoFlexLayoutManager2(this,context, 0, 1));
        holder.likeList.setItemAnimator(new DefaultItemAnimator());
        holder.likeList.setNestedScrollingEnabled(false);
        holder.likeList.setFocusableInTouchMode(false);
        if (holder.likeAdapter == null){
            holder.likeAdapter = new ChatTagAdapter(context);
        }
        // A non-empty getLike list is used on its own. Only when it is null or empty are
        // character, figure and want merged, in that order and without removing duplicates. For
        // example, an empty like list, character [a] and want [b] give [a, b].
        List<AllLables.Lable> like = new ArrayList<>();
        if (targetUserInfo.getLike() != null && targetUserInfo.getLike().size() > 0){
            like.addAll(targetUserInfo.getLike());
        }else{
            if (targetUserInfo.getLike_character() != null && targetUserInfo.getLike_character().size() > 0){
                like.addAll(targetUserInfo.getLike_character());
            }
            if (targetUserInfo.getLike_figure() != null && targetUserInfo.getLike_figure().size() > 0){
                like.addAll(targetUserInfo.getLike_figure());
            }
            if (targetUserInfo.getWant() != null && targetUserInfo.getWant().size() > 0){
                like.addAll(targetUserInfo.getWant());
            }
        }
        holder.likeAdapter.setData(like);
        holder.likeAdapter.setTextColor(context.getResources().getColor(R.color.yellowText));
        holder.likeList.setAdapter(holder.likeAdapter);
        // An empty result swaps the list for the likeEmpty text, so the section never shows as a
        // blank area.
        if (like.size() > 0){
            holder.likeList.setVisibility(View.VISIBLE);
            holder.likeEmpty.setVisibility(View.GONE);
        }else{
            holder.likeList.setVisibility(View.GONE);
            holder.likeEmpty.setVisibility(View.VISIBLE);
        }

        holder.sameLikeList.setLayoutManager(new BasicInfoFlexLayoutManager3(this,context, 0, 1));
        holder.sameLikeList.setItemAnimator(new DefaultItemAnimator());
        holder.sameLikeList.setNestedScrollingEnabled(false);
        holder.sameLikeList.setFocusableInTouchMode(false);
        if (holder.sameLikeAdapter == null){
            holder.sameLikeAdapter = new ChatTagAdapter(context);
        }
        // The title switches between the "same like" and "no same like" strings. In the empty
        // case, sameLikeEmpty is shown, and bindView gives it the RegisterInfoClickListener.
        List<AllLables.Lable> likesame = new ArrayList<>();
        if (targetUserInfo.getSame_like() != null && targetUserInfo.getSame_like().size() > 0){
            likesame.addAll(targetUserInfo.getSame_like());
        }
        holder.sameLikeAdapter.setData(likesame);
        holder.sameLikeAdapter.setTextColor(context.getResources().getColor(R.color.yellowText));
        holder.sameLikeList.setAdapter(holder.sameLikeAdapter);
        if (likesame.size() > 0){
            holder.sameLikeTitle.setText(R.string.str_same_like);
            holder.sameLikeList.setVisibility(View.VISIBLE);
            holder.sameLikeEmpty.setVisibility(View.GONE);
        }else{
            holder.sameLikeTitle.setText(R.string.str_no_same_like);
            holder.sameLikeList.setVisibility(View.GONE);
            holder.sameLikeEmpty.setVisibility(View.VISIBLE);
        }

        // All three answer slots are hidden first, so a reused holder never keeps a previous
        // user's answers.
        holder.answer1Layout.setVisibility(View.GONE);
        holder.answer2Layout.setVisibility(View.GONE);
        holder.answer3Layout.setVisibility(View.GONE);
        holder.noAnswerLayout.setVisibility(View.VISIBLE);

        // List position maps directly to slot, and entries after the third are ignored. A null
        // entry leaves its slot hidden, so [null, A] shows only slot 2 and still hides
        // noAnswerLayout. Each question and answer is prefixed with its quote string.
        List<SCAnswer> answers = BTSweet.getInstance().getAnswers(targetUserInfo.getAnswer_id());
        if (answers != null){
            for (int i = 0; i < answers.size(); i++){
                SCAnswer answer = answers.get(i);
                if (answer != null){
                    if (i == 0){
                        holder.noAnswerLayout.setVisibility(View.GONE);
                        holder.answer1Layout.setVisibility(View.VISIBLE);
                        holder.question1.setText(context.getString(R.string.sc_question_quote)+answer.getQuestion());
                        holder.answer1.setText(context.getString(R.string.sc_answer_quote)+answer.getAnswer());
                    }else if (i == 1){
                        holder.noAnswerLayout.setVisibility(View.GONE);
                        holder.answer2Layout.setVisibility(View.VISIBLE);
                        holder.question2.setText(context.getString(R.string.sc_question_quote)+answer.getQuestion());
                        holder.answer2.setText(context.getString(R.string.sc_answer_quote)+answer.getAnswer());
                    }else if (i==2){
                        holder.noAnswerLayout.setVisibility(View.GONE);
                        holder.answer3Layout.setVisibility(View.VISIBLE);
                        holder.question3.setText(context.getString(R.string.sc_question_quote)+answer.getQuestion());
                        holder.answer3.setText(context.getString(R.string.sc_answer_quote)+answer.getAnswer());
                    }
                }
            }
        }

        // The default false means cards start expanded. The key is a single shared preference, so
        // every card follows the same fold state. Folded hides the answers and shows the expand
        // control; expanded shows the answers with the fold control.
        boolean isFold = PreferenceManager.getInstance(context).getBoolean2("ChatInfoFold",false);
        if (isFold){
            holder.answerLayout.setVisibility(View.GONE);
            holder.expandLayout.setVisibility(View.VISIBLE);
            holder.foldLayout.setVisibility(View.GONE);
        }else{
            holder.answerLayout.setVisibility(View.VISIBLE);
            holder.expandLayout.setVisibility(View.GONE);
            holder.foldLayout.setVisibility(View.VISIBLE);
        }

    }

}
