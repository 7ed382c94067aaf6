/*
 * Lets the account held by BTAccount be viewed and edited as a profile form. onCreate binds the
 * views and wires the click listeners. loadAccountInfo then copies the cached Account into the
 * fields, keeps a PersonData snapshot in mBackupData and asks for a refresh. Row taps open either
 * lazily built bottom-sheet pickers (birthday, height, hometown, occupation), a city dialog, or
 * LogicMutiSelect menus fed from the cached AllLables, and multi-valued rows show names joined by
 * "、". onSave submits the three questions through BTSweet, then rebuilds PersonData from the form
 * text and view tags and flags it as changed when its toString differs from the snapshot. Photo
 * slots one to six and the head image load through Glide and are uploaded, replaced or deleted
 * through AvatarStudio menus and BTAccount.
 */
package com.dortavio.prinerix.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.AllLables;
import com.dortavio.prinerix.trans.data.MediaData;
import com.dortavio.prinerix.trans.data.PersonData;
import com.dortavio.prinerix.trans.data.ProvinceBean;
import com.dortavio.prinerix.trans.data.SCQuestion;
import com.dortavio.prinerix.ui.dialog.CityPickerDialog;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.avatarstudio.AvatarStudio;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.uilogic.LogicMutiSelect;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.ui.listener.UserInfoLabelResponse;
import app.ui.listener.UserInfoFigureResponse;
import app.ui.listener.UserInfoLabelSelectResponse;
import app.ui.listener.UserInfoLikeLabelSelectResponse;
import app.ui.listener.UserInfoFollowClick;
import app.ui.listener.UserInfoDatingPurposeSelectResponse;
import app.ui.listener.UserInfoBlockClick;
import app.ui.listener.UserInfoFollowResponse;
import app.ui.listener.UserInfoOptionOneClickListener;
import app.ui.listener.UserInfoOptionTwoClickListener;
import app.ui.listener.UserInfoSaveResponse;
import app.ui.listener.UserInfoOptionThreeClickListener;
import app.ui.listener.UserInfoTabClickListener;
import app.ui.listener.UserInfoRefreshClickListener;
import app.ui.listener.UserInfoTabThreeListener;
import app.ui.listener.UserInfoActionSListener;
import app.ui.listener.UserInfoTabFourListener;
import app.ui.listener.UserInfoActionSAltListener;
import app.ui.listener.UserInfoTabFiveListener;
import app.ui.listener.UserInfoActionTListener;
import app.ui.listener.UserInfoTabSixListener;
import app.ui.listener.UserInfoOptionsListener;
import app.ui.listener.UserInfoOptionsAltListener;
import app.ui.listener.UserInfoCloseListener;
import app.ui.listener.UserInfoRefreshListener;
import app.ui.listener.UserInfoFirstClickListener;
import app.ui.listener.UserInfoSecondClickListener;
import app.ui.listener.UserInfoThirdClickListener;
import app.ui.listener.UserInfoAccountResponse;
import app.ui.listener.UserInfoAvatarCallback;
import app.ui.listener.UserInfoAvatarUploadCallback;
import app.ui.listener.AvatarPickResponse;
import app.ui.listener.AvatarUploadCallback;
import app.ui.listener.UserInfoBindResponse;
import app.ui.listener.UserInfoClickListener;
import app.ui.listener.UserInfoPickerListener;
import app.ui.listener.BirthdaySelectListener;
import app.ui.listener.UserInfoPickerViewListener;
import app.ui.listener.UserHeightWeightSelectListener;
import app.ui.listener.UserInfoPickerListener2;
import app.ui.listener.HomeTownPickerListener;
import app.ui.listener.CityPickerConfirmListener2;
import app.ui.listener.EducationSelectListener;
import app.ui.listener.UserInfoPickerListener3;
import app.ui.listener.UserInfoOccupationPickListener;
import app.ui.listener.UserInfoActionListener;
import app.ui.listener.UserInfoIncomeSelectResponse;
import app.ui.listener.UserInfoDatingSelectResponse;
import app.ui.listener.LabelSelectResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Holds the bound form views, the cached picker instances and the pre-edit snapshot. Each picker
 * field stays null until its show method first builds it, and that instance is reused for every
 * later open, so settings computed at build time (such as the birthday range) are fixed from the
 * first open.
 */
public class UserInfoActivity extends SwipeBaseActivity {

