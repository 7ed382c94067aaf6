/*
 * Keeps one appraisal item's checked flag in step with its check box. It caps how many items may
 * be checked at the limit the adapter reports, and it relabels the box with the item's name and
 * count.
 */
package app.ui.listener2;

import android.widget.CompoundButton;

import com.dortavio.prinerix.ui.adapter.AppraiseAdapter;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

public class AppraiseCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AppraiseAdapter adapter;
    public final int position;
    public final AppraiseAdapter.RadioViewHolder holder;

    public AppraiseCheckListener(AppraiseAdapter adapter, int position, AppraiseAdapter.RadioViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The flag is stored before the limit check, so an over-limit check is first written and
        // then undone below.
        AppraiseAdapter.getDataFrom(adapter).get(position).setCheck(isChecked);

        if (isChecked) {
            // The adapter's default index serves as the cap. With a cap of 3, a checked count of 4
            // unmarks the item, unticks the box and shows the cap in the caution.
            if (adapter.getCheckedCount() > AppraiseAdapter.getDefaultIndexFrom(adapter)) {
                AppraiseAdapter.getDataFrom(adapter).get(position).setCheck(false);
                holder.checkBox.setChecked(false);
                XToast.showCaution(String.format(AppraiseAdapter.getContextFrom(adapter).getString(R.string.str_max_select), Integer.toString(AppraiseAdapter.getDefaultIndexFrom(adapter))));
            } else {
                // A ticked box shows the stored count plus one and an unticked box shows the
                // stored count, so a count of 5 reads "name 6" when ticked and "name 5" when not.
                holder.checkBox.setText(AppraiseAdapter.getDataFrom(adapter).get(position).getAppraise_name() + " " + Integer.toString(AppraiseAdapter.getDataFrom(adapter).get(position).getCount() + 1));
            }
        } else {
            holder.checkBox.setText(AppraiseAdapter.getDataFrom(adapter).get(position).getAppraise_name() + " " + Integer.toString(AppraiseAdapter.getDataFrom(adapter).get(position).getCount()));
        }
    }
}
