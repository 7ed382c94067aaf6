// Stand-in for Android-PickerView's (contrarywind wheelview) IPickerViewData: an item that supplies its own wheel text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
