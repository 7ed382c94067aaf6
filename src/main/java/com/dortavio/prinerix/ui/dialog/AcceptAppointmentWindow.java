/*
 * Shows a popup window sized to its content that closes on a tap outside it or on its close
 * button. The constructor inflates and configures the window, and initViews then looks up the
 * views. setLabelVisibility shows only the option rows whose label codes appear in the list it is
 * given.
 */
package com.dortavio.prinerix.ui.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavio.prinerix.trans.data.AllLables;
import com.tlink.prinerix.R;

import java.util.List;

public class AcceptAppointmentWindow extends PopupWindow implements View.OnClickListener {

    public Context context;

    public ImageView closeButton;
    public TextView titleView;

    public RelativeLayout audioChatLayout;
    public RelativeLayout videoChatLayout;
    public RelativeLayout underlineLayout;

    public AcceptAppointmentWindow(Context context) {
        super();

        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With no inflater, the constructor stops here, before any content is set or any view
        // field is filled.
        if (inflater == null) {
            return;
        }

        View contentView = inflater.inflate(R.layout.dialog_accept_appointment, null);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true); // 设置点击外部隐藏
        update();

        setBackgroundDrawable(new BitmapDrawable());

        initViews(contentView);
    }

    private void initViews(View view) {
        closeButton = view.findViewById(R.id.btn_close);
        titleView = view.findViewById(io.rong.imkit.R.id.tv_title);

        audioChatLayout = view.findViewById(R.id.rl_audio_chat);
        videoChatLayout = view.findViewById(R.id.rl_video_chat);
        underlineLayout = view.findViewById(R.id.rl_underline);

        // Only the close button has this window as its listener, so onClick only ever sees that
        // id.
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
        }
    }

    public void setLabelVisibility(List<AllLables.Lable> labelList) {
        // All three rows are hidden first, so a row shown by an earlier call disappears unless the
        // new list names it again. A null or empty list leaves every row hidden.
        audioChatLayout.setVisibility(View.GONE);
        videoChatLayout.setVisibility(View.GONE);
        underlineLayout.setVisibility(View.GONE);

        if (labelList != null && labelList.size() > 0) {
            // label codes: 1 audio chat, 2 video chat, 3 underline
            for (AllLables.Lable label : labelList) {
                // Codes outside 1 to 3 are skipped, and a repeated code just sets the same row
                // visible again. For codes 2, 2, 5 only the video row shows.
                if (label.getCode() == 1) {
                    audioChatLayout.setVisibility(View.VISIBLE);
                } else if (label.getCode() == 2) {
                    videoChatLayout.setVisibility(View.VISIBLE);
                } else if (label.getCode() == 3) {
                    underlineLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
