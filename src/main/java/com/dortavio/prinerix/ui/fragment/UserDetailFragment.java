/*
 * Renders one user's profile from a UserInfo passed to updateUserInfo, and lets the viewer open
 * that user's media or reach their WeChat contact. updateUserInfo first picks between the error
 * panel and the private-content panel from a status string and message. If a profile is held, it
 * then fills the photo grid, the contact row, four tag lists and an appraisal list, each with a
 * fresh layout manager and an adapter created once and reused. The last non-null profile is kept
 * in userInfo, which the click handlers read. Views are bound in onCreateView and released in
 * onDestroy, and updateUserInfo and isDataReady return early once they are gone.
 */
package com.dortavio.prinerix.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.AllLables;
import com.dortavio.prinerix.trans.data.Appraise;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.activity.MediaActivity;
import com.dortavio.prinerix.ui.adapter.AppraiseAdapter;
import com.dortavio.prinerix.ui.adapter.MediaAdapter;
import com.dortavio.prinerix.ui.adapter.UserTagAdapter;
import com.dortavio.prinerix.ui.dialog.WechatViewDialog;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

import app.ui.listener3.NonScrollingFlexLayoutManager;
import app.ui.listener3.UserDetailFlexLayoutManager;
import app.ui.listener3.UserDetailFlexLayoutManagerB;
import app.ui.listener3.UserDetailFlexLayoutManagerC;
import app.ui.listener3.UserDetailFlexLayoutManagerD;
import app.ui.listener3.UserRefreshListener;
import app.ui.listener3.UserLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile screen for one user. updateUserInfo rebuilds every section on each call.
 */
public class UserDetailFragment extends BaseFragment {

    @BindView(R.id.rv_photo)
    public RecyclerView mMediaRv;
    @BindView(R.id.tv_empty)
    public TextView mEmptyTv;
    @BindView(R.id.et_say)
    public EditText mSayEt;
    @BindView(R.id.ll_private)
    public LinearLayout mPrivateLl;
    @BindView(R.id.srl_list)
    public RefreshLayout mRefreshLayout;

    @BindView(R.id.tv_contact_empty)
    public TextView mContractEmptyTv;
    @BindView(R.id.tv_wechat)
    public TextView mWechatTv;
    @BindView(R.id.ll_error)
    public LinearLayout mErrorLl;
    @BindView(R.id.tv_error)
    public TextView mErrorTv;

    @BindView(R.id.rv_basic_info)
    public RecyclerView mBasicInfoRv;
    @BindView(R.id.rv_like)
    public RecyclerView mLikeRv;
    @BindView(R.id.rv_want)
    public RecyclerView mWantRv;
    @BindView(R.id.rv_dating)
    public RecyclerView mAcceptRv;
    @BindView(R.id.rv_appraise)
    public RecyclerView mAppraiseRv;
    @BindView(R.id.tv_appraise_empty)
    public TextView mAppraiseEmptyTv;

    @BindView(R.id.tv_basic_info)
    public TextView mBasicTv;
    @BindView(R.id.tv_like)
    public TextView mLikeTv;
    @BindView(R.id.tv_want)
    public TextView mWantTv;
    @BindView(R.id.tv_say)
    public TextView mSatTv;

    /**
     * Each adapter is created on the first updateUserInfo call that reaches it and reused on later
     * calls.
     */
    public MediaAdapter mediaAdapter;
    public UserTagAdapter basicInfoAdapter, likeAdapter, wantAdapter, acceptAdapter;
    public AppraiseAdapter appraiseAdapter;

    public View rootView;
    public Unbinder unbinder;
    /**
     * Last non-null profile passed to updateUserInfo; onPhoto and onWechat do nothing while it is
     * null.
     */
    public UserInfo userInfo;

