/*
 * Shows a bottom sheet that lists the appraisal entries of a UserInfo, with a text field, an OK
 * button and a close button. The constructor builds the content and then anchors the window to the
 * bottom at full width, and onCreate later gives the window a fixed height. setUserInfo fills the
 * adapter. The close, submit and sheet-callback objects all get this dialog, and the static
 * accessors let them reach the adapter, the edit field, the user, and the shared slideOffset and
 * appraising fields.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.common.utils.DeviceUtils;
import com.aliyun.svideo.common.utils.ScreenUtils;
import com.dortavio.prinerix.trans.data.Appraise;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.adapter.AppraiseAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tlink.prinerix.R;

import app.dialog.callback.AppraiseDialogCloseListener;
import app.dialog.callback.AppraiseLayoutManager;
import app.dialog.callback.AppraiseSubmitClickListener;
import app.dialog.callback.AppraiseSheetCallback;

import java.lang.ref.WeakReference;
import java.util.List;

public class AppraiseDialog extends BottomSheetDialog {
    /**
     * The context is held weakly, but the methods that use it dereference get() directly, so the
     * context has to be reachable whenever they run.
     */
    public WeakReference<Context> contextRef;
    /**
     * This field is written through setSlideOffset and read through getSlideOffset. show resets it
     * to 0, so a value left by an earlier showing does not carry over.
     */
    public float slideOffset = 0;
    public UserInfo userInfo;

    public RecyclerView recyclerView;
    public AppraiseAdapter adapter;
    public ImageView closeButton;
    public TextView emptyView;
    public Button okButton;
    public EditText appraiseEdit;

    /**
     * This flag is read by isAppraising and written only through the static setAppraising.
     */
    public boolean appraising;

    public AppraiseDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        getWindow().setWindowAnimations(R.style.BottomShowAnimation);
        contextRef = new WeakReference<Context>(context);
        init();
    }

    /**
     * Returns the display height in pixels from the context's metrics, which becomes the sheet's
     * peek height. On a 1080 by 2400 screen it returns 2400.
     */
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
        // This WRAP_CONTENT height holds only until onCreate sets a fixed window height.
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(wmlp);
        setCanceledOnTouchOutside(true);
    }

    public void createContentView() {
        Context context = contextRef.get();
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_appraise, null, false);

        closeButton = dialogView.findViewById(R.id.dialog_bottomsheet_iv_close);
        closeButton.setOnClickListener(new AppraiseDialogCloseListener(this));

        appraiseEdit = dialogView.findViewById(R.id.et_appraise);

        AppraiseLayoutManager layoutManager = new AppraiseLayoutManager(this, context, 0, 1);

        recyclerView = dialogView.findViewById(R.id.rv_appraise_2ta);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setFocusableInTouchMode(false);
        if (adapter == null) {
            adapter = new AppraiseAdapter(context);
        }
        recyclerView.setAdapter(adapter);

        emptyView = dialogView.findViewById(R.id.tv_appraise_empty);
        okButton = dialogView.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new AppraiseSubmitClickListener(this, context));

        // setContentView wraps the view in the bottom sheet container, so the parent read on the
        // next line only exists after this call.
        setContentView(dialogView);

        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) dialogView.getParent());
        // A peek height equal to the screen height lets the collapsed sheet show up to a full
        // screen of content instead of a partial peek.
        mBehavior.setPeekHeight(getScreenHeight());
        mBehavior.setBottomSheetCallback(new AppraiseSheetCallback(this, mBehavior));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window height becomes the real screen height minus the status bar, replacing
        // setupWindow's WRAP_CONTENT. For 2400 and 80 pixels the window is 2320 pixels tall, and a
        // result of 0 falls back to MATCH_PARENT.
        int realHeight = ScreenUtils.getRealHeight(getContext()) - DeviceUtils.getStatusBarHeight(getContext());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                realHeight == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : realHeight);
    }

    @Override
    public void show() {
        slideOffset = 0;
        super.show();
    }

    public boolean isAppraising() {
        return appraising;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        // userInfo is dereferenced at once, so it must not be null.
        List<Appraise> appraises = this.userInfo.getAppraise();
        // Only a non-empty list replaces the adapter's data. With a null or empty list the empty
        // text is shown and the adapter keeps whatever it held before.
        if (appraises != null && appraises.size() > 0) {
            // The profile's tags keep the checks of an earlier appraisal: each one starts unchecked.
            for (Appraise appraise : appraises) appraise.setCheck(false);
            adapter.setData(appraises, 3);
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    // Accessors used by the listener classes.
    public static AppraiseAdapter getAdapter(AppraiseDialog dialog) {
        return dialog.adapter;
    }

    public static EditText getAppraiseEdit(AppraiseDialog dialog) {
        return dialog.appraiseEdit;
    }

    public static float getSlideOffset(AppraiseDialog dialog) {
        return dialog.slideOffset;
    }

    public static UserInfo getUserInfo(AppraiseDialog dialog) {
        return dialog.userInfo;
    }

    /**
     * Both static setters return the value they store, so a listener can assign it and use it in
     * one expression.
     */
    public static boolean setAppraising(AppraiseDialog dialog, boolean value) {
        dialog.appraising = value;
        return value;
    }

    public static float setSlideOffset(AppraiseDialog dialog, float value) {
        dialog.slideOffset = value;
        return value;
    }
}
