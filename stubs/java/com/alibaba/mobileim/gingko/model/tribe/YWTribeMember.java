/*
 * Stand-in for the Alibaba IM kit's tribe member; the stand-in has no tribes.
 */
package com.alibaba.mobileim.gingko.model.tribe;

public class YWTribeMember {
}
