/*
 * Describes an uploaded image by its stored object name, width, height and size in bytes. The bean
 * is built either through the four-argument constructor or through the empty constructor followed
 * by fromJson. toJson writes the same four keys that fromJson reads.
 */
package com.dortavio.prinerix.trans.data;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageUpload extends JsonData {
    public String obj_name;                //图片保存名字
    public int width;                   //宽
    public int height;                   //高
    public long size;                    //图片大小

    /**
     * Leaves every field at its default: null name and zero numbers, which fromJson is meant to
     * fill.
     */
    public ImageUpload(){

    }

    public void fromJson(JSONObject json){
        // A null object leaves the fields unchanged; missing keys give "" or 0.
        if (json == null) {
            return;
        }
        obj_name = json.optString("obj_name");
        width = json.optInt("width");
        height = json.optInt("height");
        // optLong keeps sizes above the int range, which width and height cannot hold.
        size = json.optLong("size");
    }

    public ImageUpload(String name, int w, int h, long size){
        this.obj_name  = name;
        this.width = w;
        this.height = h;
        this.size = size;
    }

    public String getObj_name() {
        return obj_name;
    }

    public void setObj_name(String obj_name) {
        this.obj_name = obj_name;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public JSONObject toJson() {
        JSONObject ret = new JSONObject();
        try {
            ret.put("obj_name", obj_name);
            ret.put("width", width);
            ret.put("height", height);
            ret.put("size", size);
        }catch (JSONException e){

        }

        return ret;
    }

    @Override
    public String toString() {
        JSONObject jsonObject = toJson();
        if( jsonObject == null) {
            return "";
        }

        return jsonObject.toString();
    }
}
