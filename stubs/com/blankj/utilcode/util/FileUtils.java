// Stand-in for blankj utilcode's com.blankj.utilcode.util.FileUtils.
package com.blankj.utilcode.util;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /** The last path segment: "/sdcard/a/b.jpg" gives "b.jpg"; null or blank gives "". */
    public static String getFileName(String filePath) {
        if (filePath == null || filePath.trim().isEmpty()) {
            return "";
        }
        int separator = filePath.lastIndexOf(File.separator);
        return separator == -1 ? filePath : filePath.substring(separator + 1);
    }
}
