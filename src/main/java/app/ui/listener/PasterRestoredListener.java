/*
 * Receives the editor's restored paster controllers for a preview screen; the callback body is
 * empty, so restored pasters get no extra handling here.
 */
package app.ui.listener;

import com.aliyun.qupai.editor.AliyunPasterController;
import com.aliyun.qupai.editor.OnPasterRestored;
import com.dortavio.prinerix.ui.activity.PreviewActivity;

import java.util.List;

public class PasterRestoredListener implements OnPasterRestored {
    public final PreviewActivity activity;

    public PasterRestoredListener(PreviewActivity pa) {
        activity = pa;
    }

    @Override
    public void onPasterRestored(List<AliyunPasterController> list) {
    }
}
