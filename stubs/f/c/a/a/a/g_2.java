// Stand-in for the billing library's TransactionDetails: d is the purchase token read from the
// purchase JSON, f the purchase data it was read from.
package f.c.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class g_2 {
    public final String d;
    public final e_2 f;

    public g_2(e_2 info) {
        String purchaseToken = null;
        try {
            purchaseToken = new JSONObject(info.b).optString("purchaseToken", null);
        } catch (JSONException ignored) {
        }
        this.d = purchaseToken;
        this.f = info;
    }
}
