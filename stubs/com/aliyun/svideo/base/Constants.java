// Stand-in for the Aliyun short-video base Constants: the SD-card working directory.
package com.aliyun.svideo.base;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class Constants {

    public static class SDCardConstants {

        /** The app's external files directory (its internal one when there is none), ending in a separator. */
        public static String getDir(Context context) {
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            if (dir == null) {
                dir = context.getFilesDir();
            }
            return dir.getAbsolutePath() + File.separator;
        }
    }
}
