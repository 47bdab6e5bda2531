// Stand-in for the billing library's BillingProcessor (in-app billing API 3): it binds the Play
// Store's billing service and keeps the purchases in two caches. No store answers here, so it
// stays unconnected (b is null) until a test hands it a service; c_3 stands in for its
// IBillingHandler.
package f.c.a.a.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import d.s.z;

import org.json.JSONObject;

import java.util.ArrayList;

public class c_2 {

    /**
     * The billing events: d() owned purchases restored, g() billing initialized, a(code, error) an
     * error, a(productId, details) a product purchased.
     */
    public interface c_3 {
        void d();

        void g();

        void a(int errorCode, Throwable error);

        void a(String productId, g_2 details);
    }

    public final Context a_4;
    public IInAppBillingService b;
    public final String c;
    public final String d;
    public final b e;
    public final b f_4;
    public final c_3 g;
    public final ServiceConnection i = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Only a binder that is the service's own interface connects; a null binder or any
            // other one leaves the processor unconnected.
            if (service instanceof IInAppBillingService) {
                b = (IInAppBillingService) service;
                if (g != null) {
                    g.g();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            b = null;
        }
    };

    public c_2(Context context, String licenseKey, c_3 handler) {
        this.a_4 = context.getApplicationContext();
        this.d = licenseKey;
        this.g = handler;
        this.c = a_4.getPackageName();
        this.e = new b(a_4, ".products.cache");
        this.f_4 = new b(a_4, ".subscriptions.cache");
        try {
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            a_4.bindService(intent, i, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Log.e("iabv3", "error in bindPlayServices", e);
            a(113, e);
        }
    }

    public String b() {
        return a_4.getPackageName() + "_preferences";
    }

    public String a(String key, String defaultValue) {
        return a_4.getSharedPreferences(b(), Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public void a(String payload) {
        a_4.getSharedPreferences(b(), Context.MODE_PRIVATE).edit()
                .putString(b() + ".purchase.last.v2_6", payload).commit();
    }

    public void a(int errorCode, Throwable error) {
        if (g != null) {
            g.a(errorCode, error);
        }
    }

    public boolean c() {
        return b != null;
    }

    /**
     * Reloads the owned products and subscriptions from the service, keeping only those whose
     * signature verifies with the license key, then tells the handler. False when unconnected or
     * when the service fails.
     */
    public boolean d() {
        if (!c() || !load("inapp", e) || !load("subs", f_4)) {
            return false;
        }
        if (g != null) {
            g.d();
        }
        return true;
    }

    private boolean load(String type, b cache) {
        try {
            Bundle bundle = b.a(3, c, type, null);
            if (bundle.getInt("RESPONSE_CODE") == 0) {
                cache.b.clear();
                ArrayList<String> purchaseList = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatureList = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                if (purchaseList != null) {
                    for (int index = 0; index < purchaseList.size(); index++) {
                        String purchaseData = purchaseList.get(index);
                        String signature = signatureList != null && signatureList.size() > index
                                ? signatureList.get(index) : null;
                        if (!TextUtils.isEmpty(purchaseData)) {
                            String productId = new JSONObject(purchaseData).getString("productId");
                            if (z.a(productId, d, purchaseData, signature)) {
                                cache.b.put(productId, new e_2(purchaseData, signature));
                            }
                        }
                    }
                }
                cache.c();
            }
            return true;
        } catch (Exception e) {
            a(100, e);
            Log.e("iabv3", "Error in loadPurchasesByType", e);
        }
        return false;
    }

    public g_2 a(String productId, b cache) {
        cache.g();
        e_2 details = cache.b.get(productId);
        if (details != null && !TextUtils.isEmpty(details.b)) {
            return new g_2(details);
        }
        return null;
    }

    /**
     * The merchant check: true, as this app sets no merchant id.
     */
    public boolean a(g_2 details) {
        return true;
    }
}
