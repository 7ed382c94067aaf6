package com.tlink.prinerix.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dortavio.prinerix.uilogic.LogicPush;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tlink.prinerix.R;

/**
 * WeChat Pay result screen, opened by the WeChat app in the package it expects
 * (application id + ".wxapi"). It only tells the product screens that a pay flow came back
 * ("PrineRixWXPay"); they then ask the server for the trade's status, which alone says paid.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wechat_app_id));
        if (!wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LogicPush.getInstance().notifyListeners(LogicPush.WX_PAY);
        }
        finish();
    }
}
