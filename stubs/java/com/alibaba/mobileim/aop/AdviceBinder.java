// Stand-in for the Alibaba IM (YunWang) SDK's binder of customisations: no chat screens exist here,
// so nothing ever builds the classes bound to a pointcut and binding does nothing.
package com.alibaba.mobileim.aop;

public class AdviceBinder {

    public static void bindAdvice(PointCutEnum pointCut, Class<?> adviceClass) {
    }
}
