/*
 * Hands the splitting to UploadAdapter.splitImage and copies the pieces into a fresh, mutable
 * ArrayList. The guard keeps null and empty strings from ever reaching that splitter.
 */
package com.evritor.community.ework;

import com.evritor.upload.UploadAdapter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Helpers of the e-work screens.
 */
public class Util {

    /**
     * Splits a joined image string into its paths; an empty or null string gives an empty list.
     */
    public static ArrayList<String> getImageList(String images) {
        ArrayList<String> list = new ArrayList<>();
        if (images != null && !images.equals("")) {
            Collections.addAll(list, UploadAdapter.splitImage(images));
        }
        return list;
    }
}
