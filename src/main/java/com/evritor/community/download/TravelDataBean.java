/*
 * Serializable holder for a single URL string, htUrl, with a getter, a setter and a toString that
 * prints it.
 */
package com.evritor.community.download;

import java.io.Serializable;

public class TravelDataBean implements Serializable {
       private String htUrl;

    public String getHtUrl() {
        return htUrl;
    }

    public void setHtUrl(String htUrl) {
        this.htUrl = htUrl;
    }

    @Override
    public String toString() {
        return "TravelDataBean{" +
                "htUrl='" + htUrl + '\'' +
                '}';
    }
}
