// Stand-in for the Alibaba IM (YunWang) SDK's chat conversation: no chat server exists here, so
// there are no conversations; the type only names one.
package com.alibaba.mobileim.conversation;

public interface YWConversation {
}