    @BindView(R.id.iv_back)
    public ImageView mBackIv;
    @BindView(R.id.iv_head)
    public ImageView mHeadIv;
    @BindView(R.id.tv_head_state)
    public TextView mHeadStateTv;
    @BindView(R.id.et_nickname)
    public EditText mNickNameEt;
    @BindView(R.id.et_profession)
    public EditText mProfessionEt;
    @BindView(R.id.et_school)
    public EditText mSchoolEt;
    @BindView(R.id.et_wechat)
    public EditText mWechatEt;
    @BindView(R.id.tv_birthday_value)
    public TextView mBirthdayTv;
    @BindView(R.id.et_self_introduction)
    public EditText mSelfIntroductionEt;
    @BindView(R.id.tv_height_weight_value)
    public TextView mHeightWeightTv;
    @BindView(R.id.tv_city_value)
    public TextView mCityTv;
    @BindView(R.id.tv_home_town_value)
    public TextView mHomeTownTv;
    @BindView(R.id.tv_education_value)
    public TextView mEducationTv;
    @BindView(R.id.tv_occupation_value)
    public TextView mOccupationTv;
    @BindView(R.id.tv_character_value)
    public TextView mCharacterTv;
    @BindView(R.id.tv_income_value)
    public TextView mIncomeTv;
    @BindView(R.id.tv_dating_value)
    public TextView mDatingTv;
    @BindView(R.id.et_question1)
    public EditText mQuestion1Et;
    @BindView(R.id.et_question2)
    public EditText mQuestion2Et;
    @BindView(R.id.et_question3)
    public EditText mQuestion3Et;
    @BindView(R.id.tv_figure_value)
    public TextView mFigureTv;
    @BindView(R.id.et_usual1)
    public EditText mUsual1Et;
    @BindView(R.id.et_usual2)
    public EditText mUsual2Et;
    @BindView(R.id.et_usual3)
    public EditText mUsual3Et;
    @BindView(R.id.et_like_peculiarity)
    public EditText mLikePeculiarityEt;
    @BindView(R.id.et_hobby1)
    public EditText mHobby1Et;
    @BindView(R.id.et_hobby2)
    public EditText mHobby2Et;
    @BindView(R.id.et_hobby3)
    public EditText mHobby3Et;
    @BindView(R.id.et_wish)
    public EditText mWishEt;
    @BindView(R.id.rl_head)
    public RelativeLayout mHeadRl;
    @BindView(R.id.rl_home_town)
    public RelativeLayout mHomeTownRl;
    @BindView(R.id.rl_city)
    public RelativeLayout mCityRl;
    @BindView(R.id.rl_birthday)
    public RelativeLayout mBirthdayRl;
    @BindView(R.id.rl_height_weight)
    public RelativeLayout mHeightWeightRl;
    @BindView(R.id.rl_education)
    public RelativeLayout mEducationRl;
    @BindView(R.id.rl_occupation)
    public RelativeLayout mOccupationRl;
    @BindView(R.id.rl_character)
    public RelativeLayout mCharacterRl;
    @BindView(R.id.rl_income)
    public RelativeLayout mIncomeRl;
    @BindView(R.id.rl_dating)
    public RelativeLayout mDatingRl;
    @BindView(R.id.rl_figure)
    public RelativeLayout mFigureRl;
    @BindView(R.id.rl_like)
    public RelativeLayout mLikeRl;
    @BindView(R.id.tv_like_value)
    public TextView mLikeTv;
    @BindView(R.id.rl_like_figure)
    public RelativeLayout mLikeFigureRl;
    @BindView(R.id.tv_like_figure_value)
    public TextView mLikeFigureTv;
    @BindView(R.id.rl_like_character)
    public RelativeLayout mLikeCharacterRl;
    @BindView(R.id.tv_like_character_value)
    public TextView mLikeCharacterTv;
    @BindView(R.id.rl_dating_purpose)
    public RelativeLayout mDatingPurposeRl;
    @BindView(R.id.tv_dating_purpose_value)
    public TextView mDatingPurposeTv;
    @BindView(R.id.iv_photo1)
    public ImageView mPhoto1Iv;
    @BindView(R.id.iv_photo2)
    public ImageView mPhoto2Iv;
    @BindView(R.id.iv_photo3)
    public ImageView mPhoto3Iv;
    @BindView(R.id.iv_photo4)
    public ImageView mPhoto4Iv;
    @BindView(R.id.iv_photo5)
    public ImageView mPhoto5Iv;
    @BindView(R.id.iv_photo6)
    public ImageView mPhoto6Iv;

    /**
     * Built by collectPersonData at the end of loadAccountInfo. It stays null when no account was
     * cached, and onSave then treats the data as changed.
     */
    public PersonData mBackupData;

    /**
     * Built on the first showBirthdayPicker call and kept for the activity's life; its date range
     * is computed from the day of that first build.
     */
    public TimePickerView mYearPickerView;
    /**
     * Null until showHeightWeightPicker first builds it.
     */
    public OptionsPickerView mHeightWeightPickerView;
    /**
     * Province and city picker for the hometown row, built once from province.json by
     * showHomeTownPicker.
     */
    public OptionsPickerView mCityPickerView;
    /**
     * Stays null if AllLables was not cached when the occupation row was first tapped, so a later
     * tap tries to build it again.
     */
    public OptionsPickerView mProfessionPickerView;

