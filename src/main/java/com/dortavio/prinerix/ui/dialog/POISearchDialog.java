/*
 * Shows a bottom sheet for picking a nearby place: it searches around the current GPS location in
 * a chosen city and reports the tapped result to an OnPOIListener. The constructor inflates the
 * content, picks the city from the last known location or a fixed default, and starts a first
 * search at once. PoiSearchTextWatcher watches the search box, and the city row opens a lazily
 * built province and city picker whose listener gets this dialog and both option lists. Search
 * results arrive asynchronously in onPoiSearched, which replaces the adapter's data; dimAmount is
 * reset on each show and exposed through static accessors.
 */
package com.dortavio.prinerix.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.common.utils.DeviceUtils;
import com.aliyun.svideo.common.utils.ScreenUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dortavio.prinerix.trans.data.ProvinceBean;
import com.dortavio.prinerix.ui.adapter.POIAdapter;
import com.dortavio.prinerix.uilogic.LogicGps;
import com.dortavio.prinerix.utils.UtilSystem;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tlink.prinerix.R;

import app.dialog.callback.PoiSearchConfirmListener;
import app.dialog.callback.PoiSearchDismissListener;
import app.dialog.callback.PoiSearchTextWatcher;
import app.dialog.callback.PoiSheetCallback;
import app.dialog.callback.ProvincePickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * POI搜索窗口
 */
public class POISearchDialog extends BottomSheetDialog implements POIAdapter.OnPOIClickedListener, PoiSearch.OnPoiSearchListener{
    /**
     * The context is held weakly, and every get() assumes it is still alive while the dialog is in
     * use.
     */
    public WeakReference<Context> contextRef;
    public EditText searchInput;
    public RecyclerView recyclerView;
    public POIAdapter adapter;
    public ImageView closeButton;
    public ImageView noResultView;
    public String city;
    /**
     * Initial adapter data; it is left empty, and once a search returns the adapter shows
     * searchResults instead.
     */
    public List<PoiItem> poiItems = new ArrayList<>();
    /**
     * Reused for each search: it is cleared and refilled so the adapter keeps the same list
     * instance.
     */
    public List<PoiItem> searchResults = new ArrayList<>();
    public RelativeLayout cityLayout;
    public TextView cityText;
    public OptionsPickerView pickerView;
    public float dimAmount = 0.f;
    public OnPOIListener listener;

