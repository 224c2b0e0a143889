/*
 * Stand-in for the Alibaba IM kit's base of app customisations (advices) bound to kit parts.
 */
package com.alibaba.mobileim.aop;

public abstract class BaseAdvice {
}
