/*
 * Collects identity-verification details for one of the identity codes UIT001 to UIT004, shows
 * only the fields that code needs, and sends them as a certificate request through Volley. Text
 * watchers, pickers opened with startActivityForResult, the gender wheel dialog and the photo
 * action sheet each set an entry in the shared mFlag array and then call checkEnable, which swaps
 * the enabled and disabled submit buttons. On submit, any card photo that has no server id yet is
 * uploaded one at a time through UploadAdapter. onUploadFinished stores each returned id and
 * either queues the next upload or calls submitCertificate, which fills mCertificateElement and
 * queues the request. In renewal mode, fields are prefilled from a PassAuthenticationModle and
 * only card images the user replaced are uploaded again.
 */
package com.evritor.community.code;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.AreaNode;
import com.evritor.community.data.PassAuthenticationModle;
import com.evritor.community.data.RenewalIdentificationModel;
import com.evritor.community.data.RetArea;
import com.evritor.community.data.RetCertificate;
import com.evritor.community.data.RetEnterprise;
import com.evritor.community.data.RetProperty;
import com.evritor.community.dialog.ActionSheet;
import com.evritor.community.download.CertificateElement;
import com.evritor.community.download.GetProjectPictureElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.models.FunctionCacheUtil;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.CommonDataUtils;
import com.evritor.community.utils.JumpUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.TakePhotoUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.WheelView;
import com.evritor.upload.UploadAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.ixdatec.community.office.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own ActionSheet listener for choosing the photo source and its own
 * UploadAdapter callback, so both the picker choice and each upload's completion come back into
 * this class.
 */
