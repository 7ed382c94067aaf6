/*
 * Runs when deletion is confirmed in MediaActivity's prompt window. It closes the prompt, collects
 * the id of every selected MediaData and asks the account singleton to remove them all in one
 * call. MediaDeleteResponse handles the reply and reads this object's activity field.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.MediaData;
import com.dortavio.prinerix.ui.activity.MediaActivity;
import com.dortavio.prinerix.ui.dialog.PromptWindow;

import java.util.ArrayList;
import java.util.List;

public class MediaDeleteClick implements View.OnClickListener {

    protected final MediaActivity activity;
    private final PromptWindow window;
    private final List list;

    public MediaDeleteClick(MediaActivity activity, PromptWindow window, List list) {

        this.activity = activity;
        this.window = window;
        this.list = list;
    }

    @Override
    public void onClick(View view) {

        window.dismiss();

        List<Long> ids = new ArrayList<>();
        // Each list element must be a MediaData, or the cast throws before any request is sent.
        for (Object data : list) {
            MediaData media = (MediaData) data;
            ids.add(media.getId());
        }

        BTAccount.getInstance().removeMedia(ids, new MediaDeleteResponse(this));
    }
}
