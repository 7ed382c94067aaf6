/*
 * Toggles a city's checked flag on each tap, tells the adapter's city listener, and repaints the
 * row. A checked row gets the main colour with white text, and an unchecked row gets white with
 * black text.
 */
package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.ui.adapter.CityAdapter;
import com.tlink.prinerix.R;

public class CityClickListener implements View.OnClickListener {
    public final CityAdapter adapter;
    public final int position;
    public final CityAdapter.RadioViewHolder holder;

    public CityClickListener(CityAdapter adapter, int position, CityAdapter.RadioViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped before the listener is called, so the listener receives the city in
        // its new state.
        CityAdapter.getCitiesFrom(adapter).get(position).setCheck(!CityAdapter.getCitiesFrom(adapter).get(position).isCheck());

        // A null listener only skips the notification; the row is still repainted.
        if (CityAdapter.getListenerFrom(adapter) != null) {
            CityAdapter.getListenerFrom(adapter).onCityClicked(CityAdapter.getCitiesFrom(adapter).get(position));
        }

        // Colours follow the stored flag, so two taps restore the original look.
        if (CityAdapter.getCitiesFrom(adapter).get(position).isCheck()) {
            holder.itemView.setBackgroundColor(CityAdapter.getContextFrom(adapter).getResources().getColor(R.color.colorMain));
            holder.nameText.setTextColor(CityAdapter.getContextFrom(adapter).getResources().getColor(R.color.colorWhite));
        } else {
            holder.itemView.setBackgroundColor(CityAdapter.getContextFrom(adapter).getResources().getColor(R.color.colorWhite));
            holder.nameText.setTextColor(CityAdapter.getContextFrom(adapter).getResources().getColor(R.color.colorBlack));
        }
    }
}