    public void updateUserInfo(final String resultStatus, String na, UserInfo userInfo) {
        // After onDestroy unbinds, the bound views are null, so this check stops a late call from
        // touching them.
        if (isDestroyed() || mErrorLl == null || mPrivateLl == null) {
            return;
        }

        // Each forbidden status shows the error panel with na as its text and hides the private
        // panel.
        if (TextUtils.equals(resultStatus, "BLACK_FORBIDDEN")) {
            mErrorLl.setVisibility(View.VISIBLE);
            mErrorTv.setText(na);
            mPrivateLl.setVisibility(View.GONE);

            // The flag goes on the profile already held, because the one passed in is adopted only
            // further down; with none held, nothing is marked.
            if (this.userInfo != null) {
                this.userInfo.setIsblack(true);
            }
        } else if (TextUtils.equals(resultStatus, "BEEN_BLACK_FORBIDDEN")) {
            mErrorLl.setVisibility(View.VISIBLE);
            mErrorTv.setText(na);
            mPrivateLl.setVisibility(View.GONE);

            if (this.userInfo != null) {
                this.userInfo.setIsbeenblack(true);
            }
        } else if (TextUtils.equals(resultStatus, "SAME_SEX_FORBIDDEN")) {
            mErrorLl.setVisibility(View.VISIBLE);
            mErrorTv.setText(na);
            mPrivateLl.setVisibility(View.GONE);
        } else if (TextUtils.equals(resultStatus, "OK")
                && TextUtils.equals(na, "Success")) {
            // Only status OK together with message Success hides the error panel; OK with any
            // other message falls to the else branch and shows it.
            mErrorLl.setVisibility(View.GONE);
            mErrorTv.setText(na);
            mPrivateLl.setVisibility(View.VISIBLE);
        } else {
            mErrorLl.setVisibility(View.VISIBLE);
            mErrorTv.setText(na);
            mPrivateLl.setVisibility(View.GONE);
        }


        // A null argument keeps the held profile and every section below is rebuilt from it; with
        // no profile ever held, the method returns here, skipping every section and finishRefresh.
        if (userInfo != null) {
            this.userInfo = userInfo;
        }
        if (this.userInfo == null) {
            return;
        }
        mSayEt.setText(this.userInfo.getSay());

        //文字修改
        if (this.userInfo.getSex() == 1) {//他
            mBasicTv.setText(R.string.str_his_info);
            mLikeTv.setText(R.string.str_his_like);
            mWantTv.setText(R.string.str_his_want);
            mSatTv.setText(R.string.str_his_say);
        } else {//她
            mBasicTv.setText(R.string.str_her_info);
            mLikeTv.setText(R.string.str_her_like);
            mWantTv.setText(R.string.str_her_want);
            mSatTv.setText(R.string.str_her_say);
        }


        //照片
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        // A new four-column grid manager is attached on every call, and the adapter below is
        // capped at four items.
        manager.setOrientation(RecyclerView.VERTICAL);
        mMediaRv.setLayoutManager(manager);


        mMediaRv.setItemAnimator(new DefaultItemAnimator());
        mMediaRv.setFocusableInTouchMode(false);
        if (null == mediaAdapter) {
            mediaAdapter = new MediaAdapter(getActivity());
        }
        mediaAdapter.setMaxItemCount(4);
        // setData receives both the picture list and the whole profile.
        mediaAdapter.setData(this.userInfo.getPic(), this.userInfo);
        mMediaRv.setAdapter(mediaAdapter);

        // The empty text shows when pic is null or has no entries.
        if (this.userInfo.getPic() != null && this.userInfo.getPic().size() != 0) {
            mEmptyTv.setVisibility(View.GONE);
        } else {
            mEmptyTv.setVisibility(View.VISIBLE);
        }

        // isHave_wechat decides which of the two rows shows; the number only changes the text,
        // giving the label, a space and the number when one is present.
        mContractEmptyTv.setVisibility(this.userInfo.isHave_wechat() ? View.GONE : View.VISIBLE);
        mWechatTv.setVisibility(this.userInfo.isHave_wechat() ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(this.userInfo.getWechet_numb())) {
            mWechatTv.setText(R.string.str_wechat);
        } else {
            mWechatTv.setText(getString(R.string.str_wechat) + " " + this.userInfo.getWechet_numb());
        }

        //基本信息
        RecyclerView.LayoutManager basicInfoLayoutManager = new NonScrollingFlexLayoutManager(this, getActivity(), 0, 1);
        // Each tag list gets a new flex-style layout manager built from this fragment, the
        // activity and the values 0 and 1, with nested scrolling off.
        mBasicInfoRv.setLayoutManager(basicInfoLayoutManager);
        mBasicInfoRv.setItemAnimator(new DefaultItemAnimator());
        mBasicInfoRv.setNestedScrollingEnabled(false);
        mBasicInfoRv.setFocusableInTouchMode(false);
        if (null == basicInfoAdapter) {
            basicInfoAdapter = new UserTagAdapter(getActivity());
        }
        // A raw List, so the age, height, city and profession Lable objects can sit beside
        // whatever getEducation, getFigures and getCharacter return.
        List basicLabels = new ArrayList<>();
        // Age always comes first, coded 202001 when sex is 1 and 202002 otherwise; e.g. age 25
        // with sex 1 gives a tag named 25 with code 202001.
        basicLabels.add(new AllLables.Lable(Integer.toString(this.userInfo.getAge()), this.userInfo.getSex() == 1 ? 202001 : 202002));
        // Height is added only when positive, e.g. 170 becomes 170cm with code 0; city and
        // profession are added only when non-empty.
        if (this.userInfo.getHeigth() > 0) {
            basicLabels.add(new AllLables.Lable(this.userInfo.getHeigth() + "cm", 0));
        }
        if (!TextUtils.isEmpty(this.userInfo.getCity())) {
            basicLabels.add(new AllLables.Lable(this.userInfo.getCity(), 0));
        }
        if (!TextUtils.isEmpty(this.userInfo.getProfession())) {
            basicLabels.add(new AllLables.Lable(this.userInfo.getProfession(), 0));
        }
        // Education is added only when its name is non-empty; figures and then character follow
        // when non-empty.
        if (this.userInfo.getEducation() != null && !TextUtils.isEmpty(this.userInfo.getEducation().getName())) {
            basicLabels.add(this.userInfo.getEducation());
        }
        if (this.userInfo.getFigures() != null && this.userInfo.getFigures().size() > 0) {
            basicLabels.addAll(this.userInfo.getFigures());
        }
        if (this.userInfo.getCharacter() != null && this.userInfo.getCharacter().size() > 0) {
            basicLabels.addAll(this.userInfo.getCharacter());
        }
        basicInfoAdapter.setData(basicLabels);
        mBasicInfoRv.setAdapter(basicInfoAdapter);


        //喜欢哪种类型
        RecyclerView.LayoutManager likeLayoutManager = new UserDetailFlexLayoutManager(this, getActivity(), 0, 1);
        mLikeRv.setLayoutManager(likeLayoutManager);
        mLikeRv.setItemAnimator(new DefaultItemAnimator());
        mLikeRv.setNestedScrollingEnabled(false);
        mLikeRv.setFocusableInTouchMode(false);
        if (null == likeAdapter) {
            likeAdapter = new UserTagAdapter(getActivity());
        }
        List<AllLables.Lable> likeList = new ArrayList<>();
        // A non-empty like list wins outright; only when it is null or empty are like_character
        // and then like_figure used, in that order.
        if (this.userInfo.getLike() != null && this.userInfo.getLike().size() > 0) {
            likeList.addAll(this.userInfo.getLike());
        } else {
            if (this.userInfo.getLike_character() != null && this.userInfo.getLike_character().size() > 0) {
                likeList.addAll(this.userInfo.getLike_character());
            }
            if (this.userInfo.getLike_figure() != null && this.userInfo.getLike_figure().size() > 0) {
                likeList.addAll(this.userInfo.getLike_figure());
            }
        }
        likeAdapter.setData(likeList);
        mLikeRv.setAdapter(likeAdapter);

        //想通过App交得朋友
        RecyclerView.LayoutManager wantLayoutManager = new UserDetailFlexLayoutManagerB(this, getActivity(), 0, 1);
        mWantRv.setLayoutManager(wantLayoutManager);
        mWantRv.setItemAnimator(new DefaultItemAnimator());
        mWantRv.setNestedScrollingEnabled(false);
        mWantRv.setFocusableInTouchMode(false);
        if (null == wantAdapter) {
            wantAdapter = new UserTagAdapter(getActivity());
        }
        List<AllLables.Lable> wantList = new ArrayList<>();
        // A null or empty want list leaves the adapter with an empty list rather than null.
        if (this.userInfo.getWant() != null && this.userInfo.getWant().size() > 0) {
            wantList.addAll(this.userInfo.getWant());
        }
        wantAdapter.setData(wantList);
        mWantRv.setAdapter(wantAdapter);

        //参加哪种约会
        RecyclerView.LayoutManager acceptLayoutManager = new UserDetailFlexLayoutManagerC(this, getActivity(), 0, 1);
        mAcceptRv.setLayoutManager(acceptLayoutManager);
        mAcceptRv.setItemAnimator(new DefaultItemAnimator());
        mAcceptRv.setNestedScrollingEnabled(false);
        mAcceptRv.setFocusableInTouchMode(false);
        if (null == acceptAdapter) {
            acceptAdapter = new UserTagAdapter(getActivity());
        }
        List<AllLables.Lable> acceptList = new ArrayList<>();
        if (this.userInfo.getAcceptappointment() != null && this.userInfo.getAcceptappointment().size() > 0) {
            // Each code is raised by 203000 on a copy of the profile's label, e.g. 5 becomes
            // 203005.
            for (AllLables.Lable lable : this.userInfo.getAcceptappointment()) {
                acceptList.add(new AllLables.Lable(lable.getName(), lable.getCode() + 203000));
            }

        }
        acceptAdapter.setData(acceptList);
        mAcceptRv.setAdapter(acceptAdapter);

        //约会评价
        RecyclerView.LayoutManager appraiseLayoutManager = new UserDetailFlexLayoutManagerD(this, getActivity(), 0, 1);
        mAppraiseRv.setLayoutManager(appraiseLayoutManager);
        mAppraiseRv.setItemAnimator(new DefaultItemAnimator());
        mAppraiseRv.setNestedScrollingEnabled(false);
        mAppraiseRv.setFocusableInTouchMode(false);
        if (null == appraiseAdapter) {
            appraiseAdapter = new AppraiseAdapter(getActivity());
            // The count cap is lifted once, when the adapter is created.
            appraiseAdapter.setMaxCount(Integer.MAX_VALUE);
        }

        List<Appraise> appraiseList = this.userInfo.getAppraise();
        // With appraisals, the list shows and its empty text hides; with none, the list is hidden
        // and the adapter keeps whatever data it had.
        if (appraiseList != null && appraiseList.size() > 0) {
            appraiseAdapter.setData(appraiseList, 3);
            mAppraiseRv.setVisibility(View.VISIBLE);
            mAppraiseEmptyTv.setVisibility(View.GONE);
        } else {
            mAppraiseRv.setVisibility(View.GONE);
            mAppraiseEmptyTv.setVisibility(View.VISIBLE);
        }
        mAppraiseRv.setAdapter(appraiseAdapter);

        // SmartRefreshLayout's finishRefresh ends the pull-to-refresh after a 50 ms delay,
        // reported as a success.
        mRefreshLayout.finishRefresh(50, true, true);
    }

