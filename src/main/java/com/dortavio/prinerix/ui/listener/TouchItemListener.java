package com.dortavio.prinerix.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.adapter.MessageTouchAdapter;

/**
 * Row of an interaction notice. The row itself has no action; its label and avatar carry them.
 */
public class TouchItemListener implements View.OnClickListener {
    public final MessageTouchAdapter adapter;

    public TouchItemListener(MessageTouchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
