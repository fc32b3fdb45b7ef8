/*
 * Sends a shopping-cart update that carries either a delete list or an add-or-reduce list, chosen
 * by a flag. The caller sets one of the two product lists and calls setDeleteProduct.
 * generateParams then serializes the matching list with Gson into a single busShoppingCart field.
 * getAction adds a suffix so delete requests and add-or-reduce requests get different action
 * names. The reply is not parsed and clear holds no state.
 */
package com.evritor.community.download;

import com.evritor.community.data.DeleteShoppingTrolleyProductModel;
import com.evritor.community.data.OperateShoppingTrolleyProductModel;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class OperateShoppingTrolleyElment extends BaseElement{
   @Deprecated
   private String mToken;
    private List<OperateShoppingTrolleyProductModel>operateProductModelList;
    private List<DeleteShoppingTrolleyProductModel>deleteProductModelList;
    /**
     * Defaults to false, so unless setDeleteProduct(true) is called, the operate list is the one
     * sent.
     */
    private boolean isDeleteProduct;

    private String mUrl;
    private String mAction = "Action.OperateShoppingTrolleyElment"  + System.currentTimeMillis();
    private Gson gson = new Gson();


    @Deprecated
    public String getmToken() {
        return mToken;
    }
    @Deprecated
    public void setmToken(String mToken) {
        this.mToken = mToken;
    }

    public void setOperateProductModelList(List<OperateShoppingTrolleyProductModel> operateProductModelList) {
        this.operateProductModelList = operateProductModelList;
    }

    public void setDeleteProductModelList(List<DeleteShoppingTrolleyProductModel> deleteProductModelList) {
        this.deleteProductModelList = deleteProductModelList;
    }

    public void setDeleteProduct(boolean deleteProduct) {
        isDeleteProduct = deleteProduct;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FOOD + "/commodity/updateShoppingCartList";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        if(isDeleteProduct) {
            // Gson writes the whole list as one JSON array string; a null list becomes the text
            // null.
            params.add(new BasicNameValuePair("busShoppingCart", gson.toJson(deleteProductModelList)));
        }else{
            params.add(new BasicNameValuePair("busShoppingCart", gson.toJson(operateProductModelList)));
        }
        CacheUtils.addStatParams(params);
        return params;
    }

    @Override
    public void parseResponse(String response) {
      
    }
    
    @Override
    public String getAction() {
        // The suffix follows the flag's value at call time, while the base part keeps the
        // construction time. For example, a delete request's action ends in -delete.
        if(isDeleteProduct){
            return mAction + "-delete";
        }else{
            return mAction + "-addOrReduce";
        }
    }

    @Override
    public void clear() {

    }
}
