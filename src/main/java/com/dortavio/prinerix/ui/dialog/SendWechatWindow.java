/*
 * Full-screen popup with a price field and close, cancel and ok buttons. Close and cancel just
 * dismiss; the ok button is handed out through getOkButton, and getPrice reads the typed price. If
 * no LayoutInflater is available, the constructor returns early and none of the views are set.
 */
package com.dortavio.prinerix.ui.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.tlink.prinerix.R;

public class SendWechatWindow extends PopupWindow implements View.OnClickListener {

    public Context context;
    public EditText priceEdit;

    public Button closeButton, okButton, cancelButton;

    public SendWechatWindow(Context ctx) {
        context = ctx;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) return;

        View contentView = inflater.inflate(R.layout.dialog_send_wechat, null);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        // Gives the popup a background drawable so outside touches can dismiss it.
        setBackgroundDrawable(new BitmapDrawable());

        initViews(contentView);
    }

    private void initViews(View rootView) {
        priceEdit = rootView.findViewById(R.id.et_price);
        closeButton = rootView.findViewById(R.id.btn_close);
        okButton = rootView.findViewById(R.id.btn_ok);
        cancelButton = rootView.findViewById(R.id.btn_cancel);

        closeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Returns "0" when the field is empty; any other text is returned exactly as typed, without
     * parsing.
     */
    public String getPrice() {
        String priceStr = priceEdit.getText().toString();
        if (TextUtils.isEmpty(priceStr)) {
            priceStr = "0";
        }
        return priceStr;
    }

    @Override
    public void onClick(View view) {
        // Only close and cancel are registered in initViews, so only these two ids arrive here.
        switch (view.getId()) {
            case R.id.btn_close:
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    public Button getOkButton() {
        return okButton;
    }
}
