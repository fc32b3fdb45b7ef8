/*
 * Shows the profile and edits it in place. On open it either uses the account and personal info
 * passed in, or fetches personal info and then account info before showing anything. Each edit
 * opens a text dialog and sends one request; on success it updates the shown field and records the
 * change in one shared result Intent. A new head picture is first taken or chosen, then uploaded
 * through UploadAdapter, and its address is saved as the head photo. Requests go through the
 * application's Volley queue, keyed by their element objects.
 */
package com.evritor.community.personal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetAccountInfo;
import com.evritor.community.data.RetPersonalInfo;
import com.evritor.community.download.AccountInfoElement;
import com.evritor.community.download.PersonInfoElement;
import com.evritor.community.download.SignatureElement;
import com.evritor.community.download.UpdateAccountInfoElement;
import com.evritor.community.download.UpdatePersonInfoElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.PassCodeHelpActivity;
import com.evritor.community.individuation.ehouse.house.MyHouseActivity;
import com.evritor.community.individuation.ur.RegisterActivityUR;
import com.evritor.community.setting.SettingActivity;
import com.evritor.community.supero.invoice.AddOrEditInvoiceActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.TakePhotoUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.view.headpic.CircularImage;
import com.evritor.community.views.LoadStateView;
import com.evritor.upload.UploadAdapter;
import com.ixdatec.community.office.R;

/**
 * 个人资料: shows the signed-in user's head picture, nick name, signature and account, and edits
 * them. What changed goes back to the "my" page as the result: result_saved_head_pic (a small copy
 * of the new picture), result_saved_user_name, result_save_signature and result_save_account_info.
 */
public class PersonalDetailActivity extends BaseSwipBackAppCompatActivity implements UploadAdapter.UploadFinishedListener {

    /**
     * Width and height asked of the camera or the picker for the head picture.
     */
    private static final int HEAD_SIZE = 640;
    /**
     * Side of the scaled copy put in the result; a small copy keeps the Intent extra light, since
     * bitmaps in extras are carried whole across the binder.
     */
    private static final int RESULT_HEAD_SIZE = 120;

    View mUiContainer;
    LoadStateView mLoadStateView;
    ImageView imgBack;
    TextView tvTitle;
    TextView tvSave;
    View rlHeadPic;
    CircularImage imgHead;
    View rlUserName;
    TextView tvUserName;
    TextView tvSignature;
    View rlAccount;
    TextView tvAccount;
    View rlPhone;
    TextView tvPhone;
    View viewPersonalMail;
    TextView tvPersonalMail;
    View rlCompanyMail;
    TextView tvCompanyMail;
    TextView tvLoginOut;
    TextView tv_my_pass_area;
    RelativeLayout rl_signature_activity_personal_detail;

