/*
 * Robolectric tests for MainScreen's drawer, menu actions and back handling. Each test builds a
 * fresh activity, selects drawer items by calling onNavigationItemSelected directly, and idles the
 * main looper so queued fragment swaps and dialogs run. Permission answers are faked either by
 * granting through the application shadow or by handing a denial straight to the permission
 * helper's fragment.
 */
package com.briteTec.qrgen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.briteTec.qrgen.activities.MainScreen;
import com.briteTec.qrgen.fragments.GeneratorFragment;
import com.briteTec.qrgen.fragments.HomeFragment;
import com.briteTec.qrgen.fragments.ScannerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static MainScreen start() {
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        // Runs only the tasks already due, so the banner's delayed load has not happened when this
        // returns.
        idle();
        return screen;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void select(MainScreen screen, int id) {
        screen.onNavigationItemSelected(screen.navigationView.getMenu().findItem(id));
        idle();
    }

    private static Fragment shown(MainScreen screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }

    private static void deny(MainScreen screen, String permission) {
        // Stands in for the user refusing the system prompt by delivering a denial to the helper's
        // fragment.
        screen.permissionHelper.fragment.onRequestPermissionsResult(42, new String[]{permission},
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
    }

    private static void grant(String permission) {
        // Granted through the application shadow, so the next permission check passes without any
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
    }

    static boolean showsText(View view, String text) {
        // Matches the whole text exactly, unlike GeneratorTest's find, which matches a substring.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (showsText(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void startsOnHomeWithToolbarAndDrawerAndLoadsBanner500msLater() {
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        // At 400 ms the banner must not have loaded yet, and 200 ms more, 600 in total, must load
        // it, so the delay lies between those two times.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue(shown(screen) instanceof HomeFragment);
        assertSame(screen.toolbar, screen.findViewById(R.id.toolbar));
        assertNotNull(screen.getSupportActionBar());
        assertNotNull(screen.navigationView.getMenu().findItem(R.id.nav_generator));
        assertFalse(screen.drawerLayout.isDrawerOpen(Gravity.START));
        assertNull("banner loaded before 500 ms", screen.adView.request);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertNotNull(screen.adView.request);
        assertSame(screen.adRequest, screen.adView.request);
    }

    @Test
    public void generatorAndScannerOpenOnlyWithTheirPermission() {
        Object[][] items = {{R.id.nav_generator, Manifest.permission.WRITE_EXTERNAL_STORAGE, GeneratorFragment.class},
                {R.id.nav_scanner, Manifest.permission.CAMERA, ScannerFragment.class}};
        // A fresh screen per item, so a permission granted for one item cannot affect the other.
        for (Object[] item : items) {
            MainScreen screen = start();
            select(screen, (Integer) item[0]);
            deny(screen, (String) item[1]);
            assertTrue(showsText(screen.getWindow().getDecorView(), screen.getString(R.string.request_try_again)));
            assertTrue(shown(screen) instanceof HomeFragment);

            // Once the permission is granted, the same selection opens the screen without asking
            // again.
            grant((String) item[1]);
            select(screen, (Integer) item[0]);
            assertEquals(item[2], shown(screen).getClass());
        }
    }

    @Test
    public void rateOpensMarketAndFallsBackToHttpsPage() {
        MainScreen screen = start();
        ShadowActivity shadow = shadowOf(screen);
        // Activity checks are off at this point, so the market intent starts without needing a
        // handler and is the first one recorded.
        select(screen, R.id.nav_rate);
        assertEquals(Uri.parse("market://details?id=com.briteTec.qrgen"), shadow.getNextStartedActivity().getData());

        Uri https = Uri.parse("https://play.google.com/store/apps/details?id=com.briteTec.qrgen");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, https), browser);
        // checkActivities(true) makes startActivity throw when no activity resolves the intent.
        // Only the https page has a resolver, so the market intent fails and the screen falls back
        // to the https page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        select(screen, R.id.nav_rate);
        assertEquals(https, shadow.getNextStartedActivity().getData());
        // Only the fallback is recorded; the failed market attempt leaves nothing behind.
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void shareSendsShareAppText() {
        MainScreen screen = start();
        select(screen, R.id.nav_share);
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals(screen.getString(R.string.share_app), sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backClosesDrawerThenReturnsHomeThenFinishes() {
        MainScreen screen = start();
        screen.drawerLayout.openDrawer(Gravity.START, false);
        screen.onBackPressed();
        // Robolectric draws nothing, so drive the close animation that draw() would run
        for (int frame = 0; frame < 60; frame++) {
            // 60 frames of 16 ms each give about one second of animation.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            screen.drawerLayout.computeScroll();
        }
        assertFalse(screen.drawerLayout.isDrawerOpen(Gravity.START));
        assertFalse(screen.isFinishing());

        // With the drawer shut, back on the generator returns to Home, and only back on Home
        // finishes the activity.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        select(screen, R.id.nav_generator);
        assertTrue(shown(screen) instanceof GeneratorFragment);
        screen.onBackPressed();
        idle();
        assertTrue(shown(screen) instanceof HomeFragment);
        assertFalse(screen.isFinishing());

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void slidingDrawerHidesKeyboard() {
        MainScreen screen = start();
        InputMethodManager imm = (InputMethodManager) screen.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft input is shown on the main container so that opening the drawer, without
        // animation, has something to hide.
        imm.showSoftInput(screen.mainContainer, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        screen.drawerLayout.openDrawer(Gravity.START, false);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