    public POISearchDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        // The constructor does all view setup, so the views exist before show() or onCreate run.
        getWindow().setWindowAnimations(R.style.BottomShowAnimation);
        contextRef = new WeakReference<>(context);
        setupViews();
    }

    public static WeakReference<Context> getContextRef(POISearchDialog dialog) {
        return dialog.contextRef;
    }

    public static void openCityPicker(POISearchDialog dialog) {
        dialog.showCityPicker();
    }

    public static float getDimAmount(POISearchDialog dialog) {
        return dialog.dimAmount;
    }

    public static TextView getCityText(POISearchDialog dialog) {
        return dialog.cityText;
    }

    public static EditText getSearchInput(POISearchDialog dialog) {
        return dialog.searchInput;
    }

    public static float setDimAmount(POISearchDialog dialog, float dimAmount) {
        dialog.dimAmount = dimAmount;
        return dimAmount;
    }

    private void setupViews() {
        initContentView();
        configureWindow();
    }

    /**
     * Field initializers run before the constructor body, so this watcher already exists when
     * initContentView attaches it to the search box.
     */
    public TextWatcher textWatcher = new PoiSearchTextWatcher(this);

    @SuppressLint("ClickableViewAccessibility")
    private void initContentView() {
        LayoutInflater inflater = LayoutInflater.from(contextRef.get());
        //从xml布局中获取布局视图
        View view = inflater.inflate(R.layout.dialog_poi_search, null, false);
        closeButton = view.findViewById(R.id.dialog_bottomsheet_iv_close);
        closeButton.setOnClickListener(new PoiSearchDismissListener(this));
        noResultView = view.findViewById(R.id.iv_noresult);
        searchInput = view.findViewById(R.id.et_search);
        searchInput.addTextChangedListener(textWatcher);
        cityLayout = view.findViewById(R.id.rl_city);
        cityText = view.findViewById(R.id.tv_city);
        cityLayout.setOnClickListener(new PoiSearchConfirmListener(this));
        recyclerView = view.findViewById(R.id.rv_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(contextRef.get());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if(adapter == null) {
            adapter = new POIAdapter(contextRef.get(), this);
            adapter.setData(poiItems);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setAdapter(adapter);
        }
        //设置内容视图
        setContentView(view);
        // The sheet behavior is found on the content's parent, which exists only after
        // setContentView, so this lookup must follow that call.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        //屏幕高度
        behavior.setPeekHeight(getScreenHeight());
        //给behavior设置状态回调监听
        behavior.setBottomSheetCallback(new PoiSheetCallback(this, behavior));
        // The city falls back to the same fixed default when there is no location or the location
        // has an empty city name.
        AMapLocation location = LogicGps.getInstance().getLocation();
        if(location != null) {
            city = location.getCity();
            if(TextUtils.isEmpty(city)) {
                city = "北京市";
            }
        } else {
            city = "北京市";
        }
        cityText.setText(city);
        // The first search runs during construction, before the dialog is shown.
        searchPoi();
    }

    /**
     * 初始化窗口属性
     */
    private void configureWindow() {
        //设置窗口展示后，占满屏幕宽度，底部和屏幕底部对齐
        getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        //设置窗口尺寸
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Width matches the screen and height wraps the content here, though onCreate later sets
        // the layout height explicitly.
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
        //窗口显示时弹出输入法
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        //设置可以触摸外部关闭窗口
        setCanceledOnTouchOutside(true);
    }

    /**
     * 显示城市选择器
     */
    private void showCityPicker() {
        // The picker is built once and reused, so province.json is read and parsed only on the
        // first call.
        if (pickerView == null) {
            String province = UtilSystem.readAssetText(contextRef.get(), "province.json");//获取json中的数据
            ArrayList<ProvinceBean> options1Items = ProvinceBean.parseProvince(province);
            //  二级选项
            ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
            // The second level is built by index: options2Items[i] holds the city names of
            // province i, for example three names for a province with three cities, matching the
            // order the picker expects.
            for (int i = 0; i < options1Items.size(); i++) {
                ArrayList<String> cityList = new ArrayList<>();
                for (int j = 0; j < options1Items.get(i).getCityList().size(); j++) {
                    cityList.add(options1Items.get(i).getCityList().get(j).getName());
                }
                options2Items.add(cityList);
            }
            //加载选择器控件
            pickerView = new OptionsPickerBuilder(contextRef.get(), new ProvincePickListener(this, options1Items, options2Items)).setTextColorCenter(Color.BLACK)
                    .setTextColorOut(Color.BLACK).setItemVisibleCount(9).setLineSpacingMultiplier(2.0F).isDialog(true).build();
            pickerView.setPicker(options1Items, options2Items);
            // The picker starts on the first province and its first city each time it is built.
            pickerView.setSelectOptions(0, 0);
            Dialog dialog = pickerView.getDialog();
            // The picker's own dialog is styled only when it exists: the container is stretched
            // full width at the bottom, a slide animation is set and the background is dimmed at
            // 0.3.
            if (dialog != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                pickerView.getDialogContainerLayout().setLayoutParams(params);

                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                    dialogWindow.setDimAmount(0.3f);  //调暗比例
                }
            }
        }
        pickerView.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is the real screen height minus the status bar, for example 2340 − 80 = 2260
        // pixels; a result of 0 falls back to MATCH_PARENT.
        int height = ScreenUtils.getRealHeight(getContext()) - DeviceUtils.getStatusBarHeight(getContext());
        if (height == 0) {
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        getWindow().setLayout(width, height);
    }

    @Override
    public void show() {
        // The dim amount starts at 0 on every show, whatever was stored during the last showing.
        dimAmount = 0f;
        super.show();
    }

    /**
     * 获取屏幕高度
     */
    private int getScreenHeight() {
        Resources resources = contextRef.get().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.heightPixels;
    }

    public void searchPoi() {
        //构造 PoiSearch 对象，并设置监听
        PoiSearch.Query query = new PoiSearch.Query("", "", city);
        // At most 30 items of the first page are requested; no further pages are loaded anywhere
        // in this class.
        query.setPageSize(30);//设置每页最多返回多少条poiitem
        query.setPageNum(0);//设置查第一页

        PoiSearch poiSearch = new PoiSearch(contextRef.get(), query);
        poiSearch.setOnPoiSearchListener(this);
        //设置搜索中心点，为当前位置
        AMapLocation location = LogicGps.getInstance().getLocation();
        // The search is limited to a radius of 1000 around the current location only when one is
        // known; without it the search covers only the city given in the query.
        if(location != null) {
            LatLonPoint center = new LatLonPoint(location.getLatitude(), location.getLongitude());
            PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(center, 1000);
            poiSearch.setBound(searchBound);
        }
        // Results arrive asynchronously in onPoiSearched on this dialog.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Scrolling to the top first means a new result set is not shown at the old scroll offset.
        recyclerView.scrollToPosition(0);
        searchResults.clear();
        // A null result or a null item list counts as empty, which shows the no-result image,
        // whatever the result code is.
        if(poiResult != null && poiResult.getPois() != null) {
            searchResults.addAll(poiResult.getPois());
        }
        if(adapter == null) {
            adapter = new POIAdapter(contextRef.get(), this);
        }
        noResultView.setVisibility(searchResults.size() != 0 ? View.GONE : View.VISIBLE);
        adapter.setData(searchResults);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    public interface OnPOIListener {
        void onPoiSelected(PoiItem poiItem);
    }

    public void setOnPoiListener(OnPOIListener l) {
        this.listener = l;
    }

    /**
     * Tapped items are only passed on; nothing happens if no listener was set.
     */
    @Override
    public void onPoiClicked(PoiItem poiItem) {
        if(listener != null) {
            listener.onPoiSelected(poiItem);
        }
    }
}