    /**
     * Both come from the intent first and are replaced by the server's answers on reload.
     */
    private RetAccountInfo.AccountInfo mAccountInfo;
    private RetPersonalInfo.PersonalInfo mPersonalInfo;
    private PersonInfoElement mPersonInfoElement;
    private AccountInfoElement mAccountInfoElement;
    private UpdatePersonInfoElement mUpdatePersonInfoElement;
    private UpdateAccountInfoElement mUpdateAccountInfoElement;
    private SignatureElement mSignatureElement;
    private TakePhotoUtils mTakePhotoUtils;
    private UploadAdapter mUploadAdapter;
    /**
     * The picked head picture, kept from pick to save; while it is set, showInfo does not load the
     * remote head over it.
     */
    private Bitmap mHeadBitmap;
    /**
     * One Intent gathers every change made here, and each save sets it as the result again, so
     * earlier extras stay in it.
     */
    private final Intent mResult = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_detail);
        ButterKnife.bind(this);
        mPersonInfoElement = new PersonInfoElement();
        mAccountInfoElement = new AccountInfoElement();
        mUpdatePersonInfoElement = new UpdatePersonInfoElement();
        // The two update elements get user id and token once, here, while the read elements get
        // them again before each request.
        mUpdatePersonInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
        mUpdateAccountInfoElement = new UpdateAccountInfoElement();
        mUpdateAccountInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
        mSignatureElement = new SignatureElement();
        // TakePhotoUtils and UploadAdapter both hold this activity, and the adapter reports back
        // through onUploadFinished.
        mTakePhotoUtils = new TakePhotoUtils(this);
        mUploadAdapter = new UploadAdapter(this, this);
        ViewUtil.visiable(imgBack);
        tvTitle.setText(R.string.title_personal_detail);
        tv_my_pass_area.setText(R.string.title_my_pass_area);
        mAccountInfo = (RetAccountInfo.AccountInfo) getIntent().getSerializableExtra("key_account_info");
        mPersonalInfo = (RetPersonalInfo.PersonalInfo) getIntent().getSerializableExtra("key_personal_info");
        // A missing extra or an empty nick name counts as no data, and both parts are fetched
        // again.
        if (mAccountInfo == null || mPersonalInfo == null || TextUtils.isEmpty(mPersonalInfo.getNickName())) {
            reload();
        } else {
            showInfo();
        }
    }

    private void showInfo() {
        ViewUtil.gone(mLoadStateView);
        ViewUtil.visiable(mUiContainer);
        // Each part is filled only when it is present.
        if (mPersonalInfo != null) {
            tvUserName.setText(mPersonalInfo.getNickName());
            tvSignature.setText(mPersonalInfo.getPersonalitySignature());
            // Skipped once a new picture has been picked, so a later load does not put the old
            // head back.
            if (mHeadBitmap == null && !TextUtils.isEmpty(mPersonalInfo.getHeadPhoto())) {
                Glide.with(this).load(mPersonalInfo.getHeadPhoto()).placeholder(R.drawable.pic_headplaceholder).into(imgHead);
            }
        }
        if (mAccountInfo != null) {
            tvAccount.setText(mAccountInfo.getSysAccount());
            tvPhone.setText(mAccountInfo.getTel());
            tvPersonalMail.setText(mAccountInfo.getPEmail());
            tvCompanyMail.setText(mAccountInfo.getCEmail());
        }
    }

    public void reload() {
        // A load already running is left alone, so repeated calls do not stack requests.
        if (mLoadStateView.isLoading()) {
            return;
        }
        mLoadStateView.loading();
        ViewUtil.gone(mUiContainer);
        mPersonInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
        MyApplication.getInstance().addToRequestQueue(new GsonRequest<>(mPersonInfoElement, RetPersonalInfo.PersonalInfo.class, new Response.Listener<RetPersonalInfo.PersonalInfo>() {
            @Override
            public void onResponse(RetPersonalInfo.PersonalInfo response) {
                mPersonalInfo = response;
                // Account info is asked for only after personal info arrives, and the screen
                // appears only when both are in; a failure in either leaves the failed state with
                // the content hidden.
                loadAccountInfo();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleErrorWithoutToast(error, PersonalDetailActivity.this);
                // A failed first step never asks for account info.
                mLoadStateView.loadDataFail();
            }
        }));
    }

    private void loadAccountInfo() {
        mAccountInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
        MyApplication.getInstance().addToRequestQueue(new GsonRequest<>(mAccountInfoElement, RetAccountInfo.AccountInfo.class, new Response.Listener<RetAccountInfo.AccountInfo>() {
            @Override
            public void onResponse(RetAccountInfo.AccountInfo response) {
                mAccountInfo = response;
                showInfo();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleErrorWithoutToast(error, PersonalDetailActivity.this);
                // The personal info just fetched is kept, but nothing is shown.
                mLoadStateView.loadDataFail();
            }
        }));
    }

    public void back() {
        finish();
    }

    public void chooseHeadPic() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{getString(R.string.personal_take_photo), getString(R.string.personal_select_photo)},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Item 0 takes a photo and item 1 picks one; both ask for
                                // HEAD_SIZE in each direction.
                                if (which == 0) {
                                    mTakePhotoUtils.takePhoto(HEAD_SIZE, HEAD_SIZE);
                                } else {
                                    mTakePhotoUtils.selectPhoto(HEAD_SIZE, HEAD_SIZE);
                                }
                            }
                        })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that TakePhotoUtils does not accept are ignored here.
        if (mTakePhotoUtils.activityResult(requestCode, resultCode, data)) {
            Bitmap bitmap = mTakePhotoUtils.getBitmap(data);
            if (bitmap != null) {
                mHeadBitmap = bitmap;
                showLoadingDialog();
                // The loading dialog stays up through the upload; onUploadFinished or the save
                // request dismisses it.
                mUploadAdapter.addUploadTask(0, "head.jpg", bitmap);
            }
        }
    }

    /**
     * The picture is stored first; its address then becomes the user's head photo.
     */
    @Override
    public void onUploadFinished(int index, int resultStatus, String resultUrl) {
        // Status 0 with an address is success; anything else ends here with a toast and leaves the
        // old picture shown.
        if (resultStatus != 0 || TextUtils.isEmpty(resultUrl)) {
            dissmissLoadingDialog();
            ToastUtil.shwoBottomToast(this, R.string.personal_upload_failed);
            return;
        }
        // Only the head-photo slot is set; the name and the third slot go as empty strings.
        mUpdatePersonInfoElement.setParams(resultUrl, "", "");
        updatePersonInfo(new Runnable() {
            @Override
            public void run() {
                // The view changes only after the server has saved the address, not when the
                // picture was picked.
                imgHead.setImageBitmap(mHeadBitmap);
                // The scaled copy is a new, filtered bitmap of RESULT_HEAD_SIZE in each direction;
                // mHeadBitmap itself is what the view shows.
                mResult.putExtra("result_saved_head_pic",
                        Bitmap.createScaledBitmap(mHeadBitmap, RESULT_HEAD_SIZE, RESULT_HEAD_SIZE, true));
                setResult(RESULT_OK, mResult);
            }
        });
    }

    public void changeUserName() {
        // The nick name may not be empty: personal_nick_name_empty refuses a blank entry.
        showEditDialog(R.string.personal_nick_name, tvUserName.getText().toString(), R.string.personal_nick_name_empty, new OnTextEntered() {
            @Override
            public void onText(final String text) {
                // The name goes in the second slot, with the head and third slots empty.
                mUpdatePersonInfoElement.setParams("", text, "");
                updatePersonInfo(new Runnable() {
                    @Override
                    public void run() {
                        tvUserName.setText(text);
                        if (mPersonalInfo != null) {
                            mPersonalInfo.setNickName(text);
                        }
                        // The cached login info takes the new name too, so it matches what the
                        // server now holds.
                        if (CacheUtils.getLoginInfo() != null) {
                            CacheUtils.getLoginInfo().setNickName(text);
                        }
                        // A flag, not the name, goes into the result.
                        mResult.putExtra("result_saved_user_name", true);
                        setResult(RESULT_OK, mResult);
                    }
                });
            }
        });
    }

    private void updatePersonInfo(final Runnable onSaved) {
        showLoadingDialog();
        // Any answer that reaches this listener counts as saved; a refusal arrives through the
        // error listener instead.
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mUpdatePersonInfoElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                onSaved.run();
                ToastUtil.shwoBottomToast(PersonalDetailActivity.this, R.string.personal_saved);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                showError(error);
            }
        }));
    }

    /**
     * A refusal by the server shows its reason.
     */
    private void showError(VolleyError error) {
        // getDescribe holds that reason; every other error is left to
        // VolleyErrorHelper.handleError.
        if (error instanceof UnkonwStatusException) {
            ToastUtil.shwoBottomToast(this, ((UnkonwStatusException) error).getDescribe());
        } else {
            VolleyErrorHelper.handleError(error, this);
        }
    }

    public void changeSignature() {
        // An emptyTip of 0 lets the signature be cleared with an empty entry.
        showEditDialog(R.string.personal_signature, tvSignature.getText().toString(), 0, new OnTextEntered() {
            @Override
            public void onText(final String text) {
                // The signature has its own element and request, separate from the person update.
                mSignatureElement.setParams(text);
                showLoadingDialog();
                MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mSignatureElement, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dissmissLoadingDialog();
                        tvSignature.setText(text);
                        // Unlike the other edits, the result carries the new signature text
                        // itself.
                        mResult.putExtra("result_save_signature", text);
                        setResult(RESULT_OK, mResult);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dissmissLoadingDialog();
                        showError(error);
                    }
                }));
            }
        });
    }

    public void bindPhoneNumber() {
        changeAccountInfo(R.string.personal_phone, tvPhone, 1);
    }

    public void bindPersonMail() {
        changeAccountInfo(R.string.personal_mail, tvPersonalMail, 2);
    }

    public void bindCompanyMail() {
        changeAccountInfo(R.string.personal_company_mail, tvCompanyMail, 3);
    }

    /**
     * @param which 1 phone, 2 personal mail, 3 company mail
     */
    private void changeAccountInfo(int titleId, final TextView shown, final int which) {
        showEditDialog(titleId, shown.getText().toString(), R.string.personal_value_empty, new OnTextEntered() {
            @Override
            public void onText(final String text) {
                mUpdateAccountInfoElement.setParams("", which == 1 ? text : "", which == 2 ? text : "", which == 3 ? text : "");
                showLoadingDialog();
                MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mUpdateAccountInfoElement, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dissmissLoadingDialog();
                        // shown is the view the dialog was filled from, so the new value lands
                        // where the old one was read.
                        shown.setText(text);
                        mResult.putExtra("result_save_account_info", true);
                        setResult(RESULT_OK, mResult);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dissmissLoadingDialog();
                        showError(error);
                    }
                }));
            }
        });
    }

    /**
     * An empty entry is refused with emptyTip (0: empty is allowed) and nothing is sent.
     */
    private void showEditDialog(int titleId, String value, final int emptyTip, final OnTextEntered listener) {
        final EditText editText = new EditText(this);
        editText.setId(R.id.et_personal_detail_edit);
        editText.setText(value);
        // Cancel has no listener, so it only closes the dialog and nothing is sent.
        new AlertDialog.Builder(this)
                .setTitle(titleId)
                .setView(editText)
                .setNegativeButton(R.string.btn_cancel, null)
                .setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed before the check, so an entry of only spaces counts as empty;
                        // where empty is allowed it is sent as "".
                        String text = editText.getText().toString().trim();
                        // A refused entry shows its tip while the dialog closes anyway, since the
                        // positive button dismisses it after the click.
                        if (emptyTip != 0 && TextUtils.isEmpty(text)) {
                            ToastUtil.shwoBottomToast(PersonalDetailActivity.this, emptyTip);
                            return;
                        }
                        listener.onText(text);
                    }
                })
                .show();
    }

    /**
     * Receives the trimmed entry once showEditDialog has accepted it.
     */
    private interface OnTextEntered {
        void onText(String text);
    }

    public void logout() {
        // Logging out is left to SettingActivity, which is handed this activity.
        SettingActivity.logout(this);
    }

    public void goPassArea() {
        Intent intent = new Intent(this, MyPassAreaListActivity.class);
        // MyPassAreaListActivity takes its title from this extra.
        intent.putExtra("TITLE", getString(R.string.title_my_pass_area));
        startActivity(intent);
    }

    public void myCar() {
    }

    public void goHouse() {
        startActivity(new Intent(this, MyHouseActivity.class));
    }

    public void shippingAddress() {
    }

    public void invoice() {
        startActivity(new Intent(this, AddOrEditInvoiceActivity.class));
    }

    public void feed() {
        startActivity(new Intent(this, PassCodeHelpActivity.class));
    }

    public void changePassword() {
        Intent intent = new Intent(this, RegisterActivityUR.class);
        // Opens RegisterActivityUR in its non-register mode, with the phone number now shown on
        // this screen.
        intent.putExtra("key_is_register", false);
        intent.putExtra("key_code_phone_num", tvPhone.getText().toString());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the upload adapter and cancels the read and person-update requests still
        // queued, each by its element.
        mUploadAdapter.destroy();
        MyApplication.getInstance().cancelPendingRequests(mPersonInfoElement);
        MyApplication.getInstance().cancelPendingRequests(mAccountInfoElement);
        MyApplication.getInstance().cancelPendingRequests(mUpdatePersonInfoElement);
    }
}
