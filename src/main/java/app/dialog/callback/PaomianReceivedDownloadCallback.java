/*
 * Reacts to the download of a received bottle's voice file for PaomianReceivedDialog. Start and
 * progress events are ignored, a failure shows the exception's message as an error toast, and
 * completion passes the reported fileUrl to the dialog's playAudio.
 */
package app.dialog.callback;

import com.aliyun.svideo.downloader.FileDownloaderCallback;
import com.dortavio.prinerix.ui.dialog.PaomianReceivedDialog;
import com.dortavio.prinerix.ui.view.XToast;
import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * Download of a received bottle's voice for listening: played once the file is there.
 */
public class PaomianReceivedDownloadCallback extends FileDownloaderCallback {
    public final PaomianReceivedDialog dialog;

    public PaomianReceivedDownloadCallback(PaomianReceivedDialog dialog) {
        super();
        this.dialog = dialog;
    }

    /**
     * Left empty, so this callback shows nothing while the file downloads.
     */
    @Override
    public void onStart(int currTaskId, long totalSize, long percent, int index) {
    }

    @Override
    public void onProgress(int currTaskId, long totalSize, long percent, long speed, int index) {
    }

    @Override
    public void onError(BaseDownloadTask task, Throwable e) {
        XToast.showError(e.getMessage());
    }

    @Override
    public void onFinish(int progress, String fileUrl) {
        dialog.playAudio(fileUrl);
    }
}
