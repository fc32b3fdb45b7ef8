package com.evritor.community.utils;

import com.evritor.community.data.UploadPicResultModel;

/**
 * Picture upload callbacks.
 */
public class UploadUtils {

    public interface OnUploadFinishedListener {
        void onUploadFinished(int index, boolean success, UploadPicResultModel.SavedImageInfo info);
    }
}
