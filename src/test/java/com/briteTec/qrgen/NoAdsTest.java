/*
 * Robolectric tests for the remove-ads purchase flow in MainScreen. A fake store service stands in
 * for the billing binding and records queries and consumed tokens. Helpers read the outcome from
 * two places: the billing_state preferences and the key check on billingProcessor.e. Purchase
 * results are fed straight into onActivityResult, and the last test drives the purchase callback
 * to show that a stored purchase recreates the screen without the banner or the menu item.
 */
package com.briteTec.qrgen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.android.vending.billing.IInAppBillingService;
import com.briteTec.qrgen.activities.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import f.a.a.b;
import f.a.a.g_2;
import f.c.a.a.a.c_2;
import f.c.a.a.a.e_2;

@RunWith(RobolectricTestRunner.class)
public class NoAdsTest {

    /**
     * Purchase data shared by the result intents and the entry put in through e.a; token-1 is the
     * token the store must be asked to consume.
     */
    private static final String PURCHASE = "{\"productId\":\"remove_ads\",\"purchaseToken\":\"token-1\"}";

    /** A store service that owns nothing and consumes every purchase. */
    static class Store implements IInAppBillingService {
        int purchaseQueries;
        final List<String> consumed = new ArrayList<>();

        @Override public Bundle a(int api, String pkg, String productId, String type, String payload) { return null; }

        /**
         * Records every token passed to the three-argument call and answers 0.
         */
        @Override public int a(int api, String pkg, String token) { consumed.add(token); return 0; }

        /**
         * Counts each four-argument call and answers response 0 with empty purchase and signature
         * lists, so nothing is owned.
         */
        @Override public Bundle a(int api, String pkg, String type, String continuation) {
            purchaseQueries++;
            Bundle owned = new Bundle();
            owned.putInt("RESPONSE_CODE", 0);
            owned.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
            owned.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
            return owned;
        }
    }

    private static MainScreen start() {
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        // 600 ms passes the banner's delayed load, so tests that check the banner find it
        // requested.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        return screen;
    }

    private static g_2 openNoAdsDialog(MainScreen screen) {
        assertNotNull(screen.noAdsMenuItem);
        screen.onOptionsItemSelected(screen.noAdsMenuItem);
        g_2 dialog = (g_2) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static boolean noAdsStored() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("billing_state", Context.MODE_PRIVATE)
                .contains("noAdsMenu");
    }

    private static boolean removeAdsCached(MainScreen screen) {
        screen.billingProcessor.e.g();
        return screen.billingProcessor.e.b.containsKey("remove_ads");
    }

    private static Intent purchaseResult(int responseCode) {
        // Only RESPONSE_CODE changes between calls; the data and signature extras are the same
        // every time.
        return new Intent().putExtra("RESPONSE_CODE", responseCode)
                .putExtra("INAPP_PURCHASE_DATA", PURCHASE)
                .putExtra("INAPP_DATA_SIGNATURE", "c2lnbmVkIGJ5IG5vYm9keQ==");
    }

    @Test
    public void noAdsItemOpensDialogWhoseBuyButtonWithoutBillingShowsToast() {
        MainScreen screen = start();
        g_2 dialog = openNoAdsDialog(screen);
        // With billingProcessor.b left unset, the positive button closes the dialog and reports
        // in_app_not_available as a toast.
        dialog.a(b.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(screen.getString(R.string.in_app_not_available), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restoreWithNothingOwnedStoresNothingAndKeepsBanner() {
        MainScreen screen = start();
        Store store = new Store();
        // The fake replaces billingProcessor.b so that the restore query reaches it.
        screen.billingProcessor.b = store;
        openNoAdsDialog(screen).a(b.NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("restore did not ask the store", store.purchaseQueries > 0);
        assertFalse(noAdsStored());
        assertFalse(screen.isFinishing());
        assertEquals(View.VISIBLE, screen.adView.getVisibility());
        assertNotNull(screen.adView.request);
    }

    @Test
    public void purchaseWithBadSignatureStoresNothing() {
        MainScreen screen = start();
        // 32459 is the code the screen handles as a purchase result, as the next test's comments
        // show; with this signature nothing may be cached or stored.
        screen.onActivityResult(32459, Activity.RESULT_OK, purchaseResult(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(removeAdsCached(screen));
        assertFalse(noAdsStored());
        assertEquals(View.VISIBLE, screen.adView.getVisibility());
    }

    @Test
    public void purchaseResultBranchesReportOnlyHandledResults() {
        MainScreen screen = start();
        List<Integer> errors = new ArrayList<>();
        // A new c_2 with a recording listener replaces the screen's processor, and any call to the
        // restored or purchased callback fails the test.
        screen.billingProcessor = new c_2(screen, screen.billingProcessor.d, new c_2.c_3() {
            @Override public void d() { fail("restored"); }
            @Override public void g() { }
            @Override public void a(int code, Throwable error) { errors.add(code); }
            @Override public void a(String productId, f.c.a.a.a.g_2 details) { fail("purchased"); }
        });
        screen.onActivityResult(1234, Activity.RESULT_OK, purchaseResult(0)); // not a purchase: to super
        screen.onActivityResult(32459, Activity.RESULT_OK, null);             // no data: to super
        assertTrue(errors.isEmpty());
        // Only these two results reach the listener: the cancelled one reports its code 1, and the
        // RESULT_OK one with response 0 reports 102, so the list must be exactly 1 then 102.
        screen.onActivityResult(32459, Activity.RESULT_CANCELED, purchaseResult(1));
        screen.onActivityResult(32459, Activity.RESULT_OK, purchaseResult(0));
        assertEquals(List.of(1, 102), errors);
        assertFalse(removeAdsCached(screen));
        assertFalse(noAdsStored());
    }

    @Test
    public void purchaseConsumesAndRecreatedScreenHidesAds() {
        // Keeping the controller lets the test fetch the instance that replaces this screen.
        ActivityController<MainScreen> controller = Robolectric.buildActivity(MainScreen.class).setup();
        MainScreen screen = controller.get();
        Store store = new Store();
        screen.billingProcessor.b = store;
        // Entered through e.a first, so the check after the callback shows that the entry was
        // removed.
        screen.billingProcessor.e.a("remove_ads", PURCHASE, "sig");
        screen.a("remove_ads", new f.c.a.a.a.g_2(new e_2(PURCHASE, "sig")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("token-1"), store.consumed);
        assertFalse(removeAdsCached(screen));
        assertTrue(noAdsStored());

        MainScreen next = controller.get(); // persisting recreated the screen
        assertNotSame(screen, next);
        // The new screen's delayed banner step must now hide the ad view and never build a
        // request.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, next.adView.getVisibility());
        assertNull(next.adView.request);
        assertNull(next.noAdsMenuItem);
        assertNull(next.toolbar.getMenu().findItem(R.id.noAds));
    }
}
