/*
 * Collects a user profile in public fields, with a getter and setter for each, and turns it into a
 * JSONObject through toJson; toString returns that JSON as text. The JSON is sparse: a key is
 * written only when its value counts as set, meaning a non-empty string, a positive int, a
 * non-null Lable, a true flag or a non-null, non-empty list. Lable values, alone or in lists, go
 * out as the result of their getCode rather than as nested objects. Values reach the fields
 * through the setters or by direct assignment.
 */
package com.dortavio.prinerix.trans.data;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.data.AllLables.Lable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonData extends JsonData {

    /**
     * Written only when greater than 0, so 0 stands for unset and negative values are dropped too.
     */
    public int sex;
    public String avatar;
    public String birthday;
    public String nickname;
    public String isay;
    public String city;
    /**
     * Sent as a "cities" string array next to the single city string; each element is copied as
     * is.
     */
    public List<String> cities;
    public String home_town;
    public String school;
    public String profession;
    public String wechet_numb;
    public String qq_numb;
    /**
     * age, heigth and weigth share the rule of sex: toJson omits them unless above 0, so a value
     * of 0 can never be sent.
     */
    public int age;
    public int heigth;
    public int weigth;
    /**
     * Each single Lable is sent as its code only; a null reference leaves the key out.
     */
    public Lable education;
    public Lable personstate;
    public Lable income;
    /**
     * Both flags appear in the JSON only when true, so the output never carries a false value for
     * them.
     */
    public boolean data_changed;
    public boolean finish_sub;
    /**
     * The seven Lable lists from here to iwant are each sent as an array of codes, one per
     * element, in list order.
     */
    public List<Lable> myfigures;
    public List<Lable> mycharacter;
    public List<Lable> acceptappointment;
    public List<Lable> like;
    public List<Lable> likefigure;
    public List<Lable> likecharacter;
    public List<Lable> iwant;
    /**
     * The four String lists from here on are copied element by element into arrays under their own
     * field names.
     */
    public List<String> usuals;
    public List<String> like_peculiarity;
    public List<String> hobby;
    public List<String> wish;

    public int getSex() {
        return sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIsay() {
        return isay;
    }

    public String getCity() {
        return city;
    }

    public List<String> getCities() {
        return cities;
    }

    public String getHome_town() {
        return home_town;
    }

    public String getSchool() {
        return school;
    }

    public String getProfession() {
        return profession;
    }

    public String getWechet_numb() {
        return wechet_numb;
    }

    public String getQq_numb() {
        return qq_numb;
    }

    public int getAge() {
        return age;
    }

    public int getHeigth() {
        return heigth;
    }

    public int getWeigth() {
        return weigth;
    }

    public Lable getEducation() {
        return education;
    }

    public Lable getPersonstate() {
        return personstate;
    }

    public Lable getIncome() {
        return income;
    }

    public boolean isData_changed() {
        return data_changed;
    }

    public boolean isFinish_sub() {
        return finish_sub;
    }

    public List<Lable> getMyfigures() {
        return myfigures;
    }

    public List<Lable> getMycharacter() {
        return mycharacter;
    }

    public List<Lable> getAcceptappointment() {
        return acceptappointment;
    }

    public List<Lable> getLike() {
        return like;
    }

    public List<Lable> getLikefigure() {
        return likefigure;
    }

    public List<Lable> getLikecharacter() {
        return likecharacter;
    }

    public List<Lable> getIwant() {
        return iwant;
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

    public List<String> getWish() {
        return wish;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setIsay(String isay) {
        this.isay = isay;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCities(List<String> cities) {
        this.cities = cities;
    }

    public void setHome_town(String home_town) {
        this.home_town = home_town;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setWechet_numb(String wechet_numb) {
        this.wechet_numb = wechet_numb;
    }

    public void setQq_numb(String qq_numb) {
        this.qq_numb = qq_numb;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setHeigth(int heigth) {
        this.heigth = heigth;
    }

    public void setWeigth(int weigth) {
        this.weigth = weigth;
    }

    public void setEducation(Lable education) {
        this.education = education;
    }

    public void setPersonstate(Lable personstate) {
        this.personstate = personstate;
    }

    public void setIncome(Lable income) {
        this.income = income;
    }

    public void setData_changed(boolean data_changed) {
        this.data_changed = data_changed;
    }

    public void setFinish_sub(boolean finish_sub) {
        this.finish_sub = finish_sub;
    }

    public void setMyfigures(List<Lable> myfigures) {
        this.myfigures = myfigures;
    }

    public void setMycharacter(List<Lable> mycharacter) {
        this.mycharacter = mycharacter;
    }

    public void setAcceptappointment(List<Lable> acceptappointment) {
        this.acceptappointment = acceptappointment;
    }

    public void setLike(List<Lable> like) {
        this.like = like;
    }

    public void setLikefigure(List<Lable> likefigure) {
        this.likefigure = likefigure;
    }

    public void setLikecharacter(List<Lable> likecharacter) {
        this.likecharacter = likecharacter;
    }

    public void setIwant(List<Lable> iwant) {
        this.iwant = iwant;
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

    @Override
    public void fromJson(JSONObject jsonObject) {
    }

    /**
     * Builds a fresh object on every call, so field changes show up in the next call. A
     * JSONException from any put is caught silently and ends the sequence, leaving only the keys
     * written before it.
     */
    @Override
    public JSONObject toJson() {
        // Keys are string literals matching the field spellings, such as heigth, weigth and
        // wechet_numb; renaming a field does not change the key that is sent.
        JSONObject jsonObject = new JSONObject();
        try {
            // TextUtils.isEmpty is true for null and for "", so a nickname of "" adds no
            // "nickname" key, exactly like a null one.
            if (!TextUtils.isEmpty(avatar)) {
                jsonObject.put("avatar", avatar);
            }
            if (!TextUtils.isEmpty(nickname)) {
                jsonObject.put("nickname", nickname);
            }
            if (!TextUtils.isEmpty(birthday)) {
                jsonObject.put("birthday", birthday);
            }

            if (!TextUtils.isEmpty(isay)) {
                jsonObject.put("isay", isay);
            }

            // city is written on its own terms even when the cities list is also sent; the two are
            // independent.
            if (!TextUtils.isEmpty(city)) {
                jsonObject.put("city", city);
            }

            if (!TextUtils.isEmpty(home_town)) {
                jsonObject.put("home_town", home_town);
            }

            if (!TextUtils.isEmpty(school)) {
                jsonObject.put("school", school);
            }
            if (!TextUtils.isEmpty(profession)) {
                jsonObject.put("profession", profession);
            }
            if (!TextUtils.isEmpty(wechet_numb)) {
                jsonObject.put("wechet_numb", wechet_numb);
            }
            if (!TextUtils.isEmpty(qq_numb)) {
                jsonObject.put("qq_numb", qq_numb);
            }

            // Ints use above-zero as the set test: sex 1 gives "sex":1, while sex 0 is left out.
            if (sex > 0) {
                jsonObject.put("sex", sex);
            }
            if (age > 0) {
                jsonObject.put("age", age);
            }

            if (heigth > 0) {
                jsonObject.put("heigth", heigth);
            }
            if (weigth > 0) {
                jsonObject.put("weigth", weigth);
            }

            // Only the code of the Lable goes out, so a reader of this JSON gets the code, not the
            // whole label.
            if (education != null) {
                jsonObject.put("education", education.getCode());
            }

            if (personstate != null) {
                jsonObject.put("personstate", personstate.getCode());
            }
            if (income != null) {
                jsonObject.put("income", income.getCode());
            }

            // The value put here is always true, since the branch runs only when the flag is set.
            if (data_changed) {
                jsonObject.put("data_changed", data_changed);
            }

            if (finish_sub) {
                jsonObject.put("finish_sub", finish_sub);
            }

            // A null list and an empty list give the same result: no key. A list ["a","b"] becomes
            // "cities":["a","b"].
            if (cities != null && cities.size() > 0) {
                JSONArray citiesArray = new JSONArray();
                // The loop variable city shadows the field city, so inside the loop it means the
                // list element.
                for (String city : cities) {
                    citiesArray.put(city);
                }
                jsonObject.put("cities", citiesArray);
            }

            // getCode is called on each element, so every element must be non-null; two labels
            // give a two-element code array in list order.
            if (myfigures != null && myfigures.size() > 0) {
                JSONArray myfiguresArray = new JSONArray();
                for (Lable lable : myfigures) {
                    myfiguresArray.put(lable.getCode());
                }
                jsonObject.put("myfigures", myfiguresArray);
            }

            if (mycharacter != null && mycharacter.size() > 0) {
                JSONArray mycharacterArray = new JSONArray();
                for (Lable lable : mycharacter) {
                    mycharacterArray.put(lable.getCode());
                }
                jsonObject.put("mycharacter", mycharacterArray);
            }

            if (acceptappointment != null && acceptappointment.size() > 0) {
                JSONArray acceptappointmentArray = new JSONArray();
                for (Lable lable : acceptappointment) {
                    acceptappointmentArray.put(lable.getCode());
                }
                jsonObject.put("acceptappointment", acceptappointmentArray);
            }

            if (like != null && like.size() > 0) {
                JSONArray likeArray = new JSONArray();
                for (Lable lable : like) {
                    likeArray.put(lable.getCode());
                }
                jsonObject.put("like", likeArray);
            }

            if (likefigure != null && likefigure.size() > 0) {
                JSONArray likefigureArray = new JSONArray();
                for (Lable lable : likefigure) {
                    likefigureArray.put(lable.getCode());
                }
                jsonObject.put("likefigure", likefigureArray);
            }

            if (likecharacter != null && likecharacter.size() > 0) {
                JSONArray likecharacterArray = new JSONArray();
                for (Lable lable : likecharacter) {
                    likecharacterArray.put(lable.getCode());
                }
                jsonObject.put("likecharacter", likecharacterArray);
            }

            if (iwant != null && iwant.size() > 0) {
                JSONArray iwantArray = new JSONArray();
                for (Lable lable : iwant) {
                    iwantArray.put(lable.getCode());
                }
                jsonObject.put("iwant", iwantArray);
            }

            // Strings are put without an emptiness check, so an "" element inside a non-empty list
            // is still sent.
            if (usuals != null && usuals.size() > 0) {
                JSONArray usualsArray = new JSONArray();
                for (String usual : usuals) {
                    usualsArray.put(usual);
                }
                jsonObject.put("usuals", usualsArray);
            }

            if (like_peculiarity != null && like_peculiarity.size() > 0) {
                JSONArray like_peculiarityArray = new JSONArray();
                for (String like_peculiarit : like_peculiarity) {
                    like_peculiarityArray.put(like_peculiarit);
                }
                jsonObject.put("like_peculiarity", like_peculiarityArray);
            }
            if (hobby != null && hobby.size() > 0) {
                JSONArray hobbyArray = new JSONArray();
                for (String ho : hobby) {
                    hobbyArray.put(ho);
                }
                jsonObject.put("hobby", hobbyArray);
            }
            if (wish != null && wish.size() > 0) {
                JSONArray wishArray = new JSONArray();
                for (String wis : wish) {
                    wishArray.put(wis);
                }
                jsonObject.put("wish", wishArray);
            }

        } catch (JSONException e) {
        }
        // Never null: the object is created before the try, and a caught exception still returns
        // it.
        return jsonObject;
    }

    /**
     * Because toJson never returns null here, the "" branch is not taken and the result is the
     * compact JSON text, for example {"sex":1,"age":25}.
     */
    @Override
    public String toString() {
        JSONObject jsonObject = toJson();
        if (jsonObject == null) {
            return "";
        } else {
            return jsonObject.toString();
        }
    }
}
