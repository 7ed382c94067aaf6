/*
 * Formats a server-returned count into a string resource and shows it in the fragment's tips text.
 * The code and message are never checked, so any reply updates the text. A null count is formatted
 * as "null".
 */
package app.ui.listener3;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.fragment.PaomianFragment;
import com.tlink.prinerix.R;

public class PaomianLeftCallback implements IResponse<Integer> {
    private final PaomianFragment fragment;

    public PaomianLeftCallback(PaomianFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String code, String msg, Integer data) {
        if(fragment.isDestroyed()){
            return;
        }
        String tips = String.format(fragment.getString(R.string.str_paomian_left_tips), "" + data);
        fragment.mPaomianLeftTv.setText(tips);
    }
}
