/*
 * Holds upload credentials returned by the server: a video id with its upload address and auth
 * string, plus an image id and URL used for image uploads. fromJson reads snake_case keys, while
 * toJson writes camelCase field names, so the two formats differ.
 */
package com.dortavio.prinerix.trans.data;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadAuth extends JsonData {

    public String videoId;
    public String uploadAddress;
    public String uploadAuth;

    //图片的处理字段
    public String imageId;
    public String imageURL;

    public String getImageId() {
        return imageId;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setUploadAddress(String uploadAddress) {
        this.uploadAddress = uploadAddress;
    }

    public void setUploadAuth(String uploadAuth) {
        this.uploadAuth = uploadAuth;
    }

    @Override
    public void fromJson(JSONObject json) {
        if (null == json) {
            return;
        }
        // Each missing key yields an empty string. A response that carries only the video group or
        // only the image group leaves the other group as empty strings.
        videoId = json.optString("video_id");
        uploadAddress = json.optString("upload_address");
        uploadAuth = json.optString("upload_auth");
        imageId = json.optString("image_id");
        imageURL = json.optString("image_url");
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // These camelCase keys are not the ones fromJson reads, so passing this output back to
            // fromJson sets all five fields to empty strings.
            json.put("videoId", videoId);
            json.put("uploadAddress", uploadAddress);
            json.put("uploadAuth", uploadAuth);

            json.put("imageId", imageId);
            json.put("imageURL", imageURL);

        } catch (JSONException ex) {
            // do nothing;
        }
        return json;
    }

    @Override
    public String toString() {
        JSONObject json = this.toJson();
        if (null == json) {
            return "";
        }
        return json.toString();
    }
}
