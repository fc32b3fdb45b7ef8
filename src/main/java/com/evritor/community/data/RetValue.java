/*
 * Reply carrying a single raw string value beside the shared code and description.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;
import java.io.Serializable;

/**
 * 只带一个原样字符串值的返回值
 */
public class RetValue extends RetBase {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    private static final String TAG = "Value";

    public RetValue() {
        super(TAG);
    }

    /**
     * Lets a caller log the base lines under its own tag. The value line is still logged under
     * "Value", because print uses the class constant.
     */
    public RetValue(String tag) {
        super(tag);
    }

    @Override
    public void print() {
        super.print();
        LogUtils.d(TAG, "    :value=" + value);
    }

    @Override
    public void clear() {
        value = null;
    }
}
