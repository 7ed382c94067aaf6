/*
 * Shows the signed-in account, a list of purchasable products and a grid of VIP privileges, and
 * starts buying the selected product through WeChat Pay or Alipay. onCreate binds the views,
 * subscribes to push messages and prepares the WeChat API before initViews fills the header,
 * attaches both adapters and requests both lists. The fetch results go to callback objects that
 * are given this activity. A purchase first creates a trade on the server with the chosen pay
 * type. A later "PrineRixWXPay" push only acts while tradeInfo is set. The activity stays
 * registered with LogicPush from onCreate until onDestroy.
 */
package com.dortavio.prinerix.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.Product;
import com.dortavio.prinerix.trans.data.TradeInfo;
import com.dortavio.prinerix.trans.data.VIPEqu;
import com.dortavio.prinerix.ui.adapter.ProductAdapter;
import com.dortavio.prinerix.ui.adapter.VipPrivilegeAdapter;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.ui.view.statusbar.XStatusBar;
import com.dortavio.prinerix.uilogic.LogicDropMenu;
import com.dortavio.prinerix.uilogic.LogicPush;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tlink.prinerix.R;

import app.ui.listener.PayResultHandler;
import app.ui.listener.ProductBuyRunnable;
import app.ui.listener.ProductFinishClickListener;
import app.ui.listener.ProductListCallback;
import app.ui.listener.ProductPayMenuCallback;
import app.ui.listener.ProductTradeResponse;
import app.ui.listener.ProductWechatPayResponse;
import app.ui.listener.VipEquListCallback;

import java.util.ArrayList;
import java.util.List;

public class ProductActivity extends SwipeBaseActivity implements LogicPush.IPushListener {

    /**
     * Pay-type codes passed as the second argument of createTrade; ProductCoinActivity uses the
     * same two values.
     */
    public static final int WECHAT_PAY_TYPE = 1;
    public static final int ALIPAY_PAY_TYPE = 2;

    @BindView(R.id.iv_back)
    public ImageView mBackIv;
    @BindView(R.id.tv_title)
    public TextView mTitleTv;

    @BindView(R.id.iv_head)
    public ImageView mHeadIv;
    @BindView(R.id.tv_username)
    public TextView mUserNameTv;
    @BindView(R.id.tv_desc)
    public TextView mDescTv;

    @BindView(R.id.btn_buy)
    public Button mBuyBtn;

    @BindView(R.id.rv_list)
    public RecyclerView mProductRv;

    @BindView(R.id.rv_privilege)
    public RecyclerView mVipRv;

    /**
     * Both lists are created empty in loadProducts before either fetch is issued, so they are
     * non-null once a request is in flight.
     */
    public List<Product> products;
    public List<VIPEqu> vipEquList;

    public ProductAdapter productAdapter;

    public VipPrivilegeAdapter vipPrivilegeAdapter;

    /**
     * Pending trade; while it is null, onMessage drops the WeChat pay push.
     */
    public TradeInfo tradeInfo;

    /**
     * WeChat SDK handle, created and registered with the app id in onCreate; wechatPay uses it to
     * check that the WeChat app is installed.
     */
    public IWXAPI wxApi;