public class CodeSubmitActivity extends BaseSwipBackAppCompatActivity implements
		ActionSheet.OnItemSelectedListener, UploadAdapter.UploadFinishedListener {

	public static final String TAG = CodeSubmitActivity.class.getSimpleName();

	@BindView(R.id.img_back_action_bar_top)
	ImageView mImgBackActionBarTop;
	@BindView(R.id.tv_title_action_bar_top)
	TextView mTvTitleActionBarTop;

	private View v_property;
	private TextView tv_property;

	private View v_company;
	private TextView tv_company;

	private View v_gender;
	private TextView tv_gender;

	private View v_area;
	private TextView tv_area;

	private View v_job;
	private EditText et_job;

	private View v_email;
	private EditText et_email;

	private View v_idno;
	private EditText et_idno;

	private View v_case;
	private EditText et_case;

	private View v_name;
	private EditText et_name;

	private View v_phone;
	private EditText et_phone;

	/**
	 * Container for the card-photo area; initData hides it for UIT001 and shows it for the other
	 * three codes.
	 */
	private View v_credentials;
	private View v_workcard;
	private ImageView iv_workcard;

	private Button btn_commit;
	private Button btn_commit_enable_false;

	private ActionSheet mActionSheet;
	private TakePhotoUtils mTakePhotoUtils;
	private Dialog mMCameraDialog;

	/**
	 * Built once in initData with the cached token, filled per identity in submitCertificate, and
	 * passed to cancelPendingRequests in onDestroy.
	 */
	private CertificateElement mCertificateElement;

	/**
	 * Comes from the intent, or from the renewal model when that extra is present; it drives field
	 * visibility, required flags, validation and the submit path. Listeners such as the company
	 * click call mIdentity.equals directly, so it must be non-null once the form can be touched.
	 */
	private String mIdentity;
	private String mProjectId;

	/**
	 * Comma-joined ids of the chosen pass areas, for example "5,7"; set by
	 * CaculateSelectAreaNumTask or by the renewal cid, and sent as the area argument for UIT004.
	 */
	private String mChosenId;
	private RetProperty.PropertyInfo mPropertyInfo;
	private RetEnterprise.EnterpriseInfo mEnterpriseInfo;

	private UploadAdapter mUploadAdapter;

	/**
	 * Locally picked card images; submit only uploads a card whose bitmap exists.
	 */
	private Bitmap mBitmapIdCard;
	private Bitmap mBitmapWorkCard;
	/**
	 * Server ids returned by uploads. A new photo resets the matching id to "", so the next submit
	 * uploads it again; a non-empty id lets a retried submit reuse an image that was already
	 * uploaded.
	 */
	private String mImgIdCard;
	private String mImgWorkCard;

	/**
	 * Each FLAG_ constant is an index into mFlag, which records whether that field currently has a
	 * value.
	 */
	private final int FLAG_PROPERTY = 0;
	private final int FLAG_COMPANY = 1;
	private final int FLAG_AREA = 2;
	private final int FLAG_JOB = 3;
	private final int FLAG_EMAIL = 4;
	private final int FLAG_IDNO = 5;
	private final int FLAG_CASE = 6;
	private final int FLAG_NAME = 7;
	private final int FLAG_PHONE = 8;
	private final int FLAG_IDCARD = 9;
	private final int FLAG_WORKCARD = 10;
	private final int FLAG_GENDER = 11;
	/**
	 * Twelve entries, one per FLAG_ index. FLAG_JOB (3) and FLAG_GENDER (11) start true. et_job
	 * has no text watcher, so its entry never changes, and the gender entry is set true again
	 * whenever the wheel dialog opens.
	 */
	private boolean[] mFlag = { false, false, false, true, false, false, false,
			false, false, false, false, true };
	/**
	 * Tells onActivityResult which card a returned photo belongs to: 0 is the id card and 1 is the
	 * work card. The work-card tap sets it to 1; the field's default is 0.
	 */
	private int mType;
	/**
	 * Count of chosen pass areas, shown as "N个通行区域".
	 */
	private int mChosenNum = 0;
	private String projectPicturePath;
	private ImageView ivBackground;
	private GetProjectPictureElement getProjectPictureElement;

	private TextView mTvAddPhoto;


	/**
	 * Receives a renewal image loaded by Glide, puts it into iv_workcard and hides the add-photo
	 * hint. It does not fill mBitmapWorkCard, so a renewal without a new photo keeps the old image
	 * id.
	 */
	private SimpleTarget<Bitmap> simpleTargetWorkCard;
	private SimpleTarget<Bitmap> simpleTargetIdCard;

	private PassAuthenticationModle passAuthenticationModle;
	/**
	 * Copied back into the success result so the caller can tell where the flow started.
	 */
	private boolean isFromMyAreaIdenty = false;
	/**
	 * True only when a renewal model was passed; it switches prefilling and makes uploads and
	 * submission depend on the two change flags below.
	 */
	private boolean isRenewal = false;
	/**
	 * Set when a new photo is picked. In renewal only changed cards are uploaded, and getImgId
	 * builds the image string from these two flags.
	 */
	private boolean mChangeIdCard = false;
	private boolean mChangeWorkCard = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_code_submit);
		ImmersionBar.with(this)
				.statusBarColor(R.color.home_page_blue_new)     //顶部状态栏颜色
				.fitsSystemWindows(true)
				.navigationBarColor(R.color.theme_white)        //底部导航栏颜色
				.navigationBarDarkIcon(true)   //底部导航栏图标深色
				.autoDarkModeEnable(true)    //自动判断状态栏和导航栏图标的颜色。
				.init();
		ButterKnife.bind(this);

		// The first element of the account info is the key used to look up the cached project
		// picture.
		String[] user = Utils.getAccountInfo(CodeSubmitActivity.this);
		String mAccount = user[0];
		projectPicturePath = PreferencesUtils.getCurrentProjectPicture(this,mAccount);
		// 获取传递的数据
		mIdentity = getIntent().getStringExtra("key_code_identity");
		mProjectId = getIntent().getStringExtra("key_project_id");
		// The renewal model is read only when the my-area flag is present, and its identity
		// replaces the one passed in key_code_identity.
		if(getIntent().hasExtra("key_is_from_my_area_identy")){
			isFromMyAreaIdenty = getIntent().getBooleanExtra("key_is_from_my_area_identy",false);
			if(getIntent().hasExtra("key_renewal_identifition")){
				passAuthenticationModle = (PassAuthenticationModle) getIntent().getSerializableExtra("key_renewal_identifition");
				isRenewal = true;
				mIdentity = passAuthenticationModle.getIdentity();
			}
		}
		// Order matters: initView creates the views, watchers and Glide targets that initEvent and
		// initData use. initData's setText calls then fire the watchers, so the flags match the
		// prefilled values.
		initTitleBar();
		initView();
		initEvent();
		initData();
	}

	private void initTitleBar() {
		ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Sets the title and shows the top back image; its click is handled by the ButterKnife
		// onClick below.
		mTvTitleActionBarTop.setText(getString(R.string.title_identity_message));
		ViewUtil.visiable(mImgBackActionBarTop);
	}

	@OnClick({ R.id.img_back_action_bar_top })
	public void onClick(View view) {
		// Only the top back image is bound here; the btn_back listener in initTitleBar also
		// finishes the activity.
		switch (view.getId()) {
			case R.id.img_back_action_bar_top:
				finish();
				break;
			default:
				break;
		}
	}

	private void initView() {

		ivBackground = (ImageView) findViewById(R.id.iv_bg_activity_code_indentity);
		getProjectPictureElement = new GetProjectPictureElement();
		// Without a project id the cached picture path is shown, falling back to the default
		// drawable. With an id the default is shown at once and getProjectPicture replaces it when
		// the server answers.
		if(TextUtils.isEmpty(mProjectId)){
			Glide.with(this).load(projectPicturePath).diskCacheStrategy(DiskCacheStrategy.RESULT).crossFade().error(R.drawable.bg_times_square).into(ivBackground);
		}else{
			getProjectPicture(mProjectId);
			Glide.with(this).load(R.drawable.bg_times_square).diskCacheStrategy(DiskCacheStrategy.RESULT).crossFade().into(ivBackground);
		}
		v_property = (View) findViewById(R.id.id_property);
		tv_property = (TextView) findViewById(R.id.tv_property);

		v_company = (View) findViewById(R.id.id_company);
		tv_company = (TextView) findViewById(R.id.tv_company);

		v_gender = (View) findViewById(R.id.id_gender);
		tv_gender = (TextView) findViewById(R.id.tv_gender);

		v_area = (View) findViewById(R.id.id_area);
		tv_area = (TextView) findViewById(R.id.tv_area);

		v_job = (View) findViewById(R.id.id_job);
		et_job = (EditText) findViewById(R.id.et_job);

		v_email = (View) findViewById(R.id.id_email);
		et_email = (EditText) findViewById(R.id.et_email);

		v_idno = (View) findViewById(R.id.id_idno);
		et_idno = (EditText) findViewById(R.id.et_idno);

		v_case = (View) findViewById(R.id.id_case);
		et_case = (EditText) findViewById(R.id.et_case);

		v_name = (View) findViewById(R.id.id_name);
		et_name = (EditText) findViewById(R.id.et_name);

		v_phone = (View) findViewById(R.id.id_phone);
		et_phone = (EditText) findViewById(R.id.et_phone);

		v_credentials = (View) findViewById(R.id.id_credentials);

		v_workcard = (View) findViewById(R.id.id_wordcard);
		iv_workcard = (ImageView) findViewById(R.id.iv_workcard);
		mTvAddPhoto = (TextView) findViewById(R.id.tv_add_photo_graph);

		btn_commit = (Button) findViewById(R.id.btn_next);
		btn_commit_enable_false = (Button) findViewById(R.id.btn_next_enable_false);

		// 弹出控件的初始化
		mActionSheet = new ActionSheet(this);
		// Items are added in a fixed order: index 0 takes a photo and index 1 picks from the
		// album, matching the branches in onItemSelected.
		mActionSheet.setOnItemSelectedListener(this);
		mActionSheet.setCanceledOnTouchOutside(true);
		mActionSheet.setTitle("选择图片");
		mActionSheet.clearItem();
		mActionSheet.addItem("拍照");
		mActionSheet.addItem("从相册选取");

		// 拍照和相册选取类的初始化
		mTakePhotoUtils = new TakePhotoUtils(this);
		// Only these five fields get watchers; job and the picker-driven fields set their flags
		// elsewhere.
		et_email.addTextChangedListener(new MyTextWatcher(FLAG_EMAIL));
		et_idno.addTextChangedListener(new MyTextWatcher(FLAG_IDNO));
		et_case.addTextChangedListener(new MyTextWatcher(FLAG_CASE));
		et_name.addTextChangedListener(new MyTextWatcher(FLAG_NAME));
		et_phone.addTextChangedListener(new MyTextWatcher(FLAG_PHONE));

		// 默认控件不可点
		btn_commit.setEnabled(false);
		btn_commit.setVisibility(View.GONE);
		btn_commit_enable_false.setVisibility(View.VISIBLE);

		// 图片上传类的初始化
		mUploadAdapter = new UploadAdapter(this, this);

		simpleTargetWorkCard = new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
				// Glide can deliver the bitmap late, so the view is checked before use.
				if(iv_workcard != null){
					iv_workcard.setImageBitmap(resource);
					mTvAddPhoto.setVisibility(View.GONE);
				}
			}
		};

		simpleTargetIdCard = new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
			}
		};

	}

	private void initEvent() {
		// Property-row click handling lives in searchBuildingOnClick and shares jumpByProjectId
		// with the UIT002 company path.
		searchBuildingOnClick();

		// 选择公司
		v_company.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Utils.isFastDoubleClick filters repeated taps so one picker is not launched
				// twice.
				if (!Utils.isFastDoubleClick()) {
					// UIT003 opens ChooseCompanyActivity with request 25, which onActivityResult
					// handles when the result code is 1. UIT002 uses request 2 or jumpByProjectId,
					// and those results reach the fallback branch that reads the ENTERPRISE extra.
					// For any other identity the click does nothing.
					if(mIdentity.equals("UIT003")){
						Intent intent = new Intent(CodeSubmitActivity.this,ChooseCompanyActivity.class);
						intent.putExtra("CODE",mIdentity);
						intent.putExtra("key_project_id", mProjectId);
						startActivityForResult(intent, 25);
					}else if (mIdentity.equals("UIT002")) {
						if (JumpUtils.isHideCodeCompany()) {
							Intent intent = new Intent(CodeSubmitActivity.this, SearchCompanyActivity.class);
							intent.putExtra("key_project_id", mProjectId);
							startActivityForResult(intent, 2);
						} else {
							jumpByProjectId();
						}
					}
				}
			}
		});

		// 性别
		v_gender.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A fresh dialog is built on every tap and kept in mMCameraDialog so the finish
				// button in initDialog can dismiss it.
				mMCameraDialog = new Dialog(CodeSubmitActivity.this, R.style.my_dialog);
				LinearLayout root = (LinearLayout) LayoutInflater.from(CodeSubmitActivity.this)
						.inflate(R.layout.layout_choose_gender, null);
				WheelView wv_gender = (WheelView) root.findViewById(R.id.wv_choose_gender);
				TextView tv_finish = (TextView) root.findViewById(R.id.tv_finish);
                // If the text is still the "性别" placeholder, it is set to the male label at once.
                // The wheel starts at index 0, so the field has a value even if the user never
                // scrolls.
                tv_gender.setText("性别".equals(tv_gender.getText()) ? Utils.getString(R.string.man) : tv_gender.getText());
				tv_gender.setTextColor(Color.BLACK);
				initDialog(root, wv_gender, tv_finish);
				// Opening the dialog marks gender as filled no matter what is later chosen.
				mFlag[FLAG_GENDER] = true;
				checkEnable();
			}
		});

		// 选择区域
		v_area.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!Utils.isFastDoubleClick()) {
					// Request 26 returns the selected building tree, which onActivityResult passes
					// to CaculateSelectAreaNumTask.
					Intent intent = new Intent(CodeSubmitActivity.this,ChooseBuildingActivity.class);
					intent.putExtra("key_type_staff_choose_building", mIdentity);
					startActivityForResult(intent, 26);
				}
			}
		});

		// 名片（工牌）
		iv_workcard.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Marks the next photo result as the work card before showing the source choice.
				mType = 1;
				mActionSheet.show();
			}
		});

		// 提交
		btn_commit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The button is only enabled once checkEnable passes; submit still checks format
				// and which images need uploading.
				submit();
			}
		});
	}

	private void initDialog(LinearLayout root, WheelView wv_gender, TextView tv_finish) {
		// The two items must stay in this order, because the caller's default label assumes index
		// 0 is male.
		ArrayList<String> items = new ArrayList<>();
		items.add("男");
		items.add("女");
		wv_gender.setItems(items);
		wv_gender.setSeletion(0);
		// Each scroll writes the chosen item straight into the gender field; the dialog keeps no
		// selection of its own.
		wv_gender.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
			@Override
			public void onSelected(int selectedIndex, String item) {
				LogUtils.i(TAG, "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
				tv_gender.setText(item);
				tv_gender.setTextColor(Color.BLACK);
			}
		});

		// Finishing only closes the dialog, because the value was already written on each
		// selection.
		tv_finish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mMCameraDialog != null) {
					mMCameraDialog.dismiss();
				}
			}
		});

		mMCameraDialog.setContentView(root);
		Window dialogWindow = mMCameraDialog.getWindow();
		// Anchors the dialog to the bottom edge at full screen width, with height wrapping the
		// wheel layout.
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
		WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		lp.x = 0; // 新位置X坐标
		lp.y = -20; // 新位置Y坐标
		lp.width = (int) getResources().getDisplayMetrics().widthPixels; // 宽度
		root.measure(0, 0);

		lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
		lp.alpha = 9.0f; // 透明度
		dialogWindow.setAttributes(lp);
		mMCameraDialog.show();
	}

	private void initData() {
		// Shows the fields for each identity. An identity outside these four keeps the layout
		// defaults, and checkEnable never enables submit for it.
		if("UIT001".equals(mIdentity)){
			ViewUtil.visiable(v_property);
			ViewUtil.gone(v_company);
			ViewUtil.gone(v_area);
			ViewUtil.gone(v_job);
			ViewUtil.gone(v_email);
			ViewUtil.gone(v_idno);
			ViewUtil.gone(v_case);
			ViewUtil.visiable(v_name);
			ViewUtil.visiable(v_phone);
			ViewUtil.gone(v_credentials);
		}else if("UIT002".equals(mIdentity)){
			ViewUtil.gone(v_property);
			ViewUtil.visiable(v_company);
			ViewUtil.gone(v_area);
			ViewUtil.visiable(v_job);
			ViewUtil.visiable(v_email);
			ViewUtil.gone(v_idno);
			ViewUtil.gone(v_case);
			ViewUtil.visiable(v_name);
			ViewUtil.gone(v_phone);
			ViewUtil.visiable(v_credentials);
			ViewUtil.visiable(v_workcard);
		}else if("UIT003".equals(mIdentity)){
			ViewUtil.gone(v_property);
			ViewUtil.visiable(v_company);
			ViewUtil.gone(v_area);
			ViewUtil.gone(v_job);
			ViewUtil.gone(v_email);
			ViewUtil.visiable(v_idno);
			ViewUtil.gone(v_case);
			ViewUtil.visiable(v_name);
			ViewUtil.visiable(v_phone);
			ViewUtil.visiable(v_credentials);
			ViewUtil.visiable(v_workcard);
		}else if("UIT004".equals(mIdentity)){
			ViewUtil.gone(v_property);
			ViewUtil.gone(v_company);
			ViewUtil.visiable(v_area);
			ViewUtil.gone(v_job);
			ViewUtil.gone(v_email);
			ViewUtil.visiable(v_idno);
			ViewUtil.visiable(v_case);
			ViewUtil.visiable(v_name);
			ViewUtil.visiable(v_phone);
			ViewUtil.visiable(v_credentials);
			ViewUtil.visiable(v_workcard);
		}

		mCertificateElement = new CertificateElement();
		// The token is set once here and kept on the element for every later submission.
		mCertificateElement.setFixedParams(CacheUtils.getToken());

		// 获取默认值
		et_name.setText(CacheUtils.getLoginInfo().getUserName());
		et_phone.setText(CacheUtils.getLoginInfo().getTel());
		if (!et_name.getText().toString().equals("")) {
			et_name.setEnabled(false);
		}

		et_email.setText(CacheUtils.getLoginInfo().getCEmail());

		 // Renewal prefill runs last, so its values replace the login defaults just set.
		 if(isRenewal){
			 showRenewalView();
		 }

	}

	@Override
	protected void onDestroy() {
		// Releases the upload adapter, cancels queued requests for the certificate element, and
		// recycles the picked bitmaps.
		mUploadAdapter.destroy();
		MyApplication.getInstance().cancelPendingRequests(mCertificateElement);
		if (mBitmapIdCard != null) {
			mBitmapIdCard.recycle();
			mBitmapIdCard = null;
		}

		if (mBitmapWorkCard != null) {
			mBitmapWorkCard.recycle();
			mBitmapIdCard = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 24 or 25 with result code 1 carries a property or enterprise picked by a chooser
		// screen. The flag is set and the button state rechecked.
		if (requestCode == 24 && resultCode == 1) {
			if (data != null) {
				mPropertyInfo = (RetProperty.PropertyInfo) data.getSerializableExtra("PROPERTY");
				tv_property.setText(mPropertyInfo.getUnitName());
				mFlag[FLAG_PROPERTY] = true;
				checkEnable();
			}
		} else if (requestCode == 25 && resultCode == 1) {
			if (data != null) {
				mEnterpriseInfo = (RetEnterprise.EnterpriseInfo) data.getSerializableExtra("ENTERPRISE");
				tv_company.setText(mEnterpriseInfo.getEnterpriseName());
				mFlag[FLAG_COMPANY] = true;
				checkEnable();
			}
		} else if (requestCode == 26) {
			if (data != null) {
				// 解析选择数据
				if (data.hasExtra("result_selected_building")) {
					AreaNode selectedNode = (AreaNode) data.getSerializableExtra("result_selected_building");
					new CaculateSelectAreaNumTask().execute(selectedNode);
				}
			}
		} else {
			// 拍照或相册选取的图片
			if (mTakePhotoUtils.activityResult(requestCode, resultCode, data)) {
				if (mType == 0) {
					mBitmapIdCard = mTakePhotoUtils.getBitmap(data);
					mImgIdCard = "";
					mFlag[FLAG_IDCARD] = true;
					checkEnable();
					mChangeIdCard = true;
				} else if (mType == 1) {
					mBitmapWorkCard = mTakePhotoUtils.getBitmap(data);
					iv_workcard.setImageBitmap(mBitmapWorkCard);
					mImgWorkCard = "";
					mFlag[FLAG_WORKCARD] = true;
					checkEnable();
					mChangeWorkCard = true;
					mTvAddPhoto.setVisibility(View.GONE);
				}
			} else if (data != null) {
				if (data.hasExtra("PROPERTY")) {
					mPropertyInfo = (RetProperty.PropertyInfo) data.getSerializableExtra("PROPERTY");
					tv_property.setText(mPropertyInfo.getUnitName());
					mFlag[FLAG_PROPERTY] = true;
					checkEnable();
				} else if (data.hasExtra("ENTERPRISE")) {
					mEnterpriseInfo = (RetEnterprise.EnterpriseInfo) data.getSerializableExtra("ENTERPRISE");
					tv_company.setText(mEnterpriseInfo.getEnterpriseName());
					mFlag[FLAG_COMPANY] = true;
					checkEnable();
				}
			}
		}
	}

	@Override
	public void onItemSelected(int index) {
		// Both sources pass 640 by 640 as the size arguments to TakePhotoUtils.
		if (index == 0) {
			mTakePhotoUtils.takePhoto(640, 640);
		} else if (index == 1) {
			mTakePhotoUtils.selectPhoto(640, 640);
		}
	}

	@Override
	public void onUploadFinished(int index, int code, String result) {
		LogUtils.d("onUploadFinished", ":" + index + "," + code + "," + result);
		if (index == 1) {
			// On a failed upload the loading dialog is closed and nothing is submitted; ids that
			// already succeeded are kept for the next try.
			if (code > 0) {
				dissmissLoadingDialog();
				ToastUtil.shwoBottomToast(CodeSubmitActivity.this, getString(R.string.error_failed));
			} else {
				mImgIdCard = result;

				// In renewal the work card is uploaded next only if it was replaced and has no id
				// yet; otherwise getImgId builds the string from what changed.
				if(isRenewal){
					if(mChangeWorkCard && (mImgWorkCard == null || mImgWorkCard.equals(""))){
						mUploadAdapter.addUploadTask(2, "workcard.jpg",mBitmapWorkCard);
					}else{
						// 提交
						submitCertificate(getImgId());
					}

				} else {
					// Outside renewal, UIT003 and UIT004 need both cards and send "work:id". With
					// work id w1 and id-card id i9 the value is "w1:i9"; if the work card has no
					// id yet it is uploaded first and this callback runs again with index 2.
					if(mIdentity.equals("UIT003")
							|| mIdentity.equals("UIT004")) {
						if(mImgWorkCard != null && !mImgWorkCard.equals("")){
							// 提交
							submitCertificate(mImgWorkCard + ":" +mImgIdCard);
						}else {
							mUploadAdapter.addUploadTask(2, "workcard.jpg",mBitmapWorkCard);
						}
					}
				}
			}
		}else if (index == 2) {
			if (code > 0) {
				dissmissLoadingDialog();
				ToastUtil.shwoBottomToast(CodeSubmitActivity.this, getString(R.string.error_failed));
			} else {
				// The work card is the last step of every chain, so each branch below submits.
				mImgWorkCard = result;

				if(isRenewal){
					// 提交
					submitCertificate(getImgId());
				}else {
					if(mIdentity.equals("UIT002")) {
						// 提交
						submitCertificate(mImgWorkCard);
					}else if(mIdentity.equals("UIT003")){
						// 提交
						submitCertificate(mImgWorkCard + ":" + mImgIdCard);
					}else if (mIdentity.equals("UIT004")) {
						// 提交
						submitCertificate(mImgWorkCard + ":" + mImgIdCard);
					}
				}
			}
		}
	}

	/**
	 * Ties one EditText to its mFlag index; whitespace-only text counts as empty, so "  " clears
	 * the flag.
	 */
	private class MyTextWatcher implements TextWatcher {

		private int mIndex;

		public MyTextWatcher(int index) {
			mIndex = index;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			if (s.toString().trim().equals("")) {
				mFlag[mIndex] = false;
			} else {
				mFlag[mIndex] = true;
			}
			checkEnable();

		}

	}

	/**
	 * Sets the required flags for each identity. UIT001: property, name, phone and gender. UIT002:
	 * company, job, name, work card and gender, so email is optional. UIT003: company, id number,
	 * name, phone and both cards. UIT004: area, id number, case, name, phone and both cards.
	 */
	private void checkEnable() {

		if("UIT001".equals(mIdentity)) {
			if (mFlag[FLAG_PROPERTY] && mFlag[FLAG_NAME] && mFlag[FLAG_PHONE]
					&& mFlag[FLAG_GENDER]) {
				btn_commit.setEnabled(true);
				btn_commit.setVisibility(View.VISIBLE);
				btn_commit_enable_false.setVisibility(View.GONE);
			} else {
				btn_commit.setEnabled(false);
				btn_commit.setVisibility(View.GONE);
				btn_commit_enable_false.setVisibility(View.VISIBLE);
			}
		}else if("UIT002".equals(mIdentity)){
			if (mFlag[FLAG_COMPANY] && mFlag[FLAG_JOB] && mFlag[FLAG_NAME]
					&& mFlag[FLAG_WORKCARD] && mFlag[FLAG_GENDER]) {
				btn_commit.setEnabled(true);
				btn_commit.setVisibility(View.VISIBLE);
				btn_commit_enable_false.setVisibility(View.GONE);
			} else {
				btn_commit.setEnabled(false);
				btn_commit.setVisibility(View.GONE);
				btn_commit_enable_false.setVisibility(View.VISIBLE);
			}
		}else if("UIT003".equals(mIdentity)){
			if (mFlag[FLAG_COMPANY] && mFlag[FLAG_IDNO] && mFlag[FLAG_NAME]
					&& mFlag[FLAG_PHONE] && mFlag[FLAG_IDCARD] && mFlag[FLAG_WORKCARD]) {
				btn_commit.setEnabled(true);
				btn_commit.setVisibility(View.VISIBLE);
				btn_commit_enable_false.setVisibility(View.GONE);
			} else {
				btn_commit.setEnabled(false);
				btn_commit.setVisibility(View.GONE);
				btn_commit_enable_false.setVisibility(View.VISIBLE);
			}
		}else if("UIT004".equals(mIdentity)){
			if (mFlag[FLAG_AREA] && mFlag[FLAG_IDNO] && mFlag[FLAG_CASE]
					&& mFlag[FLAG_NAME] && mFlag[FLAG_PHONE] && mFlag[FLAG_IDCARD] && mFlag[FLAG_WORKCARD]) {
				btn_commit.setEnabled(true);
				btn_commit.setVisibility(View.VISIBLE);
				btn_commit_enable_false.setVisibility(View.GONE);
			} else {
				btn_commit.setEnabled(false);
				btn_commit.setVisibility(View.GONE);
				btn_commit_enable_false.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Runs format checks first, then either submits directly or starts the upload chain.
	 * showLoadingDialog is called before any network work, and the dialog is closed by the upload
	 * failure path or by the certificate listeners.
	 */
	private void submit() {
		if ("UIT001".equals(mIdentity)) {
			String phone = et_phone.getText().toString().trim();
			// UIT001 sends no images, so it submits with an empty image id once the phone passes
			// Utils.isMobileNO.
			if (!Utils.isMobileNO(phone)) {
				ToastUtil.shwoBottomToast(CodeSubmitActivity.this, "请填写正确的手机号!");
			} else {
				showLoadingDialog();
				submitCertificate("");
			}
		} else if ("UIT002".equals(mIdentity)) {
			String emali = et_email.getText().toString().trim();
			// Email is only validated when non-empty, matching its absence from the required
			// flags.
			if (emali != null && !emali.equals("") && !Utils.isEmail(emali)) {
				ToastUtil.shwoBottomToast(CodeSubmitActivity.this, "请填写正确的邮箱!");
			} else if (isRenewal) {
				// Renewal uploads the work card only if it was replaced and not yet uploaded;
				// otherwise it submits what getImgId builds.
				if (mChangeWorkCard && (mImgWorkCard == null || mImgWorkCard.equals(""))) {
					showLoadingDialog();
					mUploadAdapter.addUploadTask(2, "workcard.jpg", mBitmapWorkCard);
				} else {
					showLoadingDialog();
					// 提交
					submitCertificate(getImgId());
				}
			} else if (mBitmapWorkCard == null) {
				ToastUtil.shwoBottomToast(CodeSubmitActivity.this, "请上传名片/工牌!");
			} else if (mImgWorkCard != null && !mImgWorkCard.equals("")) {
				showLoadingDialog();
				// 提交
				submitCertificate(mImgWorkCard);
			} else {
				showLoadingDialog();
				mUploadAdapter.addUploadTask(2, "workcard.jpg", mBitmapWorkCard);
			}
		} else if ("UIT003".equals(mIdentity) || "UIT004".equals(mIdentity)) {
			String idno = et_idno.getText().toString().trim();
			// An empty id number skips the format check here; checkEnable already requires it to
			// be non-empty before submit is reachable.
			if (idno != null && !idno.equals("") && !Utils.isIDNo(idno)) {
				ToastUtil.shwoBottomToast(CodeSubmitActivity.this, "请填写正确的身份证号!");
			} else {
				String phone = et_phone.getText().toString().trim();
				if (!Utils.isMobileNO(phone)) {
					ToastUtil.shwoBottomToast(CodeSubmitActivity.this, "请填写正确的手机号!");
				} else if (isRenewal) {
					// Renewal uploads the id card first when it changed and has no id; the work
					// card then follows from onUploadFinished. Only a changed work card goes
					// straight to upload 2.
					if (mChangeIdCard && (mImgIdCard == null || mImgIdCard.equals(""))) {
						showLoadingDialog();
						mUploadAdapter.addUploadTask(1, "idcard.jpg", mBitmapIdCard);
					} else if (mChangeWorkCard && (mImgWorkCard == null || mImgWorkCard.equals(""))) {
						showLoadingDialog();
						mUploadAdapter.addUploadTask(2, "workcard.jpg", mBitmapWorkCard);
					} else {
						showLoadingDialog();
						// 提交
						submitCertificate(getImgId());
					}
				} else if (mBitmapIdCard == null) {
					ToastUtil.shwoBottomToast(CodeSubmitActivity.this, "请上传身份证!");
				} else if (mBitmapWorkCard == null) {
					ToastUtil.shwoBottomToast(CodeSubmitActivity.this, "请上传名片/工牌!");
				} else if (mImgIdCard != null && !mImgIdCard.equals("")) {
					if (mImgWorkCard != null && !mImgWorkCard.equals("")) {
						showLoadingDialog();
						// 提交
						submitCertificate(mImgWorkCard + ":" + mImgIdCard);
					} else {
						showLoadingDialog();
						mUploadAdapter.addUploadTask(2, "workcard.jpg", mBitmapWorkCard);
					}
				} else {
					showLoadingDialog();
					mUploadAdapter.addUploadTask(1, "idcard.jpg", mBitmapIdCard);
				}
			}
		}
	}

	// 提交
	private void submitCertificate(String imgId)  {

		// Fills the element per identity; missing picker results become "". UIT004 is sent with
		// identity UIT003 and other type 0, while UIT003 uses other type 1, and that type is what
		// tells them apart in the request.
		if("UIT001".equals(mIdentity)) {
			mCertificateElement.setIdentity("UIT001");
			mCertificateElement.setParamsOwner(
					et_name.getText().toString().trim(),
					et_phone.getText().toString().trim(),
					mPropertyInfo == null ? "" : mPropertyInfo.getId());
		}else if("UIT002".equals(mIdentity)){
			mCertificateElement.setIdentity("UIT002");
			mCertificateElement.setParamsStaff(
					et_name.getText().toString().trim(),
					et_job.getText().toString().trim(),
					mEnterpriseInfo == null ? "" : mEnterpriseInfo.getId(),
					et_email.getText().toString().trim(),
					imgId);
		}else if("UIT003".equals(mIdentity)){
			mCertificateElement.setIdentity("UIT003");
			mCertificateElement.setOtherType(1);
			mCertificateElement.setParamsOtherCompany(
					et_name.getText().toString().trim(),
					et_phone.getText().toString().trim(),
					mEnterpriseInfo == null ? "" : mEnterpriseInfo.getId(),
					et_idno.getText().toString().trim(),
					imgId);
		}else if("UIT004".equals(mIdentity)){
			mCertificateElement.setIdentity("UIT003");
			mCertificateElement.setOtherType(0);
			mCertificateElement.setParamsOtherPerson(
					et_name.getText().toString().trim(),
					et_phone.getText().toString().trim(),
					mChosenId,
					et_case.getText().toString().trim(),
					et_idno.getText().toString().trim(),
					imgId);
		}
		// Renewal adds the previous review's image, image id, document code and object id when
		// present, plus the two change flags, so the server knows which images in imgId are new.
		if(isRenewal){
			mCertificateElement.setRenewal(isRenewal);
			if(passAuthenticationModle.getCusReview() != null){
				mCertificateElement.setRenewalData(passAuthenticationModle.getCusReview().getImage(), passAuthenticationModle.getCusReview().getImageId(),
						passAuthenticationModle.getCusReview().getDocCode(),passAuthenticationModle.getCusReview().getObjectId());
			}
			mCertificateElement.setRenewalChangeWorkcard(mChangeWorkCard);
			mCertificateElement.setRenewalChangeIdentity(mChangeIdCard);
		}
		// Queues the request; the loading dialog shown by submit stays up until a listener
		// answers.
		certificate();
	}

	private void certificate() {

		// On success the cached status becomes "1" unless FunctionCacheUtil.getIsHumor() is true,
		// the identity's state is set to "2" (UIT003 and UIT004 share one slot), and a RESULT_OK
		// intent with the success flag is returned before finishing.
		Response.Listener<RetCertificate.CertificateInfo> listener = new Response.Listener<RetCertificate.CertificateInfo>() {

			@Override
			public void onResponse(RetCertificate.CertificateInfo certificateInfo) {
				dissmissLoadingDialog();
				if (!FunctionCacheUtil.getIsHumor()) {
						CacheUtils.setStatus("1");
						LoginCacheUtil.setStatus("1");
				}
				if (mIdentity.equals("UIT001")) {
					CacheUtils.getIndentityModle().setStateUIT001("2");
				} else if (mIdentity.equals("UIT002")) {
					CacheUtils.getIndentityModle().setStateUIT002("2");
				} else if (mIdentity.equals("UIT003") || mIdentity.equals("UIT004")) {
					CacheUtils.getIndentityModle().setStateUIT003("2");
				}
				Intent resultIntent = new Intent();
				resultIntent.putExtra("result_get_certificate_success",true);
				if(isFromMyAreaIdenty){
					resultIntent.putExtra("key_is_from_my_area_identy",isFromMyAreaIdenty);
				}
				PreferencesUtils.putTemporaryPassCodeNotice(CodeSubmitActivity.this, true);
				// clearToast is inherited from the base activity and is cleared before finishing.
				clearToast = false;
				setResult(Activity.RESULT_OK,resultIntent);
				finish();
			}

		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError volleyError) {
				dissmissLoadingDialog();
				// Server status 118 gets a fixed "already submitted" toast, 117 shows the server's
				// own description, and every other failure goes to VolleyErrorHelper with the
				// generic message.
				if(volleyError instanceof UnkonwStatusException){
					UnkonwStatusException exception = (UnkonwStatusException) volleyError;
					if("118".equals(exception.getCode())){
						ToastUtil.shwoBottomToast(CodeSubmitActivity.this, "您已经提交过认证资料了");
					}else if("117".equals(exception.getCode())){
	                    ToastUtil.shwoBottomToast(CodeSubmitActivity.this, exception.getDescribe());
                    }else{
						VolleyErrorHelper.handleError(volleyError, CodeSubmitActivity.this, getString(R.string.error_failed));
					}
				}else{
					VolleyErrorHelper.handleError(volleyError, CodeSubmitActivity.this, getString(R.string.error_failed));
				}
			}

		};
		// Volley delivers both listeners on the main thread, so they can touch views and finish
		// the activity.
		MyApplication.getInstance().addToRequestQueue(new GsonRequest<RetCertificate.CertificateInfo>(
				mCertificateElement, RetCertificate.CertificateInfo.class, listener,
				errorListener));
	}


	private void showRenewalView(){
		// Nothing is prefilled without a review record. Each branch fills and locks fields, and
		// sets the flags that no watcher covers; EditText setText calls update their own flags
		// through the watchers.
		if(passAuthenticationModle.getCusReview() != null){
			RenewalIdentificationModel renewalIdentificationModel = passAuthenticationModle.getCusReview();
			if("UIT001".equals(mIdentity)) {

				// A PropertyInfo is rebuilt from the renewal cid and cname so submitCertificate
				// can send its id without the picker being used.
				mPropertyInfo = new RetProperty.PropertyInfo();
				mPropertyInfo.setId(passAuthenticationModle.getCid());
				mPropertyInfo.setUnitName(passAuthenticationModle.getCname());
				tv_property.setText(passAuthenticationModle.getCname());

				et_name.setText(renewalIdentificationModel.getCustName());
		        et_phone.setText(renewalIdentificationModel.getCustPhone());
				v_property.setEnabled(false);
				et_name.setEnabled(false);
				et_phone.setEnabled(false);
				mFlag[FLAG_PROPERTY] = true;
				checkEnable();

			}else if("UIT002".equals(mIdentity)) {

				mEnterpriseInfo = new RetEnterprise.EnterpriseInfo();
				mEnterpriseInfo.setId(passAuthenticationModle.getCid());
				mEnterpriseInfo.setEnterpriseName(passAuthenticationModle.getCname());

				tv_company.setText(passAuthenticationModle.getCname());

				et_job.setText(renewalIdentificationModel.getJob());
				et_email.setText(renewalIdentificationModel.getEmail());
				et_name.setText(renewalIdentificationModel.getCustName());

				// UIT002 stores a single image, loaded straight into the work-card target.
				if(!TextUtils.isEmpty(renewalIdentificationModel.getImage())){
					Glide.with(this).load(renewalIdentificationModel.getImage()).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT)
							.placeholder(R.drawable.button_credential).error(R.drawable.button_credential).into(simpleTargetWorkCard);
				}

				v_company.setEnabled(false);
				et_email.setEnabled(false);
				et_name.setEnabled(false);

				mFlag[FLAG_COMPANY] = true;
				mFlag[FLAG_WORKCARD] = true;
				checkEnable();

			}else if("UIT003".equals(mIdentity)) {

				mEnterpriseInfo = new RetEnterprise.EnterpriseInfo();
				mEnterpriseInfo.setId(passAuthenticationModle.getCid());
				mEnterpriseInfo.setEnterpriseName(passAuthenticationModle.getCname());

				tv_company.setText(passAuthenticationModle.getCname());
				et_idno.setText(renewalIdentificationModel.getCredentialsVal());
				et_name.setText(renewalIdentificationModel.getCustName());
				et_phone.setText(renewalIdentificationModel.getCustPhone());

				if(!TextUtils.isEmpty(renewalIdentificationModel.getImage())){
					// splitImage must return at least two parts before anything loads. The first
					// part goes to the id-card target and the second to the work-card target.
					String[] images = UploadAdapter.splitImage(renewalIdentificationModel.getImage());
					if(images.length>1){

						if(!TextUtils.isEmpty(images[0])){
							Glide.with(this).load(images[0]).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT)
									.placeholder(R.drawable.button_credential).error(R.drawable.button_credential).into(simpleTargetIdCard);
						}

						if(!TextUtils.isEmpty(images[1])){
							Glide.with(this).load(images[1]).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT)
									.placeholder(R.drawable.button_credential).error(R.drawable.button_credential).into(simpleTargetWorkCard);
						}

					}
				}

				v_company.setEnabled(false);
				et_idno.setEnabled(false);
				et_name.setEnabled(false);
				et_phone.setEnabled(false);

				// Both card flags are set from the old record, so submit is possible without new
				// photos, and getImgId then returns "".
				mFlag[FLAG_COMPANY] = true;
				mFlag[FLAG_IDCARD] = true;
				mFlag[FLAG_WORKCARD] = true;
				checkEnable();

			}else if("UIT004".equals(mIdentity)) {
				// The cid is the comma-separated area list. "12,15" gives a count of 2 and shows
				// "2个通行区域"; an empty cid shows a blank field, but the area flag below is still
				// set.
				mChosenId = passAuthenticationModle.getCid();

				if(TextUtils.isEmpty(mChosenId)){
					mChosenNum = 0;
					tv_area.setText("");
				}else{
					String[] chosenIds = passAuthenticationModle.getCid().split(",");
					mChosenNum = chosenIds.length;
					tv_area.setText(mChosenNum + "个通行区域");
				}

				et_idno.setText(renewalIdentificationModel.getCredentialsVal());
				et_case.setText(renewalIdentificationModel.getAuditDesc());
				et_name.setText(renewalIdentificationModel.getCustName());
				et_phone.setText(renewalIdentificationModel.getCustPhone());

				if(!TextUtils.isEmpty(renewalIdentificationModel.getImage())){
					String[] images = UploadAdapter.splitImage(renewalIdentificationModel.getImage());
					if(images.length>1){

						if(!TextUtils.isEmpty(images[0])){
							Glide.with(this).load(images[0]).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT)
									.placeholder(R.drawable.button_credential).error(R.drawable.button_credential).into(simpleTargetIdCard);
						}

						if(!TextUtils.isEmpty(images[1])){
							Glide.with(this).load(images[1]).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT)
									.placeholder(R.drawable.button_credential).error(R.drawable.button_credential).into(simpleTargetWorkCard);
						}

					}
				}

				v_area.setEnabled(false);
				et_idno.setEnabled(false);
				et_name.setEnabled(false);
				et_phone.setEnabled(false);

				mFlag[FLAG_AREA] = true;
				mFlag[FLAG_IDCARD] = true;
				mFlag[FLAG_WORKCARD] = true;
				checkEnable();
			}
		}
	}

	/**
	 * Joins only the ids of replaced cards, work card first. Both changed gives "w:i", only the
	 * work card gives "w", only the id card gives "i", and neither gives "".
	 */
	private String getImgId(){
		String imgId = "";
		if(mChangeWorkCard){
			imgId = mImgWorkCard;
			if(mChangeIdCard){
				imgId = imgId +  ":";
				imgId = imgId + mImgIdCard;
			}
		}else if(mChangeIdCard){
			imgId = mImgIdCard;
		}
	   return imgId;
	}

	private void getProjectPicture(String projectId){
		// The response string is used directly as the image URL; an empty reply or any error
		// leaves the default background.
		getProjectPictureElement.setProjectId(projectId);
		MyApplication.getInstance().addToRequestQueue(
				new ListStringRequest(getProjectPictureElement,
						new Response.Listener<String>() {

							@Override
							public void onResponse(String s) {
								if(!TextUtils.isEmpty(s)){
									Glide.with(CodeSubmitActivity.this).load(s).error(R.drawable.bg_times_square).diskCacheStrategy(DiskCacheStrategy.RESULT).crossFade().into(ivBackground);
								}
							}
						}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError volleyError) {

					}
				}));
	}


	private void searchBuildingOnClick(){
		// Debounced like the other pickers; the property row always goes through the project
		// lookup.
		v_property.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!Utils.isFastDoubleClick()) {
					jumpByProjectId();
				}
			}
		});
	}

	private void jumpByProjectId(){
		// The loading dialog covers the asynchronous CommonDataUtils load and is closed whatever
		// ret is. ret 0 means the project list is usable; it is searched for the node whose id
		// equals mProjectId, and nothing opens if none matches.
		showLoadingDialog();
		CommonDataUtils.getInstance().loadData(new CommonDataUtils.OnDataLoadingListener() {

			@Override
			public void onLoaded(int ret) {
				dissmissLoadingDialog();
				if (ret == 0) {
					List<AreaNode> listProject = CommonDataUtils.getInstance().getProjectList();
					for (int i = 0; i < listProject.size(); i++) {
						AreaNode node = listProject.get(i);
						RetArea.AreaInfo info = node.getInfo();
						if (info != null && mProjectId != null && mProjectId.equals(info.getId())){
							// UIT002 opens the company chooser under the matched project node with
							// request 2; other identities open the building detail screen with
							// request 0.
							if(mIdentity.equals("UIT002")){
								Intent intent = new Intent(CodeSubmitActivity.this,ChooseCompanyActivity.class);
								intent.putExtra("CODE",mIdentity);
								intent.putExtra("key_parent_choose_company", node);
								startActivityForResult(intent, 2);
							}else{
								// A node without children is first filled in the background by
								// CheckChildTask, which opens the same screen when done.
								if(node.getChildren().isEmpty()){
									new CheckChildTask().execute(node);
								}else{
									Intent selectBuildingIntent = new Intent(CodeSubmitActivity.this, ChooseBuildingDetailActivity.class);
									selectBuildingIntent.putExtra("key_parent_choose_building",node);
									selectBuildingIntent.putExtra("key_type_staff_choose_building", mIdentity);
									startActivityForResult(selectBuildingIntent,0);
								}
							}
							// Stops at the first matching project so only one screen is started.
							break;
						}
					}
				}
			}
		});
	}

	/**
	 * True only while CheckChildTask is running.
	 */
	private boolean isSetChildren = false;


	/**
	 * Fills the clicked node's children from CommonDataUtils' flat data off the main thread, then
	 * opens the building detail screen with the filled node.
	 */
	private  class CheckChildTask extends AsyncTask<AreaNode, Void, AreaNode>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			isSetChildren = true;
		}

		@Override
		protected AreaNode doInBackground(AreaNode... params) {
			AreaNode clickNode = params[0];
			// getChildList attaches the children to clickNode itself, so its return value is not
			// needed here.
			getChildList(clickNode, CommonDataUtils.getInstance().getPrimalData());
			return clickNode;
		}

		@Override
		protected void onPostExecute(AreaNode clickNode) {
			super.onPostExecute(clickNode);
			isSetChildren = false;

			Intent selectBuildingIntent = new Intent(CodeSubmitActivity.this, ChooseBuildingDetailActivity.class);
			selectBuildingIntent.putExtra("key_parent_choose_building",clickNode);
			selectBuildingIntent.putExtra("key_type_staff_choose_building", mIdentity);
			startActivityForResult(selectBuildingIntent,0);

		}
	}

	/**
	 * Builds one level of the tree by scanning the flat list for entries whose pid equals the
	 * parent's id, wrapping each in an AreaNode and attaching it to the parent. It returns null
	 * for a null parent or an empty source. childPid.equals is called on every entry, so each pid
	 * must be non-null.
	 */
	private List<AreaNode> getChildList(AreaNode parentNode,List<RetArea.AreaInfo> sourceList){

		List<AreaNode> childList = null;
		if (sourceList == null || sourceList.isEmpty() || parentNode == null) {
			return childList;
		}
		childList = new ArrayList<AreaNode>();
		for (int j = 0, size = sourceList.size(); j < size; j++) {
			RetArea.AreaInfo childInfo = sourceList.get(j);
			String childPid = childInfo.getPid();
			if (childPid.equals(parentNode.getInfo().getId())) {
				AreaNode childNode = new AreaNode();
				childNode.setInfo(childInfo);
				parentNode.addChildNode(childNode);
				childList.add(childNode);
				LogUtils.d("TAG","parent:"+parentNode.getInfo().getBuildName()+"child:"+childInfo.getBuildName()+",Level:"+parentNode.getInfo().getLevel());
			}
		}
		return childList;
	}

	/**
	 * 计算选择区域id
	 * */
	private class CaculateSelectAreaNumTask extends AsyncTask<AreaNode,Void,List<String>>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected List<String> doInBackground(AreaNode... params) {

			// Only the direct children of the returned node count as chosen. With child ids 5 and
			// 7 the builder holds "5,7," and the last comma is removed, giving mChosenId "5,7" and
			// a list of size 2.
			AreaNode areaNode = params[0];
			List<AreaNode> list = areaNode.getChildren();
			List<String> selectList = new ArrayList<>();
			StringBuilder builder = new StringBuilder();
			for(int i = 0;i<list.size();i++){
				AreaNode parentNode = list.get(i);
				selectList.add(parentNode.getInfo().getId());
				builder.append(parentNode.getInfo().getId()).append(",");
			}
			if (builder.length() > 0) {
				builder.deleteCharAt(builder.length() - 1);
			}
			// The field is written on the background thread and read later on the main thread by
			// submitCertificate.
			mChosenId = builder.toString();

			return selectList;
		}

		@Override
		protected void onPostExecute(List<String> list) {
			super.onPostExecute(list);
			// Shows the count, marks the area as filled even when the list is empty, and rechecks
			// the submit button on the main thread.
			mChosenNum = list.size();
			LogUtils.d("AREA","AREA;"+mChosenNum+":"+mChosenId);
			tv_area.setText(mChosenNum + "个通行区域");
			mFlag[FLAG_AREA] = true;
			checkEnable();
		}
	}

}
