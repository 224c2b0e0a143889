package com.dorromex.singlegroup.util.currency;

import java.io.File;

public class FileUtils {

    /** The last part of a path, e.g. "a.mp4" for "/sdcard/DCIM/a.mp4". */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf(File.separatorChar) + 1);
    }
}
