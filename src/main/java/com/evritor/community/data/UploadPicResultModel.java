/*
 * Holds the result of an image upload. Success depends only on the status code, and Data carries
 * the saved image's temporary path and file name.
 */
package com.evritor.community.data;

import java.io.Serializable;

/**
 * 上传图片返回结果
 *
 */

public class UploadPicResultModel implements Serializable{

    private static final long serialVersionUID = 9061559057469699386L;
    /**
     * 状态码，200表示上传图片成功
     */
    private int StatusCode;
    private String Message;

    private SavedImageInfo Data;


    /**
     * True only for exactly 200; any other code, including other 2xx values such as 201, counts as
     * failure.
     */
    public boolean uploadSuccess() {
        return StatusCode == 200;
    }

    /**
     * The status code has no setter, so it keeps whatever value it was given when the object was
     * filled, or the default 0.
     */
    public int getStatusCode() {
        return StatusCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public SavedImageInfo getData() {
        return Data;
    }

    public void setData(SavedImageInfo Data) {
        this.Data = Data;
    }

    /**
     * Read-only from this class: both fields have getters but no setters.
     */
    public static class SavedImageInfo implements Serializable {

        private static final long serialVersionUID = -3549936980149430519L;
        /**
         * 图片临时路径
         */
        private String TempPath;
        /**
         * 图片文件名
         */
        private String ImgName;

        public String getTempPath() {
            return TempPath;
        }

        public String getImgName() {
            return ImgName;
        }


    }


}
