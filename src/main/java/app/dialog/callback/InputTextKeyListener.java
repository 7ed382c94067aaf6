/*
 * Logs the characters of every key event the input view receives. It returns false so each key
 * still gets its normal handling.
 */
package app.dialog.callback;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.dortavio.prinerix.ui.dialog.InputTextMsgDialog;

public class InputTextKeyListener implements View.OnKeyListener
{
    public final InputTextMsgDialog dialog;

    public InputTextKeyListener(InputTextMsgDialog dialog)
    {
        this.dialog=dialog;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent k)
    {
        Log.d("My test", "onKey " + k.getCharacters());
        return false;
    }
}
