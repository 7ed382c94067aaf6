/*
 * Shows a bottom-anchored dialog for picking cities from a province list read from the
 * province.json asset. setSelectedCities loads the provinces, marks the given cities and their
 * provinces as checked, and fills both lists. Both adapters get this dialog as their listener and
 * call back onProvinceSelected, which swaps the shown city list, and onCityClicked, which keeps
 * selectedCities in step with the checks. The OK button gets no listener here: callers take it
 * through getOkButton or getConfirmButton and read the result from getSelectedCities.
 */
package com.dortavio.prinerix.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.common.utils.DeviceUtils;
import com.aliyun.svideo.common.utils.ScreenUtils;
import com.dortavio.prinerix.trans.data.AllLables;
import com.dortavio.prinerix.trans.data.ProvinceBean;
import com.dortavio.prinerix.ui.adapter.CityAdapter;
import com.dortavio.prinerix.ui.adapter.ProvinceAdapter;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.dialog.callback.CityPickerCloseListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CityPickerDialog extends Dialog implements CityAdapter.ICityListener, ProvinceAdapter.IProvinceListener {
    /**
     * This is the most names onCityClicked lets selectedCities hold. Each check beyond it is
     * undone.
     */
    public static final int MAX_SELECT_COUNT = 3;

    public WeakReference<Context> contextRef;

    public ImageView closeButton;
    public RecyclerView provinceRecycler;
    public ProvinceAdapter provinceAdapter;
    public RecyclerView cityRecycler;
    public CityAdapter cityAdapter;
    public Button okButton;

    public ArrayList<ProvinceBean> provinces;
    public List<ProvinceBean.CityBean> cities;
    /**
     * Holds city names, not city objects, so adding and removing match by name.
     */
    public List<String> selectedCities;
    /**
     * The province whose cities are listed. onProvinceSelected uses it to recompute the check on
     * the province being left.
     */
    public ProvinceBean selectedProvince;

    public CityPickerDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        getWindow().setWindowAnimations(R.style.BottomShowAnimation);
        contextRef = new WeakReference<Context>(context);
        init();
    }

    private int getScreenHeight() {
        Context context = contextRef.get();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    private void init() {
        createContentView();
        setupWindow();
    }

    private void createContentView() {
        Context context = contextRef.get();
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_city_picker, null, false);

        closeButton = (ImageView) dialogView.findViewById(R.id.dialog_bottomsheet_iv_close);
        closeButton.setOnClickListener(new CityPickerCloseListener(this));

        // Only looked up here; the same button is handed out by getOkButton and getConfirmButton
        // for callers to wire.
        okButton = (Button) dialogView.findViewById(R.id.btn_ok);

        provinceRecycler = (RecyclerView) dialogView.findViewById(R.id.rv_province);
        provinceRecycler.setLayoutManager(new LinearLayoutManager(context));
        provinceRecycler.setItemAnimator(new DefaultItemAnimator());
        provinceRecycler.setFocusableInTouchMode(false);
        if (provinceAdapter == null) {
            provinceAdapter = new ProvinceAdapter(context, this);
        }

        cityRecycler = (RecyclerView) dialogView.findViewById(R.id.rv_city);
        cityRecycler.setLayoutManager(new LinearLayoutManager(context));
        cityRecycler.setItemAnimator(new DefaultItemAnimator());
        cityRecycler.setFocusableInTouchMode(false);
        if (cityAdapter == null) {
            cityAdapter = new CityAdapter(context, this);
        }

        provinceRecycler.setAdapter(provinceAdapter);
        cityRecycler.setAdapter(cityAdapter);

        setContentView(dialogView);
    }

    private void setupWindow() {
        int gravity = Gravity.BOTTOM;
        getWindow().setGravity(gravity);
        getWindow().getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(wmlp);
        setCanceledOnTouchOutside(true);
    }

    public Button getOkButton() {
        return okButton;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int statusBarHeight = DeviceUtils.getStatusBarHeight(getContext());
        int navigationBarHeight = DeviceUtils.getNavigationBarHeight(getContext());
        // The window height is the real screen height minus both system bars, for example 2400
        // minus 80 minus 120 gives 2200 pixels. A result of 0 falls back to MATCH_PARENT.
        int realHeight = ScreenUtils.getRealHeight(getContext()) - statusBarHeight - navigationBarHeight;
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                realHeight == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : realHeight);
    }

    @Override
    public void show() {
        super.show();
    }

    public List<String> getSelectedCities() {
        return selectedCities;
    }

    public void setSelectedCities(List<String> selectedCities) {
        // The caller's list is kept as given, not copied, so later clicks add to and remove from
        // that same list. A null argument is replaced with a new empty list.
        this.selectedCities = selectedCities;

        if (this.selectedCities == null) {
            this.selectedCities = new ArrayList<>();
        }

        // The asset is parsed on every call, so each call starts from freshly built province
        // objects. If parsing returns null, both adapters are left unchanged.
        provinces = ProvinceBean.parseProvince(UtilSystem.readAssetText(contextRef.get(), "province.json"));
        if (provinces == null) {
            return;
        }

        for (ProvinceBean province : provinces) {
            AllLables.Lable label = new AllLables.Lable();
            label.setName(province.getName());

            // For each selected name, the first matching city in this province is checked along
            // with the province, and the search then moves on to the next name.
            for (String city : this.selectedCities) {
                for (ProvinceBean.CityBean cityBean : province.getCityList()) {
                    if (cityBean.getName().equals(city)) {
                        // Only the first province in file order that holds a selected city becomes
                        // the shown one. With names from the second and fifth provinces, the
                        // second province's cities are listed.
                        if (cities == null) {
                            cities = province.getCityList();
                        }
                        if (selectedProvince == null) {
                            selectedProvince = province;
                        }
                        cityBean.setCheck(true);
                        province.setCheck(true);
                        break;
                    }
                }
            }
        }

        provinceAdapter.setData(provinces);
        provinceAdapter.notifyDataSetChanged();
        // If no selected name matched, cities keeps its earlier value, which is null on the first
        // call.
        cityAdapter.setData(cities);
        cityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCityClicked(ProvinceBean.CityBean city) {
        Context context = contextRef.get();

        // isCheck() is read as the city's new state: true means the name is being added, false
        // that it is being removed.
        if (city.isCheck()) {
            // With three names already held, a fourth check is undone and a toast shows the limit,
            // so this method never grows the list past MAX_SELECT_COUNT.
            if (selectedCities.size() >= MAX_SELECT_COUNT) {
                city.setCheck(false);
                XToast.showCaution(String.format(context.getString(R.string.str_max_select),
                        Integer.toString(MAX_SELECT_COUNT)));
                return;
            }

            selectedCities.add(city.getName());
        } else {
            // remove drops the first equal name, and a name not in the list leaves the list
            // unchanged.
            selectedCities.remove(city.getName());
        }
    }

    @Override
    public void onProvinceSelected(ProvinceBean province) {
        if (selectedProvince != null) {
            // Tapping the province already shown returns early, with no refresh of either list.
            if (province == selectedProvince) {
                return;
            }

            // the previous province stays checked while any of its cities is still selected
            selectedProvince.setCheck(false);
            for (ProvinceBean.CityBean cityBean : selectedProvince.getCityList()) {
                if (cityBean.isCheck()) {
                    selectedProvince.setCheck(true);
                    break;
                }
            }
        }
        selectedProvince = province;

        // The province list is redrawn so the recomputed check on the province being left shows.
        provinceAdapter.setData(provinces);
        provinceAdapter.notifyDataSetChanged();

        // cities now refers to the tapped province's own city list, so checks made in the city
        // list land on the same objects that onProvinceSelected later inspects.
        cities = province.getCityList();
        cityAdapter.setData(cities);
        cityAdapter.notifyDataSetChanged();
    }

    // Accessors used by the listener classes.
    public Button getConfirmButton() {
        return okButton;
    }
}
