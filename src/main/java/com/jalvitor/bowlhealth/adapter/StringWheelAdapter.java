/*
 * Feeds a list of strings to a wheel picker, giving items by index, the count and the index of a
 * value. An out-of-range index returns null instead of throwing. indexOf returns -1 when the value
 * is absent or when the lookup throws.
 */
package com.jalvitor.bowlhealth.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.ArrayList;

public class StringWheelAdapter implements WheelAdapter {

    private ArrayList<String> list;

    public StringWheelAdapter(ArrayList<String> list) {
        this.list = list;
    }

    /**
     * 默认的长度
     */
    public static final int DEFAULT_LENGTH = -1;

    @Override
    public String getItem(int i) {
        // Covers both negative indexes and indexes past the end, for example i = 5 on a 5-item
        // list.
        if (i >= 0 && i < list.size()) {
            return list.get(i);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return list.size();
    }

    @Override
    public int indexOf(Object o) {
        try {
            return list.indexOf(o);
        } catch (Exception e) {
            return -1;
        }
    }
}
