/*
 * Writes text bodies to files in an AISLog folder on external storage, through a shared, lazily
 * created instance that setUtil can replace.
 */
package com.cylatra.lib.allforone.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import retrofit.client.Response;

public class LogUtil {
    private static LogUtil util;

    public static LogUtil getInstance() {
        if (util == null) {
            util = new LogUtil();
        }
        return util;
    }

    public static void setUtil(LogUtil util) {
        LogUtil.util = util;
    }

    public void printResponse(Response response, String filename, String mobileNumber) {
    }

    private void writeToSD(String sBody, String filename, String caller) {
        try {
            // The name is filename, an underscore, caller and ".txt", for example
            // "login_main.txt". An existing file is truncated and overwritten.
            File pdffile = new File(getLogDirectory() + "/" + filename + "_" + caller + ".txt");
            pdffile.createNewFile();
            FileOutputStream fOut = new FileOutputStream(pdffile);
            OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
            myOutWriter.append(sBody);
            myOutWriter.close();
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private File getLogDirectory() {
        // mkdir creates only the last folder level and its result is ignored, so an existing
        // folder is simply reused.
        File pdfFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "AISLog");
        pdfFolder.mkdir();
        return pdfFolder;
    }
}
