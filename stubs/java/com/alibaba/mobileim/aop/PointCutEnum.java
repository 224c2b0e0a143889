/*
 * Stand-in for the Alibaba IM kit's customisable parts.
 */
package com.alibaba.mobileim.aop;

public enum PointCutEnum {
    CONVERSATION_FRAGMENT_POINTCUT,
    CONVERSATION_FRAGMENT_UI_POINTCUT,
    CONVERSATION_FRAGMENT_OPERATION_POINTCUT,
    CHATTING_FRAGMENT_OPERATION_POINTCUT
}
