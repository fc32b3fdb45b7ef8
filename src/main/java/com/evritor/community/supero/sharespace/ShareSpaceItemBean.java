package com.evritor.community.supero.sharespace;

import java.io.Serializable;

/**
 * 类描述：共享空间列表项的公共父类
 */
public class ShareSpaceItemBean implements Serializable {
}
