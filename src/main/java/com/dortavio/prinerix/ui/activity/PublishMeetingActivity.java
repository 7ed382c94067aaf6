/*
 * Collects the details of a new meeting, checks them and sends them to BTAccount for publishing.
 * onCreate inflates and binds the views, then initView hands each tappable row to its own listener
 * class and initAdapters fills two label lists from the account's shared labels. The listener
 * classes reach back through the public fields and the static open and get helpers to show the day
 * picker and the period chooser, and through uploadCover for the cover. Two values travel as view
 * tags rather than text: the cover string on mUIDIv and the period number on mTimePerioTv, and
 * onSubmit reads both.
 */
package com.dortavio.prinerix.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.AllLables;
import com.dortavio.prinerix.trans.data.MeetingInfo;
import com.dortavio.prinerix.ui.adapter.RadioAdapter;
import com.dortavio.prinerix.ui.adapter.RadioButtonAdapter;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.uilogic.LogicMutiSelect;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.handler.ui.activity.listener.CoverClickListener;
import app.handler.ui.activity.listener.PhotoUploadCallback;
import app.handler.ui.activity.listener.PeriodSelectListener;
import app.handler.ui.activity.listener.PlaceClickListener;
import app.handler.ui.activity.listener.PublishBackListener;
import app.handler.ui.activity.listener.SubmitMeetingCallback;
import app.handler.ui.activity.listener.TimeDayClickListener;
import app.handler.ui.activity.listener.TimePeriodClickListener;
import app.handler.ui.activity.listener.TimePickerLayoutListener;
import app.handler.ui.activity.listener.TimeSelectListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PublishMeetingActivity extends BaseActivity {
  @BindView(R.id.iv_back)
  public ImageView mBackIv;
  @BindView(R.id.btn_submit)
  public Button mSubmitBtn;
  @BindView(R.id.rl_cover)
  public RelativeLayout mUIDRl;
  @BindView(R.id.iv_cover)
  public ImageView mUIDIv;
  @BindView(R.id.et_explain)
  public EditText mExplainEt;
  @BindView(R.id.rl_time_day)
  public RelativeLayout mTimeDayRl;
  @BindView(R.id.tv_time_day)
  public TextView mTimeDayTv;
  @BindView(R.id.rl_time_period)
  public RelativeLayout mTimePerioRl;
  @BindView(R.id.tv_time_period)
  public TextView mTimePerioTv;
  @BindView(R.id.rl_place)
  public RelativeLayout mPlaceRl;
  @BindView(R.id.tv_place_value)
  public TextView mPlaceTv;
  @BindView(R.id.rv_metting_do)
  public RecyclerView mDoRv;
  @BindView(R.id.rv_metting_require)
  public RecyclerView mRequireRv;

  /**
   * Both adapters are created once in initAdapters and stay null if the account has no labels.
   */
  public RadioAdapter doAdapter;
  public RadioButtonAdapter requireAdapter;

  public TimePickerView timePicker;
  public OptionsPickerView optionsPicker;

  /**
   * Offers three fixed period names in a chooser 280 dp wide, converted to pixels; the same list
   * object also goes to PeriodSelectListener.
   */
  private void showPeriodSelector() {
    List<String> list = new ArrayList<>();
    list.add("上午");
    list.add("下午");
    list.add("晚上");

    LogicMutiSelect.getInstance().show(this,
            mTimePerioRl,
            getString(R.string.str_time),
            list,
            null, UtilSystem.dp2px(this,280.0F), true, new PeriodSelectListener(this, list));
  }

  /**
   * Builds the date picker on first use only and reuses it afterwards, so its date range is fixed
   * when it is first opened.
   */
  private void showTimePicker() {

    if (timePicker == null) {
      Calendar selectedDate = Calendar.getInstance();
      Calendar startDate = Calendar.getInstance();
      Calendar endDate = Calendar.getInstance();
      // Selectable dates run from now to seven days later; for example, opened on the 10th, the
      // last day offered is the 17th.
      endDate.add(Calendar.DAY_OF_YEAR, 7);

      timePicker = new TimePickerBuilder(this, new TimeSelectListener(this))
              .setLayoutRes(R.layout.pickerview_time, new TimePickerLayoutListener(this))
              .setDate(selectedDate).setRangDate(startDate, endDate)
              .setTextColorCenter(0xFF000000).setTextColorOut(0xFF000000).setType(new boolean[]{true, true, true, false, false, false})
              .isDialog(true).setItemVisibleCount(9).setLineSpacingMultiplier(2.0f).isCenterLabel(false)
              .build();

      // The dialog is restyled only on this first build: it is pinned full-width to the bottom
      // with a slide animation and 30% dimming.
      Dialog mDialog = timePicker.getDialog();
      if (mDialog != null) {

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);

        params.leftMargin = 0;
        params.rightMargin = 0;
        timePicker.getDialogContainerLayout().setLayoutParams(params);

        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
          dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
          dialogWindow.setGravity(Gravity.BOTTOM);
          dialogWindow.setDimAmount(0.3f);
        }
      }
    }

    timePicker.show();
  }

  private void initAdapters() {
    // An empty tag marks that no cover has been set yet, which onSubmit rejects.
    mUIDIv.setTag("");

    AllLables allLables = BTAccount.getInstance().getAllLables();
    // Without labels the method stops before any adapter is made, so doAdapter stays null and
    // onSubmit reports a missing topic.
    if (allLables == null) return;
    // The labels are shared with earlier forms: a new form starts with none of them checked.
    for (AllLables.Lable lable : allLables.getAction_do()) lable.setCheck(false);
    for (AllLables.Lable lable : allLables.getAction_require()) lable.setCheck(false);

    // Topic labels are laid out three per row; the requirement labels below use a single column.
    mDoRv.setLayoutManager(new GridLayoutManager(this, 3));
    mDoRv.setItemAnimator(new DefaultItemAnimator());
    mDoRv.setFocusableInTouchMode(false);
    if(doAdapter == null){
      doAdapter = new RadioAdapter(this);
    }
    doAdapter.setDataAndSelected(allLables.getAction_do(), 2);
    mDoRv.setAdapter(doAdapter);

    mRequireRv.setLayoutManager(new LinearLayoutManager(this));
    mRequireRv.setItemAnimator(new DefaultItemAnimator());
    mRequireRv.setFocusableInTouchMode(false);
    if(requireAdapter == null){
      requireAdapter = new RadioButtonAdapter(this);
    }
    requireAdapter.setDataAndSelected(allLables.getAction_require(), 3);
    mRequireRv.setAdapter(requireAdapter);
  }

  public void initView() {
    mBackIv.setOnClickListener(new PublishBackListener(this));
    mUIDRl.setOnClickListener(new CoverClickListener(this));
    mTimeDayRl.setOnClickListener(new TimeDayClickListener(this));
    mPlaceRl.setOnClickListener(new PlaceClickListener(this));
    mTimePerioRl.setOnClickListener(new TimePeriodClickListener(this));

    // 0 means no time period selected yet
    mTimePerioTv.setTag(0);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_publish_meeting);
    ButterKnife.bind(this);
    initView();
    initAdapters();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
  }

  @OnClick({R.id.btn_submit})
  public void onSubmit(View v) {
    // Rapid repeated taps are dropped so the same form is not sent twice.
    if (NoDoubleClickUtils.isDoubleClick()){
      return;
    }

    // Checks run in a fixed order and the first failure shows a toast and stops: topic, day,
    // period, place, explanation, cover.
    List<AllLables.Lable> lableList = doAdapter == null ? null : doAdapter.getSelected();
    if (lableList == null || lableList.size() == 0) {
      XToast.error("请选择主题");
      return;
    }

    String timeDayStr = mTimeDayTv.getText().toString();
    if (TextUtils.isEmpty(timeDayStr)) {
      XToast.error("请选择时间");
      return;
    }

    // The tag is an Integer set to 0 in initView; any nonzero value counts as a chosen period.
    int timePeriod = (int) mTimePerioTv.getTag();
    if (timePeriod == 0) {
      XToast.error("请选择时间");
      return;
    }

    String placeStr = mPlaceTv.getText().toString();
    if (TextUtils.isEmpty(placeStr)) {
      XToast.error("请选择地点");
      return;
    }

    String explainStr = mExplainEt.getText().toString();
    if (TextUtils.isEmpty(explainStr)) {
      XToast.error("请填写说明");
      return;
    }

    String cover = (String) mUIDIv.getTag();
    if (TextUtils.isEmpty(cover)) {
      XToast.error("请上传封面");
      return;
    }

    // Requirement labels are optional: a null or empty selection is still sent as it is.
    List<AllLables.Lable> lableList2 = requireAdapter.getSelected();
    if (lableList2 != null) {
      lableList2.size();
    }

    MeetingInfo info = new MeetingInfo();
    info.setTopic(lableList);
    info.setDay(timeDayStr);
    info.setSlot_up(timePeriod);
    info.setPosition(placeStr);
    info.setDetail(explainStr);
    info.setCover(cover);
    info.setAsk(lableList2);

    // The loading dialog is shown before the request starts; SubmitMeetingCallback receives the
    // outcome together with this activity.
    XLoadingDialog.with(this).show();
    BTAccount.getInstance().publishMeeting(info, new SubmitMeetingCallback(this));
  }

  // Accessors used by the listener classes of this activity
  public static void openTimePicker(PublishMeetingActivity activity) {
    activity.showTimePicker();
  }

  public static void openPeriodPicker(PublishMeetingActivity activity) {
    activity.showPeriodSelector();
  }

  /**
   * Returns null until showTimePicker has built the picker once.
   */
  public static TimePickerView getTimePicker(PublishMeetingActivity activity) {
    return activity.timePicker;
  }

  /**
   * Uploads the chosen image with the "photos" argument while a loading dialog shows; the callback
   * also receives the local file path.
   */
  public void uploadCover(String filePath) {
    File file = new File(filePath);
    XLoadingDialog.with(this).show();
    BTAccount.getInstance().uploadFile("photos", file, new PhotoUploadCallback(this, filePath));
  }
}
