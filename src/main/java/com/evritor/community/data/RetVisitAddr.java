/*
 * Carries a list of address entries on top of RetBase, with print() and clear() working on that
 * list. Each VisitAddrInfo is a Serializable SortModel whose sort name is its unit name. Its
 * string fields start non-null, it holds a type code drawn from two constants, and dataType is
 * fixed at construction. getAddr() falls back to the unit name when no address is set.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

public class RetVisitAddr extends RetBase {
	private final static String TAG = "VisitAddr";
	
	/**
	 * Stored by reference; clear() empties the caller's list object in place and then drops the
	 * field.
	 */
	private List<VisitAddrInfo> mList;
	
	public RetVisitAddr(){
		super(TAG);
	}
	   
	public void setList(List<VisitAddrInfo> list){
		mList = list;
	}
	public List<VisitAddrInfo> getList(){
		return mList;
	}
	
	/**
	 * Logs the inherited fields first, then "data:null" or the list size.
	 */
	public void print(){
		super.print();
		if(mList==null){
			LogUtils.d(TAG, "data:null");
		}else{
			LogUtils.d(TAG, "data:size="+mList.size());
			for(int i=0;i<mList.size();i++) mList.get(i).toString();
		}
	}

	/**
	 * Afterwards getList() returns null, and any other holder of the same list sees it emptied.
	 */
	public void clear(){
	    if(mList!=null){
	    	mList.clear();
	    	mList=null;	
	    }   
	}

	/**
	 * Supplies unitName to SortModel through getSortName(). Default values keep most string fields
	 * non-null from construction on.
	 */
	public static class VisitAddrInfo extends SortModel implements Serializable{
		
		private static final long serialVersionUID = 1076754607299553537L;
		private final String TAG = "VisitAddrInfo";
		
		/**
		 * The two codes meant for typeAddress; the field itself has no default and stays null
		 * until setTypeAddress is called.
		 */
		public final static String TYPE_INPUT_ADDRESS = "0";
		public final static String TYPE_RELATE_ADDRESS = "1";
		private String typeAddress;
		
		private String id = "";                   
		/**
		 * unitId and buildId default to a single space while the others default to "", so a
		 * TextUtils.isEmpty check does not see them as empty.
		 */
		private String unitId = " ";     
		private String buildId = " ";  
		private String unitName = "";  
		private String position = "";  
		
		private String regionName = "";  
		private String pingyinName = "";  
		private String ipingyinName = "";  
		private String projectId = "";  
		
		private String projectName = "";  
		private String addr = "";  
		private int dataType ;//区分数据类型 是搜索结果 还是搜索到的数据
		
		public VisitAddrInfo(){
			
		}
		/**
		 * Leaves unitName at "", so getAddr() and getSortName() both return "" until a name is
		 * set.
		 */
		public VisitAddrInfo(int dataType){
			this.dataType=dataType;
		}
		
		/**
		 * Sets unitName only, so getAddr() returns this name while addr stays "".
		 */
		public VisitAddrInfo(String name,int dataType){
			this.unitName=name;
			this.dataType=dataType;
		}
		
		public void setId(String val){
			this.id = val;
		}
		public String getId(){
			return id;
		}
		
		public void setUnitName(String val){
			this.unitName = val;
		}
		public String getUnitName(){
			return unitName;
		}
		
		public int getDataType() {
			return dataType;
		}
		
		public String getTypeAddress() {
			return typeAddress;
		}
		
		public void setTypeAddress(String typeAddress) {
			this.typeAddress = typeAddress;
		}
		
		public String getUnitId() {
			return unitId;
		}
		public void setUnitId(String unitId) {
			this.unitId = unitId;
		}
		public String getBuildId() {
			return buildId;
		}
		public void setBuildId(String buildId) {
			this.buildId = buildId;
		}
		
		
		
		
		
		public String getPosition() {
			return position;
		}
		public void setPosition(String position) {
			this.position = position;
		}
		
		public String getRegionName() {
			return regionName;
		}
		public void setRegionName(String regionName) {
			this.regionName = regionName;
		}
		
		
		
		public String getPingyinName() {
			return pingyinName;
		}
		public void setPingyinName(String pingyinName) {
			this.pingyinName = pingyinName;
		}
		
		
		public String getIpingyinName() {
			return ipingyinName;
		}
		public void setIpingyinName(String ipingyinName) {
			this.ipingyinName = ipingyinName;
		}
		
		
		public String getProjectId() {
			return projectId;
		}
		public void setProjectId(String projectId) {
			this.projectId = projectId;
		}
		
		
		public String getProjectName() {
			return projectName;
		}
		public void setProjectName(String projectName) {
			this.projectName = projectName;
		}
		public void setAddr(String val){
			this.addr = val;
		}
		/**
		 * Returns unitName when addr is null or "". For example, addr "" with unitName "A" gives
		 * "A", and setAddr(null) falls back the same way.
		 */
		public String getAddr(){
			if(addr==null||addr.equals("")){
				return unitName;
			}else{
				return addr;
			}
			
		}
		
		/**
		 * Covers only dataType, typeAddress, unitName and projectId; a default instance gives
		 * dataType:0,typeAddress:null,unitName:,projectId:
		 */
		public String toString(){
			StringBuilder info = new StringBuilder();
			info.append("dataType:");
			info.append(dataType);
			info.append(",");
			
			info.append("typeAddress:");
			info.append(typeAddress);
			info.append(",");
			
			info.append("unitName:");
			info.append(unitName);
			info.append(",");
			
			info.append("projectId:");
			info.append(projectId);
			
			return  info.toString();
			
		}
		/**
		 * Sorting through SortModel uses unitName, so entries built with the (String, int)
		 * constructor sort by that name.
		 */
		@Override
		public String getSortName() {
			return unitName;
		}
	}
}