    /**
     * Within this class it is only written, through accessSetCurrentPhotoPath.
     */
    public String mCurrentPhotoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before ButterKnife.bind can find the views. setListeners and
        // loadAccountInfo dereference the bound fields, so moving them before bind would throw
        // NullPointerException.
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        setListeners();
        // Filling runs last so the snapshot taken inside loadAccountInfo reflects the populated
        // form and the listeners are already in place.
        loadAccountInfo();

    }

    @Override
    public void onDestroy() {
        // Pure pass-through; the cached pickers and the snapshot are not released here.
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @OnClick(R.id.tv_save)
    public void onSave(View v) {

        // A repeat tap that NoDoubleClickUtils reports returns before any request, so a quick
        // second tap does not send a second pair of questions and profile updates.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        String question1 = mQuestion1Et.getText().toString().trim();
        String question2 = mQuestion2Et.getText().toString().trim();
        String question3 = mQuestion3Et.getText().toString().trim();

        // Each box is trimmed first, so whitespace-only text counts as empty. When all three are
        // empty a warning toast is shown and nothing is sent, neither the questions nor the
        // profile data.
        if (TextUtils.isEmpty(question1) && TextUtils.isEmpty(question2) && TextUtils.isEmpty(question3)) {
            XToast.showWarning("请至少填写一个问题");
            return;
        }

        List<SCQuestion> questions = new ArrayList<>();

        // Filled questions are numbered consecutively, then padded with empty ones up to three
        int index = 1;
        if (!TextUtils.isEmpty(question1)) {
            SCQuestion sc = new SCQuestion();
            sc.setQuestion_code(index);
            sc.setQuestion(question1);
            questions.add(sc);
            index += 1;
        }

        if (!TextUtils.isEmpty(question2)) {
            SCQuestion sc = new SCQuestion();
            sc.setQuestion_code(index);
            sc.setQuestion(question2);
            questions.add(sc);
            index += 1;
        }

        // This is the last filled box, so index needs no further increment.
        if (!TextUtils.isEmpty(question3)) {
            SCQuestion sc = new SCQuestion();
            sc.setQuestion_code(index);
            sc.setQuestion(question3);
            questions.add(sc);
        }

        // Example: with only question2 and question3 filled they get codes 1 and 2, and the loop
        // adds an empty question with code 3. Because at most three are filled, the list always
        // ends with exactly three entries coded 1 to 3.
        while (questions.size() < 3){
            SCQuestion sc = new SCQuestion();
            sc.setQuestion_code(questions.size()+1);
            sc.setQuestion("");
            questions.add(sc);
        }

        // Questions go out on every save, whether or not the profile changed; the profile update
        // below is issued right after this call returns, without waiting on its response.
        BTSweet.getInstance().submitQuestions(questions, new UserInfoFollowResponse(this));

        // Without a snapshot from loadAccountInfo the data counts as changed. Change detection
        // compares toString output, so it covers only what PersonData.toString includes.
        PersonData nowData = collectPersonData();
        if (mBackupData == null || !TextUtils.equals(nowData.toString(), mBackupData.toString())) {
            Log.i("debug-okhttp", "data changed");
            // Only ever sets the flag to true; when the strings match it keeps PersonData's
            // default value.
            nowData.setData_changed(true);
        }

        // The update is sent even when nothing changed; only the data_changed flag tells the two
        // cases apart.
        BTAccount.getInstance().updatePersonData(nowData, new UserInfoSaveResponse(this));

    }

    /**
     * Does nothing without a cached account. Slot 1 loads getShowphoto with the header
     * placeholder, and slots 2 to 6 load getPhotoUrl with their own index and the add placeholder.
     */
    private void loadPhotos() {

        Account account = BTAccount.getInstance().getAccount();
        if (account == null) {
            return;
        }


        // Center crop first, then rounded corners of 5dp converted to pixels by dp2px with zero
        // margin. The single instance is shared by all six requests, so every slot gets the same
        // look.
        MultiTransformation multiTransformation = new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCornersTransformation(UtilSystem.dp2px(this, 5), 0)
        );

        Glide.with(this).asBitmap()
                .load(new MyGlideUrl(account.getShowphoto()))
                .placeholder(R.drawable.ic_header)
                .apply(RequestOptions.bitmapTransform(multiTransformation))
                .into(mPhoto1Iv);

        Glide.with(this).asBitmap()
                .load(new MyGlideUrl(account.getPhotoUrl(2)))
                .placeholder(R.drawable.ic_add2)
                .apply(RequestOptions.bitmapTransform(multiTransformation))
                .into(mPhoto2Iv);

        Glide.with(this).asBitmap()
                .load(new MyGlideUrl(account.getPhotoUrl(3)))
                .placeholder(R.drawable.ic_add2)
                .apply(RequestOptions.bitmapTransform(multiTransformation))
                .into(mPhoto3Iv);

        Glide.with(this).asBitmap()
                .load(new MyGlideUrl(account.getPhotoUrl(4)))
                .placeholder(R.drawable.ic_add2)
                .apply(RequestOptions.bitmapTransform(multiTransformation))
                .into(mPhoto4Iv);

        Glide.with(this).asBitmap()
                .load(new MyGlideUrl(account.getPhotoUrl(5)))
                .placeholder(R.drawable.ic_add2)
                .apply(RequestOptions.bitmapTransform(multiTransformation))
                .into(mPhoto5Iv);

        Glide.with(this).asBitmap()
                .load(new MyGlideUrl(account.getPhotoUrl(6)))
                .placeholder(R.drawable.ic_add2)
                .apply(RequestOptions.bitmapTransform(multiTransformation))
                .into(mPhoto6Iv);

    }


    /**
     * Returns early without a cached account, which also leaves mBackupData null. Otherwise it
     * fills every field from the Account, takes the snapshot, and then requests a refresh.
     */
    private void loadAccountInfo() {

        Account account = BTAccount.getInstance().getAccount();
        if (account == null) {
            return;
        }

        String nikcname = account.getAccount_name();
        // A null or empty account name falls back to "User" followed by the uid, so uid 42 shows
        // as "User42". The fallback then becomes part of the snapshot and of the saved nickname.
        if (TextUtils.isEmpty(nikcname)) {
            nikcname = "User" + account.getUid();
        }

        mNickNameEt.setText(nikcname);
        mProfessionEt.setText(account.getProfession());
        mSchoolEt.setText(account.getSchool());
        mWechatEt.setText(account.getWechet_numb());
        mSelfIntroductionEt.setText(account.getRemark());
        // Height is shown with a "cm" suffix, for example 172 becomes "172cm". collectPersonData
        // strips exactly this suffix and parses the rest, so both formats must change together.
        mHeightWeightTv.setText(account.getHeigth() + "cm");

        MultiTransformation multiTransformation = new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCornersTransformation(UtilSystem.dp2px(this, 5), 0)
        );
        // Uses the same crop-and-round transformation as the photo slots, with the header drawable
        // shown while loading.
        Glide.with(this).asBitmap()
                .load(new MyGlideUrl(account.getAvatar_300()))
                .placeholder(R.drawable.ic_header)
                .apply(RequestOptions.bitmapTransform(multiTransformation))
                .into(mHeadIv);


        // The head label switches between two string resources according to isRealAvatar.
        mHeadStateTv.setText(account.isRealAvatar() ? R.string.str_head : R.string.str_head_not_real);

        mHomeTownTv.setText(account.getHome_town());
        mBirthdayTv.setText(account.getBirthday());

        // The occupation row shows the same profession value that was put in the profession text
        // box above.
        mOccupationTv.setText(account.getProfession());

        // A null education or income label shows as empty text instead of throwing.
        mEducationTv.setText((account.getEducation() == null) ? "" : account.getEducation().getName());

        mIncomeTv.setText((account.getIncome() == null) ? "" : account.getIncome().getName());


        // Cities are joined with "、" and no trailing separator, so ["A", "B", "C"] becomes
        // "A、B、C". When the list is null the city text keeps whatever the layout gave it.
        String cities = "";
        if (account.getCities() != null) {
            for (int i = 0; i < account.getCities().size(); i++) {
                cities += account.getCities().get(i);

                if (i < account.getCities().size() - 1) {
                    cities += "、";
                }

            }
            mCityTv.setText(cities);
        }

        // Questions map to the three boxes by position. Entries past index 2 are ignored, and a
        // null entry skips its box, leaving that box unchanged.
        if (account.getQuestions() != null) {
            for (int j = 0; j < account.getQuestions().size(); j++) {

                SCQuestion question = account.getQuestions().get(j);
                if (question == null) {
                    continue;
                }

                if (j == 0) {
                    mQuestion1Et.setText(question.getQuestion());
                } else if (j == 1) {
                    mQuestion2Et.setText(question.getQuestion());
                } else if (j == 2) {
                    mQuestion3Et.setText(question.getQuestion());
                }
            }

        }

        // The same positional mapping as the questions; entries past the third are dropped.
        if (account.getUsuals() != null) {
            for (int j = 0; j < account.getUsuals().size(); j++) {

                String s = account.getUsuals().get(j);
                if (j == 0) {
                    mUsual1Et.setText(s);
                } else if (j == 1) {
                    mUsual2Et.setText(s);
                } else if (j == 2) {
                    mUsual3Et.setText(s);
                }
            }
        }

        // Only the first like_peculiarity entry is shown, because the form has a single box for
        // it.
        if (account.getLike_peculiarity() != null) {
            for (int j = 0; j < account.getLike_peculiarity().size(); j++) {

                String s = account.getLike_peculiarity().get(j);
                if (j == 0) {
                    mLikePeculiarityEt.setText(s);
                }
            }
        }

        if (account.getHobby() != null) {
            for (int j = 0; j < account.getHobby().size(); j++) {

                String s = account.getHobby().get(j);
                if (j == 0) {
                    mHobby1Et.setText(s);
                } else if (j == 1) {
                    mHobby2Et.setText(s);
                } else if (j == 2) {
                    mHobby3Et.setText(s);
                }
            }
        }

        // Like like_peculiarity, only the first wish fits the single box.
        if (account.getWish() != null) {
            for (int j = 0; j < account.getWish().size(); j++) {

                String s = account.getWish().get(j);
                if (j == 0) {
                    mWishEt.setText(s);
                }
            }
        }

        // The same join pattern is used for each label list below, with label names. A null list
        // leaves the row text untouched, and an empty list sets it to "".
        String activities = "";
        if (account.getAcceptappointment() != null) {
            for (int i = 0; i < account.getAcceptappointment().size(); i++) {
                activities += account.getAcceptappointment().get(i).getName();

                if (i < account.getAcceptappointment().size() - 1) {
                    activities += "、";
                }
            }
            mDatingTv.setText(activities);
        }

        String likefigure = "";
        if (account.getLike_figure() != null) {
            for (int i = 0; i < account.getLike_figure().size(); i++) {
                likefigure += account.getLike_figure().get(i).getName();

                if (i < account.getLike_figure().size() - 1) {
                    likefigure += "、";
                }
            }
            mLikeFigureTv.setText(likefigure);
        }

        String likes = "";
        if (account.getLike() != null) {
            for (int i = 0; i < account.getLike().size(); i++) {
                likes += account.getLike().get(i).getName();

                if (i < account.getLike().size() - 1) {
                    likes += "、";
                }
            }
            mLikeTv.setText(likes);
        }

        String labels = "";
        if (account.getFigures() != null) {
            for (int i = 0; i < account.getFigures().size(); i++) {
                labels += account.getFigures().get(i).getName();

                if (i < account.getFigures().size() - 1) {
                    labels += "、";
                }
            }
            mFigureTv.setText(labels);
        }

        String type_characters = "";
        if (account.getCharacter() != null) {
            for (int i = 0; i < account.getCharacter().size(); i++) {
                type_characters += account.getCharacter().get(i).getName();

                if (i < account.getCharacter().size() - 1) {
                    type_characters += "、";
                }
            }
            mCharacterTv.setText(type_characters);
        }

        String selectCharacters = "";
        if (account.getLike_character() != null) {
            for (int i = 0; i < account.getLike_character().size(); i++) {
                selectCharacters += account.getLike_character().get(i).getName();

                if (i < account.getLike_character().size() - 1) {
                    selectCharacters += "、";
                }
            }
            mLikeCharacterTv.setText(selectCharacters);
        }

        String datingPurposes = "";
        if (account.getWant() != null) {
            for (int i = 0; i < account.getWant().size(); i++) {
                datingPurposes += account.getWant().get(i).getName();

                if (i < account.getWant().size() - 1) {
                    datingPurposes += "、";
                }
            }
            mDatingPurposeTv.setText(datingPurposes);
        }

        // Taken after every field is filled, so saving without edits compares equal. It reflects
        // the locally cached account, before the refresh below answers. The label lists in it come
        // from the view tags, which this class never sets, so they are whatever the tags hold at
        // this point.
        mBackupData = collectPersonData();

        // Runs after the snapshot; the response object is given this activity.
        BTAccount.getInstance().refreshAccount(new UserInfoAccountResponse(this));

    }

    // Accessors used by the listener classes

    public static void accessHideKeyboard(UserInfoActivity activity) {
        activity.hideKeyboard();
    }

    public static void accessShowHomeTownPicker(UserInfoActivity activity) {
        activity.showHomeTownPicker();
    }

    public static void accessShowHeightWeightPicker(UserInfoActivity activity) {
        activity.showHeightWeightPicker();
    }

    public static void accessShowLikeSelect(UserInfoActivity activity) {
        activity.showLikeSelect();
    }

    public static void accessShowLikeFigureSelect(UserInfoActivity activity) {
        activity.showLikeFigureSelect();
    }

    public static void accessShowLikeCharacterSelect(UserInfoActivity activity) {
        activity.showLikeCharacterSelect();
    }

    public static void accessShowDatingPurposeSelect(UserInfoActivity activity) {
        activity.showDatingPurposeSelect();
    }

    public static void accessLoadPhotos(UserInfoActivity activity) {
        activity.loadPhotos();
    }

    public static TimePickerView accessYearPickerView(UserInfoActivity activity) {
        // Returns null while the birthday picker has not been built yet.
        return activity.mYearPickerView;
    }

    public static OptionsPickerView accessHeightWeightPickerView(UserInfoActivity activity) {
        // Null until showHeightWeightPicker has run once.
        return activity.mHeightWeightPickerView;
    }

    public static OptionsPickerView accessCityPickerView(UserInfoActivity activity) {
        // Null until showHomeTownPicker has run once.
        return activity.mCityPickerView;
    }

    public static void accessShowCityPicker(UserInfoActivity activity) {
        activity.showCityPicker();
    }

    public static OptionsPickerView accessProfessionPickerView(UserInfoActivity activity) {
        // Null until showProfessionPicker has built it successfully.
        return activity.mProfessionPickerView;
    }

    public static void accessShowBirthdayPicker(UserInfoActivity activity) {
        activity.showBirthdayPicker();
    }

    public static void accessShowEducationSelect(UserInfoActivity activity) {
        activity.showEducationSelect();
    }

    public static void accessShowProfessionPicker(UserInfoActivity activity) {
        activity.showProfessionPicker();
    }

    public static void accessShowCharacterSelect(UserInfoActivity activity) {
        activity.showCharacterSelect();
    }

    public static void accessShowIncomeSelect(UserInfoActivity activity) {
        activity.showIncomeSelect();
    }

    public static void accessShowDatingSelect(UserInfoActivity activity) {
        activity.showDatingSelect();
    }

    public static void accessShowFigureSelect(UserInfoActivity activity) {
        activity.showFigureSelect();
    }

    public static String accessSetCurrentPhotoPath(UserInfoActivity activity, String path) {
        // Stores the path in the activity and returns the same value it was given.
        activity.mCurrentPhotoPath = path;
        return path;
    }

    /**
     * Offers the "iwant" label names as options and preselects the names currently shown in the
     * dating purpose row.
     */
    private void showDatingPurposeSelect() {

        // Returns silently while AllLables is not cached, so a tap before the labels arrive does
        // nothing. The same guard starts every label-based select below.
        AllLables lables = BTAccount.getInstance().getAllLables();
        if (lables == null) {
            return;
        }

        List<String> names = new ArrayList<>();
        List<AllLables.Lable> iwant = lables.getIwant();
        for (AllLables.Lable lable : iwant) {
            names.add(lable.getName());
        }

        // The current choice is recovered by splitting the row text on "、". Empty text yields a
        // list holding one empty string, not an empty list.
        String[] selected = mDatingPurposeTv.getText().toString().split("、");
        List<String> selectedNames = new ArrayList<>();
        selectedNames.addAll(Arrays.asList(selected));

        // Passes the anchor row, a title, the option names, the preselection, a 280dp width, a
        // flag and a response that keeps the label list so choices can be mapped back to labels.
        LogicMutiSelect.getInstance()
                .show(this, mDatingPurposeRl, getString(R.string.str_dating_purpose), names, selectedNames,
                        UtilSystem.dp2px(this, 280), false, new UserInfoDatingPurposeSelectResponse(this, iwant));
    }

    private void showIncomeSelect() {

        AllLables lables = BTAccount.getInstance().getAllLables();
        if (lables == null) {
            return;
        }

        List<String> names = new ArrayList<>();
        List<AllLables.Lable> income = lables.getIncome();
        for (AllLables.Lable lable : income) {
            names.add(lable.getName());
        }

        // No preselection is passed here (null), unlike the rows that split their text. The
        // response receives both the labels and the names list, whose entries line up index for
        // index.
        LogicMutiSelect.getInstance()
                .show(this, mIncomeRl, getString(R.string.str_income), names, null,
                        UtilSystem.dp2px(this, 280), true, new UserInfoIncomeSelectResponse(this, income, names));
    }

    private void showLikeCharacterSelect() {

        AllLables lables = BTAccount.getInstance().getAllLables();
        if (lables == null) {
            return;
        }

        List<String> names = new ArrayList<>();
        // The options come from the likecharacter labels; the title resource is the same
        // str_character key.
        List<AllLables.Lable> likecharacter = lables.getLikecharacter();
        for (AllLables.Lable lable : likecharacter) {
            names.add(lable.getName());
        }

        String[] selected = mLikeCharacterTv.getText().toString().split("、");
        List<String> selectedNames = new ArrayList<>();
        selectedNames.addAll(Arrays.asList(selected));

        LogicMutiSelect.getInstance()
                .show(this, mLikeCharacterRl, getString(R.string.str_character), names, selectedNames,
                        UtilSystem.dp2px(this, 280), false, new UserInfoLikeLabelSelectResponse(this, likecharacter));
    }

    private void showLikeFigureSelect() {

        AllLables lables = BTAccount.getInstance().getAllLables();
        if (lables == null) {
            return;
        }

        List<String> names = new ArrayList<>();
        List<AllLables.Lable> likefigure = lables.getLikefigure();
        for (AllLables.Lable lable : likefigure) {
            names.add(lable.getName());
        }

        // The row text is split on "、" as in the other multi-value rows, giving one empty string
        // when the text is empty.
        String[] selected = mLikeFigureTv.getText().toString().split("、");
        List<String> selectedNames = new ArrayList<>();
        selectedNames.addAll(Arrays.asList(selected));

        // Uses the likefigure labels with the str_figure title. The flag is true here, and the
        // response gets both labels and names.
        LogicMutiSelect.getInstance()
                .show(this, mLikeFigureRl, getString(R.string.str_figure), names, selectedNames,
                        UtilSystem.dp2px(this, 280), true, new UserInfoFigureResponse(this, likefigure, names));
    }

    private void showLikeSelect() {

        AllLables lables = BTAccount.getInstance().getAllLables();
        if (lables == null) {
            return;
        }

        List<String> names = new ArrayList<>();
        // The like labels are listed in AllLables order, so the names list stays index-aligned
        // with them for the response.
        List<AllLables.Lable> like = lables.getLike();
        for (AllLables.Lable lable : like) {
            names.add(lable.getName());
        }

        String[] selected = mLikeTv.getText().toString().split("、");
        List<String> selectedNames = new ArrayList<>();
        selectedNames.addAll(Arrays.asList(selected));

        LogicMutiSelect.getInstance()
                .show(this, mLikeRl, getString(R.string.str_select_my_like), names, selectedNames,
                        UtilSystem.dp2px(this, 280), false, new UserInfoLabelResponse(this, like, names));
    }

    private void showCharacterSelect() {

        AllLables lables = BTAccount.getInstance().getAllLables();
        if (lables == null) {
            return;
        }

        List<String> names = new ArrayList<>();
        // The mycharacter labels feed the "my character" select; the current row text gives the
        // preselection.
        List<AllLables.Lable> mycharacter = lables.getMycharacter();
        for (AllLables.Lable lable : mycharacter) {
            names.add(lable.getName());
        }

        String[] selected = mCharacterTv.getText().toString().split("、");
        List<String> selectedNames = new ArrayList<>();
        selectedNames.addAll(Arrays.asList(selected));

        LogicMutiSelect.getInstance()
                .show(this, mCharacterRl, getString(R.string.str_my_character), names, selectedNames,
                        UtilSystem.dp2px(this, 280), false, new UserInfoLabelSelectResponse(this, mycharacter));
    }

    /**
     * Builds the occupation picker once, with profession labels in the first column and each
     * label's child list in the second, then shows it.
     */
    private void showProfessionPicker() {

        if (mProfessionPickerView == null) {

            AllLables lables = BTAccount.getInstance().getAllLables();
            if (lables == null) {
                return;
            }

            // This is a raw list: children.get(i) is the child list of profession.get(i), which
            // keeps the second column matched to the first for the picker and for the listener.
            List children = new ArrayList<>();
            List<AllLables.Lable> profession = lables.getProfession();
            for (AllLables.Lable lable : profession) {
                children.add(lable.getChild());
            }

            mProfessionPickerView = new OptionsPickerBuilder(this, new UserInfoOccupationPickListener(this, profession, children))
                    .setLayoutRes(R.layout.pickerview_options, new UserInfoPickerListener3(this))
                    .setTextColorCenter(-16777216).setTextColorOut(-16777216).setItemVisibleCount(9).setLineSpacingMultiplier(2.0F).isDialog(true).build();
            mProfessionPickerView.setPicker(profession, children);
            // Opens at the first profession and its first child, but only on the first build;
            // later opens reuse the same instance.
            mProfessionPickerView.setSelectOptions(0, 0);

            // Show the picker as a bottom sheet
            Dialog dialog = mProfessionPickerView.getDialog();
            if (dialog != null) {
                // The arguments -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and 80 equals
                // Gravity.BOTTOM. The container therefore spans the full width at the bottom, and
                // the zeroed margins remove any side inset.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2, 80);
                params.leftMargin = 0;
                params.rightMargin = 0;
                mProfessionPickerView.getDialogContainerLayout().setLayoutParams(params);
                Window window = dialog.getWindow();
                // getWindow can return null, so the slide animation, bottom gravity and 0.3 dim
                // are applied only when a window exists.
                if (window != null) {
                    window.setWindowAnimations(R.style.picker_view_slide_anim);
                    window.setGravity(Gravity.BOTTOM);
                    window.setDimAmount(0.3F);
                }
            }
        }
        mProfessionPickerView.show();
    }

    private void showBirthdayPicker() {

        if (mYearPickerView == null) {

            // The default is 2000-01-01, because Calendar months are zero-based and 0 means
            // January. The range starts at 1960-01-01.
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.set(2000, 0, 1);
            Calendar startDate = Calendar.getInstance();
            startDate.set(1960, 0, 1);
            // Users must be at least 18 years old
            Calendar endDate = Calendar.getInstance();
            endDate.add(Calendar.YEAR, -18);

            // The listener gets this activity, and the layout callback gets it as well for the
            // custom layout.
            mYearPickerView = new TimePickerBuilder(this, new BirthdaySelectListener(this))
                    .setLayoutRes(R.layout.pickerview_time, new UserInfoPickerListener(this))
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setTextColorCenter(-16777216).setTextColorOut(-16777216)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .isDialog(true).setItemVisibleCount(9).setLineSpacingMultiplier(2.0F).isCenterLabel(false).build();

            // Show the picker as a bottom sheet
            Dialog dialog = mYearPickerView.getDialog();
            // Same bottom-sheet setup as the occupation picker: full width, wrapped height, bottom
            // gravity, slide animation and 0.3 dim.
            if (dialog != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2, 80);
                params.leftMargin = 0;
                params.rightMargin = 0;
                mYearPickerView.getDialogContainerLayout().setLayoutParams(params);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(R.style.picker_view_slide_anim);
                    window.setGravity(Gravity.BOTTOM);
                    window.setDimAmount(0.3F);
                }
            }
        }
        mYearPickerView.show();
    }

    /**
     * Unlike the other pickers, a new dialog is built on every tap. The isEmpty guard keeps empty
     * text from producing a list with one empty entry.
     */
    private void showCityPicker() {

        List<String> cities = new ArrayList<>();
        if (!TextUtils.isEmpty(mCityTv.getText().toString())) {
            cities.addAll(Arrays.asList(mCityTv.getText().toString().split("、")));
        }

        CityPickerDialog dialog = new CityPickerDialog(this);
        dialog.setSelectedCities(cities);
        // The confirm listener gets the dialog and the same list used as the preselection.
        dialog.getConfirmButton().setOnClickListener(new CityPickerConfirmListener2(this, dialog, cities));
        dialog.show();
    }

    /**
     * Lists the acceptappointment labels and preselects the names parsed from the dating row text.
     */
    private void showDatingSelect() {

        AllLables lables = BTAccount.getInstance().getAllLables();
        if (lables == null) {
            return;
        }

        List<String> names = new ArrayList<>();
        List<AllLables.Lable> acceptappointment = lables.getAcceptappointment();
        for (AllLables.Lable lable : acceptappointment) {
            names.add(lable.getName());
        }

        String[] selected = mDatingTv.getText().toString().split("、");
        List<String> selectedNames = new ArrayList<>();
        selectedNames.addAll(Arrays.asList(selected));

        LogicMutiSelect.getInstance()
                .show(this, mDatingRl, getString(R.string.str_dating_activity), names, selectedNames,
                        UtilSystem.dp2px(this, 280), false, new UserInfoDatingSelectResponse(this, acceptappointment));
    }

    /**
     * Single list of education label names with no preselection; the response keeps the labels and
     * names so a chosen index maps back to its label.
     */
    private void showEducationSelect() {

        AllLables lables = BTAccount.getInstance().getAllLables();
        if (lables == null) {
            return;
        }

        List<String> names = new ArrayList<>();
        List<AllLables.Lable> education = lables.getEducation();
        for (AllLables.Lable lable : education) {
            names.add(lable.getName());
        }

        LogicMutiSelect.getInstance()
                .show(this, mEducationRl, getString(R.string.str_education), names, null,
                        UtilSystem.dp2px(this, 280), true, new EducationSelectListener(this, education, names));
    }

    private void showFigureSelect() {

        AllLables lables = BTAccount.getInstance().getAllLables();
        if (lables == null) {
            return;
        }

        List<String> names = new ArrayList<>();
        // The myfigure labels feed this select, and the preselection comes from the figure row
        // text.
        List<AllLables.Lable> myfigure = lables.getMyfigure();
        for (AllLables.Lable lable : myfigure) {
            names.add(lable.getName());
        }

        String[] selected = mFigureTv.getText().toString().split("、");
        List<String> selectedNames = new ArrayList<>();
        selectedNames.addAll(Arrays.asList(selected));

        LogicMutiSelect.getInstance()
                .show(this, mFigureRl, getString(R.string.str_figure), names, selectedNames,
                        UtilSystem.dp2px(this, 280), false, new LabelSelectResponse(this, myfigure));
    }

    private void showHeightWeightPicker() {

        if (mHeightWeightPickerView == null) {

            // Heights run from 120cm to 230cm inclusive, giving 111 entries. The listener receives
            // this list to read the chosen value.
            ArrayList<String> heights = new ArrayList<>();
            for (int i = 120; i <= 230; i++) {
                heights.add(i + "cm");
            }
            ArrayList<String> weights = new ArrayList<>();
            for (int i = 30; i <= 200; i++) {
                weights.add(i + "kg");
            }

            mHeightWeightPickerView = new OptionsPickerBuilder(this, new UserHeightWeightSelectListener(this, heights))
                    .setLayoutRes(R.layout.pickerview_options, new UserInfoPickerViewListener(this))
                    .setTextColorCenter(-16777216).setTextColorOut(-16777216).setItemVisibleCount(9).setLineSpacingMultiplier(2.0F).isDialog(true).build();
            mHeightWeightPickerView.setPicker(heights, null, null);
            // Index 40 in the heights list is 160cm, the starting position on first build.
            mHeightWeightPickerView.setSelectOptions(40);

            // Show the picker as a bottom sheet
            Dialog dialog = mHeightWeightPickerView.getDialog();
            // Same bottom-sheet setup as the other cached pickers.
            if (dialog != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2, 80);
                params.leftMargin = 0;
                params.rightMargin = 0;
                mHeightWeightPickerView.getDialogContainerLayout().setLayoutParams(params);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(R.style.picker_view_slide_anim);
                    window.setGravity(Gravity.BOTTOM);
                    window.setDimAmount(0.3F);
                }
            }
        }
        mHeightWeightPickerView.show();
    }

    private void showHomeTownPicker() {

        if (mCityPickerView == null) {

            // province.json is read from the app assets and parsed into province beans. The picker
            // is built only once, so the file is read once per activity.
            ArrayList provinces = ProvinceBean.parseProvince(UtilSystem.readAssetText(this, "province.json"));
            ArrayList cityNames = new ArrayList<>();
            // cityNames.get(i) holds the city names of provinces.get(i) in the same order, which
            // gives the second column for each province.
            for (int i = 0; i < provinces.size(); i++) {
                ArrayList names = new ArrayList<>();
                for (int j = 0; j < ((ProvinceBean) provinces.get(i)).getCityList().size(); j++) {
                    names.add(((ProvinceBean) provinces.get(i)).getCityList().get(j).getName());
                }
                cityNames.add(names);
            }

            // The listener receives both the province list and the parallel city name lists, so it
            // can resolve a pair of selected indexes.
            mCityPickerView = new OptionsPickerBuilder(this, new HomeTownPickerListener(this, provinces, cityNames))
                    .setLayoutRes(R.layout.pickerview_options, new UserInfoPickerListener2(this))
                    .setTextColorCenter(-16777216).setTextColorOut(-16777216).setItemVisibleCount(9).setLineSpacingMultiplier(2.0F).isDialog(true).build();
            mCityPickerView.setPicker(provinces, cityNames);
            mCityPickerView.setSelectOptions(0, 0);

            // Show the picker as a bottom sheet
            Dialog dialog = mCityPickerView.getDialog();
            if (dialog != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2, 80);
                params.leftMargin = 0;
                params.rightMargin = 0;
                mCityPickerView.getDialogContainerLayout().setLayoutParams(params);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(R.style.picker_view_slide_anim);
                    window.setGravity(Gravity.BOTTOM);
                    window.setDimAmount(0.3F);
                }
            }
        }
        mCityPickerView.show();
    }


    @Override
    public void setListeners() {
        // The base class sets its listeners first. Each assignment below replaces any listener
        // already on that view, because a view holds only one click listener.
        super.setListeners();

        mBackIv.setOnClickListener(new UserInfoCloseListener(this));
        mHeadRl.setOnClickListener(new UserInfoClickListener(this));
        // Each of the six photo views gets its own listener instance, each built with this
        // activity.
        mPhoto1Iv.setOnClickListener(new UserInfoActionListener(this));
        mPhoto2Iv.setOnClickListener(new UserInfoTabClickListener(this));
        mPhoto3Iv.setOnClickListener(new UserInfoTabThreeListener(this));
        mPhoto4Iv.setOnClickListener(new UserInfoTabFourListener(this));
        mPhoto5Iv.setOnClickListener(new UserInfoTabFiveListener(this));
        mPhoto6Iv.setOnClickListener(new UserInfoTabSixListener(this));
        mHomeTownRl.setOnClickListener(new UserInfoOptionsAltListener(this));
        mCityRl.setOnClickListener(new UserInfoFollowClick(this));
        mBirthdayRl.setOnClickListener(new UserInfoBlockClick(this));
        mEducationRl.setOnClickListener(new UserInfoOptionOneClickListener(this));
        mOccupationRl.setOnClickListener(new UserInfoOptionTwoClickListener(this));
        mCharacterRl.setOnClickListener(new UserInfoOptionThreeClickListener(this));
        mIncomeRl.setOnClickListener(new UserInfoRefreshClickListener(this));
        mDatingRl.setOnClickListener(new UserInfoActionSListener(this));
        mDatingRl.setOnClickListener(new UserInfoActionSAltListener(this));
        mFigureRl.setOnClickListener(new UserInfoActionTListener(this));
        mHeightWeightRl.setOnClickListener(new UserInfoOptionsListener(this));
        mLikeRl.setOnClickListener(new UserInfoRefreshListener(this));
        mLikeFigureRl.setOnClickListener(new UserInfoFirstClickListener(this));
        mLikeCharacterRl.setOnClickListener(new UserInfoSecondClickListener(this));
        mDatingPurposeRl.setOnClickListener(new UserInfoThirdClickListener(this));

    }

    /**
     * Used both for the snapshot in loadAccountInfo and at save time, so both go through the same
     * path before onSave compares them through toString.
     */
    public PersonData collectPersonData() {

        String nickname = mNickNameEt.getText().toString().trim();
        String profession = mProfessionEt.getText().toString().trim();
        String school = mSchoolEt.getText().toString().trim();
        String wechat = mWechatEt.getText().toString().trim();
        String birthday = mBirthdayTv.getText().toString().trim();
        String selfIntroduction = mSelfIntroductionEt.getText().toString().trim();
        // Removes "cm" without trimming and parses the rest, so "172cm" gives 172. Text that is
        // not digits once "cm" is removed, including empty text, throws NumberFormatException and
        // stops the save.
        int heigth = Integer.parseInt(mHeightWeightTv.getText().toString().replace("cm", ""));
        String city = mCityTv.getText().toString().trim();
        String hometown = mHomeTownTv.getText().toString().trim();

        // Label-based values come from the view tags, not from the visible text. A null tag leaves
        // the matching field unset, and a tag of another type throws ClassCastException at these
        // unchecked casts.
        List<String> cities = (List<String>) mCityTv.getTag();
        AllLables.Lable lable1 = (AllLables.Lable) mEducationTv.getTag();
        AllLables.Lable lable2 = (AllLables.Lable) mIncomeTv.getTag();

        List<AllLables.Lable> acceptappointment = (List<AllLables.Lable>) mDatingTv.getTag();
        List<AllLables.Lable> figures = (List<AllLables.Lable>) mFigureTv.getTag();
        List<AllLables.Lable> type_characters = (List<AllLables.Lable>) mCharacterTv.getTag();
        List<AllLables.Lable> like = (List<AllLables.Lable>) mLikeTv.getTag();
        List<AllLables.Lable> like_figure = (List<AllLables.Lable>) mLikeFigureTv.getTag();
        List<AllLables.Lable> like_characters = (List<AllLables.Lable>) mLikeCharacterTv.getTag();
        List<AllLables.Lable> datingPurposes = (List<AllLables.Lable>) mDatingPurposeTv.getTag();

        // Empty boxes are dropped so the filled ones move up; with only usual3 filled the list is
        // just that one value.
        String q1 = mUsual1Et.getText().toString().trim();
        String q2 = mUsual2Et.getText().toString().trim();
        String q3 = mUsual3Et.getText().toString().trim();

        List<String> usuals = new ArrayList<>();
        if (!TextUtils.isEmpty(q1)) {
            usuals.add(q1);
        }
        if (!TextUtils.isEmpty(q2)) {
            usuals.add(q2);
        }
        if (!TextUtils.isEmpty(q3)) {
            usuals.add(q3);
        }

        // The single peculiarity box becomes a one-item list, or an empty list when blank.
        String like_peculiaritys = mLikePeculiarityEt.getText().toString().trim();
        List<String> like_peculiaritys2 = new ArrayList<>();
        if (!TextUtils.isEmpty(like_peculiaritys)) {
            like_peculiaritys2.add(like_peculiaritys);
        }

        String hobby1 = mHobby1Et.getText().toString().trim();
        String hobby2 = mHobby2Et.getText().toString().trim();
        String hobby3 = mHobby3Et.getText().toString().trim();
        List<String> hobbys = new ArrayList<>();
        if (!TextUtils.isEmpty(hobby1)) {
            hobbys.add(hobby1);
        }
        if (!TextUtils.isEmpty(hobby2)) {
            hobbys.add(hobby2);
        }
        if (!TextUtils.isEmpty(hobby3)) {
            hobbys.add(hobby3);
        }

        String wish = mWishEt.getText().toString().trim();
        List<String> wishs = new ArrayList<>();
        if (!TextUtils.isEmpty(wish)) {
            wishs.add(wish);
        }

        PersonData nowData = new PersonData();
        nowData.setNickname(nickname);
        nowData.setSchool(school);
        nowData.setWechet_numb(wechat);
        nowData.setBirthday(birthday);
        nowData.setProfession(profession);
        nowData.setIsay(selfIntroduction);
        nowData.setHeigth(heigth);
        nowData.setHome_town(hometown);
        // Cities are set even when the tag is null, unlike the label fields below, which are only
        // set when their tag is not null.
        nowData.setCities(cities);
        if (lable1 != null) {
            nowData.setEducation(lable1);
        }
        if (figures != null) {
            nowData.setMyfigures(figures);
        }
        if (type_characters != null) {
            nowData.setMycharacter(type_characters);
        }
        if (lable2 != null) {
            nowData.setIncome(lable2);
        }
        if (acceptappointment != null) {
            nowData.setAcceptappointment(acceptappointment);
        }
        if (like != null) {
            nowData.setLike(like);
        }
        if (like_figure != null) {
            nowData.setLikefigure(like_figure);
        }
        if (like_characters != null) {
            nowData.setLikecharacter(like_characters);
        }
        if (datingPurposes != null) {
            nowData.setIwant(datingPurposes);
        }

        // Empty lists are not set at all, leaving PersonData's own defaults for those fields.
        if (usuals.size() > 0) {
            nowData.setUsuals(usuals);
        }
        if (like_peculiaritys2.size() > 0) {
            nowData.setLike_peculiarity(like_peculiaritys2);
        }
        if (hobbys.size() > 0) {
            nowData.setHobby(hobbys);
        }
        if (wishs.size() > 0) {
            nowData.setWish(wishs);
        }

        return nowData;
    }

    public void showAvatarPicker() {

        // Cropping is forced at a 3:4 aspect with 1080×1440 output, which is the same ratio (1080
        // / 1440 = 0.75), so the crop is scaled without distortion. The callback gets this
        // activity.
        new AvatarStudio.Builder(this)
                .needCrop(true)
                .setTextColor(getResources().getColor(R.color.colorMain))
                .dimEnabled(true)
                .setAspect(3, 4)
                .setOutput(1080, 1440)
                .setText(getString(R.string.camera), getString(R.string.gallery), getString(R.string.cancel))
                .show(new UserInfoAvatarCallback(this)
                );
    }

    /**
     * Opens a camera, gallery and third-button menu for one photo slot. It does nothing without a
     * cached account.
     */
    public void showPhotoMenu(int index) {

        Account account = BTAccount.getInstance().getAccount();
        if (account == null) {
            return;
        }

        String url = account.getPhotoUrl(index);

        // A URL that is null, empty or a single space counts as no photo.
        boolean hasPhoto = !TextUtils.isEmpty(url) && !TextUtils.equals(url, " ");

        // No crop and a 1:1 aspect. The third button reads delete when a photo exists and cancel
        // otherwise, and the callback gets the index and hasPhoto to tell the two cases apart.
        new AvatarStudio.Builder(this)
                .needCrop(false)
                .setTextColor(getResources().getColor(R.color.colorMain))
                .dimEnabled(true)
                .setAspect(1, 1)
                .setText(
                        getString(R.string.camera),
                        getString(R.string.gallery),
                        hasPhoto ? getString(R.string.str_delete) : getString(R.string.cancel))
                .show(new UserInfoAvatarUploadCallback(this, index, hasPhoto));
    }

    /**
     * Indexes 1 to 6 map to the photo slots. Any other value, including 0 or a negative number,
     * returns the head image view.
     */
    public ImageView getPhotoView(int index) {
        switch (index) {
            case 1:
                return mPhoto1Iv;
            case 2:
                return mPhoto2Iv;
            case 3:
                return mPhoto3Iv;
            case 4:
                return mPhoto4Iv;
            case 5:
                return mPhoto5Iv;
            case 6:
                return mPhoto6Iv;
        }

        return mHeadIv;
    }

    public void uploadPhoto(String path, int index) {

        File photoFile = new File(path);


        // The loading dialog is shown before the upload starts. The file goes under "photos", and
        // the callback receives the path and the slot index.
        XLoadingDialog.with(this).show();
        BTAccount.getInstance().uploadFile("photos", photoFile, new AvatarUploadCallback(this, path, index));
    }

    public void deletePhoto(int index) {

        Account account = BTAccount.getInstance().getAccount();
        if (account == null) {
            return;
        }

        // Returns silently when there is no account or no media entry at this index. Otherwise the
        // photo's id is passed to BTSweet.fetchRecord.
        MediaData photo = account.getPhoto(index);
        if (photo == null) {
            return;
        }

        BTSweet.getInstance().fetchRecord(photo.getId(), new UserInfoBindResponse(this));
    }

    public void uploadPortrait(String path) {

        File photoFile = new File(path);

        // Same flow as uploadPhoto but under "portrait", and the callback receives only the path.
        XLoadingDialog.with(this).show();
        BTAccount.getInstance().uploadFile("portrait", photoFile, new AvatarPickResponse(this, path));
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard closes whichever field has focus; a
        // flags value of 0 adds no extra conditions.
        inputMethodManager.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
    }


}
