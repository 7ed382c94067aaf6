/*
 * A check-change listener for one RadioTagAdapter row. It updates the item's checked flag and
 * colors the label text by state and style. It also turns back any check that passes the adapter's
 * limit, then reports the checked count to the adapter's listener if one is set.
 */
package app.ui.listener2;

import android.widget.CompoundButton;

import com.dortavio.prinerix.ui.adapter.RadioTagAdapter;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

public class RadioTagCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final RadioTagAdapter adapter;
    private final int position;
    private final RadioTagAdapter.RadioViewHolder holder;

    public RadioTagCheckListener(RadioTagAdapter adapter, int position, RadioTagAdapter.RadioViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        RadioTagAdapter.itemsOf(this.adapter).get(position).setCheck(isChecked);
        if(RadioTagAdapter.itemsOf(this.adapter).get(position).isCheck()) {
            // Checked text is white in orange style and the main color otherwise. Unchecked text
            // is black in orange style and white otherwise.
            this.holder.checkBox.setTextColor(RadioTagAdapter.contextOf(this.adapter).getResources().getColor(RadioTagAdapter.orangeStyleOf(this.adapter) ? R.color.colorWhite : R.color.colorMain));
        } else {
            this.holder.checkBox.setTextColor(RadioTagAdapter.contextOf(this.adapter).getResources().getColor(RadioTagAdapter.orangeStyleOf(this.adapter) ? R.color.colorBlack : R.color.colorWhite));
        }
        // Over the limit, the flag, the color and the box are turned back before the caution, so
        // the row looks unchecked again. A limit of 3 with a count of 4 shows a caution naming 3.
        if(isChecked && this.adapter.getCheckedCount() > RadioTagAdapter.selectedOf(this.adapter)) {
            RadioTagAdapter.itemsOf(this.adapter).get(position).setCheck(false);
            this.holder.checkBox.setTextColor(RadioTagAdapter.contextOf(this.adapter).getResources().getColor(RadioTagAdapter.orangeStyleOf(this.adapter) ? R.color.colorBlack : R.color.colorWhite));
            this.holder.checkBox.setChecked(false);
            XToast.showCaution(String.format(RadioTagAdapter.contextOf(this.adapter).getString(R.string.str_max_select), Integer.toString(RadioTagAdapter.selectedOf(this.adapter))));
        }

        // The listener is told after any change, including a check that was turned back, and it
        // receives the count as it stands now.
        if(RadioTagAdapter.listenerOf(this.adapter) != null) {
            RadioTagAdapter.listenerOf(this.adapter).onSelectionCountChanged(this.adapter.getCheckedCount());
        }
    }
}
