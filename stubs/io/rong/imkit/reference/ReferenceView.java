// Stand-in for the RongIM kit's ReferenceView: the quoted-message strip above the input; only its cancel listener is used.
package io.rong.imkit.reference;

import android.content.Context;
import android.widget.FrameLayout;

public class ReferenceView extends FrameLayout {
    public interface CancelListener {
        void cancelClick();
    }

    private CancelListener cancelListener;

    public ReferenceView(Context context) {
        super(context);
    }

    public void setCancelListener(CancelListener listener) { cancelListener = listener; }
}
