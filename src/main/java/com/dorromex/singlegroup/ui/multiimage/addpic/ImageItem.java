package com.dorromex.singlegroup.ui.multiimage.addpic;

/**
 * One picked picture: its file and, when there is one, a smaller copy for the grid.
 */
public class ImageItem {

    public String sourcePath;
    public String thumbnailPath;

    public String getSourcePath() {
        return sourcePath;
    }
}
