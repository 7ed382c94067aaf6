package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.dortavio.prinerix.ui.activity.PublishDynamicActivity;

/**
 * Keeps the dynamic text within maxLength characters and shows the count in mNumberTv.
 */
public class ContentTextWatcher implements TextWatcher {

    public final PublishDynamicActivity activity;

    public ContentTextWatcher(PublishDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text past the limit is cut off; the delete re-enters this method once with the new length.
        if (s.length() > activity.maxLength) {
            s.delete(activity.maxLength, s.length());
            return;
        }
        activity.mNumberTv.setText(s.length() + "/" + activity.maxLength);
    }
}
