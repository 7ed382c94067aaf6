/*
 * A check-change listener for one RadioAdapter row that keeps the number of checked items within
 * the adapter's limit and sets the checkbox padding to match the state. A checked box within the
 * limit gets defaultPadding on every side. An unchecked or rejected box keeps paddingTop as its
 * top padding.
 */
package app.ui.listener2;

import android.widget.CompoundButton;

import com.dortavio.prinerix.ui.adapter.RadioAdapter;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

public class RadioAdapterCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final RadioAdapter adapter;
    private final int position;
    private final RadioAdapter.RadioViewHolder holder;
    private final int defaultPadding;
    private final int paddingTop;

    public RadioAdapterCheckListener(RadioAdapter adapter, int position, RadioAdapter.RadioViewHolder holder, int defaultPadding, int paddingTop) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.defaultPadding = defaultPadding;
        this.paddingTop = paddingTop;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The item's flag is set before the count is read, so the comparison below includes this
        // change.
        RadioAdapter.itemsOf(this.adapter).get(position).setCheck(isChecked);
        if (isChecked) {
            // With a limit of 3 and a count of 4, the item and the checkbox are turned back off
            // and a caution names 3. If this listener is on holder.checkBox, setChecked(false)
            // calls it again with isChecked false, and that call clears the flag and sets the
            // unchecked padding.
            if (this.adapter.getCheckedCount() > RadioAdapter.selectedOf(this.adapter)) {
                this.holder.checkBox.setPadding(this.defaultPadding, this.paddingTop, this.defaultPadding, this.defaultPadding);
                RadioAdapter.itemsOf(this.adapter).get(position).setCheck(false);
                this.holder.checkBox.setChecked(false);
                XToast.showCaution(String.format(RadioAdapter.contextOf(this.adapter).getString(R.string.str_max_select), Integer.toString(RadioAdapter.selectedOf(this.adapter))));
            } else {
                this.holder.checkBox.setPadding(this.defaultPadding, this.defaultPadding, this.defaultPadding, this.defaultPadding);
            }
        } else {
            this.holder.checkBox.setPadding(this.defaultPadding, this.paddingTop, this.defaultPadding, this.defaultPadding);
        }
    }
}
