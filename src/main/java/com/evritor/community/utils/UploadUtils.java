/*
 * Declares only the callback for one picture upload result.
 */
package com.evritor.community.utils;

import com.evritor.community.data.UploadPicResultModel;

/**
 * Picture upload through the app server; only its result callback is in use (UploadAdapter
 * uploads through OSSUploadUtil).
 */
public class UploadUtils {

    /**
     * Receives the upload's index, whether it succeeded, and the saved image info.
     */
    public interface OnUploadFinishedListener {
        void onUploadFinished(int index, boolean success, UploadPicResultModel.SavedImageInfo info);
    }
}
