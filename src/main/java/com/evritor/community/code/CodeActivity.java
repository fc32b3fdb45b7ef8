/*
 * Collects and submits a pass-certification form whose visible fields, checks and uploads depend
 * on the identity code the user picks. onCreate builds the request elements, reads the renewal
 * extras and fetches the identity list; the response picks a default code, or the renewal's code,
 * and showView lays out the matching rows. Text watchers and picker results keep a set of isEmpty
 * flags current, and updateCommitButton turns them into the commit button's enabled state. On
 * commit the form is checked per code. Images are then uploaded one after another through
 * UploadAdapter (index 1 workcard, index 2 identity), and onUploadFinished chains into
 * submitTypeStaffInfo or submitTypeOtherInfo, which fill mCertificateElement before
 * submitCertificate posts it. mTypeStaff, mOtherType and mType are shared state that every
 * callback reads to decide what a click, pick or upload result means.
 */
package com.evritor.community.code;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.AreaNode;
import com.evritor.community.data.PassAuthenticationModle;
import com.evritor.community.data.RenewalIdentificationModel;
import com.evritor.community.data.RetCertificate;
import com.evritor.community.data.RetEnterprise;
import com.evritor.community.data.RetIdentity;
import com.evritor.community.data.RetPersonalInfo;
import com.evritor.community.data.RetProperty;
import com.evritor.community.dialog.ActionSheet;
import com.evritor.community.download.CertificateElement;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.IdentityElement;
import com.evritor.community.download.PersonInfoElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.TakePhotoUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.upload.UploadAdapter;
import com.ixdatec.community.office.R;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for action-sheet picks, upload completions and HttpDownload
 * completions, so each of those callbacks has to check mType or the upload index to know which
 * picker or upload it is answering.
 */
