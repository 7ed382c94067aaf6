// Stand-in for AMap's POI search (a web service): a small working replacement that searches a
// small POI data file instead. The file is read from, in this order: the path in the system
// property "amap.poi.file"; the class-path resource "/amap-poi.json"; "stubs/amap-poi.json" under
// the working directory. It is a JSON array of {id, title, address, type, city, district, lat,
// lon}. A query matches places in its city (any city when empty) whose title, address or type
// contains its keyword (all places when empty) and, with a bound, lie within its radius (nearest
// first); pageNum (from 0) and pageSize pick the page. searchPOIAsyn answers
// onPoiSearched(result, 1000) on the main thread; a missing data file gives an empty result.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiSearch {
    public static final int CODE_SUCCESS = 1000;
    public static final String PROPERTY = "amap.poi.file";

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String query, String category, String city) {
            this.query = query == null ? "" : query;
            this.category = category == null ? "" : category;
            this.city = city == null ? "" : city;
        }

        public String getQueryString() {
            return query;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = Math.max(1, pageSize);
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = Math.max(0, pageNum);
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radiusInMeters;
        }
    }

    private final Context context;
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /** Runs the search now and returns its page. */
    public PoiResult searchPOI() {
        List<PoiItem> matches = new ArrayList<>();
        for (PoiItem item : loadAll()) {
            if (!query.getCity().isEmpty() && !sameCity(query.getCity(), item.getCityName())) {
                continue;
            }
            String keyword = query.getQueryString().trim();
            if (!keyword.isEmpty() && !(item.getTitle().contains(keyword) || item.getSnippet().contains(keyword)
                    || item.getTypeDes().contains(keyword))) {
                continue;
            }
            String category = query.getCategory().trim();
            if (!category.isEmpty() && !item.getTypeDes().contains(category)) {
                continue;
            }
            if (bound != null && bound.getCenter() != null) {
                int distance = (int) Math.round(bound.getCenter().distanceTo(item.getLatLonPoint()));
                if (distance > bound.getRange()) {
                    continue;
                }
                item.setDistance(distance);
            }
            matches.add(item);
        }
        if (bound != null) {
            Collections.sort(matches, (a, b) -> Integer.compare(a.getDistance(), b.getDistance()));
        }
        int size = query.getPageSize();
        int from = Math.min(matches.size(), query.getPageNum() * size);
        int to = Math.min(matches.size(), from + size);
        int pageCount = (matches.size() + size - 1) / size;
        return new PoiResult(query, new ArrayList<>(matches.subList(from, to)), pageCount);
    }

    /** Runs the search and answers the listener on the main thread. */
    public void searchPOIAsyn() {
        // The search runs here, on the calling thread, before anything is posted, so the caller
        // blocks until it finishes; only the listener call moves to the main thread, unlike AMap's
        // searchPOIAsyn, which does not block the caller.
        final PoiResult result = searchPOI();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                // rCode is always 1000 in this stub, even when no data file was found and the page
                // is empty; AMap's service reports failed searches with other codes.
                listener.onPoiSearched(result, CODE_SUCCESS);
            }
        });
    }

    /** "杭州" and "杭州市" name the same city. */
    private static boolean sameCity(String a, String b) {
        String x = a.endsWith("市") ? a.substring(0, a.length() - 1) : a;
        String y = b.endsWith("市") ? b.substring(0, b.length() - 1) : b;
        return x.equals(y);
    }

    private static List<PoiItem> loadAll() {
        List<PoiItem> items = new ArrayList<>();
        String json = readData();
        if (json == null) {
            return items;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                PoiItem item = new PoiItem(o.optString("id"),
                        new LatLonPoint(o.getDouble("lat"), o.getDouble("lon")),
                        o.optString("title"), o.optString("address"));
                item.setTypeDes(o.optString("type"));
                item.setCityName(o.optString("city"));
                item.setAdName(o.optString("district"));
                items.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    private static String readData() {
        try {
            String path = System.getProperty(PROPERTY);
            if (path != null && new File(path).isFile()) {
                return read(new FileInputStream(path));
            }
            InputStream resource = PoiSearch.class.getResourceAsStream("/amap-poi.json");
            if (resource != null) {
                return read(resource);
            }
            File file = new File(System.getProperty("user.dir"), "stubs/amap-poi.json");
            if (file.isFile()) {
                return read(new FileInputStream(file));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
