/*
 * Holds one user's account and profile as a mutable bean, and converts it to and from two JSON
 * shapes. fromJson reads the server shape. It accepts both camelCase and snake_case keys for id,
 * name and type, and it rebuilds every list field in place; toJson writes that shape back.
 * fromLocalJson and toLocalJson use a smaller flat shape with their own key set, including uid,
 * area_code, token, ssid and RM_Token. Some getters derive values from other fields, such as age
 * from birthday and display photos from pic. Every JSONException is swallowed, so a failed parse
 * or write leaves a partly filled object rather than an error.
 */
package com.dortavio.prinerix.trans.data;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.data.AllLables.Lable;
import com.dortavio.prinerix.utils.ZodiacUtil;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The mutable public fields are shared by the JSON methods and the getters. Lists set through
 * setters are later cleared and refilled in place by fromJson, so they must be mutable.
 */
public class Account extends JsonData implements Serializable {
    /**
     * Filled from either "accountId" or "account_id"; getAccount_id and setAccount_id read and
     * write this same field.
     */
    public long accountId;
    public String accountName;
    public int accountType;
    public String uid;
    public String email;
    public String phone;
    public String area_code;
    /**
     * Written by toJson and by toLocalJson, but only fromLocalJson reads it back.
     */
    public String password;
    public int status;
    public String created_at;
    public String updated_at;
    /**
     * Like email, status, created_at and updated_at, this is assigned on every fromJson call even
     * when the key is absent, so a missing key resets it to "".
     */
    public String latest_login_at;
    public int account_status;
    /**
     * Only the local JSON shape carries this field, together with account_status, token, ssid and
     * RM_Token.
     */
    public String verf_data;
    public String token;
    public String ssid;
    public String RM_Token;
    public String invite_code;
    /**
     * The server shape stores this under the key "say", while the local shape uses "remark".
     * getRemark replaces null with "".
     */
    public String remark;
    public String avatar_168;
    public String avatar_300;
    public int sex;
    public String birthday;
    /**
     * A value of 0 means not known yet. getAge then tries to derive it from birthday and caches
     * the result here.
     */
    public int age;
    public int heigth;
    public int weigth;
    public int beautyauth;
    public int realauth;
    public int owner_type;
    public int avatar_tag;
    public String city;
    public String school;
    public String home_town;
    public String profession;
    public String wechet_numb;
    public String qq_numb;
    public boolean isfollow;
    public int follow_num;
    public String custom;
    public int been_like;
    public int had_like;
    public int vip_remain;
    public int like_times_left;
    public long answer_id;
    /**
     * Created by fromJson when null and then reused, so later parses update the same Lable
     * instance.
     */
    public Lable education;
    public List<String> cities;
    public Lable person_state;
    public List<Lable> figures;
    public List<Lable> character;
    public List<Lable> acceptappointment;
    public List<Lable> like;
    public List<Lable> like_figure;
    public List<Lable> like_character;
    public List<Lable> want;
    public List<Appraise> appraise;
    public List<MediaData> pic;
    public Lable income;
    public List<String> usuals;
    public List<String> like_peculiarity;
    public List<String> hobby;
    public List<String> wish;
    /**
     * Read from and written to the JSON key "question_list", not "questions".
     */
    public List<SCQuestion> questions;

    /**
     * Neither flag appears in any JSON shape, so both survive only in memory or through Java
     * serialization and are changed only by their setters.
     */
    public boolean isLogined;
    public boolean resetGesture;

