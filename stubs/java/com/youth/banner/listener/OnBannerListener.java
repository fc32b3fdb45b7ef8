// Stand-in for banner 1.4's listener.OnBannerListener: told the index of the banner page tapped.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
