/*
 * Exposes four string fields through getters only. With no setters or constructor arguments, the
 * fields stay null unless something writes them reflectively.
 */
package com.evritor.community.data;

/**
 * 当前步骤描述
 */

public class CurrentStepDescriptionModel {

    private String deac;
    private String conName;
    private String conTel;
    private String newDesc;

    public String getDeac() {
        return deac;
    }


    public String getConName() {
        return conName;
    }

    public String getConTel() {
        return conTel;
    }


    public String getNewDesc() {
        return newDesc;
    }

}
