/*
 * Reads a product and its specs from the arguments, shows the specs as tags, and shows the chosen
 * spec's name, price, unit and first image, keeping the number field and buyNumber in step. The
 * fields selectSpecPosition, buyNumber and lowestNum are shared by the arguments, the tag
 * listener, the text watcher and the buttons. Changing the spec resets the count to that spec's
 * lowest number. onViewCreated relies on the views bound in onCreateView, and the watcher is added
 * only after the first resetFoodInfo.
 */
package com.evritor.community.food;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evritor.community.data.ProductDetailModel;
import com.evritor.community.data.ProductSpecificationModel;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.taggroup.TagGroup;
import com.evritor.upload.UploadAdapter;
import com.flipboard.bottomsheet.commons.BottomSheetFragment;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixdatec.community.office.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择规格和数量: the bottom sheet form of {@link SelectSpecFragmentLowAPI} (same arguments, same
 * rules), shown in the host's bottom sheet container from Lollipop on. Confirm posts the chosen
 * spec position and count as a HomeRefreshEvent.
 */
public class SelectSpecFragment extends BottomSheetFragment {
    public static final String TAG = SelectSpecFragment.class.getSimpleName();
    TextView tvFoodName;
    TextView tvFoodPrice;
    TextView tvFoodUnit;
    Button btnConfirm;
    TagGroup tagGroupFoodSpec;
    Button btnDelete;
    EditText etFoodNum;
    Button btnAdd;
    RoundedImageView ivProduct;
    LinearLayout mChangeNumberLayout;

    /**
     * The defaults that onViewCreated passes to getInt and getBoolean match these values, and
     * onViewCreated overwrites all four.
     */
    private int selectSpecPosition = 0;
    private int buyNumber = 1;
    private int lowestNum = 1;
    private boolean isInDetailActivity = true;
    private ProductDetailModel productDetailModel;
    private List<ProductSpecificationModel> specificationModelList;
    /**
     * Null when the product has no specs; resetFoodInfo then shows the product's own price, unit
     * and image.
     */
    private ProductSpecificationModel selectSpec;
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_spec, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must hold the product detail, since productDetailModel is used without a
        // null check. The keys come from SelectSpecFragmentLowAPI, so both forms read the same
        // bundle.
        Bundle bundle = getArguments();
        productDetailModel = (ProductDetailModel) bundle.getSerializable(SelectSpecFragmentLowAPI.KEY_PRODUCT_DETAIL);
        specificationModelList = productDetailModel.getSpec();
        selectSpecPosition = bundle.getInt(SelectSpecFragmentLowAPI.KEY_SELECT_SPEC_POSITION, 0);
        buyNumber = bundle.getInt(SelectSpecFragmentLowAPI.KEY_BUY_NUMBER, 1);
        // lowestNum comes from the arguments here, not from the chosen spec; only a later tag
        // check reads getLowestNum.
        lowestNum = bundle.getInt(SelectSpecFragmentLowAPI.KEY_LOWEST_NUMBER, 1);
        isInDetailActivity = bundle.getBoolean(SelectSpecFragmentLowAPI.KEY_IS_IN_FOOD_DETAIL, true);
        // The tags follow the spec list's order, so a tag position is also an index into
        // specificationModelList; the tag at selectSpecPosition is checked to show the current
        // choice.
        if (specificationModelList != null && !specificationModelList.isEmpty()) {
            List<String> tags = new ArrayList<>();
            for (ProductSpecificationModel spec : specificationModelList) {
                tags.add(spec.getSpecName());
            }
            tagGroupFoodSpec.setTags(tags);
            tagGroupFoodSpec.getTagAt(selectSpecPosition).setChecked(true);
            selectSpec = specificationModelList.get(selectSpecPosition);
        }
        resetFoodInfo();
        initEvent();
    }

    /**
     * Rewrites the count and the product or spec details; called at start and after each spec
     * change, so a chosen spec's values take the place of the product's.
     */
    private void resetFoodInfo() {
        etFoodNum.setText(buyNumber + "");
        tvFoodName.setText(productDetailModel.getProduct().getProductName());
        // Business type "2" shows the price description text instead of the numeric price, for
        // both the product and the spec.
        boolean priceDesc = "2".equals(productDetailModel.getProduct().getBusinessType());
        String price;
        String unit;
        String images;
        if (selectSpec == null) {
            price = priceDesc ? productDetailModel.getProduct().getPriceDesc() : productDetailModel.getProduct().getPrice() + "";
            unit = productDetailModel.getProduct().getUnit();
            images = productDetailModel.getProduct().getProductImage();
        } else {
            price = priceDesc ? selectSpec.getPriceDesc() : selectSpec.getPrice() + "";
            unit = selectSpec.getUnit();
            images = selectSpec.getProductImage();
        }
        // The currency prefix is always shown; a blank unit hides the "/unit" label but keeps its
        // space (invisible, not gone).
        tvFoodPrice.setText(getString(R.string.money_unit_rmb) + price);
        if (TextUtils.isEmpty(unit)) {
            ViewUtil.invisible(tvFoodUnit);
        } else {
            tvFoodUnit.setText("/" + unit);
            ViewUtil.visiable(tvFoodUnit);
        }
        // Only the first of the split image addresses is shown; with no images an empty address is
        // passed and the placeholder stays.
        String image = TextUtils.isEmpty(images) || UploadAdapter.splitImage(images).length == 0 ? "" : UploadAdapter.splitImage(images)[0];
        GlideUtil.loadPic(this, image, ivProduct, R.drawable.pic_smallpicplaceholder, true);
    }

    private void initEvent() {
        etFoodNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Editing the Editable here calls this watcher again, so the replace and delete steps
            // each finish in a nested pass. Example with lowestNum 2: typing "1" becomes "2" and
            // buyNumber 2; "012" loses its leading zero to "12"; an empty field sets buyNumber to
            // lowestNum without changing the text.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    buyNumber = lowestNum;
                    return;
                }
                if (s.length() == 1 && Integer.parseInt(s.toString()) < lowestNum) {
                    s.replace(0, 1, "" + lowestNum);
                } else if (s.length() > 2 && s.toString().startsWith("0")) {
                    s.delete(0, 1);
                }
                // A number too large for int fails to parse and keeps lowestNum, so buyNumber
                // drops to the lowest count while the field still shows the typed digits.
                int inputNumber = lowestNum;
                try {
                    inputNumber = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // A parsed value below lowestNum, such as "01" with lowestNum 2, leaves buyNumber
                // unchanged.
                if (inputNumber >= lowestNum) {
                    buyNumber = inputNumber;
                }
            }
        });
        // Setting the text again after the watcher is added runs it once on the starting count.
        etFoodNum.setText(buyNumber + "");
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

    /**
     * Handles the form's buttons by view id. Delete never takes the count below lowestNum, and
     * both count buttons move the cursor to the end of the new text.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // An empty field is refilled with lowestNum, which the watcher already gave to
                // buyNumber, so the posted count matches the field.
                if (TextUtils.isEmpty(etFoodNum.getText().toString())) {
                    etFoodNum.setText("" + lowestNum);
                }
                dismiss();
                // The event type tells the detail page from the web detail page; the posted
                // position and count are the ones held at confirm time.
                EventBus.getDefault().post(new HomeRefreshEvent(isInDetailActivity
                        ? "type_operate_product_in_detail" : "type_operate_product_in_web_detail", selectSpecPosition, buyNumber));
                break;
            case R.id.btn_delete_product:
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
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
