/*
 * On click, starts a fresh HtmlActivity with the same "url" and "title" extras read from the
 * current one; the current instance is not finished and stays running.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.HtmlActivity;

public class HtmlReopenClickListener implements View.OnClickListener {
    private final HtmlActivity activity;

    public HtmlReopenClickListener(final HtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, HtmlActivity.class);
        intent.putExtra("url", HtmlActivity.getUrl(this.activity));
        intent.putExtra("title", HtmlActivity.getPageTitle(this.activity));

        this.activity.startActivity(intent);
    }
}
