// Stand-in for Android-PickerView's OnDismissListener (obfuscated a(Object)): the picker closed.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void a(Object o);
}
