package app.dialog.callback;

import com.aliyun.svideo.downloader.FileDownloaderCallback;
import com.dortavio.prinerix.trans.data.Bottle;
import com.dortavio.prinerix.ui.dialog.PaomianReceivedDialog;
import com.dortavio.prinerix.ui.view.XToast;
import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * Download of a received bottle's voice for the new discussion: once the file is local, the bottle
 * points at it and the voice is inserted into the discussion.
 */
public class PaomianReceivedSendCallback extends FileDownloaderCallback {
    public final PaomianReceivedDialog dialog;
    public final String targetId;

    public PaomianReceivedSendCallback(PaomianReceivedDialog dialog, String targetId) {
        super();
        this.dialog = dialog;
        this.targetId = targetId;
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
    }

    @Override
    public void onFinish(int progress, String fileUrl) {
        Bottle bottle = PaomianReceivedDialog.getBottle(dialog);
        if (bottle == null) return;
        bottle.setPath(fileUrl);
        bottle.setLocal(true);
        dialog.sendVoiceMessage(targetId);
    }
}
