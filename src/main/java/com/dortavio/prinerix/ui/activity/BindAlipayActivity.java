/*
 * Form that binds an account from a name and an account string, prefilled when an OTCAccount
 * arrives under the "otc_account" extra. initView finds the views, attaches the listeners, fills
 * the form and sets the button state. The bind button is enabled only while both fields hold text.
 * The static methods give listener classes in another package access to the private bindAccount
 * and updateBindButton and to the button.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.OTCAccount;
import com.tlink.prinerix.R;

import app.ui.listener.BindAlipayButtonListener;
import app.ui.listener.BindAlipayCloseListener;
import app.ui.listener.BindAlipaySuccessCallback;
import app.ui.listener.BindAlipayWatcher;

/**
 * 绑定支付宝
 */

public class BindAlipayActivity extends SwipeBaseActivity {

    public EditText nameEt;
    public EditText accountEt;
    public Button bindButton;
    public ImageView backIv;

    /**
     * Built along with the activity and holding a reference to it, but attached only to the
     * account field, in initView.
     */
    public TextWatcher watcher = new BindAlipayWatcher(this);
    public OTCAccount account;

    // Entry points for the listeners, which live in another package
    public static void onBindClick(BindAlipayActivity activity) {
        activity.bindAccount();
    }

    public static void updateBindButton(BindAlipayActivity activity) {
        activity.updateBindButton();
    }

    public static Button getBindButton(BindAlipayActivity activity) {
        return activity.bindButton;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_alipay);

        // Any failure, such as an extra of another type, is swallowed and leaves account null, so
        // fillForm skips prefilling.
        try {
            this.account = (OTCAccount) getIntent().getSerializableExtra("otc_account");
        } catch (Exception e) {
        }
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Only the field is replaced; the text on screen stays as it was, since fillForm runs
            // only from initView.
            this.account = (OTCAccount) intent.getSerializableExtra("otc_account");
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        super.initView();
        nameEt = (EditText) findViewById(R.id.et_name);
        accountEt = (EditText) findViewById(R.id.et_account);
        accountEt.addTextChangedListener(watcher);
        bindButton = (Button) findViewById(R.id.btn_bind);
        bindButton.setOnClickListener(new BindAlipayButtonListener(this));
        backIv = (ImageView) findViewById(R.id.iv_back);
        backIv.setOnClickListener(new BindAlipayCloseListener(this));

        // Filling first lets updateBindButton judge the prefilled text; setText on the watched
        // account field also fires the watcher.
        fillForm();
        updateBindButton();
    }

    /**
     * 更新账号
     */
    private void bindAccount() {
        //bind
        String name = nameEt.getText().toString();
        String ali_account = accountEt.getText().toString();

        // Disabled before the request so another tap cannot start a second bind while this one is
        // pending.
        bindButton.setEnabled(false);
        BTAccount.getInstance().bindAliAccount(ali_account, name, new BindAlipaySuccessCallback(this));
    }


    private void updateBindButton() {
        String name = nameEt.getText().toString();
        String ali_account = accountEt.getText().toString();
        // Example: name "A" with an empty account gives lengths 1 and 0, so the button is
        // disabled.
        if ((ali_account.length() >= 1) && (name.length() >= 1)) {
            bindButton.setEnabled(true);
        } else {
            bindButton.setEnabled(false);
        }
    }

    private void fillForm() {
        if (account == null) return;

        nameEt.setText(account.getAli_name());
        accountEt.setText(account.getAli_account());
    }
}
