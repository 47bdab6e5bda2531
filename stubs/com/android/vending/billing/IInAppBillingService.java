// Stand-in for the Play Store's in-app billing service interface (IInAppBillingService, API 3),
// as the billing processor f.c.a.a.a.c_2 holds it in its field b. No store runs here: only a
// test hands the processor an object of this type.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Only three calls are declared, while the Play Store interface also has isBillingSupported and
 * getSkuDetails.
 */
public interface IInAppBillingService {

    /**
     * getBuyIntent: a Bundle with RESPONSE_CODE and, on 0, the BUY_INTENT PendingIntent.
     */
    Bundle a(int apiVersion, String packageName, String productId, String type, String developerPayload)
            throws RemoteException;

    /**
     * consumePurchase: the response code, 0 when consumed.
     */
    int a(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    /**
     * getPurchases: a Bundle with RESPONSE_CODE, INAPP_PURCHASE_ITEM_LIST, INAPP_PURCHASE_DATA_LIST
     * and INAPP_DATA_SIGNATURE_LIST for the owned products of that type.
     */
    Bundle a(int apiVersion, String packageName, String type, String continuationToken)
            throws RemoteException;
}
