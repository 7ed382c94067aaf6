/*
 * Lists tasks as item_task rows, each showing the task name, its reward text and an action label.
 * The label reads completed in grey or go-complete in black, depending on the task status. Rows
 * come in through setData. Each action label gets a TaskClickListener built from the adapter and
 * the bound Task, and that class reaches the screen's ITaskListener through the static getListener
 * accessor.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.trans.data.Task;
import com.tlink.prinerix.R;

import app.ui.listener2.TaskClickListener;

import java.util.ArrayList;
import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<Task> tasks;
    public ITaskListener listener;

    public TaskAdapter(Context c, ITaskListener listener) {
        tasks = new ArrayList<>();
        this.context = c;
        this.listener = listener;
    }

    // Accessor used by the click listener classes
    public static ITaskListener getListener(TaskAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task, parent,false);
        RecyclerView.ViewHolder viewHolder = new UserViewHolder(view, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final UserViewHolder viewHolder = (UserViewHolder) holder;
        final Task data = tasks.get(position);
        if (data == null){
            return;
        }
        viewHolder.nameText.setText(data.getTask_name());
        // The parts join left to right into a string, so a reward of 10 and a reward_numb of 2
        // show as "10 + 2", never as a sum.
        viewHolder.descText.setText(data.getReward() + " + " + data.getReward_numb());

        // Each branch sets both text and colour, because a recycled row would otherwise keep the
        // previous task's state.
        if (data.isTask_status()) {
            viewHolder.actionText.setText(R.string.str_completed);
            viewHolder.actionText.setTextColor(context.getResources().getColor(R.color.grayText));
        } else {
            viewHolder.actionText.setText(R.string.str_go_complete);
            viewHolder.actionText.setTextColor(context.getResources().getColor(R.color.colorBlack));
        }

        // The listener is attached for completed tasks too; what a tap does then is decided by
        // TaskClickListener.
        viewHolder.actionText.setOnClickListener(new TaskClickListener(TaskAdapter.this, data));
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Copies the elements into the adapter's own list, and null keeps the current tasks. The
     * caller must notify the adapter for the rows to redraw.
     */
    public void setData(List<Task> list) {
        if (null == list) return;
        tasks.clear();
        tasks.addAll(list);
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView nameText;
        public TextView descText;
        public TextView actionText;

        public UserViewHolder(View itemView, int viewType) {
            super(itemView);
            rootView = itemView;
            nameText = itemView.findViewById(R.id.tv_name);
            descText = itemView.findViewById(R.id.tv_desc);
            actionText = itemView.findViewById(R.id.tv_action);
        }
    }

    /**
     * The hosting screen implements this; the instance is kept in listener and read back through
     * getListener.
     */
    public interface ITaskListener{
        public void onTaskClick(Task data);
    }
}
