/*
 * Holds one reply under a top-level comment. fromJson reads the same keys as Comment1stBean and
 * maps "say_to_account_id" and "say_to_nick" to the reply target fields. getItemType returns
 * Comment1stBean.TYPE_COMMENT_CHILD, so replies and parents can share one multi-item list.
 * Equality depends only on the comment id. The class does not extend JsonData, so its fromJson and
 * toJson are standalone methods. The display fallbacks and the age rule match the parent bean.
 */
package com.dortavio.prinerix.trans.data;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Comment2ndBean implements MultiItemEntity {
    public String id;               //评论id
    public String headImg;          //用户头像
    public String userName;         //用户昵称
    public String userId;           //用户id
    public String replyUserName;    //回复用户昵称
    public String replyUserId;      //回复用户id
    public String content;          //评论内容
    public String createTime;         //创建时间
    public long likeCount;           //点赞数
    public int isLike;              //是否点赞
    /**
     * fromJson does not set isReply; only setIsReply changes it.
     */
    public int isReply;              //是否为回复回复
    /**
     * Unlike the parent bean, fromJson here does not read "cnt", so totalCount changes only
     * through its setter.
     */
    public long totalCount;          //评论总数
    public int position;
    public int positionCount;
    /**
     * childPosition is set only through setChildPosition.
     */
    public int childPosition;

    public String  birthday;
    public int     age;
    public int     sex;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if ((obj instanceof Comment2ndBean)==false)
        {
            return false;
        }

        return (((Comment2ndBean)obj).getId().equals(id));
    }


    public void fromJson(JSONObject json){
        if (json == null) {
            return;
        }

        // optString gives "" for missing keys, so parsed strings are empty rather than null.
        this.id = json.optString("comment_id");
        this.userId = json.optString("account_id");
        this.createTime = json.optString("created_at");
        this.content = json.optString("comment");
        // "say_to" itself is not read here; only the target's account id and nickname are kept.
        this.replyUserId = json.optString("say_to_account_id");
        this.replyUserName = json.optString("say_to_nick");

        JSONObject userJson = json.optJSONObject("user");
        // Without a "user" object, the profile fields keep their previous values.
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
        return Comment1stBean.TYPE_COMMENT_CHILD;
    }

    public int getAge() {
        // This uses the same rule as Comment1stBean.getAge. An age of 0 triggers parsing of
        // "yyyy-MM-dd", and a result above 0 is cached in age. For example, a year difference of
        // 25 with the birth month still ahead this year gives 24.
        if(0 == age && this.birthday != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date birthday = sdf.parse(this.birthday);
                Calendar cal = Calendar.getInstance();
                // A future birthday returns 0 and leaves age unchanged.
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeadImg() {

        // An empty or null avatar returns a single space.
        if(TextUtils.isEmpty(headImg)){
            return " ";
        }

        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getUserName() {
        // The generated name, such as "User7" for userId "7", is stored in the field and kept on
        // later calls.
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

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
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

    public int getIsReply() {
        return isReply;
    }

    public void setIsReply(int replyType) {
        this.isReply = replyType;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Only three keys are written, so a bean rebuilt from this output with fromJson has no
     * content, reply target or profile.
     */
    public JSONObject toJson() {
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
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"id\":");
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
        sb.append(",\"replyUserName\":");
        sb.append("\"");
        sb.append(replyUserName);
        sb.append("\"");
        sb.append(",\"replyUserId\":");
        sb.append("\"");
        sb.append(replyUserId);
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
        sb.append(",\"isReply\":");
        sb.append(isReply);
        sb.append(",\"totalCount\":");
        sb.append(totalCount);
        sb.append(",\"position\":");
        sb.append(position);
        sb.append(",\"positionCount\":");
        sb.append(positionCount);
        sb.append(",\"childPosition\":");
        sb.append(childPosition);
        sb.append("}");
        return sb.toString();
    }
}
