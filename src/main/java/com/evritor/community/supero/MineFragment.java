/*
 * Shows the signed-in user's personal page: a header with avatar, blurred background and nickname
 * sits above a list of menu entries built from a function-module description. onCreate makes the
 * request elements, onCreateView builds the header and binds views, and onViewCreated sorts the
 * modules on an RxJava stream. It then calls showFunction, which wires click handling, builds the
 * list, restores saved data and sends the Volley requests. The load flag and the personal and
 * account info are shared across these steps and kept in bundles, so a recreated view can skip the
 * network. Results from the detail screens force a reload, and EventBus events toggle the message
 * red dot.
 */
package com.evritor.community.supero;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.evritor.community.adapter.PersonMenuQuickAdapter;
import com.evritor.community.adapter.itemdecoration.HorizontalDividerItemDecoration;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetAccountInfo;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.RetLogin;
import com.evritor.community.data.RetPersonalInfo;
import com.evritor.community.dialog.LoadingDialogFragment;
import com.evritor.community.download.AccountInfoElement;
import com.evritor.community.download.MyServiceMessageElement;
import com.evritor.community.download.PersonInfoElement;
import com.evritor.community.download.UpdatePersonInfoElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework2.order.OrderActivity;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.personal.MessageActivity;
import com.evritor.community.personal.MyPassAreaListActivity;
import com.evritor.community.personal.PersonalDetailActivity;
import com.evritor.community.personal.SubscribeActivity;
import com.evritor.community.setting.SettingActivity;
import com.evritor.community.supero.cardbag.CardBagActivity;
import com.evritor.community.supero.invoice.CheckMsgNumEvent;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.TakePhotoUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.view.headpic.CircularImage;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.wallet.MyWalletActivity;
import com.evritor.community.zxing.activity.CaptureActivity;
import com.sina.weibo.sdk.utils.LogUtil;
import com.ixdatec.community.office.R;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class MineFragment extends Fragment {

    private static final String TAG = "MineFragment";

    /**
     * The same three keys are written by onSaveInstanceState and by saveData, so loadSavedData can
     * read either bundle with identical code.
     */
    private static final String KEY_PERSONAL_INFO = "key_mPersonalInfo";

    private static final String KEY_ACCOUNT_INFO = "key_mAccountInfo";

    private static final String KEY_LOAD_PERSONAL = "key_loadPersonalSuc";

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private PersonMenuQuickAdapter mAdapter;

    private TextView tvUserName;

    private TextView tvSignature;

    private CircularImage cImagePersonal;

    private View mPersonalFragmentHead;

    /**
     * Becomes true only after a non-null personal-info response or a restore that kept it true;
     * while true, loadUserInfo sends no request. A changed certificate, a new avatar or a changed
     * name sets it back to false.
     */
    private boolean loadPersonalSuc = false;

    /**
     * Latest personal info from the server or a restored bundle; it is serialized on save and
     * passed to the detail screen.
     */
    private RetPersonalInfo.PersonalInfo mPersonalInfo;

    /**
     * Read from restored bundles, forwarded to the detail screen and checked by showUiContainer.
     */
    private RetAccountInfo.AccountInfo mAccountInfo;

    /**
     * The request elements are made once per fragment instance in onCreate and also serve as tags
     * when onDestroyView cancels pending requests.
     */
    private PersonInfoElement mPersonInfoElement;

    private UpdatePersonInfoElement mUpdatePersonInfoElement;

    private MyServiceMessageElement mServiceMessageElement;

    private AccountInfoElement mAccountInfoElement;

    private Unbinder mUnbinder;

    private TakePhotoUtils mTakePhotoUtils;

    private LinearLayout rlPersonal;

    private ImageView ivBackground;


    /**
     * Created in initEvent and attached in initView, so initEvent has to run first or a null
     * listener would be attached.
     */
    private OnItemChildClickListener mOnClickListener;


    /**
     * Computed by checkFunctionModule and passed to the adapter; showOrder is reset to false there
     * and not set anywhere else in this class.
     */
    private boolean showOrder, showSetting, showPassArea;

    /**
     * Snapshot written by saveData when the view is destroyed but the fragment instance lives on;
     * loadSavedData uses it only when there is no system saved state.
     */
    private Bundle saveBundle;

    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;

    @BindView(R.id.layout_ui_container)
    RelativeLayout uiContainer;


    /**
     * Held so onDestroyView can dispose the module-sorting stream before it delivers to a
     * destroyed view.
     */
    private Disposable checkMenuDisposable;

    protected LoadingDialogFragment loadingDialog;

    @BindView(R.id.iv_message_red_point)
    ImageView iv_message_red_point;
    @BindView(R.id.tv_message)
    TextView tvMessage;

    /**
     * Found directly on the root view before ButterKnife binds, because the message click handler
     * and onEvent both use it.
     */
    private View mIv_message_red_point;
    @BindView(R.id.tv_title)
    TextView tvPhone;
    @BindView(R.id.ll_message)
    LinearLayout ll_message;
    /**
     * Must be set through setFunctionModule before onViewCreated reads it; it is also passed to
     * the message, wallet and personal-detail screens.
     */
    private RetFunctionModuleNavigate.FunctionModuleInfo mModuleInfo;

    /**
     * Avatar bitmap returned by the detail screen; onDestroyView recycles it.
     */
    private Bitmap uploadBitmap;
    /**
     * Built in initView; loadSavedData and loadUserInfo load the avatar into it, so initView must
     * run before them.
     */
    private SimpleTarget<Bitmap> mSimpleTarget;

    public MineFragment() {

    }

    /**
     * Creates a fragment with no arguments; the module info comes only through setFunctionModule.
     */
    public static MineFragment newInstance(String title) {
        MineFragment mineFragment = new MineFragment();
        return mineFragment;
    }

    public void setFunctionModule(RetFunctionModuleNavigate.FunctionModuleInfo module_info){
        mModuleInfo=module_info;
    }

    /**
     * Runs once per fragment instance, so the elements and the photo helper survive view
     * recreation; the update element gets its user id and token here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialogFragment();
        mPersonInfoElement = new PersonInfoElement();
        mUpdatePersonInfoElement=new UpdatePersonInfoElement();
        mServiceMessageElement=new MyServiceMessageElement();
        mAccountInfoElement=new AccountInfoElement();
        mTakePhotoUtils =new TakePhotoUtils(getActivity());
        mUpdatePersonInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_personal, container, false);
        // Builds the list header from its own layout; its child views are found manually because
        // ButterKnife binds only the root layout.
        bindView();
        mIv_message_red_point = root.findViewById(R.id.iv_message_red_point);
        // A sticky registration delivers the last posted CheckMsgNumEvent at once, which is why
        // the red-dot view is looked up on the line above, before this call.
        EventBus.getDefault().registerSticky(this);
        mUnbinder = ButterKnife.bind(this, root);
        return root;

    }

    private void bindView() {
        mPersonalFragmentHead = LayoutInflater.from(getContext()).inflate(R.layout.fragment_personal_include, uiContainer, false);
        rlPersonal = (LinearLayout) mPersonalFragmentHead.findViewById(R.id.rl_headpic_fragment_personal);
        ivBackground = (ImageView) mPersonalFragmentHead.findViewById(R.id.iv_background_fragment_personal);
        cImagePersonal = (CircularImage) mPersonalFragmentHead.findViewById(R.id.iv_headpic_fragment_personal);
        tvUserName = (TextView) mPersonalFragmentHead.findViewById(R.id.tv_user_name_fragment_personal);
        tvSignature = (TextView) mPersonalFragmentHead.findViewById(R.id.tv_user_signature);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initMineView();
        // Runs after binding so the recycler, loading view and message entry exist when the list
        // and click handlers are set up.
        checkFunctionModule(mModuleInfo,savedInstanceState);
    }

    private void initMineView() {

    }

    /**
     * Splits the modules into two groups and hands the merged list to showFunction. Example: codes
     * M0501, M0509, M0508, M0506 arrive in that order; group one gets M0501 and M0506, group two
     * gets M0509 and M0508. The final list is M0501, M0506, M0509, M0508, with showSetting and
     * showPassArea set to true. A null or empty module list yields a single settings entry.
     */
    private void checkFunctionModule(RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo, final Bundle savedInstanceState) {
        showOrder = false;
        showSetting = false;
        showPassArea = false;
        // A null argument is replaced by an empty instance, so the getModules call below never
        // dereferences null.
        RetFunctionModuleNavigate.FunctionModuleInfo mTabFunction = moduleInfo != null ? moduleInfo : new RetFunctionModuleNavigate.FunctionModuleInfo();
        List<RetFunctionModuleNavigate.FunctionModuleInfo> orignalChildBeanList = mTabFunction.getModules();

        final List<RetFunctionModuleNavigate.FunctionModuleInfo> groupOneChildBeanList = new ArrayList<>();
        final List<RetFunctionModuleNavigate.FunctionModuleInfo> groupTwoChildBeanList = new ArrayList<>();
        if (orignalChildBeanList != null && !orignalChildBeanList.isEmpty()) {
            groupOneChildBeanList.clear();
            groupTwoChildBeanList.clear();
            // Items are emitted on the io scheduler, but onNext and onComplete run on the main
            // thread, so the captured lists and the views are touched from one thread only.
            checkMenuDisposable = Observable.fromIterable(orignalChildBeanList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DefaultObserver<RetFunctionModuleNavigate.FunctionModuleInfo>() {

                        @Override
                        public void onNext(RetFunctionModuleNavigate.FunctionModuleInfo tabFunctionChildBean) {
                            super.onNext(tabFunctionChildBean);
                            // Every module must carry a non-null code for these equals calls.
                            if (tabFunctionChildBean.getCode().equals("M0508")) {
                                showPassArea = true;
                                groupTwoChildBeanList.add(tabFunctionChildBean);
                            } else if (tabFunctionChildBean.getCode().equals("M0509")) {
                                showSetting = true;
                                groupTwoChildBeanList.add(tabFunctionChildBean);
                            } else {
                                groupOneChildBeanList.add(tabFunctionChildBean);
                            }
                            LogUtil.i(TAG, "onNext(),tabFunctionChildBean:" + tabFunctionChildBean.getName());
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            LogUtil.i(TAG, "onComplete()");
                            // Appends the settings and pass-area entries after all other entries,
                            // keeping arrival order inside each group.
                            groupOneChildBeanList.addAll(groupTwoChildBeanList);
                            showFunction(groupOneChildBeanList, showOrder, showPassArea, showSetting, savedInstanceState);
                        }

                        @Override
                        public void onError(Throwable exception) {
                            super.onError(exception);
                        }
                    });

        } else {
            // Without modules, the page still offers a settings entry, built locally with the
            // settings code so the click dispatcher routes it to SettingActivity.
            showSetting = true;
            RetFunctionModuleNavigate.FunctionModuleInfo settingInfo = new RetFunctionModuleNavigate.FunctionModuleInfo();
            settingInfo.setName(getString(R.string.title_my_setting));
            settingInfo.setCode("M0509");
            groupOneChildBeanList.add(settingInfo);
            showFunction(groupOneChildBeanList, showOrder, showPassArea, showSetting, savedInstanceState);
        }
    }

    /**
     * Order matters: initEvent creates the item listener that initView attaches, and initView
     * creates the Glide target that loadSavedData and loadUserInfo load into.
     */
    private void showFunction(List<RetFunctionModuleNavigate.FunctionModuleInfo> functionModuleInfoList, boolean showOrder,
                              boolean showPassArea, boolean showSetting, Bundle savedInstanceState) {
        initEvent();
        initView(functionModuleInfoList, showOrder, showPassArea, showSetting);
        //显示用户信息
        loadSavedData(savedInstanceState);
        loadUserInfo();

        //网络请求我的服务消息
        getMyServiceMessage();
    }

    /**
     * Prefers the system saved state, then the fragment's own snapshot; with neither, nothing is
     * restored and loadUserInfo decides from the current flag. The certificate-changed preference
     * is cleared after it forces a reload, so it takes effect only once.
     */
    private void loadSavedData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            loadPersonalSuc = savedInstanceState.getBoolean(KEY_LOAD_PERSONAL, false);
            mPersonalInfo = (RetPersonalInfo.PersonalInfo) savedInstanceState.getSerializable(KEY_PERSONAL_INFO);
            mAccountInfo = (RetAccountInfo.AccountInfo) savedInstanceState.getSerializable(KEY_ACCOUNT_INFO);
            if (PreferencesUtils.getCertificateChanged(getActivity())) {
                loadPersonalSuc = false;
                PreferencesUtils.putCertificateChanged(getActivity(), false);
            }
            if (loadPersonalSuc) {
                // Loading into the shared target also triggers the blurred background copy set up
                // in initView.
                Glide.with(this)
                        .load(mPersonalInfo.getHeadPhoto())
                        .asBitmap()
                        .placeholder(R.drawable.pic_headplaceholder)
                        .into(mSimpleTarget);
                tvUserName.setText(mPersonalInfo.getNickName());

            }
            // Hides the loading view and shows the page even when the restored info was discarded.
            showUiContainer();
        } else if (saveBundle != null) {
            loadPersonalSuc = saveBundle.getBoolean(KEY_LOAD_PERSONAL, false);
            mPersonalInfo = (RetPersonalInfo.PersonalInfo) saveBundle.getSerializable(KEY_PERSONAL_INFO);
            mAccountInfo = (RetAccountInfo.AccountInfo) saveBundle.getSerializable(KEY_ACCOUNT_INFO);
            if (PreferencesUtils.getCertificateChanged(getActivity())) {
                loadPersonalSuc = false;
                PreferencesUtils.putCertificateChanged(getActivity(), false);
            }
            if (loadPersonalSuc) {
                Glide.with(this)
                        .load(mPersonalInfo.getHeadPhoto())
                        .asBitmap()
                        .placeholder(R.drawable.pic_headplaceholder)
                        .into(mSimpleTarget);
                tvUserName.setText(mPersonalInfo.getNickName());
            }
            showUiContainer();
        }
    }

    //网络请求获取登录用户信息
    private void loadUserInfo() {
        // Each call reads the user id and token from CacheUtils again before queuing the request.
        if (!loadPersonalSuc) {
            ViewUtil.visiable(mLoadStateView);
            mLoadStateView.loading();
            mPersonInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
            MyApplication.getInstance().addToRequestQueue(
                    new GsonRequest<RetPersonalInfo.PersonalInfo>(mPersonInfoElement, RetPersonalInfo.PersonalInfo.class,
                            new Response.Listener<RetPersonalInfo.PersonalInfo>() {
                                @Override
                                public void onResponse(RetPersonalInfo.PersonalInfo response) {
                                    // Both paths of the listener end in showUiContainer, so the
                                    // loading view is never left up after a reply.
                                    mPersonalInfo = response;
                                    if (mPersonalInfo != null) {
                                        Glide.with(MineFragment.this)
                                                .load(mPersonalInfo.getHeadPhoto())
                                                .asBitmap()
                                                .placeholder(R.drawable.pic_headplaceholder)
                                                .into(mSimpleTarget);
                                        tvUserName.setText(mPersonalInfo.getNickName());
                                        //更新CacheUtils中的用户信息
                                        CacheUtils.getLoginInfo().setNickName(mPersonalInfo.getNickName());
                                        CacheUtils.getLoginInfo().setIndividualName(mPersonalInfo.getIndividualName());
                                        loadPersonalSuc = true;
                                        showUiContainer();
                                    } else {
                                        showUiContainer();
                                    }
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On failure the error is handled without a toast and the page is
                            // shown with the cached nickname.
                            VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
                            showUiContainer();
                        }
                    }));
        }
    }

    //网络请求我的服务消息
    private void getMyServiceMessage() {
        MyApplication.getInstance().addToRequestQueue(
                new ListStringRequest(mServiceMessageElement,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String s) {
                                if (!TextUtils.isEmpty(s) && Integer.parseInt(s) > 0) {
                                    mAdapter.setNewServiceMessage(true);

                                } else {
                                    mAdapter
                                            .setNewServiceMessage(false);
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                    }
                }));
    }
    /**
     * The message entry opens MessageActivity with the module info and logs a tracking event. The
     * event id depends on whether the red dot is visible at the moment of the click.
     */
    private void initEvent() {
        //点击消息调转消息页面
        ll_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MessageActivity.class);
                intent.putExtra("key_code_edit_module_head", mModuleInfo);
                getActivity().startActivity(intent);
                if (mIv_message_red_point.getVisibility() == View.VISIBLE) {
                    LogUtils.i("MineFragment", "有红点");
                    Utils.buryingPoint("AN-w-001-0003", "点击带红点消息入口");
                } else {
                    LogUtils.i("MineFragment", "无红点");
                    Utils.buryingPoint("AN-w-001-0004", "点击无红点消息入口");
                }

            }
        });
        // Dispatches list clicks on the module code, and each code opens one fixed screen. An
        // unknown code does nothing.
        mOnClickListener = new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check covers positions for which the adapter has no item.
                final RetFunctionModuleNavigate.FunctionModuleInfo module_info = (RetFunctionModuleNavigate.FunctionModuleInfo) adapter.getItem(position);
                if (module_info != null) {
                    module_info.print();
                    String code = module_info.getCode();
                    String modeName = module_info.getName();
                    // As in checkFunctionModule, a null code here would throw.
                    if (code.equals("M0507")) {
                        Intent intent = new Intent(getActivity(), MessageActivity.class);
                        startActivity(intent);
                    } else if (code.equals("M0504")) {
                        Intent intent = new Intent(getActivity(), HtmlActivity.class);
                        String url = HtmlUtils.getActivityUrl(module_info.getUrl());
                        intent.putExtra("key_home_detail_url", url);
                        intent.putExtra("key_home_detail_title", modeName);
                        intent.putExtra("key_html_show_action_bar", false);

                        getActivity().startActivity(intent);
                    } else if (code.equals("M0509")) {
                        Intent intent = new Intent(getActivity(), SettingActivity.class);
                        getActivity().startActivity(intent);
                    } else if (code.equals("M0508")) {
                        Intent intent = new Intent(getActivity(), MyPassAreaListActivity.class);
                        // Falls back to the built-in title when the module has no name.
                        if (TextUtils.isEmpty(modeName)) {
                            modeName = getString(R.string.title_my_pass_area);
                        }
                        intent.putExtra("TITLE", modeName);
                        // Started from the activity, so the result reaches the hosting activity's
                        // onActivityResult and not this fragment's directly.
                        getActivity().startActivityForResult(intent, 0);
                    } else if (code.equals("M0503")) {
                        Intent intent = new Intent(getActivity(), HtmlActivity.class);
                        String url = HtmlUtils.getActivityUrl(module_info.getUrl());
                        intent.putExtra("key_home_detail_url", url);
                        intent.putExtra("key_home_detail_title", modeName);
                        intent.putExtra("key_html_show_action_bar", false);
                        getActivity().startActivity(intent);

                    } else if (code.equals("M0505")) {
                        // Clears the new-service marker before opening the page.
                        mAdapter.setNewServiceMessage(false);
                        Intent intent = new Intent(getActivity(), HtmlActivity.class);
                        String url = HtmlUtils.getMyServiceUrl(module_info.getUrl());
                        intent.putExtra("key_home_detail_url", url);
                        intent.putExtra("key_home_detail_title", modeName);
                        startActivity(intent);
                    } else if (code.equals("M0506")) {
                        Intent intent = new Intent(getActivity(), OrderActivity.class);
                        startActivity(intent);
                    } else if (code.equals("M0510")) {
                        Intent intent = new Intent(getActivity(), HtmlActivity.class);
                        String url = HtmlUtils.getMyApplyServiceUrl(module_info.getUrl());
                        intent.putExtra("key_home_detail_url", url);
                        intent.putExtra("key_home_detail_title", modeName);
                        getActivity().startActivity(intent);
                    } else if (code.equals("M")) {
                        // Stops with a toast when offline instead of opening the page.
                        if (!Utils.isNetworkConnected(getContext())) {
                            ToastUtil.shwoBottomToast(getContext(), R.string.error_load_failed);
                            return;
                        }
                        //房源管理
                        Intent intent = new Intent(getActivity(), HtmlActivity.class);
                        intent.putExtra("key_home_detail_title", module_info.getName());
                        intent.putExtra("key_html_show_action_bar", false);
                        intent.putExtra("key_code_module_info",module_info);
                        startActivity(intent);
                        LogUtils.i("TAG", "房源module_info" + module_info);
                    } else if (code.equals("M0511")) {
                        //扫一扫
                        Intent intent = new Intent(getActivity(), CaptureActivity.class);
                        getActivity().startActivity(intent);
                    } else if (code.equals("M0512")) {
                        Intent intent = new Intent(getActivity(), CardBagActivity.class);
                        getActivity().startActivity(intent);
                    } else if (code.equals("M0501")) {
                        Intent intent = new Intent(getActivity(), SubscribeActivity.class);
                        // Both subscribe entries open the same screen and differ only in the type
                        // extra, "1" or "2".
                        intent.putExtra("key_type_subscribe", "ALL");
                        intent.putExtra("key_type_subscribe_type", "1");
                        getActivity().startActivity(intent);
                    } else if (code.equals("M0502")) {
                        Intent intent = new Intent(getActivity(), SubscribeActivity.class);
                        intent.putExtra("key_type_subscribe", "ALL");
                        intent.putExtra("key_type_subscribe_type", "2");
                        getActivity().startActivity(intent);

                    }else if(code.equals("M0514")){
                        // 钱包
                        Intent tent = new Intent(getActivity(), MyWalletActivity.class);
                        tent.putExtra("key_code_edit_module_head", mModuleInfo);
                        getActivity().startActivity(tent);
                    }
                }

            }
        };
    }

    /**
     * The isAdded check keeps the dialog from being shown twice.
     */
    public void showLoadingDialog() {
        if (loadingDialog != null && !loadingDialog.isAdded()) {
            loadingDialog.show(getFragmentManager(), "loading");
        }
    }

    public void dissmissLoadingDialog() {
        // Dismisses only a dialog that is actually added, so a call with nothing showing does
        // nothing.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * The background shows a placeholder until an avatar loads. Each time the avatar arrives, the
     * target puts it in the round image and loads the same photo blurred (radius 25, sampling 5)
     * into the background. Any exception from that second load, such as one thrown while
     * mPersonalInfo is null, is caught and only printed.
     */
    private void initView(List<RetFunctionModuleNavigate.FunctionModuleInfo> functionModuleInfoList, boolean showOrder, boolean showPassArea, boolean showSetting) {

        Glide.with(this)
                .load(R.drawable.bg_headplaceholder)
                .crossFade()
                .into(ivBackground);
        mSimpleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                cImagePersonal.setImageBitmap(resource);
                try {
                    Glide.with(MineFragment.this)
                            .load(mPersonalInfo.getHeadPhoto())
                            .bitmapTransform(new BlurTransformation(getActivity(), 25, 5))
                            .into(ivBackground);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A transparent 1dp divider spaces the rows without drawing a line.
        mRecyclerView
                .addItemDecoration(
                        new HorizontalDividerItemDecoration.Builder(getActivity())
                                .color(android.R.color.transparent)
                                .size(Utils.dp2px(getActivity(), 1.0F)).build());
        mAdapter = new PersonMenuQuickAdapter(functionModuleInfoList, showPassArea, showSetting);
        // The header becomes the first row of the list, so it scrolls with the menu.
        mAdapter.addHeaderView(mPersonalFragmentHead);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(mOnClickListener);

        rlPersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fast-click guard stops a double tap from opening two detail screens.
                // Starting from the fragment routes the result back to onActivityResult below.
                if (!Utils.isFastDoubleClick()) {
                    Intent intent = new Intent(getActivity(), PersonalDetailActivity.class);
                    intent.putExtra("key_account_info", mAccountInfo);
                    intent.putExtra("key_personal_info", mPersonalInfo);
                    intent.putExtra("key_module_info", mModuleInfo);
                    startActivityForResult(intent, 0);
                }
            }
        });

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the same three values as saveData; both info objects must be Serializable to go
        // into the bundle.
        outState.putBoolean(KEY_LOAD_PERSONAL, loadPersonalSuc);
        outState.putSerializable(KEY_PERSONAL_INFO, mPersonalInfo);
        outState.putSerializable(KEY_ACCOUNT_INFO, mAccountInfo);
    }

    @OnClick(R.id.employee_loadingView)
    public void reload() {
        // Skips while a load is running. Note that loadUserInfo itself does nothing while
        // loadPersonalSuc is true.
        if (!mLoadStateView.isLoading()) {
            mLoadStateView.loading();
            loadUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported in pairs on resume and pause for usage statistics.
        StatService.onPageStart(getContext(), this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getContext(), this.getClass().getName());
    }

    /**
     * The three extras are checked independently, so one result can change the avatar, the name
     * and the signature together.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(TAG, "onActivityResult()");

        if (data != null && data.hasExtra("result_saved_head_pic")) {
            // Shows the returned bitmap at once, then clears the flag so loadUserInfo fetches the
            // stored photo from the server.
            uploadBitmap = data.getParcelableExtra("result_saved_head_pic");
            loadPersonalSuc = false;
            if (uploadBitmap != null) {
                cImagePersonal.setImageBitmap(uploadBitmap);
            } else {
                LogUtils.i(TAG, "uploadBitmap == null");
            }
            //刷新头像
            loadUserInfo();
            LogUtils.i(TAG, "onActivityResult():刷新头像");

        }

        // hasExtra is checked first, so the true default of getBooleanExtra only matters if the
        // extra is present but not a boolean; an explicit false skips the refresh.
        if (data != null && data.hasExtra("result_saved_user_name") && data.getBooleanExtra("result_saved_user_name", true)) {
            loadPersonalSuc = false;
            // Shows the cached nickname right away while the reload is pending.
            tvUserName.setText(CacheUtils.getLoginInfo().getNickName());
            loadUserInfo();
            LogUtils.i(TAG, "onActivityResult():刷新姓名");
        }
        if (data != null && data.hasExtra("result_save_signature")) {
            // Only the in-memory info changes here; no request is sent.
            String signature = data.getStringExtra("result_save_signature");
            // The signature is stored only when personal info was already loaded.
            if (mPersonalInfo != null) {
                mPersonalInfo.setPersonalitySignature(signature);
            }
            LogUtils.i(TAG, "onActivityResult():刷新个性签名");
        }
    }

    public void showUiContainer() {
        // Both branches hide the loading view and show the page; the second one also fills in the
        // cached login nickname, so a failed or skipped load still shows a name.
        if (loadPersonalSuc && (mPersonalInfo != null && mAccountInfo != null)) {
            ViewUtil.gone(mLoadStateView);
            ViewUtil.visiable(uiContainer);
        } else {
            ViewUtil.gone(mLoadStateView);
            ViewUtil.visiable(uiContainer);
            RetLogin.LoginInfo loginInfo = CacheUtils.getLoginInfo();
            if (loginInfo != null) {
                tvUserName.setText(loginInfo.getNickName());
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Mirrors onCreateView. It unbinds the views and unregisters from EventBus, clears the
        // elements and cancels their pending requests by tag. It also snapshots state for the next
        // view and frees the uploaded bitmap.
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        mPersonInfoElement.clear();
        mAccountInfoElement.clear();
        mTakePhotoUtils.clear();
        MyApplication.getInstance().cancelPendingRequests(mPersonInfoElement);
        MyApplication.getInstance().cancelPendingRequests(mAccountInfoElement);
        MyApplication.getInstance().cancelPendingRequests(mServiceMessageElement);
        // The snapshot lets the next view, created on the same instance, restore without a
        // request.
        saveData();
        if (uploadBitmap != null) {
            uploadBitmap.recycle();
            uploadBitmap = null;
        }
        // Disposing stops a pending stream from calling showFunction on views that no longer
        // exist.
        if (checkMenuDisposable != null) {
            checkMenuDisposable.dispose();
        }
    }

    /**
     * Replaces any earlier snapshot with the current flag and info objects.
     */
    public void saveData() {
        LogUtils.i(TAG, "saveData()");
        saveBundle = new Bundle();
        saveBundle.putBoolean(KEY_LOAD_PERSONAL, loadPersonalSuc);
        saveBundle.putSerializable(KEY_PERSONAL_INFO, mPersonalInfo);
        saveBundle.putSerializable(KEY_ACCOUNT_INFO, mAccountInfo);
    }

    //接受事件的方法为onEvent()
    public void onEvent(CheckMsgNumEvent checkMsgNumEvent) {
        if (checkMsgNumEvent.isHaveUnReadMsg()) {
            ViewUtil.visiable(mIv_message_red_point);
            LogUtils.i("HomeActivity", "接收到消息: " + checkMsgNumEvent.isHaveUnReadMsg());
        } else {
            ViewUtil.gone(mIv_message_red_point);
            LogUtils.i("HomeActivity", "接收到消息: " + checkMsgNumEvent.isHaveUnReadMsg());
        }
    }
}
