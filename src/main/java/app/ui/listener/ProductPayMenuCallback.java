/*
 * Maps the chosen pay menu entry to a payment call on ProductActivity: index 0 starts wechatPay,
 * index 1 starts alipay, and any other index does nothing.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.ProductActivity;
import com.dortavio.prinerix.uilogic.LogicDropMenu;

public class ProductPayMenuCallback implements LogicDropMenu.IDropdownResponse {

    public final ProductActivity activity;

    public ProductPayMenuCallback(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(View view, int i) {
        if(i == 0) {
            this.activity.wechatPay(view);
        }else if(i == 1) {
            this.activity.alipay(view);
        }
    }
}
