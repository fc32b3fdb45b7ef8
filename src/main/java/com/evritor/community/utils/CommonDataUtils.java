/*
 * Fetches a flat list of area records with a Volley request, parses it with Gson, and on an
 * AsyncTask sorts the records by type code into eight level lists, then links each child to its
 * parent by matching its pid to the parent's id. loadData stores the listener and starts the
 * request. A network error or a parse failure reports onLoaded(1), and a finished build reports
 * onLoaded(0). The level lists and the raw parsed list belong to the shared instance and are read
 * back through getProjectList and getPrimalData. A district whose parent is a province rather than
 * a city gets that province appended to the city list.
 */
package com.evritor.community.utils;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.AreaNode;
import com.evritor.community.data.RetArea;
import com.evritor.community.download.AreaElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CommonDataUtils {
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static CommonDataUtils instance = null;
    private final String TAG = "CommonDataUtils";
    private List<AreaNode> listCountry = new ArrayList<>();
    private List<AreaNode> listProvince = new ArrayList<>();
    private List<AreaNode> listCity = new ArrayList<>();
    private List<AreaNode> listArea = new ArrayList<>();
    private List<AreaNode> listProject = new ArrayList<>();
    private List<AreaNode> listBuildingStage = new ArrayList<>();
    private List<AreaNode> listBuilding = new ArrayList<>();
    private List<AreaNode> listOwneShip = new ArrayList<>();
    /**
     * Built once in init with the token read from CacheUtils at construction, and reused by every
     * getAreaList request.
     */
    private AreaElement mAreaElement;
    /**
     * Holds the last parsed response and stays null until a response parses.
     */
    private List<RetArea.AreaInfo> areaInfoList;

    /**
     * 数据是否在加载或是否加载了
     */
    private boolean isLoaded;

    public CommonDataUtils() {
        init();
    }

    public static CommonDataUtils getInstance() {
        if (instance == null) {
            instance = new CommonDataUtils();
        }
        return instance;
    }

    private void init() {
        mAreaElement = new AreaElement();
        mAreaElement.setFixedParams(CacheUtils.getToken());
    }

    /**
     * Each loadData call replaces this, so only the most recent caller is notified.
     */
    private OnDataLoadingListener mListener;

    public interface OnDataLoadingListener {
        /**
         * 加载完成回调
         *
         * @param code 0表示加载成功，1表示加载失败
         */
        public void onLoaded(int code);
    }

    // 加载区域数据
    private void getAreaList() {
        // Only the queuing happens here; the response and error callbacks run later, and the tree
        // building is handed to List2TreeTask.
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mAreaElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // 处理成功的逻辑
                try {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass captures the generic List<RetArea.AreaInfo>
                    // type, which a plain class literal cannot express.
                    areaInfoList = gson.fromJson(response, new TypeToken<List<RetArea.AreaInfo>>() {
                    }.getType());
                    // An exception thrown by parsing or by starting the task is caught below and
                    // reported as code 1.
                    new List2TreeTask().execute(areaInfoList);
                } catch (Exception e) {
                    e.printStackTrace();
                    isLoaded = false;
                    if (mListener != null) {
                        mListener.onLoaded(1);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                isLoaded = false;
                if (mListener != null) {
                    mListener.onLoaded(1);
                }
            }
        }));
    }

    /**
     * 遍历并分组，按类型放入相应层级的列表中
     */
    private void traversalAndGroupList(List<RetArea.AreaInfo> areaInfoList) {
        // With no records the lists stay empty, since doInBackground has already cleared them.
        if (areaInfoList == null || areaInfoList.isEmpty()) return;
        int size = areaInfoList.size();
        for (int i = 0; i < size; i++) {
            RetArea.AreaInfo areaInfo = areaInfoList.get(i);
            // Type codes OBT001 to OBT008 map to levels 1 to 8 and to one list each; for example
            // "OBT003" gets level 3 and goes into listCity. A record with any other type is
            // dropped.
            if ("OBT001".equals(areaInfo.getType())) {
                areaInfo.setLevel(1);
                AreaNode node = new AreaNode();
                node.setInfo(areaInfo);
                listCountry.add(node);
                LogUtils.i(TAG, "增加国家:" + areaInfo.getBuildName());
            } else if ("OBT002".equals(areaInfo.getType())) {
                areaInfo.setLevel(2);
                AreaNode node = new AreaNode();
                node.setInfo(areaInfo);
                listProvince.add(node);
                LogUtils.i(TAG, "增加省份:" + areaInfo.getBuildName());
            } else if ("OBT003".equals(areaInfo.getType())) {
                areaInfo.setLevel(3);
                AreaNode node = new AreaNode();
                node.setInfo(areaInfo);
                listCity.add(node);
                LogUtils.i(TAG, "增加城市:" + areaInfo.getBuildName());
            } else if ("OBT004".equals(areaInfo.getType())) {
                areaInfo.setLevel(4);
                AreaNode node = new AreaNode();
                node.setInfo(areaInfo);
                listArea.add(node);
                LogUtils.i(TAG, "增加区:" + areaInfo.getBuildName());
            } else if ("OBT005".equals(areaInfo.getType())) {
                areaInfo.setLevel(5);
                AreaNode node = new AreaNode();
                node.setInfo(areaInfo);
                listProject.add(node);
                LogUtils.i(TAG, "增加项目:" + areaInfo.getBuildName());
            } else if ("OBT006".equals(areaInfo.getType())) {
                areaInfo.setLevel(6);
                AreaNode node = new AreaNode();
                node.setInfo(areaInfo);
                listBuildingStage.add(node);
                LogUtils.i(TAG, "增加分期:" + areaInfo.getBuildName());
            } else if ("OBT007".equals(areaInfo.getType())) {
                areaInfo.setLevel(7);
                AreaNode node = new AreaNode();
                node.setInfo(areaInfo);
                listBuilding.add(node);
                LogUtils.i(TAG, "增加建造物:" + areaInfo.getBuildName());
            } else if ("OBT008".equals(areaInfo.getType())) {
                areaInfo.setLevel(8);
                AreaNode node = new AreaNode();
                node.setInfo(areaInfo);
                listOwneShip.add(node);
                LogUtils.i(TAG, "增加业权单位:" + areaInfo.getBuildName());
            }
        }
    }

    /**
     * For each parent, every son whose pid equals the parent's id gets that parent and is added to
     * its children, giving parents × sons comparisons. A son that matches no parent keeps no
     * parent.
     */
    private void traversalAndsetChilren(List<AreaNode> parentList, List<AreaNode> sonList) {
        if (parentList == null || parentList.isEmpty()) return;
        if (sonList == null || sonList.isEmpty()) return;
        // 每个父，都找出相应的子,并把Son放进父.children中
        for (int i = 0; i < parentList.size(); i++) {
            AreaNode parent = parentList.get(i);
            for (int j = 0; j < sonList.size(); j++) {
                AreaNode son = sonList.get(j);
                if (son.getInfo().getPid().equals(parent.getInfo().getId())) {
                    son.setParent(parent);
                    parent.addChildNode(son);
                    LogUtils.d(TAG, "parent:" + parent.getInfo().getBuildName() + "child:" + son.getInfo().getBuildName());
                }
            }
        }
    }

    /**
     * 将直辖市添加到城市列表中
     */
    private void addMunicipality() {
        // 首先设置区的父级,后边要根据父级判断是否是直辖市
        setAllAreaParent();
        // Collects parents that are missing from listCity; the contains check on tempList adds a
        // province only once, even when several districts point to it.
        List<AreaNode> tempList = new ArrayList<>();
        for (int i = 0, size = listArea.size(); i < size; i++) {
            AreaNode areaNode = listArea.get(i);
            // A district whose pid matched no province or city still has a null parent here; it
            // is skipped and nothing is added to listCity for it.
            if (areaNode.getParent() != null && !listCity.contains(areaNode.getParent()) && !tempList.contains(areaNode.getParent())) {
                tempList.add(areaNode.getParent());
                LogUtils.i(TAG, "添加城市:" + areaNode.getParent().getInfo().getBuildName());
            }
        }
        // Appending after the loop keeps listCity unchanged while it is tested with contains.
        listCity.addAll(tempList);
    }


    /**
     * 设置所有区的父级，便于后期判断区的直辖市
     */
    private void setAllAreaParent() {
        // Provinces come before cities, so a district whose pid matches nodes in both lists ends
        // with the city as its parent, because later matches overwrite setParent.
        List<AreaNode> allNode = new ArrayList<>();
        allNode.addAll(listProvince);
        allNode.addAll(listCity);
        for (int i = 0, size = listArea.size(); i < size; i++) {
            AreaNode areaNode = listArea.get(i);
            for (int j = 0, allnodeSize = allNode.size(); j < allnodeSize; j++) {
                AreaNode node = allNode.get(j);
                LogUtils.i(TAG, "parentNode.getInfo().getBuildName():" + node.getInfo().getBuildName() + ",areaNode.getInfo().getBuildName()" + areaNode.getInfo().getBuildName());
                if (areaNode.getInfo().getPid().equals(node.getInfo().getId())) { // 如果是父子关系
                    areaNode.setParent(node);
                    // The contains check stops a district already linked to a city by
                    // traversalAndsetChilren from being added twice.
                    if (!node.getChildren().contains(areaNode))
                        node.addChildNode(areaNode);
                }

            }
        }

    }

    /**
     * 获得父结构下的所有子节点列表
     *
     * @param listParent 父结构
     * @param listChild  子结构
     */
    private List<AreaNode> getChildNodeList(List<AreaNode> listParent, List<AreaNode> listChild) {
        // Returns null rather than an empty list when either input is null or empty.
        if (listChild == null || listChild.isEmpty()) return null;
        if (listParent == null || listParent.isEmpty()) return null;
        List<AreaNode> tempList = new ArrayList<>();
        int listPsize = listParent.size();
        int listCsize = listChild.size();
        for (int i = 0; i < listPsize; i++) {
            // 每个父，都找出相应的子,并把Son放进父.children中
            AreaNode parent = listParent.get(i);
            // Clearing first means a repeated call rebuilds each parent's children instead of
            // appending the same sons again.
            parent.getChildren().clear(); // 先将所有的孩子清空，防止重复
            for (int j = 0; j < listCsize; j++) {
                AreaNode son = listChild.get(j);
                LogUtils.i(TAG, "----------------level:" + son.getInfo().getLevel() + "----------------------");
                // Unlike traversalAndsetChilren, this only fills children and the result list and
                // sets no parent on the son.
                if (son.getInfo().getPid().equals(parent.getInfo().getId())) {
                    parent.addChildNode(son);
                    tempList.add(son);
                    LogUtils.i(TAG, "parent:" + parent.getInfo().getBuildName());
                    LogUtils.d(TAG, "增加+++++child:" + son.getInfo().getBuildName());
                } else {
                    LogUtils.i(TAG, "parent:" + parent.getInfo().getBuildName());
                    LogUtils.d(TAG, "跳过----child:" + son.getInfo().getBuildName());
                }
            }
        }
        // Sons appear grouped by parent in parent order, and a son that matches no parent is left
        // out.
        return tempList;
    }

    /**
     * 将未处理的初始列表转为树状结构，然后分类
     */
    private class List2TreeTask extends AsyncTask<List<RetArea.AreaInfo>, Void, AreaNode> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected AreaNode doInBackground(List<RetArea.AreaInfo>... param) {
            // Only the first list passed to execute is used.
            List<RetArea.AreaInfo> areaInfos = param[0];
            // The lists are cleared before regrouping so that a repeated load does not pile new
            // nodes on top of old ones.
            listCountry.clear();
            listProvince.clear();
            listCity.clear();
            listArea.clear();
            listProject.clear();
            listBuildingStage.clear();
            listBuilding.clear();
            listOwneShip.clear();
            // 这一步将所有的打散分类,然后直辖市的那一层还缺少(手动添加)
            traversalAndGroupList(areaInfos);
            // Each call links only adjacent levels, so here a district's pid is compared against
            // cities alone; a district directly under a province keeps no parent until
            // addMunicipality.
            traversalAndsetChilren(listCountry, listProvince);
            traversalAndsetChilren(listProvince, listCity);
            traversalAndsetChilren(listCity, listArea);
            traversalAndsetChilren(listArea, listProject);
            traversalAndsetChilren(listProject, listBuildingStage);
            traversalAndsetChilren(listBuildingStage, listBuilding);
            traversalAndsetChilren(listBuilding, listOwneShip);
            // Must run after the city–district pass, because it relies on listArea and listCity
            // being filled and partly linked.
            addMunicipality();

            // The result is unused; the outcome is in the level lists.
            return null;
        }

        @Override
        protected void onPostExecute(AreaNode node) {
            super.onPostExecute(node);
            // onPostExecute runs on the main thread, so the listener gets code 0 there once the
            // tree is built.
            isLoaded = false;
            if (mListener != null)
                mListener.onLoaded(0);
        }
    }

    /**
     * 加载区域数据
     */
    public void loadData(OnDataLoadingListener listener) {
        // The listener is stored before the request is queued, so it is already set when a
        // callback fires.
        this.mListener = listener;
        getAreaList();
    }

    /**
     * 获取项目列表
     */
    public List<AreaNode> getProjectList() {
        // Returns the field itself, whose contents each load clears and refills on the background
        // thread.
        return listProject;
    }

    /**
     * 获取原始数据源
     */
    public List<RetArea.AreaInfo> getPrimalData() {
        // Null until the first response parses; a failed parse may leave the previous value.
        return areaInfoList;
    }
}
