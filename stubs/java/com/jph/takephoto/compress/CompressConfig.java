/*
 * Stand-in for TakePhoto 4.0.x's CompressConfig (com.jph.takephoto.compress): the compression
 * the app asks for. No compressor is rebuilt, so photos come back as they are.
 */
package com.jph.takephoto.compress;

import com.jph.takephoto.model.LubanOptions;

public class CompressConfig {

    public static CompressConfig ofLuban(LubanOptions options) {
        return new CompressConfig();
    }
}
