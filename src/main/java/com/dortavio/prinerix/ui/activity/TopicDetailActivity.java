/*
 * Shows one topic's header (name, tag, description, rounded image) above a single-tab pager that
 * holds a DynamicListFragment filtered by the topic's code. onCreate reads a serializable "topic"
 * extra, builds the pager in initView2, then fills the header in bindTopic. onNewIntent re-reads
 * the extra, refills the header and expands the app bar again. Tapping join opens
 * PublishDynamicActivity with the current topic, but only when an account is signed in.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Topic;
import com.dortavio.prinerix.ui.adapter.BaseFragmentPagerAdapter;
import com.dortavio.prinerix.ui.fragment.DynamicListFragment;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.dortavio.prinerix.utils.UtilSystem;
import com.google.android.material.appbar.AppBarLayout;
import com.tlink.prinerix.R;

import app.ui.listener.TopicDetailCloseListener;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TopicDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView               mBackIv;
    @BindView(R.id.tv_join)
    public TextView                mJoinTv;
    @BindView(io.rong.imkit.R.id.tv_title)
    public TextView                mTitleTv;
    @BindView(R.id.tv_text)
    public TextView                mTagTv;
    @BindView(R.id.iv_tag)
    public ImageView               mImageTv;
    @BindView(R.id.tv_desc)
    public TextView                mDescTv;
    @BindView(R.id.appbar)
    public AppBarLayout            mAppBar;

    @BindView(R.id.header_panel)
    public RelativeLayout          mHeaderPanel;
    @BindView(R.id.tab_bar)
    public RelativeLayout          mTabBar;
    @BindView(R.id.tab_layout)
    public SlidingTabLayout        mTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager               mViewPager;

    public FragmentManager         fragmentManager;
    public List<Fragment>          mFragments;
    /**
     * Created only when null, so repeated initView2 calls reuse one fragment and just reset its
     * filter.
     */
    public DynamicListFragment listFragment;

    public int             currentTab = 0;
    public Topic           topic;

    private void bindTopic() {
        // With no topic the header views keep their layout defaults and no image is loaded.
        if (topic == null) return;

        // Title and tag both get a leading hash, e.g. topic name "travel" shows as "#travel"; the
        // tag is shown only when isNeed_fill is true.
        mTitleTv.setText("#" + topic.getTopic_name());
        mTagTv.setText("#" + topic.getTopic_name());
        mTagTv.setVisibility(topic.isNeed_fill() ? View.VISIBLE : View.GONE);
        mDescTv.setText(topic.getTopic_desc());

        // The image is center-cropped first, then its corners are rounded with a 14dp radius
        // converted to pixels by dip2px, with a margin of 0.
        MultiTransformation<Bitmap> multi = new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCornersTransformation(UtilSystem.dip2px(this, 14.0F), 0)
        );

        // asBitmap matches the Bitmap transformation type; if the load fails, bg_error_horizontal
        // is shown instead.
        Glide.with(this)
                .asBitmap()
                .error(R.drawable.bg_error_horizontal)
                .load(new MyGlideUrl(topic.getTopic_image()))
                .apply(RequestOptions.bitmapTransform(multi))
                .into(mImageTv);
    }

    @Override
    public void initView2() {
        super.initView2();

        mBackIv.setOnClickListener(new TopicDetailCloseListener(this));

        fragmentManager = getSupportFragmentManager();
        String[] mTitles = {getString(R.string.str_dynamic)};

        if (listFragment == null) {
            listFragment = new DynamicListFragment();
        }
        // Falls back to 0 when no topic was passed, so the list fragment still receives a filter.
        long topic_id = topic!=null ? topic.getTopic_code():0L;
        listFragment.setFilter(4, 0L, topic_id, false);

        mFragments = new ArrayList<>();
        mFragments.add(listFragment);

        BaseFragmentPagerAdapter pagerAdapter = new BaseFragmentPagerAdapter(fragmentManager, mFragments, mTitles);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the visible one alive; with a single tab this has no
        // practical effect.
        mViewPager.setOffscreenPageLimit(1);
        // Must follow setAdapter, because the tab layout builds its tabs from the pager's adapter
        // and titles.
        mTabLayout.setViewPager(mViewPager);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        ButterKnife.bind(this);
        // A missing extra leaves topic null, and a wrong type is swallowed by the catch, so later
        // code must handle a null topic.
        try {
            topic = (Topic) getIntent().getSerializableExtra("topic");
        } catch (Exception e) {}
        // initView2 runs before bindTopic, and both run after ButterKnife.bind so the view fields
        // are set.
        initView2();
        bindTopic();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            topic = (Topic) intent.getSerializableExtra("topic");
        } catch (Exception e) {}

        bindTopic();
        // A reused activity may still have a collapsed app bar from the previous topic, so the
        // header is expanded again.
        resetAppBarScroll();
    }

    @OnClick(R.id.tv_join)
    public void onJoin(View v) {
        // Ignores rapid repeat taps; with no signed-in account the tap does nothing and shows no
        // message.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (BTAccount.getInstance().getAccount() == null) {
            return;
        }

        Intent intent = new Intent(this, PublishDynamicActivity.class);
        // The topic goes through as a serializable extra and may be null if none was received.
        intent.putExtra("topic", topic);
        startActivity(intent);
    }

    public void resetAppBarScroll() {
        // Reads the behavior attached through the CoordinatorLayout params; only an
        // AppBarLayout.Behavior is handled, so any other behavior leaves the bar alone.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams)
                mAppBar.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
            int    top      = appBarBehavior.getTopAndBottomOffset();
            // An offset of, say, -200 after scrolling the header away is set back to 0, showing
            // the full header; 0 means already expanded.
            if (top != 0) {
                appBarBehavior.setTopAndBottomOffset(0);
            }
        }
    }
}
