/*
 * Collects a repair or complaint report and sends it. onCreate reads the kind from the intent and
 * adjusts the form. The public click methods then pick the kind from a server list, the place, the
 * wished time and pictures, and release validates and posts them all. Each picture is uploaded as
 * soon as it is taken: mUploading counts uploads in flight and mPictures holds the returned
 * addresses. Together they cap the pictures at MAX_PICTURES and keep release waiting until no
 * upload is running. Subclasses may change the layout through getLayoutId and the kind views
 * through initKindViews.
 */
package com.evritor.community.repair;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.BaseElement;
import com.evritor.community.download.ComplainTypeListElement;
import com.evritor.community.download.ReleaseRepairOrComplainElement;
import com.evritor.community.download.RepairTypeListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.TakePhotoUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.upload.UploadAdapter;
import com.ixdatec.community.office.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布报修或投诉: the kind (archive category of a repair, business of a complaint), the text, the
 * place, the time wished for (repairs) and up to three pictures. The kind is given by the intent
 * ("key_incident_type", a repair when absent). A sent report closes the screen with RESULT_OK.
 */
public class ReleaseRepairOrComplainActivity extends BaseSwipBackAppCompatActivity implements UploadAdapter.UploadFinishedListener {
    public static final String KEY_INCIDENT_TYPE = "key_incident_type";
    /**
     * Counts stored and in-flight pictures together; failed uploads free their slot.
     */
    protected static final int MAX_PICTURES = 3;

    /**
     * View fields are package-private and are expected to be filled by ButterKnife.bind in
     * onCreate; mTvLimit and mLlTakePhoto may be absent from a layout and are null-checked.
     */
    ImageView imgBack;
    TextView tvTitle;
    TextView tvSubmit;
    Button tvPublish;
    ImageView ivBackground;
    EditText edRepairTitle;
    View containerComplainTitle;
    TextView tv_kind;
    TextView tvComplainTitle;
    EditText edDescription;
    EditText edComplainDs;
    TextView tv_addr;
    TextView tv_description;
    TextView tvAddress;
    View containerExpectTime;
    TextView tvExpectDate;
    ImageView ivTakePic;
    ImageView ivSwitchBackground;
    CheckBox cbIsPublic;
    LinearLayout mLlTakePhoto;
    TextView mTvLimit;

