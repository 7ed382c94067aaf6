/*
 * A check-change listener for one RadioButtonAdapter row that keeps the number of checked items
 * within the adapter's limit. It does this by turning back any check that pushes the count past
 * selectedOf.
 */
package app.ui.listener2;

import android.widget.CompoundButton;

import com.dortavio.prinerix.ui.adapter.RadioButtonAdapter;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

public class RadioButtonCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final RadioButtonAdapter adapter;
    private final int position;
    private final RadioButtonAdapter.RadioViewHolder holder;

    public RadioButtonCheckListener(RadioButtonAdapter adapter, int position, RadioButtonAdapter.RadioViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The item's flag is set before getCheckedCount is read, so the count includes this
        // change.
        RadioButtonAdapter.itemsOf(this.adapter).get(position).setCheck(isChecked);
        // Only a new check can pass the limit. With a limit of 2 and a count of 3, the item and
        // the box are turned off and a caution names 2.
        if(isChecked && this.adapter.getCheckedCount() > RadioButtonAdapter.selectedOf(this.adapter)) {
            RadioButtonAdapter.itemsOf(this.adapter).get(position).setCheck(false);
            this.holder.checkBox.setChecked(false);
            XToast.showCaution(String.format(RadioButtonAdapter.contextOf(this.adapter).getString(R.string.str_max_select),
                    Integer.toString(RadioButtonAdapter.selectedOf(this.adapter))));
        }
    }
}
