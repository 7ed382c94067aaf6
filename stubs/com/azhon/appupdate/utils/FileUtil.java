// Stand-in for appupdate's FileUtil: fileExists(dir, name) whether the file exists,
// delete(dir, name) deletes it.
package com.azhon.appupdate.utils;

import java.io.File;

public class FileUtil {
    public static boolean fileExists(String downloadPath, String fileName) {
        return new File(downloadPath, fileName).exists();
    }

    public static void delete(String downloadPath, String fileName) {
        new File(downloadPath, fileName).delete();
    }

    public static File createFile(String downloadPath, String fileName) {
        File dir = new File(downloadPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }
}
