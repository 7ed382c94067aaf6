/*
 * Routes the two SVideoMenuDialog items to HomeFragment: the recorder item opens the fragment's
 * recorder and the editor item its editor, both through the fragment's static helpers.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.dialog.SVideoMenuDialog;
import com.dortavio.prinerix.ui.fragment.HomeFragment;

public class VideoMenuClickListener implements SVideoMenuDialog.OnMenuItemClickListener {

    public final HomeFragment fragment;

    public VideoMenuClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRecorderClick() {
        HomeFragment.openRecorder(fragment);
    }

    @Override
    public void onEditorClick() {
        HomeFragment.openEditor(fragment);
    }
}
