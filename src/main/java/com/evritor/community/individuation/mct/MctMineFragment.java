/*
 * Builds the "Mine" screen: a RecyclerView menu whose header shows the user's avatar, blurred
 * background, nickname and signature, and whose rows come from the module list passed in through
 * setFunctionModule. onViewCreated sorts that list off the main thread, and then showFunction
 * wires the click handlers, builds the adapter, restores any cached profile and requests the
 * profile and the service message count through the app's Volley queue. Profile state lives in
 * mPersonalInfo, mAccountInfo and loadPersonalSuc; it is kept across view rebuilds in saveBundle
 * and across process recreation in the saved instance state. Screens opened from the header report
 * edits back through onActivityResult, and a sticky EventBus event switches the message red dot.
 */
package com.evritor.community.individuation.mct;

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

/**
 * 我的页面
 */
public class MctMineFragment extends Fragment {

    /**
     * 用于日志打印的TAG
     */
    private static final String TAG = "MineFragment";

    /**
     * These three keys are used both for the system's saved state (onSaveInstanceState) and for
     * the in-memory saveBundle (saveData), and loadSavedData reads either source with the same
     * keys.
     */
    private static final String KEY_LOAD_PERSONAL = "key_loadPersonalSuc";

    private static final String KEY_PERSONAL_INFO = "key_mPersonalInfo";

    private static final String KEY_ACCOUNT_INFO = "key_mAccountInfo";


    //红色消息提示点
    private View mIv_message_red_point;


    private Unbinder mUnbinder;
    /**
     * Each element carries the request parameters and also serves as the tag passed to
     * cancelPendingRequests in onDestroyView, so the instance that sends a request has to be the
     * one used to cancel it.
     */
    private PersonInfoElement mPersonInfoElement;
    private AccountInfoElement mAccountInfoElement;


    /**
     * The profile from the last successful request or restore; it can stay null when the request
     * fails or returns nothing, which is why showUiContainer checks it.
     */
    private RetPersonalInfo.PersonalInfo mPersonalInfo;
    private RetAccountInfo.AccountInfo mAccountInfo;

    //列表适配器
    private PersonMenuQuickAdapter mAdapter;

    /**
     * Header row of the menu list, inflated by hand in bindView and given to the adapter with
     * addHeaderView in initView.
     */
    private View mPersonalFragmentHead;


    private LinearLayout rlPersonal;
    private TextView tvUserName;
    private ImageView ivBackground;
    private CircularImage cImagePersonal;
    /**
     * Target for avatar loads; it is created in initView, so any Glide call into it has to come
     * after initView has run.
     */
    private SimpleTarget<Bitmap> mSimpleTarget;

    /**
     * Avatar bitmap returned by the profile edit screen; it is kept only so onDestroyView can
     * recycle it.
     */
    private Bitmap uploadBitmap;
    /**
     * Subscription for the menu sorting in checkFunctionModule; disposing it in onDestroyView
     * stops onComplete from building a list for a view that is gone.
     */
    private Disposable checkMenuDisposable;
    private TakePhotoUtils mTakePhotoUtils;

    private UpdatePersonInfoElement mUpdatePersonInfoElement;

    /**
     * In-memory snapshot written by saveData when the view is destroyed while the fragment
     * instance survives; loadSavedData falls back to it when there is no savedInstanceState.
     */
    private Bundle saveBundle;
    /**
     * True once profile data is on screen; loadUserInfo skips the network request while it is
     * true, and every path that needs a refresh resets it to false first.
     */
    private boolean loadPersonalSuc = false;


    private MyServiceMessageElement mServiceMessageElement;

    /**
     * Module tree that drives which menu rows appear; also forwarded to the personal detail
     * screen.
     */
    private RetFunctionModuleNavigate.FunctionModuleInfo mModuleInfo;

    /**
     * 处理recycleView内部点击事件所需
     */
    private OnItemChildClickListener mOnClickListener;

    /**
     * Visibility flags that checkFunctionModule recomputes from the module codes and then passes
     * to the adapter.
     */
    private boolean showOrder;
    private boolean showSetting;
    private boolean showPassArea;
    private TextView tvSignature;

