// Stand-in for the billing library's BillingCache: the purchases of one product type, kept in the
// app's default SharedPreferences under the package's base key plus the cache key.
package f.c.a.a.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class b {
    private final SharedPreferences preferences;
    public final HashMap<String, e_2> b = new HashMap<>();
    private final String cacheKey;

    public b(Context context, String cacheKey) {
        String baseKey = context.getPackageName() + "_preferences";
        this.preferences = context.getSharedPreferences(baseKey, Context.MODE_PRIVATE);
        this.cacheKey = baseKey + cacheKey;
        g();
    }

    /**
     * Reloads the purchases from the preferences, replacing what the map held.
     */
    public void g() {
        b.clear();
        String stored = preferences.getString(cacheKey, null);
        if (stored == null) {
            return;
        }
        try {
            JSONObject entries = new JSONObject(stored);
            Iterator<String> productIds = entries.keys();
            while (productIds.hasNext()) {
                String productId = productIds.next();
                JSONObject entry = entries.getJSONObject(productId);
                b.put(productId, new e_2(entry.getString("data"), entry.optString("signature", null)));
            }
        } catch (JSONException e) {
            Log.e("iabv3", "Error in loading the cache", e);
        }
    }

    /**
     * Saves the map to the preferences.
     */
    public void c() {
        JSONObject entries = new JSONObject();
        try {
            for (Map.Entry<String, e_2> purchase : b.entrySet()) {
                JSONObject entry = new JSONObject();
                entry.put("data", purchase.getValue().b);
                entry.put("signature", purchase.getValue().c);
                entries.put(purchase.getKey(), entry);
            }
        } catch (JSONException e) {
            Log.e("iabv3", "Error in saving the cache", e);
            return;
        }
        preferences.edit().putString(cacheKey, entries.toString()).commit();
    }

    public void a(String productId, String purchaseData, String signature) {
        b.put(productId, new e_2(purchaseData, signature));
        c();
    }
}
