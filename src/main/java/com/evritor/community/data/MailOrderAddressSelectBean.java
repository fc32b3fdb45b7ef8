/*
 * Holds a three-level address selection as nested lists, with one, two and three levels of nesting
 * respectively. The getters and setters pass the list references through unchanged, and nothing
 * here checks that the outer sizes of the three lists line up. isEmpty reports whether any of the
 * three outer lists is missing or empty.
 */
package com.evritor.community.data;

import java.util.ArrayList;

public class MailOrderAddressSelectBean {
    private ArrayList<MailOrderAddressBean> provinceBeanList;
    private ArrayList<ArrayList<MailOrderAddressBean>> cityBeanListList;
    private ArrayList<ArrayList<ArrayList<MailOrderAddressBean>>> streetListListList;

    public ArrayList<MailOrderAddressBean> getProvinceBeanList() {
        return provinceBeanList;
    }

    public void setProvinceBeanList(ArrayList<MailOrderAddressBean> provinceBeanList) {
        this.provinceBeanList = provinceBeanList;
    }

    public ArrayList<ArrayList<MailOrderAddressBean>> getCityBeanListList() {
        return cityBeanListList;
    }

    public void setCityBeanListList(ArrayList<ArrayList<MailOrderAddressBean>> cityBeanListList) {
        this.cityBeanListList = cityBeanListList;
    }

    public ArrayList<ArrayList<ArrayList<MailOrderAddressBean>>> getStreetListListList() {
        return streetListListList;
    }

    public void setStreetListListList(ArrayList<ArrayList<ArrayList<MailOrderAddressBean>>> streetListListList) {
        this.streetListListList = streetListListList;
    }

  /**
   * Returns true as soon as any outer list is null or has no elements; for example a non-empty
   * province list with a null city list gives true.
   */
  public boolean isEmpty(){
      // Only the outer lists are tested, so a cityBeanListList holding a single empty inner list
      // still counts as non-empty, and isEmpty can then return false.
      if (provinceBeanList == null || provinceBeanList.isEmpty() || cityBeanListList == null || cityBeanListList.isEmpty() ||
              streetListListList == null || streetListListList.isEmpty())
          return true;
      else
          return false;
  }
}
