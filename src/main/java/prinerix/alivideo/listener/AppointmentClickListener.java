/*
 * Handles a click on a video item by showing an AcceptAppointmentWindow popup anchored to the
 * holder's name text, with its label shown or hidden according to the user's accept-appointment
 * value. The adapter, user and holder are fixed at construction and read again on every click.
 */
package prinerix.alivideo.listener;

import android.view.View;

import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.alivideo.video.LittleVideoListAdapter;
import com.dortavio.prinerix.ui.dialog.AcceptAppointmentWindow;
import com.dortavio.prinerix.utils.UtilSystem;

public class AppointmentClickListener implements View.OnClickListener {

    public final UserInfo user;
    public final LittleVideoListAdapter adapter;
    public final LittleVideoListAdapter.VideoHolder holder;

    public AppointmentClickListener(LittleVideoListAdapter adapter,
                                    UserInfo user, LittleVideoListAdapter.VideoHolder holder) {
        this.adapter = adapter;
        this.user = user;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        UserInfo author = user;
        // A null user means no popup is created and the click is ignored.
        if (author == null) {
            return;
        }
        AcceptAppointmentWindow window = new AcceptAppointmentWindow(adapter.context);
        window.setLabelVisibility(author.getAcceptappointment());
        // The negative y offset of 130 dp, converted for the adapter's context, moves the popup up
        // from its usual drop-down spot below the name text.
        window.showAsDropDown(LittleVideoListAdapter.VideoHolder.getNameText(holder), 0,
                -UtilSystem.dp2px(adapter.context, 130.0F));
    }
}
