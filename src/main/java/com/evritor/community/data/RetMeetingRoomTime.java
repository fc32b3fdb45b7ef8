/*
 * Holds time data for a meeting room: a list of TimeInfo entries, each wrapping one content
 * string, plus a separate list of hour strings. Both lists are stored by reference through their
 * setters, and print reports them after the base part.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

public class RetMeetingRoomTime extends RetBase {

	private static final String TAG = "MeetingRoomTime";
	private List<TimeInfo> times;
	private List<String> hours;
	
	public RetMeetingRoomTime() {
		super(TAG);
	}
	
	public List<TimeInfo> getTimes() {
		return times;
	}
	
	public void setTimes(List<TimeInfo> times) {
		this.times = times;
	}

    public List<String> getHours() {
        return hours;
    }

    public void setHours(List<String> hours) {
        this.hours = hours;
    }

    public void print() {
		super.print();
		if (times == null) {
			LogUtils.d(TAG, "times:null");
		} else {
			LogUtils.d(TAG, "times:size=" + times.size());
			for (int i=0; i<times.size(); i++) {
				times.get(i).print();
			}
			// Hours are logged only inside the branch where times is non-null, so when times is
			// null nothing about hours appears, even if hours is set.
			if (hours == null) {
	            LogUtils.d(TAG, "hours:null");
	        } else {
	            LogUtils.d(TAG, "hours:size=" + hours.size());
	            for (int i=0; i<hours.size(); i++) {
	                LogUtils.d(TAG, "hours:" + hours.get(i));
	            }
	        }
		}
	}
	
	public void clear() {
	}
	
	public static class TimeInfo implements Serializable {

		private String content;
		
		public String getContent() {
			return content;
		}
		
		public void setContent(String content) {
			this.content = content;
		}
		
		public void print() {
			LogUtils.d(TAG, "info:content=" + content);
		}
	}
}
