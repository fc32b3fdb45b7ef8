// Stand-in for the Alibaba IM (YunWang) SDK's pointcut handed to a customisation when the SDK
// builds it.
package com.alibaba.mobileim.aop;

public interface Pointcut {
}
