// Stand-in for com.contrarywind.adapter.WheelAdapter (Android-PickerView).
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
