// Stand-in for Android-PickerView's OptionsPickerView: up to three linked WheelViews; submit or returnData() reports their positions.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView mWheel1;
    private final WheelView mWheel2;
    private final WheelView mWheel3;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, mContent, false);
            mContent.addView(custom);
            if (options.customListener != null) options.customListener.customLayout(custom);
        } else {
            addTitleBar();
        }
        LinearLayout row = new LinearLayout(options.context);
        mWheel1 = addWheel(row, options.cyclic1);
        mWheel2 = addWheel(row, options.cyclic2);
        mWheel3 = addWheel(row, options.cyclic3);
        mContent.addView(row);
        mWheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillSecond();
            }
        });
        mWheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillThird();
            }
        });
    }

    private static WheelView addWheel(LinearLayout row, boolean cyclic) {
        WheelView wheel = new WheelView(row.getContext());
        wheel.setCyclic(cyclic);
        wheel.setVisibility(View.GONE);
        row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions2 = options2;
        mOptions3 = options3;
        show(mWheel1, options1);
        fillSecond();
    }

    private void show(WheelView wheel, List<T> items) {
        wheel.setAdapter(new ListWheelAdapter<>(items == null ? Collections.<T>emptyList() : items));
        wheel.setCurrentItem(0);
        wheel.setVisibility(View.VISIBLE);
    }

    private void fillSecond() {
        if (mOptions2 == null) return;
        int first = mWheel1.getCurrentItem();
        show(mWheel2, first < mOptions2.size() ? mOptions2.get(first) : null);
        fillThird();
    }

    private void fillThird() {
        if (mOptions3 == null) return;
        int first = mWheel1.getCurrentItem();
        int second = mWheel2.getCurrentItem();
        List<List<T>> byFirst = first < mOptions3.size() ? mOptions3.get(first) : null;
        show(mWheel3, byFirst != null && second < byFirst.size() ? byFirst.get(second) : null);
    }

    public void returnData() {
        if (mOptions.optionsSelectListener != null) {
            // The last argument is always null in this stub, where Android-PickerView passes the
            // clicked view to onOptionsSelect.
            mOptions.optionsSelectListener.onOptionsSelect(mWheel1.getCurrentItem(),
                    mOptions2 != null ? mWheel2.getCurrentItem() : 0, mOptions3 != null ? mWheel3.getCurrentItem() : 0, null);
        }
    }

    @Override
    protected void onSubmit(View v) {
        returnData();
        dismiss();
    }

    private static class ListWheelAdapter<E> implements WheelAdapter<E> {
        private final List<E> mItems;

        ListWheelAdapter(List<E> items) {
            mItems = items;
        }

        @Override
        public int getItemsCount() {
            return mItems.size();
        }

        @Override
        public E getItem(int index) {
            return mItems.get(index);
        }

        @Override
        public int indexOf(E o) {
            return mItems.indexOf(o);
        }
    }
}
