/*
 * Enterprise services tab. Three parts are requested together through the base class: the
 * enterprise advert slot, the module list and the firms' features. buildList turns them into rows
 * in this order: banner, the one module group picked from the module list, features, then a blank
 * row. Module rows tagged with a module info open through the base class's jumpService checks.
 */
package com.evritor.community.supero;

import com.android.volley.Response;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.ServiceADInfo;
import com.evritor.community.download.FunctionModuleNavigateElement;
import com.evritor.community.download.ServiceADElement;
import com.evritor.community.supero.adapter.EnterpriseServiceAdapter;
import com.evritor.community.supero.data.ServiceFeatureInfo;
import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.supero.download.ServiceFirmFeatureElement;
import com.evritor.community.supero.helper.ServiceItemHelper;
import com.evritor.community.utils.CacheUtils;
import com.youth.banner.Banner;

import java.util.List;

/**
 * 企业服务: the enterprise adverts, the enterprise modules and the features of the park's firms.
 */
public class EnterpriseServiceFragment extends BaseServiceListFragment {
    /** Ad slot of the enterprise banner. */
    public static final String AD_TYPE_ENTERPRISE = "ADP002";
    /** The module group of the enterprise services. */
    private static final int MODULE_GROUP = 1;

    /**
     * The elements are reused on every load; requestParts sets their parameters again before
     * sending, except for the module element.
     */
    private final ServiceADElement mServiceADElement = new ServiceADElement();
    private final FunctionModuleNavigateElement mModuleElement = new FunctionModuleNavigateElement();
    private final ServiceFirmFeatureElement mFeatureElement = new ServiceFirmFeatureElement();

    private ServiceADInfo mADInfo;
    /**
     * Only the entry at MODULE_GROUP is kept; with fewer entries it is null and no menu row is
     * built.
     */
    private RetFunctionModuleNavigate.FunctionModuleInfo mMenuInfo;
    private ServiceFeatureInfo mFeatureInfo;
    /** The banners on screen, kept while their rows are bound. */
    private Banner mBanner;
    private Banner mBannerFeature;

    public static EnterpriseServiceFragment newInstance(String title) {
        return new EnterpriseServiceFragment();
    }

    public void setBanner(Banner banner) {
        mBanner = banner;
    }

    public void setBannerFeature(Banner banner) {
        mBannerFeature = banner;
    }

    @Override
    protected BaseQuickAdapter<ServiceItemBean, ?> createAdapter(List<ServiceItemBean> list) {
        EnterpriseServiceAdapter adapter = new EnterpriseServiceAdapter(list);
        adapter.setFragmentt(this);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected void requestParts() {
        // Same element type as the circle tab, with this tab's slot; the project id is read again
        // at each load.
        mServiceADElement.setParams(CacheUtils.getProjectId(), AD_TYPE_ENTERPRISE);
        request(mServiceADElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mADInfo = mServiceADElement.parseResponseData(response);
            }
        });
        // No parameters are set on this element here. Its answer is parsed into the element and
        // read back through getRet.
        request(mModuleElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mModuleElement.parseResponseData(response);
                List<RetFunctionModuleNavigate.FunctionModuleInfo> list = mModuleElement.getRet().getList();
                // Index 1 is the second entry. For example, a list of 3 entries gives list.get(1),
                // while a list of 1 entry, no entries or null leaves mMenuInfo null.
                mMenuInfo = list == null || list.size() <= MODULE_GROUP ? null : list.get(MODULE_GROUP);
            }
        });
        // Features are asked for the current project only.
        mFeatureElement.setParams(CacheUtils.getProjectId());
        request(mFeatureElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mFeatureInfo = mFeatureElement.parseResponseData(response);
            }
        });
    }

    @Override
    protected void buildList(List<ServiceItemBean> tmp) {
        // Rows in this order. The banner and feature helpers get their fields even when null,
        // leaving a missing part to ServiceItemHelper.
        ServiceItemHelper.addServiceBanner(tmp, mADInfo);
        // Without the module group no menu row is added, so the features follow the banner
        // directly.
        if (mMenuInfo != null) {
            ServiceItemHelper.addServiceMenu(tmp, mMenuInfo, 0);
        }
        ServiceItemHelper.addServiceFeature(tmp, mFeatureInfo);
        ServiceItemHelper.addServiceBlank(tmp);
    }
}
