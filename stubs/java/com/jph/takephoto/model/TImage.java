/*
 * Stand-in for TakePhoto 4.0.x's TImage (com.jph.takephoto.model): one photo taken or picked.
 * Nothing is compressed here, so the compressed path is the original file.
 */
package com.jph.takephoto.model;

import java.io.Serializable;

public class TImage implements Serializable {

    private final String originalPath;
    private final String compressPath;

    public TImage(String path) {
        this.originalPath = path;
        this.compressPath = path;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    @Override
    public String toString() {
        return originalPath;
    }
}
