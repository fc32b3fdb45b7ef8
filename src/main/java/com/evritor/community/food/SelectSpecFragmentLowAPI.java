/*
 * Shows a dialog where the user picks one product specification from a tag group and a purchase
 * quantity, then posts the choice on EventBus. onViewCreated reads the product detail, starting
 * spec position, quantity, minimum quantity and origin flag from the arguments, fills the views,
 * then attaches listeners. selectSpec, selectSpecPosition, lowestNum and buyNumber are shared
 * state, changed by the quantity text watcher, the tag check listener and the plus and minus
 * buttons. Confirm posts a HomeRefreshEvent carrying the position and quantity; the dismiss button
 * closes without posting.
 */
package com.evritor.community.food;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mobstat.StatService;
import com.evritor.community.data.ProductDetailModel;
import com.evritor.community.data.ProductModel;
import com.evritor.community.data.ProductSpecificationModel;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.taggroup.TagGroup;
import com.evritor.upload.UploadAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixdatec.community.office.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelectSpecFragmentLowAPI extends android.support.v4.app.DialogFragment {
    public static final String TAG = SelectSpecFragmentLowAPI.class.getSimpleName();
    /**
     * Argument keys read in onViewCreated; KEY_PRODUCT_DETAIL must be supplied, since
     * resetFoodInfo reads the product from productDetailModel unconditionally.
     */
    public static final String KEY_PRODUCT_DETAIL = "key_product_detail";
    public static final String KEY_SELECT_SPEC_POSITION = "key_select_spec_position";
    public static final String KEY_BUY_NUMBER = "key_buy_number";
    public static final String KEY_LOWEST_NUMBER = "key_lowest_number";
    public static final String KEY_IS_IN_FOOD_DETAIL = "key_is_in_food_detail";
    public static final String KEY_IS_BUY_PRODUCT = "key_is_buy_product";
    /**
     * Index into specificationModelList of the checked tag, sent with the confirm event.
     */
    private int selectSpecPosition = 0;
    /**
     * Quantity sent on confirm; the text watcher and the minus button keep it at or above
     * lowestNum, e.g. with lowestNum 2 and buyNumber 2 minus does nothing.
     */
    private int buyNumber = 1;
    /**
     * Minimum quantity, first from the arguments and then replaced by the checked spec's lowest
     * number each time a tag is checked.
     */
    private int lowestNum = 1;
    /**
     * Selects which event type string confirm posts.
     */
    private boolean isInDetailActivity = true;
    private List<ProductSpecificationModel> specificationModelList;
    private ProductModel productInfo;
    /**
     * Spec whose price, unit and image are shown; it stays null when the product has no specs, and
     * productInfo supplies those values instead.
     */
    private ProductSpecificationModel selectSpec;
    @BindView(R.id.tv_food_name)
    TextView tvFoodName;
    @BindView(R.id.tv_food_price)
    TextView tvFoodPrice;
    @BindView(R.id.tv_food_unit)
    TextView tvFoodUnit;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tag_group_food_spec)
    TagGroup tagGroupFoodSpec;
    @BindView(R.id.btn_delete_product)
    Button btnDelete;
    @BindView(R.id.et_food_num)
    EditText etFoodNum;
    @BindView(R.id.btn_add_product)
    Button btnAdd;
    @BindView(R.id.iv_product)
    RoundedImageView ivProduct;
    private Unbinder mUnbinder;
    private ProductDetailModel productDetailModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.style_select_spec_dialog_appcompat);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_spec, container, false);
        // Binds the annotated view fields; the returned Unbinder is released in onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Each value is read only when its key is present, so the field defaults above hold for
        // any missing key.
        if (bundle != null) {
            if (bundle.containsKey(KEY_PRODUCT_DETAIL)) {
                productDetailModel = (ProductDetailModel) bundle.getSerializable(KEY_PRODUCT_DETAIL);
                specificationModelList = productDetailModel.getSpec();
                productInfo = productDetailModel.getProduct();
            }
            if (bundle.containsKey(KEY_SELECT_SPEC_POSITION)) {
                selectSpecPosition = bundle.getInt(KEY_SELECT_SPEC_POSITION, 0);
            }
            if (bundle.containsKey(KEY_BUY_NUMBER)) {
                buyNumber = bundle.getInt(KEY_BUY_NUMBER, 1);
            }
            if (bundle.containsKey(KEY_LOWEST_NUMBER)) {
                lowestNum = bundle.getInt(KEY_LOWEST_NUMBER, 1);
            }
            if (bundle.containsKey(KEY_IS_IN_FOOD_DETAIL)) {
                isInDetailActivity = bundle.getBoolean(KEY_IS_IN_FOOD_DETAIL, true);
            }
        }
        // Views are filled before listeners exist, so the check listener is not yet attached when
        // the default tag is checked; initEvent then sets the quantity once more with the watcher
        // active.
        initView();
        initEvent();
    }

    private void initView() {
        setDefaultTags(specificationModelList, selectSpecPosition);
        resetFoodInfo();
    }

    /**
     * 设置标签
     */
    private void setDefaultTags(List<ProductSpecificationModel> specificationModelList, int defaultPosition) {
        // With no specs no tag is checked and selectSpec stays null; defaultPosition must lie
        // inside the list, because both getTagAt and get use it directly.
        if (specificationModelList != null && !specificationModelList.isEmpty()) {
            List<String> tags = new ArrayList<>();
            for (int i = 0; i < specificationModelList.size(); i++) {
                tags.add(specificationModelList.get(i).getSpecName());
            }
            tagGroupFoodSpec.setTags(tags);
            //选择规格
            tagGroupFoodSpec.getTagAt(defaultPosition).setChecked(true);
            selectSpec = specificationModelList.get(defaultPosition);
        }
    }

    /**
     * Writes quantity, name, price, unit and image, taken from the checked spec when specs exist
     * and from the product itself otherwise.
     */
    private void resetFoodInfo() {
        etFoodNum.setText(buyNumber + "");
        tvFoodName.setText(productDetailModel.getProduct().getProductName());
        if (specificationModelList == null || specificationModelList.isEmpty()) {
            // Business type "2" shows the priceDesc text instead of the numeric price, both
            // prefixed with the currency string.
            if ("2".equals(productInfo.getBusinessType())) {
                tvFoodPrice.setText(getString(R.string.money_unit_rmb) + productInfo.getPriceDesc());
            } else {
                tvFoodPrice.setText(getString(R.string.money_unit_rmb) + productInfo.getPrice());
            }
            // An empty unit hides the label; otherwise it is shown as "/" plus the unit.
            if (TextUtils.isEmpty(productInfo.getUnit())) {
                ViewUtil.invisible(tvFoodUnit);
            } else {
                tvFoodUnit.setText("/" + productInfo.getUnit());
                ViewUtil.visiable(tvFoodUnit);
            }
            String images = productInfo.getProductImage();
            if (!TextUtils.isEmpty(images)) {
                // Only the first entry of the split image list is loaded; with no images an empty
                // path is passed along with the same placeholder drawable.
                String[] productImage = UploadAdapter.splitImage(images);
                if (productImage.length >= 1) {
                    GlideUtil.loadPic(this, productImage[0], ivProduct, R.drawable.pic_smallpicplaceholder, true);
                } else {
                    GlideUtil.loadPic(this, "", ivProduct, R.drawable.pic_smallpicplaceholder, true);
                }
            } else {
                GlideUtil.loadPic(this, "", ivProduct, R.drawable.pic_smallpicplaceholder, true);
            }
        } else {
            if ("2".equals(productInfo.getBusinessType())) {
                tvFoodPrice.setText(getString(R.string.money_unit_rmb) + selectSpec.getPriceDesc());
            } else {
                tvFoodPrice.setText(getString(R.string.money_unit_rmb) + selectSpec.getPrice());
            }
            if (TextUtils.isEmpty(selectSpec.getUnit())) {
                ViewUtil.invisible(tvFoodUnit);
            } else {
                tvFoodUnit.setText("/" + selectSpec.getUnit());
                ViewUtil.visiable(tvFoodUnit);
            }
            String images = selectSpec.getProductImage();
            if (!TextUtils.isEmpty(images)) {
                String[] productImage = UploadAdapter.splitImage(images);
                if (productImage.length >= 1) {
                    GlideUtil.loadPic(this, productImage[0], ivProduct, R.drawable.pic_smallpicplaceholder, true);
                } else {
                    GlideUtil.loadPic(this, "", ivProduct, R.drawable.pic_smallpicplaceholder, true);
                }
            } else {
                GlideUtil.loadPic(this, "", ivProduct, R.drawable.pic_smallpicplaceholder, true);
            }
        }
    }

    private void initEvent() {
        etFoodNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field sets buyNumber to lowestNum but leaves the text empty until
                // focus leaves.
                if (TextUtils.isEmpty(s.toString())) {
                    buyNumber = lowestNum;
                } else {
                    // A single digit below the minimum is replaced, e.g. lowestNum 3 and input "1"
                    // becomes "3"; the replace runs this watcher again on the new text.
                    if (s.length() == 1) {
                        if (Integer.parseInt(s.toString()) < lowestNum) {
                            s.replace(0, 1, "" + lowestNum);
                        }
                    } else if (s.length() > 2) {
                        if (s.toString().startsWith("0")) {
                            s.delete(0, 1);
                        }
                    }
                    // Falls back to lowestNum when parsing fails, e.g. "99999999999" does not fit
                    // an int, so buyNumber becomes lowestNum while the field keeps the typed text.
                    int inputNumber = lowestNum;
                    try {
                        inputNumber = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    // A value below the minimum, e.g. "04" with lowestNum 5, stays in the field
                    // but buyNumber keeps its previous value.
                    if (inputNumber >= lowestNum) {
                        buyNumber = inputNumber;
                    }
                }
            }
        });
        etFoodNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the field empty refills it with lowestNum; gaining focus moves the
                // cursor to just before the last character.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(etFoodNum.getText().toString()) && etFoodNum != null) {
                        etFoodNum.setText("" + lowestNum);
                    }
                } else {
                    if (!TextUtils.isEmpty(etFoodNum.getText().toString())) {
                        etFoodNum.setSelection(etFoodNum.getText().length() - 1);
                    }
                }
            }
        });
        etFoodNum.setText(buyNumber + "");
        // Checking a tag switches the spec, resets both the minimum and the quantity to that
        // spec's lowest number, and redraws through resetFoodInfo, whose setText also passes
        // through the watcher.
        tagGroupFoodSpec.setCheckListener(new TagGroup.CheckListener() {
            @Override
            public void check(int position) {
                selectSpec = specificationModelList.get(position);
                selectSpecPosition = position;
                lowestNum = selectSpec.getLowestNum();
                buyNumber = lowestNum;
                resetFoodInfo();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this page to StatService; paired with the call in onPause.
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @OnClick({R.id.btn_confirm, R.id.btn_delete_product, R.id.btn_add_product, R.id.btn_dismiss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Clearing focus first lets the focus listener refill an empty field, so the
                // quantity shown matches buyNumber before the dialog closes and the event is
                // posted.
                etFoodNum.clearFocus();
                SelectSpecFragmentLowAPI.this.dismiss();
                if (isInDetailActivity) {
                    // Receivers tell the detail screen and the web detail apart by the event type
                    // string; both carry the same position and quantity.
                    EventBus.getDefault().post(new HomeRefreshEvent("type_operate_product_in_detail", selectSpecPosition, buyNumber));
                } else {
                    EventBus.getDefault().post(new HomeRefreshEvent("type_operate_product_in_web_detail", selectSpecPosition, buyNumber));
                }
                break;
            case R.id.btn_delete_product:
                // Minus never goes below lowestNum, while plus has no upper limit; both rewrite
                // the text, which runs the watcher, and move the cursor to the end.
                if (buyNumber > lowestNum) {
                    buyNumber--;
                    etFoodNum.setText(buyNumber + "");
                    etFoodNum.setSelection(etFoodNum.getText().length());
                }
                break;
            case R.id.btn_add_product:
                buyNumber++;
                etFoodNum.setText(buyNumber + "");
                etFoodNum.setSelection(etFoodNum.getText().length());
                break;
            case R.id.btn_dismiss:
                // Closes without posting, so the chosen spec and quantity are discarded.
                etFoodNum.clearFocus();
                SelectSpecFragmentLowAPI.this.dismiss();
                break;
        }
    }

}
