/*
 * Holds one top-level comment read from a JSON object. fromJson copies the comment fields, and
 * when a nested "user" object is present it also copies the author's profile. getItemType reports
 * the parent row type, so a multi-item list can render this bean next to Comment2ndBean children,
 * which sit in comment2ndBeans. That list starts empty and fromJson never fills it. The getters
 * supply display fallbacks for a blank avatar or name, and they compute the age from the birthday
 * when the parsed age is 0.
 */
package com.dortavio.prinerix.trans.data;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The TYPE_COMMENT_* values are row-type ids shared with Comment2ndBean, which returns
 * TYPE_COMMENT_CHILD from here. In the shown code only PARENT and CHILD are returned by
 * getItemType.
 */
public class Comment1stBean extends JsonData implements MultiItemEntity {
    public static final int TYPE_COMMENT_PARENT = 1;
    public static final int TYPE_COMMENT_CHILD = 2;
    public static final int TYPE_COMMENT_MORE = 3;
    public static final int TYPE_COMMENT_EMPTY = 4;
    public static final int TYPE_COMMENT_OTHER = 5;

    public String id;               //评论id
    public String headImg;          //用户头像
    public String userName;         //用户昵称
    public String userId;           //用户id
    public String content;          //评论内容
    /**
     * This is the raw "created_at" string, kept as text and never parsed in this class.
     */
    public String createTime;         //创建时间
    /**
     * fromJson does not set likeCount or isLike, so both stay 0 until their setters are called.
     */
    public long likeCount;           //点赞数
    public int isLike;              //是否点赞
    /**
     * This is read from "cnt" with optInt, so the value is limited to the int range before it is
     * widened to long.
     */
    public long totalCount;          //评论总数
    /**
     * The list starts as an empty list, so getComment2ndBeans returns null only after
     * setComment2ndBeans(null).
     */
    public List<Comment2ndBean> comment2ndBeans = new ArrayList<>();

    public String say_to;
    public String say_to_nick;
    public String say_to_account_id;
    /**
     * fromJson and toJson never touch position or positionCount; only the setters change them, and
     * toString prints them.
     */
    public int     position;
    public int     positionCount;

    /**
     * getAge expects this text in "yyyy-MM-dd" form.
     */
    public String  birthday;
    public int     age;
    public int     sex;

    @Override
    public void fromJson(JSONObject json) {
        // A null object leaves every field as it was.
        if (json == null) {
            return;
        }

        // optString gives "" for a missing key, so parsed ids and text are empty strings rather
        // than null.
        this.id = json.optString("comment_id");
        this.userId = json.optString("account_id");
        this.createTime = json.optString("created_at");
        this.content = json.optString("comment");
        this.totalCount = json.optInt("cnt");
        this.say_to = json.optString("say_to");
        this.say_to_nick = json.optString("say_to_nick");
        this.say_to_account_id = json.optString("say_to_account_id");

        // If "user" is missing or is not an object, the profile fields keep their old values,
        // which are null or 0 on a fresh bean.
        JSONObject userJson = json.optJSONObject("user");
        if(userJson != null){
            this.userName = userJson.optString("account_name");
            this.headImg = userJson.optString("avatar_168");
            this.birthday = userJson.optString("birthday");
            this.sex = userJson.optInt("sex");
            this.age = userJson.optInt("age");
        }
    }

    @Override
    public int getItemType() {
        return TYPE_COMMENT_PARENT;
    }

