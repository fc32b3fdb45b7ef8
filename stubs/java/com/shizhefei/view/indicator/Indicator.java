// Stand-in for the Indicator type of the shizhefei ViewPagerIndicator library: a view that shows one
// tab per page and marks the current one.
package com.shizhefei.view.indicator;

import android.view.View;

import java.util.List;

public interface Indicator {

    void setTabViews(List<View> tabs);

    void setCurrentItem(int position);
}
