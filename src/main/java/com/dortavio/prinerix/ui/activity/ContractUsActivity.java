/*
 * Static contact screen: it inflates the layout and binds the back button, a contact text and its
 * row. It then attaches a close listener to the back button and ContractCopyListener to the row.
 * No data is loaded.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tlink.prinerix.R;

import app.ui.listener.ContractCopyListener;
import app.ui.listener.ContractUsCloseListener;

/**
 * 联系我们
 */

public class ContractUsActivity extends SwipeBaseActivity {

    @BindView(R.id.iv_back)
    public ImageView mBackIv;

    @BindView(R.id.tv_contract_a)
    public TextView mContractATv;

    @BindView(R.id.rl_contract_a)
    public RelativeLayout mContractARl;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_us);
        // Binding must come before initView, which uses mBackIv and mContractARl.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        super.initView();
        mBackIv.setOnClickListener(new ContractUsCloseListener(this));
        // Only the row gets a click listener; mContractATv is bound but not used in this class.
        mContractARl.setOnClickListener(new ContractCopyListener(this));

    }


}
