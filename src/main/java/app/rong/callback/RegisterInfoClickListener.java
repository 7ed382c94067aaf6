/*
 * Click handler that opens RegisterInfoActivity from the stored context, with the extra "page" set
 * to 3.
 */
package app.rong.callback;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.component.RongBasicInfoItemProvider;
import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;

public class RegisterInfoClickListener implements View.OnClickListener {
    public final Context context;
    public final RongBasicInfoItemProvider provider;

    public RegisterInfoClickListener(RongBasicInfoItemProvider provider, Context context) {
        this.provider = provider;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // startActivity is called without FLAG_ACTIVITY_NEW_TASK, so the stored context needs to
        // be an Activity.
        Intent intent = new Intent(context, RegisterInfoActivity.class);
        intent.putExtra("page", 3);
        context.startActivity(intent);
    }
}
