/*
 * Base for the beans: toJson returns null and fromJson does nothing unless overridden.
 */
package com.dortavio.prinerix.trans.data;

import java.io.Serializable;

import org.json.JSONObject;

public class JsonData implements Serializable {
    public JSONObject toJson(){return null;};
    public void fromJson(JSONObject json){};
}
