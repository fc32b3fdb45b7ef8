/*
 * Lets the user choose which modules go under "my apps" and saves that choice. loadModules gets
 * every group for the head module's code, copies them into mAllGroups and collects the modules
 * marked "1" into mSelected, with duplicates removed by id. add and remove change mSelected and
 * mark each listing of the module by id. Then showRows rebuilds mRows, the list the adapter shows:
 * "my apps" first, then each server group. save sends mSelected as JSON with the code; on success
 * it posts an EditServiceEvent and finishes the activity.
 */
package com.evritor.community.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.community.adapter.CommonServiceAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.download.EditModuleNavigateElement;
import com.evritor.community.download.FunctionModuleNavigateElement;
import com.evritor.community.download.SaveModuleNavigateElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import de.greenrobot.event.EventBus;

/**
 * 编辑我的应用: every module of the project under its group, "my apps" first. The plus of a module
 * adds it to my apps; tapping one of my apps takes it out. "Finish" saves my apps to the server,
 * tells the home page (an {@link EditServiceEvent}) and closes the screen.
 */
public class CommonServicePersonalFragment extends CommonServiceFragment {

    private Unbinder mUnbinder;
    private String mTitle;
    /**
     * Read from the arguments under "key_code_edit_module_head" and null when there are no
     * arguments. Its code scopes both the load and the save.
     */
    private RetFunctionModuleNavigate.FunctionModuleInfo mHeadModule;
    private EditModuleNavigateElement mEditElement;
    private SaveModuleNavigateElement mSaveElement;
    /** Every module of the project, in server order, and the ones in my apps, in the order added. */
    private final List<RetFunctionModuleNavigate.FunctionModuleInfo> mAllGroups = new ArrayList<>();
    /**
     * Holds each module at most once by id, with the ones from the server first and then the ones
     * added in tap order; this is the order that gets saved.
     */
    private final List<RetFunctionModuleNavigate.FunctionModuleInfo> mSelected = new ArrayList<>();
    /**
     * Rebuilt by showRows after every change; item type 1 is a title row and item type 2 wraps one
     * module.
     */
    private final List<RetFunctionModuleNavigate.FunctionModuleInfo> mRows = new ArrayList<>();
    private CommonServiceAdapter mAdapter;

