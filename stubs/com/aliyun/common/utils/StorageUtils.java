// Stand-in for the Aliyun short-video common StorageUtils: the app's files directory.
package com.aliyun.common.utils;

import android.content.Context;

import java.io.File;

public class StorageUtils {

    public static File getFilesDirectory(Context context) {
        return context.getFilesDir();
    }
}
