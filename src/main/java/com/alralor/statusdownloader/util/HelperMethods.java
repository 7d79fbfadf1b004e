package com.alralor.statusdownloader.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves statuses into the "Status Download" folder of external storage.
 */
public class HelperMethods {

    public HelperMethods(Context context) {
    }

    /**
     * Copies the file into Status Download under its own name, making the folder first. A failed
     * copy is only printed.
     */
    public static void transfer(File file) {
        File myDir = new File(Environment.getExternalStorageDirectory().toString() + "/Status Download/");
        myDir.mkdirs();
        try (InputStream in = new FileInputStream(file);
             OutputStream out = new FileOutputStream(new File(myDir, file.getName()))) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
