/*
 * Streams an HTTP download to external storage for the updater and reports through the updater's
 * handler: every failure path sends message 3, each chunk written stores a progress percentage and
 * sends message 2, and a finished write sends message 1 after flushing. The file is saved under
 * prinerix/Download, named after the last path segment of the updater's download URL.
 */
package app.chat;

import android.os.Environment;

import com.dortavio.prinerix.uilogic.PrineRixUpdater;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DownloadCallback implements Callback {
    public final PrineRixUpdater updater;
    public DownloadCallback(PrineRixUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        PrineRixUpdater.getHandler(updater).sendEmptyMessage(3);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        // 储存下载文件的目录
        String apkPath = PrineRixUpdater.getDownloadUrl(updater);
        // When external storage is not reported as mounted, a fixed sdcard path is used instead;
        // the state is compared ignoring case.
        String savePath = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";
        savePath += "/prinerix";
        File prinerixFolder = new File(savePath);
        // mkdir creates one level only, so prinerix must exist before Download can be created
        // inside it.
        if (!prinerixFolder.exists()) {
            prinerixFolder.mkdir();
        }
        savePath += "/Download";
        File imFolder = new File(savePath);
        if (!imFolder.exists()) {
            imFolder.mkdir();
        }

        try {
            // A non-success status closes the response and reports failure before any output file
            // is opened.
            if (!response.isSuccessful()) {
                response.close();
                PrineRixUpdater.getHandler(updater).sendEmptyMessage(3);
                return;
            }
            is = response.body().byteStream();
            long total = response.body().contentLength();
            // The name is the text after the last slash, e.g. a URL ending in /files/app.apk saves
            // as app.apk; with no slash, lastIndexOf gives -1 and the whole string is used.
            File file = new File(savePath, apkPath.substring(apkPath.lastIndexOf("/") + 1));
            fos = new FileOutputStream(file);
            long sum = 0;
            int newProgress = 0;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // contentLength is -1 when unknown, so progress then stays 0; e.g. 1024 of 4096
                // bytes gives 0.25 * 100 = 25.
                if (total > 0) {
                    newProgress = (int) (sum * 1.0f / total * 100);
                }

                // Progress is stored before message 2 is sent, so the handler reads the new value.
                PrineRixUpdater.setProgress(updater, newProgress);

                PrineRixUpdater.getHandler(updater).sendEmptyMessage(2);
            }
            fos.flush();
            PrineRixUpdater.getHandler(updater).sendEmptyMessage(1);
        } catch (Exception e) {
            PrineRixUpdater.getHandler(updater).sendEmptyMessage(3);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
