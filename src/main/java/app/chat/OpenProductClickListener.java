/*
 * Click handler that closes the prompt window first and then opens ProductActivity from the
 * context it was built with.
 */
package app.chat;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.ProductActivity;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.uilogic.LogicRongIM;

public class OpenProductClickListener implements View.OnClickListener {
    public final LogicRongIM im;
    public final PromptWindow window;
    public final Context context;

    public OpenProductClickListener(LogicRongIM im, PromptWindow window, Context context) {
        this.im = im;
        this.window = window;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();

        Intent in = new Intent(context, ProductActivity.class);
        // NEW_TASK lets the activity start even when the stored context is not an Activity, such
        // as an application context.
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(in);
    }
}
