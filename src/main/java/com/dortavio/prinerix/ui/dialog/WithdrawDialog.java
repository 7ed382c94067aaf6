/*
 * Shows a popup over a dimmed activity where the user picks a withdrawal amount from a grid of
 * tags or types one, then submits it. The constructor inflates the layout, dims the activity and
 * wires the views. setWithdrawData must run next: it stores the balance and account and starts the
 * rate fetch through WithdrawAccountCallback. Listener classes reach private state through the
 * static accessors, so the amount watcher ends in formatAmount and the apply click ends in
 * submitWithdraw, which sends the chosen amount to BTAccount.withdrawCash behind a loading dialog.
 */
package com.dortavio.prinerix.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.OTCAccount;
import com.dortavio.prinerix.trans.data.WithdrawTag;
import com.dortavio.prinerix.ui.adapter.WithdrawTagAdapter;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.utils.MathHelper;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.dialog.callback.WithdrawAccountCallback;
import app.dialog.callback.WithdrawAllClick;
import app.dialog.callback.WithdrawAmountWatcher;
import app.dialog.callback.WithdrawApplyClick;
import app.dialog.callback.WithdrawCancelClick;
import app.dialog.callback.WithdrawCloseClick;
import app.dialog.callback.WithdrawDismissListener;
import app.dialog.callback.WithdrawResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class WithdrawDialog extends PopupWindow {

    /**
     * Built during field initialisation, before the constructor body runs, so it already holds
     * this dialog when bindViews attaches it to the amount field.
     */
    public TextWatcher amountWatcher = new WithdrawAmountWatcher(this);

    public Activity activity;
    /**
     * Raw balance string from setWithdrawData; submitWithdraw converts it when the selected tag
     * stands for the whole balance.
     */
    public String balanceText;
    public OTCAccount account;

    /**
     * Created empty by the first setWithdrawData call and kept across later calls; it is null
     * until then.
     */
    public List<WithdrawTag> tagList;
    public WithdrawTagAdapter tagAdapter;

    public ImageView btnClose;
    public TextView cancelTv;
    public TextView allTv;
    public TextView alipayNameTv;
    public TextView alipayAccountTv;
    public TextView applyWithdrawTv;
    public EditText amountEt;
    public RecyclerView tagRv;

    public WithdrawDialog(Activity activity) {
        this.activity = activity;

        LayoutInflater inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Without an inflater the dialog gets no content and bindViews never runs, so every view
        // field stays null and the background is not dimmed.
        if (inflater == null) { return; }

        View contentView = inflater.inflate(R.layout.dialog_withdraw, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(android.R.style.Animation_Dialog);
        update();

        setBackgroundDrawable(null);

        setOnDismissListener(new WithdrawDismissListener(this, activity));
        // Dims the host activity to half opacity while the popup is up; the dismiss listener set
        // just above is handed the same activity.
        UtilSystem.setBackgroundAlpha(this.activity, 0.5F);

        bindViews(contentView);
    }

    // Accessors used by the dialog's listener classes.
    public static void doFormatAmount(WithdrawDialog dialog) {
        dialog.formatAmount();
    }

    public static void doSubmitWithdraw(WithdrawDialog dialog) {
        dialog.submitWithdraw();
    }

    public static String getBalanceText(WithdrawDialog dialog) {
        return dialog.balanceText;
    }

    public static EditText getAmountEditText(WithdrawDialog dialog) {
        return dialog.amountEt;
    }

    public static List<WithdrawTag> getTagList(WithdrawDialog dialog) {
        return dialog.tagList;
    }

    public static WithdrawTagAdapter getTagAdapter(WithdrawDialog dialog) {
        return dialog.tagAdapter;
    }

    public static Activity getActivity(WithdrawDialog dialog) {
        return dialog.activity;
    }

    private void bindViews(View view) {
        btnClose = (ImageView) view.findViewById(R.id.btn_close);
        cancelTv = (TextView) view.findViewById(R.id.tv_cancel);
        applyWithdrawTv = (TextView) view.findViewById(R.id.tv_apply_withdraw);
        alipayNameTv = (TextView) view.findViewById(R.id.tv_alipay_name_value);
        alipayAccountTv = (TextView) view.findViewById(R.id.tv_alipay_account_value);
        allTv = (TextView) view.findViewById(R.id.tv_all);
        amountEt = (EditText) view.findViewById(R.id.et_amount);
        amountEt.addTextChangedListener(this.amountWatcher);
        tagRv = (RecyclerView) view.findViewById(R.id.rv_amount_tag);

        btnClose.setOnClickListener(new WithdrawCloseClick(this));
        cancelTv.setOnClickListener(new WithdrawCancelClick(this));
        applyWithdrawTv.setOnClickListener(new WithdrawApplyClick(this));
        allTv.setOnClickListener(new WithdrawAllClick(this));

        tagRv.setLayoutManager(new GridLayoutManager(activity, 3));
        tagRv.setItemAnimator(new DefaultItemAnimator());
        tagRv.setFocusableInTouchMode(false);

        // The adapter is created only once; submitWithdraw reads the selected tag from it.
        if (tagAdapter == null)
            tagAdapter = new WithdrawTagAdapter(this.activity);
        tagRv.setAdapter(tagAdapter);
    }

    // Keeps at most two decimals and moves the cursor to the end.
    private void formatAmount() {
        // Commas are turned into dots first, so 1,5 is checked as 1.5.
        String value = amountEt.getText().toString().replace(",", ".");

        if (TextUtils.isEmpty(value)) { return; }

        if (value.contains(".")) {
            // Allows the dot plus two digits. For 12.3456 the dot is at index 2, the limit is 5
            // and the text is cut to 12.34, while 12.3 (length 4) is left alone.
            int limitLen = value.indexOf(".") + 3;

            if (limitLen < value.length()) {
                value = value.substring(0, limitLen);
                amountEt.setText(value);
            }
        }

        if (value.equals(".")) {
            value = "0";
            amountEt.setText(value);
        }
        // Runs on every non-empty pass so the cursor sits after the last character, even when
        // setText above replaced the text.
        amountEt.setSelection(value.length());
    }

    /**
     * Needs the views bound by the constructor; a null account leaves the name and account labels
     * as they were.
     */
    public void setWithdrawData(String data, List<WithdrawTag> tags, OTCAccount newAccount) {
        this.balanceText = data;
        this.account = newAccount;

        if (this.account != null) {
            alipayNameTv.setText(this.account.getAli_name());
            alipayAccountTv.setText(this.account.getAli_account());
        }

        if (tagList == null) { tagList = new ArrayList<>(); }
        // The rate request is started on every call, with a callback that holds this dialog.
        BTAccount.getInstance().fetchWithdrawRate(new WithdrawAccountCallback(this));
    }

    private void submitWithdraw() {
        if (tagAdapter == null)
            return;
        WithdrawTag tag = tagAdapter.getSelectedTag();

        // With no tag selected, a caution toast is shown and nothing is sent.
        if (tag == null) {
            XToast.showCaution("请选择提现金额");
            return;
        }
        // A tag amount of -1 is replaced by balanceText converted through
        // MathHelper.toScaledDouble, so setWithdrawData must have run first.
        double amount = tag.getAmount();
        // -1 means the whole balance
        if (amount == -1) amount = MathHelper.toScaledDouble(balanceText);

        // The loading dialog is shown before the request starts; WithdrawResponseCallback receives
        // this dialog along with the result.
        XLoadingDialog.create(activity).show();
        BTAccount.getInstance().withdrawCash(amount, new WithdrawResponseCallback(this));
    }
}
