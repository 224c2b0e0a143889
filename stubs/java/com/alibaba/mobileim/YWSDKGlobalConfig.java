/*
 * Stand-in for the Alibaba IM kit's global settings: the stand-in has no tribes, so no tribe @ features.
 */
package com.alibaba.mobileim;

public class YWSDKGlobalConfig {

    public boolean enableTheTribeAtRelatedCharacteristic() {
        return false;
    }
}
