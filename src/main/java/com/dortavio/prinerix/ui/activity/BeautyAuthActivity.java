/*
 * Collects a contact method, a contact number and a preferred time period and sends them through
 * BTAccount.submitContact. onCreate binds the views, attaches listeners in initView and presets
 * the contact method with its hint. The two picker methods give options to LogicMutiSelect along
 * with result handlers that hold this activity, and onSubmit validates the three fields in order
 * before sending. The static helpers let code outside the class open the private pickers.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.uilogic.LogicMutiSelect;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.ui.listener.TimePeriodSelectListener;
import app.ui.listener.SubmitResponse;
import app.ui.listener.BeautyAuthBackListener;
import app.ui.listener.BeautyAuthSubmitListener;
import app.ui.listener.BeautyAuthNextListener;
import app.ui.listener.BeautyAuthAccountTypeResponse;

import java.util.ArrayList;
import java.util.List;

public class BeautyAuthActivity extends SwipeBaseActivity {

    @BindView(R.id.iv_back)
    public ImageView mBackIv;
    @BindView(R.id.btn_submit)
    public Button mSubmitBtn;
    @BindView(R.id.rl_contract_method)
    public RelativeLayout mUIDRl;
    @BindView(R.id.tv_contract_method_value)
    public TextView mUIDTv;
    @BindView(R.id.et_number)
    public EditText mNumberEt;
    @BindView(R.id.rl_time_period)
    public RelativeLayout mTimePerioRl;
    @BindView(R.id.tv_time_period)
    public TextView mTimePerioTv;

    // Accessors used by the listener classes.
    public static void openContactMethodPicker(BeautyAuthActivity activity) {
        activity.showContactMethodPicker();
    }

    public static void openTimePeriodPicker(BeautyAuthActivity activity) {
        activity.showTimePeriodPicker();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty_auth);
        ButterKnife.bind(this);
        // initView must run after ButterKnife.bind, since the fields it uses are set by the
        // binding; setDefaultContact follows, so the contact TextView starts non-empty.
        initView();
        setDefaultContact();
    }

    private void setDefaultContact() {
        mUIDTv.setText(R.string.str_wechat);
        mNumberEt.setHint(R.string.str_please_input_wechat_numb);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public void initView() {
        mBackIv.setOnClickListener(new BeautyAuthBackListener(this));
        mUIDRl.setOnClickListener(new BeautyAuthSubmitListener(this));
        mTimePerioRl.setOnClickListener(new BeautyAuthNextListener(this));
        // The time-period TextView's tag starts at 0; its text is not set here, which is what
        // onSubmit's third check tests.
        mTimePerioTv.setTag(0);
    }

    private void showTimePeriodPicker() {
        // Three fixed labels; the same list object is also handed to TimePeriodSelectListener
        // along with this activity.
        List<String> options = new ArrayList<>();
        options.add("上午");
        options.add("下午");
        options.add("晚上");
        // The picker is anchored to mTimePerioRl with the str_time title, null as the fifth
        // argument, a width from UtilSystem.dp2px(this, 280.0F) and true as the last flag.
        LogicMutiSelect.getInstance().show(this,mTimePerioRl,getString(R.string.str_time),options,null, UtilSystem.dp2px(this,280.0F),true,new TimePeriodSelectListener(this,options));
    }

    private void showContactMethodPicker() {
        List<String> options = new ArrayList<>();
        options.add(getString(R.string.str_wechat));
        options.add(getString(R.string.str_qq));
        LogicMutiSelect.getInstance().show(this,mUIDRl,getString(R.string.str_contract_method),options,null, UtilSystem.dp2px(this,280.0F),true,new BeautyAuthAccountTypeResponse(this,options));
    }

    @OnClick(R.id.btn_submit)
    public void onSubmit(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Checks run in order: contact method, then the typed number, then the time period, and
        // the first empty one shows a caution toast and stops. Because setDefaultContact fills
        // mUIDTv, the first check fails only if that text is later cleared.
        String uid = mUIDTv.getText().toString();
        if (TextUtils.isEmpty(uid)) {
            XToast.showCaution("请选择联系方式");
            return;
        }
        String name = mNumberEt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            XToast.showCaution("请输入联系方式");
            return;
        }
        String contract = mTimePerioTv.getText().toString();
        if (TextUtils.isEmpty(contract)) {
            XToast.showCaution("请选择时间");
            return;
        }
        // The values go to submitContact in the order uid, name, contract, with a SubmitResponse
        // for this activity handling the reply.
        BTAccount.getInstance().submitContact(uid,name,contract,new SubmitResponse(this));
    }
}
