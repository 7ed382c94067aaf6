/*
 * Downloads an audio file for PaomianMineDialog and plays it once the download finishes; start and
 * progress events are ignored. On error it shows the exception message and removes the task both
 * from DownloaderManager and from its database.
 */
package app.dialog.callback;

import com.aliyun.svideo.downloader.DownloaderManager;
import com.aliyun.svideo.downloader.FileDownloaderCallback;
import com.aliyun.svideo.downloader.FileDownloaderModel;
import com.dortavio.prinerix.ui.dialog.PaomianMineDialog;
import com.dortavio.prinerix.ui.view.XToast;
import com.liulishuo.filedownloader.BaseDownloadTask;

public class MineDownloadCallback extends FileDownloaderCallback {

    public final FileDownloaderModel model;
    public final PaomianMineDialog dialog;

    public MineDownloadCallback(PaomianMineDialog dialog, FileDownloaderModel model) {
        super();
        this.dialog = dialog;
        this.model = model;
    }

    @Override
    public void onStart(int currTaskId, long totalSize, long percent, int index) {

    }

    @Override
    public void onProgress(int currTaskId, long totalSize, long percent, long speed, int index) {

    }

    @Override
    public void onError(BaseDownloadTask task, Throwable e) {
        XToast.showError(e.getMessage());
        // Both deletions use the task id of the model given at construction, not of the failed
        // task argument.
        DownloaderManager.getInstance().deleteTaskByTaskId(model.getTaskId());
        DownloaderManager.getInstance().getDbController().deleteTask(model.getTaskId());
    }

    @Override
    public void onFinish(int progress, String fileUrl) {
        // The finished file's url goes straight to the dialog's playAudio.
        dialog.playAudio(fileUrl);
    }
}
