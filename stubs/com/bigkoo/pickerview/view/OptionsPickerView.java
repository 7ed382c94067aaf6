// Stand-in for Android-PickerView's OptionsPickerView: one to three linked option wheels.
// returnData() hands the current positions to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelOptions<T> wheelOptions;

    public OptionsPickerView(PickerOptions options) {
        super(options.context);
        this.mPickerOptions = options;
        initViews("optionspicker");
        wheelOptions = new WheelOptions<>(wheelsLayout, options.textColorCenter);
        wheelOptions.setCyclic(options.cyclic);
        wheelOptions.setOptionsSelectChangeListener(options.optionsSelectChangeListener);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        wheelOptions.setPicker(options1Items, options2Items, options3Items);
    }

    /**
     * Unlike the library, which stores the positions in its options and reapplies them in
     * setPicker, this stub moves the wheels at once and keeps nothing.
     */
    public void setSelectOptions(int option1) {
        wheelOptions.setCurrentItems(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        wheelOptions.setCurrentItems(option1, option2, 0);
    }

    /** Submit: the current positions go to the OnOptionsSelectListener. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            int[] current = wheelOptions.getCurrentItems();
            mPickerOptions.optionsSelectListener.onOptionsSelect(current[0], current[1], current[2], clickView);
        }
    }
}
