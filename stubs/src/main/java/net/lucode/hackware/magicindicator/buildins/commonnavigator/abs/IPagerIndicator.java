// Stand-in for MagicIndicator's IPagerIndicator: a view CommonNavigator lays over its titles and moves with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.ViewGroup;

public interface IPagerIndicator {

    /** The row whose children are the title views, in page order. */
    void setTitleContainer(ViewGroup titles);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
