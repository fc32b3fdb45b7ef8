/*
 * Shows the user's profile header (avatar, nickname, phone, blurred background and order
 * shortcuts) above a menu list built from the module info passed to setFunctionModule.
 * onViewCreated sorts that info on a worker thread, then showFunction wires clicks, builds the
 * list, restores saved data, starts the profile and account requests and checks for new service
 * messages, in that order. Two flags record which of the two user-info requests has succeeded.
 * They are kept in onSaveInstanceState and in saveBundle when the view is destroyed, so a rebuilt
 * view skips requests that already succeeded. refreshFragment clears the flags to fetch again
 * after the user edits their data.
 */
package com.evritor.community.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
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
import com.evritor.community.cardpack.BindMoreCardActivity;
import com.evritor.community.cardpack.BindOneCardActivity;
import com.evritor.community.cardpack.MyCardListActivity;
import com.evritor.community.data.CardTypeOneBean;
import com.evritor.community.data.RetAccountInfo;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.RetPersonalInfo;
import com.evritor.community.dialog.LoadingDialogFragment;
import com.evritor.community.download.AccountInfoElement;
import com.evritor.community.download.GetCardPackageListElement;
import com.evritor.community.download.MyServiceMessageElement;
import com.evritor.community.download.PersonInfoElement;
import com.evritor.community.download.UpdatePersonInfoElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework2.order.OrderActivity;
import com.evritor.community.home.callback.IRefreshFragment;
import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.personal.MessageActivity;
import com.evritor.community.personal.MyPassAreaListActivity;
import com.evritor.community.personal.PersonalDetailActivity;
import com.evritor.community.personal.SubscribeActivity;
import com.evritor.community.setting.SettingActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConvertUtil;
import com.evritor.community.utils.FastBlur;
import com.evritor.community.utils.GlideUtil;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nineoldandroids.animation.ObjectAnimator;
import com.sina.weibo.sdk.utils.LogUtil;
import com.ixdatec.community.office.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 个人tab
 */