    /**
     * Built in the field initialiser with this activity, so it exists before onCreate runs.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new PayResultHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        ButterKnife.bind(this);
        // Paired with removeListener in onDestroy, so pushes are no longer delivered to this
        // activity after it is destroyed.
        LogicPush.getInstance().addListener(this);
        { // 先构造微信支付环境
            // Created before initViews, so wxApi is non-null by the time any pay action can run.
            wxApi = WXAPIFactory.createWXAPI(this, null);
            wxApi.registerApp(getString(R.string.wechat_app_id));
        }
        initViews();
    }

    /**
     * Starts an Alipay trade for the row selected in productAdapter, or shows an error toast when
     * nothing is selected. The trade uses pay type 2 with 1 as the third argument, and the server
     * reply goes to ProductTradeResponse.
     */
    public void alipay(View view) {
        Product product = productAdapter.getSelectedProduct();
        if (product == null) {
            XToast.showError(getString(R.string.str_select_vip));
            return;
        }
        if (product != null) {
            BTAccount.getInstance().createTrade(product.getProduct_id(), ALIPAY_PAY_TYPE, 1, new ProductTradeResponse(this));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        LogicPush.getInstance().removeListener(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        mBackIv.setOnClickListener(new ProductFinishClickListener(this));

        // With no account, the header views keep what the layout gives them.
        Account account = BTAccount.getInstance().getAccount();
        if (account != null) {
            String userName = account.getAccount_name();
            // Example: an empty name with uid 42 shows "User42".
            if (TextUtils.isEmpty(userName)) {
                userName = "User" + account.getUid();
            }
            mUserNameTv.setText(userName);
            // The ic_header drawable shows while the avatar is loading.
            RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap().placeholder(R.drawable.ic_header);
            requestBuilder.load(new MyGlideUrl(account.getAvatar_300())).into(mHeadIv);
            // Owner type 2 gets the VIP text with vip_remain formatted into it as a string; any
            // other owner type gets the non-VIP text.
            if (account.getOwner_type() == 2) {
                String tips = String.format(getString(R.string.str_have_vip_tips), account.getVip_remain() + "");
                mDescTv.setText(tips);
            } else {
                mDescTv.setText(R.string.str_none_vip_tips);
            }
        }

        { // 商品列表RecyclerView
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            mProductRv.setLayoutManager(layoutManager);
            mProductRv.setItemAnimator(new DefaultItemAnimator());
            mProductRv.setFocusableInTouchMode(false);
            // Adapters are created only once, so a repeated initViews reattaches the existing
            // adapter instead of replacing it.
            if (productAdapter == null) {
                productAdapter = new ProductAdapter(this);
            }
            mProductRv.setAdapter(productAdapter);
        }

        { // VIP特权列表RecyclerView
            // Three privilege columns per row.
            mVipRv.setLayoutManager(new GridLayoutManager(this, 3));
            mVipRv.setItemAnimator(new DefaultItemAnimator());
            mVipRv.setFocusableInTouchMode(false);
            if (vipPrivilegeAdapter == null) {
                vipPrivilegeAdapter = new VipPrivilegeAdapter(this);
            }
            mVipRv.setAdapter(vipPrivilegeAdapter);
        }
        { // 加载商品列表
            loadProducts();
        }
    }

    /**
     * Offers the two pay methods in a bottom menu anchored at the pressed view, WeChat first and
     * then Alipay. The picked entry is handled by ProductPayMenuCallback, which is given this
     * activity.
     */
    @OnClick(R.id.btn_buy)
    public void onBuy(View view) {
        // 防止两次点击
        if (NoDoubleClickUtils.isDoubleClick()) return;
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.str_wechat_pay));
        items.add(getString(R.string.str_ali_pay));
        LogicDropMenu.getInstance().showBottomMenu(this, view, items, 0, new ProductPayMenuCallback(this));
    }

    /**
     * Requests product list type 1 (ProductCoinActivity requests type 2) and the VIP privilege
     * list. The two requests are independent, each with its own callback.
     */
    public void loadProducts() {
        if (products == null) {
            products = new ArrayList<>();
        }
        if (vipEquList == null) {
            vipEquList = new ArrayList<>();
        }
        BTAccount.getInstance().fetchProducts(1, new ProductListCallback(this));
        BTAccount.getInstance().fetchVipEquipments(new VipEquListCallback(this));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Each setContentView call also makes the status bar transparent and clears the padding on
     * root_view. The layout must contain a view with that id, or findViewById returns null and
     * setPadding throws.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        XStatusBar.setTransparent(this);
        findViewById(R.id.root_view).setPadding(0, 0, 0, 0);
    }

    /**
     * Checks for the WeChat app first, so without it neither the selection check nor a trade
     * happens. Otherwise it creates a trade of pay type 1, whose reply goes to
     * ProductWechatPayResponse.
     */
    public void wechatPay(View view) {
        if (!wxApi.isWXAppInstalled()) {
            XToast.showError(getString(R.string.str_wx_not_install));
            return;
        }
        Product product = productAdapter.getSelectedProduct();
        if (product == null) {
            XToast.showError(getString(R.string.str_select_vip));
            return;
        }
        if (product != null) {
            BTAccount.getInstance().createTrade(product.getProduct_id(), WECHAT_PAY_TYPE, 1, new ProductWechatPayResponse(this));
        }
    }

    /**
     * Reacts only to the "PrineRixWXPay" push, and only while tradeInfo is set. The follow-up is
     * posted on mTitleTv to run on the UI thread after 888 ms, with the loading dialog shown
     * meanwhile.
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
        mTitleTv.postDelayed(new ProductBuyRunnable(this), 888L);
    }

    // Static accessors used by the listener classes
    public static List<Product> getProducts(ProductActivity activity) {
        return activity.products;
    }

    public static List<VIPEqu> getVipEquList(ProductActivity activity) {
        return activity.vipEquList;
    }

    public static ProductAdapter getProductAdapter(ProductActivity activity) {
        return activity.productAdapter;
    }

    public static VipPrivilegeAdapter getVipPrivilegeAdapter(ProductActivity activity) {
        return activity.vipPrivilegeAdapter;
    }

    public static TradeInfo getTradeInfo(ProductActivity activity) {
        return activity.tradeInfo;
    }

    /**
     * Returns the value it stores, so a caller can assign and use it in one expression.
     */
    public static TradeInfo setTradeInfo(ProductActivity activity, TradeInfo tradeInfo) {
        activity.tradeInfo = tradeInfo;
        return tradeInfo;
    }

    public static IWXAPI getWxApi(ProductActivity activity) {
        return activity.wxApi;
    }

    public static Handler getHandler(ProductActivity activity) {
        return activity.handler;
    }
}