@Deprecated
public class CodeActivity extends BaseSwipBackAppCompatActivity implements
		HttpDownload.OnDownloadFinishedListener, ActionSheet.OnItemSelectedListener, UploadAdapter.UploadFinishedListener {

	/**
	 * Log tag used by the area-count task and the area result branch.
	 */
	private final String TAG = "CodeActivity";
	@BindView(R.id.layout_ui_container)
	ScrollView layoutUiContainer;
	@BindView(R.id.layout_loading_status)
	LoadStateView layoutLoadingStatus;
	/**
	 * Created with this activity as its listener, so its results arrive in onDownloadFinished and
	 * are matched by action name.
	 */
	private HttpDownload mHttpDownload;
	/**
	 * Reports each finished task to onUploadFinished with the index given to addUploadTask: 1 for
	 * the workcard image, 2 for the identity image.
	 */
	private UploadAdapter mUploadAdapter;

	/**
	 * Carries the token for the identity request, and through getRet() the identity list that the
	 * identity sheet and onItemSelected index into.
	 */
	private IdentityElement mIdentityElement;
	/**
	 * Accumulates everything a submission sends: the identity code, the per-type parameters and,
	 * on renewal, the earlier review's data. It is reused on every commit attempt, and its action
	 * name is what onDownloadFinished compares against.
	 */
	private CertificateElement mCertificateElement;

	private ActionSheet mActionSheet;
	private TakePhotoUtils mTakePhotoUtils;
	/**
	 * Tells which picker is open: 0 identity sheet, 1 pass-type sheet, 2 workcard photo, 3
	 * identity photo. onItemSelected and onActivityResult both read it to route the result.
	 */
	private int mType;
	/**
	 * Starts at 1, so the first layout for the other identities shows the company rows. Renewal
	 * overwrites it through getOtherType, and it is passed unchanged to submitTypeOtherInfo.
	 */
	private int mOtherType = 1; // 0 个人 1公司
	/**
	 * Stays empty until the identity list arrives. Until then, updateCommitButton falls through to
	 * its last branch and the commit click matches no branch.
	 */
	private String mTypeStaff = "";
	/**
	 * Sent as the area parameter for a personal submission. It is written by the background area
	 * task or copied from the renewal's cid.
	 */
	private String mChosenId;// 10042,10043,
	/**
	 * A personal submission needs at least one area, and both the commit checks and
	 * updateCommitButton test this count against zero.
	 */
	private int mChosenNum = 0;// 集合个数
	/**
	 * Request element for the personal-info lookup in getUserInfo; onDestroy cancels its pending
	 * request.
	 */
	private PersonInfoElement mPersonInfoElement;
	// id_container
	private PercentLinearLayout lly_container;
	// id_identity
	private RelativeLayout rtly_identity;
	// id_name
	private RelativeLayout rtly_name;
	// id_phone
	private RelativeLayout rtly_phone;
	// id_property
	private RelativeLayout rtly_property;
	// id_job
	private RelativeLayout rtly_job;
	// id_email
	private RelativeLayout rtly_email;
	// id_company
	private RelativeLayout rtly_company;
	// id_type
	private RelativeLayout rtly_type;
	// id_area
	private RelativeLayout rtly_area;
	// id_cause
	private RelativeLayout rtly_cause;
	// id_pid
	private RelativeLayout rtly_pid;
	// id_code_certificate
	private PercentLinearLayout lly_certificate;
	// id_code_workcard
	private PercentLinearLayout lly_workcard;
	// id_code_credential
	private PercentLinearLayout lly_credential;
	// tv_identity
	private TextView tv_identity;
	// et_name
	private EditText et_name;
	// et_phone
	private EditText et_phone;
	// tv_property
	private TextView tv_property;
	// et_job
	private EditText et_job;
	// tv_otherType
	private TextView tv_otherType;
	// tv_company
	private TextView tv_company;
	// et_email
	private EditText et_email;
	// tv_area
	private TextView tv_area;
	// et_cause
	private EditText et_cause;
	// et_pid
	private EditText et_pid;
	// iv_upload_workcard
	private ImageView ivWorkcard;
	// iv_upload_identity
	private ImageView ivIdentity;
	// btn_commit
	private Button btn_commit;
	/**
	 * Stays null until a photo is picked for the workcard. During renewal, null means the earlier
	 * workcard is kept and no upload is queued for it. Recycled in onDestroy.
	 */
	private Bitmap mBitmapWorkcard;
	/**
	 * The same as the workcard bitmap, but for the identity picture. It is uploaded as task index
	 * 2.
	 */
	private Bitmap mBitmapIdentity;
	/**
	 * Set from the property picker's result or rebuilt from the renewal's cid and cname. The owner
	 * submission sends its id, or "" when it is null.
	 */
	private RetProperty.PropertyInfo mPropertyInfo;
	/**
	 * Cleared by showView whenever the identity changes. It is refilled by the company picker or
	 * by renewal prefill, and its id is sent, or "" when null.
	 */
	private RetEnterprise.EnterpriseInfo mEnterpriseInfo;
	private String mImgId;
	private boolean isFromMyAreaIdenty = false;// 是否来自业主认证

	private boolean isRenewal = false;// 是否为续签

	/**
	 * Also decides where the identity path goes in savedImageInfos: at index 1 after a workcard
	 * upload, otherwise at index 0. The flag is passed to setRenewalChangeWorkcard.
	 */
	private boolean upLoadWorkcardSuccess = false;//续签时是否上传的工牌成功

	/**
	 * Passed to setRenewalChangeIdentity so the renewal request records whether a new identity
	 * picture was uploaded.
	 */
	private boolean uploadIdentitySuccess = false;//续签时是否上传身份证成功

	/**
	 * Non-null only when the renewal extra was present. Its identity, cid, cname and cusReview
	 * prefill and lock the form, and it supplies the renewal data at submit.
	 */
	private PassAuthenticationModle passAuthenticationModle;
	/**
	 * Index 0 holds the workcard path and index 1 the identity path. When only the identity was
	 * uploaded, its path sits at index 0.
	 */
	private List<String> savedImageInfos; //保存工牌\名片 和身份证 图片
	/**
	 * Progress bars shown while Glide loads a renewal's earlier images into the two image views.
	 */
	@BindView(R.id.progressBar_identity)
	ProgressBar pbIdentity;
	@BindView(R.id.progressBar_workcard)
	ProgressBar pbWorkcard;
	/**
	 * Shows the cause length against 500; for example, typing "abc" shows "3/500".
	 */
	@BindView(R.id.tv_counter_cause)
	TextView tvCount;

	/**
	 * The order matters. Views are bound before initView looks them up, initView prefills the
	 * fields before initEvent attaches the watchers, and getIdentity runs last because its
	 * response reads passAuthenticationModle from initData and touches the views. The
	 * personal-info request is sent only when the cached login info has no name.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_code);
		ButterKnife.bind(this);
		initTitleBar();
		initData();
		initView();
		initEvent();
		if (TextUtils.isEmpty(CacheUtils.getLoginInfo().getIndividualName())) {
			getUserInfo();
		}
		getIdentity();
	}

	/**
	 * Sets the title text, and makes the back button finish the activity without setting a result.
	 */
	private void initTitleBar() {
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		Button btn_back = (Button) findViewById(R.id.btn_back);
		tv_title.setText(getResources().getString(R.string.title_code));

		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Builds the helpers and request elements and gives both submission elements the cached token.
	 * The renewal extra is read only inside the from-my-area branch, so a renewal model sent
	 * without that flag is never picked up.
	 */
	private void initData() {
		mHttpDownload = new HttpDownload(this);
		mIdentityElement = new IdentityElement();
		mCertificateElement = new CertificateElement();
		mActionSheet = new ActionSheet(this);
		mActionSheet.setOnItemSelectedListener(this);
		mActionSheet.setCanceledOnTouchOutside(true);
		mTakePhotoUtils = new TakePhotoUtils(this);
		mUploadAdapter = new UploadAdapter(this, this);

		mIdentityElement.setFixedParams(CacheUtils.getToken());
		mCertificateElement.setFixedParams(CacheUtils.getToken());
		//续签和认证通过后添加数据
		if(getIntent().hasExtra("key_is_from_my_area_identy")){
			isFromMyAreaIdenty=getIntent().getBooleanExtra("key_is_from_my_area_identy",false);
			if(getIntent().hasExtra("key_renewal_identifition")){
				passAuthenticationModle= (PassAuthenticationModle) getIntent().getSerializableExtra("key_renewal_identifition");
				isRenewal=true;
			}
		}

		mPersonInfoElement = new PersonInfoElement();
	}

	/**
	 * Looks up every row and field, then hides the form container until the identity list arrives.
	 * Name, phone and email are prefilled from the cached login info. Their empty flags must be
	 * cleared by hand here because the text watchers are attached later, in initEvent, and do not
	 * see this setText.
	 */
	private void initView() {
		lly_container = (PercentLinearLayout) findViewById(R.id.id_container);


		rtly_identity = (RelativeLayout) findViewById(R.id.id_identity);
		rtly_name = (RelativeLayout) findViewById(R.id.id_name);
		rtly_phone = (RelativeLayout) findViewById(R.id.id_phone);
		rtly_property = (RelativeLayout) findViewById(R.id.id_property);
		rtly_job = (RelativeLayout) findViewById(R.id.id_job);
		rtly_type = (RelativeLayout) findViewById(R.id.id_type);
		rtly_company = (RelativeLayout) findViewById(R.id.id_company);
		rtly_email = (RelativeLayout) findViewById(R.id.id_email);
		rtly_area = (RelativeLayout) findViewById(R.id.id_area);
		rtly_cause = (RelativeLayout) findViewById(R.id.id_cause);
		rtly_pid = (RelativeLayout) findViewById(R.id.id_pid);

		lly_certificate = (PercentLinearLayout) findViewById(R.id.id_code_certificate);
		lly_workcard = (PercentLinearLayout) findViewById(R.id.id_code_workcard);
		lly_credential = (PercentLinearLayout) findViewById(R.id.id_code_credential);


		tv_identity = (TextView) findViewById(R.id.tv_identity);
		et_name = (EditText) findViewById(R.id.et_name);
		et_phone = (EditText) findViewById(R.id.et_phone);
		tv_property = (TextView) findViewById(R.id.tv_property);
		et_job = (EditText) findViewById(R.id.et_job);
		tv_otherType = (TextView) findViewById(R.id.tv_type);
		tv_company = (TextView) findViewById(R.id.tv_company);
		et_email = (EditText) findViewById(R.id.et_email);
		tv_area = (TextView) findViewById(R.id.tv_area);
		et_cause = (EditText) findViewById(R.id.et_cause);
		et_pid = (EditText) findViewById(R.id.et_pid);

		ivWorkcard = (ImageView) findViewById(R.id.iv_upload_workcard);
		ivIdentity = (ImageView) findViewById(R.id.iv_upload_identity);
		btn_commit = (Button) findViewById(R.id.btn_commit);

		lly_container.setVisibility(View.INVISIBLE);

		tv_identity.setText("");
		et_name.setText(CacheUtils.getLoginInfo().getIndividualName());
		if (!TextUtils.isEmpty(CacheUtils.getLoginInfo().getIndividualName())) {
			// A name already known from the login cache cannot be edited.
			et_name.setFocusable(false);
		}
		if (!TextUtils.isEmpty(et_name.getText().toString())) {
			isEmptyName = false;
		}
		et_phone.setText(CacheUtils.getLoginInfo().getTel());
		if (!TextUtils.isEmpty(et_phone.getText().toString())) {
			isEmptyPhone = false;
		}
		tv_property.setText("");
		et_job.setText("");
		tv_otherType.setText("");
		tv_company.setText("");
		et_email.setText(CacheUtils.getLoginInfo().getCEmail());
		if (!TextUtils.isEmpty(et_email.getText().toString())) {
			isEmptyEmail = false;
		}
		tv_area.setText("");
		et_cause.setText("");
		et_pid.setText("");
	}

	/**
	 * Retry button on the load-failure view. The isLoading check keeps a second identity request
	 * from starting while one is still running.
	 */
	@OnClick(R.id.btn_retry)
	public void reload() {
		if (!layoutLoadingStatus.isLoading()) {
			getIdentity();
		}
	}

	private void initEvent() {
		// Each watcher follows the same pattern: it records whether its field is empty and then
		// recomputes the commit button. The fields themselves are read again on commit.
		et_name.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (TextUtils.isEmpty(s.toString())) {
					isEmptyName = true;
				} else {
					isEmptyName = false;
				}
				updateCommitButton();
			}
		});

		et_job.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (TextUtils.isEmpty(s.toString())) {
					isEmptyJobName = true;
				} else {
					isEmptyJobName = false;
				}
				updateCommitButton();
			}
		});

		et_email.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (TextUtils.isEmpty(s.toString())) {
					isEmptyEmail = true;
				} else {
					isEmptyEmail = false;
				}
				updateCommitButton();
			}
		});

		et_pid.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (TextUtils.isEmpty(s.toString())) {
					isEmptyPid = true;
				} else {
					isEmptyPid = false;
				}
				updateCommitButton();
			}
		});
		et_phone.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (TextUtils.isEmpty(s.toString())) {
					isEmptyPhone = true;
				} else {
					isEmptyPhone = false;
				}
				updateCommitButton();
			}
		});

		// The cause watcher also refreshes the length counter, showing "0/500" when the field is
		// empty.
		et_cause.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String content = s.toString();
				if (TextUtils.isEmpty(content)) {
					isEmptyCause = true;
					tvCount.setText("0/500");
				} else {
					isEmptyCause = false;
					tvCount.setText(content.length() + "/500");
				}

				updateCommitButton();
			}
		});
		// The sheet is rebuilt from the identity list in list order on every click, so the index
		// passed back to onItemSelected addresses the same list entry.
		rtly_identity.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mType = 0;
				mActionSheet.setTitle("选择身份");
				mActionSheet.clearItem();
				for (int i = 0; i < mIdentityElement.getRet().getList().size(); i++) {
					mActionSheet.addItem(((RetIdentity.IdentityInfo) mIdentityElement.getRet().getList().get(i)).getVal());
				}
				mActionSheet.show();
			}

		});

		// Item 0 is "公司" and item 1 is "个人". onItemSelected maps index 0 to mOtherType 1 and index
		// 1 to mOtherType 0.
		rtly_type.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mType = 1;
				mActionSheet.setTitle("选择通行类型");
				mActionSheet.clearItem();
				mActionSheet.addItem("公司");
				mActionSheet.addItem("个人");
				mActionSheet.show();
			}

		});

		// The building chooser is opened with request code 1. onActivityResult accepts its pick
		// only when resultCode is 1. The fast-double-click guard stops a second chooser from
		// stacking.
		rtly_property.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!Utils.isFastDoubleClick()) {
					Intent intent = new Intent(CodeActivity.this, ChooseBuildingActivity.class);
					intent.putExtra("key_type_staff_choose_building", mTypeStaff);
					startActivityForResult(intent, 1);
				}
			}

		});

		// UIT003 opens the company chooser and UIT002 opens the building chooser, both with
		// request code 2. Any other code opens nothing.
		rtly_company.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!Utils.isFastDoubleClick()) {
					if (mTypeStaff.equals("UIT003")) {//其他
						Intent intent = new Intent(CodeActivity.this, ChooseCompanyActivity.class);
						intent.putExtra("CODE", mTypeStaff);
						startActivityForResult(intent, 2);
					} else if (mTypeStaff.equals("UIT002")) {//园区员工
						Intent intent = new Intent(CodeActivity.this, ChooseBuildingActivity.class);
						intent.putExtra("key_type_staff_choose_building", mTypeStaff);
						startActivityForResult(intent, 2);
					}
				}
			}

		});

		// Request code 3. Its result is an AreaNode that the background task turns into a count
		// and an id string.
		rtly_area.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!Utils.isFastDoubleClick()) {
					Intent intent = new Intent(CodeActivity.this, ChooseBuildingActivity.class);
					intent.putExtra("key_type_staff_choose_building", mTypeStaff);
					startActivityForResult(intent, 3);
				}
			}

		});

		// mType 2 makes the photo result land in the workcard slot. The identity image below uses
		// 3.
		ivWorkcard.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mType = 2;
				mActionSheet.setTitle("选择图片");
				mActionSheet.clearItem();
				mActionSheet.addItem("拍照");
				mActionSheet.addItem("从相册选取");
				mActionSheet.show();

			}

		});
		ivIdentity.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mType = 3;
				mActionSheet.setTitle("选择图片");
				mActionSheet.clearItem();
				mActionSheet.addItem("拍照");
				mActionSheet.addItem("从相册选取");
				mActionSheet.show();

			}

		});

		// The checks for the current identity code run in order, and the first failure shows a
		// toast and stops. The owner form submits at once. The staff and other forms first upload
		// their images, and submission continues in onUploadFinished once the uploads succeed.
		btn_commit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Owner branch: there are no images, so the certificate is filled and posted
				// directly.
				if (mTypeStaff.equals("UIT001")) {
					// 业主
					if (TextUtils.isEmpty(et_name.getText())) {
						ToastUtil.shwoBottomToast(CodeActivity.this, "请填写您的姓名!");
					} else if (TextUtils.isEmpty(et_phone.getText())) {
						ToastUtil.shwoBottomToast(CodeActivity.this, "请填写您的手机号!");
					} else if (!Utils.isMobileNO(et_phone.getText().toString())) {
						ToastUtil.shwoBottomToast(CodeActivity.this, "请填写正确的手机号!");
					} else if (TextUtils.isEmpty(tv_property.getText())) {
						ToastUtil.shwoBottomToast(CodeActivity.this, "请选择您的物业信息!");
					} else {
						showLoadingDialog();
						mCertificateElement.setIdentity("UIT001");
						mCertificateElement.setParamsOwner(et_name.getText().toString().trim(), et_phone.getText().toString().trim(), mPropertyInfo == null ? "" : mPropertyInfo.getId());
						// Only the renewal flag and the review's object id are added here. The
						// earlier review data is not sent for owners.
						if (isRenewal) {
							mCertificateElement.setRenewal(isRenewal);
							if (passAuthenticationModle.getCusReview() != null) {
								mCertificateElement.setRenewalObjectId(passAuthenticationModle.getCusReview().getObjectId());
							}

						}
						submitCertificate();
					}
				} else if (mTypeStaff.equals("UIT002")) {

					// 园区员工
					if (TextUtils.isEmpty(et_name.getText())) {
						ToastUtil.shwoBottomToast(CodeActivity.this, "请填写您的姓名!");
					} else if (TextUtils.isEmpty(et_job.getText())) {
						ToastUtil.shwoBottomToast(CodeActivity.this, "请填写您的职务信息!");
					} else if (TextUtils.isEmpty(tv_company.getText())) {
						ToastUtil.shwoBottomToast(CodeActivity.this, "请选择您的工作单位!");
					} else if (TextUtils.isEmpty(et_email.getText())) {
						ToastUtil.shwoBottomToast(CodeActivity.this, "请填写您的邮箱信息!");
					} else if (isEmptyWorkCardImage) {
						ToastUtil.shwoBottomToast(CodeActivity.this, "请上传工牌/名片!");
					} else {

						showLoadingDialog();
						// During renewal with no new workcard, the staff form is submitted with an
						// empty workcard path. Otherwise the upload result supplies the path.
						if (isRenewal) {
							if (mBitmapWorkcard == null) {
								submitTypeStaffInfo("");
							} else {
								mUploadAdapter.addUploadTask(1, "workcard.jpg", mBitmapWorkcard);
							}

						} else {
							mUploadAdapter.addUploadTask(1, "workcard.jpg", mBitmapWorkcard);
						}

					}
				} else if (mTypeStaff.equals("UIT004") || mTypeStaff.equals("UIT003")) {

					// 其他
					if (isEmptyWorkCardImage) {
						ToastUtil.shwoBottomToast(CodeActivity.this, "请上传工牌/名片!");
					} else if (tv_otherType.getText().toString().equals("公司") && TextUtils.isEmpty(tv_company.getText())) {
						ToastUtil.shwoBottomToast(CodeActivity.this, "请选择您的工作单位!");
					} else if (tv_otherType.getText().toString().equals("个人") && mChosenNum < 1) {
						ToastUtil.shwoBottomToast(CodeActivity.this, "请选择您申请的通行区域!");
					} else if (tv_otherType.getText().toString().equals("个人") && TextUtils.isEmpty(et_cause.getText())) {
						ToastUtil.shwoBottomToast(CodeActivity.this, "请填写您的通行事由!");
					} else if (TextUtils.isEmpty(et_name.getText())) {
						ToastUtil.shwoBottomToast(CodeActivity.this, "请填写您的姓名!");
					} else if (TextUtils.isEmpty(et_pid.getText())) {
						ToastUtil.shwoBottomToast(CodeActivity.this, "请填写您的身份证信息!");
					} else if (!Utils.isMobileNO(et_phone.getText().toString())) {
						ToastUtil.shwoBottomToast(CodeActivity.this, "请填写正确的手机号!");
					} else if (isEmptyIdentityImage) {
						ToastUtil.shwoBottomToast(CodeActivity.this, "请上传身份证!");
					} else {
						showLoadingDialog();
						if (isRenewal) {

							// Neither picture changed, so the submission goes out with an empty
							// list and both change flags still false.
							if (mBitmapWorkcard == null && mBitmapIdentity == null) {
								if (savedImageInfos == null) {
									savedImageInfos = new ArrayList<>();
								}
								submitTypeOtherInfo(mOtherType);
							} else {
								// Only one task is queued here. If the workcard goes first,
								// onUploadFinished queues the identity picture when one was
								// picked. Otherwise the identity picture alone is uploaded as
								// index 2.
								if (mBitmapWorkcard != null)
									mUploadAdapter.addUploadTask(1, "workcard.jpg", mBitmapWorkcard);
								else if (mBitmapIdentity != null) {
									mUploadAdapter.addUploadTask(2, "identity.jpg", mBitmapIdentity);
								}


							}

						} else {
							// A first-time submission always uploads the workcard first; the
							// identity picture follows after the workcard succeeds.
							mUploadAdapter.addUploadTask(1, "workcard.jpg", mBitmapWorkcard);
						}


					}
				}
			}
		});

	}

	/**
	 * Lays out the rows for an identity code and shows its label. Every code except UIT001 clears
	 * the chosen company, so a company picked under one identity is not submitted under another. A
	 * code other than the first three gets the same layout as UIT003. Because the watchers are
	 * already attached, the phone setText here also updates isEmptyPhone.
	 */
	private void showView(String code, String val) {

		if ("UIT001".equals(code)) {
			showViewOwner();
			tv_identity.setText(val);
			et_phone.setText(CacheUtils.getLoginInfo().getTel());
		} else if ("UIT002".equals(code)) {
			showViewStaff();
			tv_identity.setText(val);

			tv_company.setText("");
			tv_company.setHint("请选择您的工作单位");
			mEnterpriseInfo = null;
		} else if ("UIT003".equals(code)) {
			showViewOther();
			tv_identity.setText(val);
			et_phone.setText(CacheUtils.getLoginInfo().getTel());

			tv_company.setText("");
			tv_company.setHint("请选择您的工作单位");
			mEnterpriseInfo = null;
			showOtherView();
		} else {
			showViewOther();
			tv_identity.setText(val);
			et_phone.setText(CacheUtils.getLoginInfo().getTel());

			tv_company.setText("");
			tv_company.setHint("请选择您的工作单位");
			mEnterpriseInfo = null;
			showOtherView();
		}
	}

	/**
	 * Applies mOtherType to the company and personal rows and the type label. A value other than 0
	 * or 1 leaves both unchanged.
	 */
	private void showOtherView() {
		if (mOtherType == 1) {
			showViewCompany();
			tv_otherType.setText("公司");
		} else if (mOtherType == 0) {
			showViewPerson();
			tv_otherType.setText("个人");
		}
	}

	/**
	 * 业主
	 */
	private void showViewOwner() {
		// The owner form has no image section. This matches the owner checks, which need only
		// name, phone and property.
		rtly_phone.setVisibility(View.VISIBLE);
		rtly_property.setVisibility(View.VISIBLE);
		rtly_job.setVisibility(View.GONE);
		rtly_type.setVisibility(View.GONE);
		rtly_company.setVisibility(View.GONE);
		rtly_email.setVisibility(View.GONE);
		rtly_area.setVisibility(View.GONE);
		rtly_cause.setVisibility(View.GONE);
		rtly_pid.setVisibility(View.GONE);

		lly_certificate.setVisibility(View.GONE);
	}

	/**
	 * 园区员工
	 */
	private void showViewStaff() {
		// Staff show only the workcard image. The phone row is hidden, and the staff checks do not
		// test the phone.
		rtly_phone.setVisibility(View.GONE);
		rtly_property.setVisibility(View.GONE);
		rtly_job.setVisibility(View.VISIBLE);
		rtly_type.setVisibility(View.GONE);
		rtly_company.setVisibility(View.VISIBLE);
		rtly_email.setVisibility(View.VISIBLE);
		rtly_area.setVisibility(View.GONE);
		rtly_cause.setVisibility(View.GONE);
		rtly_pid.setVisibility(View.GONE);

		lly_certificate.setVisibility(View.VISIBLE);
		lly_workcard.setVisibility(View.VISIBLE);
		lly_credential.setVisibility(View.GONE);
		ivWorkcard.setImageResource(R.drawable.button_upload_photo);
	}

	/**
	 * 其他
	 */
	private void showViewOther() {
		// Other identities need both the workcard and the credential images. The image views are
		// reset to the upload placeholder.
		rtly_phone.setVisibility(View.VISIBLE);
		rtly_property.setVisibility(View.GONE);
		rtly_job.setVisibility(View.GONE);
		rtly_type.setVisibility(View.VISIBLE);
		rtly_company.setVisibility(View.VISIBLE);
		rtly_email.setVisibility(View.GONE);
		rtly_area.setVisibility(View.GONE);

		rtly_cause.setVisibility(View.GONE);
		rtly_pid.setVisibility(View.VISIBLE);

		lly_certificate.setVisibility(View.VISIBLE);
		lly_workcard.setVisibility(View.VISIBLE);
		lly_credential.setVisibility(View.VISIBLE);
		ivWorkcard.setImageResource(R.drawable.button_upload_photo);
		ivIdentity.setImageResource(R.drawable.button_upload_photo);
	}

	/**
	 * 公司
	 */
	private void showViewCompany() {

		// Rows for a company pass: the company row is shown and the area and cause rows are
		// hidden.
		rtly_company.setVisibility(View.VISIBLE);
		rtly_area.setVisibility(View.GONE);
		rtly_cause.setVisibility(View.GONE);
	}

	/**
	 * 个人
	 */
	private void showViewPerson() {
		// Rows for a personal pass: area and cause replace the company row.
		rtly_company.setVisibility(View.GONE);
		rtly_area.setVisibility(View.VISIBLE);
		rtly_cause.setVisibility(View.VISIBLE);
	}

	/**
	 * Loads the identity list. On success the form is revealed, and either the renewal's identity
	 * or the first list entry becomes the current code. If parsing or layout throws, the exception
	 * is printed and the loading view is left as it was. A network error shows the retry view,
	 * which calls back into reload.
	 */
	private void getIdentity() {
		layoutLoadingStatus.loading();
		MyApplication.getInstance().addToRequestQueue(
				new ListStringRequest(mIdentityElement, new Response.Listener<String>() {

					@Override
					public void onResponse(String str) {

						try {
							RetIdentity retIdentity = mIdentityElement.parseListResponse(str);
							ViewUtil.gone(layoutLoadingStatus);
							ViewUtil.visiable(layoutUiContainer);

							lly_container.setVisibility(View.VISIBLE);
							// mTypeStaff and mOtherType must be set before showView, because
							// showOtherView and the renewal fill methods read them.
							if(passAuthenticationModle!=null){
								mTypeStaff=passAuthenticationModle.getIdentity();
								mOtherType = getOtherType(mTypeStaff);
								showView(mTypeStaff, getTypeStaff(mTypeStaff));
								fillRenewalIdentificationModel(passAuthenticationModle);
							}else{
								// With no renewal, the first identity in the list is the default
								// selection.
								RetIdentity.IdentityInfo info = (RetIdentity.IdentityInfo) retIdentity.getList().get(0);
								mTypeStaff=info.getCode();
								showView(info.getCode(), info.getVal());
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						VolleyErrorHelper.handleErrorWithoutToast(error, CodeActivity.this);
						layoutLoadingStatus.loadDataFail();
					}
				}));
	}


	/**
	 * Runs only when the renewal carries a review. It locks the identity row and fills the fields
	 * for the renewal's code. It ends with updateCommitButton because the image flags are set
	 * directly here rather than through watchers.
	 */
	private void fillRenewalIdentificationModel(PassAuthenticationModle passAuthenticationModle) {
		if (passAuthenticationModle.getCusReview() != null) {
			RenewalIdentificationModel renewalIdentificationModel = passAuthenticationModle.getCusReview();
			et_name.setText(renewalIdentificationModel.getCustName());
			rtly_identity.setEnabled(false);
			tv_identity.setTextColor(getResources().getColor(R.color.gray_disable));


			// An empty name from the review leaves the name field editable; a present one is
			// locked and greyed.
			if (TextUtils.isEmpty(renewalIdentificationModel.getCustName())) {
				et_name.setFocusable(true);
			} else {
				et_name.setFocusable(false);
				et_name.setTextColor(getResources().getColor(R.color.gray_disable));
			}

			if ("UIT001".equals(mTypeStaff)) {
				showRenewalTypeOwner(renewalIdentificationModel);
			} else if ("UIT002".equals(mTypeStaff)) {
				showRenewalTypeStaff(renewalIdentificationModel);
			} else if ("UIT003".equals(mTypeStaff)) {
				showRenewalTypeOtherCompany(renewalIdentificationModel);
			} else if ("UIT004".equals(mTypeStaff)) {
				showRenewalTypeOtherPersonal(renewalIdentificationModel);
			}
			updateCommitButton();
		}
	}

	/**
	 * Acts only when mOtherType is 0, which getOtherType returns for UIT004. Phone, ID and pass
	 * type are locked. The area count comes from the comma-separated cid, so "10042,10043" gives 2
	 * and shows "2个".
	 */
	private void showRenewalTypeOtherPersonal(RenewalIdentificationModel renewalIdentificationModel) {
		if (mOtherType == 0) {
			et_phone.setText(renewalIdentificationModel.getCustPhone());
			et_phone.setTextColor(getResources().getColor(R.color.gray_disable));
			et_phone.setFocusable(false);
			et_pid.setText(renewalIdentificationModel.getCredentialsVal());
			et_pid.setTextColor(getResources().getColor(R.color.gray_disable));
			et_pid.setFocusable(false);
			rtly_type.setEnabled(false);
			tv_otherType.setTextColor(getResources().getColor(R.color.gray_disable));

			et_cause.setText(renewalIdentificationModel.getAuditDesc());

			mChosenId = passAuthenticationModle.getCid();
			if (TextUtils.isEmpty(mChosenId)) {
				mChosenNum=0;
				tv_area.setText("");
			} else {
				String[] chosenIds = passAuthenticationModle.getCid().split(",");
				mChosenNum = chosenIds.length;
				tv_area.setText(mChosenNum + "个");
				tv_area.setGravity(Gravity.RIGHT);
			}

			if (!TextUtils.isEmpty(renewalIdentificationModel.getImage())) {
				// The stored image string holds the workcard at index 0 and the identity at index
				// 1. Both are read only when the split gives at least two parts.
				String[] images = UploadAdapter.splitImage(renewalIdentificationModel.getImage());
				if (images.length > 1) {
					if (!TextUtils.isEmpty(images[0])) {
						// NONE disk caching fetches the image again on every load. The progress
						// bar shows from load start until the image is ready or fails.
						Glide.with(this).load(images[0]).placeholder(R.drawable.button_upload_photo)
								.error(R.drawable.button_upload_photo)
								.diskCacheStrategy(DiskCacheStrategy.NONE)
								.into(new GlideDrawableImageViewTarget(ivWorkcard) {
									@Override
									public void onLoadStarted(Drawable placeholder) {
										super.onLoadStarted(placeholder);
										ViewUtil.visiable(pbWorkcard);
									}

									@Override
									public void onLoadFailed(Exception e, Drawable errorDrawable) {
										super.onLoadFailed(e, errorDrawable);
										ViewUtil.gone(pbWorkcard);
									}

									@Override
									public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
										super.onResourceReady(resource, animation);
										ViewUtil.gone(pbWorkcard);
									}
								});
						// The flag is cleared as soon as a URL exists, not when the load finishes.
						// This lets the commit go ahead without a new picture.
						isEmptyWorkCardImage = false;
					}
					if (!TextUtils.isEmpty(images[1])) {
						Glide.with(this)
								.load(images[1])
								.diskCacheStrategy(DiskCacheStrategy.NONE)
								.placeholder(R.drawable.button_upload_photo)
								.error(R.drawable.button_upload_photo)
								.into(new GlideDrawableImageViewTarget(ivIdentity) {
									@Override
									public void onLoadStarted(Drawable placeholder) {
										super.onLoadStarted(placeholder);
										ViewUtil.visiable(pbIdentity);
									}

									@Override
									public void onLoadFailed(Exception e, Drawable errorDrawable) {
										super.onLoadFailed(e, errorDrawable);
										ViewUtil.gone(pbIdentity);
									}

									@Override
									public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
										super.onResourceReady(resource, animation);
										ViewUtil.gone(pbIdentity);
									}
								});
						isEmptyIdentityImage = false;
					}
				}
			}

		}
	}

	/**
	 * Acts only when mOtherType is 1. The enterprise is rebuilt from cid and cname so
	 * submitTypeOtherInfo sends the same id. Phone, company, type and ID are locked, and the
	 * earlier images are loaded as in the personal case.
	 */
	private void showRenewalTypeOtherCompany(RenewalIdentificationModel renewalIdentificationModel) {
		if (mOtherType == 1) {
			et_phone.setText(renewalIdentificationModel.getCustPhone());
			et_phone.setFocusable(false);
			et_phone.setTextColor(getResources().getColor(R.color.gray_disable));
			mEnterpriseInfo = new RetEnterprise.EnterpriseInfo();
			mEnterpriseInfo.setId(passAuthenticationModle.getCid());
			mEnterpriseInfo.setEnterpriseName(passAuthenticationModle.getCname());
			rtly_company.setEnabled(false);
			tv_company.setText(passAuthenticationModle.getCname());
			tv_company.setTextColor(getResources().getColor(R.color.gray_disable));
			rtly_type.setEnabled(false);
			tv_otherType.setTextColor(getResources().getColor(R.color.gray_disable));

			et_pid.setText(renewalIdentificationModel.getCredentialsVal());
			et_pid.setTextColor(getResources().getColor(R.color.gray_disable));
			et_pid.setFocusable(false);
			if (!TextUtils.isEmpty(renewalIdentificationModel.getImage())) {
				String[] images = UploadAdapter.splitImage(renewalIdentificationModel.getImage());
				if (images.length > 1) {
					if (!TextUtils.isEmpty(images[0])) {
						Glide.with(this).load(images[0])
								.diskCacheStrategy(DiskCacheStrategy.NONE)
								.placeholder(R.drawable.button_upload_photo)
								.error(R.drawable.button_upload_photo)
								.into(new GlideDrawableImageViewTarget(ivWorkcard) {
									@Override
									public void onLoadStarted(Drawable placeholder) {
										super.onLoadStarted(placeholder);
										ViewUtil.visiable(pbWorkcard);
									}

									@Override
									public void onLoadFailed(Exception e, Drawable errorDrawable) {
										super.onLoadFailed(e, errorDrawable);
										ViewUtil.gone(pbWorkcard);
									}

									@Override
									public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
										super.onResourceReady(resource, animation);
										ViewUtil.gone(pbWorkcard);
									}
								});
						isEmptyWorkCardImage = false;
					}
					if (!TextUtils.isEmpty(images[1])) {
						Glide.with(this).load(images[1])
								.diskCacheStrategy(DiskCacheStrategy.NONE)
								.placeholder(R.drawable.button_upload_photo)
								.error(R.drawable.button_upload_photo)
								.into(new GlideDrawableImageViewTarget(ivIdentity) {
									@Override
									public void onLoadStarted(Drawable placeholder) {
										super.onLoadStarted(placeholder);
										ViewUtil.visiable(pbIdentity);
									}

									@Override
									public void onLoadFailed(Exception e, Drawable errorDrawable) {
										super.onLoadFailed(e, errorDrawable);
										ViewUtil.gone(pbIdentity);
									}

									@Override
									public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
										super.onResourceReady(resource, animation);
										ViewUtil.gone(pbIdentity);
									}
								});
						isEmptyIdentityImage = false;
					}
				}
			}
		}
	}

	/**
	 * Staff renewal keeps the job editable but locks company and email. Its image string is loaded
	 * whole as the workcard, without splitting.
	 */
	private void showRenewalTypeStaff(RenewalIdentificationModel renewalIdentificationModel) {
		et_job.setText(renewalIdentificationModel.getJob());
		mEnterpriseInfo = new RetEnterprise.EnterpriseInfo();
		mEnterpriseInfo.setId(passAuthenticationModle.getCid());
		mEnterpriseInfo.setEnterpriseName(passAuthenticationModle.getCname());
		rtly_company.setEnabled(false);
		tv_company.setText(passAuthenticationModle.getCname());
		tv_company.setTextColor(getResources().getColor(R.color.gray_disable));

		rtly_email.setEnabled(false);
		et_email.setFocusable(false);
		et_email.setText(renewalIdentificationModel.getEmail());
		et_email.setTextColor(getResources().getColor(R.color.gray_disable));

		if (!TextUtils.isEmpty(renewalIdentificationModel.getImage())) {
			Glide.with(this).load(renewalIdentificationModel.getImage())
					.diskCacheStrategy(DiskCacheStrategy.NONE)
					.placeholder(R.drawable.button_upload_photo)
					.error(R.drawable.button_upload_photo)
					.into
							(new GlideDrawableImageViewTarget(ivWorkcard) {
							 @Override
							 public void onLoadStarted(Drawable placeholder) {
								 super.onLoadStarted(placeholder);
								 ViewUtil.visiable(pbWorkcard);
							 }

							 @Override
							 public void onLoadFailed(Exception e, Drawable errorDrawable) {
								 super.onLoadFailed(e, errorDrawable);
								 ViewUtil.gone(pbWorkcard);
							 }

							 @Override
							 public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
								 super.onResourceReady(resource, animation);
								 ViewUtil.gone(pbWorkcard);
							 }
						 }
					);
			isEmptyWorkCardImage = false;
		}
	}

	/**
	 * The property is rebuilt from cid and cname so the owner submission sends the earlier
	 * property id. The phone and property rows are disabled.
	 */
	private void showRenewalTypeOwner(RenewalIdentificationModel renewalIdentificationModel) {
		rtly_phone.setEnabled(false);
		rtly_property.setEnabled(false);

		et_phone.setText(renewalIdentificationModel.getCustPhone());
		et_phone.setFocusable(false);
		et_phone.setTextColor(getResources().getColor(R.color.gray_disable));
		mPropertyInfo = new RetProperty.PropertyInfo();
		mPropertyInfo.setId(passAuthenticationModle.getCid());
		mPropertyInfo.setUnitName(passAuthenticationModle.getCname());
		tv_property.setText(passAuthenticationModle.getCname());
		tv_property.setTextColor(getResources().getColor(R.color.gray_disable));
	}


	/**
	 * Asks the server for personal details when the cache has no name. An error response does
	 * nothing.
	 */
	private void getUserInfo() {
		mPersonInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
		MyApplication.getInstance().addToRequestQueue(
				new GsonRequest<>(mPersonInfoElement, RetPersonalInfo.PersonalInfo.class, new Response.Listener<RetPersonalInfo.PersonalInfo>() {

					@Override
					public void onResponse(RetPersonalInfo.PersonalInfo response) {

						// et_name is filled from the cache in initView, which runs before this
						// request completes; this callback updates the cache, fills the name field
						// when it is still empty, and sets focus and the empty flag.
						if (response != null) {
							CacheUtils.getLoginInfo().setIndividualName(response.getIndividualName());
							if (et_name != null) {
								if (!TextUtils.isEmpty(CacheUtils.getLoginInfo().getIndividualName())) {
									if (TextUtils.isEmpty(et_name.getText().toString())) {
										et_name.setText(CacheUtils.getLoginInfo().getIndividualName());
									}
									et_name.setFocusable(false);
								}
								if (!TextUtils.isEmpty(et_name.getText().toString())) {
									isEmptyName = false;
								}
							}

						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {

					}
				}));

	}

	/**
	 * Posts the filled certificate element. On success it sets the cached status to "1" and the
	 * cached state for the identity to "2" (UIT004 shares UIT003's state). It then stores the
	 * pass-code notice flag and finishes with RESULT_OK and a success extra. Error code "118"
	 * shows a "already submitted" toast, "117" shows nothing, and every other error gets the
	 * generic message.
	 */
	private void submitCertificate() {
		showLoadingDialog();
		MyApplication.getInstance().addToRequestQueue(
				new GsonRequest<>(mCertificateElement, RetCertificate.CertificateInfo.class,
						new Response.Listener<RetCertificate.CertificateInfo>() {

							@Override
							public void onResponse(RetCertificate.CertificateInfo certificateInfo) {
								dissmissLoadingDialog();
								CacheUtils.setStatus("1");
								if (mTypeStaff.equals("UIT001")) {
									CacheUtils.getIndentityModle().setStateUIT001("2");
								} else if (mTypeStaff.equals("UIT002")) {
									CacheUtils.getIndentityModle().setStateUIT002("2");
								} else if (mTypeStaff.equals("UIT003") || mTypeStaff.equals("UIT004")) {
									CacheUtils.getIndentityModle().setStateUIT003("2");
								}
								Intent resultIntent = new Intent();
								resultIntent.putExtra("result_get_certificate_success", true);
								if (isFromMyAreaIdenty) {// 业主身份认证
									resultIntent.putExtra("key_is_from_my_area_identy",
											isFromMyAreaIdenty);
								}
								PreferencesUtils
										.putTemporaryPassCodeNotice(CodeActivity.this, true);

								clearToast = false;
								setResult(RESULT_OK, resultIntent);
								finish();
							}
						}, new Response.ErrorListener() {

							@Override
							public void onErrorResponse(VolleyError error) {
								dissmissLoadingDialog();
								if (error instanceof UnkonwStatusException) {
									UnkonwStatusException e = (UnkonwStatusException) error;
									if ("118".equals(e.getCode())) {
										ToastUtil.shwoBottomToast(CodeActivity.this,
												"您已经提交过认证资料了");
									} else if ("117".equals(e.getCode())) {

									} else {
										VolleyErrorHelper.handleError(error, CodeActivity.this,
												getString(R.string.error_failed));
									}
								} else {
									VolleyErrorHelper.handleError(error, CodeActivity.this,
											getString(R.string.error_failed));
								}

							}
						}));
	}

	/**
	 * Callback for requests sent through HttpDownload. Any nonzero ret shows a load-failure toast.
	 * Otherwise the action name selects identity or certificate handling, where "000" is success
	 * and "10000" starts the login-timeout flow.
	 */
	@Override
	public void onDownloadFinished(String action, int ret, String describe) {

		LogUtils.d("Download", "finished:" + action + "," + ret + "," + describe);
		dissmissLoadingDialog();
		if (ret != 0) {
			ToastUtil.shwoBottomToast(this, getString(R.string.error_load_failed));
		} else if (mIdentityElement.getAction().equals(action)) {
			RetIdentity retIdentity = mIdentityElement.getRet();
			if (retIdentity.getCode().equals("000")) {
				ViewUtil.gone(layoutLoadingStatus);
				ViewUtil.visiable(layoutUiContainer);

				lly_container.setVisibility(View.VISIBLE);
				RetIdentity.IdentityInfo info = (RetIdentity.IdentityInfo) retIdentity.getList().get(0);
				mTypeStaff=info.getCode();
				showView(info.getCode(), info.getVal());
			} else if (retIdentity.getCode().equals("10000")) {
				ToastUtil.shwoBottomToast(this, "登录超时,请重新登录!");
				Utils.loginTimeout(CodeActivity.this);// 请求接口超时
			} else {
				ToastUtil.shwoBottomToast(this, getString(R.string.error_failed));
			}
		} else if (mCertificateElement.getAction().equals(action)) {
			RetCertificate retCertificate = mCertificateElement.getRet();
			if (retCertificate.getCode().equals("000")) {
				// This path sets the status to "2" and finishes without setting a result.
				CacheUtils.setStatus("2");
				finish();
			} else if (retCertificate.getCode().equals("10000")) {
				ToastUtil.shwoBottomToast(this, "登录超时,请重新登录!");
				Utils.loginTimeout(CodeActivity.this);// 请求接口超时
			} else {
				ToastUtil.shwoBottomToast(this, getString(R.string.error_failed));
			}
		}
	}

	/**
	 * Routes a sheet pick by mType. An identity pick switches the code and the layout. A pass-type
	 * pick maps index 0 to company and index 1 to personal. A photo pick opens the camera or the
	 * gallery with a 640 by 640 size.
	 */
	@Override
	public void onItemSelected(int index) {
		if (mType == 0) {
			RetIdentity.IdentityInfo info = (RetIdentity.IdentityInfo) mIdentityElement.getRet().getList().get(index);
			mTypeStaff=info.getCode();
			showView(info.getCode(), info.getVal());

		} else if (mType == 1) {
			if (index == 0) {
				mOtherType = 1;
				showOtherView();
			} else if (index == 1) {
				mOtherType = 0;
				showOtherView();
			}
		} else if ((mType == 2) || (mType == 3)) {
			if (index == 0) {
				mTakePhotoUtils.takePhoto(640, 640);
			} else if (index == 1) {
				mTakePhotoUtils.selectPhoto(640, 640);
			}
		}

		updateCommitButton();

	}

	/**
	 * Request codes 1 and 2 accept only resultCode 1 from the choosers. Code 3 ignores the result
	 * code and needs the selected-building extra. Every other result goes to TakePhotoUtils, and
	 * mType picks the image slot. For code 3, the count is set later by the background task, after
	 * this method's final updateCommitButton has already run.
	 */
	@Override
	@SuppressLint("NewApi")
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtils.d("CODE", "result:" + requestCode + "," + resultCode);
		if ((requestCode == 1) && (resultCode == 1)) {
			if (data == null) {
				return;
			}
			mPropertyInfo = (RetProperty.PropertyInfo) data.getSerializableExtra("PROPERTY");
			tv_property.setText(mPropertyInfo.getUnitName());
			tv_property.setHint("");
		} else if ((requestCode == 2) && (resultCode == 1)) {
			if (data == null) {
				return;
			}
			mEnterpriseInfo = (RetEnterprise.EnterpriseInfo) data.getSerializableExtra("ENTERPRISE");
			tv_company.setText(mEnterpriseInfo.getEnterpriseName());
			tv_company.setHint("");
		} else if (requestCode == 3) {
			if (data == null) {
				return;
			}
			if (data.hasExtra("result_selected_building")) {
				AreaNode selectedNode = (AreaNode) data.getSerializableExtra("result_selected_building");
				LogUtils.i(TAG, "selectedNode.getChildren().size():" + selectedNode.getChildren().size());
				new CaculateSelectAreaNumTask().execute(selectedNode);
			}
		} else if (mTakePhotoUtils.activityResult(requestCode, resultCode, data)) {
			if (mType == 2) {
				mBitmapWorkcard = mTakePhotoUtils.getBitmap(data);
				ivWorkcard.setImageBitmap(mBitmapWorkcard);
				isEmptyWorkCardImage = false;
			} else if (mType == 3) {
				mBitmapIdentity = mTakePhotoUtils.getBitmap(data);
				ivIdentity.setImageBitmap(mBitmapIdentity);
				isEmptyIdentityImage = false;
			}
		}
		updateCommitButton();
	}

	/**
	 * A code above zero means failure: the dialog is closed, a toast is shown and the chain stops.
	 * After a workcard upload, staff submit with the returned path. Other identities store the
	 * path at index 0 and then either upload the identity picture or, in a renewal without a new
	 * one, submit.
	 */
	@Override
	public void onUploadFinished(int index, int code, String result) {
		LogUtils.d("onUploadFinished", ":" + index + "," + code + "," + result);

		if (index == 1) {
			if (code > 0) {
				dissmissLoadingDialog();
				ToastUtil.shwoBottomToast(this, getString(R.string.error_failed));
			} else {
				upLoadWorkcardSuccess = true;
				if (mTypeStaff.equals("UIT002")) {
					submitTypeStaffInfo(result);
				} else if (mTypeStaff.equals("UIT004") || mTypeStaff.equals("UIT003")) {
					if (savedImageInfos == null) {
						savedImageInfos = new ArrayList<>();
					}
					savedImageInfos.clear();
					savedImageInfos.add(0, result);
					if (isRenewal) {
						// During renewal an identity image that was not newly picked means there
						// is nothing more to upload, so the form is submitted with the workcard
						// path alone.
						if (isEmptyIdentityImage || mBitmapIdentity == null) {
							submitTypeOtherInfo(mOtherType);
						} else {
							mUploadAdapter.addUploadTask(2, "identity.jpg", mBitmapIdentity);
						}
					} else {
						mUploadAdapter.addUploadTask(2, "identity.jpg", mBitmapIdentity);
					}

				}
			}
		} else if (index == 2) {
			if (code > 0) {
				dissmissLoadingDialog();
				ToastUtil.shwoBottomToast(this, getString(R.string.error_failed));
			} else {
				// For example, new workcard and identity pictures give ["w", "i"]. A renewal with
				// only a new identity picture gives ["i"], with the workcard change flag false.
				uploadIdentitySuccess = true;
				if (mTypeStaff.equals("UIT004") || mTypeStaff.equals("UIT003")) {
					if (!upLoadWorkcardSuccess) {
						if (savedImageInfos == null || savedImageInfos.isEmpty()) {
							savedImageInfos = new ArrayList<>();
						}
						savedImageInfos.clear();
						savedImageInfos.add(0, result);
					} else {
						savedImageInfos.add(1, result);
					}
					submitTypeOtherInfo(mOtherType);
				}
			}
		}
	}

	/**
	 * Both other identity codes are submitted as "UIT003" and told apart by typeOther. A company
	 * pass sends the enterprise id and a personal pass sends the area ids and cause. A renewal
	 * adds the earlier review's image, image id, doc code and object id, plus flags for which
	 * pictures were uploaded in this attempt.
	 */
	private void submitTypeOtherInfo(int typeOther) {
		mCertificateElement.setIdentity("UIT003");
		mCertificateElement.setOtherType(typeOther);
		if(typeOther==1){
			mCertificateElement.setParamsOtherCompany(et_name.getText().toString().trim(), et_phone.getText().toString().trim(),
					mEnterpriseInfo == null ? "" : mEnterpriseInfo.getId(),
					et_pid.getText().toString().trim(), savedImageInfos);
		}else{
			mCertificateElement.setParamsOtherPerson(et_name.getText().toString().trim(), et_phone.getText().toString().trim(),
					mChosenId, et_cause.getText().toString().trim(), et_pid.getText().toString().trim(), savedImageInfos);
		}

		if(isRenewal){
			mCertificateElement.setRenewal(isRenewal);
			mCertificateElement.setRenewalData(passAuthenticationModle.getCusReview().getImage(),passAuthenticationModle.getCusReview().getImageId(),
					passAuthenticationModle.getCusReview().getDocCode(),passAuthenticationModle.getCusReview().getObjectId());
			mCertificateElement.setRenewalChangeWorkcard(upLoadWorkcardSuccess);
			mCertificateElement.setRenewalChangeIdentity(uploadIdentitySuccess);
		}
		submitCertificate();
	}

	/**
	 * Sends the single workcard path, which is empty when a renewal kept its earlier workcard. A
	 * staff renewal reports only the workcard change flag.
	 */
	private void submitTypeStaffInfo(String workcardPath) {
		mCertificateElement.setIdentity("UIT002");
		mCertificateElement.setParamsStaff(et_name.getText().toString().trim(), et_job.getText().toString().trim(),
				mEnterpriseInfo == null ? "" : mEnterpriseInfo.getId(),
				et_email.getText().toString().trim(), workcardPath);


		if(isRenewal){
			mCertificateElement.setRenewal(isRenewal);
			mCertificateElement.setRenewalData(passAuthenticationModle.getCusReview().getImage(),passAuthenticationModle.getCusReview().getImageId(),
					passAuthenticationModle.getCusReview().getDocCode(),passAuthenticationModle.getCusReview().getObjectId());
			mCertificateElement.setRenewalChangeWorkcard(upLoadWorkcardSuccess);
		}
		submitCertificate();
	}

	/**
	 * Maps a code to its display label. UIT003 and UIT004 share "其他", and any unknown code falls
	 * back to the default "员工".
	 */
	private String getTypeStaff(String staff) {
		String value = "员工";

		if (staff.equals("UIT001")) {// 业主
			value = "业主";
		} else if (staff.equals("UIT002")) {// 员工
			value = "员工";
		} else if (staff.equals("UIT003")) {// 其他
			value = "其他";
		} else if (staff.equals("UIT004")) {
			value = "其他";
		}
		return value;

	}

	/**
	 * Only UIT004 maps to 0, a personal pass. Every other code gives 1, a company pass.
	 */
	private int getOtherType(String staff) {
		int otherType = 1;
		if (staff.equals("UIT003")) {
			otherType = 1;
		} else if (staff.equals("UIT004")) {
			otherType = 0;
		}
		return otherType;

	}

	/* 姓名 */
	private boolean isEmptyName = true;
	/* 工作岗位 */
	private boolean isEmptyJobName = true;
	/* 邮箱 */
	private boolean isEmptyEmail = true;
	/* 身份证 */
	private boolean isEmptyPid = true;
	/* 手机号 */
	private boolean isEmptyPhone = true;
	/* 通行事由 */
	private boolean isEmptyCause = true;
	/* 工牌 */
	private boolean isEmptyWorkCardImage = true;
	/* 身份证 */
	private boolean isEmptyIdentityImage = true;

	/**
	 * The staff form needs name, job, email, workcard and company. The company form of the other
	 * identities needs name, ID, phone, company and both images, and the personal form adds cause
	 * and at least one area. Owners, and the empty code before the identity list loads, need name,
	 * phone and property. The commit handler then runs its own checks, such as the phone-format
	 * test.
	 */
	public void updateCommitButton() {

		if (mTypeStaff.equals("UIT002")) {
			if ((!isEmptyName) && (!isEmptyJobName) && (!isEmptyEmail) && (!isEmptyWorkCardImage)
					&& (!TextUtils.isEmpty(tv_company.getText()))) {
				btn_commit.setEnabled(true);
			} else {
				btn_commit.setEnabled(false);
			}
		} else if (mTypeStaff.equals("UIT003") || mTypeStaff.equals("UIT004")) {
			if (tv_otherType.getText().toString().equals("公司")) {
				if (!isEmptyName && !isEmptyPid && !isEmptyPhone && !TextUtils.isEmpty(tv_company.getText()) && !isEmptyIdentityImage && !isEmptyWorkCardImage) {
					btn_commit.setEnabled(true);
				} else {
					btn_commit.setEnabled(false);
				}
			} else if ((!isEmptyName) && (!isEmptyPid) && (!isEmptyPhone) && (!isEmptyCause) && (!isEmptyIdentityImage) && (!isEmptyWorkCardImage) && mChosenNum > 0) {
				btn_commit.setEnabled(true);
			} else {
				btn_commit.setEnabled(false);
			}

		} else {
			if ((!isEmptyName) && (!isEmptyPhone) && (!TextUtils.isEmpty(tv_property.getText()))) {
				btn_commit.setEnabled(true);
			} else {
				btn_commit.setEnabled(false);
			}
		}
	}

	/**
	 * Recycles any picked bitmaps, shuts down the upload adapter and cancels the queued requests
	 * for each of the three request elements.
	 */
	@Override
	protected void onDestroy() {
		if (mBitmapWorkcard != null) {
			mBitmapWorkcard.recycle();
		}
		if (mBitmapIdentity != null) {
			mBitmapIdentity.recycle();
		}
		super.onDestroy();
		mUploadAdapter.destroy();
		MyApplication.getInstance().cancelPendingRequests(mIdentityElement);
		MyApplication.getInstance().cancelPendingRequests(mCertificateElement);
		MyApplication.getInstance().cancelPendingRequests(mPersonInfoElement);
	}

	/**
	 * Turns the building chooser's selection into ids. Only the direct children of the selected
	 * node count. For example, child ids 10042 and 10043 build "10042,10043," and, after the
	 * trailing comma is removed, mChosenId becomes "10042,10043" and the count becomes 2.
	 */
	private class CaculateSelectAreaNumTask extends AsyncTask<AreaNode, Void, List<String>> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected List<String> doInBackground(AreaNode... params) {
			AreaNode areaNode = params[0];
			List<AreaNode> list = areaNode.getChildren();
			List<String> selectList = new ArrayList<>();
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < list.size(); i++) {
				AreaNode parentNode = list.get(i);
				selectList.add(parentNode.getInfo().getId());
				builder.append(parentNode.getInfo().getId()).append(",");
			}
			// drop the trailing separator, if any
			if (builder.length() > 0) {
				builder.deleteCharAt(builder.length() - 1);
			}
			// Assigned on the background thread; later read on the main thread by onPostExecute
			// and by the personal submission.
			mChosenId = builder.toString();
			return selectList;
		}
		@Override
		protected void onPostExecute(List<String> list) {
			super.onPostExecute(list);
			// Runs on the main thread and shows the count, for example "2个". The empty hint is
			// removed so the count shows.
			mChosenNum = list.size();
			LogUtils.d(TAG, "AREA;" + mChosenNum + ":" + mChosenId);
			tv_area.setText(mChosenNum + "个");
			tv_area.setHint("");

		}
	}
}
