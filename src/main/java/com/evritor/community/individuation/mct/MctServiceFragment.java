/*
 * Holds a Banner and a FunctionModuleInfo handed in from outside; each setter simply replaces the
 * stored reference, and passing null clears it.
 */
package com.evritor.community.individuation.mct;

import android.support.v4.app.Fragment;

import com.evritor.community.data.RetFunctionModuleNavigate;
import com.youth.banner.Banner;

/**
 * The service page of the list that {@link com.evritor.community.individuation.mct.adapter.MctCommonAdapter}
 * fills: it keeps the banner the adapter built and the module tapped last, which is opened once
 * the latest status has come.
 */
public class MctServiceFragment extends Fragment {
    private Banner mBanner;
    /**
     * Null until setClickInfo is called.
     */
    private RetFunctionModuleNavigate.FunctionModuleInfo mClickInfo;

    public void setBanner(Banner banner) {
        mBanner = banner;
    }

    public void setClickInfo(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        mClickInfo = info;
    }
}