    @Override
    public void fromJson(JSONObject json) {
        if (json == null) {
            return;
        }
        if (json.has("accountId")) {
            accountId = json.optLong("accountId");
        }
        // Checked after the camelCase key, so when both keys are present the snake_case value
        // wins. The same order applies to name and type below.
        if (json.has("account_id")) {
            accountId = json.optLong("account_id");
        }
        if (json.has("accountName")) {
            accountName = json.optString("accountName");
        }
        if (json.has("account_name")) {
            accountName = json.optString("account_name");
        }
        if (json.has("accountType")) {
            accountType = json.optInt("accountType");
        }
        if (json.has("account_type")) {
            accountType = json.optInt("account_type");
        }
        if (json.has("phone")) {
            phone = json.optString("phone");
        }
        // These five assignments are not guarded by has(), so a missing key becomes "" for strings
        // and 0 for status. Every other scalar keeps its previous value when its key is absent.
        email = json.optString("email");
        status = json.optInt("status");
        latest_login_at = json.optString("latest_login_at");
        created_at = json.optString("created_at");
        updated_at = json.optString("updated_at");

        if (json.has("invite_code")) {
            invite_code = json.optString("invite_code");
        }

        // The server key "say" maps onto remark, matching what toJson writes.
        if (json.has("say")) {
            remark = json.optString("say");
        }

        if (json.has("avatar_168")) {
            avatar_168 = json.optString("avatar_168");
        }

        if (json.has("avatar_300")) {
            avatar_300 = json.optString("avatar_300");
        }

        if (json.has("sex")) {
            sex = json.optInt("sex");
        }

        if (json.has("birthday")) {
            birthday = json.optString("birthday");
        }

        if (json.has("age")) {
            age = json.optInt("age");
        }

        if (json.has("heigth")) {
            heigth = json.optInt("heigth");
        }

        if (json.has("weigth")) {
            weigth = json.optInt("weigth");
        }

        if (json.has("beautyauth")) {
            beautyauth = json.optInt("beautyauth");
        }

        if (json.has("realauth")) {
            realauth = json.optInt("realauth");
        }
        if (json.has("owner_type")) {
            owner_type = json.optInt("owner_type");
        }

        if (json.has("avatar_tag")) {
            avatar_tag = json.optInt("avatar_tag");
        }

        if (json.has("vip_remain")) {
            vip_remain = json.optInt("vip_remain");
        }

        if (json.has("like_times_left")) {
            like_times_left = json.optInt("like_times_left");
        }

        if (json.has("city")) {
            city = json.optString("city");
        }


        if (json.has("school")) {
            school = json.optString("school");
        }

        if (json.has("home_town")) {
            home_town = json.optString("home_town");
        }

        if (json.has("profession")) {
            profession = json.optString("profession");
        }

        if (json.has("wechet_numb")) {
            wechet_numb = json.optString("wechet_numb");
        }

        if (json.has("qq_numb")) {
            qq_numb = json.optString("qq_numb");
        }

        if (json.has("isfollow")) {
            isfollow = json.optBoolean("isfollow");
        }

        if (json.has("follow_num")) {
            follow_num = json.optInt("follow_num");
        }

        if (json.has("custom")) {
            custom = json.optString("custom");
        }

        if (json.has("been_like")) {
            been_like = json.optInt("been_like");
        }
        if (json.has("had_like")) {
            had_like = json.optInt("had_like");
        }

        if (json.has("answer_id")) {
            answer_id = json.optLong("answer_id");
        }

        // The three labels are created before the has() checks, so after any non-null parse they
        // are never null, even when their keys are missing.
        if (education == null) {
            education = new Lable();
        }

        if (person_state == null) {
            person_state = new Lable();
        }

        if (income == null) {
            income = new Lable();
        }

        // optJSONObject gives null when the value is missing or not an object; whatever
        // Lable.fromJson does with that decides the label's state.
        if (json.has("education")) {
            education.fromJson(json.optJSONObject("education"));
        }

        if (json.has("person_state")) {
            person_state.fromJson(json.optJSONObject("person_state"));
        }

        if (json.has("income")) {
            income.fromJson(json.optJSONObject("income"));
        }

        // Every list is created if needed before the clear() block below, so clear() never meets a
        // null. Lists passed in through setters are reused rather than replaced.
        if (cities == null) {
            cities = new ArrayList<>();
        }

        if (figures == null) {
            figures = new ArrayList<>();
        }

        if (character == null) {
            character = new ArrayList<>();
        }

        if (acceptappointment == null) {
            acceptappointment = new ArrayList<>();
        }

        if (like == null) {
            like = new ArrayList<>();
        }

        if (like_figure == null) {
            like_figure = new ArrayList<>();
        }

        if (like_character == null) {
            like_character = new ArrayList<>();
        }

        if (want == null) {
            want = new ArrayList<>();
        }

        if (appraise == null) {
            appraise = new ArrayList<>();
        }

        if (pic == null) {
            pic = new ArrayList<>();
        }

        if (questions == null) {
            questions = new ArrayList<>();
        }

        if (usuals == null) {
            usuals = new ArrayList<>();
        }

        if (like_peculiarity == null) {
            like_peculiarity = new ArrayList<>();
        }

        if (hobby == null) {
            hobby = new ArrayList<>();
        }

        if (wish == null) {
            wish = new ArrayList<>();
        }

        // Unlike scalar fields, lists are emptied on every parse. An array missing from the input
        // leaves its list empty instead of keeping old entries. Anyone holding one of these list
        // objects sees it change.
        cities.clear();
        figures.clear();
        character.clear();
        acceptappointment.clear();
        like.clear();
        like_figure.clear();
        like_character.clear();
        want.clear();
        appraise.clear();
        pic.clear();
        questions.clear();
        usuals.clear();
        like_peculiarity.clear();
        hobby.clear();
        wish.clear();

        // One try block covers all fifteen lists in the fixed order cities, figures, character,
        // acceptappointment, like, like_figure, like_character, want, appraise, pic,
        // question_list, usuals, like_peculiarity, hobby, wish. A JSONException in one element
        // stops that list at the failing index and leaves every later list empty.
        try {

            // optJSONArray returns null for a missing key or a non-array value, and the null
            // checks below then skip that list.
            JSONArray citiesArr = json.optJSONArray("cities");
            JSONArray figuresArr = json.optJSONArray("figures");
            JSONArray characterArr = json.optJSONArray("character");
            JSONArray acceptappointmentArr = json.optJSONArray("acceptappointment");
            JSONArray likeArr = json.optJSONArray("like");
            JSONArray like_figureArr = json.optJSONArray("like_figure");
            JSONArray like_characterArr = json.optJSONArray("like_character");
            JSONArray wantArr = json.optJSONArray("want");
            JSONArray appraiseArr = json.optJSONArray("appraise");
            JSONArray picArr = json.optJSONArray("pic");
            JSONArray questionsArr = json.optJSONArray("question_list");
            JSONArray usualsArr = json.optJSONArray("usuals");
            JSONArray like_peculiarityArr = json.optJSONArray("like_peculiarity");
            JSONArray hobbyArr = json.optJSONArray("hobby");
            JSONArray wishArr = json.optJSONArray("wish");
            if (citiesArr != null) {
                for (int i = 0; i < citiesArr.length(); i++) {
                    // getString throws JSONException when the element cannot be read as a string,
                    // which ends all remaining list parsing.
                    String temp = citiesArr.getString(i);
                    cities.add(temp);
                }
            }
            if (figuresArr != null) {
                for (int i = 0; i < figuresArr.length(); i++) {
                    // getJSONObject throws JSONException for an element that is not an object; it
                    // does not return null. One bad element in figures therefore also leaves
                    // character and every later list empty.
                    JSONObject temp = figuresArr.getJSONObject(i);
                    if (temp != null) {
                        Lable lable = new Lable();
                        lable.fromJson(temp);
                        figures.add(lable);
                    }
                }
            }
            if (characterArr != null) {
                for (int i = 0; i < characterArr.length(); i++) {
                    JSONObject temp = characterArr.getJSONObject(i);
                    if (temp != null) {
                        Lable lable = new Lable();
                        lable.fromJson(temp);
                        character.add(lable);
                    }
                }
            }
            if (acceptappointmentArr != null) {
                for (int i = 0; i < acceptappointmentArr.length(); i++) {
                    JSONObject temp = acceptappointmentArr.getJSONObject(i);
                    if (temp != null) {
                        Lable lable = new Lable();
                        lable.fromJson(temp);
                        acceptappointment.add(lable);
                    }
                }
            }
            if (likeArr != null) {
                for (int i = 0; i < likeArr.length(); i++) {
                    JSONObject temp = likeArr.getJSONObject(i);
                    if (temp != null) {
                        Lable lable = new Lable();
                        lable.fromJson(temp);
                        like.add(lable);
                    }
                }
            }
            if (like_figureArr != null) {
                for (int i = 0; i < like_figureArr.length(); i++) {
                    JSONObject temp = like_figureArr.getJSONObject(i);
                    if (temp != null) {
                        Lable lable = new Lable();
                        lable.fromJson(temp);
                        like_figure.add(lable);
                    }
                }
            }
            if (like_characterArr != null) {
                for (int i = 0; i < like_characterArr.length(); i++) {
                    JSONObject temp = like_characterArr.getJSONObject(i);
                    if (temp != null) {
                        Lable lable = new Lable();
                        lable.fromJson(temp);
                        like_character.add(lable);
                    }
                }
            }
            if (wantArr != null) {
                for (int i = 0; i < wantArr.length(); i++) {
                    JSONObject temp = wantArr.getJSONObject(i);
                    if (temp != null) {
                        Lable lable = new Lable();
                        lable.fromJson(temp);
                        want.add(lable);
                    }
                }
            }
            if (appraiseArr != null) {
                for (int i = 0; i < appraiseArr.length(); i++) {
                    JSONObject temp = appraiseArr.getJSONObject(i);
                    if (temp != null) {
                        // Appraise, MediaData and SCQuestion items are built the same way as
                        // labels: a fresh instance per element, filled by its own fromJson.
                        Appraise object = new Appraise();
                        object.fromJson(temp);
                        appraise.add(object);
                    }
                }
            }
            if (picArr != null) {
                for (int i = 0; i < picArr.length(); i++) {
                    JSONObject temp = picArr.getJSONObject(i);
                    if (temp != null) {
                        MediaData object = new MediaData();
                        object.fromJson(temp);
                        pic.add(object);
                    }
                }
            }
            if (questionsArr != null) {
                for (int i = 0; i < questionsArr.length(); i++) {
                    JSONObject temp = questionsArr.getJSONObject(i);
                    if (temp != null) {
                        SCQuestion object = new SCQuestion();
                        object.fromJson(temp);
                        questions.add(object);
                    }
                }
            }
            if (usualsArr != null) {
                for (int i = 0; i < usualsArr.length(); i++) {
                    String usualTemp = usualsArr.getString(i);
                    usuals.add(usualTemp);
                }
            }

            if (like_peculiarityArr != null) {
                for (int i = 0; i < like_peculiarityArr.length(); i++) {
                    String like_peculiarityTemp = like_peculiarityArr.getString(i);
                    like_peculiarity.add(like_peculiarityTemp);
                }
            }

            if (hobbyArr != null) {
                for (int i = 0; i < hobbyArr.length(); i++) {
                    String hobbyTemp = hobbyArr.getString(i);
                    hobby.add(hobbyTemp);
                }
            }

            if (wishArr != null) {
                for (int i = 0; i < wishArr.length(); i++) {
                    String wishTemp = wishArr.getString(i);
                    wish.add(wishTemp);
                }
            }

        } catch (JSONException e) {
        }
    }