public class PersonalFragment extends Fragment implements IRefreshFragment, GlideUtil.OnReadyListener {
    private static final String TAG = "PersonalFragment";
    /**
     * These four keys are shared by onSaveInstanceState, saveData and loadSavedData, so a stored
     * value is read back under the same name whichever bundle holds it.
     */
    private static final String KEY_PERSONAL_INFO = "key_mPersonalInfo";
    private static final String KEY_LOAD_PERSONAL = "key_loadPersonalSuc";
    private static final String KEY_ACCOUNT_INFO = "key_mAccountInfo";
    private static final String KEY_LOAD_ACCOUNT = "key_loadAcountSuc";
    /**
     * Set to true only when a non-null response arrives. While true, loadUserInfo skips that
     * request, and showUiContainer treats the data as loaded.
     */
    private boolean loadPersonalSuc = false;
    private boolean loadAcountSuc = false;
    /**
     * Intent extra key under which the tapped module info is passed to HtmlActivity in the "M"
     * menu branch.
     */
    public static final String MY_HOUSE = "my_house";
    @BindView(R.id.tv_title)
    TextView tvPhone;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.layout_ui_container)
    RelativeLayout uiContainer;
    /**
     * The header views below are found in bindView from mPersonalFragmentHead rather than by
     * ButterKnife, because the header is inflated on its own and handed to the adapter.
     */
    private CircularImage cImagePersonal;
    private TextView tvUserName;
    private RelativeLayout mTvNumberSubscribeAll;
    private RelativeLayout mTvNumberSubscribeNotPay;
    private RelativeLayout mTvNumberSubscribeProcessing;
    private RelativeLayout mTvNumberSubscribeNotConfirm;
    private RelativeLayout mTvNumberSubscribeNotComment;
    private ImageView ivBackground;
    private LinearLayout rlPersonal;
    private View mPersonalFragmentHead;
    /**
     * Created in initEvent. It must exist before initView registers it on the RecyclerView, which
     * is why showFunction calls initEvent first.
     */
    private OnItemChildClickListener mOnClickListener;
    private TakePhotoUtils mTakePhotoUtils;
    /**
     * Avatar bitmap received through refreshFragment. It is recycled and cleared in onDestroyView.
     */
    private Bitmap uploadBitmap;
    private PersonMenuQuickAdapter mAdapter;
    protected LoadingDialogFragment loadingDialog;
    private RetPersonalInfo.PersonalInfo mPersonalInfo;
    private RetAccountInfo.AccountInfo mAccountInfo;
    private String mName;
    /**
     * Created in initView. loadSavedData and loadUserInfo load the avatar into it, so initView
     * must run before either of them.
     */
    private SimpleTarget<Bitmap> mSimpleTarget;
    private UpdatePersonInfoElement mUpdatePersonInfoElement;
    private Unbinder mUnbinder;

    private PersonInfoElement mPersonInfoElement;
    private AccountInfoElement mAccountInfoElement;
    private MyServiceMessageElement mServiceMessageElement;
    private GetCardPackageListElement mGetCardPackageListElement;
    /**
     * Snapshot written by saveData in onDestroyView. loadSavedData reads it only when there is no
     * savedInstanceState, which covers a view rebuilt while this fragment instance is kept.
     */
    private Bundle saveBundle;
    /**
     * These three flags are reset and then set while the module list is sorted. They are passed on
     * to the adapter.
     */
    private boolean showOrder;
    private boolean showSetting;
    private boolean showPassArea;
    /**
     * Held so onDestroyView can dispose the sorting subscription, which stops onComplete from
     * building the list on a view that is gone.
     */
    private Disposable checkMenuDisposable;

    /**
     * Read only in onViewCreated. If it is null, an empty menu is built.
     */
    private RetFunctionModuleNavigate.FunctionModuleInfo mModuleInfo;

    /**
     * The argument is not used. Module info reaches the fragment only through setFunctionModule.
     */
    public static PersonalFragment newInstance(String s) {
        PersonalFragment personalFragment = new PersonalFragment();
        return personalFragment;
    }

    /**
     * Has an effect only if called before onViewCreated, since that is the only place the value is
     * read.
     */
    public void setFunctionModule(RetFunctionModuleNavigate.FunctionModuleInfo activeInfo) {
        this.mModuleInfo = activeInfo;
    }

    /**
     * Request elements are created once per fragment instance. They outlive view rebuilds, so
     * onDestroyView can clear them and cancel their requests while the same objects are reused for
     * the next view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialogFragment();
        mPersonInfoElement = new PersonInfoElement();
        mUpdatePersonInfoElement = new UpdatePersonInfoElement();
        mServiceMessageElement = new MyServiceMessageElement();
        mAccountInfoElement = new AccountInfoElement();
        mGetCardPackageListElement = new GetCardPackageListElement();
        mTakePhotoUtils = new TakePhotoUtils(getActivity());
        mUpdatePersonInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal, container, false);
        // bindView runs before ButterKnife.bind, so it works only on the separately inflated
        // header and never on the bound fields.
        bindView();
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void bindView() {
        // The header is inflated on its own because initView adds it to the adapter as a header
        // view rather than placing it in the fragment layout.
        mPersonalFragmentHead = LayoutInflater.from(getContext()).inflate(R.layout.fragment_personal_include, uiContainer, false);
        rlPersonal = (LinearLayout) mPersonalFragmentHead.findViewById(R.id.rl_headpic_fragment_personal);
        ivBackground = (ImageView) mPersonalFragmentHead.findViewById(R.id.iv_background_fragment_personal);
        cImagePersonal = (CircularImage) mPersonalFragmentHead.findViewById(R.id.iv_headpic_fragment_personal);
        tvUserName = (TextView) mPersonalFragmentHead.findViewById(R.id.tv_user_name_fragment_personal);
        mTvNumberSubscribeNotPay = (RelativeLayout) mPersonalFragmentHead.findViewById(R.id.rl_subscribe_not_pay);
        mTvNumberSubscribeProcessing = (RelativeLayout) mPersonalFragmentHead.findViewById(R.id.rl_subscribe_processing);
        mTvNumberSubscribeNotConfirm = (RelativeLayout) mPersonalFragmentHead.findViewById(R.id.rl_subscribe_not_confirm);
        mTvNumberSubscribeNotComment = (RelativeLayout) mPersonalFragmentHead.findViewById(R.id.rl_subscribe_not_comment);
        mTvNumberSubscribeAll = (RelativeLayout) mPersonalFragmentHead.findViewById(R.id.rl_subscribe_all);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Everything else that fills this view, including the user-info requests, starts from
        // here. It may complete later, after the sort finishes.
        checkFunctionModule(mModuleInfo, savedInstanceState);
    }


    /**
     * Splits the child modules into menu groups. M0501 only sets showOrder and is left out of both
     * lists. M0508 and M0509 go to group two, so they end up last. All others keep their order in
     * group one. Example: codes [M0509, M0502, M0501, M0508] give the list [M0502, M0509, M0508],
     * with all three flags true.
     */
    private void checkFunctionModule(RetFunctionModuleNavigate.FunctionModuleInfo functionModuleInfo, final Bundle savedInstanceState) {
        // Reset on each call, so a module list without these codes does not keep flags from an
        // earlier call.
        showOrder = false;
        showSetting = false;
        showPassArea = false;
        //获取功能模块信息容器
        if (functionModuleInfo == null) {
            // A null argument is replaced with an empty instance, so getModules has something to
            // be called on.
            functionModuleInfo = new RetFunctionModuleNavigate.FunctionModuleInfo();
        }
        //获取当前模块下的子模块
        List<RetFunctionModuleNavigate.FunctionModuleInfo> orignalChildBeanList = functionModuleInfo.getModules();
        final List<RetFunctionModuleNavigate.FunctionModuleInfo> groupOneChildBeanList = new ArrayList<>();
        final List<RetFunctionModuleNavigate.FunctionModuleInfo> groupTwoChildBeanList = new ArrayList<>();
        // With no children, the menu is built right away on the calling thread, with an empty list
        // and all flags false.
        if (orignalChildBeanList == null || orignalChildBeanList.isEmpty()) {
            showFunction(groupOneChildBeanList, showOrder, showPassArea, showSetting, savedInstanceState);
        } else {
            groupOneChildBeanList.clear();
            groupTwoChildBeanList.clear();
            // Items are emitted on the io scheduler but observed on the main thread, so the lists
            // and flags are changed only on the main thread. showFunction is reached only from
            // onComplete; onError only calls the observer's base handling.
            checkMenuDisposable = Observable.fromIterable(orignalChildBeanList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DefaultObserver<RetFunctionModuleNavigate.FunctionModuleInfo>() {
                        @Override
                        public void onNext(RetFunctionModuleNavigate.FunctionModuleInfo tabFunctionChildBean) {
                            super.onNext(tabFunctionChildBean);
                            if (tabFunctionChildBean.getCode().equals("M0501")) {
                                //订单
                                showOrder = true;
                            } else if (tabFunctionChildBean.getCode().equals("M0508")) {
                                //保留小区
                                showPassArea = true;
                                groupTwoChildBeanList.add(tabFunctionChildBean);
                            } else if (tabFunctionChildBean.getCode().equals("M0509")) {
                                //设置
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
                            // Appending group two after group one places the pass-area and setting
                            // entries at the end of the menu, in the order they arrived.
                            groupOneChildBeanList.addAll(groupTwoChildBeanList);
                            showFunction(groupOneChildBeanList, showOrder, showPassArea, showSetting, savedInstanceState);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }


    }


    private void showFunction(List<RetFunctionModuleNavigate.FunctionModuleInfo> functionModuleInfoList, boolean showOrder, boolean showPassArea, boolean showSetting, Bundle savedInstanceState) {
        // Order matters: initView registers the listener built by initEvent and creates
        // mSimpleTarget and mAdapter. loadSavedData, loadUserInfo and getMyServiceMessage then use
        // those.
        initEvent();
        initView(functionModuleInfoList, showOrder, showPassArea, showSetting);
        loadSavedData(savedInstanceState);
        loadUserInfo();
        getMyServiceMessage();
    }

    /**
     * savedInstanceState takes priority over saveBundle; if neither exists, nothing changes. In
     * both branches, a set certificate-changed preference clears both flags, which forces
     * loadUserInfo to fetch again. The preference is then reset, so the forced reload happens
     * once.
     */
    private void loadSavedData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            loadPersonalSuc = savedInstanceState.getBoolean(KEY_LOAD_PERSONAL, false);
            mPersonalInfo = (RetPersonalInfo.PersonalInfo) savedInstanceState.getSerializable(KEY_PERSONAL_INFO);
            loadAcountSuc = savedInstanceState.getBoolean(KEY_LOAD_ACCOUNT, false);
            mAccountInfo = (RetAccountInfo.AccountInfo) savedInstanceState.getSerializable(KEY_ACCOUNT_INFO);
            if (PreferencesUtils.getCertificateChanged(getActivity())) {
                loadPersonalSuc = false;
                loadAcountSuc = false;
                PreferencesUtils.putCertificateChanged(getActivity(), false);
            }
            if (loadPersonalSuc) {
                // Loading into mSimpleTarget sets the avatar and also starts the blurred
                // background load.
                Glide.with(this).load(mPersonalInfo.getHeadPhoto()).asBitmap().placeholder(R.drawable.pic_headplaceholder).into(mSimpleTarget);
                tvUserName.setText(mPersonalInfo.getNickName());
            }
            if (loadAcountSuc) {
                tvPhone.setText(mAccountInfo.getTel());
            }
            // Shows the content in either case. The cached login values fill in where a flag is
            // false.
            showUiContainer();
        } else if (saveBundle != null) {//fragment show hide
            loadPersonalSuc = saveBundle.getBoolean(KEY_LOAD_PERSONAL, false);
            mPersonalInfo = (RetPersonalInfo.PersonalInfo) saveBundle.getSerializable(KEY_PERSONAL_INFO);
            loadAcountSuc = saveBundle.getBoolean(KEY_LOAD_ACCOUNT, false);
            mAccountInfo = (RetAccountInfo.AccountInfo) saveBundle.getSerializable(KEY_ACCOUNT_INFO);
            if (PreferencesUtils.getCertificateChanged(getActivity())) {//认证完成后需要全部重新刷新
                loadPersonalSuc = false;
                loadAcountSuc = false;
                PreferencesUtils.putCertificateChanged(getActivity(), false);
            }
            if (loadPersonalSuc) {
                Glide.with(PersonalFragment.this)
                        .load(mPersonalInfo.getHeadPhoto())
                        .asBitmap()
                        .placeholder(R.drawable.pic_headplaceholder)
                        .into(mSimpleTarget);
                tvUserName.setText(mPersonalInfo.getNickName());
            }
            if (loadAcountSuc) {
                tvPhone.setText(mAccountInfo.getTel());
            }
            showUiContainer();
        }
    }

    /**
     * Sends up to two independent Volley requests, one for each flag that is false. Each success
     * or error callback calls showUiContainer, so the content appears after the first reply. It
     * shows cached values until both replies have succeeded, and the replies may arrive in any
     * order.
     */
    private void loadUserInfo() {
        //加载个人信息
        if (!loadPersonalSuc) {
            // Parameters are set from the current cached user id and token each time, not only
            // once in onCreate.
            mPersonInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
            MyApplication.getInstance().addToRequestQueue(new GsonRequest<>(mPersonInfoElement, RetPersonalInfo.PersonalInfo.class, new Response.Listener<RetPersonalInfo.PersonalInfo>() {
                @Override
                public void onResponse(RetPersonalInfo.PersonalInfo response) {
                    mPersonalInfo = response;
                    if (mPersonalInfo != null) {
                        Glide.with(PersonalFragment.this).load(mPersonalInfo.getHeadPhoto()).asBitmap().placeholder(R.drawable.pic_headplaceholder).into(mSimpleTarget);
                        tvUserName.setText(mPersonalInfo.getNickName());
                        // Writes the fresh names back into the cached login info, which
                        // showUiContainer and refreshFragment use as the fallback nickname.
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
                    // The error is handled without a toast, and the flag stays false, so a later
                    // loadUserInfo or reload tries again.
                    VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
                    showUiContainer();
                }
            }));

        }
        //加载账号信息
        if (!loadAcountSuc) {
            mAccountInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
            MyApplication.getInstance().addToRequestQueue(new GsonRequest<>(mAccountInfoElement, RetAccountInfo.AccountInfo.class, new Response.Listener<RetAccountInfo.AccountInfo>() {
                @Override
                public void onResponse(RetAccountInfo.AccountInfo response) {
                    mAccountInfo = response;
                    if (mAccountInfo != null) {
                        tvPhone.setText(mAccountInfo.getTel());
                        loadAcountSuc = true;
                        showUiContainer();
                    } else {
                        showUiContainer();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
                    showUiContainer();
                }
            }));
        }
    }

    /**
     * 获取有无新的服务消息
     */
    private void getMyServiceMessage() {
        // The reply is a count in text form. Example: "3" turns the adapter's new-service marker
        // on, while "0" or an empty string turns it off. On error the marker is left as it was.
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mServiceMessageElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (!TextUtils.isEmpty(s) && Integer.parseInt(s) > 0) {
                    mAdapter.setNewServiceMessage(true);
                } else {
                    mAdapter.setNewServiceMessage(false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }));
    }


    /**
     * Builds the menu tap handler, which dispatches on the module's code. Web-based entries open
     * HtmlActivity with a URL built by HtmlUtils; most of them hide its action bar. M0505 also
     * clears the new-service marker before opening. A code with no branch does nothing.
     */
    private void initEvent() {
        mOnClickListener = new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo = (RetFunctionModuleNavigate.FunctionModuleInfo) adapter.getItem(position);
                if (moduleInfo != null) {
                    // Only non-null items are handled, so a tap that yields no item is ignored.
                    moduleInfo.print();
                    String code = moduleInfo.getCode();
                    String modeName = moduleInfo.getName();
                    if (code.equals("M0507")) {//消息
                        Intent intent = new Intent(getActivity(), MessageActivity.class);
                        startActivity(intent);
                    } else if (code.equals("M0504")) {
                        Intent intent = new Intent(getActivity(), HtmlActivity.class);
                        intent.putExtra("key_home_detail_url", HtmlUtils.getActivityUrl(moduleInfo.getUrl()));
                        intent.putExtra("key_home_detail_title", modeName);
                        intent.putExtra("key_html_show_action_bar", false);
                        getActivity().startActivity(intent);
                    } else if (code.equals("M0509")) {//设置
                        Intent intent = new Intent(getActivity(), SettingActivity.class);
                        getActivity().startActivity(intent);
                    } else if (code.equals("M0508")) {//保留小区
                        Intent intent = new Intent(getActivity(), MyPassAreaListActivity.class);
                        if (TextUtils.isEmpty(modeName)) {
                            modeName = getString(R.string.title_my_pass_area);
                        }
                        intent.putExtra("TITLE", modeName);
                        // Started from the host activity, so the result for request code 0 goes to
                        // the activity rather than to this fragment's onActivityResult.
                        getActivity().startActivityForResult(intent, 0);
                    } else if (code.equals("M0503")) {
                        Intent intent = new Intent(getActivity(), HtmlActivity.class);
                        intent.putExtra("key_home_detail_url", HtmlUtils.getActivityUrl(moduleInfo.getUrl()));
                        intent.putExtra("key_home_detail_title", modeName);
                        intent.putExtra("key_html_show_action_bar", false);
                        getActivity().startActivity(intent);
                    } else if (code.equals("M0505")) {//我的服务
                        mAdapter.setNewServiceMessage(false);
                        Intent intent = new Intent(getActivity(), HtmlActivity.class);
                        intent.putExtra("key_home_detail_url", HtmlUtils.getMyServiceUrl(moduleInfo.getUrl()));
                        intent.putExtra("key_home_detail_title", modeName);
                        startActivity(intent);
                    } else if (code.equals("M0506")) {//订单
                        Intent intent = new Intent(getActivity(), OrderActivity.class);
                        startActivity(intent);
                    } else if (code.equals("M0510")) {//我的申请
                        Intent intent = new Intent(getActivity(), HtmlActivity.class);
                        intent.putExtra("key_home_detail_url", HtmlUtils.getMyApplyServiceUrl(moduleInfo.getUrl()));
                        intent.putExtra("key_home_detail_title", modeName);
                        getActivity().startActivity(intent);
                    } else if (code.equals("M")) {//我的房屋

                        // Without a network connection, a toast is shown and nothing opens.
                        if (!Utils.isNetworkConnected(getContext())) {
                            ToastUtil.shwoBottomToast(getContext(), R.string.error_load_failed);
                        } else {
                            Intent intent = new Intent(getActivity(), HtmlActivity.class);
                            intent.putExtra("key_home_detail_title", moduleInfo.getName());
                            intent.putExtra("key_html_show_action_bar", false);
                            // Unlike the other HtmlActivity branches, no URL extra is set here;
                            // the whole module info is passed under MY_HOUSE.
                            intent.putExtra(MY_HOUSE, moduleInfo);
                            startActivity(intent);
                        }
                    } else if (code.equals("M0511")) {//扫一扫
                        Intent intent = new Intent(getActivity(), CaptureActivity.class);
                        getActivity().startActivity(intent);
                    } else if (code.equals("M0512")) {//我的卡包
                        getCardType(moduleInfo);
                    }

                }
            }
        };
    }

    /**
     * 获取卡包类型
     */
    private void getCardType(final RetFunctionModuleNavigate.FunctionModuleInfo mFunctionModuleInfo) {
        // The loading dialog is dismissed first in both the response and the error callbacks, so
        // it closes whatever the reply holds.
        showLoadingDialog();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mGetCardPackageListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String cardType) {
                LogUtils.i(TAG, "获取跳转类型" + cardType);
                dissmissLoadingDialog();
                Gson gson = new Gson();
                // The response body is parsed as a CardTypeOneBean. Type "0" opens single-card
                // binding with the card package attached, "1" opens multi-card binding, and "2" opens the
                // card list. Any other type does nothing beyond closing the dialog.
                CardTypeOneBean cardTypeOneBean = gson.fromJson(cardType, new TypeToken<CardTypeOneBean>() {
                }.getType());
                // A reply that parses to null, or has no type, just returns with the dialog
                // already closed.
                if (cardTypeOneBean == null || cardTypeOneBean.getType() == null) {
                    return;
                }
                switch (cardTypeOneBean.getType()) {
                    case "0": {
                        Intent intent = new Intent(getActivity(), BindOneCardActivity.class);
                        intent.putExtra("key_code_bind_type", "bind");
                        intent.putExtra("key_code_card_type_one", cardTypeOneBean.getBusCardpackage());
                        getActivity().startActivity(intent);
                    }
                    break;
                    case "1": {
                        Intent intent = new Intent(getActivity(), BindMoreCardActivity.class);
                        getActivity().startActivity(intent);
                    }
                    break;
                    case "2": {
                        Intent intent = new Intent(getActivity(), MyCardListActivity.class);
                        getActivity().startActivity(intent);
                    }
                    break;
                    default:
                        break;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dissmissLoadingDialog();
                ToastUtil.shwoBottomToast(getActivity(), Utils.getString(R.string.error_failed));
            }
        }));
    }

    /**
     * 显示加载提示框
     */
    public void showLoadingDialog() {
        // The isAdded check makes a second call while the dialog is showing do nothing.
        // executePendingTransactions commits the show at once, so isAdded is already true if
        // dissmissLoadingDialog runs soon after.
        if (loadingDialog != null && !loadingDialog.isAdded()) {
            loadingDialog.show(getFragmentManager(), "loading");
            getFragmentManager().executePendingTransactions();
        }
    }

    /**
     * 取消显示加载提示框
     */
    public void dissmissLoadingDialog() {
        // Dismisses only a dialog that was added, so calling this with no dialog showing is
        // harmless.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Puts a placeholder image in the background, then defines the avatar target. The target sets
     * the avatar and loads the same head-photo URL a second time through BlurTransformation(25, 5)
     * into the background. An exception from that second load is printed, and the avatar stays
     * set. It then builds the list with the header and wires the header clicks.
     */
    private void initView(List<RetFunctionModuleNavigate.FunctionModuleInfo> functionModuleInfoList, boolean showOrder, boolean showPassArea, boolean showSetting) {
        Glide.with(this).load(R.drawable.bg_headplaceholder).crossFade().into(ivBackground);
        mSimpleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                cImagePersonal.setImageBitmap(resource);
                /** 将原图片进行高斯模糊后填充整个imageView*/
                try {
                    Glide.with(PersonalFragment.this)
                            .load(mPersonalInfo.getHeadPhoto())
                            .bitmapTransform(new BlurTransformation(getActivity(), 25, 5))
                            .into(ivBackground);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a transparent 1 dp divider, converted to pixels, between rows.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(android.R.color.transparent).size(Utils.dp2px(getActivity(), 1)).build());
        mAdapter = new PersonMenuQuickAdapter(functionModuleInfoList, showPassArea, showSetting);
        // The header is added before setAdapter, so it appears above the menu rows.
        mAdapter.addHeaderView(mPersonalFragmentHead);
        mRecyclerView.setAdapter(mAdapter);
        // The tap handler is added as an item touch listener, which is how this adapter library
        // delivers child clicks.
        mRecyclerView.addOnItemTouchListener(mOnClickListener);

        rlPersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fast double-click guard keeps rapid taps from opening the detail screen
                // twice. Both info objects are passed as they are, even if a request has not
                // succeeded.
                if (!Utils.isFastDoubleClick()) {
                    Intent intent = new Intent(getActivity(), PersonalDetailActivity.class);
                    intent.putExtra("key_account_info", mAccountInfo);
                    intent.putExtra("key_personal_info", mPersonalInfo);
                    getActivity().startActivityForResult(intent, 0);
                }
            }
        });
        //待付款
        mTvNumberSubscribeNotPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SubscribeActivity.class);
                // Each order shortcut opens SubscribeActivity with its own key_type_subscribe
                // value: not paid "2", processing "1", not confirmed "6", not commented "3" and
                // all "ALL".
                intent.putExtra("key_type_subscribe", "2");
                getActivity().startActivity(intent);
            }
        });
        //进行中
        mTvNumberSubscribeProcessing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SubscribeActivity.class);
                intent.putExtra("key_type_subscribe", "1");
                getActivity().startActivity(intent);
            }
        });
        //待确认
        mTvNumberSubscribeNotConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SubscribeActivity.class);
                intent.putExtra("key_type_subscribe", "6");
                getActivity().startActivity(intent);
            }
        });
        //待评价
        mTvNumberSubscribeNotComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SubscribeActivity.class);
                intent.putExtra("key_type_subscribe", "3");
                getActivity().startActivity(intent);
            }
        });
        //查看所有
        mTvNumberSubscribeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SubscribeActivity.class);
                intent.putExtra("key_type_subscribe", "ALL");
                getActivity().startActivity(intent);
            }
        });

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same keys and values as saveData, so loadSavedData can read either bundle the same way.
        outState.putBoolean(KEY_LOAD_PERSONAL, loadPersonalSuc);
        outState.putSerializable(KEY_PERSONAL_INFO, mPersonalInfo);
        outState.putBoolean(KEY_LOAD_ACCOUNT, loadAcountSuc);
        outState.putSerializable(KEY_ACCOUNT_INFO, mAccountInfo);
    }

    @OnClick(R.id.bt_relogin)
    public void reload() {
        if (!mLoadStateView.isLoading()) {
            mLoadStateView.loading();
            loadUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing is keyed by class name. onPageStart here pairs with onPageEnd in onPause.
        StatService.onPageStart(getContext(), getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getContext(), getClass().getName());
    }

    @Override
    public void onDestroyView() {// tab切换，onDestroyView会被回调
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        mPersonInfoElement.clear();
        mAccountInfoElement.clear();
        mTakePhotoUtils.clear();
        MyApplication.getInstance().cancelPendingRequests(mPersonInfoElement);
        MyApplication.getInstance().cancelPendingRequests(mAccountInfoElement);
        MyApplication.getInstance().cancelPendingRequests(mServiceMessageElement);
        saveData();
        if (uploadBitmap != null) {
            uploadBitmap.recycle();
            uploadBitmap = null;
        }
        if (checkMenuDisposable != null) {
            checkMenuDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(TAG, "onActivityResult()");

    }

    /**
     * Called after every user-info callback and after a restore. Both branches hide the load-state
     * view and show the content; they differ only in whether the cached fallbacks are applied.
     */
    public void showUiContainer() {
        // Counts as fully loaded only when both flags are set and both objects are non-null.
        if (loadAcountSuc && loadPersonalSuc && mPersonalInfo != null && mAccountInfo != null) {
            ViewUtil.gone(mLoadStateView);
            ViewUtil.visiable(uiContainer);
        } else {
            ViewUtil.gone(mLoadStateView);
            ViewUtil.visiable(uiContainer);
            // When either request has not succeeded, the phone and nickname fall back to the
            // cached login info. A null mPersonalInfo is replaced with an empty object, so later
            // reads of it get that object rather than null.
            tvPhone.setText(CacheUtils.getLoginInfo().getTel());
            tvUserName.setText(CacheUtils.getLoginInfo().getNickName());
            if (mPersonalInfo == null) {
                mPersonalInfo = new RetPersonalInfo.PersonalInfo();
            }
        }
    }

    /**
     * A new Bundle is made on each call, replacing the earlier snapshot.
     */
    public void saveData() {
        LogUtils.i(TAG, "saveData()");
        saveBundle = new Bundle();
        saveBundle.putBoolean(KEY_LOAD_PERSONAL, loadPersonalSuc);
        saveBundle.putSerializable(KEY_PERSONAL_INFO, mPersonalInfo);
        saveBundle.putBoolean(KEY_LOAD_ACCOUNT, loadAcountSuc);
        saveBundle.putSerializable(KEY_ACCOUNT_INFO, mAccountInfo);
    }


    /**
     * This and the other empty IRefreshFragment methods below have no effect in this fragment.
     */
    @Override
    public void addFragmentListener(int position, IRefreshFragment fragment) {

    }

    /**
     * Acts only when success is true. Each key clears its own flag and calls loadUserInfo, so a
     * bundle carrying several keys can queue more than one profile request. A new avatar is shown
     * and blurred into the background right away, before the server reply. The name key acts only
     * when its value is true. The account key acts whenever it is present.
     */
    @Override
    public void refreshFragment(boolean success, Bundle bundle) {
        if (success) {
            if (bundle.containsKey("result_saved_head_pic")) {
                uploadBitmap = bundle.getParcelable("result_saved_head_pic");
                loadPersonalSuc = false;
                if (uploadBitmap != null) {
                    cImagePersonal.setImageBitmap(uploadBitmap);
                    try {
                        // Blurs the new avatar into the header background through the same path
                        // used for GlideUtil callbacks.
                        onReady(ConvertUtil.bitmap2Drawable(uploadBitmap));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    LogUtils.i(TAG, "uploadBitmap == null");
                }
                loadUserInfo();
                LogUtils.i(TAG, "onActivityResult():刷新头像");
            }
            if (bundle.containsKey("result_saved_user_name")) {
                if (bundle.getBoolean("result_saved_user_name")) {
                    loadPersonalSuc = false;
                    tvUserName.setText(CacheUtils.getLoginInfo().getNickName());
                    loadUserInfo();
                    LogUtils.i(TAG, "onActivityResult():刷新姓名");
                }
            }
            if (bundle.containsKey("result_save_account_info")) {
                loadAcountSuc = false;
                loadUserInfo();
                LogUtils.i(TAG, "onActivityResult():刷新账号");
            }

        }
    }

    @Override
    public void changerWelfareFragment(int pos) {

    }

    @Override
    public void changeFoodSortType(int code) {

    }

    @Override
    public void reloadFragment(int request_code) {

    }

    @Override
    public void inviteVisitor() {

    }

    @Override
    public void getLatestState(int requestCodeDescriptionPull) {

    }

    /**
     * If the background is not yet measured (height 0), the work is posted to run after layout, so
     * the drawable is converted at the background's real size. Either way, the bitmap is then
     * blurred against the header's size.
     */
    @Override
    public void onReady(final Drawable resource) {
        if (ivBackground.getMeasuredHeight() == 0) {
            ivBackground.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the posted task, because it runs later.
                    if (ivBackground != null) {
                        Bitmap bitmap = ConvertUtil.drawable2Bitmap(resource.getCurrent(), ivBackground.getMeasuredWidth(), ivBackground.getMeasuredHeight());
                        blur(bitmap, rlPersonal);
                    }
                }
            });
        } else {
            if (ivBackground != null) {
                Bitmap bitmap = ConvertUtil.drawable2Bitmap(resource.getCurrent(), ivBackground.getMeasuredWidth(), ivBackground.getMeasuredHeight());
                blur(bitmap, rlPersonal);
            }
        }
    }

    /**
     * Scales the image down by the radius before blurring. Example: a header measured at 1080 by
     * 600 gives a 108 by 60 overlay, and scaling the canvas by 0.1 draws the source reduced into
     * it. The header must measure at least 10 px each way, since Bitmap.createBitmap rejects a
     * zero dimension.
     */
    private void blur(Bitmap bkg, View view) {
        float radius = 10;
        Bitmap overlay = Bitmap.createBitmap((int) (view.getMeasuredWidth() / radius), (int) (view.getMeasuredHeight() / radius), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        canvas.scale(1 / radius, 1 / radius);
        Paint paint = new Paint();
        // Bitmap filtering smooths the downscaled draw, which gives the blur a softer input.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bkg, 0, 0, paint);
        new BlurTask().execute(overlay);
    }

    /**
     * Runs the blur off the main thread with FastBlur at radius 20, then on the main thread sets
     * the result as the header background and fades it in from alpha 0 to 1 over 200 ms. A null
     * bitmap is only logged, in either step.
     */
    private class BlurTask extends AsyncTask<Bitmap, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(Bitmap... bitmaps) {
            Bitmap bitmap = bitmaps[0];
            if (bitmap != null) {
                bitmap = FastBlur.doBlur(bitmap, 20, true);
            } else {
                LogUtils.e(TAG, "doInBackground,bitmap==null");
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // The view reference is checked before use, because this callback arrives after the
            // background work and the view may be gone.
            if (bitmap != null && ivBackground != null) {
                ivBackground.setImageBitmap(bitmap);
                ViewUtil.visiable(ivBackground);
                ObjectAnimator.ofFloat(ivBackground, "alpha", 0f, 1f).setDuration(200).start();
            } else {
                LogUtils.e(TAG, "onPostExecute,bitmap==null");
            }
        }
    }

}
