/*
 * Builds the home page list from three server requests: the advert banner, the user's module menu
 * and the latest headlines. requestParts sends them, and each listener only stores its parsed
 * result in a field. buildList then reads those fields in whatever state they are and lays out
 * rows in a fixed order. A tap on the "more" menu entry or on the headline header opens another
 * screen, and every other tap goes to the base class.
 */
package com.evritor.community.supero;

import android.content.Intent;
import android.view.View;

import com.android.volley.Response;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.ServiceADInfo;
import com.evritor.community.download.FunctionModuleNavigateElement;
import com.evritor.community.download.ServiceADElement;
import com.evritor.community.home.EditServiceActivity;
import com.evritor.community.home.EditServiceEvent;
import com.evritor.community.home.NewsCommonActivity;
import com.evritor.community.supero.adapter.PersonalServiceAdapter;
import com.evritor.community.supero.data.ServiceHeadlineInfo;
import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.supero.helper.ServiceItemHelper;
import com.evritor.community.supero.topline.TopLineContentListBean;
import com.evritor.community.supero.topline.TopLineContentListElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.JumpUtils;
import com.evritor.community.utils.Utils;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the search box, the adverts, the user's function modules and the latest news, shown as one list. The
 * "more" entry opens the editor of the user's modules; the list loads again when an edit is saved.
 */
public class PersonalServiceFragment extends BaseServiceListFragment {
    /** Ad slot of the home page banner. */
    public static final String AD_TYPE_HOME = "ADP001";
    /** Menu entries shown on the home page, "more" not counted. */
    private static final int MENU_SIZE = 7;
    /** Headlines shown on the home page. */
    private static final int HEADLINE_SIZE = 3;

    /**
     * The request elements are created once and reused by every load; the ad and headline elements
     * get their parameters again before each request.
     */
    private final ServiceADElement mServiceADElement = new ServiceADElement();
    private final FunctionModuleNavigateElement mModuleElement = new FunctionModuleNavigateElement();
    private final TopLineContentListElement mHeadlineElement = new TopLineContentListElement();

    /**
     * Latest parsed results, null until the matching response has arrived; buildList passes them
     * on as they are.
     */
    private ServiceADInfo mADInfo;
    private RetFunctionModuleNavigate.FunctionModuleInfo mMenuInfo;
    private TopLineContentListBean mHeadlines;

    public static PersonalServiceFragment newInstance(String title) {
        return new PersonalServiceFragment();
    }

    @Override
    protected BaseQuickAdapter<ServiceItemBean, ?> createAdapter(List<ServiceItemBean> list) {
        PersonalServiceAdapter adapter = new PersonalServiceAdapter(list);
        // setFragmentt gives the adapter this fragment, and item clicks also come back to this
        // fragment.
        adapter.setFragmentt(this);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected void requestParts() {
        // Ads are requested for the current project and the home page slot.
        mServiceADElement.setParams(CacheUtils.getProjectId(), AD_TYPE_HOME);
        request(mServiceADElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mADInfo = mServiceADElement.parseResponseData(response);
            }
        });
        request(mModuleElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mModuleElement.parseResponseData(response);
                // getRet() is read right after parsing, so it holds this response; a missing or
                // empty group list leaves the menu null.
                List<RetFunctionModuleNavigate.FunctionModuleInfo> list = mModuleElement.getRet().getList();
                // The first group holds the modules the user keeps on the home page.
                mMenuInfo = list == null || list.isEmpty() ? null : list.get(0);
            }
        });
        mHeadlineElement.setParams("", 1, HEADLINE_SIZE);
        request(mHeadlineElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mHeadlines = mHeadlineElement.parseResponseData(response);
            }
        });
    }

    @Override
    protected void buildList(List<ServiceItemBean> tmp) {
        // Rows always come in this order: search box, banner, menu given MENU_SIZE, headlines,
        // then a blank row.
        tmp.add(new ServiceItemBean(ServiceItemBean.ITEM_TYPE_FIRM_SEARCH_TOP));
        ServiceItemHelper.addServiceBanner(tmp, mADInfo);
        ServiceItemHelper.addServiceMenu(tmp, mMenuInfo, MENU_SIZE);
        // A headline block is added even when there are no headlines; its list is filled only when
        // the response and its show data are both present.
        ServiceHeadlineInfo headlineInfo = new ServiceHeadlineInfo();
        if (mHeadlines != null && mHeadlines.getShowData() != null) {
            // The show data is copied into a new list of ServiceItemBean so that it fits the
            // headline info's list type.
            headlineInfo.setList(new ArrayList<ServiceItemBean>(mHeadlines.getShowData()));
        }
        ServiceItemHelper.addServiceHeadline(tmp, headlineInfo);
        ServiceItemHelper.addServiceBlank(tmp);
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        // The "more" entry carries a module info as its tag. It opens the module editor with the
        // current menu group, which is null if no group came back.
        if (tag instanceof RetFunctionModuleNavigate.FunctionModuleInfo
                && ((ServiceItemBean) tag).getItemType() == ServiceItemBean.ITEM_TYPE_MENU_MORE) {
            // Fast double taps are ignored, so one tap never opens two screens.
            if (!Utils.isFastDoubleClick()) {
                Intent intent = new Intent(getActivity(), EditServiceActivity.class);
                intent.putExtra("key_code_edit_module_head", mMenuInfo);
                startActivity(intent);
            }
        } else if (tag instanceof ServiceItemBean
                && ((ServiceItemBean) tag).getItemType() == ServiceItemBean.ITEM_TYPE_FIRM_HEADLINE_HEAD) {
            if (!Utils.isFastDoubleClick()) {
                // News has no module entry of its own here, so one is built with the news name and
                // code for NewsCommonActivity.
                RetFunctionModuleNavigate.FunctionModuleInfo news = new RetFunctionModuleNavigate.FunctionModuleInfo();
                news.setName(getString(R.string.new_dynamic));
                news.setCode(JumpUtils.CODE_NEWS);
                Intent intent = new Intent(getActivity(), NewsCommonActivity.class);
                intent.putExtra(NewsCommonActivity.MODULE_INFO_STATE, news);
                startActivity(intent);
            }
        } else {
            // Any other tag is left to the base class.
            super.onClick(view);
        }
    }

    /** The user's modules were edited and saved: show them. */
    public void onEvent(EditServiceEvent event) {
        loadData();
    }
}
