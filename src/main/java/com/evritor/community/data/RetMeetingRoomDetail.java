package com.evritor.community.data;

/**
 * 会议室详情返回值
 */
public class RetMeetingRoomDetail extends RetBase {
}
