// Stand-in for Android-PickerView's OnOptionsSelectChangeListener (obfuscated name a): told the
// three wheel positions whenever one of them moves.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void a(int options1, int options2, int options3);
}