    /**
     * Reads the flat text written by toLocalJson. Every field it knows is assigned
     * unconditionally, so a key missing from the text resets that field to "" or 0. Fields outside
     * this set, such as accountName, city and all lists, are left as they were.
     */
    public void fromLocalJson(String content) {
        JSONObject json;
        try {
            // If the text is not valid JSON the constructor throws before any assignment, so the
            // object is left unchanged.
            json = new JSONObject(content);
            accountId = json.optLong("accountId");
            uid = json.optString("uid");
            email = json.optString("email");
            phone = json.optString("phone");
            area_code = json.optString("area_code");
            password = json.optString("password");
            accountType = json.optInt("accountType");
            owner_type = json.optInt("owner_type");
            status = json.optInt("status");
            avatar_168 = json.optString("avatar_168");
            avatar_300 = json.optString("avatar_300");
            // Here remark is read from "remark", not from the server key "say".
            remark = json.optString("remark");
            sex = json.optInt("sex");
            birthday = json.optString("birthday");
            age = json.optInt("age");
            heigth = json.optInt("heigth");
            weigth = json.optInt("weigth");
            beautyauth = json.optInt("beautyauth");
            realauth = json.optInt("realauth");
            latest_login_at = json.optString("latest_login_at");
            created_at = json.optString("created_at");
            updated_at = json.optString("updated_at");
            account_status = json.optInt("account_status");
            verf_data = json.optString("verf_data");
            token = json.optString("token");
            ssid = json.optString("ssid");
            RM_Token = json.optString("RM_Token");
        } catch (JSONException e) {
        }
    }

