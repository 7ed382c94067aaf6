/*
 * Bottom-sheet dialog for choosing discovery filters: a sex choice among three radio tabs and an
 * age range on a two-thumb seek bar. The constructor inflates the layout and wires close, reset,
 * tab-check and sheet-slide listener objects, each of which receives this dialog. It then pins the
 * window to the bottom at full width. Callers read the choice through getSelectedSex and
 * getSelectedAges, write one back with applyFilter or reset, and attach their own action to the
 * button returned by getConfirmButton. The slideOffset field is shared with the sheet callback
 * through static accessors, and show() sets it back to 0.
 */
package com.dortavio.prinerix.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aliyun.common.utils.DeviceUtils;
import com.aliyun.svideo.common.utils.ScreenUtils;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.view.rangeSeekBar.RangeSeekBar;
import com.dortavio.prinerix.utils.UtilSystem;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tlink.prinerix.R;

import app.dialog.callback.FilterDiscoverCheckListener;
import app.dialog.callback.FilterDiscoverCloseListener;
import app.dialog.callback.FilterDiscoverRefreshListener;
import app.dialog.callback.FilterDiscoverSheetCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出 发现页筛选设置
 */

public class FilterDiscoverDialog extends BottomSheetDialog {
    /**
     * Last slide offset stored by the sheet callback through setSlideOffset; show() puts it back
     * to 0 so each opening starts from zero.
     */
    public float slideOffset = 0.0F;
    public RadioButton allTab;
    public RadioButton maleTab;
    public RadioButton femaleTab;
    public ImageView closeButton;
    public TextView resetView;
    public RangeSeekBar ageRange;
    public Button confirmButton;
    /**
     * Held weakly, yet getScreenHeight and initViews read it without a null check; that holds
     * because both run inside the constructor while the caller still holds the context.
     */
    public WeakReference<Context> contextRef;

