package com.dortavio.prinerix.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.adapter.MessageDatingAdapter;

/**
 * Row of a dating notice. The row itself has no action; its label and avatar carry them.
 */
public class DatingItemListener implements View.OnClickListener {
    public final MessageDatingAdapter adapter;

    public DatingItemListener(MessageDatingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