    public void initView() {
        // Both listeners hold this fragment and are attached again on each view creation.
        mRefreshLayout.setOnRefreshListener(new UserRefreshListener(this));
        mRefreshLayout.setOnLoadMoreListener(new UserLoadMoreListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; binding must happen before initView, which reads
        // mRefreshLayout.
        rootView = inflater.inflate(R.layout.fragment_user_detail, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound fields, and the guards in updateUserInfo and isDataReady check
        // for exactly that.
        unbinder.unbind();
    }

    /**
     * Nothing is fetched here; this class fills its views only in updateUserInfo.
     */
    @Override
    public void lazyLoad() {

    }


    /**
     * The same guard as updateUserInfo: false once the view is gone.
     */
    public boolean isDataReady() {
        if (isDestroyed() || mErrorLl == null || mPrivateLl == null) {
            return false;
        }
        return true;
    }

    @OnClick({R.id.rv_photo, R.id.more_photo})
    public void onPhoto(View v) {
        // A tap that NoDoubleClickUtils judges a double click is ignored.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        if (userInfo == null) {
            return;
        }
        // MediaActivity gets the account id as a decimal string under uid and the whole profile
        // under user_info, which compiles only because UserInfo is Parcelable or Serializable.
        Intent intent = new Intent(getActivity(), MediaActivity.class);
        intent.putExtra("uid", Long.toString(userInfo.getAccount_id()));
        intent.putExtra("user_info", userInfo);
        startActivity(intent);
    }


    @OnClick(R.id.tv_wechat)
    public void onWechat(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Login is checked before the profile, so a logged-out viewer is sent to login even when
        // no profile is loaded.
        if (!BTAccount.getInstance().isLoggedIn()) {
            BTAccount.getInstance().openLogin(getActivity(), "");
            return;
        }
        if (userInfo == null) {
            return;
        }

        // With no WeChat contact the tap does nothing; with one but no number, a dialog loaded
        // with the profile is centred over the tapped view, and otherwise the number is copied.
        if (userInfo.isHave_wechat()) {
            if (TextUtils.isEmpty(userInfo.getWechet_numb())) {
                WechatViewDialog wechatViewDialog = new WechatViewDialog(getActivity());
                wechatViewDialog.loadUserInfo(userInfo);
                wechatViewDialog.showAtLocation(v, Gravity.CENTER, 0, 0);
            } else {
                //数据拷贝
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // The number goes on the clipboard as plain text labelled content, then a success
                // toast is shown.
                cmb.setPrimaryClip(ClipData.newPlainText("content", userInfo.getWechet_numb()));
                XToast.showSuccess(getString(R.string.str_copy_success));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
