/*
 * Pairs an identifier with an evaluation value, both fixed by the constructor.
 */
package com.evritor.community.data;

public class SaveEvaluateInfo {
    private String id;  //服务单code
    private String evaluateVal;//评价值

    public SaveEvaluateInfo(String id, String evaluateVal) {
        this.id = id;
        this.evaluateVal = evaluateVal;
    }
}