    public int getAge() {
        // An age of 0 counts as unknown. A computed result is stored back into age, so later calls
        // skip the parsing unless the result was itself 0. A null birthday skips the computation.
        // An empty birthday fails to parse and the method returns 0.
        if(0 == age && this.birthday != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date birthday = sdf.parse(this.birthday);
                Calendar cal = Calendar.getInstance();
                // A birthday in the future returns 0 without writing to age.
                if (cal.getTime().before(birthday)) {
                    return 0;
                }

                int yearNow = cal.get(Calendar.YEAR);
                int monthNow = cal.get(Calendar.MONTH);
                int dayNow = cal.get(Calendar.DAY_OF_MONTH);

                cal.setTime(birthday);
                int yearBirth = cal.get(Calendar.YEAR);
                int monthBirth = cal.get(Calendar.MONTH);
                int dayBirth = cal.get(Calendar.DAY_OF_MONTH);

                // The year difference is lowered by one while this year's birthday is still ahead.
                // For example, with a year difference of 30, today in the same month as the birth
                // month, and today's day 10 before the birth day 20, the result is 29.
                // Calendar.MONTH counts from 0, which does not matter here because months are only
                // compared.
                age = yearNow - yearBirth;
                if (monthNow <= monthBirth) {
                    if (monthNow == monthBirth) {
                        if (dayNow < dayBirth) {
                            --age;
                        }
                    } else {
                        --age;
                    }
                }
            }catch (ParseException e){

            }
        }
        return age;
    }

    public int getSex() {
        return sex;
    }

    public int getPositionCount() {
        return positionCount;
    }

    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getSay_to() {
        return say_to;
    }

    public void setSay_to(String say_to) {
        this.say_to = say_to;
    }

    public String getSay_to_nick() {
        return say_to_nick;
    }

    public void setSay_to_nick(String say_to_nick) {
        this.say_to_nick = say_to_nick;
    }

    public String getSay_to_account_id() {
        return say_to_account_id;
    }

    public void setSay_to_account_id(String say_to_account_id) {
        this.say_to_account_id = say_to_account_id;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
     }

    public String getHeadImg() {
        // An empty or null avatar returns a single space instead of an empty string.
        if(TextUtils.isEmpty(headImg)){
            return " ";
        }
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getUserName() {
        // The fallback is written back into the field. For userId "42" the name becomes "User42"
        // and stays that way even if userId changes later. A null userId gives "Usernull".
        if(TextUtils.isEmpty(userName)){
            userName = "User" + userId;
        }
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public List<Comment2ndBean> getComment2ndBeans() {
        return comment2ndBeans;
    }

    public void setComment2ndBeans(List<Comment2ndBean> comment2ndBeans) {
        this.comment2ndBeans = comment2ndBeans;
    }

    @Override
    public JSONObject toJson() {
        // Only the id, account id and creation time are written, so content, reply target and
        // profile are lost if this output is fed back to fromJson.
        JSONObject ret = new JSONObject();
        try {
            ret.put("comment_id", id);
            ret.put("account_id", userId);
            ret.put("created_at", createTime);
        }catch (JSONException e){

        }

        return ret;
    }

    @Override
    public String toString() {
        // Builds JSON-like text by hand: string values are wrapped in quotes without escaping, and
        // createTime is written without quotes.
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"comment2ndBeans\":");
        // The child list is printed through the list's toString, which calls each Comment2ndBean's
        // toString.
        sb.append(comment2ndBeans);
        sb.append(",\"id\":");
        sb.append("\"");
        sb.append(id);
        sb.append("\"");
        sb.append(",\"headImg\":");
        sb.append("\"");
        sb.append(headImg);
        sb.append("\"");
        sb.append(",\"userName\":");
        sb.append("\"");
        sb.append(userName);
        sb.append("\"");
        sb.append(",\"userId\":");
        sb.append("\"");
        sb.append(userId);
        sb.append("\"");
        sb.append(",\"content\":");
        sb.append("\"");
        sb.append(content);
        sb.append("\"");
        sb.append(",\"createTime\":");
        sb.append(createTime);
        sb.append(",\"likeCount\":");
        sb.append(likeCount);
        sb.append(",\"isLike\":");
        sb.append(isLike);
        sb.append(",\"totalCount\":");
        sb.append(totalCount);
        sb.append(",\"position\":");
        sb.append(position);
        sb.append(",\"positionCount\":");
        sb.append(positionCount);
        sb.append("}");
        return sb.toString();
    }
}
