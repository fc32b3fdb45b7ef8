/*
 * Turns an XML document of nested province, city and district elements into a
 * MailOrderAddressSelectBean using Android's pull parser. parse walks the parser events once. A
 * start tag creates a bean and the lists for its children. An end tag appends the finished bean to
 * its parent's list and passes its child lists up one level. The result holds three index-aligned
 * structures, so cities are found by province position and districts by province and city
 * position.
 */
package com.evritor.community.food.parser;

import android.util.Xml;

import com.evritor.community.data.MailOrderAddressBean;
import com.evritor.community.data.MailOrderAddressSelectBean;
import com.evritor.community.utils.LogUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * Description:Pull方式解析xml配置文件
 */
public class PullMailOrderAddressBeanParser implements MailOrderAddressBeanParser {


    /**
     * Example: one province with two cities, the first holding three districts, gives a province
     * list of size 1, cityBeanListList.get(0) of size 2 and streetListListList.get(0).get(0) of
     * size 3.
     */
    @Override
    public MailOrderAddressSelectBean parse(InputStream inputStream) throws Exception {

        //标签元素
        int type;
        ArrayList<MailOrderAddressBean> provinceBeanList = null;
        ArrayList<MailOrderAddressBean> cityBeanList = null;
        ArrayList<MailOrderAddressBean> streetBeanList = null;
        ArrayList<ArrayList<MailOrderAddressBean>> cityBeanListList = null;
        ArrayList<ArrayList<MailOrderAddressBean>> streetBeanListList = null;
        ArrayList<ArrayList<ArrayList<MailOrderAddressBean>>> streetListListList = null;
        MailOrderAddressBean provinceAddressBean = null;
        MailOrderAddressBean cityAddressBean = null;
        MailOrderAddressBean streetAddressBean = null;
        MailOrderAddressSelectBean mailOrderAddressSelectBean = null;
        //获取XmlPullParser解析器
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(inputStream, "UTF-8");
        type = parser.getEventType();

        while (type != XmlPullParser.END_DOCUMENT) {
            switch (type) {
                case XmlPullParser.START_TAG:
                    //根标签数据初始化
                    if (parser.getName().equals("root")) {
                        // Without a root element the select bean stays null, and the setter calls
                        // after the loop throw a NullPointerException.
                        mailOrderAddressSelectBean = new MailOrderAddressSelectBean();
                        //省份列表
                        provinceBeanList = new ArrayList<>();
                        //城市列表 每个分组对应一个省份
                        cityBeanListList = new ArrayList<>();
                        //镇、具区列表 每个分组对应一个省份
                        streetListListList = new ArrayList<>();
                    }
                    //省份标签数据初始化
                    if (parser.getName().equals("province")) {
                        provinceAddressBean = new MailOrderAddressBean();
                        cityBeanList = new ArrayList<>();
                        //镇、具区列表 每个分组对应一个城市
                        streetBeanListList = new ArrayList<>();
                        provinceAddressBean.setAddressType(0);
                        // Name and code are read by attribute position, index 0 then 1, not by
                        // attribute name, so the XML must keep that order.
                        provinceAddressBean.setRegionName(parser.getAttributeValue(0));
                        provinceAddressBean.setRegionCode(parser.getAttributeValue(1));
                    }
                    //城市标签数据初始化
                    else if (parser.getName().equals("city")) {
                        // Each city starts its own district list, which is handed to
                        // streetBeanListList when the city closes.
                        streetBeanList = new ArrayList<>();
                        cityAddressBean = new MailOrderAddressBean();
                        cityAddressBean.setAddressType(1);
                        cityAddressBean.setRegionName(parser.getAttributeValue(0));
                        cityAddressBean.setRegionCode(parser.getAttributeValue(1));
                    }
                    //镇、具区标签数据初始化
                    else if (parser.getName().equals("district")) {
                        streetAddressBean = new MailOrderAddressBean();
                        streetAddressBean.setAddressType(3);
                        streetAddressBean.setRegionName(parser.getAttributeValue(0));
                        streetAddressBean.setRegionCode(parser.getAttributeValue(1));
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (parser.getName().equals("province")) {
                        // The province, its city group and its district groups are appended
                        // together, keeping the same index across all three lists.
                        provinceBeanList.add(provinceAddressBean);
                        LogUtils.i("PullMailOrderAddressBeanParser", "添加省份:" + provinceAddressBean.toString() + ",下属城市有:" + cityBeanList.size() + "个");
                        cityBeanListList.add(cityBeanList);
                        streetListListList.add(streetBeanListList);
                        //初始化对象引用
                        streetBeanListList = null;
                        provinceAddressBean = null;
                        cityBeanList = null;
                    } else if (parser.getName().equals("city")) {
                        cityBeanList.add(cityAddressBean);
                        LogUtils.i("PullMailOrderAddressBeanParser", "添加城市:" + cityAddressBean.toString() + ",下属区县有:" + streetBeanList.size() + "个");
                        streetBeanListList.add(streetBeanList);
                        //初始化对象引用
                        streetBeanList = null;
                        cityAddressBean = null;
                    } else if (parser.getName().equals("root")) {
                        //根标签结束，无需处理
                    } else {
                        // Any closing tag other than province, city or root is taken as a district
                        // end and appends the current district bean to the open city's list.
                        streetBeanList.add(streetAddressBean);
                        LogUtils.i("PullMailOrderAddressBeanParser", "添加区县:" + streetAddressBean.toString());
                        //初始化对象引用
                        streetAddressBean = null;
                    }
                    break;
            }
            // next() moves to the following event; text and other event types fall through the
            // switch untouched.
            type = parser.next();
        }
        mailOrderAddressSelectBean.setProvinceBeanList(provinceBeanList);
        mailOrderAddressSelectBean.setCityBeanListList(cityBeanListList);
        mailOrderAddressSelectBean.setStreetListListList(streetListListList);
        return mailOrderAddressSelectBean;
    }

    @Override
    public String serialize(List<MailOrderAddressBean> MailOrderAddressBeans) throws Exception {
        return null;
    }
}