    /**
     * 创建新的实例
     */
    public static MctMineFragment newInstance(String title) {
        // The title argument is not stored; the menu comes from setFunctionModule, which has to be
        // called before the view is created.
        MctMineFragment fragment = new MctMineFragment();
        return fragment;
    }

    /**
     * Read by checkFunctionModule in onViewCreated, so a value set after that point only takes
     * effect when the view is next created.
     */
    public void setFunctionModule(RetFunctionModuleNavigate.FunctionModuleInfo moudleInfo) {
        this.mModuleInfo = moudleInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request elements are built once per fragment instance and survive view rebuilds,
        // while the views they update are rebuilt each time.
        loadingDialog = new LoadingDialogFragment();
        mPersonInfoElement = new PersonInfoElement();
        mUpdatePersonInfoElement = new UpdatePersonInfoElement();
        mServiceMessageElement = new MyServiceMessageElement();
        mAccountInfoElement = new AccountInfoElement();
        mTakePhotoUtils = new TakePhotoUtils(getActivity());
        // The update element gets the user id and token here once, while mPersonInfoElement is
        // given fresh ones on every loadUserInfo call.
        mUpdatePersonInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_personal_mct, container, false);
        // bindView inflates the header from its own layout, not from root, so it can run before
        // ButterKnife binds the views below.
        bindView();
        // The red dot is looked up before registerSticky because a stored sticky CheckMsgNumEvent
        // is delivered during registration, and onEvent uses this field.
        mIv_message_red_point = root.findViewById(R.id.iv_message_red_point);

        //注册EventBus
        EventBus.getDefault().registerSticky(this);

