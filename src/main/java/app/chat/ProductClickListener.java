/*
 * Click handler on a prompt window that closes the window and opens the product screen from the
 * stored context.
 */
package app.chat;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.ProductActivity;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.uilogic.LogicRongIM;

public class ProductClickListener implements View.OnClickListener {
    public final LogicRongIM im;
    public final PromptWindow window;
    public final Context context;

    public ProductClickListener(LogicRongIM im, PromptWindow window, Context context) {
        this.im = im;
        this.window = window;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Dismissable is turned off before dismiss is called, the same order the share handler
        // uses.
        window.setDismissable(false);
        window.dismiss();
        Intent intent = new Intent(context, ProductActivity.class);
        // NEW_TASK is required when starting an activity from a context that is not an Activity,
        // which this context may be.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
