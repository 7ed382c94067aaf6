/*
 * Holds one user's profile, filled from a server JSON object by fromJson and read through getters,
 * several of which return a fallback instead of the raw field. fromJson accepts alternative key
 * spellings for the same field and overwrites most scalars only when their key is present. It
 * empties every list in place and refills it, and creates empty label objects so that those are
 * non-null afterwards. getName and getAge write their result back into name and age, which toJson
 * later emits. toJson writes only scalar fields, so a round trip through toJson and fromJson drops
 * the lists, the label objects, distance and several flags and counters.
 */
package com.dortavio.prinerix.trans.data;

import android.text.TextUtils;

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
 * Java serialization of an instance works only if the label, media, thumb, question and appraise
 * types held in these fields and lists are serializable as well.
 */
public class UserInfo extends JsonData implements Serializable {
    /**
     * Read from "accountId", "account_id" or "uid", checked in that order, so when several are
     * present the last one, "uid", wins. getName builds a fallback display name from this value.
     */
    public long account_id;                //用户id
    /**
     * Read from "accountName" or "account_name", the latter winning when both are sent; getName
     * uses a generated name when this is empty.
     */
    public String account_name;            //用户昵称
    public int account_type;               //账号类型
    public String created_at;
    public String updated_at;

    /**
     * fromJson never reads this. Only getName and setName assign it, and getName overwrites it on
     * every call, so toJson emits whatever the last getName call produced, or leaves the key out
     * while it is null.
     */
    public String name;                    //用户名字
    public String say;                     //个人签名
    public String avatar_168;              //用户头像
    public String avatar_300;              //用户头像
    /**
     * Explicit cover URL; when empty, getShowphoto falls back to pic and then to avatar_300.
     */
    public String showphoto;               //寻人交互 匹配封面
    public int photo_width;         // 封面图宽
    public int photo_height;         //封面图高

    public int sex;                        //用户性别
    public String birthday;                //生日
    /**
     * Zero means unknown: getAge then tries to compute the value from birthday and caches the
     * result here.
     */
    public int age;                        //年龄
    public int heigth;                     //身高
    public int weigth;                     //体重
    public int beautyauth;                 //是否认证了美颜
    public int realauth;                   //是否真人认证
    public int owner_type;       //真人还是npc
    /**
     * isRealAvatar treats the values 1 and 2 as true and every other value as false.
     */
    public int avatar_tag;           //头像标志有type
    /**
     * This and the other two single-label fields are reused across fromJson calls rather than
     * replaced, so a key missing from new JSON leaves the earlier label contents in place.
     */
    public AllLables.Lable education;      // 学历
    public AllLables.Lable person_state;   // 婚姻状态
    /**
     * This and every other list field is null until the first fromJson with non-null JSON or a
     * setter runs; each fromJson call then clears the existing list object and refills it from the
     * matching array.
     */
    public List<String> cities;            // 意向城市
    public String city;                   // 所在城市
    public String school;                   // 学校
    public String home_town;                   // 家乡
    public List<AllLables.Lable> figures;  // 形象标签
    public List<AllLables.Lable> character;    // 性格标签
    public List<AllLables.Lable> acceptappointment;    // 可接受标签
    public List<AllLables.Lable> same_like;    // 相同爱好
    public List<AllLables.Lable> like;    // 爱好标签
    public List<AllLables.Lable> like_figure;    // 喜欢的形象标签
    public List<AllLables.Lable> like_character;    // 喜欢的性格标签
    public AllLables.Lable income;                       // 收入标签
    public List<AllLables.Lable> want;                   // 期望标签
    public String profession;              //职业
    public List<Appraise> appraise;                // 评价标签
    /**
     * getShowphoto, getShowphoto_hue, getCover and getPhotoUrl each return the first matching
     * element in this list's order.
     */
    public List<MediaData> pic;
    public List<DynamicThumb> daily_list;      // 动态列表

    public String custom;             // 个性化标签
    /**
     * Filled from the "question_list" key, not from "questions".
     */
    public List<SCQuestion> questions;
    public List<String> usuals;
    public List<String> like_peculiarity;
    public List<String> hobby;
    public List<String> wish;                  // 我的愿望列表
    /**
     * optDouble yields NaN when the key holds a value that isn't a number.
     */
    public double distance;                //距离
    public boolean online;                  //是否在线

