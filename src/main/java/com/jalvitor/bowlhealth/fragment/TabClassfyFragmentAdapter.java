/*
 * Serves a caller-owned list of ClassfyFoodFragment pages to a ViewPager through
 * FragmentStatePagerAdapter, giving the page at each index and the list size as the page count.
 */
package com.jalvitor.bowlhealth.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class TabClassfyFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference, so changes the caller makes to the list show up after
     * notifyDataSetChanged.
     */
    private final List<ClassfyFoodFragment> classfyFoodFragmentList;

    public TabClassfyFragmentAdapter(List<ClassfyFoodFragment> classfyFoodFragmentList, FragmentManager fm) {
        super(fm);
        this.classfyFoodFragmentList = classfyFoodFragmentList;
    }

    @Override
    public Fragment getItem(int i) {
        return classfyFoodFragmentList.get(i);
    }

    @Override
    public int getCount() {
        return classfyFoodFragmentList.size();
    }

    /**
     * 总是返回 POSITION_NONE，使 notifyDataSetChanged 后页面重新创建
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
