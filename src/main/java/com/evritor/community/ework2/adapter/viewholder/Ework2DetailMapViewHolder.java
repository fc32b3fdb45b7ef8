/*
 * Map row of a detail list. The constructor builds a Baidu MapView in code with zoom controls off
 * and puts it in a FrameLayout container. It then stacks a transparent, full-size TextView on top,
 * so taps reach the navigation listener instead of the map. setLocation centers the map on the
 * given coordinates at zoom 18, drops a marker titled with the address and shows the address text.
 * onPause, onResume and onDestroy forward the host lifecycle to the MapView.
 */
package com.evritor.community.ework2.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.evritor.community.adapter.BaseRecycleViewHolder;
import com.ixdatec.community.office.R;

public class Ework2DetailMapViewHolder extends BaseRecycleViewHolder {

	private MapView mMapView;

	private TextView mTvHouseLocation;

	/**
	 * Transparent overlay covering the whole map; it receives the taps meant for navigation.
	 */
	private TextView mTvNavigation;

	private FrameLayout mFlMapviewContainer;

	public static View getView(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ework2_detail_map, parent, false);
		view.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return view;
	}

	public Ework2DetailMapViewHolder(View itemView) {
		super(itemView);
		// 1、地图
		mTvHouseLocation = (TextView) itemView.findViewById(R.id.tv_house_location);
		mFlMapviewContainer = (FrameLayout) itemView.findViewById(R.id.fl_mapview_container);
		BaiduMapOptions mapOptions = new BaiduMapOptions();
		mapOptions.zoomControlsEnabled(false);
		// The MapView is created in code so the BaiduMapOptions, with zoom controls off, apply
		// from the start.
		MapView mapView = new MapView(itemView.getContext(), mapOptions);
		mFlMapviewContainer.addView(mapView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		// 透明的覆盖层，拦截点击用于导航
		mTvNavigation = new TextView(itemView.getContext());
		mTvNavigation.setBackgroundResource(android.R.color.transparent);
		// Added after the map, so it is drawn above it and takes the touches first.
		mFlMapviewContainer.addView(mTvNavigation, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		mMapView = mapView;
	}

	/**
	 * Each call adds another marker and none are removed, so calling it twice leaves two markers
	 * on the map.
	 */
	public void setLocation(double latitude, double longitude, String addr,View.OnClickListener mapGuideClickListener) {
		//获取地图控制器
		BaiduMap mBaiduMap = mMapView.getMap();
		mMapView.setZOrderMediaOverlay(false);
		//动态设置是否允许拖动、缩放等手势操作
		UiSettings uiSettings = mBaiduMap.getUiSettings();
		// All gestures are off, so the map stays fixed on the target point.
		uiSettings.setAllGesturesEnabled(false);
		//动态设置地图类型
		mBaiduMap.setMapType(1);//普通图
		//设置地图中心为该地址
		LatLng point = new LatLng(latitude,longitude);//经纬度
		MapStatusUpdate update = null;
		MapStatus.Builder builder = new MapStatus.Builder();
		// The map is centered on the point at zoom level 18.
		builder.target(point).zoom(18.0f);
		update = MapStatusUpdateFactory.newMapStatus(builder.build());
		// The camera moves to the point with an animation rather than jumping there.
		mBaiduMap.animateMapStatus(update);
		//添加覆盖物到该位置,显示标记
		BitmapDescriptor bitmap = BitmapDescriptorFactory
				.fromResource(R.drawable.icon_marka);//加载图片
		OverlayOptions option = new MarkerOptions()
				.position(point)//标记位置
				.icon(bitmap)
				.title(addr);//标题
		mBaiduMap.addOverlay(option);
		mTvHouseLocation.setText(addr);
		// The listener goes on the overlay, not the MapView, because the overlay sits on top and
		// receives the taps.
		mTvNavigation.setOnClickListener(mapGuideClickListener);
	}

	// 以下方法把宿主的生命周期同步给地图
	public void onPause() {
		// Calls MapView.onPause only when the MapView exists.
		if (mMapView != null)
			mMapView.onPause();
	}

	public void onResume() {
		if (mMapView != null)
			mMapView.onResume();
	}

	public void onDestroy() {
		if (mMapView != null)
			mMapView.onDestroy();
	}
}
