/*
 * Holds thirteen lists of named, coded options plus a destruct_enable flag and a preset appraise
 * list, and converts them to and from org.json objects. fromJson keeps each list object, empties
 * it and refills it from the same-named JSON array through Lable.fromJson. toJson writes every
 * list back through Lable.toJson, using an empty array for any list that is still null. Lable is
 * the option type and also supplies picker text from its name. appraise is filled only by the
 * constructor or setAppraise, and the JSON methods neither read nor write it.
 */
package com.dortavio.prinerix.trans.data;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllLables extends JsonData {
    /**
     * The option lists start null; fromJson creates them, and until then the getters return null.
     */
    public List<Lable> education;
    public List<Lable> profession;
    public List<Lable> personstate;
    public List<Lable> income;
    public List<Lable> myfigure;
    public List<Lable> mycharacter;
    public List<Lable> acceptappointment;
    public List<Lable> like;
    public List<Lable> likefigure;
    public List<Lable> likecharacter;
    public List<Lable> iwant;
    public List<Lable> action_do;
    public List<Lable> action_require;
    /**
     * Keeps its previous value when parsed JSON lacks the destruct_enable key.
     */
    public boolean destruct_enable;

    /**
     * Starts with the six entries added by the constructor, each with 0 as its second argument.
     */
    public List<Appraise> appraise = new ArrayList<>();


    /**
     * A null json returns with nothing changed, which leaves the lists null if fromJson has never
     * run before.
     */
    @Override
    public void fromJson(JSONObject json) {
        if (json == null) {
            return;
        }


        // Overwritten only when present, so JSON without the key keeps the prior value, false by
        // default.
        if (json.has("destruct_enable")) {
            destruct_enable = json.optBoolean("destruct_enable");
        }

        // Lists are created once and then reused. Clearing instead of replacing means a list a
        // caller got from a getter, or passed to a setter, is emptied and refilled in place.
        if (education == null) {
            education = new ArrayList<>();
        }
        if (profession == null) {
            profession = new ArrayList<>();
        }

        if (personstate == null) {
            personstate = new ArrayList<>();
        }
        if (income == null) {
            income = new ArrayList<>();
        }
        if (myfigure == null) {
            myfigure = new ArrayList<>();
        }
        if (mycharacter == null) {
            mycharacter = new ArrayList<>();
        }
        if (acceptappointment == null) {
            acceptappointment = new ArrayList<>();
        }
        if (like == null) {
            like = new ArrayList<>();
        }
        if (likefigure == null) {
            likefigure = new ArrayList<>();
        }
        if (likecharacter == null) {
            likecharacter = new ArrayList<>();
        }
        if (iwant == null) {
            iwant = new ArrayList<>();
        }

        if (action_do == null) {
            action_do = new ArrayList<>();
        }
        if (action_require == null) {
            action_require = new ArrayList<>();
        }
        // Every list is emptied before parsing, so a key missing from the JSON leaves its list
        // empty rather than holding old entries.
        education.clear();
        profession.clear();
        personstate.clear();
        income.clear();

        myfigure.clear();
        mycharacter.clear();
        acceptappointment.clear();
        like.clear();

        likefigure.clear();
        likecharacter.clear();
        iwant.clear();
        action_do.clear();
        action_require.clear();


        // A single try covers all thirteen loops. getJSONObject throws when an element is not an
        // object, which ends parsing there: if education is [{...}, 5], education keeps its first
        // entry and profession through action_require stay empty.
        try {
            // optJSONArray gives null for a missing key or a non-array value, and the null checks
            // below skip those lists.
            JSONArray j_education = json.optJSONArray("education");

            JSONArray j_profession = json.optJSONArray("profession");

            JSONArray j_personstate = json.optJSONArray("personstate");

            JSONArray j_income = json.optJSONArray("income");

            JSONArray j_myfigure = json.optJSONArray("myfigure");

            JSONArray j_mycharacter = json.optJSONArray("mycharacter");

            JSONArray j_acceptappointment = json.optJSONArray("acceptappointment");

            JSONArray j_like = json.optJSONArray("like");

            JSONArray j_likefigure = json.optJSONArray("likefigure");

            JSONArray j_likecharacter = json.optJSONArray("likecharacter");

            JSONArray j_iwant = json.optJSONArray("iwant");

            JSONArray j_action_do = json.optJSONArray("action_do");

            JSONArray j_action_require = json.optJSONArray("action_require");

            // Each loop below follows the same pattern: parse each object into a new Lable and
            // append it, keeping the JSON order.
            if (j_education != null) {

                for (int i = 0; i < j_education.length(); i++) {
                    JSONObject item = j_education.getJSONObject(i);
                    if (item == null) {
                        continue;
                    }
                    Lable p = new Lable();
                    p.fromJson(item);
                    education.add(p);
                }
            }

            if (j_profession != null) {

                for (int i = 0; i < j_profession.length(); i++) {
                    JSONObject item = j_profession.getJSONObject(i);
                    if (item == null) {
                        continue;
                    }
                    Lable p = new Lable();
                    p.fromJson(item);
                    profession.add(p);
                }
            }

            if (j_personstate != null) {

                for (int i = 0; i < j_personstate.length(); i++) {
                    JSONObject item = j_personstate.getJSONObject(i);
                    if (item == null) {
                        continue;
                    }
                    Lable p = new Lable();
                    p.fromJson(item);
                    personstate.add(p);
                }
            }

            if (j_income != null) {

                for (int i = 0; i < j_income.length(); i++) {
                    JSONObject item = j_income.getJSONObject(i);
                    if (item == null) {
                        continue;
                    }
                    Lable p = new Lable();
                    p.fromJson(item);
                    income.add(p);
                }
            }

            if (j_myfigure != null) {

                for (int i = 0; i < j_myfigure.length(); i++) {
                    JSONObject item = j_myfigure.getJSONObject(i);
                    if (item == null) {
                        continue;
                    }
                    Lable p = new Lable();
                    p.fromJson(item);
                    myfigure.add(p);
                }
            }

            if (j_mycharacter != null) {

                for (int i = 0; i < j_mycharacter.length(); i++) {
                    JSONObject item = j_mycharacter.getJSONObject(i);
                    if (item == null) {
                        continue;
                    }
                    Lable p = new Lable();
                    p.fromJson(item);
                    mycharacter.add(p);
                }
            }
            if (j_acceptappointment != null) {

                for (int i = 0; i < j_acceptappointment.length(); i++) {
                    JSONObject item = j_acceptappointment.getJSONObject(i);
                    if (item == null) {
                        continue;
                    }
                    Lable p = new Lable();
                    p.fromJson(item);
                    acceptappointment.add(p);
                }
            }

            if (j_like != null) {

                for (int i = 0; i < j_like.length(); i++) {
                    JSONObject item = j_like.getJSONObject(i);
                    if (item == null) {
                        continue;
                    }
                    Lable p = new Lable();
                    p.fromJson(item);
                    like.add(p);
                }
            }

            if (j_likefigure != null) {

                for (int i = 0; i < j_likefigure.length(); i++) {
                    JSONObject item = j_likefigure.getJSONObject(i);
                    if (item == null) {
                        continue;
                    }
                    Lable p = new Lable();
                    p.fromJson(item);
                    likefigure.add(p);
                }
            }

            if (j_likecharacter != null) {

                for (int i = 0; i < j_likecharacter.length(); i++) {
                    JSONObject item = j_likecharacter.getJSONObject(i);
                    if (item == null) {
                        continue;
                    }
                    Lable p = new Lable();
                    p.fromJson(item);
                    likecharacter.add(p);
                }
            }

            if (j_iwant != null) {

                for (int i = 0; i < j_iwant.length(); i++) {
                    JSONObject item = j_iwant.getJSONObject(i);
                    if (item == null) {
                        continue;
                    }
                    Lable p = new Lable();
                    p.fromJson(item);
                    iwant.add(p);
                }
            }
            if (j_action_do != null) {

                for (int i = 0; i < j_action_do.length(); i++) {
                    JSONObject item = j_action_do.getJSONObject(i);
                    if (item == null) {
                        continue;
                    }
                    Lable p = new Lable();
                    p.fromJson(item);
                    action_do.add(p);
                }
            }

            if (j_action_require != null) {

                for (int i = 0; i < j_action_require.length(); i++) {
                    JSONObject item = j_action_require.getJSONObject(i);
                    if (item == null) {
                        continue;
                    }
                    Lable p = new Lable();
                    p.fromJson(item);
                    action_require.add(p);
                }
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Writes the same thirteen keys that fromJson reads, so a round trip keeps names and codes.
     * Because Lable.toJson omits child and check, those come back as an empty list and false.
     */
    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            JSONArray j_education = new JSONArray();
            // orEmpty turns a null list into an empty array, so the key is present even before
            // fromJson has run.
            for (Lable ss : orEmpty(education)) {
                j_education.put(ss.toJson());
            }
            json.put("education", j_education);

            JSONArray j_profession = new JSONArray();
            for (Lable ss : orEmpty(profession)) {
                j_profession.put(ss.toJson());
            }
            json.put("profession", j_profession);

            JSONArray j_personstate = new JSONArray();
            for (Lable ss : orEmpty(personstate)) {
                j_personstate.put(ss.toJson());
            }
            json.put("personstate", j_personstate);

            JSONArray j_income = new JSONArray();
            for (Lable ss : orEmpty(income)) {
                j_income.put(ss.toJson());
            }
            json.put("income", j_income);

            JSONArray j_myfigure = new JSONArray();
            for (Lable ss : orEmpty(myfigure)) {
                j_myfigure.put(ss.toJson());
            }
            json.put("myfigure", j_myfigure);


            JSONArray j_mycharacter = new JSONArray();
            for (Lable ss : orEmpty(mycharacter)) {
                j_mycharacter.put(ss.toJson());
            }
            json.put("mycharacter", j_mycharacter);


            JSONArray j_acceptappointment = new JSONArray();
            for (Lable ss : orEmpty(acceptappointment)) {
                j_acceptappointment.put(ss.toJson());
            }
            json.put("acceptappointment", j_acceptappointment);


            JSONArray j_like = new JSONArray();
            for (Lable ss : orEmpty(like)) {
                j_like.put(ss.toJson());
            }
            json.put("like", j_like);

            JSONArray j_likefigure = new JSONArray();
            for (Lable ss : orEmpty(likefigure)) {
                j_likefigure.put(ss.toJson());
            }
            json.put("likefigure", j_likefigure);

            JSONArray j_likecharacter = new JSONArray();
            for (Lable ss : orEmpty(likecharacter)) {
                j_likecharacter.put(ss.toJson());
            }
            json.put("likecharacter", j_likecharacter);

            JSONArray j_iwant = new JSONArray();
            for (Lable ss : orEmpty(iwant)) {
                j_iwant.put(ss.toJson());
            }
            json.put("iwant", j_iwant);

            JSONArray j_action_do = new JSONArray();
            for (Lable ss : orEmpty(action_do)) {
                j_action_do.put(ss.toJson());
            }
            json.put("action_do", j_action_do);

            JSONArray j_action_require = new JSONArray();
            for (Lable ss : orEmpty(action_require)) {
                j_action_require.put(ss.toJson());
            }
            json.put("action_require", j_action_require);
            json.put("destruct_enable", destruct_enable);
        } catch (JSONException e) {
        }
        return json;
    }

    /**
     * Returns a new empty list for null without assigning it, so toJson leaves the field itself
     * unchanged.
     */
    private static List<Lable> orEmpty(List<Lable> list) {
        return list != null ? list : new ArrayList<Lable>();
    }

    /**
     * Serializes through toJson; lists not yet read from JSON are written empty.
     */
    @Override
    public String toString() {
        JSONObject j = toJson();
        if (j == null) {
            return "";
        }
        return j.toString();
    }

    /**
     * Seeds appraise with six fixed entries in this order; a later setAppraise replaces the whole
     * list.
     */
    public AllLables() {
        appraise.add(new Appraise("颜值高", 0));
        appraise.add(new Appraise("热情", 0));
        appraise.add(new Appraise("善良", 0));
        appraise.add(new Appraise("优雅", 0));
        appraise.add(new Appraise("声音好听", 0));
        appraise.add(new Appraise("可爱", 0));
    }

    public boolean isDestruct_enable() {
        return destruct_enable;
    }

    public void setDestruct_enable(boolean destruct_enable) {
        this.destruct_enable = destruct_enable;
    }

    /**
     * The getters return the live lists, or null before fromJson or a setter has supplied one.
     */
    public List<Lable> getEducation() {
        return education;
    }

    /**
     * The setters store the given list itself, and a later fromJson clears and refills that same
     * list. A null set here is recreated by fromJson and written as an empty array by toJson.
     */
    public void setEducation(List<Lable> education) {
        this.education = education;
    }

    public List<Lable> getProfession() {
        return profession;
    }

    public void setProfession(List<Lable> profession) {
        this.profession = profession;
    }

    public List<Lable> getPersonstate() {
        return personstate;
    }

    public void setPersonstate(List<Lable> personstate) {
        this.personstate = personstate;
    }

    public List<Lable> getIncome() {
        return income;
    }

    public void setIncome(List<Lable> income) {
        this.income = income;
    }

    public List<Lable> getMyfigure() {
        return myfigure;
    }

    public void setMyfigure(List<Lable> myfigure) {
        this.myfigure = myfigure;
    }

    public List<Lable> getAcceptappointment() {
        return acceptappointment;
    }

    public void setAcceptappointment(List<Lable> acceptappointment) {
        this.acceptappointment = acceptappointment;
    }

    public List<Lable> getLikefigure() {
        return likefigure;
    }

    public void setLikefigure(List<Lable> likefigure) {
        this.likefigure = likefigure;
    }

    public List<Lable> getLikecharacter() {
        return likecharacter;
    }

    public void setLikecharacter(List<Lable> likecharacter) {
        this.likecharacter = likecharacter;
    }

    public List<Lable> getIwant() {
        return iwant;
    }

    public void setIwant(List<Lable> iwant) {
        this.iwant = iwant;
    }

    public List<Lable> getAction_do() {
        return action_do;
    }

    public void setAction_do(List<Lable> action_do) {
        this.action_do = action_do;
    }

    public List<Lable> getAction_require() {
        return action_require;
    }

    public void setAction_require(List<Lable> action_require) {
        this.action_require = action_require;
    }

    public List<Lable> getMycharacter() {
        return mycharacter;
    }

    public void setMycharacter(List<Lable> mycharacter) {
        this.mycharacter = mycharacter;
    }

    public List<Lable> getLike() {
        return like;
    }

    public void setLike(List<Lable> like) {
        this.like = like;
    }


    /**
     * Returns the live list, so changes made through it show in later getAppraise calls.
     */
    public List<Appraise> getAppraise() {
        return appraise;
    }

    public void setAppraise(List<Appraise> appraise) {
        this.appraise = appraise;
    }

    /**
     * One option with a display name and a numeric code; child holds sub-option strings and check
     * is a selection flag that neither JSON method touches.
     */
    public static class Lable implements Serializable, IPickerViewData {
        public String name;
        public boolean check;
        public int code;
        public List<String> child;

        /**
         * The picker shows the option's name, so a null name gives null text.
         */
        @Override
        public String getPickerViewText() {
            return this.name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public List<String> getChild() {
            return child;
        }

        public void setChild(List<String> child) {
            this.child = child;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        /**
         * A missing name becomes an empty string and a missing code becomes 0, the optString and
         * optInt defaults.
         */
        public void fromJson(JSONObject json) {
            if (json == null) {
                return;
            }
            this.name = json.optString("name");
            this.code = json.optInt("code");

            // child is reused like the outer lists: created if null, then cleared before
            // refilling.
            if (child == null) {
                child = new ArrayList<>();
            }

            child.clear();


            // A missing child array leaves child empty; a JSONException stops the loop and keeps
            // the strings read before it.
            JSONArray j_educations = json.optJSONArray("child");
            if (j_educations != null) {

                try {
                    for (int i = 0; i < j_educations.length(); i++) {
                        String item = j_educations.getString(i);
                        if (item == null) {
                            continue;
                        }
                        child.add(item);
                    }
                } catch (JSONException e) {
                }
            }

        }

        /**
         * Only name and code are written; put with a null name leaves the name key out.
         */
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("name", this.name);
                json.put("code", this.code);
            } catch (JSONException e) {
            }
            return json;
        }

        @Override
        public String toString() {
            JSONObject json = toJson();
            if (json == null) {
                return "";
            }
            return json.toString();
        }


        /**
         * Leaves child null until fromJson or setChild supplies a list.
         */
        public Lable() {
        }

        /**
         * Sets only name and code; child stays null and check stays false.
         */
        public Lable(String name, int code) {
            this.name = name;
            this.code = code;
        }
    }
}
