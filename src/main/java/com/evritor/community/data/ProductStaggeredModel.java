package com.evritor.community.data;

import java.io.Serializable;

/**
 * 员工服务广告里的企业信息
 */
public class ProductStaggeredModel implements Serializable {
}