    protected String mIncidentType;
    /**
     * mTypeName and mTypeCode are set together from the kind dialog; an empty mTypeCode blocks
     * release.
     */
    private String mTypeName;
    private String mTypeCode;
    /**
     * The chosen label from the expected-time list, null until one is picked.
     */
    private String mWeekDay;
    /**
     * Addresses returned by finished uploads, in the order the uploads finish.
     */
    private final List<String> mPictures = new ArrayList<>();
    /**
     * Uploads started but not yet finished; raised in onActivityResult and lowered in
     * onUploadFinished.
     */
    private int mUploading;
    private TakePhotoUtils mTakePhotoUtils;
    private UploadAdapter mUploadAdapter;
    /**
     * Reused for every send and used to cancel it in onDestroy.
     */
    private final ReleaseRepairOrComplainElement mReleaseElement = new ReleaseRepairOrComplainElement();
    /**
     * The latest kind-list request, kept only so onDestroy can cancel it.
     */
    private BaseElement mTypeElement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId is called before the intent is read, which lets a subclass set the intent's
        // type inside it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mIncidentType = getIntent().getStringExtra(KEY_INCIDENT_TYPE);
        // A missing or empty type means a repair.
        if (TextUtils.isEmpty(mIncidentType)) {
            mIncidentType = ReleaseRepairOrComplainElement.TYPE_RELEASE_REPAIR;
        }
        mTakePhotoUtils = new TakePhotoUtils(this);
        mUploadAdapter = new UploadAdapter(this, this);
        ViewUtil.visiable(imgBack);
        ViewUtil.visiable(tvSubmit);
        tvSubmit.setText(R.string.repair_release);
        tvAddress.setText(CacheUtils.getProjectName());
        if (isRepair()) {
            tvTitle.setText(R.string.title_release_repair);
            ViewUtil.visiable(containerExpectTime);
            ViewUtil.visiable(edRepairTitle);
        } else {
            tvTitle.setText(R.string.title_release_complain);
            ViewUtil.gone(containerExpectTime);
            ViewUtil.gone(edRepairTitle);
        }
        // Runs after the title and field visibility are set, so an override sees mIncidentType
        // already resolved.
        initKindViews();
        showPictureCount();
    }

    protected int getLayoutId() {
        return R.layout.activity_release_repair_or_complain;
    }

    /** The labels and the description box that differ between a repair and a complaint. */
    protected void initKindViews() {
        tv_kind.setText(isRepair() ? R.string.repair_kind : R.string.complain_kind);
        tv_description.setText(isRepair() ? R.string.repair_description : R.string.complain_description);
        ViewUtil.visiable(isRepair() ? edDescription : edComplainDs);
        ViewUtil.gone(isRepair() ? edComplainDs : edDescription);
    }

    protected void showPictureCount() {
        if (mTvLimit != null) {
            // Only stored pictures count here, e.g. two uploaded and one still uploading shows
            // "2/3".
            mTvLimit.setText(mPictures.size() + "/" + MAX_PICTURES);
        }
    }

    protected boolean isRepair() {
        return ReleaseRepairOrComplainElement.TYPE_RELEASE_REPAIR.equals(mIncidentType);
    }

    public void back() {
        finish();
    }

    public void publish() {
        release();
    }

    /**
     * Sends the report: a kind and a description are needed, and every picture must be stored.
     */
    public void release() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        // The repair and complaint forms use different description boxes, so the text is read from
        // the one this kind shows.
        String description = (isRepair() ? edDescription : edComplainDs).getText().toString().trim();
        // Checks run in this order: kind chosen, description present, no upload pending; each one
        // stops with a toast.
        if (TextUtils.isEmpty(mTypeCode)) {
            ToastUtil.shwoBottomToast(this, isRepair() ? R.string.toast_choose_repair_kind : R.string.toast_choose_complain_kind);
            return;
        }
        if (TextUtils.isEmpty(description)) {
            ToastUtil.shwoBottomToast(this, R.string.toast_empty_description);
            return;
        }
        // Sending now would miss pictures still uploading, since mPictures only holds finished
        // ones.
        if (mUploading > 0) {
            ToastUtil.shwoBottomToast(this, R.string.toast_picture_uploading);
            return;
        }
        mReleaseElement.setIncidentType(mIncidentType);
        mReleaseElement.setProjectId(CacheUtils.getProjectId());
        mReleaseElement.setAddr(tvAddress.getText().toString());
        mReleaseElement.setDescription(description);
        // A repair sends a subject, archive type and wished time; a complaint sends the business
        // name and code instead.
        if (isRepair()) {
            mReleaseElement.setSubject(edRepairTitle.getText().toString().trim());
            mReleaseElement.setArchiveType(mTypeCode);
            mReleaseElement.setWeekDay(mWeekDay);
            mReleaseElement.setExpectedServiceTime(tvExpectDate.getText().toString());
        } else {
            mReleaseElement.setBusinessName(mTypeName);
            mReleaseElement.setBusinessCode(mTypeCode);
        }
        // All stored picture addresses become one string joined by the upload adapter's separator.
        mReleaseElement.setImgId(TextUtils.join(UploadAdapter.getImageSeparator(), mPictures));
        mReleaseElement.setIsreleasepublicarea(cbIsPublic.isChecked());
        showLoadingDialog();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mReleaseElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                ToastUtil.shwoBottomToast(ReleaseRepairOrComplainActivity.this, R.string.toast_release_success);
                // RepairActivity reloads its list on this result.
                setResult(RESULT_OK);
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dissmissLoadingDialog();
                // The server's own message is passed on only for UnkonwStatusException; other
                // errors pass an empty message.
                VolleyErrorHelper.handleError(volleyError, ReleaseRepairOrComplainActivity.this,
                        volleyError instanceof UnkonwStatusException ? ((UnkonwStatusException) volleyError).getDescribe() : "");
            }
        }));
    }

    /** Loads the kinds (repair categories or complaint businesses) and lets the user pick one. */
    public void selectComplainType() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        // A repair loads repair categories and a complaint loads complaint businesses; a new
        // element is made on every call.
        mTypeElement = isRepair() ? new RepairTypeListElement() : new ComplainTypeListElement();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mTypeElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                final List<String> names = new ArrayList<>();
                // names and codes are filled side by side, so the dialog's position picks the
                // matching code.
                final List<String> codes = new ArrayList<>();
                try {
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject type = array.getJSONObject(i);
                        names.add(type.optString("name"));
                        codes.add(type.optString("code"));
                    }
                } catch (JSONException e) {
                    // A malformed list is only logged; the dialog still opens with the entries
                    // parsed before the error, possibly none.
                    e.printStackTrace();
                }
                new AlertDialog.Builder(ReleaseRepairOrComplainActivity.this)
                        .setItems(names.toArray(new String[names.size()]), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mTypeName = names.get(which);
                                mTypeCode = codes.get(which);
                                tvComplainTitle.setText(mTypeName);
                            }
                        }).show();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                VolleyErrorHelper.handleError(volleyError, ReleaseRepairOrComplainActivity.this);
            }
        }));
    }

    /** The place of the report: the project by default, or what the user types. */
    public void selectAddress() {
        final EditText editText = new EditText(this);
        // Starts from the current place, which onCreate set to the cached project name.
        editText.setText(tvAddress.getText());
        new AlertDialog.Builder(this).setTitle(R.string.repair_address).setView(editText)
                .setPositiveButton(R.string.repair_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The trimmed text replaces the place without further checks, so it is
                        // sent as typed.
                        tvAddress.setText(editText.getText().toString().trim());
                    }
                }).show();
    }

    /** 期望服务时间: any time, a morning or an afternoon. */
    public void selectExpectTime() {
        final String[] times = getResources().getStringArray(R.array.repair_expect_times);
        new AlertDialog.Builder(this).setItems(times, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The same label is stored as the weekday and shown as the expected date; release
                // sends both.
                mWeekDay = times[which];
                tvExpectDate.setText(times[which]);
            }
        }).show();
    }

    public void takePicture() {
        // Example: two stored pictures plus one uploading make 3, which meets the limit and
        // refuses another.
        if (mPictures.size() + mUploading >= MAX_PICTURES) {
            ToastUtil.shwoBottomToast(this, getString(R.string.toast_picture_limit, MAX_PICTURES));
            return;
        }
        // The taken picture comes back through onActivityResult.
        mTakePhotoUtils.takePhoto(800, 800);
    }

    /** Shows the first picture as the page's background, or takes it away again. */
    public void switchBackBackground() {
        if (ivBackground.getVisibility() == View.VISIBLE) {
            ViewUtil.gone(ivBackground);
        } else if (ivBackground.getDrawable() != null) {
            ViewUtil.visiable(ivBackground);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that mTakePhotoUtils recognises as its own are handled here.
        if (mTakePhotoUtils.activityResult(requestCode, resultCode, data)) {
            Bitmap bitmap = mTakePhotoUtils.getBitmap(data);
            if (bitmap != null) {
                // Only the first picture becomes the background; later ones leave it unchanged.
                if (ivBackground.getDrawable() == null) {
                    ivBackground.setImageBitmap(bitmap);
                }
                // Layouts without the picture row skip the thumbnail but still upload the picture.
                if (mLlTakePhoto != null) {
                    ImageView picture = new ImageView(this);
                    int size = Utils.getDip(64, this);
                    picture.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                    picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    picture.setImageBitmap(bitmap);
                    // Inserted before the row's last child, so that child stays at the end as
                    // pictures are added.
                    mLlTakePhoto.addView(picture, mLlTakePhoto.getChildCount() - 1);
                }
                // Raised before the task is queued, so takePicture and release see the upload at
                // once.
                mUploading++;
                // The index is the picture's position counting stored and uploading ones, e.g. 1
                // for the first; onUploadFinished ignores it.
                mUploadAdapter.addUploadTask(mPictures.size() + mUploading, "repair.jpg", bitmap);
            }
        }
    }

    @Override
    public void onUploadFinished(int index, int resultStatus, String resultUrl) {
        // Lowered for success and failure alike, so a failed upload frees its slot and unblocks
        // release.
        mUploading--;
        // Status 0 is treated as success; any other value drops the picture with a toast.
        if (resultStatus == 0) {
            mPictures.add(resultUrl);
        } else {
            ToastUtil.shwoBottomToast(this, R.string.toast_picture_upload_failed);
        }
        showPictureCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the upload adapter and cancels the send and the latest kind-list request.
        mUploadAdapter.destroy();
        MyApplication.getInstance().cancelPendingRequests(mReleaseElement);
        if (mTypeElement != null) {
            MyApplication.getInstance().cancelPendingRequests(mTypeElement);
        }
    }
}
