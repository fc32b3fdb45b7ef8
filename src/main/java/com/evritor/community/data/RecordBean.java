package com.evritor.community.data;

import java.io.Serializable;

/**
 * 会议记录的一位参会人
 */
public class RecordBean implements Serializable {
}
