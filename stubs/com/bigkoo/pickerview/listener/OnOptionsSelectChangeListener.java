// Stand-in for Android-PickerView's OnOptionsSelectChangeListener: told the three wheel positions
// whenever one of them moves.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
