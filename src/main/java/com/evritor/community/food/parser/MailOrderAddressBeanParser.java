/*
 * Declares the address parsing contract: parse reads a stream into a grouped address selection,
 * and serialize turns a list of address beans into a string.
 */
package com.evritor.community.food.parser;

import com.evritor.community.data.MailOrderAddressBean;
import com.evritor.community.data.MailOrderAddressSelectBean;

import java.io.InputStream;
import java.util.List;

/**
 * Description:地址解析接口
 */
public interface MailOrderAddressBeanParser {

    MailOrderAddressSelectBean parse(InputStream inputStream) throws Exception;
    String serialize(List<MailOrderAddressBean> MailOrderAddressBeans) throws Exception;
}
