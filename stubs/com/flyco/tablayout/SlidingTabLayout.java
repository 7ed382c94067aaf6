// Stand-in for FlycoTabLayout's SlidingTabLayout: a small working tab strip. setViewPager makes
// one tab per page (titles from the adapter, or from setTitles); a tap on a tab moves the pager and
// fires the OnTabSelectListener (onTabReselect when it is already current); paging moves the
// selection. Each tab carries a MsgView badge (showMsg/hideMsg); notifyDataSetChanged rebuilds the
// tabs. Style setters are kept and applied to the tab texts.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    private String[] titles;
    private int currentTab;
    private OnTabSelectListener listener;
    private int indicatorColor = 0xFFFFFFFF;
    private float indicatorHeight;
    private float indicatorWidth;
    private float tabPadding;
    private int textBold;
    private int textSelectColor = 0xFF222222;
    private int textUnselectColor = 0xFF999999;
    private float textSelectSize = 14;
    private float textSize = 14;
    private float textShadow;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer);
    }

    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = vp;
        viewPager.addOnPageChangeListener(this);
        currentTab = viewPager.getCurrentItem();
        notifyDataSetChanged();
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        int count = getTabCount();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        for (int i = 0; i < count; i++) {
            CharSequence title = titles != null && i < titles.length ? titles[i]
                    : adapter != null ? adapter.getPageTitle(i) : null;
            addTab(i, title == null ? "" : title.toString());
        }
        updateTabStyles();
    }

    private void addTab(final int position, String title) {
        FrameLayout tab = new FrameLayout(getContext());
        TextView text = new TextView(getContext());
        text.setText(title);
        text.setGravity(Gravity.CENTER);
        tab.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        MsgView msg = new MsgView(getContext());
        msg.setVisibility(View.GONE);
        tab.addView(msg, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        tab.setOnClickListener(v -> {
            if (currentTab != position) {
                setCurrentTab(position);
                if (listener != null) {
                    listener.onTabSelect(position);
                }
            } else if (listener != null) {
                listener.onTabReselect(position);
            }
        });
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private void updateTabStyles() {
        int pad = (int) dp(tabPadding);
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            FrameLayout tab = (FrameLayout) tabsContainer.getChildAt(i);
            tab.setPadding(pad, 0, pad, 0);
            TextView text = (TextView) tab.getChildAt(0);
            boolean selected = i == currentTab;
            text.setTextColor(selected ? textSelectColor : textUnselectColor);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? textSelectSize : textSize);
            boolean bold = textBold == 2 || (textBold == 1 && selected);
            text.setTypeface(Typeface.DEFAULT, bold ? Typeface.BOLD : Typeface.NORMAL);
            if (textShadow > 0) {
                text.setShadowLayer(textShadow, 0, 0, 0x66000000);
            }
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public int getTabCount() {
        if (titles != null) {
            return titles.length;
        }
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
        updateTabStyles();
    }

    public TextView getTitleView(int position) {
        return (TextView) ((FrameLayout) tabsContainer.getChildAt(position)).getChildAt(0);
    }

    public MsgView getMsgView(int position) {
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return null;
        }
        return (MsgView) ((FrameLayout) tabsContainer.getChildAt(position)).getChildAt(1);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void showMsg(int position, int num) {
        UnreadMsgUtils.show(getMsgView(position), num);
    }

    public void hideMsg(int position) {
        MsgView msg = getMsgView(position);
        if (msg != null) {
            msg.setVisibility(View.GONE);
        }
    }

    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        MsgView msg = getMsgView(position);
        if (msg != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) msg.getLayoutParams();
            lp.rightMargin = (int) -dp(leftPadding);
            lp.topMargin = (int) dp(bottomPadding);
            msg.setLayoutParams(lp);
        }
    }

    /**
     * The three indicator setters only store their value and invalidate: this stub has no onDraw,
     * so no indicator is painted, unlike the library's SlidingTabLayout, which draws one under the
     * current tab.
     */
    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setIndicatorHeight(float height) {
        indicatorHeight = height;
        invalidate();
    }

    public void setIndicatorWidth(float width) {
        indicatorWidth = width;
        invalidate();
    }

    public void setTabPadding(float padding) {
        tabPadding = padding;
        updateTabStyles();
    }

    public void setTextBold(int textBold) {
        this.textBold = textBold;
        updateTabStyles();
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        updateTabStyles();
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        updateTabStyles();
    }

    public void setTextSelectSize(float size) {
        textSelectSize = size;
        updateTabStyles();
    }

    public void setTextsize(float size) {
        textSize = size;
        updateTabStyles();
    }

    public void setTextShadow(float radius) {
        textShadow = radius;
        updateTabStyles();
    }

    /**
     * Empty in this stub; the library's layout moves its indicator with the scroll and scrolls the
     * strip to keep the current tab in view, so here a tab that is off screen stays off screen
     * when its page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabStyles();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
