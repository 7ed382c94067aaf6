/*
 * Shows a bottom sheet of search filters: a three-way tab, a city chosen from a province and city
 * list, an age range, and two grids of selectable labels. The constructor builds every view.
 * Callers read the choices through getTabType, getCityName, getAgeRange, getIwantCodes and
 * getLikeCodes, pre-fill them with applyFilter and clear them with reset. The city picker is built
 * on first use and reused afterwards, and its listener receives this dialog and both option lists.
 * okButton gets no click listener here and is handed out by getOkButton.
 */
package com.dortavio.prinerix.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.common.utils.DeviceUtils;
import com.aliyun.svideo.common.utils.ScreenUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.AllLables;
import com.dortavio.prinerix.trans.data.ProvinceBean;
import com.dortavio.prinerix.ui.adapter.RadioAdapter;
import com.dortavio.prinerix.ui.view.rangeSeekBar.RangeSeekBar;
import com.dortavio.prinerix.utils.UtilSystem;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tlink.prinerix.R;

import app.dialog.callback.FilterCloseClickListener;
import app.dialog.callback.FilterResetClickListener;
import app.dialog.callback.FilterDialogCheckListener;
import app.dialog.callback.FilterDialogClickListener;
import app.dialog.callback.FilterDialogSheetCallback;
import app.dialog.callback.FilterDialogOptionsListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FilterDialog extends BottomSheetDialog {

    /**
     * Held weakly; inflation, dp conversion, the screen height and the city picker all read the
     * context through contextRef.get().
     */
    public WeakReference<Context> contextRef;

    public ImageView closeButton;        //关闭dialog按钮

    public TextView resetView;             //重置筛选条件

    /**
     * Null until the first showCityPicker call, then reused by every later call.
     */
    public OptionsPickerView cityPicker;   //城市滚动选单
    public RelativeLayout cityLayout;      //城市布局
    public TextView cityValue;             //城市赋值

    /**
     * Reset to 0 in show and written through setSlideOffset.
     */
    public float slideOffset = 0f;         //滑动偏移量

    /**
     * The checked state of these three tabs maps to the getTabType codes 1, 2 and 3, in this
     * order.
     */
    public RadioButton allTab;
    public RadioButton faceTab;
    public RadioButton beautyTab;


    /**
     * Starts at 18 to 60 when built and returns to it on reset.
     */
    public RangeSeekBar ageSeekBar;
    public RecyclerView iwantRecycler;            //我想要
    public RadioAdapter iwantAdapter;

    public RecyclerView likeRecycler;            //想找
    public RadioAdapter likeAdapter;

    /**
     * No click listener is set on it in this class.
     */
    public Button okButton;                //确定按钮

    /**
     * contextRef must be set before initialize, because the views are inflated from it.
     */
    public FilterDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        getWindow().setWindowAnimations(R.style.BottomShowAnimation);

        contextRef = new WeakReference<>(context);
        initialize();
    }

    /**
     * These static helpers only forward to the instance, for code that holds a dialog reference.
     */
    public static void openCityPicker(FilterDialog dialog) {
        dialog.showCityPicker();
    }

    public static float getSlideOffset(FilterDialog dialog) {
        return dialog.slideOffset;
    }

    public static TextView getCityValue(FilterDialog dialog) {
        return dialog.cityValue;
    }

    private int getScreenHeight() {
        return contextRef.get().getResources().getDisplayMetrics().heightPixels;
    }

    private void initialize() {
        initContentView();
        configureWindow();
    }

    private void initContentView() {
        Context context = contextRef.get();
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_filter, null, false);

        closeButton = contentView.findViewById(R.id.dialog_bottomsheet_iv_close);           //关闭对话框按钮监听
        closeButton.setOnClickListener(new FilterCloseClickListener(this));

        resetView = contentView.findViewById(R.id.tv_reset);
        resetView.setOnClickListener(new FilterResetClickListener(this));

        // 3dp and 0dp converted to pixels. A checked tab gets topSpace as its top padding and an
        // unchecked one gets botSpace; the check listener receives both values.
        final int topSpace = UtilSystem.dp2px(context,3);
        final int botSpace = UtilSystem.dp2px(context,0);
        final FilterDialogCheckListener checkListener = new FilterDialogCheckListener(this,topSpace,botSpace);
        allTab = contentView.findViewById(R.id.tab_all);
        faceTab = contentView.findViewById(R.id.tab_face);
        beautyTab = contentView.findViewById(R.id.tab_beauty);
        allTab.setPadding(topSpace, allTab.isChecked() ? topSpace : botSpace, topSpace, topSpace);
        faceTab.setPadding(topSpace, faceTab.isChecked() ? topSpace : botSpace, topSpace, topSpace);
        beautyTab.setPadding(topSpace, beautyTab.isChecked() ? topSpace : botSpace, topSpace, topSpace);
        allTab.setOnCheckedChangeListener(checkListener);
        faceTab.setOnCheckedChangeListener(checkListener);
        beautyTab.setOnCheckedChangeListener(checkListener);

        Account account = BTAccount.getInstance().getAccount();
        // When getSex() returns 2 the beauty tab is made INVISIBLE, which hides it but keeps its
        // space in the layout. A null account leaves it visible.
        if (account != null && account.getSex() == 2) {
            beautyTab.setVisibility(View.INVISIBLE);
        }

        cityLayout = contentView.findViewById(R.id.rl_city);
        cityLayout.setOnClickListener(new FilterDialogClickListener(this));
        cityValue = contentView.findViewById(R.id.tv_city_value);

        ageSeekBar = contentView.findViewById(R.id.sb_age);
        // The pattern "0" makes the indicator show whole numbers.
        ageSeekBar.setProgress(18, 60);
        ageSeekBar.setIndicatorTextDecimalFormat("0");

        likeRecycler = contentView.findViewById(R.id.rv_like_shape);
        // Three labels per row.
        likeRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        likeRecycler.setItemAnimator(new DefaultItemAnimator());
        likeRecycler.setFocusableInTouchMode(false);
        if (likeAdapter == null) {
            likeAdapter = new RadioAdapter(context);
        }

        iwantRecycler = contentView.findViewById(R.id.rv_iwant);
        iwantRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        iwantRecycler.setItemAnimator(new DefaultItemAnimator());
        iwantRecycler.setFocusableInTouchMode(false);
        if (iwantAdapter == null) {
            iwantAdapter = new RadioAdapter(context);
        }

        // The label data is set and the adapters attached to their grids only when the account
        // layer returns labels; otherwise both grids stay without an adapter.
        AllLables allLables = BTAccount.getInstance().getAllLables();
        if (allLables != null) {
            likeAdapter.setDataAndSelected(allLables.getLikefigure(), 6);
            likeRecycler.setAdapter(likeAdapter);
            iwantAdapter.setDataAndSelected(allLables.getIwant(),6);
            iwantRecycler.setAdapter(iwantAdapter);
        }
        okButton = contentView.findViewById(R.id.btn_ok);

        setContentView(contentView);                    //设置布局，同时作用于window对象
        //将window的高度设置默认为屏幕高度
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        // The content's parent exists only after setContentView, so the behavior is looked up
        // here. A peek height of the full screen height opens the sheet at full height.
        mDialogBehavior.setPeekHeight(getScreenHeight());
        mDialogBehavior.setBottomSheetCallback(new FilterDialogSheetCallback(this,mDialogBehavior));
    }

    private void configureWindow() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();    // 获取对话框当前的参数值
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT; onCreate later replaces the height with the
        // screen height minus the status bar.
        p.width = -1;
        p.height = -2;//WRAP_CONTENT

        getWindow().setAttributes(p);                                   // 设置生效
        setCanceledOnTouchOutside(true);                                // 点击外部Dismiss Dialog
    }

    private void showCityPicker() {
        Context context = contextRef.get();

        // Built only once. province.json from assets is parsed into provinces, and options2Items
        // is filled in the same order, so entry i holds the city names of province i. For example,
        // if province 0 has cities [a, b], then options2Items.get(0) is [a, b].
        if (cityPicker == null) {
            ArrayList<ProvinceBean> options1Items = ProvinceBean.parseProvince(UtilSystem.readAssetText(context, "province.json"));

            ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
            for (int i = 0; i < options1Items.size(); i++) {
                ArrayList<String> items = new ArrayList<>();
                for (int j = 0; j < options1Items.get(i).getCityList().size(); j++) {
                    items.add(options1Items.get(i).getCityList().get(j).getName());
                }
                options2Items.add(items);
            }
            //条件选择器
            cityPicker = new OptionsPickerBuilder(context,
                    new FilterDialogOptionsListener(this,options1Items, options2Items))
                    .setTextColorCenter(Color.BLACK)
                    .setTextColorOut(Color.BLACK)
                    .setItemVisibleCount(9)
                    .setLineSpacingMultiplier(2.0f)
                    .isDialog(true).build();

            // Links the two levels; the first selection is the first city of the first province.
            cityPicker.setPicker(options1Items, options2Items);
            cityPicker.setSelectOptions(0, 0);

            // In dialog mode the picker has its own Dialog. Its container is stretched to full
            // width with no side margins and pinned to the bottom, and its window slides in, sits
            // at the bottom and dims what lies behind by 0.3.
            Dialog mDialog = cityPicker.getDialog();
            if (mDialog != null){
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;

                cityPicker.getDialogContainerLayout().setLayoutParams(params);
                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null){
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                    dialogWindow.setDimAmount(0.3f);
                }
            }
        }
        // Later calls reuse the built picker without parsing the asset again.
        cityPicker.show();
    }

    //获取年龄范围
    public List<Integer> getAgeRange() {
        // Thumb progress values are floats cast to int, which truncates, so 25.9 becomes 25. Index
        // 0 comes from the left thumb and index 1 from the right.
        List<Integer> intAge = new ArrayList<>();
        intAge.add(new Integer((int)ageSeekBar.getLeftSeekBar().getProgress()));
        intAge.add(new Integer((int)ageSeekBar.getRightSeekBar().getProgress()));
        return intAge;
    }

    // 获取标签类型，1 All，2 Face，3 Beauty
    public int getTabType() {
        // Tests all, face and beauty in that order and returns the first one checked; returns 0
        // when none is checked.
        if (allTab.isChecked()) return 1;
        if (faceTab.isChecked()) return 2;
        if (beautyTab.isChecked()) return 3;

        return 0;
    }
    //获取地区
    public String getCityName() {
        // Empty after reset; otherwise whatever text the city label holds.
        return cityValue.getText().toString();
    }

    //获取我想要
    public List<Integer> getIwantCodes() {
        // Collects the code of each checked label, in the order the adapter returns them.
        List<AllLables.Lable> ls = iwantAdapter.getCheckedLables();
        List<Integer> lCodes = new ArrayList<>();
        for (AllLables.Lable lble : ls){
            lCodes.add(lble.getCode());
        }
        return lCodes;
    }
    //获取想找
    public List<Integer> getLikeCodes() {
        // Works like getIwantCodes, but for the like grid.
        List<AllLables.Lable> ls = likeAdapter.getCheckedLables();
        List<Integer> lCodes = new ArrayList<>();
        for (AllLables.Lable lble : ls){
            lCodes.add(lble.getCode());
        }
        return lCodes;
    }

    //获取确定元素
    public Button getOkButton() {
        return okButton;
    }

    /**
     * Restores the defaults used at build time: the all tab, an empty city, ages 18 to 60 and no
     * checked labels. Each adapter is then refreshed so its grid redraws.
     */
    public void reset() {
        allTab.setChecked(true);//All checked
        cityValue.setText("");//地区
        ageSeekBar.setProgress(18,60);//默认年龄
        if (iwantAdapter != null) {
            List<AllLables.Lable> labels = iwantAdapter.getData();
            if (labels != null) {
                for (AllLables.Lable lable : labels) {
                    lable.setCheck(false);
                }
            }
            iwantAdapter.notifyDataSetChanged();
        }
        if (likeAdapter != null) {
            List<AllLables.Lable> labels = likeAdapter.getData();

            if (labels != null) {
                for (AllLables.Lable lable : labels) {
                    lable.setCheck(false);
                }
            }
            likeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window height becomes the real screen height minus the status bar height, and a
        // result of 0 falls back to -1 (MATCH_PARENT). For example, 2400 real minus 80 status
        // gives 2320 pixels.
        int realHeight = ScreenUtils.getRealHeight(getContext());
        int statusHeight = DeviceUtils.getStatusBarHeight(getContext());
        realHeight -= statusHeight;
        getWindow().setLayout(-1, realHeight == 0 ? -1 : realHeight);
    }

    @Override
    public void show() {
        // Each showing starts with zero slide offset.
        this.slideOffset = 0f;
        super.show();
    }

    /**
     * Returns the value it stored, so a caller can set and use it in one expression.
     */
    public static float setSlideOffset(FilterDialog dialog, float slideOffset) {
        dialog.slideOffset = slideOffset;
        return slideOffset;
    }

    //apply default value
    public void applyFilter(int tabType, String city, List<Integer> iwantCodes, List<Integer> ageRange, List<Integer> likeCodes) {
        // Tab types other than 1, 2 or 3 leave the current tab as it is.
        if (tabType == 1) {
            allTab.setChecked(true);
        } else if (tabType == 2) {
            faceTab.setChecked(true);
        } else if(tabType == 3){
            beautyTab.setChecked(true);
        }

        cityValue.setText(city);

        // Ages are applied only when exactly two values are given, as [left, right], matching what
        // getAgeRange returns.
        if (ageRange != null && ageRange.size() == 2) {
            ageSeekBar.setProgress(ageRange.get(0), ageRange.get(1));
        }

        // Labels whose code appears in iwantCodes are checked, and the others keep their current
        // state, so earlier checks survive unless reset runs first. A null code list changes
        // nothing but still refreshes the grid.
        if (iwantAdapter != null) {
            List<AllLables.Lable> labels = iwantAdapter.getData();
            if (labels != null && iwantCodes != null) {
                for (AllLables.Lable lable : labels) {
                    for (Integer code : iwantCodes) {
                        if (lable.getCode() == code) {
                            lable.setCheck(true);
                        }
                    }
                }
            }
            iwantAdapter.notifyDataSetChanged();
        }

        // Uses the same matching for the like grid, with likeCodes.
        if (likeAdapter != null) {
            List<AllLables.Lable> labels = likeAdapter.getData();
            if (labels != null && likeCodes != null) {
                for (AllLables.Lable lable : labels) {
                    for (Integer code : likeCodes) {
                        if (lable.getCode() == code) {
                            lable.setCheck(true);
                        }
                    }
                }
            }
            likeAdapter.notifyDataSetChanged();
        }
    }
}