    public static CommonServicePersonalFragment newInstance(String title) {
        CommonServicePersonalFragment fragment = new CommonServicePersonalFragment();
        fragment.mTitle = title;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEditElement = new EditModuleNavigateElement();
        mSaveElement = new SaveModuleNavigateElement();
        if (getArguments() != null) {
            mHeadModule = (RetFunctionModuleNavigate.FunctionModuleInfo) getArguments().getSerializable("key_code_edit_module_head");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_common_service_personal, container, false);
        mUnbinder = ButterKnife.bind(this, root);
        tvTitle.setText(mTitle);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mTvServiceFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastDoubleClick()) {
                    save();
                }
            }
        });
        mAdapter = new CommonServiceAdapter(mRows);
        mAdapter.setEditHeadView(true);
        mAdapter.setShowDelete(true);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The child tap (the plus) passes the module stored in the view's tag; add ignores
                // a null tag.
                add((RetFunctionModuleNavigate.FunctionModuleInfo) view.getTag());
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object tag = view.getTag();
                // Only a module already marked "1" is removed. Because mark flags every listing,
                // tapping a chosen module in its own server group also removes it, while tapping
                // an unchosen one does nothing.
                if (tag instanceof RetFunctionModuleNavigate.FunctionModuleInfo
                        && "1".equals(((RetFunctionModuleNavigate.FunctionModuleInfo) tag).getIsSelected())) {
                    remove((RetFunctionModuleNavigate.FunctionModuleInfo) tag);
                }
            }
        });
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A title row takes all 4 spans and a module takes 1.
                return mRows.get(position).getItemType() == 1 ? 4 : 1;
            }
        });
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        loadModules();
        return root;
    }

    @Override
    public void onClick() {
        if (!mLoadStateView.isLoading()) {
            loadModules();
        }
    }

    /**
     * Gives null when no head module was passed, and that null goes into both the load and the
     * save parameters.
     */
    private String getCode() {
        return mHeadModule == null ? null : mHeadModule.getCode();
    }

    private void loadModules() {
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        mEditElement.setParams(getCode(), null);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mEditElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        mEditElement.parseResponseData(response);
                        List<RetFunctionModuleNavigate.FunctionModuleInfo> groups = mEditElement.getRet().getList();
                        mAllGroups.clear();
                        // Both lists are cleared, so a reload replaces the whole state with what
                        // the server has; changes that were not saved are lost.
                        mSelected.clear();
                        if (groups != null) {
                            mAllGroups.addAll(groups);
                            for (RetFunctionModuleNavigate.FunctionModuleInfo group : groups) {
                                if (group.getModules() != null) {
                                    for (RetFunctionModuleNavigate.FunctionModuleInfo module : group.getModules()) {
                                        // A module listed in two groups is taken once by id, at
                                        // its first position in server order.
                                        if ("1".equals(module.getIsSelected()) && !contains(mSelected, module)) {
                                            mSelected.add(module);
                                        }
                                    }
                                }
                            }
                        }
                        // The empty check looks at groups, not modules, so groups without modules
                        // still show as title rows.
                        if (mAllGroups.isEmpty()) {
                            mLoadStateView.loadEmpty(R.string.empty_modules);
                        } else {
                            ViewUtil.gone(mLoadStateView);
                            showRows();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Any failure hides the list behind the failure state, even when rows were
                        // shown before.
                        mLoadStateView.loadDataFail();
                    }
                }));
    }

    private static boolean contains(List<RetFunctionModuleNavigate.FunctionModuleInfo> list,
                                    RetFunctionModuleNavigate.FunctionModuleInfo module) {
        for (RetFunctionModuleNavigate.FunctionModuleInfo item : list) {
            // A null id never matches, so a module without an id never counts as contained.
            if (item.getId() != null && item.getId().equals(module.getId())) {
                return true;
            }
        }
        return false;
    }

    /** Marks a module in or out of my apps everywhere it is listed. */
    private void mark(RetFunctionModuleNavigate.FunctionModuleInfo module, String selected) {
        for (RetFunctionModuleNavigate.FunctionModuleInfo group : mAllGroups) {
            if (group.getModules() != null) {
                for (RetFunctionModuleNavigate.FunctionModuleInfo item : group.getModules()) {
                    if (item.getId() != null && item.getId().equals(module.getId())) {
                        item.setIsSelected(selected);
                    }
                }
            }
        }
        module.setIsSelected(selected);
    }

    private void add(RetFunctionModuleNavigate.FunctionModuleInfo module) {
        // A module already in my apps by id changes nothing and causes no redraw.
        if (module != null && !contains(mSelected, module)) {
            mark(module, "1");
            mSelected.add(module);
            showRows();
        }
    }

    private void remove(RetFunctionModuleNavigate.FunctionModuleInfo module) {
        // Only the first match by id is removed; since mSelected holds each id once, that is the
        // only one.
        for (int i = 0; i < mSelected.size(); i++) {
            if (mSelected.get(i).getId() != null && mSelected.get(i).getId().equals(module.getId())) {
                mSelected.remove(i);
                break;
            }
        }
        // The module is unmarked even when no entry matched, so its listings show as not chosen
        // afterwards.
        mark(module, "0");
        showRows();
    }

    /** One title row a group ("my apps" first), then one row a module. */
    private void showRows() {
        // For example, 2 chosen modules, group A with 3 and group B with null modules give 8 rows:
        // a title and 2 modules, a title and 3 modules, and a title alone.
        mRows.clear();
        addGroup(getString(R.string.my_apps), mSelected);
        for (RetFunctionModuleNavigate.FunctionModuleInfo group : mAllGroups) {
            addGroup(group.getName(), group.getModules());
        }
        mAdapter.notifyDataSetChanged();
    }

    private void addGroup(String name, List<RetFunctionModuleNavigate.FunctionModuleInfo> modules) {
        RetFunctionModuleNavigate.FunctionModuleInfo title = new RetFunctionModuleNavigate.FunctionModuleInfo();
        title.setName(name);
        title.setItemType(1);
        mRows.add(title);
        // A null module list gives the title row only.
        if (modules == null) {
            return;
        }
        for (RetFunctionModuleNavigate.FunctionModuleInfo module : modules) {
            RetFunctionModuleNavigate.FunctionModuleInfo row = new RetFunctionModuleNavigate.FunctionModuleInfo();
            List<RetFunctionModuleNavigate.FunctionModuleInfo> one = new ArrayList<>();
            one.add(module);
            row.setModules(one);
            row.setItemType(2);
            mRows.add(row);
        }
    }

    /** Saves my apps; on success the home page is told and the screen closes. */
    private void save() {
        // A new element is used only for its listToJson; a null result is sent as "[]", so an
        // empty selection saves an empty array.
        String moduleData = new FunctionModuleNavigateElement().listToJson(mSelected);
        mSaveElement.setParams(getCode(), moduleData == null ? "[]" : moduleData);
        // The loading dialog appears only when the host is a BaseNormalAppCompatActivity, and
        // dismissLoading checks the same type.
        if (getActivity() instanceof com.evritor.community.BaseNormalAppCompatActivity) {
            ((com.evritor.community.BaseNormalAppCompatActivity) getActivity()).showLoadingDialog();
        }
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mSaveElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dismissLoading();
                        mSaveElement.parseResponseData(response);
                        // The event carries the list parsed from the save response, with null as
                        // its second argument.
                        EventBus.getDefault().post(new EditServiceEvent(mSaveElement.getRet().getList(), null));
                        ToastUtil.shwoBottomToast(getActivity(), R.string.save_success);
                        getActivity().finish();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        dismissLoading();
                        // On failure the dialog is dismissed and the error is shown, and the
                        // screen stays open so the user can try again.
                        VolleyErrorHelper.handleError(volleyError, getActivity(), R.string.error_network);
                    }
                }));
    }

    private void dismissLoading() {
        if (getActivity() instanceof com.evritor.community.BaseNormalAppCompatActivity) {
            ((com.evritor.community.BaseNormalAppCompatActivity) getActivity()).dissmissLoadingDialog();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both the load and the save are cancelled, so neither callback runs its work for a view
        // that is gone.
        MyApplication.getInstance().cancelPendingRequests(mEditElement);
        MyApplication.getInstance().cancelPendingRequests(mSaveElement);
        mUnbinder.unbind();
    }
}
