/*
 * Holds the parsed result of a product-details request: one product record, its tag list, its
 * review list and the review count as text. Values go in through setters and come back through
 * getters; print logs them after the base output, and clear drops them without calling
 * super.clear. The nested Serializable types EvaluationInfo and LabelInfo carry the per-review and
 * per-tag data, and RetFoodRate reuses EvaluationInfo for its own review list. Lists are stored by
 * reference, so this object and its callers share the same list objects.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

public class RetFoodDetails extends RetBase {

    private static final String TAG = "FoodDetails";

    //商品信息
    private RetFoodList.FoodInfo product;
    //产品标签
    private List<LabelInfo> label;
    //商品评价列表
    private List<EvaluationInfo> evaluation;
    //评论总数
    private String evaluationCount;

    public RetFoodDetails() {
        super(TAG);
    }

    public void setFoodInfo( RetFoodList.FoodInfo info ) {
        product = info;
    }
    public RetFoodList.FoodInfo getFoodInfo() {
        return product;
    }

    public void setLabelList( List<LabelInfo> list ) {
        label = list;
    }
    public List<LabelInfo> getLabelList() {
        return label;
    }

    public void setEvaluationList( List<EvaluationInfo> list ) {
        evaluation = list;
    }
    public List<EvaluationInfo> getEvaluationList() {
        return evaluation;
    }

    public void setEvaluationCount( String val ) {
        evaluationCount = val;
    }
    public String getEvaluationCount() {
        return evaluationCount;
    }

    /**
     * Each part is null-checked before use: a null field logs "name:null" instead of being
     * dereferenced, and an empty list logs only "size=0" with no entries.
     */
    @Override
    public void print() {
        super.print();
        if( product == null ) {
            LogUtils.d( TAG, "product:null" );
        } else {
            product.print();
        }
        if( label == null ) {
            LogUtils.d( TAG, "label:null" );
        } else {
            LogUtils.d( TAG, "label:size=" + label.size() );
            for( int i = 0; i < label.size(); i++ ) {
                label.get( i ).print();
            }
        }
        if( evaluation == null ) {
            LogUtils.d( TAG, "evaluation:null" );
        } else {
            LogUtils.d( TAG, "evaluation:size=" + evaluation.size() );
            for( int i = 0; i < evaluation.size(); i++ ) {
                evaluation.get( i ).print();
            }
        }
        LogUtils.d( TAG, "evaluationCount:" + evaluationCount );
    }

    /**
     * Each list is emptied in place before its reference is dropped. Because the setters keep the
     * caller's list rather than a copy, clear also empties any list a caller passed in or got from
     * a getter.
     */
    @Override
    public void clear() {
        product = null;
        if( label != null ) {
            label.clear();
            label = null;
        }
        if( evaluation != null ) {
            evaluation.clear();
            evaluation = null;
        }
        evaluationCount = null;
    }

    /**
     * 商品评价
     */
    public static class EvaluationInfo implements Serializable {

        /**
         * Fixed version id for Java serialization; changing it makes previously serialized
         * EvaluationInfo objects fail to deserialize.
         */
        private static final long serialVersionUID = -8294711600586822304L;
        private final String TAG = "EvaluationInfo";

        private String appraisalId;//评论的ID
        private String id;
        private String userName;//用户名称
        private String userImage;//头像
        private String tel;//电话
        private String evaluationImage;//评价图片路径
        private String evaluationContent;//评价内容
        private String createTime;//创建时间

        /**
         * No setter exists for this list, so the getter returns null unless it is filled by means
         * other than these setters.
         */
        private List<AppraisalReplyModel> appraisalReplyList;
        private float evaluationVal;
        /**
         * Set only by the int constructor; the no-arg constructor leaves it at 0.
         */
        private int dataType;

        public EvaluationInfo() {
        }

        public EvaluationInfo( int type ) {
            dataType = type;
        }

        public int getDataType() {
            return dataType;
        }

        public void setUserName( String val ) {
            userName = val;
        }
        public String getUserName() {
            return userName;
        }

        public void setUserImage( String val ) {
            userImage = val;
        }
        public String getUserImage() {
            return userImage;
        }

        public void setEvaluationImage( String val ) {
            evaluationImage = val;
        }
        public String getEvaluationImage() {
            return evaluationImage;
        }

        public void setEvaluationContent( String val ) {
            evaluationContent = val;
        }
        public String getEvaluationContent() {
            return evaluationContent;
        }

        public void setCreateTime( String val ) {
            createTime = val;
        }
        public String getCreateTime() {
            return createTime;
        }

        public List<AppraisalReplyModel> getAppraisalReplyList() {
            return appraisalReplyList;
        }

        public float getEvaluationVal() {
            return evaluationVal;
        }
        public void setEvaluationVal(float evaluationVal) {
            this.evaluationVal = evaluationVal;
        }
        /**
         * Numbers longer than eight characters have the four characters at positions 3 to 6
         * replaced by "****". For example, "12345678901" returns "123****8901" and a
         * nine-character "123456789" returns "123****89". Null, empty and strings of eight
         * characters or fewer come back unchanged, and the stored field is never modified.
         */
        public String getTel() {
            if (!TextUtils.isEmpty(tel)) {
                StringBuilder builder = new StringBuilder(tel);
                if(builder.length() > 8){
                    builder.replace(3,7,"****");
                    return builder.toString();
                }
            }
            return tel;
        }
        public void setTel(String tel) {
            this.tel = tel;
        }

        /**
         * Logs only the user name, avatar, review image, content and creation time, one per line.
         */
        public void print() {
            LogUtils.d( TAG, "info:userName=" + userName );
            LogUtils.d( TAG, "    :userImage=" + userImage );
            LogUtils.d( TAG, "    :evaluationImage=" + evaluationImage );
            LogUtils.d( TAG, "    :evaluationContent=" + evaluationContent );
            LogUtils.d( TAG, "    :createTime=" + createTime );
        }
    }

    /**
     * 产品标签
     */
    public static class LabelInfo implements Serializable {

        /**
         * Fixed serialization id for LabelInfo; altering it breaks reading previously serialized
         * tags.
         */
        private static final long serialVersionUID = -6128969140505771246L;
        private final String TAG = "LabelInfo";

        private String id;//ID
        private String labelType;//产品标签

        public LabelInfo() {
        }

        public void setId( String val ) {
            id = val;
        }
        public String getId() {
            return id;
        }

        public void setLabelType( String val ) {
            labelType = val;
        }
        /**
         * Null and empty both come back as "", so callers and toString never see null.
         */
        public String getLabelType() {
            return TextUtils.isEmpty( labelType ) ? "" : labelType;
        }

        public void print() {
            LogUtils.d( TAG, "info:id=" + id );
            LogUtils.d( TAG, "    :labelType=" + labelType );
        }

        /**
         * String conversion of a tag yields its label text, or "" when unset, rather than the
         * default class-and-hash form.
         */
        @Override
        public String toString() {
            return getLabelType();
        }
    }
}
