/*
 * Turns the province-and-city JSON text into picker data: parseProvince builds one ProvinceBean
 * per province object, each holding CityBean entries. getPickerViewText gives the picker its
 * label. The check flags on both levels start false, and only the setters change them.
 */
package com.dortavio.prinerix.trans.data;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A province of assets/province.json with its cities: [{"name":..,"city":[{"name":..},..]},..].
 * The check flags hold the selection of the city pickers.
 */
public class ProvinceBean implements IPickerViewData {
    public String name;
    public boolean check;
    /**
     * Created empty, so a province whose JSON has no city array still has a non-null, empty list.
     */
    public List<CityBean> cityList = new ArrayList<>();

    public static class CityBean {
        public String name;
        public boolean check;

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * Reads the province list; text that is not such a JSON array gives an empty list.
     */
    public static ArrayList<ProvinceBean> parseProvince(String text) {
        // The result is never null: null text, bad JSON and an empty array all give an empty list.
        ArrayList<ProvinceBean> list = new ArrayList<>();
        if (text == null) {
            return list;
        }
        try {
            // Only this constructor can throw inside the try, because the opt readers below return
            // defaults instead of throwing; so a parse error means no provinces at all.
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                // Array items that are not objects are skipped rather than turned into nameless
                // provinces.
                if (object == null) continue;
                ProvinceBean province = new ProvinceBean();
                province.name = object.optString("name");
                JSONArray cities = object.optJSONArray("city");
                // Both "city" and "cityList" are accepted as the key of the city array, and "city"
                // is tried first.
                if (cities == null) cities = object.optJSONArray("cityList");
                if (cities != null) {
                    for (int j = 0; j < cities.length(); j++) {
                        JSONObject c = cities.optJSONObject(j);
                        CityBean city = new CityBean();
                        // A city entry may be an object with a name or a bare string, for example
                        // "Hangzhou"; any other value becomes its string form, for example 12
                        // gives "12".
                        city.name = c != null ? c.optString("name") : cities.optString(j);
                        province.cityList.add(city);
                    }
                }
                list.add(province);
            }
        } catch (Exception e) {
            // unreadable file: no provinces
        }
        return list;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
