// Stand-in for MagicIndicator (not served): the mark under the tabs, given the tab bounds and the pager's position.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * The library passes its own PositionData objects here, not plain Rects.
     */
    void onPositionDataProvide(List<Rect> dataList);
}
