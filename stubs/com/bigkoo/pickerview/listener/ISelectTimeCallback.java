// Stand-in for Android-PickerView's ISelectTimeCallback (obfuscated a()): a time wheel moved.
package com.bigkoo.pickerview.listener;

public interface ISelectTimeCallback {
    void a();
}
