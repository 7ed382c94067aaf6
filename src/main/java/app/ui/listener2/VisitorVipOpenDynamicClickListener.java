package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.SCUserDynamicActivity;
import com.dortavio.prinerix.ui.adapter.VisitorVipAdapter;

import java.io.Serializable;

/**
 * Opens the dynamic page of the visitor at the stored position. The visitor list must still hold
 * that index.
 */
public class VisitorVipOpenDynamicClickListener implements View.OnClickListener {

    public final VisitorVipAdapter adapter;
    public final int position;

    public VisitorVipOpenDynamicClickListener(VisitorVipAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(VisitorVipAdapter.getContext(adapter), SCUserDynamicActivity.class);
        // The id is passed as a string, and the user object is cast to Serializable.
        intent.putExtra("uid", Long.toString(VisitorVipAdapter.getUsers(adapter).get(position).getAccount_id()));
        intent.putExtra("user_info", (Serializable) VisitorVipAdapter.getUsers(adapter).get(position));
        VisitorVipAdapter.getContext(adapter).startActivity(intent);
    }
}
