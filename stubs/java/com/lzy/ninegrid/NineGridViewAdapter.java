/*
 * Stand-in for NineGridView's adapter (com.lzy.ninegrid): hands the grid its pictures.
 */
package com.lzy.ninegrid;

import java.util.List;

public class NineGridViewAdapter {

    private final List<ImageInfo> imageInfo;

    public NineGridViewAdapter(List<ImageInfo> imageInfo) {
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }
}
