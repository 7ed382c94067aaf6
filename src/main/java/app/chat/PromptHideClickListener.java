/*
 * Click handler that closes its PromptWindow and nothing more. The LogicRongIM passed in is kept
 * as a field but is not called here.
 */
package app.chat;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.uilogic.LogicRongIM;

public class PromptHideClickListener implements View.OnClickListener {
        public final LogicRongIM im;
        public final PromptWindow window;

        public PromptHideClickListener(LogicRongIM im, PromptWindow window) {
            this.im = im;
            this.window = window;
        }

        @Override
        public void onClick(View v) {
            window.dismiss();
        }
    }
