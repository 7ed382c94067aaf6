/*
 * Lists coin products (product list type 2) and buys one through WeChat Pay or Alipay. onCreate
 * sets the entry animation, binds the views, subscribes to push messages and prepares the WeChat
 * API. initView2 then wires the tap handlers and the list adapter and starts the fetch. Picking a
 * product opens a pay-method menu, and the chosen method creates a server trade. A "PrineRixWXPay"
 * push that arrives while tradeInfo is set posts CoinTradeRunnable after a delay. finish,
 * onBackPressed and startActivity each override the transition to use the bottom-menu animations.
 */
package com.dortavio.prinerix.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Product;
import com.dortavio.prinerix.trans.data.TradeInfo;
import com.dortavio.prinerix.ui.adapter.ProductCoinAdapter;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.ui.view.statusbar.XStatusBar;
import com.dortavio.prinerix.uilogic.LogicDropMenu;
import com.dortavio.prinerix.uilogic.LogicPush;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tlink.prinerix.R;

import app.ui.listener.CoinTradeRunnable;
import app.ui.listener.PayResultHandler2;
import app.ui.listener.ProductCoinBackClickListener;
import app.ui.listener.ProductCoinCloseListener;
import app.ui.listener.ProductCoinNoopClickListener;
import app.ui.listener.ProductCoinPayResponse;
import app.ui.listener.ProductDropdownResponse;
import app.ui.listener.ProductListCallback2;
import app.ui.listener.WeChatPayResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IProductCoinListener, and the adapter is built with this, which leads it to
 * onProductSelected.
 */
public class ProductCoinActivity extends BaseActivity implements LogicPush.IPushListener, ProductCoinAdapter.IProductCoinListener {

    public static final int WECHAT_PAY_TYPE = 1;
    public static final int ALIPAY_PAY_TYPE = 2;

    @BindView(R.id.iv_back)
    public ImageView mBackIv;
    @BindView(R.id.tv_title)
    public TextView mTitleTv;

    @BindView(R.id.rv_list)
    public RecyclerView mProductRv;

    public List<Product> products;

    public ProductCoinAdapter productAdapter;

    public TradeInfo tradeInfo;

    public IWXAPI wxApi;

    /**
     * Built in the field initialiser with this activity, so it exists before onCreate runs.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new PayResultHandler2(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called during onCreate, so the bottom-menu animations replace the default ones for this
        // screen's opening transition.
        overridePendingTransition(R.anim.enter_bottom_menu, R.anim.exit_bottom_menu);
        setContentView(R.layout.activity_product_coin);
        ButterKnife.bind(this);
        XStatusBar.setColor(this, getResources().getColor(R.color.transparent), 0);
        LogicPush.getInstance().addListener(this);
        { // 先构造微信支付环境
            wxApi = WXAPIFactory.createWXAPI(this, null);
            wxApi.registerApp(getString(R.string.wechat_app_id));
        }
        initView2();
    }

    /**
     * Runs after super.finish so the exit animation applies to this closing transition; 0 means no
     * enter animation for the screen underneath.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.exit_bottom_menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogicPush.getInstance().removeListener(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void initView2() {
        super.initView2();
        // root_view and container_view get separate listeners. Because container_view becomes
        // clickable, taps inside it are consumed there and never reach root_view's listener.
        findViewById(R.id.root_view).setOnClickListener(new ProductCoinBackClickListener(this));
        findViewById(R.id.container_view).setOnClickListener(new ProductCoinNoopClickListener(this));
        mBackIv.setOnClickListener(new ProductCoinCloseListener(this));
        { // 商品列表RecyclerView
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            mProductRv.setLayoutManager(layoutManager);
            mProductRv.setItemAnimator(new DefaultItemAnimator());
            mProductRv.setFocusableInTouchMode(false);
            // Created only once; a repeated initView2 reattaches the same adapter.
            if (productAdapter == null) {
                productAdapter = new ProductCoinAdapter(this, this);
            }
            mProductRv.setAdapter(productAdapter);
        }
        { // 加载商品列表
            loadProducts();
        }
    }

    /**
     * products is created empty before the request, so it is non-null while the fetch is in
     * flight; ProductListCallback2 receives the result.
     */
    public void loadProducts() {
        if (products == null) {
            products = new ArrayList<>();
        }
        BTAccount.getInstance().fetchProducts(2, new ProductListCallback2(this));
    }

    /**
     * Like finish, replaces the exit animation after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.exit_bottom_menu);
    }

    /**
     * Same gate as ProductActivity: only "PrineRixWXPay" with a pending tradeInfo, then the follow-up
     * is posted 888 ms later.
     */
    @Override
    public void onMessage(String msg) {
        if (!TextUtils.equals(msg, "PrineRixWXPay")) {
            return;
        }
        if (tradeInfo == null) {
            return;
        }
        XLoadingDialog.with(this).show();
        mTitleTv.postDelayed(new CoinTradeRunnable(this), 888L);
    }

    /**
     * Every activity started from this screen enters with the bottom-menu animations instead of
     * the default ones.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.enter_bottom_menu, R.anim.exit_bottom_menu);
    }

    /**
     * A null product does nothing. Otherwise it creates a trade of pay type 2, whose reply goes to
     * ProductCoinPayResponse.
     */
    public void payWithAlipay(Product product) {
        if (product != null) {
            BTAccount.getInstance().createTrade(product.getProduct_id(), ALIPAY_PAY_TYPE, 1, new ProductCoinPayResponse(this));
        }
    }

    /**
     * Checks for the WeChat app before the product, so the missing-app toast also shows for a null
     * product. A null product otherwise does nothing.
     */
    public void payWithWechat(Product product) {
        if (!wxApi.isWXAppInstalled()) {
            XToast.showError(getString(R.string.str_wx_not_install));
            return;
        }
        if (product != null) {
            BTAccount.getInstance().createTrade(product.getProduct_id(), WECHAT_PAY_TYPE, 1, new WeChatPayResponse(this));
        }
    }

    /**
     * Quick repeat taps are dropped by NoDoubleClickUtils before any menu is built. The menu is
     * anchored at the list, and the tapped product is handed to ProductDropdownResponse along with
     * this activity.
     */
    @Override
    public void onProductSelected(Product product) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.str_wechat_pay));
        items.add(getString(R.string.str_ali_pay));
        LogicDropMenu.getInstance().showBottomMenu(this, mProductRv, items, 0, new ProductDropdownResponse(this, product));
    }

    // Static accessors used by the listener classes
    public static List<Product> getProducts(ProductCoinActivity activity) {
        return activity.products;
    }

    public static ProductCoinAdapter getProductAdapter(ProductCoinActivity activity) {
        return activity.productAdapter;
    }

    public static TradeInfo getTradeInfo(ProductCoinActivity activity) {
        return activity.tradeInfo;
    }

    /**
     * Returns the value it stores, so a caller can assign and use it in one expression.
     */
    public static TradeInfo setTradeInfo(ProductCoinActivity activity, TradeInfo tradeInfo) {
        activity.tradeInfo = tradeInfo;
        return tradeInfo;
    }

    public static IWXAPI getWxApi(ProductCoinActivity activity) {
        return activity.wxApi;
    }

    public static Handler getHandler(ProductCoinActivity activity) {
        return activity.handler;
    }
}
