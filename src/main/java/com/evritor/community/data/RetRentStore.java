/*
 * Holds a list of store records on top of RetBase. Each record carries String location fields plus
 * its own nested list of coordinate points. setList and getList share the caller's list object.
 * print logs the base part, then every store, and under each store every point. clear empties and
 * drops only the outer list.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.util.List;

public class RetRentStore extends RetBase {
    private final static String TAG = "RentStore";

    /**
     * This is null until setList is called and after clear. Because the caller's reference is
     * stored as is, any change made through it shows up here.
     */
    private List<CarStoreInfo> mList;

    public RetRentStore() {
        super(TAG);
    }

    public void setList(List<CarStoreInfo> list) {
        this.mList = list;
    }

    public List<CarStoreInfo> getList() {
        return this.mList;
    }

    @Override
    public void print() {
        // The base part is logged first; the store records follow in list order, each one followed
        // by its points.
        super.print();
        if (mList == null) {
            LogUtils.d(TAG, "data:null");
        } else {
            LogUtils.d(TAG, "data:size=" + mList.size());
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).print();
            }
        }
    }

    @Override
    public void clear() {
        // Only the outer list is emptied and dropped. The point lists inside each CarStoreInfo are
        // left as they are, but become unreachable through this object once clear runs.
        if (mList != null) {
            mList.clear();
            mList = null;
        }
    }

    // 租赁网点信息
    public static class CarStoreInfo {
        private final String TAG = "CarStoreInfo";

        private String parkLatitude;   // 网点纬度
        private String parkLongitude;  // 网点经度
        private String parkPlace;      // 停车地址
        private String name;           // 网点名称
        private String id;
        private String radius;         // 网点半径
        private String type;
        private String carSize;
        /**
         * This is the list of coordinate points for the store. It may be null, and print handles
         * that case by logging "carRangelist=null" instead of walking the list.
         */
        private List<CarRangeInfo> carRangelist;

        public String getParkLatitude() {
			return parkLatitude;
		}
		public void setParkLatitude(String parkLatitude) {
			this.parkLatitude = parkLatitude;
		}
		public String getParkLongitude() {
			return parkLongitude;
		}
		public void setParkLongitude(String parkLongitude) {
			this.parkLongitude = parkLongitude;
		}
		public String getParkPlace() {
			return parkPlace;
		}
		public void setParkPlace(String parkPlace) {
			this.parkPlace = parkPlace;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getRadius() {
			return radius;
		}
		public void setRadius(String radius) {
			this.radius = radius;
		}
		public String getType() {
			return type;
		}
		public void setType(String type) {
			this.type = type;
		}
		public String getCarSize() {
			return carSize;
		}
		public void setCarSize(String carSize) {
			this.carSize = carSize;
		}
		public List<CarRangeInfo> getCarRangelist() {
			return carRangelist;
		}
		public void setCarRangelist(List<CarRangeInfo> carRangelist) {
			this.carRangelist = carRangelist;
		}
		public void print() {
            LogUtils.d(TAG, "info:parkLatitude=" + parkLatitude);
            LogUtils.d(TAG, "    :parkLongitude=" + parkLongitude);
            LogUtils.d(TAG, "    :parkPlace=" + parkPlace);
            LogUtils.d(TAG, "    :name=" + name);
            LogUtils.d(TAG, "    :id=" + id);
            LogUtils.d(TAG, "    :radius=" + radius);
            LogUtils.d(TAG, "    :type=" + type);
            LogUtils.d(TAG, "    :carSize=" + carSize);
            if(carRangelist == null) {
            	LogUtils.d(TAG, "    :carRangelist=null");
            } else {
            	LogUtils.d(TAG, "    :carRangelist:size=" + carRangelist.size());
            	// The size is read once before the loop, so the list must not grow or shrink while
            	// print runs. Each point must be non-null, because its print is called directly.
            	int size = carRangelist.size();
            	for(int i = 0; i < size; ++i) {
            		carRangelist.get(i).print();
            	}
            }
        }
    }
    
    // 网点范围坐标点
    public static class CarRangeInfo {
        private final String TAG = "CarStoreInfo";

        private String latitude;   // 纬度
        private String longitude;  // 经度
        
		public String getLatitude() {
			return latitude;
		}
		public void setLatitude(String latitude) {
			this.latitude = latitude;
		}
		public String getLongitude() {
			return longitude;
		}
		public void setLongitude(String longitude) {
			this.longitude = longitude;
		}
		public void print() {
            // The two-space deeper indent, "  info:" and "      :", makes each point's lines nest
            // visibly under the "    :" lines of its store.
            LogUtils.d(TAG, "  info:latitude=" + latitude);
            LogUtils.d(TAG, "      :longitude=" + longitude);
        }
    }
}
