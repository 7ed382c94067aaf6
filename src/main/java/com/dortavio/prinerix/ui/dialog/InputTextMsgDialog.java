/*
 * Bottom-anchored dialog for typing and sending a short text message with a live character
 * counter. The constructor inflates the layout and wires listener objects, each of which receives
 * this dialog and reaches its state through the static accessors. It then pins the window to the
 * bottom at full width and asks for the soft keyboard. Callers set the maximum length, the hint
 * and an OnTextSendListener, which is also told of every dismiss.
 */
package com.dortavio.prinerix.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.tlink.prinerix.R;

import app.dialog.callback.InputDialogCloseListener;
import app.dialog.callback.InputDialogKeyListener;
import app.dialog.callback.InputDialogLayoutListener;
import app.dialog.callback.InputDialogOutsideClickListener;
import app.dialog.callback.InputTextEditorListener;
import app.dialog.callback.InputTextKeyListener;
import app.dialog.callback.InputTextSendListener;
import app.dialog.callback.InputTextWatcher;

/**
 * 底部输入框
 */

public class InputTextMsgDialog extends AppCompatDialog {

    public EditText editText;

    public TextView counterView;
    public Context context;
    public InputMethodManager inputMethodManager;
    /**
     * Set back to 0 on each dismiss; the listener classes update it through setTextCount.
     */
    public int textCount = 0;//记录输入框内字符个数
    /**
     * Default cap of 140 characters; setMaxLength changes it and resets the counter label.
     */
    public int maxLength = 140;

    public RelativeLayout outsideView;
    public OnTextSendListener sendListener;

    public InputTextMsgDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        getWindow().setWindowAnimations(R.style.BottomShowAnimation);
        initViews();
        initWindow();
    }

    @Override
    public void dismiss() {
        // After the base dismiss the count is cleared and the send listener, if set, has its
        // dismiss called on every call of this method.
        super.dismiss();
        textCount = 0;
        if (sendListener != null) {
            sendListener.dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
    }

    private void initViews() {
        setContentView(R.layout.dialog_input_text_msg);

        editText = (EditText) findViewById(R.id.et_input_message);
        counterView = (TextView) findViewById(R.id.tv_test);

        final LinearLayout rlInputDialog = (LinearLayout) findViewById(R.id.rl_inputdlg_view);

        //弹出软键盘
        editText.requestFocus();

        editText.addTextChangedListener(new InputTextWatcher(this));

        // Needs the constructor's context, so context must be assigned before initViews runs, as
        // the constructor does.
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        findViewById(R.id.iv_confirm).setOnClickListener(new InputTextSendListener(this));
        editText.setOnEditorActionListener(new InputTextEditorListener(this));
        editText.setOnKeyListener(new InputTextKeyListener(this));

        outsideView = (RelativeLayout) findViewById(R.id.rl_outside_view);
        outsideView.setOnClickListener(new InputDialogOutsideClickListener(this));

        // Layout changes of the input panel are reported to a listener object holding this dialog.
        rlInputDialog.addOnLayoutChangeListener(new InputDialogLayoutListener(this));
        rlInputDialog.setOnClickListener(new InputDialogCloseListener(this));

        this.setOnKeyListener(new InputDialogKeyListener(this));
    }

    private void initWindow() {
        //设置底部显示和宽度撑满
        getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);

        setCancelable(true);
        // Asks for the soft keyboard to be visible when the window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    public void setMaxLength(int maxLength) {
        // The label shows 0 over the new maximum, for example 0/200, whatever text is already
        // typed.
        this.maxLength = maxLength;
        counterView.setText("0/" + maxLength);
    }

    public void setHint(String text) {
        editText.setHint(text);
    }

    public void setSendListener(OnTextSendListener l) {
        sendListener = l;
    }

    /**
     * Callback for the send action; its dismiss() is called from this dialog's own dismiss.
     */
    public interface OnTextSendListener {
        void onTextSend(String msg);

        void dismiss();
    }

    // Accessors used by the listener classes.
    public static EditText getEditText(InputTextMsgDialog dialog) {
        return dialog.editText;
    }

    public static InputMethodManager getInputMethodManager(InputTextMsgDialog dialog) {
        return dialog.inputMethodManager;
    }

    public static int getMaxLength(InputTextMsgDialog dialog) {
        return dialog.maxLength;
    }

    public static OnTextSendListener getSendListener(InputTextMsgDialog dialog) {
        return dialog.sendListener;
    }

    public static int getTextCount(InputTextMsgDialog dialog) {
        return dialog.textCount;
    }

    /**
     * Returns the stored value so a listener can assign and use it in one expression.
     */
    public static int setTextCount(InputTextMsgDialog dialog, int value) {
        dialog.textCount = value;
        return value;
    }

    // Accessors used by the listener classes.
    public static Context getDialogContext(InputTextMsgDialog dialog) {
        return dialog.context;
    }
}