        // Binding comes after the sticky registration, so onEvent cannot rely on the @BindView
        // fields, including the duplicate iv_message_red_point.
        mUnbinder = ButterKnife.bind(this, root);
        return root;
    }

    /**
     * 绑定相关控件
     */
    private void bindView() {
        // The header is inflated with attachToRoot false; it enters the layout only when the
        // adapter adds it as a header view.
        mPersonalFragmentHead = LayoutInflater.from(getContext()).inflate(R.layout.fragment_personal_include_mct, uiContainer, false);
        rlPersonal = (LinearLayout) mPersonalFragmentHead.findViewById(R.id.rl_headpic_fragment_personal);
        ivBackground = (ImageView) mPersonalFragmentHead.findViewById(R.id.iv_background_fragment_personal);
        cImagePersonal = (CircularImage) mPersonalFragmentHead.findViewById(R.id.iv_headpic_fragment_personal);
        tvUserName = (TextView) mPersonalFragmentHead.findViewById(R.id.tv_user_name_fragment_personal);
        // Fake bold draws the nickname as bold with the current typeface instead of switching to a
        // bold face.
        tvUserName.getPaint().setFakeBoldText(true);
        tvSignature = (TextView) mPersonalFragmentHead.findViewById(R.id.tv_user_signature);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title goes in first; the menu, listeners and data loads follow only after the module
        // list has been sorted.
        initMineView();
        checkFunctionModule(mModuleInfo, savedInstanceState);
    }

    /**
     * 初始化控件
     */
    private void initMineView() {
        tvPhone.setText(Utils.getString(R.string.mine));
    }

    /**
     * 选择模块
     */
    private void checkFunctionModule(final RetFunctionModuleNavigate.FunctionModuleInfo moudleInfo, final Bundle savedInstanceState) {

        // The flags are reset on every call so that a rebuilt view does not keep rows from an
        // earlier module list.
        showOrder = false;
        showSetting = false;
        showPassArea = false;

        RetFunctionModuleNavigate.FunctionModuleInfo moudleInfoParam;
        // A missing module info becomes an empty one so the rest of the method can call getModules
        // without a null check.
        if (moudleInfo == null) {
            moudleInfoParam = new RetFunctionModuleNavigate.FunctionModuleInfo();
        } else {
            moudleInfoParam = moudleInfo;
        }

        List<RetFunctionModuleNavigate.FunctionModuleInfo> orignalChildBeanList = moudleInfoParam.getModules();

        final List<RetFunctionModuleNavigate.FunctionModuleInfo> groupOneChildBeanList = new ArrayList<>();
        final List<RetFunctionModuleNavigate.FunctionModuleInfo> groupTwoChildBeanList = new ArrayList<>();

        // With no modules the screen falls back to one Settings row, code M0509, and is built at
        // once without the asynchronous step.
        if (orignalChildBeanList == null || orignalChildBeanList.isEmpty()) {
            showSetting = true;
            RetFunctionModuleNavigate.FunctionModuleInfo functionModuleInfo = new RetFunctionModuleNavigate.FunctionModuleInfo();
            functionModuleInfo.setName(getString(R.string.title_my_setting));
            functionModuleInfo.setCode("M0509");
            groupOneChildBeanList.add(functionModuleInfo);
            showFunction(groupOneChildBeanList, showOrder, showPassArea, showSetting, savedInstanceState);
        } else {

            groupOneChildBeanList.clear();
            groupTwoChildBeanList.clear();

            // The list is walked on the io scheduler and each item is delivered on the main
            // thread, so onNext and onComplete can touch fields and views safely.
            checkMenuDisposable = Observable.fromIterable(orignalChildBeanList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DefaultObserver<RetFunctionModuleNavigate.FunctionModuleInfo>() {

                        @Override
                        public void onNext(RetFunctionModuleNavigate.FunctionModuleInfo tabFunctionChildBean) {
                            super.onNext(tabFunctionChildBean);
                            // M0508 (pass area) and M0509 (settings) go to a second group that is
                            // appended at the end, and every other code keeps its order in the
                            // first group. Example: codes M0509, M0504, M0508, M0506 become M0504,
                            // M0506, M0509, M0508.
                            if (tabFunctionChildBean.getCode().equals("M0508")) {//通行区域
                                showPassArea = true;
                                groupTwoChildBeanList.add(tabFunctionChildBean);
                            } else if (tabFunctionChildBean.getCode().equals("M0509")) {//设置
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
                            // Only here is the sorted list handed to showFunction, so the screen
                            // is built once, after every module has been sorted.
                            groupOneChildBeanList.addAll(groupTwoChildBeanList);
                            showFunction(groupOneChildBeanList, showOrder, showPassArea, showSetting, savedInstanceState);

                        }

                        @Override
                        public void onError(Throwable exception) {
                            // This path does not call showFunction, so after an error the adapter
                            // and listeners are not created.
                            super.onError(exception);
                        }
                    });
        }
    }

    /**
     * 选定模块后，初始化我的视图
     */
    private void showFunction(List<RetFunctionModuleNavigate.FunctionModuleInfo> functionModuleInfoList, boolean showOrder, boolean showPassArea, boolean showSetting, Bundle savedInstanceState) {
        //初始化事件响应器
        initEvent();
        //初始化视图
        initView(functionModuleInfoList, showOrder, showPassArea, showSetting);
        //载入数据
        loadSavedData(savedInstanceState);
        //从网络加载用户数据
        loadUserInfo();
        // Runs last because its callback writes to mAdapter, which initView creates. initEvent has
        // to run before initView, which attaches mOnClickListener, and initView has to run before
        // loadSavedData, which loads into mSimpleTarget.
        getMyServiceMessage();
    }


    /**
     * Created in onCreate and shown or hidden only through showLoadingDialog and
     * dissmissLoadingDialog.
     */
    protected LoadingDialogFragment loadingDialog;

    /**
     * 载入暂存的数据
     */
    private void loadSavedData(Bundle savedInstanceState) {
        // System saved state takes priority over saveBundle. When neither exists nothing is
        // restored, loadPersonalSuc keeps its value, and loadUserInfo decides whether to fetch.
        if (savedInstanceState != null) {
            loadPersonalSuc = savedInstanceState.getBoolean(KEY_LOAD_PERSONAL, false);
            mPersonalInfo = (RetPersonalInfo.PersonalInfo) savedInstanceState.getSerializable(KEY_PERSONAL_INFO);
            mAccountInfo = (RetAccountInfo.AccountInfo) savedInstanceState.getSerializable(KEY_ACCOUNT_INFO);
            //从 本地缓存中读取证书修改标记，用于决定是否需要重新刷新界面
            if (PreferencesUtils.getCertificateChanged(getActivity())) {
                // A changed certificate makes the cached profile stale, so the flag forces a new
                // request and is cleared so that the next rebuild can use the cache again.
                loadPersonalSuc = false;
                PreferencesUtils.putCertificateChanged(getActivity(), false);
            }
            //用户信息已加载时直接显示暂存的数据
            if (loadPersonalSuc) {
                //加载头像
                Glide.with(this).load(mPersonalInfo.getHeadPhoto()).asBitmap().placeholder(R.drawable.pic_headplaceholder).into(mSimpleTarget);
                // Restored data is shown directly without a request, because loadUserInfo returns
                // early while loadPersonalSuc is true.
                tvUserName.setText(mPersonalInfo.getNickName());
                //添加个性签名
                if (mPersonalInfo != null && !TextUtils.isEmpty(mPersonalInfo.getPersonalitySignature())) {
                    ViewUtil.visiable(tvSignature);
                    tvSignature.setText(mPersonalInfo.getPersonalitySignature());
                } else {
                    ViewUtil.gone(tvSignature);
                }
            }
            // Called even when nothing was loaded, so the container appears and the else branch of
            // showUiContainer fills in the cached nickname.
            showUiContainer();
        } else if (saveBundle != null) {
            // This branch covers a view rebuilt inside the same fragment instance, for example on
            // return from the back stack, where saveData filled saveBundle in onDestroyView.
            loadPersonalSuc = saveBundle.getBoolean(KEY_LOAD_PERSONAL, false);
            mPersonalInfo = (RetPersonalInfo.PersonalInfo) saveBundle.getSerializable(KEY_PERSONAL_INFO);
            mAccountInfo = (RetAccountInfo.AccountInfo) saveBundle.getSerializable(KEY_ACCOUNT_INFO);
            //从 本地缓存中读取证书修改标记，用于决定是否需要重新刷新界面
            if (PreferencesUtils.getCertificateChanged(getActivity())) {
                loadPersonalSuc = false;
                PreferencesUtils.putCertificateChanged(getActivity(), false);
            }
            //用户信息已加载时直接显示暂存的数据
            if (loadPersonalSuc) {
                //加载头像
                Glide.with(this).load(mPersonalInfo.getHeadPhoto()).asBitmap().placeholder(R.drawable.pic_headplaceholder).into(mSimpleTarget);
                tvUserName.setText(mPersonalInfo.getNickName());
                //添加个性签名
                if (mPersonalInfo != null && !TextUtils.isEmpty(mPersonalInfo.getPersonalitySignature())) {
                    ViewUtil.visiable(tvSignature);
                    tvSignature.setText(mPersonalInfo.getPersonalitySignature());
                } else {
                    ViewUtil.gone(tvSignature);
                }
            }
            showUiContainer();
        }
    }

    /**
     * 加载用户信息
     * 如果本地有用户信息 则不会发送请求
     */
    private void loadUserInfo() {
        // Only runs when no profile is on screen; callers that want a refresh set loadPersonalSuc
        // to false first, as onActivityResult does.
        if (!loadPersonalSuc) {
            //显示加载状态控件
            ViewUtil.visiable(mLoadStateView);
            //网络中加载状态
            mLoadStateView.loading();
            //获取用户信息
            mPersonInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
            // The element is both the request description and its cancel tag, so onDestroyView can
            // drop this request before its callbacks touch views that are gone.
            MyApplication.getInstance().addToRequestQueue(
                    new GsonRequest<>(mPersonInfoElement, RetPersonalInfo.PersonalInfo.class, new Response.Listener<RetPersonalInfo.PersonalInfo>() {
                        @Override
                        public void onResponse(RetPersonalInfo.PersonalInfo response) {
                            // The response replaces any earlier profile even when it is null, and
                            // the null case falls back to showUiContainer with cached login data.
                            mPersonalInfo = response;
                            if (mPersonalInfo != null) {
                                //加载头像
                                Glide.with(MctMineFragment.this).load(mPersonalInfo.getHeadPhoto()).asBitmap().placeholder(R.drawable.pic_headplaceholder).into(mSimpleTarget);
                                tvUserName.setText(mPersonalInfo.getNickName());
                                //添加个性签名
                                if (mPersonalInfo != null && !TextUtils.isEmpty(mPersonalInfo.getPersonalitySignature())) {
                                    ViewUtil.visiable(tvSignature);
                                    tvSignature.setText(mPersonalInfo.getPersonalitySignature());
                                } else {
                                    ViewUtil.gone(tvSignature);
                                }
                                //缓存从网络中取回的昵称和姓名
                                CacheUtils.getLoginInfo().setNickName(mPersonalInfo.getNickName());
                                // The nickname and individual name are copied into the cached
                                // login info so other screens, and showUiContainer's fallback,
                                // show the new values.
                                CacheUtils.getLoginInfo().setIndividualName(mPersonalInfo.getIndividualName());
                                // Marking success before showUiContainer lets it take the branch
                                // that just swaps the loading view for the content.
                                loadPersonalSuc = true;
                                showUiContainer();
                            } else {
                                // Without a profile, showUiContainer still reveals the content and
                                // shows the cached nickname.
                                showUiContainer();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Errors are handled without a toast; the screen still shows cached
                            // data, and tapping the load state view calls reload.
                            VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
                            showUiContainer();
                        }
                    })
            );
        }

    }

    /**
     * 获取我的服务的新消息条数
     */
    private void getMyServiceMessage() {
        // Uses the adapter built in initView, so this request is only sent from showFunction after
        // that.
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mServiceMessageElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                // The result is parsed as a whole number, and any count above zero marks new
                // service messages. For example "3" sets the flag, while "0" or an empty result
                // clears it.
                if (!TextUtils.isEmpty(result) && Integer.parseInt(result) > 0) {
                    mAdapter.setNewServiceMessage(true);
                } else {
                    mAdapter.setNewServiceMessage(false);
                }
            }
        }, new Response.ErrorListener() {
            // On failure the adapter keeps whatever flag it already had.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }));
    }

    /**
     * 初始化事件响应器
     */
    private void initEvent() {
        // Opening the message center also records one of two analytics events, chosen by whether
        // the red dot was visible at the moment of the click.
        ll_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MessageActivity.class);
                startActivity(intent);
                //判断消息中心是否有红点   true：有   ：false 没有
                if (mIv_message_red_point.getVisibility() == View.VISIBLE) {
                    // The dot is read before onEvent can hide it, so the event logged reflects
                    // what the user saw.
                    LogUtils.i(TAG, "有红点");
                    Utils.buryingPoint("AN-w-001-0003", "点击带红点消息入口");
                } else {
                    LogUtils.i(TAG, "无红点");
                    Utils.buryingPoint("AN-w-001-0004", "点击无红点消息入口");
                }
            }
        });


        // Maps a row's module code to its screen by exact string match; a code not listed here
        // does nothing.
        mOnClickListener = new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast straight to FunctionModuleInfo, which holds because the adapter
                // is built only from that type in initView.
                RetFunctionModuleNavigate.FunctionModuleInfo moudleBean = (RetFunctionModuleNavigate.FunctionModuleInfo) adapter.getItem(position);
                if (moudleBean != null) {
                    moudleBean.print();
                    String code = moudleBean.getCode();
                    String modeName = moudleBean.getName();
                    // Several codes open HtmlActivity and differ only in which HtmlUtils method
                    // turns the module URL into the page address.
                    if (code.equals("M0507")) {//  消息
                        Intent intent = new Intent(getActivity(), MessageActivity.class);
                        startActivity(intent);
                    } else if (code.equals("M0504")) {//  我的活动
                        Intent intent = new Intent(getActivity(), HtmlActivity.class);
                        intent.putExtra("key_home_detail_url", HtmlUtils.getActivityUrl(moudleBean.getUrl()));
                        intent.putExtra("key_home_detail_title", modeName);
                        intent.putExtra("key_html_show_action_bar", false);
                        getActivity().startActivity(intent);
                    } else if (code.equals("M0509")) {//  设置
                        Intent intent = new Intent(getActivity(), SettingActivity.class);
                        getActivity().startActivity(intent);
                    } else if (code.equals("M0508")) {//  我的通行区域
                        // The pass area title falls back to a string resource when the module has
                        // no name.
                        Intent intent_family = new Intent(getActivity(), MyPassAreaListActivity.class);
                        if (TextUtils.isEmpty(modeName)) {
                            modeName = getString(R.string.title_my_pass_area);
                        }
                        intent_family.putExtra("TITLE", modeName);
                        // Started through the activity, so the result goes to the host activity's
                        // onActivityResult and not to this fragment's.
                        getActivity().startActivityForResult(intent_family, 0);
                    } else if (code.equals("M0503")) {
                        Intent intent = new Intent(getActivity(), HtmlActivity.class);
                        intent.putExtra("key_home_detail_url", HtmlUtils.getActivityUrl(moudleBean.getUrl()));
                        intent.putExtra("key_home_detail_title", modeName);
                        intent.putExtra("key_html_show_action_bar", false);
                        getActivity().startActivity(intent);
                    } else if (code.equals("M0505")) {//  我的服务
                        // The service badge is cleared before the service page opens, and
                        // getMyServiceMessage sets it again on its next call.
                        mAdapter.setNewServiceMessage(false);
                        Intent icon_service = new Intent(getActivity(), HtmlActivity.class);
                        icon_service.putExtra("key_home_detail_url", HtmlUtils.getMyServiceUrl(moudleBean.getUrl()));
                        icon_service.putExtra("key_home_detail_title", modeName);
                        startActivity(icon_service);
                    } else if (code.equals("M0506")) {//  订单
                        Intent intent = new Intent(getActivity(), OrderActivity.class);
                        startActivity(intent);
                    } else if (code.equals("M0510")) {// 我的预约
                        Intent intent = new Intent(getActivity(), HtmlActivity.class);
                        intent.putExtra("key_home_detail_url", HtmlUtils.getMyApplyServiceUrl(moudleBean.getUrl()));
                        intent.putExtra("key_home_detail_title", modeName);
                        getActivity().startActivity(intent);
                    } else if (code.equals("M")) {
                        // This entry checks connectivity first and shows a toast instead of
                        // opening a page that cannot load; the whole module is passed to
                        // HtmlActivity as an extra.
                        if (!Utils.isNetworkConnected(getContext())) {
                            ToastUtil.shwoBottomToast(getContext(), R.string.error_load_failed);
                        } else {
                            Intent intent = new Intent(getActivity(), HtmlActivity.class);
                            intent.putExtra("key_home_detail_title", moudleBean.getName());
                            intent.putExtra("key_html_show_action_bar", false);
                            intent.putExtra("key_code_module_info", moudleBean);
                            startActivity(intent);
                            LogUtils.i("TAG", "房源module_info" + moudleBean);
                        }

                    } else if (code.equals("M0511")) {//二维码

                        Intent load2DCode = new Intent(getActivity(), CaptureActivity.class);
                        getActivity().startActivity(load2DCode);
                    } else if (code.equals("M0512")) {//卡包

                        Intent intent = new Intent(getActivity(), CardBagActivity.class);
                        getActivity().startActivity(intent);
                    } else if (code.equals("M0501")) {//我的订阅
                        Intent intent = new Intent(getActivity(), SubscribeActivity.class);
                        intent.putExtra("key_type_subscribe", "ALL");
                        getActivity().startActivity(intent);

                    }
                }
            }
        };
    }

    /**
     * 显示加载框
     */
    public void showLoadingDialog() {
        // The isAdded check stops a second show from adding the same dialog fragment twice.
        if (loadingDialog != null && !loadingDialog.isAdded()) {
            loadingDialog.show(getFragmentManager(), "loading");
        }
    }

    /**
     * 关闭加载框
     */
    public void dissmissLoadingDialog() {
        // Dismiss only applies to a dialog that is added, so calling it when nothing is showing
        // does nothing.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 初始化控件
     */
    private void initView(List<RetFunctionModuleNavigate.FunctionModuleInfo> functionModuleInfoList, boolean showOrder, boolean showPassArea, boolean showSetting) {

        // The placeholder background stays until the avatar arrives and the blurred version
        // replaces it.
        Glide.with(this).load(R.drawable.bg_headplaceholder).crossFade().into(ivBackground);

        // Each avatar load ends here: the sharp bitmap goes into the circle, then the same head
        // photo URL is loaded again with a blur (radius 25, sampling 5, per the BlurTransformation
        // constructor) into the background.
        mSimpleTarget = new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                cImagePersonal.setImageBitmap(resource);
                try {
                    //加载模糊背景
                    Glide.with(MctMineFragment.this).load(mPersonalInfo.getHeadPhoto()).bitmapTransform(new BlurTransformation(getActivity(), 25, 5)).into(ivBackground);
                } catch (Exception ex) {
                    // A failed blur load is printed and swallowed, so the avatar stays shown over
                    // the placeholder background.
                    ex.printStackTrace();
                }

            }
        };

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A transparent 1dp divider adds spacing between rows without a visible line.
        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(android.R.color.transparent)
                        .size(Utils.dp2px(getActivity(), 1))
                        .build());
        // The adapter gets the sorted list and the two flags from checkFunctionModule, so it sees
        // the same data that chose the row order.
        mAdapter = new PersonMenuQuickAdapter(functionModuleInfoList, showPassArea, showSetting);
        // Adding the profile header here puts it above the menu rows inside the same scrolling
        // list.
        mAdapter.addHeaderView(mPersonalFragmentHead);
        mRecyclerView.setAdapter(mAdapter);
        // mOnClickListener is created in initEvent, which showFunction calls before this method,
        // so it is not null here.
        mRecyclerView.addOnItemTouchListener(mOnClickListener);
        rlPersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated fast taps are ignored so the detail screen is not opened twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), PersonalDetailActivity.class);
                intent.putExtra("key_account_info", mAccountInfo);
                intent.putExtra("key_personal_info", mPersonalInfo);
                intent.putExtra("key_module_info", mModuleInfo);
                // Started from the fragment, so this fragment's onActivityResult receives the
                // edited avatar, name or signature.
                startActivityForResult(intent, 0);
            }
        });

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The same three values as saveData, restored by the first branch of loadSavedData after
        // the process is recreated.
        outState.putBoolean(KEY_LOAD_PERSONAL, loadPersonalSuc);
        outState.putSerializable(KEY_PERSONAL_INFO, mPersonalInfo);
        outState.putSerializable(KEY_ACCOUNT_INFO, mAccountInfo);
    }

    /**
     * 重载
     */
    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Ignored while a request is in flight, so repeated taps on the loading view do not queue
        // duplicate profile requests.
        if (!mLoadStateView.isLoading()) {
            mLoadStateView.loading();
            loadUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported in pairs keyed by the class name, so the stats service
        // can time each visit.
        StatService.onPageStart(getContext(), this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getContext(), this.getClass().getName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(TAG, "onActivityResult()");
        // Results with no data carry none of the extras below and are ignored.
        if (data == null) {
            return;
        }
        if (data.hasExtra("result_saved_head_pic")) {
            uploadBitmap = data.getParcelableExtra("result_saved_head_pic");
            // The returned bitmap is shown at once, and the flag reset makes loadUserInfo fetch
            // the new head photo URL from the server.
            loadPersonalSuc = false;
            if (uploadBitmap != null) {
                cImagePersonal.setImageBitmap(uploadBitmap);
            } else {
                LogUtils.i(TAG, "uploadBitmap == null");
            }
            //刷新视图
            loadUserInfo();
            LogUtils.i(TAG, "onActivityResult():刷新头像");
        }
        if (data.hasExtra("result_saved_user_name")) {
            // The extra defaults to true only if it has no boolean value; an explicit false leaves
            // the name and data alone.
            if (data.getBooleanExtra("result_saved_user_name", true)) {
                loadPersonalSuc = false;
                //刷新视图
                tvUserName.setText(CacheUtils.getLoginInfo().getNickName());
                loadUserInfo();
                LogUtils.i(TAG, "onActivityResult():刷新姓名");
            }
        }
        if (data.hasExtra("result_save_signature")) {
            String signature = data.getStringExtra("result_save_signature");
            if (TextUtils.isEmpty(signature)) {
                ViewUtil.gone(tvSignature);
            } else {
                ViewUtil.visiable(tvSignature);
                tvSignature.setText(signature);
            }
            //更新个性签名
            if (mPersonalInfo != null) {
                // The cached profile is updated in place, so saveData and onSaveInstanceState keep
                // the new signature without another request.
                mPersonalInfo.setPersonalitySignature(signature);
            }
            LogUtils.i(TAG, "onActivityResult():刷新个性签名");
        }

    }

    public void showUiContainer() {
        // Both branches hide the loading view and show the content. The else branch also fills the
        // nickname from the cached login info and the signature from any partial profile, for use
        // after a failed or pending request.
        if (loadPersonalSuc && mPersonalInfo != null && mAccountInfo != null) {
            ViewUtil.gone(mLoadStateView);
            ViewUtil.visiable(uiContainer);
        } else {
            ViewUtil.gone(mLoadStateView);
            ViewUtil.visiable(uiContainer);
            // The cached login info may hold a nickname copied in by loadUserInfo or set by the
            // name edit screen.
            RetLogin.LoginInfo loginInfo = CacheUtils.getLoginInfo();
            if (loginInfo != null) {
                tvUserName.setText(loginInfo.getNickName());
            }
            if (mPersonalInfo != null && !TextUtils.isEmpty(mPersonalInfo.getPersonalitySignature())) {
                ViewUtil.visiable(tvSignature);
                tvSignature.setText(mPersonalInfo.getPersonalitySignature());
            } else {
                ViewUtil.gone(tvSignature);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the @BindView fields, so no code may use them after this point until
        // the view is created again.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        // The elements are cleared, but the same instances remain the cancel tags in the calls
        // below.
        mPersonInfoElement.clear();
        mAccountInfoElement.clear();
        mTakePhotoUtils.clear();
        // Cancelling by tag drops requests whose callbacks would otherwise update views that no
        // longer exist.
        MyApplication.getInstance().cancelPendingRequests(mPersonInfoElement);
        MyApplication.getInstance().cancelPendingRequests(mAccountInfoElement);
        MyApplication.getInstance().cancelPendingRequests(mServiceMessageElement);
        // The snapshot is taken before the fragment may be shown again, so the next onViewCreated
        // can restore the profile without a request.
        saveData();
        if (uploadBitmap != null) {
            // The bitmap from the edit screen is recycled here and the field is cleared so it is
            // not recycled twice.
            uploadBitmap.recycle();
            uploadBitmap = null;
        }
        // Disposing stops a pending menu sort from calling showFunction on a destroyed view.
        if (checkMenuDisposable != null) {
            checkMenuDisposable.dispose();
        }
    }

    public void saveData() {
        LogUtils.i(TAG, "saveData()");
        // A new Bundle is made each time, so it holds only the latest values of the three keys.
        saveBundle = new Bundle();
        saveBundle.putBoolean(KEY_LOAD_PERSONAL, loadPersonalSuc);
        saveBundle.putSerializable(KEY_PERSONAL_INFO, mPersonalInfo);
        saveBundle.putSerializable(KEY_ACCOUNT_INFO, mAccountInfo);
    }


    //绑定相关控件
    @BindView(R.id.layout_ui_container)
    RelativeLayout uiContainer;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView tvPhone;
    //消息中心布局，用于添加点击事件
    @BindView(R.id.ll_message)
    LinearLayout ll_message;
    //红色消息提示点
    @BindView(R.id.iv_message_red_point)
    ImageView iv_message_red_point;

    /**
     * EventBus事件，用来判断消息中心的红点显示
     */
    public void onEvent(CheckMsgNumEvent checkMsgNumEvent) {
        // greenrobot EventBus calls methods named onEvent on the posting thread; this toggles the
        // red dot found in onCreateView, which already exists even during sticky delivery.
        if (checkMsgNumEvent.isHaveUnReadMsg()) {
            ViewUtil.visiable(mIv_message_red_point);
            LogUtils.i("HomeActivity", "接收到消息: " + checkMsgNumEvent.isHaveUnReadMsg());
        } else {
            ViewUtil.gone(mIv_message_red_point);
            LogUtils.i("HomeActivity", "接收到消息: " + checkMsgNumEvent.isHaveUnReadMsg());
        }

    }


}
