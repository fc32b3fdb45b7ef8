// Stand-in for the MarqueeFactory of the gongwen "marqueen" library (MarqueeView item factory):
// turns each data item into the view MarqueeView rolls through.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    private final List<T> mViews = new ArrayList<>();
    private MarqueeView mMarqueeView;

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    public abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        mViews.clear();
        if (datas != null) {
            for (E data : datas) {
                mViews.add(generateMarqueeItemView(data));
            }
        }
        if (mMarqueeView != null) {
            mMarqueeView.showViews(mViews);
        }
    }

    List<T> getMarqueeViews() {
        return mViews;
    }

    void attachTo(MarqueeView marqueeView) {
        mMarqueeView = marqueeView;
    }
}
