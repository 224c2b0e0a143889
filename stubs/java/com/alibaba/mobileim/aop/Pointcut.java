/*
 * Stand-in for the Alibaba IM kit's marker of a customisable kit part.
 */
package com.alibaba.mobileim.aop;

public interface Pointcut {
}