    public FilterDiscoverDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        getWindow().setWindowAnimations(R.style.BottomShowAnimation);
        contextRef = new WeakReference<>(context);
        init();
    }

    private int getScreenHeight() {
        return contextRef.get().getResources().getDisplayMetrics().heightPixels;
    }

    private void init() {
        initViews();
        initWindow();
    }

    private void initViews() {
        Context context = contextRef.get();
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_filter_discover, null, false);
        closeButton = contentView.findViewById(R.id.dialog_bottomsheet_iv_close);
        closeButton.setOnClickListener(new FilterDiscoverCloseListener(this));
        //点击重置
        resetView = contentView.findViewById(R.id.tv_reset);
        resetView.setOnClickListener(new FilterDiscoverRefreshListener(this));
        // Checked tabs get a 3 dp top padding and unchecked ones the padding_bottom value; the
        // same pair goes to the shared check listener so it can swap them when the selection
        // changes.
        int padding = UtilSystem.dp2px(context, 3.0F);
        int padding_bottom = UtilSystem.dp2px(context, 0.0F);
        FilterDiscoverCheckListener checkListener = new FilterDiscoverCheckListener(this, padding, padding_bottom);

        allTab = contentView.findViewById(R.id.tab_all);
        maleTab = contentView.findViewById(R.id.tab_male);
        femaleTab = contentView.findViewById(R.id.tab_female);

        allTab.setPadding(padding, allTab.isChecked() ? padding : padding_bottom, padding, padding);
        maleTab.setPadding(padding, maleTab.isChecked() ? padding : padding_bottom, padding, padding);
        femaleTab.setPadding(padding, femaleTab.isChecked() ? padding : padding_bottom, padding, padding);

        allTab.setOnCheckedChangeListener(checkListener);
        maleTab.setOnCheckedChangeListener(checkListener);
        femaleTab.setOnCheckedChangeListener(checkListener);

        ageRange = (RangeSeekBar) contentView.findViewById(R.id.sb_age);
        // Default range is 18 to 60, and reset() restores the same pair, so change both together;
        // the "0" pattern shows the thumb indicator without decimals.
        ageRange.setProgress(18.0F, 60.0F);
        ageRange.setIndicatorTextDecimalFormat("0");

        confirmButton = contentView.findViewById(R.id.btn_ok);

        // setContentView must come before BottomSheetBehavior.from, because the sheet container
        // becomes the parent of contentView only here.
        setContentView(contentView);

        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        // A peek height equal to the screen height lets the collapsed sheet already show its whole
        // content.
        bottomSheetBehavior.setPeekHeight(getScreenHeight());
        bottomSheetBehavior.setBottomSheetCallback(new FilterDiscoverSheetCallback(this, bottomSheetBehavior));
    }

    private void initWindow() {
        //设置底部显示和宽度撑满
        getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);

        setCanceledOnTouchOutside(true);

    }

    /**
     * Returns a two-element list, left thumb then right thumb, each progress cast to int, which
     * drops the fraction (18.7 becomes 18); applyFilter accepts exactly this shape.
     */
    public List<Integer> getSelectedAges() {
        List<Integer> ages = new ArrayList<>();
        ages.add(new Integer((int) ageRange.getLeftSeekBar().getProgress()));
        ages.add(new Integer((int) ageRange.getRightSeekBar().getProgress()));
        return ages;
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    public int getSelectedSex() {
        //返回1: 男 2: 女 3: 全部
        if (allTab.isChecked()) {
            return 3;
        } else if (maleTab.isChecked()) {
            return 1;
        } else if (femaleTab.isChecked()) {
            return 2;
        }
        // Reached only when no tab is checked; applyFilter ignores 0, so feeding it back leaves
        // the tabs as they are.
        return 0;
    }

    /**
     * 点击重置
     */
    public void reset() {
        // All is checked first; with a known account it is then replaced by the opposite sex:
        // account sex 1 checks the female tab, 2 the male tab, and any other value keeps All.
        allTab.setChecked(true);
        Account account = BTAccount.getInstance().getAccount();
        if (account != null) {
            if (account.getSex() == 1) {
                femaleTab.setChecked(true);
            } else if (account.getSex() == 2) {
                maleTab.setChecked(true);
            }
        }
        ageRange.setProgress(18.0F, 60.0F);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // After the base setup the window height becomes the real screen height minus the status
        // bar height, for example 2340 - 80 = 2260 px; a difference of 0 falls back to
        // MATCH_PARENT.
        super.onCreate(savedInstanceState);
        //高度准确撑满，所以需要把状态栏的高度去掉
        int height = ScreenUtils.getRealHeight(getContext()) - DeviceUtils.getStatusBarHeight(getContext());
        // height == 0 时撑满屏幕
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, height == 0 ? WindowManager.LayoutParams.MATCH_PARENT : height);
    }

    @Override
    public void show() {
        slideOffset = 0.0F;
        super.show();
    }

    /**
     * 应用筛选项到UI
     */
    public void applyFilter(int Sex, List<Integer> Range) {
        if (Sex == 1) {
            maleTab.setChecked(true);
        } else if (Sex == 2) {
            femaleTab.setChecked(true);
        } else if (Sex == 3) {
            allTab.setChecked(true);
        }
        // A null list or one of any other size leaves the age range unchanged, just as Sex values
        // other than 1, 2 and 3 leave the tabs unchanged.
        if (Range != null && Range.size() == 2) {
            ageRange.setProgress(Range.get(0).intValue(), Range.get(1).intValue());
        }
    }

    // Accessors used by the listener classes.
    public static float getSlideOffset(FilterDiscoverDialog dialog) {
        return dialog.slideOffset;
    }

    /**
     * Returns the value it stored so a listener can assign and use it in one expression.
     */
    public static float setSlideOffset(FilterDiscoverDialog dialog, float value) {
        dialog.slideOffset = value;
        return value;
    }
}
