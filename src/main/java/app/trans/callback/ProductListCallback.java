/*
 * Builds a list of Product objects from the array in a product-list reply and passes it, with the
 * server's errno and message, to the IResponse listener. A missing or non-array data field gives a
 * null payload, while an empty array gives an empty list. Parse failures report "ERROR" with the
 * exception text. Network failures report "NONETWORK" with the account context's no-network
 * string.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Product;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductListCallback extends HttpUtils.HttpCallback {
    public final BTAccount account;
    public final IResponse response;

    public ProductListCallback(BTAccount account, IResponse response) {
        this.account = account;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String json_result) {
        try {
            JSONObject j_result = new JSONObject(json_result);
            String errno = j_result.optString("errno");
            String message = j_result.optString("message");
            JSONArray j_array = j_result.optJSONArray("data");
            if (j_array == null) {
                response.onResponse(errno, message, null);
                return;
            }
            // Products keep the array's order; each element is parsed into a fresh Product.
            List<Product> products = new ArrayList<>();
            for (int i = 0; i < j_array.length(); i++) {
                // An element that is not a JSON object makes getJSONObject throw, so the whole
                // reply becomes ERROR rather than a partial list.
                JSONObject item = j_array.getJSONObject(i);
                if (item != null) {
                    Product product = new Product();
                    product.fromJson(item);
                    products.add(product);
                }
            }
            response.onResponse(errno, message, products);
        } catch (JSONException e1) {
            Log.e("BTAccount", "getProducts : " + e1.toString());
            response.onResponse("ERROR", e1.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTAccount", "getProducts : " + error);
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }
}