    public List<Lable> getAcceptappointment() {
        return acceptappointment;
    }

    public long getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public int getAccountType() {
        return accountType;
    }

    /**
     * Alias of getAccountId that returns the same field, matching the snake_case key spelling. The
     * other snake_case getters and setters below follow the same pattern.
     */
    public long getAccount_id() {
        return accountId;
    }

    public String getAccount_name() {
        return accountName;
    }

    public int getAccount_status() {
        return account_status;
    }

    public int getAccount_type() {
        return accountType;
    }

    /**
     * Computes the age only when the stored age is 0 and birthday is not null, then caches it in
     * age so later calls skip parsing. A birthday that fails to parse as yyyy-MM-dd, including "",
     * leaves 0. A future date returns 0 without caching, so it is checked again on every call.
     */
    public int getAge() {
        if (this.age == 0 && this.birthday != null) {
            Date birthday;
            // A new SimpleDateFormat is built on each call, so nothing is shared between threads
            // here.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                birthday = sdf.parse(this.birthday);
                Calendar calendar = Calendar.getInstance();
                // birth date later than now: age cannot be computed
                if (calendar.getTime().before(birthday)) {
                    return 0;
                }
                // The current year, month and day are read before the calendar is reset to the
                // birth date, because setTime overwrites them.
                int yearNow = calendar.get(Calendar.YEAR);
                int monthNow = calendar.get(Calendar.MONTH);
                int dayOfMonthNow = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.setTime(birthday);
                int yearBirth = calendar.get(Calendar.YEAR);
                int monthBirth = calendar.get(Calendar.MONTH);
                int dayOfMonthBirth = calendar.get(Calendar.DAY_OF_MONTH);
                // The year difference starts one too high whenever this year's birthday has not
                // arrived yet. For example, if the birth is in month 6 on day 20 and now is month
                // 6 on day 10, thirty years later, the months are equal and 10 < 20, so the age
                // goes from 30 down to 29.
                int age = yearNow - yearBirth;
                // Calendar.MONTH is zero-based, but both sides use the same scale, so the
                // comparison holds.
                if (monthNow <= monthBirth) {
                    if (monthNow == monthBirth) {
                        if (dayOfMonthNow < dayOfMonthBirth) age--;
                    } else {
                        age--;
                    }
                }
                this.age = age;
            } catch (ParseException e) {
            }
        }
        return this.age;
    }

    public long getAnswer_id() {
        return answer_id;
    }

    public List<Appraise> getAppraise() {
        return appraise;
    }

    public String getArea_code() {
        return area_code;
    }

    /**
     * Returns a single space instead of null or "" when no URL is set, so callers always get a
     * non-empty string. getAvatar_300 does the same.
     */
    public String getAvatar_168() {
        if (TextUtils.isEmpty(avatar_168)) {
            return " ";
        }
        return avatar_168;
    }

    public String getAvatar_300() {
        if (TextUtils.isEmpty(avatar_300)) {
            return " ";
        }
        return avatar_300;
    }

    public int getAvatar_tag() {
        return avatar_tag;
    }

    public int getBeautyauth() {
        return beautyauth;
    }

    public int getBeen_like() {
        return been_like;
    }

    public String getBirthday() {
        return birthday;
    }

    public List<Lable> getCharacter() {
        return character;
    }

    public List<String> getCities() {
        return cities;
    }

    public String getCity() {
        return city;
    }

    /**
     * The result of ZodiacUtil.getZodiac is returned only when it is non-empty. Otherwise, and when
     * birthday is empty, the result is "".
     */
    public String getConstellation() {
        if (!TextUtils.isEmpty(birthday)) {
            String astro = ZodiacUtil.getZodiac(birthday);
            if (!TextUtils.isEmpty(astro)) {
                return astro;
            }
        }
        return "";
    }

    /**
     * Returns the first pic entry whose cover flag is set, or null when the list is null, empty or
     * has no flagged entry.
     */
    public MediaData getCover() {
        if (pic == null || pic.size() == 0) {
            return null;
        }
        for (MediaData mediaData : pic) {
            if (mediaData.isIs_cover()) {
                return mediaData;
            }
        }
        return null;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCustom() {
        return custom;
    }

    public Lable getEducation() {
        return education;
    }

    public String getEmail() {
        return email;
    }

    public List<Lable> getFigures() {
        return figures;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public int getHad_like() {
        return had_like;
    }

    public int getHeigth() {
        return heigth;
    }

    public List<String> getHobby() {
        return hobby;
    }

    public String getHome_town() {
        return home_town;
    }

    public Lable getIncome() {
        return income;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getLatest_login_at() {
        return latest_login_at;
    }

    public List<Lable> getLike() {
        return like;
    }

    public List<Lable> getLike_character() {
        return like_character;
    }

    public List<Lable> getLike_figure() {
        return like_figure;
    }

    public List<String> getLike_peculiarity() {
        return like_peculiarity;
    }

    public int getLike_times_left() {
        return like_times_left;
    }

    public int getOwner_type() {
        return owner_type;
    }

    public String getPassword() {
        return password;
    }

    public Lable getPerson_state() {
        return person_state;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns the first pic entry whose photo code equals photoType, or null when none matches or
     * pic is null.
     */
    public MediaData getPhoto(int photoType) {
        if (pic == null) {
            return null;
        }
        for (MediaData mediaData : pic) {
            if (mediaData.getPhoto_code() == photoType) return mediaData;
        }
        return null;
    }

    /**
     * Uses the same matching as getPhoto but returns the image URL. Like the avatar getters, it
     * falls back to a single space rather than null.
     */
    public String getPhotoUrl(int photoType) {
        if (pic == null) return " ";
        for (MediaData mediaData : pic) {
            if (mediaData.getPhoto_code() == photoType) return mediaData.getImage_url();
        }
        return " ";
    }

    public List<MediaData> getPic() {
        return pic;
    }

    public String getProfession() {
        return profession;
    }

    public String getQq_numb() {
        return qq_numb;
    }

    public List<SCQuestion> getQuestions() {
        return questions;
    }

    public String getRM_Token() {
        return RM_Token;
    }

    public int getRealauth() {
        return realauth;
    }

    /**
     * Stores the "" replacement back into the field, so after this call remark is never null until
     * setRemark(null).
     */
    public String getRemark() {
        if (remark == null) {
            remark = "";
        }
        return remark;
    }

    public String getSchool() {
        return school;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Prefers the first pic entry with photo code 1. Otherwise it falls back through
     * getAvatar_300, so the result is " " when no avatar is set either.
     */
    public String getShowphoto() {
        if (pic == null) return getAvatar_300();
        for (MediaData mediaData : pic) {
            if (mediaData.getPhoto_code() == 1)
                return mediaData.getImage_url();
        }
        return getAvatar_300();
    }

    public String getSsid() {
        return ssid;
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public List<String> getUsuals() {
        return usuals;
    }

    public String getVerf_data() {
        return verf_data;
    }

    public int getVip_remain() {
        return vip_remain;
    }

    public List<Lable> getWant() {
        return want;
    }

    public String getWechet_numb() {
        return wechet_numb;
    }

    public int getWeigth() {
        return weigth;
    }

    public List<String> getWish() {
        return wish;
    }

    public boolean isIsfollow() {
        return isfollow;
    }

    public boolean isLogined() {
        return isLogined;
    }

    /**
     * True only for avatar_tag values 1 and 2; every other value, including the default 0, gives
     * false.
     */
    public boolean isRealAvatar() {
        return avatar_tag == 1 || avatar_tag == 2;
    }

    public boolean isResetGesture() {
        return resetGesture;
    }

    public void setAcceptappointment(List<Lable> acceptappointment) {
        this.acceptappointment = acceptappointment;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    /**
     * Writes the same field as setAccountId. setAccount_name and setAccount_type likewise share
     * fields with their camelCase forms.
     */
    public void setAccount_id(long account_id) {
        this.accountId = account_id;
    }

    public void setAccount_name(String account_name) {
        this.accountName = account_name;
    }

    public void setAccount_status(int account_status) {
        this.account_status = account_status;
    }

    public void setAccount_type(int account_type) {
        this.accountType = account_type;
    }

    /**
     * A non-zero value stops getAge from deriving the age from birthday.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public void setAnswer_id(long answer_id) {
        this.answer_id = answer_id;
    }

    public void setAppraise(List<Appraise> appraise) {
        this.appraise = appraise;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public void setAvatar_168(String avatar_168) {
        this.avatar_168 = avatar_168;
    }

    public void setAvatar_300(String avatar_300) {
        this.avatar_300 = avatar_300;
    }

    public void setAvatar_tag(int avatar_tag) {
        this.avatar_tag = avatar_tag;
    }

    public void setBeautyauth(int beautyauth) {
        this.beautyauth = beautyauth;
    }

    public void setBeen_like(int been_like) {
        this.been_like = been_like;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCharacter(List<Lable> character) {
        this.character = character;
    }

    public void setCities(List<String> cities) {
        this.cities = cities;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public void setEducation(Lable education) {
        this.education = education;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFigures(List<Lable> figures) {
        this.figures = figures;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public void setHad_like(int had_like) {
        this.had_like = had_like;
    }

    public void setHeigth(int heigth) {
        this.heigth = heigth;
    }

    public void setHobby(List<String> hobby) {
        this.hobby = hobby;
    }

    public void setHome_town(String home_town) {
        this.home_town = home_town;
    }

    public void setIncome(Lable income) {
        this.income = income;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setIsfollow(boolean isfollow) {
        this.isfollow = isfollow;
    }

    public void setLatest_login_at(String latest_login_at) {
        this.latest_login_at = latest_login_at;
    }

    public void setLike(List<Lable> like) {
        this.like = like;
    }

    public void setLike_character(List<Lable> like_character) {
        this.like_character = like_character;
    }

    public void setLike_figure(List<Lable> like_figure) {
        this.like_figure = like_figure;
    }

    public void setLike_peculiarity(List<String> like_peculiarity) {
        this.like_peculiarity = like_peculiarity;
    }

    public void setLike_times_left(int like_times_left) {
        this.like_times_left = like_times_left;
    }

    /**
     * Sets the in-memory isLogined flag, which no JSON method reads or writes.
     */
    public void setLogined(boolean logined) {
        isLogined = logined;
    }

    public void setOwner_type(int owner_type) {
        this.owner_type = owner_type;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPerson_state(Lable person_state) {
        this.person_state = person_state;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPic(List<MediaData> pic) {
        this.pic = pic;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setQq_numb(String qq_numb) {
        this.qq_numb = qq_numb;
    }

    public void setQuestions(List<SCQuestion> questions) {
        this.questions = questions;
    }

    public void setRM_Token(String RM_Token) {
        this.RM_Token = RM_Token;
    }

    public void setRealauth(int realauth) {
        this.realauth = realauth;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResetGesture(boolean resetGesture) {
        this.resetGesture = resetGesture;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUsuals(List<String> usuals) {
        this.usuals = usuals;
    }

    public void setVerf_data(String verf_data) {
        this.verf_data = verf_data;
    }

    public void setVip_remain(int vip_remain) {
        this.vip_remain = vip_remain;
    }

    public void setWant(List<Lable> want) {
        this.want = want;
    }

    public void setWechet_numb(String wechet_numb) {
        this.wechet_numb = wechet_numb;
    }

    public void setWeigth(int weigth) {
        this.weigth = weigth;
    }

    public void setWish(List<String> wish) {
        this.wish = wish;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // Putting a null String value removes the key in org.json, so unset string fields are
            // simply absent from the output rather than written as null.
            json.put("accountId", accountId);
            json.put("account_id", accountId);
            json.put("accountName", accountName);
            json.put("account_name", accountName);
            json.put("accountType", accountType);
            json.put("account_type", accountType);
            json.put("phone", phone);
            json.put("email", email);
            json.put("password", password);
            json.put("status", status);
            json.put("latest_login_at", latest_login_at);
            json.put("created_at", created_at);
            json.put("updated_at", updated_at);
            json.put("invite_code", invite_code);
            json.put("say", remark);
            json.put("avatar_168", avatar_168);
            json.put("avatar_300", avatar_300);
            json.put("sex", sex);
            json.put("birthday", birthday);
            // Writes the stored age, not getAge, so a birthday whose age was never computed still
            // goes out as 0.
            json.put("age", age);
            json.put("heigth", heigth);
            json.put("weigth", weigth);
            json.put("beautyauth", beautyauth);
            json.put("realauth", realauth);
            json.put("owner_type", owner_type);
            json.put("avatar_tag", avatar_tag);
            json.put("vip_remain", vip_remain);
            json.put("like_times_left", like_times_left);
            json.put("city", city);
            json.put("school", school);
            json.put("home_town", home_town);
            json.put("profession", profession);
            json.put("wechet_numb", wechet_numb);
            json.put("qq_numb", qq_numb);
            json.put("isfollow", isfollow);
            json.put("follow_num", follow_num);
            json.put("custom", custom);
            json.put("been_like", been_like);
            json.put("had_like", had_like);
            json.put("answer_id", answer_id);

            // Null labels are left out. fromJson then keeps the receiving object's existing label
            // for that key.
            if (education != null) {
                json.put("education", education.toJson());
            }
            if (person_state != null) {
                json.put("person_state", person_state.toJson());
            }
            if (income != null) {
                json.put("income", income.toJson());
            }
            // A null list is omitted, but an empty list is written as [], which makes fromJson
            // clear the receiver's list. Both cases end with an empty list after parsing, since
            // fromJson clears lists either way.
            if (pic != null) {
                JSONArray picArray = new JSONArray();
                for (MediaData object : pic) {
                    picArray.put(object.toJson());
                }
                json.put("pic", picArray);
            }
            if (cities != null) {
                JSONArray cityArr = new JSONArray();
                for (String city : cities) {
                    cityArr.put(city);
                }
                json.put("cities", cityArr);
            }
            if (figures != null) {
                JSONArray workArray = new JSONArray();
                for (Lable lable : figures) {
                    workArray.put(lable.toJson());
                }
                json.put("figures", workArray);
            }

            if (character != null) {
                JSONArray charArray = new JSONArray();
                for (Lable lable : character) {
                    charArray.put(lable.toJson());
                }
                json.put("character", charArray);
            }

            if (like != null) {
                JSONArray likeArray = new JSONArray();
                for (Lable lable : like) {
                    likeArray.put(lable.toJson());
                }
                json.put("like", likeArray);
            }
            if (like_figure != null) {
                JSONArray like_figureArray = new JSONArray();
                for (Lable lable : like_figure) {
                    like_figureArray.put(lable.toJson());
                }
                json.put("like_figure", like_figureArray);
            }
            if (like_character != null) {
                JSONArray like_characterArray = new JSONArray();
                for (Lable lable : like_character) {
                    like_characterArray.put(lable.toJson());
                }
                json.put("like_character", like_characterArray);
            }
            if (want != null) {
                JSONArray wantArray = new JSONArray();
                for (Lable lable : want) {
                    wantArray.put(lable.toJson());
                }
                json.put("want", wantArray);
            }
            if (acceptappointment != null) {
                JSONArray acceptappointmentArray = new JSONArray();
                for (Lable lable : acceptappointment) {
                    acceptappointmentArray.put(lable.toJson());
                }
                json.put("acceptappointment", acceptappointmentArray);
            }
            if (appraise != null) {
                JSONArray appraiseArray = new JSONArray();
                for (Appraise object : appraise) {
                    appraiseArray.put(object.toJson());
                }
                json.put("appraise", appraiseArray);
            }

            if (questions != null) {
                JSONArray questionsArray = new JSONArray();
                for (SCQuestion object : questions) {
                    questionsArray.put(object.toJson());
                }
                // Written under "question_list" so that fromJson reads it back into questions.
                json.put("question_list", questionsArray);
            }

            if (usuals != null) {
                JSONArray usualsArray = new JSONArray();
                for (String usual : usuals) {
                    usualsArray.put(usual);
                }
                json.put("usuals", usualsArray);
            }

            if (like_peculiarity != null) {
                JSONArray like_peculiarityArray = new JSONArray();
                for (String like_peculiarityTemp : like_peculiarity) {
                    like_peculiarityArray.put(like_peculiarityTemp);
                }
                json.put("like_peculiarity", like_peculiarityArray);
            }

            if (hobby != null) {
                JSONArray hobbyArray = new JSONArray();
                for (String hobbyTemp : hobby) {
                    hobbyArray.put(hobbyTemp);
                }
                json.put("hobby", hobbyArray);
            }

            if (wish != null) {
                JSONArray wishArray = new JSONArray();
                for (String wishTemp : wish) {
                    wishArray.put(wishTemp);
                }
                json.put("wish", wishArray);
            }
        } catch (JSONException e) {
        }
        // After a JSONException the object is returned with only the keys put so far.
        return json;
    }

    /**
     * Produces the flat text that fromLocalJson reads back. The keys match one to one, and remark
     * goes under "remark" instead of "say". No list or label is written.
     */
    public String toLocalJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("accountId", accountId);
            json.put("uid", uid);
            json.put("email", email);
            json.put("phone", phone);
            json.put("area_code", area_code);
            json.put("password", password);
            json.put("accountType", accountType);
            json.put("owner_type", owner_type);
            json.put("avatar_168", avatar_168);
            json.put("avatar_300", avatar_300);
            json.put("remark", remark);
            json.put("sex", sex);
            json.put("birthday", birthday);
            json.put("age", age);
            json.put("heigth", heigth);
            json.put("weigth", weigth);
            json.put("beautyauth", beautyauth);
            json.put("realauth", realauth);

            json.put("status", status);
            json.put("latest_login_at", latest_login_at);
            json.put("created_at", created_at);
            json.put("updated_at", updated_at);

            //other
            json.put("account_status", account_status);
            json.put("verf_data", verf_data);
            json.put("token", token);
            json.put("ssid", ssid);
            json.put("RM_Token", RM_Token);
        } catch (JSONException e) {
        }
        return json.toString();
    }

    @Override
    public String toString() {
        JSONObject json = toJson();
        if (json == null) {
            return "";
        }
        return json.toString();
    }
}
