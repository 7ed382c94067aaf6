package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.trans.data.Task;
import com.dortavio.prinerix.ui.adapter.TaskAdapter;

/**
 * Action text of a reward task, handed to the adapter's listener.
 */
public class TaskClickListener implements View.OnClickListener {
    public final TaskAdapter adapter;
    public final Task task;

    public TaskClickListener(TaskAdapter adapter, Task task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        if (TaskAdapter.getListener(adapter) != null) TaskAdapter.getListener(adapter).onTaskClick(task);
    }
}
