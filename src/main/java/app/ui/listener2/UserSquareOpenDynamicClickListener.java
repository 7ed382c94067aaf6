package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.SCUserDynamicActivity;
import com.dortavio.prinerix.ui.adapter.UserSquareAdapter;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;

import java.io.Serializable;

/**
 * Opens the dynamic page of the user at the stored position. The list must still hold that index.
 */
public class UserSquareOpenDynamicClickListener implements View.OnClickListener {
    public final UserSquareAdapter adapter;
    public final int position;

    public UserSquareOpenDynamicClickListener(UserSquareAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Repeated taps within the NoDoubleClickUtils window are dropped, so only one activity
        // starts.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        Intent intent = new Intent(UserSquareAdapter.getContext(adapter), SCUserDynamicActivity.class);
        // The id is passed as a string, and the user object is cast to Serializable.
        intent.putExtra("uid", Long.toString(UserSquareAdapter.getUsers(adapter).get(position).getAccount_id()));
        intent.putExtra("user_info", (Serializable) UserSquareAdapter.getUsers(adapter).get(position));
        UserSquareAdapter.getContext(adapter).startActivity(intent);
    }
}
