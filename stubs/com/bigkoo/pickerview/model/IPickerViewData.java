// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.model.IPickerViewData): an item that
// tells the picker what text to show for it.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
