/*
 * Shows a bottom sheet listing appraisal entries fetched through BTAccount, with a close button
 * and a text for when there are none. The constructor only builds the views and anchors the window
 * to the bottom at full width. The list fills only when a caller runs loadData, whose
 * AppraiseMineResponse gets this dialog and can reach its adapter and empty text through the
 * static accessors. onCreate fixes the window height, and show resets slideOffset, which the
 * accessors also expose.
 */
package com.dortavio.prinerix.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.common.utils.DeviceUtils;
import com.aliyun.svideo.common.utils.ScreenUtils;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.adapter.AppraiseAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tlink.prinerix.R;

import app.dialog.callback.AppraiseMineCloseListener;
import app.dialog.callback.AppraiseMineLayoutManager;
import app.dialog.callback.AppraiseMineSheetCallback;
import app.dialog.callback.AppraiseMineResponse;

import java.lang.ref.WeakReference;

public class AppraiseMineDialog extends BottomSheetDialog {
    /**
     * The context is held weakly, yet getScreenHeight and createContentView call get() and use the
     * result directly, so the context must still be alive when they run.
     */
    public WeakReference<Context> contextRef;
    public float slideOffset = 0;

    public RecyclerView recyclerView;
    public AppraiseAdapter adapter;
    public ImageView closeButton;
    public TextView emptyView;

    public AppraiseMineDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        getWindow().setWindowAnimations(R.style.BottomShowAnimation);
        contextRef = new WeakReference<Context>(context);
        init();
    }

    private int getScreenHeight() {
        Context context = contextRef.get();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    private void init() {
        createContentView();
        setupWindow();
    }

    private void setupWindow() {
        int gravity = Gravity.BOTTOM;
        getWindow().setGravity(gravity);
        getWindow().getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams wmlp = getWindow().getAttributes();

        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(wmlp);
        setCanceledOnTouchOutside(true);
    }

    /**
     * The dialog itself never calls this, so whoever opens it must. Each call sends a new request,
     * and the response object gets this dialog to deliver the result into.
     */
    public void loadData() {
        BTAccount.getInstance().fetchAppraises(0, 0,
                new AppraiseMineResponse(this));
    }

    public void createContentView() {
        Context context = contextRef.get();
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_appraise_mine, null, false);

        closeButton = dialogView.findViewById(R.id.dialog_bottomsheet_iv_close);
        closeButton.setOnClickListener(new AppraiseMineCloseListener(this));

        // The empty text is only looked up here. Its visibility is left to the layout and to code
        // that reaches it through getEmptyView.
        emptyView = dialogView.findViewById(R.id.tv_noresult);

        AppraiseMineLayoutManager layoutManager = new AppraiseMineLayoutManager(this, context, 0, 1);

        recyclerView = dialogView.findViewById(R.id.rv_appraise_mine);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setFocusableInTouchMode(false);
        // The adapter is created once, so if createContentView runs again the same adapter and its
        // data are attached to the new list.
        if (adapter == null) {
            adapter = new AppraiseAdapter(context);
        }
        recyclerView.setAdapter(adapter);

        // The view's parent, needed by BottomSheetBehavior.from below, exists only after
        // setContentView has placed the view inside the sheet container.
        setContentView(dialogView);

        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) dialogView.getParent());
        // With the peek height set to the full screen height, the collapsed sheet already shows up
        // to a whole screen of entries.
        mBehavior.setPeekHeight(getScreenHeight());
        mBehavior.setBottomSheetCallback(new AppraiseMineSheetCallback(this, mBehavior));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Real screen height minus the status bar sets a fixed window height that replaces
        // setupWindow's WRAP_CONTENT. For example, 2400 minus 80 gives 2320 pixels, and a result
        // of 0 uses MATCH_PARENT instead.
        int realHeight = ScreenUtils.getRealHeight(getContext()) - DeviceUtils.getStatusBarHeight(getContext());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                realHeight == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : realHeight);
    }

    @Override
    public void show() {
        // The offset goes back to 0 before every showing, so listeners reading getSlideOffset
        // never see a value from the previous time the sheet was open.
        slideOffset = 0;
        super.show();
    }

    // Accessors used by the listener classes.
    public static AppraiseAdapter getAdapter(AppraiseMineDialog dialog) {
        return dialog.adapter;
    }

    public static TextView getEmptyView(AppraiseMineDialog dialog) {
        return dialog.emptyView;
    }

    public static float getSlideOffset(AppraiseMineDialog dialog) {
        return dialog.slideOffset;
    }

    public static float setSlideOffset(AppraiseMineDialog dialog, float value) {
        dialog.slideOffset = value;
        return value;
    }
}
