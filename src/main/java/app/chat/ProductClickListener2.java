/*
 * Click listener that dismisses the prompt window and then opens ProductActivity.
 */
package app.chat;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.ProductActivity;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.uilogic.LogicRongIM;

/**
 * 商城点击事件
 *
 */
public class ProductClickListener2 implements View.OnClickListener {

    public final PromptWindow window;
    public final Context context;
    public final LogicRongIM im;

    public ProductClickListener2(LogicRongIM im, PromptWindow window, Context context) {
        this.im = im;
        this.window = window;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
        Intent intent = new Intent(context, ProductActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required when startActivity is called with a non-Activity
        // context, such as the application context; without it Android throws an exception.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
