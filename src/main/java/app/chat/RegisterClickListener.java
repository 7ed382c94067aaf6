/*
 * Click handler that closes the prompt window and opens the register-info screen with page 4 and
 * force_exit false as extras.
 */
package app.chat;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.uilogic.LogicDiscover;

public class RegisterClickListener implements View.OnClickListener {
    public final LogicDiscover discover;
    public final PromptWindow window;
    public final Context context;

    public RegisterClickListener(LogicDiscover discover, PromptWindow window, Context context) {
        this.discover = discover;
        this.window = window;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Unlike the product and share handlers, this dismisses without first calling
        // setDismissable(false).
        window.dismiss();
        Intent intent = new Intent(context, RegisterInfoActivity.class);
        // NEW_TASK lets the activity start from a context that is not an Activity, which Android
        // otherwise rejects.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("page", 4);
        intent.putExtra("force_exit", false);
        context.startActivity(intent);
    }
}
