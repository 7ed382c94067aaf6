/*
 * Runs a registration screen that shows one of three stacked sections (sex choice, profile entry
 * or question entry), chosen by an int page extra, and submits each section's input to the
 * BTAccount or BTSweet singletons. Click handling is split between ButterKnife-bound button
 * methods here and separate listener classes that receive this activity and reach its private
 * helpers through the static access methods. Pickers for height, birthday and cities are built on
 * demand. The profile submit reads the birthday, height and city views and their tags, which
 * fillAccountInfo can prefill from the cached account. The back key returns from the question
 * section to the profile section or runs a two-press exit that ends the process.
 */
package com.dortavio.prinerix.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dortavio.prinerix.BaseApplication;
import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.PersonData;
import com.dortavio.prinerix.trans.data.SCQuestion;
import com.dortavio.prinerix.ui.dialog.CityPickerDialog;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.ui.view.statusbar.XStatusBar;
import com.dortavio.prinerix.uilogic.LogicDropMenu;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.tlink.prinerix.R;

import app.ui.listener.RegisterInfoUploadCallback;
import app.ui.listener.RegisterInfoSweetCallback;
import app.ui.listener.RegisterCancelListener;
import app.ui.listener.RegisterTimeChangeListener;
import app.ui.listener.RegisterInfoPickerLayoutListener;
import app.ui.listener.RegisterInfoDateSelectListener;
import app.ui.listener.RegisterInfoPickerListener;
import app.ui.listener.RegisterHeightWeightListener;
import app.ui.listener.CityPickerConfirmListener;
import app.ui.listener.QuestionsLoadedResponse;
import app.ui.listener.LabelsLoadedResponse;
import app.ui.listener.QuestionSelectListener;
import app.ui.listener.RegisterSubmitCallback;
import app.ui.listener.RegisterInfoResponse;
import app.ui.listener.RegisterBackClickListener;
import app.ui.listener.AvatarPickClickListener;
import app.ui.listener.RegisterHeadClickListener;
import app.ui.listener.RegisterFemaleClickListener;
import app.ui.listener.RegisterMaleClickListener;
import app.ui.listener.RegisterResetClickListener;
import app.ui.listener.RegisterInfoClickListener;
import app.ui.listener.RegisterInfoSubmitListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class RegisterInfoActivity extends BaseActivity {
    /**
     * Page ids used by showPage and in the page extra; they are not contiguous, and onCreate
     * treats any id above PAGE_PROFILE as the question section when deciding whether to load
     * labels.
     */
    public static final int PAGE_SEX = 0;
    public static final int PAGE_PROFILE = 1;
    public static final int PAGE_QUESTIONS = 4;

    /**
     * Built on first use by showHeightWeightPicker and showTimePicker and then reused, so their
     * ranges and initial selection are set once per activity instance; listener classes read them
     * through accessOptionsPicker and accessTimePicker.
     */
    public OptionsPickerView optionsPicker;
    public TimePickerView timePicker;

    /**
     * Section currently visible, changed only by showPage; onBackPressed branches on it.
     */
    public int currentPage = PAGE_PROFILE;

    /**
     * Time in milliseconds of the last back press that showed the exit tip; because it starts at
     * zero, the first press always shows the tip.
     */
    public long lastBackPressTime;

    @BindView(R.id.root_view)
    public RelativeLayout mRootView;
    @BindView(R.id.bg_view)
    public RelativeLayout mBgView;
    @BindView(R.id.tv_skip)
    public TextView mSkipTv;

    // 页面0 性别选择
    @BindView(R.id.ll_state0)
    public LinearLayout mState0Ll;
    @BindView(R.id.tab_male_preview)
    public RadioButton mMalePreviewRb;
    @BindView(R.id.tab_female_preview)
    public RadioButton mFemalePreviewRb;
    @BindView(R.id.btn_state0)
    public Button mState0Btn;

    // 页面1 资料采集
    @BindView(R.id.ll_state1)
    public LinearLayout mState1Ll;
    @BindView(R.id.iv_back)
    public ImageView mBackIv;
    @BindView(R.id.iv_head)
    public ImageView mUIDIv;
    @BindView(R.id.iv_head_info)
    public ImageView mHeadInfoIv;
    @BindView(R.id.rl_head)
    public RelativeLayout mUIDRl;
    @BindView(R.id.et_nickname)
    public EditText mNickNameEt;
    @BindView(R.id.tab_male)
    public RadioButton mMaleRb;
    @BindView(R.id.tab_female)
    public RadioButton mFemaleRb;
    @BindView(R.id.rl_birthday)
    public RelativeLayout mBirthdayRl;
    @BindView(R.id.tv_birthday_value)
    public TextView mBirthdayTv;
    @BindView(R.id.rl_height_weight)
    public RelativeLayout mHeightWeightRl;
    @BindView(R.id.tv_height_weight_value)
    public TextView mHeightWeightTv;
    @BindView(R.id.rl_city)
    public RelativeLayout mCityRl;
    @BindView(R.id.tv_city_value)
    public TextView mCityTv;
    @BindView(R.id.btn_state1)
    public Button mState1Btn;

    // 页面4 问题录入
    @BindView(R.id.ll_state4)
    public LinearLayout mState4Ll;
    @BindView(R.id.et_question1)
    public EditText mQuestion1Et;
    @BindView(R.id.et_question2)
    public EditText mQuestion2Et;
    @BindView(R.id.et_question3)
    public EditText mQuestion3Et;
    @BindView(R.id.btn_state4)
    public Button mState4Btn;

    /**
     * Question texts offered in the drop menu; null means not loaded yet, which makes
     * onSelectQuestion fetch them, and they are stored through accessSetQuestionOptions.
     */
    public List<String> questionOptions;

    /**
     * Set only through accessSetAvatarPath; onState1 validates the tag on the head image view
     * instead, using a local variable of the same name.
     */
    public String avatarPath;

    /**
     * Taken from the force_exit extra, default true; selects which branch of exitApp runs on the
     * second back press.
     */
    public boolean forceExit=true;

    /**
     * Page the activity was opened on; onBackPressed uses it to decide whether leaving the
     * question section exits or returns to the profile section.
     */
    public int startPage  = PAGE_PROFILE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_info);
        ButterKnife.bind(this);

        // Extras are read inside a catch-all, so any failure keeps the defaults of profile page
        // and forced exit.
        try{
            startPage = getIntent().getIntExtra("page", PAGE_PROFILE);
            forceExit = getIntent().getBooleanExtra("force_exit", true);
        }catch(Exception e)
        {}
        setStatusBarTransparent();
        XStatusBar.setColor(this, getResources().getColor(R.color.transparent), 0);
        XStatusBar.setLightMode(this);

        initView();
        showPage(startPage);
        // Only the question section loads labels for the account's sex and hides the skip link;
        // the sex and profile pages prefill profile fields from the cached account instead.
        if(startPage > PAGE_PROFILE) {
            Account account = BTAccount.getInstance().getAccount();
            // With no cached account the labels are not requested at all.
            if (account != null) {
                BTAccount.getInstance().fetchLables(account.getSex(), new LabelsLoadedResponse(this));
            }
            mSkipTv.setVisibility(View.GONE);
        } else
        {
            fillAccountInfo();
        }

    }

    @Override public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try{
            // Re-reads the extras for a reused instance and switches section, but unlike onCreate
            // it neither loads labels nor prefills the profile.
            startPage = intent.getIntExtra("page", PAGE_PROFILE);
            forceExit = intent.getBooleanExtra("force_exit", true);
        }
        catch(Exception e)
        {}
        showPage(startPage);
    }

    @Override public void onDestroy() {
        super.onDestroy();

    }

    public void initView() {
        // Wires the profile section's rows to listener classes that hold this activity; the
        // buttons, skip link and question fields are bound separately by the @OnClick methods.
        mBackIv.setOnClickListener(new RegisterBackClickListener(this));
        mUIDRl.setOnClickListener(new AvatarPickClickListener(this));
        mHeadInfoIv.setOnClickListener(new RegisterHeadClickListener(this));
        mMaleRb.setOnClickListener(new RegisterFemaleClickListener(this));
        mFemaleRb.setOnClickListener(new RegisterMaleClickListener(this));
        mBirthdayRl.setOnClickListener(new RegisterResetClickListener(this));
        mHeightWeightRl.setOnClickListener(new RegisterInfoClickListener(this));
        mCityRl.setOnClickListener(new RegisterInfoSubmitListener(this));
    }

    @Override public void onBackPressed() {
        // On the sex and profile sections back never navigates; it goes through the two-press exit
        // in exitApp.
        if(currentPage == PAGE_SEX) {
            exitApp();
        } else if(currentPage == PAGE_PROFILE){
            exitApp();
        } else if(currentPage == PAGE_QUESTIONS){
            // If the activity started on the question section there is no earlier section to
            // return to, so it exits; otherwise it goes back to the profile section.
            if(startPage == PAGE_QUESTIONS){
                exitApp();
            } else{
                showPage(PAGE_PROFILE);
            }
        }
    }

    private void showPage(int page){
        // Records the page first, then hides all three sections and shows one; an id other than
        // the three constants is still stored but leaves every section hidden.
        currentPage = page;
        mState0Ll.setVisibility(View.GONE);
        mState1Ll.setVisibility(View.GONE);
        mState4Ll.setVisibility(View.GONE);
        if(page == PAGE_SEX){
            mRootView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            mBgView.setVisibility(View.VISIBLE);
            mState0Ll.setVisibility(View.VISIBLE);
        } else if(page == PAGE_PROFILE){
            mRootView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            mBgView.setVisibility(View.VISIBLE);
            mState1Ll.setVisibility(View.VISIBLE);
        } else if(page == PAGE_QUESTIONS){
            // The question section uses the light main colour and drops the background view that
            // the other two sections show.
            mRootView.setBackgroundColor(getResources().getColor(R.color.colorMainLight));
            mBgView.setVisibility(View.GONE);
            mState4Ll.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_state0)
    public void onState0(View view) {
        // Drops a click that NoDoubleClickUtils reports as a repeat, so the sex is not set twice
        // and MainActivity is not started twice.
        if(NoDoubleClickUtils.isDoubleClick()) return;

        // Sex is encoded as 1 for male, 2 for female and 0 when neither is checked, the same codes
        // onState1 uses.
        int i=0;
        if(mMalePreviewRb.isChecked()) {
            i = 1;
        } else if(mFemalePreviewRb.isChecked()) {
            i = 2;
        }

        if(i == 0) {
            XToast.showError("请选择性别");
            return;
        }
        BTAccount.getInstance().setSex(i);

        // Finishing after starting MainActivity removes this screen from the back stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @OnClick(R.id.btn_state1)
    public void onState1(View view) {
        if(NoDoubleClickUtils.isDoubleClick()) return;

        // The avatar is checked through a path stored as the head image view's tag, not through
        // the avatarPath field; a missing or empty tag stops submission.
        String avatarPath = (String)mUIDIv.getTag();
        if(TextUtils.isEmpty(avatarPath)) {
            XToast.showError("请上传头像");
            return;
        }
        String nickName = mNickNameEt.getText().toString().trim();
        if(TextUtils.isEmpty(nickName)) {
            XToast.showError("请填写昵称");
            return;
        }

        int i=0;
        if(mMaleRb.isChecked()) {
            i = 1;
        } else if(mFemaleRb.isChecked()) {
            i = 2;
        }

        if(i == 0) {
            XToast.showError("请选择性别");
            return;
        }
        // The birthday is sent exactly as the text shown in the view.
        String birthday = mBirthdayTv.getText().toString();
        if(TextUtils.isEmpty(birthday)) {
            XToast.showError("请选择生日");
            return;
        }
        if(TextUtils.isEmpty(mHeightWeightTv.getText().toString())) {
            XToast.showError("请选择身高");
            return;
        }
        // Height text is expected as digits followed by cm, the form fillAccountInfo writes; for
        // example 160cm becomes 160. No weight is read or sent.
        int ii = Integer.parseInt(mHeightWeightTv.getText().toString().replace("cm",""));

        // The selected cities live in the city view's tag as a list, while the text only displays
        // them joined; an unset tag or an empty list stops submission.
        List<String> cs = (List<String>)mCityTv.getTag();
        if(cs == null || cs.size() == 0) {
            XToast.showError("请选择城市");
            return;
        }

        PersonData pdata = new PersonData();
        pdata.setNickname(nickName);
        pdata.setBirthday(birthday);
        pdata.setSex(i);
        pdata.setHeigth(ii);
        pdata.setCities(cs);

        // Sends the assembled profile and passes the sex code to the callback along with this
        // activity.
        BTAccount.getInstance().updatePersonData(pdata,new RegisterSubmitCallback(this, i));
        TextUtils.isEmpty(this.avatarPath);

    }

    @OnClick(R.id.btn_state4)
    public void onState4(View view) {
        if(NoDoubleClickUtils.isDoubleClick()) return;

        // Each question is trimmed, so a field holding only spaces counts as empty.
        String q1 = mQuestion1Et.getText().toString().trim();
        String q2 = mQuestion2Et.getText().toString().trim();
        String q3 = mQuestion3Et.getText().toString().trim();
        if(TextUtils.isEmpty(q1) && TextUtils.isEmpty(q2) && TextUtils.isEmpty(q3))
        {
            XToast.showError("请至少填写一个问题");
            return;
        }
        List<SCQuestion> questions = new ArrayList<>();
        // Question codes are numbered in order over the filled-in questions only
        int code = 1;
        // For example, with q1 empty and q2 and q3 filled, q2 gets code 1 and q3 code 2.
        if(!TextUtils.isEmpty(q1))
        {
            SCQuestion q= new SCQuestion();
            q.setQuestion_code(code);
            q.setQuestion(q1);
            questions.add(q);
            code++;
        }
        if(!TextUtils.isEmpty(q2))
        {
            SCQuestion q= new SCQuestion();
            q.setQuestion_code(code);
            q.setQuestion(q2);
            questions.add(q);
            code++;
        }
        if(!TextUtils.isEmpty(q3))
        {
            SCQuestion q= new SCQuestion();
            q.setQuestion_code(code);
            q.setQuestion(q3);
            questions.add(q);
        }

        // The list holds one to three entries, in field order.
        BTSweet.getInstance().submitQuestions(questions,new RegisterInfoResponse(this));
    }

    @OnClick(R.id.tv_skip)
    public void onSkip(View view) {
        // Skip goes straight to MainActivity without the double-click guard and without saving
        // anything.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @OnClick({R.id.et_question1, R.id.et_question2, R.id.et_question3})
    public void onSelectQuestion(View view) {
        if(NoDoubleClickUtils.isDoubleClick()) return;
        // The clicked field's id is passed, together with the view, to the loading response or to
        // the selection listener.
        final int vid = view.getId();

        // A click made before any options are loaded shows a loading dialog and fetches them
        // instead of opening the menu.
        if(questionOptions == null) {
            XLoadingDialog.with(this).show();
            BTSweet.getInstance().fetchTags(new QuestionsLoadedResponse(this, view, vid));
        } else {
            // hide selected question
            String q1 = mQuestion1Et.getText().toString();
            String q2 = mQuestion2Et.getText().toString();
            String q3 = mQuestion3Et.getText().toString();
            // Works on a copy so the cached option list stays complete; text already in any of the
            // three fields is removed so it is not offered again. For example, with options A, B
            // and C and one field holding B, the menu shows A and C. remove drops only the first
            // matching entry.
            List<String> xoptions = new ArrayList<>();
            xoptions.addAll(questionOptions);
            if(!TextUtils.isEmpty(q1)) xoptions.remove(q1);
            if(!TextUtils.isEmpty(q2)) xoptions.remove(q2);
            if(!TextUtils.isEmpty(q3)) xoptions.remove(q3);

            // The same filtered list object is given to both the menu and the listener.
            LogicDropMenu.getInstance().show(this, view, xoptions,0, new QuestionSelectListener(this, vid, xoptions));
        }
    }

    private void showHeightWeightPicker() {
        if (optionsPicker == null) {
            // Heights run from 120 to 230 cm inclusive, 111 entries, each labelled like 160cm so
            // onState1 can strip the suffix.
            ArrayList<String> Y = new ArrayList<>();
            for(int i=120;i<=230;i++) Y.add(i+"cm");
            ArrayList<String> Y2 = new ArrayList<>();
            for(int i=30; i<=200; i++) Y2.add(i+"kg");

            optionsPicker = new OptionsPickerBuilder(this,new RegisterHeightWeightListener(this,Y))
                    .setLayoutRes(R.layout.pickerview_options, new RegisterInfoPickerListener(this))
                    .setTextColorCenter(Color.BLACK)
                    .setTextColorOut(Color.BLACK)
                    .setItemVisibleCount(9)
                    .setLineSpacingMultiplier(2.0f)
                    .isDialog(true)
                    .build();
            optionsPicker.setPicker(Y,null,null);
            // Index 40 of the height list preselects 160cm (120 + 40).
            optionsPicker.setSelectOptions(40);
            Dialog mDialog = optionsPicker.getDialog();
            if (mDialog != null) {
                // Stretches the picker container to full width and pins it to the bottom of the
                // dialog with no side margins.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                optionsPicker.getDialogContainerLayout().setLayoutParams(params);
                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                    // Dims the screen behind the dialog to 30 percent.
                    dialogWindow.setDimAmount(0.3f);
                }
            }
        }
        optionsPicker.show();
    }

    private void showTimePicker() {
        if (timePicker == null) {
            //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
            Calendar startDate = Calendar.getInstance();
            // The wheel starts at 1 January 2000; set changes only the date fields and keeps the
            // current time of day.
            startDate.set(2000, 0, 1);
            Calendar endDate = Calendar.getInstance();
            // endDate is the earliest selectable date and sdate, 18 years before now, the latest,
            // so setRangDate receives them in start, end order; for example, on any given day the
            // latest birthday that can be picked is that same day 18 years earlier.
            endDate.set(1960,0,1);
            Calendar sdate = Calendar.getInstance();
            sdate.add(Calendar.YEAR, -18);

            // The picker shows only year, month and day wheels, and its confirm, change and cancel
            // events are handled by listener classes holding this activity.
            timePicker = new TimePickerBuilder(this, new RegisterInfoDateSelectListener(this))
                    .setLayoutRes(R.layout.pickerview_time, new RegisterInfoPickerLayoutListener(this))
                    .setDate(startDate)
                    .setRangDate(endDate, sdate)
                    .setTextColorCenter(Color.BLACK)
                    .setTextColorOut(Color.BLACK)
                    .setTimeSelectChangeListener(new RegisterTimeChangeListener(this))
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .isDialog(true)
                    .addOnCancelClickListener(new RegisterCancelListener(this))
                    .setItemVisibleCount(9)
                    .setLineSpacingMultiplier(2.0f)
                    .isCenterLabel(false)
                    .build();

            Dialog mDialog = timePicker.getDialog();
            if (mDialog != null) {

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);

                params.leftMargin = 0;
                params.rightMargin = 0;
                // The time picker gets the same full-width bottom layout as the height picker.
                timePicker.getDialogContainerLayout().setLayoutParams(params);

                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                    dialogWindow.setDimAmount(0.3f);
                }
            }
        }
        timePicker.show();
    }

    private void showCityPicker() {
        // Preselects cities by splitting the displayed text on the 、 separator that
        // fillAccountInfo joins with; an empty text gives an empty preselection.
        List<String> citys = new ArrayList<>();
        if(!TextUtils.isEmpty(mCityTv.getText().toString()))
            citys.addAll(Arrays.asList(mCityTv.getText().toString().split("、")));
        CityPickerDialog dialog = new CityPickerDialog(this);
        dialog.setSelectedCities(citys);
        // The confirm button is wired to a listener that holds both this activity and the dialog.
        dialog.getOkButton().setOnClickListener(new CityPickerConfirmListener(this, dialog));
        dialog.show();
    }

    private void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard is hidden whichever field has focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    private void fillAccountInfo() {
        Account account = BTAccount.getInstance().getAccount();
        if (account != null) {
            // A stored height of 0 shows an empty field, which onState1 rejects until a height is
            // picked.
            mHeightWeightTv.setText(account.getHeigth()==0?"":account.getHeigth() + "cm");
            mBirthdayTv.setText(TextUtils.isEmpty(account.getBirthday())?"":account.getBirthday());
            String cities = "";
            // Cities are joined with 、 for display, for example A and B become A、B, and the
            // original list is kept as the tag for submission; with a null list the city text and
            // tag stay unchanged.
            if (account.getCities() != null) {
                for (int i = 0; i < account.getCities().size(); i++) {
                    cities += account.getCities().get(i);
                    if (i < account.getCities().size() - 1) cities += "、";
                }
                mCityTv.setText(cities);
                mCityTv.setTag(account.getCities());
            }
        }
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform status_bar_height dimension by name and returns 0 when no such
        // resource id is found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    // Accessors used by the listener classes
    public static void accessFillAccountInfo(RegisterInfoActivity activity) {
        // Static accessors let listener classes call this activity's private helpers and read or
        // set its fields.
        activity.fillAccountInfo();
    }

    public static void accessHideInputMethod(RegisterInfoActivity activity) {
        activity.hideInputMethod();
    }

    public static void accessShowTimePicker(RegisterInfoActivity activity) {
        activity.showTimePicker();
    }

    public static void accessShowHeightWeightPicker(RegisterInfoActivity activity) {
        activity.showHeightWeightPicker();
    }

    public static void accessShowCityPicker(RegisterInfoActivity activity) {
        activity.showCityPicker();
    }

    public static TimePickerView accessTimePicker(RegisterInfoActivity activity) {
        return activity.timePicker;
    }

    public static OptionsPickerView accessOptionsPicker(RegisterInfoActivity activity) {
        return activity.optionsPicker;
    }

    public static List<String> accessQuestionOptions(RegisterInfoActivity activity) {
        return activity.questionOptions;
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static String accessSetAvatarPath(RegisterInfoActivity activity, String avatarPath) {
        activity.avatarPath = avatarPath;
        return avatarPath;
    }

    public static List<String> accessSetQuestionOptions(RegisterInfoActivity activity, List<String> questionOptions) {
        activity.questionOptions = questionOptions;
        return questionOptions;
    }

    public static void accessShowPage(RegisterInfoActivity activity, int page) {
        activity.showPage(page);
    }

    public void uploadPhoto(String path) {
        // Shows a loading dialog before the upload starts; the callback receives the local path as
        // well as this activity.
        File file = new File(path);//本地文件
        XLoadingDialog.with(this).show();
        // Uploads under the photos category; uploadPortrait differs only in using the portrait
        // category and its own callback.
        BTAccount.getInstance().uploadFile("photos", file, new RegisterInfoSweetCallback(this, path));
    }

    public void uploadPortrait(String path) {
        File file = new File(path);//本地文件
        XLoadingDialog.with(this).show();
        BTAccount.getInstance().uploadFile("portrait", file, new RegisterInfoUploadCallback(this, path));
    }

    // Press back twice within two seconds to exit
    private void exitApp() {
        // Both branches share the same two-second window; they differ only in what happens on the
        // second press.
        if(forceExit)
        {
            long current = System.currentTimeMillis();
            // A press more than 2000 ms after the last recorded one shows the tip and restarts the
            // window; for example, presses at 0 ms and 1500 ms exit, while presses at 0 ms and
            // 2500 ms show the tip twice.
            if (current - lastBackPressTime > 2000) {
                XToast.showInfo(getString(R.string.str_exit_tips));
                lastBackPressTime = current;
            } else {
                // A forced exit logs the account out before finishing and ending the process.
                BTAccount.getInstance().logout(true,false);
                this.finish();
                System.exit(0);
            }
        }else
        {
            long current = System.currentTimeMillis();
            if (current - lastBackPressTime > 2000) {
                XToast.showInfo(getString(R.string.str_exit_tips));
                lastBackPressTime = current;
            } else {
                this.finish();
                // Without a forced exit the account stays logged in, and the main activity held by
                // the application, if any, is finished as well before the process ends.
                Activity mainActivity = BaseApplication.getMainActivity();
                if (mainActivity != null) {
                    mainActivity.finish();
                }
                System.exit(0);
            }

        }

    }
}