    public boolean have_wechat;             //是否有微信
    public String wechet_numb;              //微信号
    public String qq_numb;                  // QQ号

    public boolean isblack;                 //是否拉黑对方
    public boolean isbeenblack;             //是否被对方拉黑
    public boolean isfollow;                //是否关注对方
    public int follow_num;                  /// 关注数量
    public int been_like;                         // 被喜欢数量
    public int had_like;                          // 喜欢的数量
    public long answer_id;                         //搭讪ID


    public String at_time;                    //在线时间
    public boolean is_accosted;             //是否被搭讪过

    @Override
    public void fromJson(JSONObject json) {
        // A null argument leaves every field unchanged, including lists that are still null.
        if (json == null) return;
        if (json.has("accountId")) account_id = json.optLong("accountId");
        if (json.has("account_id")) account_id = json.optLong("account_id");
        // Example: {"accountId":5,"uid":7} gives account_id 7, because the uid check runs last and
        // overwrites the earlier value.
        if (json.has("uid")) account_id = json.optLong("uid");
        if (json.has("accountName")) account_name = json.optString("accountName");
        if (json.has("account_name")) account_name = json.optString("account_name");
        if (json.has("accountType")) account_type = json.optInt("accountType");
        if (json.has("account_type")) account_type = json.optInt("account_type");
        // Unlike the neighbouring lines, these two have no has() check, so a missing key sets the
        // field to the empty string that optString returns instead of keeping the previous value.
        created_at = json.optString("created_at");
        updated_at = json.optString("updated_at");
        if (json.has("say")) say = json.optString("say");
        // "avatar" is read first so that "avatar_168", when also present, overwrites it.
        if (json.has("avatar")) avatar_168 = json.optString("avatar");
        if (json.has("avatar_168")) avatar_168 = json.optString("avatar_168");
        if (json.has("avatar_300")) avatar_300 = json.optString("avatar_300");
        if (json.has("showphoto")) showphoto = json.optString("showphoto");
        if (json.has("photo_width")) photo_width = json.optInt("photo_width");
        if (json.has("photo_height")) photo_height = json.optInt("photo_height");
        if (json.has("sex")) sex = json.optInt("sex");
        if (json.has("birthday")) birthday = json.optString("birthday");
        if (json.has("age")) age = json.optInt("age");
        if (json.has("heigth")) heigth = json.optInt("heigth");
        if (json.has("weigth")) weigth = json.optInt("weigth");
        if (json.has("beautyauth")) beautyauth = json.optInt("beautyauth");
        if (json.has("realauth")) realauth = json.optInt("realauth");
        if (json.has("owner_type")) owner_type = json.optInt("owner_type");
        if (json.has("avatar_tag")) avatar_tag = json.optInt("avatar_tag");
        if (json.has("city")) city = json.optString("city");
        // "city_name" takes precedence over "city" when both are sent.
        if (json.has("city_name")) city = json.optString("city_name");
        if (json.has("school")) school = json.optString("school");
        if (json.has("home_town")) home_town = json.optString("home_town");
        if (json.has("profession")) profession = json.optString("profession");
        // A "profession_name" object replaces the plain "profession" string with its "name"
        // member; if that member is missing, optString gives "".
        if (json.optJSONObject("profession_name") != null) profession = json.optJSONObject("profession_name").optString("name");
        if (json.has("distance")) distance = json.optDouble("distance");
        if (json.has("online")) online = json.optBoolean("online");

        if (json.has("have_wechat")) have_wechat = json.optBoolean("have_wechat");
        if (json.has("wechet_numb")) wechet_numb = json.optString("wechet_numb");
        if (json.has("qq_numb")) qq_numb = json.optString("qq_numb");

        if(json.has("isblack")) isblack = json.optBoolean("isblack");
        if(json.has("isbeenblack")) isbeenblack = json.optBoolean("isbeenblack");
        if(json.has("isfollow")) isfollow = json.optBoolean("isfollow");
        if(json.has("follow_num")) follow_num = json.optInt("follow_num");
        if(json.has("at_time")) at_time = json.optString("at_time");
        if(json.has("is_accosted")) is_accosted = json.optBoolean("is_accosted");
        if(json.has("custom")) custom = json.optString("custom");
        if(json.has("been_like")) been_like = json.optInt("been_like");
        if(json.has("had_like")) had_like = json.optInt("had_like");
        if(json.has("answer_id")) answer_id = json.optLong("answer_id");

        // Creating the labels before the fills below makes each of them non-null after any call
        // with non-null JSON, even when its key is absent.
        if (education == null) {
            education = new AllLables.Lable();
        }

        if (person_state == null) {
            person_state = new AllLables.Lable();
        }

        if (income == null) {
            income = new AllLables.Lable();
        }

        // A present key is parsed into the existing label object rather than into a new one, so a
        // reference obtained earlier from getEducation is the object that gets updated.
        if (json.has("education")) {
            education.fromJson(json.optJSONObject("education"));
        }

        if (json.has("person_state")) {
            person_state.fromJson(json.optJSONObject("person_state"));
        }

        if (json.has("income")) {
            income.fromJson(json.optJSONObject("income"));
        }

        // Lists are allocated only when null, so list objects already handed out by getters or
        // passed in through setters stay the same instances.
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

        if (same_like == null) {
            same_like = new ArrayList<>();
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

        if (daily_list == null) {
            daily_list = new ArrayList<>();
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

        // Clearing before parsing makes each call replace list contents instead of appending. A
        // list passed in through a setter is emptied in place, and a list whose key is absent ends
        // up empty rather than keeping its old entries.
        cities.clear();
        figures.clear();
        character.clear();
        acceptappointment.clear();
        like.clear();
        same_like.clear();
        like_figure.clear();
        like_character.clear();
        want.clear();
        appraise.clear();
        pic.clear();
        daily_list.clear();
        questions.clear();
        usuals.clear();
        like_peculiarity.clear();
        hobby.clear();
        wish.clear();
        // All arrays share one try block. A JSONException from any element stops parsing at that
        // point, so lists filled earlier in the order below keep their entries while the remaining
        // lists stay empty.
        try {
            JSONArray cities1 = json.optJSONArray("cities");
            JSONArray figures2 = json.optJSONArray("figures");
            JSONArray characters3 = json.optJSONArray("character");
            JSONArray acceptappointments4 = json.optJSONArray("acceptappointment");
            JSONArray likes5 = json.optJSONArray("like");
            JSONArray same_likes5 = json.optJSONArray("same_like");
            JSONArray like_figures6 = json.optJSONArray("like_figure");
            JSONArray like_characters = json.optJSONArray("like_character");
            JSONArray wants = json.optJSONArray("want");
            JSONArray appraises = json.optJSONArray("appraise");
            JSONArray pics = json.optJSONArray("pic");
            JSONArray daily_lists = json.optJSONArray("daily_list");
            JSONArray questionss = json.optJSONArray("question_list");
            // This local variable shadows the usuals field, which is why the loop below adds
            // through this.usuals.
            JSONArray usuals = json.optJSONArray("usuals");
            JSONArray like_peculiaritys = json.optJSONArray("like_peculiarity");
            JSONArray hobbys = json.optJSONArray("hobby");
            JSONArray wishs = json.optJSONArray("wish");

            if (cities1 != null) {
                for (int i = 0; i < cities1.length(); i++) {
                    // getString coerces a non-string element, such as a number, to its string form
                    // rather than failing.
                    String np = cities1.getString(i);
                    cities.add(np);
                }
            }

            if (figures2 != null) {
                for (int i = 0; i < figures2.length(); i++) {
                    // getJSONObject throws JSONException for an element that isn't an object,
                    // which ends all remaining parsing through the catch below.
                    JSONObject np = figures2.getJSONObject(i);
                    if (np == null) continue;
                    AllLables.Lable d = new AllLables.Lable();
                    d.fromJson(np);
                    figures.add(d);
                }
            }

            if (characters3 != null) {
                for (int i = 0; i < characters3.length(); i++) {
                    JSONObject np = characters3.getJSONObject(i);
                    if (np == null) continue;
                    AllLables.Lable d = new AllLables.Lable();
                    d.fromJson(np);
                    character.add(d);
                }
            }

            if (acceptappointments4 != null) {
                for (int i = 0; i < acceptappointments4.length(); i++) {
                    JSONObject np = acceptappointments4.getJSONObject(i);
                    if (np == null) continue;
                    AllLables.Lable d = new AllLables.Lable();
                    d.fromJson(np);
                    acceptappointment.add(d);
                }
            }
            if (likes5 != null) {
                for (int i = 0; i < likes5.length(); i++) {
                    JSONObject np = likes5.getJSONObject(i);
                    if (np == null) continue;
                    AllLables.Lable d = new AllLables.Lable();
                    d.fromJson(np);
                    like.add(d);
                }
            }
            if (same_likes5 != null) {
                for (int i = 0; i < same_likes5.length(); i++) {
                    JSONObject np = same_likes5.getJSONObject(i);
                    if (np == null) continue;
                    AllLables.Lable d = new AllLables.Lable();
                    d.fromJson(np);
                    same_like.add(d);
                }
            }
            if (like_figures6 != null) {
                for (int i = 0; i < like_figures6.length(); i++) {
                    JSONObject np = like_figures6.getJSONObject(i);
                    if (np == null) continue;
                    AllLables.Lable d = new AllLables.Lable();
                    d.fromJson(np);
                    like_figure.add(d);
                }
            }
            if (like_characters != null) {
                for (int i = 0; i < like_characters.length(); i++) {
                    JSONObject np = like_characters.getJSONObject(i);
                    if (np == null) continue;
                    AllLables.Lable d = new AllLables.Lable();
                    d.fromJson(np);
                    like_character.add(d);
                }
            }
            if (wants != null) {
                for (int i = 0; i < wants.length(); i++) {
                    JSONObject np = wants.getJSONObject(i);
                    if (np == null) continue;
                    AllLables.Lable d = new AllLables.Lable();
                    d.fromJson(np);
                    want.add(d);
                }
            }
            if (appraises != null) {
                for (int i = 0; i < appraises.length(); i++) {
                    JSONObject np = appraises.getJSONObject(i);
                    if (np == null) continue;
                    // Each element becomes a new Appraise, MediaData, DynamicThumb or SCQuestion
                    // filled by that type's own fromJson, in array order.
                    Appraise d = new Appraise();
                    d.fromJson(np);
                    appraise.add(d);
                }
            }
            if (pics != null) {
                for (int i = 0; i < pics.length(); i++) {
                    JSONObject np = pics.getJSONObject(i);
                    if (np == null) continue;
                    MediaData d = new MediaData();
                    d.fromJson(np);
                    pic.add(d);
                }
            }
            if (daily_lists != null) {
                for (int i = 0; i < daily_lists.length(); i++) {
                    JSONObject np = daily_lists.getJSONObject(i);
                    if (np == null) continue;
                    DynamicThumb d = new DynamicThumb();
                    d.fromJson(np);
                    daily_list.add(d);
                }
            }
            if (questionss != null) {
                for (int i = 0; i < questionss.length(); i++) {
                    JSONObject np = questionss.getJSONObject(i);
                    if (np == null) continue;
                    SCQuestion d = new SCQuestion();
                    d.fromJson(np);
                    questions.add(d);
                }
            }
            if (usuals != null) {
                for (int i = 0; i < usuals.length(); i++) {
                    String np = usuals.getString(i);
                    this.usuals.add(np);
                }
            }
            if (like_peculiaritys != null) {
                for (int i = 0; i < like_peculiaritys.length(); i++) {
                    String np = like_peculiaritys.getString(i);
                    like_peculiarity.add(np);
                }
            }
            if (hobbys != null) {
                for (int i = 0; i < hobbys.length(); i++) {
                    String np = hobbys.getString(i);
                    hobby.add(np);
                }
            }if (wishs != null) {
                for (int i = 0; i < wishs.length(); i++) {
                    String np = wishs.getString(i);
                    wish.add(np);
                }
            }
        } catch (JSONException e) {
        }
    }

    public long getAccount_id() {
        return account_id;
    }

    public String getAccount_name() {
        return account_name;
    }

    public int getAccount_type() {
        return account_type;
    }

    /**
     * Builds the display name fresh on each call and stores it in name: an empty or null
     * account_name with account_id 42 gives "User42", otherwise account_name itself. Because of
     * this assignment, a value set with setName is replaced at the next call.
     */
    public String getName() {
        if (TextUtils.isEmpty(account_name)) {
            name = "User" + Long.toString(account_id);
        } else name = account_name;
        return name;
    }

    public String getSay() {
        return say;
    }

    /**
     * An empty or null URL is returned as a single space, so this method and getAvatar_300 never
     * return null or "".
     */
    public String getAvatar_168() {
        if (TextUtils.isEmpty(avatar_168)) {
            return " ";
        } else return avatar_168;
    }

    public String getAvatar_300() {
        if (TextUtils.isEmpty(avatar_300)) {
            return " ";
        } else return avatar_300;
    }

    /**
     * Chooses the cover URL in three steps: the explicit showphoto, then the image URL of the
     * first pic element whose photo code is 1, then getAvatar_300, which may itself be " ". When
     * pic is null, the middle step is skipped.
     */
    public String getShowphoto() {
        if (TextUtils.isEmpty(showphoto)) {
            if (pic == null) return getAvatar_300();
            for (MediaData m : pic) {
                if (m.getPhoto_code() == 1) return m.getImage_url();
            }
            return getAvatar_300();
        } else
            return showphoto;
    }

    /**
     * Looks only at pic, not at showphoto, so when showphoto is set the returned hue belongs to
     * the first code-1 photo and not necessarily to the displayed image; returns "" when no such
     * photo exists.
     */
    public String getShowphoto_hue() {
        if (pic == null) return "";
        for (MediaData m : pic) {
            if (m.getPhoto_code() == 1) return m.getPhoto_hue();
        }
        return "";
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * Computes only when age is 0 and birthday is non-empty, then caches the result in age. Later
     * calls, toJson and a birthday changed afterwards all see the first computed value until age
     * is reset to 0.
     */
    public int getAge() {
        if (age == 0 && !TextUtils.isEmpty(birthday)) {
            // birthday is parsed with the yyyy-MM-dd pattern; on ParseException age stays 0, so
            // the parse is tried again on the next call.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date;
            try {
                date = format.parse(birthday);
                Calendar cal = Calendar.getInstance();
                // A birthday later than the current moment yields age 0 instead of a negative
                // number.
                if (cal.getTime().before(date)) {
                    age = 0;
                } else {
                    // The current year, month and day are read before cal is reused for the birth
                    // date, since setTime overwrites them.
                    int yearNow = cal.get(Calendar.YEAR);
                    int monthNow = cal.get(Calendar.MONTH);
                    int dayNow = cal.get(Calendar.DATE);
                    cal.setTime(date);
                    int yearBirth = cal.get(Calendar.YEAR);
                    int monthBirth = cal.get(Calendar.MONTH);
                    int dayBirth = cal.get(Calendar.DATE);
                    age = yearNow - yearBirth;
                    // 今年生日还没到则减一岁
                    if (monthNow <= monthBirth && (monthNow != monthBirth || dayNow < dayBirth)) age--;
                }
            } catch (ParseException e) {
            }
        }
        return age;
    }

    /**
     * Returns "" when birthday is empty or ZodiacUtil.getZodiac gives an empty or null result, so this
     * method never returns null.
     */
    public String getConstellation() {
        if (!TextUtils.isEmpty(birthday)) {
            String constellation = ZodiacUtil.getZodiac(birthday);
            if (!TextUtils.isEmpty(constellation)) return constellation;
        }
        return "";
    }

    public int getHeigth() {
        return heigth;
    }

    public int getWeigth() {
        return weigth;
    }


    public int getBeautyauth() {
        return beautyauth;
    }


    public int getRealauth() {
        return realauth;
    }


    public int getOwner_type() {
        return owner_type;
    }

    public int getAvatar_tag() {
        return avatar_tag;
    }

    public String getCity() {
        return city;
    }

    public String getSchool() {
        return school;
    }

    public String getHome_town() {
        return home_town;
    }

    /**
     * List getters return the live list objects, so a caller's edits change this profile and are
     * wiped by the next fromJson; before any fromJson or setter they return null.
     */
    public List<AllLables.Lable> getFigures() {
        return figures;
    }

    public List<AllLables.Lable> getCharacter() {
        return character;
    }

    public List<AllLables.Lable> getAcceptappointment() {
        return acceptappointment;
    }

    public List<AllLables.Lable> getLike() {
        return like;
    }

    public List<AllLables.Lable> getSame_like() {
        return same_like;
    }

    public List<AllLables.Lable> getLike_figure() {
        return like_figure;
    }

    public List<AllLables.Lable> getLike_character() {
        return like_character;
    }

    /**
     * Null until fromJson with non-null JSON or setEducation has run.
     */
    public AllLables.Lable getEducation() {
        return education;
    }

    public AllLables.Lable getPerson_state() {
        return person_state;
    }

    public AllLables.Lable getIncome() {
        return income;
    }

    public String getProfession() {
        return profession;
    }

    public List<String> getCities() {
        return cities;
    }

    public List<AllLables.Lable> getWant() {
        return want;
    }

    public List<Appraise> getAppraise() {
        return appraise;
    }

    public List<MediaData> getPic() {
        return pic;
    }

    public List<DynamicThumb> getDaily_list() {
        return daily_list;
    }

    public String getCustom() {
        return custom;
    }

    public List<SCQuestion> getQuestions() {
        return questions;
    }

    public List<String> getUsuals() {
        return usuals;
    }

    public List<String> getLike_peculiarity() {
        return like_peculiarity;
    }

    public List<String> getHobby() {
        return hobby;
    }

    public double getDistance() {
        return distance;
    }

    public boolean getOnline() {
        return online;
    }

    public boolean isHave_wechat() {
        return have_wechat;
    }


    public String getWechet_numb() {
        return wechet_numb;
    }

    public String getQq_numb() {
        return qq_numb;
    }

    public boolean isIsblack() {
        return isblack;
    }

    public boolean isIsbeenblack() {
        return isbeenblack;
    }

    public boolean isIsfollow() {
        return isfollow;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public int getBeen_like() {
        return been_like;
    }

    public int getHad_like() {
        return had_like;
    }

    public long getAnswer_id() {
        return answer_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getAt_time() {
        return at_time;
    }

    public boolean isIs_accosted() {
        return is_accosted;
    }

    public int getPhoto_width() {
        return photo_width;
    }

    public int getPhoto_height() {
        return photo_height;
    }

    /**
     * Returns the first pic element whose cover flag is set, or null. This flag is separate from
     * the photo code 1 that getShowphoto and getShowphoto_hue look for.
     */
    public MediaData getCover() {
        if (pic == null || pic.size() == 0) return null;
        for (MediaData d : pic) {
            if (d.isIs_cover()) return d;
        }
        return null;
    }


    public boolean isRealAvatar() {
        return avatar_tag == 1 || avatar_tag == 2;
    }

    /**
     * Returns the image URL of the first pic element with the given photo code, or a single space
     * when none matches or pic is null, the same empty marker the avatar getters use.
     */
    public String getPhotoUrl(int code) {
        if (pic == null) return " ";
        for (MediaData data : pic) {
            if (data.getPhoto_code() == code) return data.getImage_url();
        }
        return " ";
    }

    public List<String> getWish() {
        return wish;
    }

    /**
     * Writes only scalar fields, under keys that fromJson also reads, plus "name", which fromJson
     * ignores. String fields that are null are left out, because org.json's put removes a key
     * whose value is null. age and name carry whatever getAge and getName last cached.
     */
    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("account_id", account_id);
            json.put("account_name", account_name);
            json.put("account_type", account_type);
            json.put("created_at", created_at);
            json.put("updated_at", updated_at);
            json.put("say", say);
            json.put("avatar_168", avatar_168);
            json.put("avatar_300", avatar_300);
            json.put("showphoto", showphoto);
            json.put("photo_width", photo_width);
            json.put("photo_height", photo_height);
            json.put("sex", sex);
            json.put("birthday", birthday);
            json.put("age", age);
            json.put("heigth", heigth);
            json.put("weigth", weigth);
            json.put("beautyauth", beautyauth);
            json.put("realauth", realauth);
            json.put("owner_type", owner_type);
            json.put("avatar_tag", avatar_tag);
            json.put("city", city);
            json.put("school", school);
            json.put("home_town", home_town);
            json.put("profession", profession);
            json.put("have_wechat", have_wechat);
            json.put("wechet_numb", wechet_numb);
            json.put("qq_numb", qq_numb);
            json.put("at_time", at_time);
            json.put("been_like", been_like);
            json.put("had_like", had_like);
            json.put("answer_id", answer_id);
        } catch (JSONException e) {
        }
        return json;
    }

    @Override
    public String toString() {
        // The string covers only the toJson subset, so lists and labels never appear in it.
        JSONObject json = toJson();
        if (json == null) return "";
        else return json.toString();
    }

    public void setAccount_id(long account_id) {
        this.account_id = account_id;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * The next getName call overwrites this value with account_name or the generated fallback.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setSay(String say) {
        this.say = say;
    }

    /**
     * An empty or null value makes getAvatar_168 return a single space.
     */
    public void setAvatar_168(String avatar_168) {
        this.avatar_168 = avatar_168;
    }

    public void setAvatar_300(String avatar_300) {
        this.avatar_300 = avatar_300;
    }

    /**
     * Setting an empty or null value restores getShowphoto's fallback to pic and avatar_300.
     */
    public void setShowphoto(String showphoto) {
        this.showphoto = showphoto;
    }

    public void setPhoto_width(int photo_width) {
        this.photo_width = photo_width;
    }

    public void setPhoto_height(int photo_height) {
        this.photo_height = photo_height;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Changing birthday does not reset age, so getAge keeps returning any non-zero value it cached
     * earlier.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Passing 0 makes the next getAge call recompute the age from birthday.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public void setHeigth(int heigth) {
        this.heigth = heigth;
    }

    public void setWeigth(int weigth) {
        this.weigth = weigth;
    }

    public void setBeautyauth(int beautyauth) {
        this.beautyauth = beautyauth;
    }

    public void setRealauth(int realauth) {
        this.realauth = realauth;
    }

    public void setOwner_type(int owner_type) {
        this.owner_type = owner_type;
    }

    /**
     * Changes what isRealAvatar reports; only 1 and 2 count as true.
     */
    public void setAvatar_tag(int avatar_tag) {
        this.avatar_tag = avatar_tag;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setHome_town(String home_town) {
        this.home_town = home_town;
    }

    /**
     * Stores the given list object itself; the next fromJson clears and refills that same object.
     */
    public void setFigures(List<AllLables.Lable> figures) {
        this.figures = figures;
    }

    public void setCharacter(List<AllLables.Lable> character) {
        this.character = character;
    }

    public void setAcceptappointment(List<AllLables.Lable> acceptappointment) {
        this.acceptappointment = acceptappointment;
    }

    public void setSame_like(List<AllLables.Lable> same_like) {
        this.same_like = same_like;
    }

    public void setLike(List<AllLables.Lable> like) {
        this.like = like;
    }

    public void setLike_figure(List<AllLables.Lable> like_figure) {
        this.like_figure = like_figure;
    }

    public void setLike_character(List<AllLables.Lable> like_character) {
        this.like_character = like_character;
    }

    public void setEducation(AllLables.Lable education) {
        this.education = education;
    }

    public void setPerson_state(AllLables.Lable person_state) {
        this.person_state = person_state;
    }

    public void setIncome(AllLables.Lable income) {
        this.income = income;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setCities(List<String> cities) {
        this.cities = cities;
    }

    public void setWant(List<AllLables.Lable> want) {
        this.want = want;
    }

    public void setAppraise(List<Appraise> appraise) {
        this.appraise = appraise;
    }

    /**
     * Changes what getShowphoto, getShowphoto_hue, getCover and getPhotoUrl search. With null,
     * they fall back to avatar_300, "", null and a single space respectively.
     */
    public void setPic(List<MediaData> pic) {
        this.pic = pic;
    }

    public void setDaily_list(List<DynamicThumb> daily_list) {
        this.daily_list = daily_list;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public void setQuestions(List<SCQuestion> questions) {
        this.questions = questions;
    }

    public void setUsuals(List<String> usuals) {
        this.usuals = usuals;
    }

    public void setLike_peculiarity(List<String> like_peculiarity) {
        this.like_peculiarity = like_peculiarity;
    }


    public void setHobby(List<String> hobby) {
        this.hobby = hobby;
    }

    public void setWish(List<String> wish) {
        this.wish = wish;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setHave_wechat(boolean have_wechat) {
        this.have_wechat = have_wechat;
    }

    public void setWechet_numb(String wechet_numb) {
        this.wechet_numb = wechet_numb;
    }

    public void setQq_numb(String qq_numb) {
        this.qq_numb = qq_numb;
    }


    public void setIsblack(boolean isblack) {
        this.isblack = isblack;
    }

    public void setIsbeenblack(boolean isbeenblack) {
        this.isbeenblack = isbeenblack;
    }


    public void setIsfollow(boolean isfollow) {
        this.isfollow = isfollow;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public void setBeen_like(int been_like) {
        this.been_like = been_like;
    }

    public void setHad_like(int had_like) {
        this.had_like = had_like;
    }

    public void setAnswer_id(long answer_id) {
        this.answer_id = answer_id;
    }

    public void setAt_time(String at_time) {
        this.at_time = at_time;
    }

    public void setIs_accosted(boolean is_accosted) {
        this.is_accosted = is_accosted;
    }
}
