/*
 * A click listener bound to one answer row. It opens SCUserAnswersActivity with the answer, then
 * marks the answer as read and redraws the adapter's rows.
 */
package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.trans.data.SCAnswer;
import com.dortavio.prinerix.ui.activity.SCUserAnswersActivity;
import com.dortavio.prinerix.ui.adapter.SCAnswerAdapter;

public class SCAnswerClickListener implements View.OnClickListener {

    private final SCAnswerAdapter adapter;
    private final SCAnswer answer;

    public SCAnswerClickListener(SCAnswerAdapter adapter, SCAnswer answer) {
        this.adapter = adapter;
        this.answer = answer;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(SCAnswerAdapter.contextOf(this.adapter), SCUserAnswersActivity.class);
        intent.putExtra("answer", answer);
        SCAnswerAdapter.contextOf(this.adapter).startActivity(intent);

        // is_read is set to 1 on the shared answer object, and notifyDataSetChanged redraws every
        // row so the read state shows.
        answer.setIs_read(1);
        this.adapter.notifyDataSetChanged();
    }
}
