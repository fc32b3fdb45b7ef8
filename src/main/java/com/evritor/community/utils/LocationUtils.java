/*
 * Holds one LocationClient in a lazily created singleton and sends each location result to every
 * listener queued since the last result. startLocation queues the caller, restarts the client and
 * arms a 5000 ms timeout on mHandler. A real fix cancels that timeout in onReceiveLocation; if the
 * timeout fires first, a failure is sent instead. dispatchResult empties the queue each time.
 * stopLocation releases the client and drops queued listeners without calling them.
 */
package com.evritor.community.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位服务类
 */
public class LocationUtils
{
	/**
	 * On success, ret is true and city and coordinates come from the fix. On timeout or a null
	 * location, ret is false, city is null and both coordinates are 0.
	 */
	public interface OnLocationListener
	{
		void onLocation(boolean ret, String city, double latitude, double longitude);
	}

	private final String TAG = "LocationUtils";
	private final int LOCATION_TIMEOUT = 5000;
	private static LocationUtils sInstance = null;
	private LocationClient mLocClient;
	private MyLocationListener mListener;
	private List<OnLocationListener> mList;
	/**
	 * A Handler built with no Looper argument binds to the looper of the thread that creates the
	 * singleton. Message what=1 is the timeout signal.
	 */
	private Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			LogUtils.e(TAG, "location timeout..." + msg.what);
			if (msg.what == 1) {
				dispatchResult(false, null, 0, 0);
			}
		}
	};

	public static LocationUtils getInstance()
	{
		if (sInstance == null) {
			sInstance = new LocationUtils();
		}

		return sInstance;
	}

	public void startLocation(Context context, OnLocationListener listener)
	{
		// The client is built once and reused until stopLocation sets it to null. It is given the
		// application context, not the caller's.
		if (mLocClient == null) {
			mListener = new MyLocationListener(0);
			mLocClient = new LocationClient(context.getApplicationContext());
			mLocClient.registerLocationListener(mListener);
			mLocClient.setLocOption(initOption());
		}
		if (mList == null) {
			mList = new ArrayList<OnLocationListener>();
		}
		// A listener that is already queued is not added again, so it hears the result once.
		if (!mList.contains(listener)) {
			mList.add(listener);
		}
		// Stopping a running client and starting it again restarts the request. A listener added
		// while a request is running waits on that restarted request.
		if (mLocClient.isStarted()) {
			mLocClient.stop();
		}
		mLocClient.start();
		setTimeout();
		LogUtils.e(TAG, "startLocation size=" + mList.size() + ", " + LOCATION_TIMEOUT + ", " + listener.toString());
	}

	public void stopLocation()
	{
		LogUtils.e(TAG, "stopLocation...");
		if (mLocClient != null) {
			mLocClient.unRegisterLocationListener(mListener);
			mLocClient.stop();
			mLocClient = null;
		}
		if (mList != null) {
			mList.clear();
		}
	}

	private LocationClientOption initOption()
	{
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(0);
		option.setIsNeedAddress(true);

		return option;
	}

	private void setTimeout()
	{
		// Clearing all messages first keeps at most one timeout pending. Each startLocation call
		// moves the deadline to 5000 ms after that call.
		mHandler.removeCallbacksAndMessages(null);
		mHandler.sendEmptyMessageDelayed(1, LOCATION_TIMEOUT);
	}

	/**
	 * Every queued listener hears the result once; the list is emptied before dispatch, so the next
	 * request needs startLocation again.
	 */
	private void dispatchResult(boolean ret, String city, double latitude, double longitude)
	{
		// The list is copied and then cleared before the loop. So a listener that calls
		// startLocation inside onLocation is queued for the next request and does not change this
		// loop.
		if (mList != null) {
			LogUtils.e(TAG, "dispatchResult size=" + mList.size() + ", " + city);
			List<OnLocationListener> list = new ArrayList<OnLocationListener>(mList);
			mList.clear();
			int len = list.size();
			for (int i = 0; i < len; i++) {
				OnLocationListener l = list.get(i);
				if (l != null) {
					l.onLocation(ret, city, latitude, longitude);
				}
			}
		}
	}

	private class MyLocationListener implements BDLocationListener
	{
		private int mGroupId;
		public MyLocationListener(int groupId)
		{
			mGroupId = groupId;
		}

		@Override
		public void onReceiveLocation(BDLocation location)
		{
			// Cancels the pending timeout so a failure cannot follow a real result. If the timeout
			// has already fired, the queue is empty and this dispatch reaches no one.
			mHandler.removeCallbacksAndMessages(null);
			if (location == null) {
				LogUtils.e(TAG, "location=null");
				dispatchResult(false, null, 0, 0);
			} else {
				LogUtils.e(TAG, "city:" + location.getCity());
				LogUtils.e(TAG, "addr:" + location.getAddrStr());
				LogUtils.e(TAG, "lat:" + location.getLatitude());
				LogUtils.e(TAG, "lon:" + location.getLongitude());
				dispatchResult(true, location.getCity(), location.getLatitude(), location.getLongitude());
			}
		}
	}

}
