/*
 * Returns one shared instance whose getBasePath gives the absolute path of a HongXin folder at the
 * external storage root, calling mkdirs first so the folder exists when possible.
 */
package com.jalvevex.hongxin.util;

import android.os.Environment;

import java.io.File;

/**
 * The app's folder on the external storage.
 */
public class FileUtils {

    private static FileUtils inst;

    public static synchronized FileUtils getInst() {
        if (inst == null) {
            inst = new FileUtils();
        }
        return inst;
    }

    public String getBasePath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "HongXin");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
