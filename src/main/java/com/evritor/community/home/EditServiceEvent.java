/*
 * Carries two lists of FunctionModuleInfo between components: the regular service modules and the
 * modules shown in the floating panel. The constructor and setters store the given list references
 * as they are, with no copy or null check. A change the sender makes to a list is therefore
 * visible to every holder of the event.
 */
package com.evritor.community.home;

import com.evritor.community.data.RetFunctionModuleNavigate;

import java.util.List;

public class EditServiceEvent {
    //正常服务模块
    private List<RetFunctionModuleNavigate.FunctionModuleInfo> mModuleList;
    //正常悬浮框中显示的模块
    private List<RetFunctionModuleNavigate.FunctionModuleInfo> mModuleInfoList;

    public EditServiceEvent(List<RetFunctionModuleNavigate.FunctionModuleInfo> moduleList,
                            List<RetFunctionModuleNavigate.FunctionModuleInfo> moduleInfoList) {
        mModuleList = moduleList;
        mModuleInfoList = moduleInfoList;
    }

    public List<RetFunctionModuleNavigate.FunctionModuleInfo> getModuleList() {
        return mModuleList;
    }

    public void setModuleList(List<RetFunctionModuleNavigate.FunctionModuleInfo> moduleList) {
        mModuleList = moduleList;
    }

    public List<RetFunctionModuleNavigate.FunctionModuleInfo> getModuleInfoList() {
        return mModuleInfoList;
    }

    public void setModuleInfoList(List<RetFunctionModuleNavigate.FunctionModuleInfo> moduleInfoList) {
        mModuleInfoList = moduleInfoList;
    }
}
