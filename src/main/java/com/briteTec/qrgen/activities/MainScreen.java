/*
 * Runs the app's main screen: a toolbar with a navigation drawer over a container that shows one
 * fragment at a time, plus an in-app purchase that removes ads. onCreate binds the views, wires
 * the drawer, creates billingProcessor with this activity as its callback, checks that the billing
 * service can be bound, and reads the "noAdsMenu" flag from the "billing_state" preferences to
 * either start ad loading or hide the banner. Choosing the noAds menu item opens a dialog whose
 * positive button starts the purchase under request code 32459, and onActivityResult handles that
 * same code. On success, the callback a(String, details) consumes the purchase and calls
 * persistNoAdsPurchase, which stores the flag and recreates the activity so that onCreate and
 * onCreateOptionsMenu see it. Permission requests made from the drawer are held in subscriptions
 * until onDestroy.
 */
package com.briteTec.qrgen.activities;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.briteTec.qrgen.R;
import com.briteTec.qrgen.fragments.GeneratorFragment;
import com.briteTec.qrgen.fragments.HomeFragment;
import com.briteTec.qrgen.fragments.ScannerFragment;

import d.s.z;

import app.permission.PermissionHelper;
import app.ui.UiHelpers;
import app.ui.callback.Refreshable;
import app.ui.listener.FinishTimer;
import app.ui.listener.KeyboardHidingDrawerListener;
import app.ui.state.SharedState;

import f.c.a.a.a.c_2;
import f.c.a.a.a.e_2;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class MainScreen extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, Refreshable, c_2.c_3
{
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;
    public AdRequest adRequest;
    @BindView(R.id.mainContainer)
    public FrameLayout mainContainer;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tabs)
    public TabLayout tabLayout;
    @BindView(R.id.appBar)
    public AppBarLayout appBar;
    @BindView(R.id.adView)
    public AdView adView;
    @BindView(R.id.nav_view)
    public NavigationView navigationView;
    @BindString(R.string.request_try_again)
    public String permTryAgain;
    @BindString(R.string.action_no_ads)
    public String noAdsTitle;
    @BindString(R.string.no_ads_msg)
    public String noAdsMsg;
    @BindString(R.string.in_app_not_available)
    public String billingNotAvailable;
    @BindString(R.string.yes_no_ads)
    public String yes;
    @BindString(R.string.already_purchased)
    public String alreadyPurchased;
    @BindString(R.string.share_app)
    public String shareApp;
    /**
     * Handle to the "billing_state" preferences file, which holds the "noAdsMenu" flag; both
     * onCreate and persistNoAdsPurchase assign it.
     */
    public SharedPreferences billingPrefs;
    /**
     * Created in onCreate with this activity as its listener, and used by the purchase dialog,
     * onActivityResult, the purchase callback and onDestroy.
     */
    public c_2 billingProcessor;
    public PermissionHelper permissionHelper;
    /**
     * selectedMenuItem is the last drawer item tapped and stays null until one is tapped;
     * noAdsMenuItem is set only when the main_screen menu is inflated.
     */
    public MenuItem selectedMenuItem, noAdsMenuItem;
    public static final String simpleName = MainScreen.class.getSimpleName();
    /**
     * True when at least one service resolves the billing bind intent built in onCreate; the
     * purchase button checks it before starting a purchase.
     */
    public boolean billingAvailable;
    /**
     * Read once in onCreate; while false, ads are loaded and the noAds menu is offered.
     */
    public boolean noAdsPurchased = false;
    /**
     * Holds the drawer's permission-request subscriptions so that onDestroy can dispose them all
     * together.
     */
    public final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Runs once when the class loads, before any instance exists, so AppCompat can inflate vector
     * drawables from resources in every later layout.
     */
    static
    {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Wrapping has to happen here, before onCreate inflates any view, so that ViewPump's
     * interceptors see every inflation in this activity.
     */
    @Override
    public void attachBaseContext(Context base)
    {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    /**
     * Callback from c_2.c_3: after products.g() runs, it looks for the "remove_ads" key in
     * products.b, and if the key is present it stores the flag and recreates the activity.
     */
    @Override
    public void d()
    {
        // reload the cached products and check for the remove_ads purchase
        f.c.a.a.a.b products = billingProcessor.e;
        products.g();
        boolean is_purchased = products.b.containsKey("remove_ads");

        if (is_purchased)
        {
            persistNoAdsPurchase();
        }
    }

    @Override
    public void g()
    {
    }

    /**
     * Error callback: it only prints a stack trace, so codes passed with a null Throwable (for
     * example 102 or 104 below) produce no output here.
     */
    @Override
    public void a(int errorCode, Throwable error)
    {
        if (error != null)
            error.printStackTrace();
    }

    /**
     * Unchecks the last tapped drawer item; before any item is tapped, selectedMenuItem is null
     * and nothing happens.
     */
    @Override
    public void refresh()
    {
        if (selectedMenuItem != null) selectedMenuItem.setChecked(false);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background;
     * recreate() then runs onCreate again, which reads true, hides adView, sets
     * SharedState.enabled to true and leaves the noAds menu out.
     */
    public final void persistNoAdsPurchase()
    {
        billingPrefs = getSharedPreferences("billing_state", MODE_PRIVATE);
        SharedPreferences.Editor edit = billingPrefs.edit();
        edit.putBoolean("noAdsMenu", true);
        edit.apply();

        recreate();
    }

    /**
     * Only request code 32459, the code the purchase flow passes to startIntentSenderForResult, is
     * handled here; any other code goes to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        c_2 billingProcessor = this.billingProcessor;
        // Stays false for other request codes and for a null data intent, so those results still
        // reach super.onActivityResult.
        boolean handled = false;

        // result of the billing purchase flow
        if (requestCode == 32459)
        {
            if (data == null)
            {
                Log.e("iabv3", "handleActivityResult: data is null!");
            } else
            {
                // A missing RESPONSE_CODE extra reads as 0, which is the value the check below
                // treats as success.
                int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
                Log.d("iabv3", String.format("resultCode = %d, responseCode = %d", Integer.valueOf(resultCode),
                        Integer.valueOf(responseCode)));
                // Both values must signal success; for example, resultCode RESULT_CANCELED or
                // responseCode 1 sends responseCode to the error callback and skips parsing.
                if (resultCode == RESULT_OK && responseCode == 0)
                {
                    String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                    String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
                    try
                    {
                        // new JSONObject throws on null or malformed purchase data, and getString
                        // throws when productId is absent; both cases land in the catch below with
                        // code 110.
                        JSONObject purchase = new JSONObject(purchaseData);
                        String productId = purchase.getString("productId");
                        boolean signatureValid = false;
                        try
                        {
                            // z.a runs only when billingProcessor.d and the signature are both
                            // non-empty, and any exception it throws leaves signatureValid false,
                            // which leads to error 102.
                            if (!TextUtils.isEmpty(billingProcessor.d)
                                    && !TextUtils.isEmpty(dataSignature)
                                    && z.a(productId, billingProcessor.d, purchaseData, dataSignature))
                            {
                                signatureValid = true;
                            }
                        } catch (Exception ignored)
                        {
                        }
                        if (signatureValid)
                        {
                            // The type is "subs" when the stored value starts with "subs" or the
                            // purchase JSON has autoRenewing; a payload such as
                            // "inapp:remove_ads:<uuid>" without autoRenewing gives "inapp", so the
                            // purchase is added to the e cache.
                            String lastPayload = billingProcessor.a(billingProcessor.b() + ".purchase.last.v2_6", (String) null);
                            String productType = !TextUtils.isEmpty(lastPayload) && lastPayload.startsWith("subs")
                                    || purchase.has("autoRenewing") ? "subs" : "inapp";
                            (productType.equals("subs") ? billingProcessor.f_4 : billingProcessor.e)
                                    .a(productId, purchaseData, dataSignature);
                            // billingProcessor.g is optional; when it is null, the purchase is
                            // only cached and no callback runs.
                            if (billingProcessor.g != null)
                            {
                                billingProcessor.g.a(productId,
                                        new f.c.a.a.a.g_2(new e_2(purchaseData, dataSignature)));
                            }
                        } else
                        {
                            Log.e("iabv3", "Public key signature doesn't match!");
                            billingProcessor.a(102, null);
                        }
                    } catch (Exception e)
                    {
                        Log.e("iabv3", "Error in handleActivityResult", e);
                        billingProcessor.a(110, e);
                    }
                    // Passes null to the same a(String) call that received the payload when the
                    // purchase started; it runs after both the parsing success path and the
                    // parsing error path.
                    billingProcessor.a((String) null);
                } else
                {
                    billingProcessor.a(responseCode, null);
                }
                handled = true;
            }
        }

        if (!handled)
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Back closes an open start drawer first. On the home fragment it calls super.onBackPressed(); from any
     * other fragment it returns to a new HomeFragment instead of leaving.
     */
    @Override
    public void onBackPressed()
    {
        // findFragmentById returns null when the container is empty, and a null fragment takes the
        // last branch, which shows HomeFragment.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        if (drawerLayout.isDrawerOpen(Gravity.START))
        {
            drawerLayout.closeDrawer(Gravity.START);
        } else if (fragment instanceof HomeFragment)
        {
            super.onBackPressed();
            if (isFinishing())
            {
                finish();
            }
        } else
        {
            fragment = new HomeFragment();
            // Skips the fragment transaction if the activity is already finishing.
            if (!isFinishing())
            {
                UiHelpers.showFragment(this, fragment, R.id.mainContainer);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
        // needed for the window to paint that color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }

        setContentView(R.layout.activity_main_screen);

        // Must come after setContentView, because the binding looks up views in the inflated
        // layout and fails on any missing required view.
        ButterKnife.bind(this);

        permissionHelper = new PermissionHelper(this);

        // install the toolbar as the support action bar
        // This installs the toolbar as the support action bar. It throws if the window decor
        // already supplies an action bar, so the theme must not request one.
        setSupportActionBar(toolbar);

        // Links the toolbar's navigation button to the drawer and uses the two strings as
        // accessibility labels for the open and close states.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, this.toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawerLayout.addDrawerListener(toggle);

        // sync the toggle indicator with the drawer state
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);
        // A second drawer listener, added alongside the toggle.
        drawerLayout.addDrawerListener(new KeyboardHidingDrawerListener(this));

        // The string literal is passed unchanged as the processor's second argument, and this
        // activity receives its callbacks.
        billingProcessor = new c_2(this,
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxbc+hFsryhuZduqTeVNzc0kqvPXHtDWhZzRQt12/+nmvIBwQpe+ePfl3Nh5D9/WS2Zp/O/MhBqlD25zNKBADoO5uf7URixPANYnj/yYaUzgocRv6d989Or5wTH7j51VLL29+QzGfKhSk/Y/Ih9C6UsOvx8svEA26pC/HZfI8f5Jfh22zCMgfeyRFnxmemWDOWI+/EhxRE46LmoQ6W+fBPLttM+G9G3EKeFeHFg7FQVz06oBUd49/OFnw5PUD/RLecUYLauUN5U/1n0Ty4loOpIJwyK3qJ9q4O5L0EokDxb6pZ2qADGMiYNk0SUop2mE/I739RBGdwj08FGWsA/EB0QIDAQAB",
                this);

        PackageManager packageManager = getPackageManager();
        // Restricting the intent to the com.android.vending package means only that package's
        // service counts when billingAvailable is set.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");

        List<ResolveInfo> services = packageManager.queryIntentServices(intent, 0);
        billingAvailable = (services != null && services.size() > 0);

        billingPrefs = getSharedPreferences("billing_state", MODE_PRIVATE);
        // Defaults to false when nothing is stored yet, so a first launch shows ads.
        noAdsPurchased = billingPrefs.getBoolean("noAdsMenu", false);

        if (!noAdsPurchased)
        {
            // enabled is set on both branches, so it always mirrors the stored flag.
            SharedState.getInstance().enabled = false;
            FinishTimer loadAds = new FinishTimer(this, 500, 1000);
            loadAds.start();
        } else
        {
            adView.setVisibility(View.GONE);
            SharedState.getInstance().enabled = true;
        }

        // Runs on every creation, including the one triggered by recreate(), so the screen always
        // starts on a fresh HomeFragment.
        Fragment fragment = new HomeFragment();
        if (!isFinishing())
        {
            UiHelpers.showFragment(this, fragment, R.id.mainContainer);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        MenuInflater menuInflater = getMenuInflater();
        // findViewById returns null when the layout has no nativeAdView, which is why the load
        // below is guarded.
        NativeExpressAdView nativeExpressAdView = findViewById(R.id.nativeAdView);

        if (!noAdsPurchased)
        {
            if (nativeExpressAdView != null)
                nativeExpressAdView.loadAd(new AdRequest.Builder()
                        .build());
            // The main_screen menu, which holds the noAds item, is inflated only while no purchase
            // is recorded.
            menuInflater.inflate(R.menu.main_screen, menu);
            noAdsMenuItem = menu.findItem(R.id.noAds);
        } else
        {
            nativeExpressAdView.setVisibility(View.GONE);
        }

        return true;
    }

    @Override
    public void onDestroy()
    {
        // release the billing service connection
        c_2 billingProcessor = this.billingProcessor;
        // The service is unbound only when billingProcessor.c() is true and a connection exists;
        // an unbind failure is logged instead of thrown, and billingProcessor.b is cleared
        // afterwards.
        if (billingProcessor != null && billingProcessor.c())
        {
            ServiceConnection connection = billingProcessor.i;
            if (connection != null)
            {
                try
                {
                    billingProcessor.a_4.unbindService(connection);
                } catch (Exception e)
                {
                    Log.e("iabv3", "Error in release", e);
                }
                billingProcessor.b = null;
            }
        }
        // Disposing before super.onDestroy stops pending permission results from running their
        // callbacks on a destroyed activity.
        subscriptions.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == R.id.noAds)
        {
            // Builds a dialog with the no-ads title, message, two font asset names, and the labels
            // yes and alreadyPurchased; the IllegalStateException below aborts it if builder.s is
            // already set before the message is assigned.
            f.a.a.g_2.a builder = new f.a.a.g_2.a(this);
            builder.b_3 = noAdsTitle;
            if (builder.s != null)
            {
                throw new IllegalStateException("You cannot set content() when you're using a custom view.");
            }
            builder.k = noAdsMsg;
            builder.a("Roboto-Medium.ttf", "Roboto-Regular.ttf");
            builder.m = yes;
            builder.n = alreadyPurchased;

            f.a.a.g_2 dialog = new f.a.a.g_2(builder);
            dialog.setCancelable(true);
            // The positive button closes the dialog, then starts a purchase when billing is
            // available or shows a toast when it is not.
            dialog.a(f.a.a.b.POSITIVE).setOnClickListener(view ->
            {
                dialog.dismiss();
                if (billingAvailable)
                {
                    // start the remove_ads purchase flow
                    c_2 billingProcessor = this.billingProcessor;
                    if (billingProcessor.c() && !TextUtils.isEmpty("remove_ads") && !TextUtils.isEmpty("inapp"))
                    {
                        try
                        {
                            // A random UUID makes each payload unique; for example,
                            // "inapp:remove_ads:3f2a…" is passed to billingProcessor.a before the
                            // request is made.
                            String payload = "inapp:remove_ads:" + UUID.randomUUID().toString();
                            billingProcessor.a(payload);
                            // A null bundle skips every branch below, so no error callback runs in
                            // that case.
                            Bundle bundle = billingProcessor.b.a(3, billingProcessor.c, "remove_ads", "inapp", payload);
                            if (bundle != null)
                            {
                                int response = bundle.getInt("RESPONSE_CODE");
                                // Response 0 with a PendingIntent launches the purchase screen
                                // under request code 32459; a null intent reports error 103.
                                if (response == 0)
                                {
                                    PendingIntent buyIntent = (PendingIntent) bundle.getParcelable("BUY_INTENT");
                                    if (buyIntent != null)
                                    {
                                        startIntentSenderForResult(buyIntent.getIntentSender(), 32459, new Intent(), 0,
                                                0, 0);
                                    } else
                                    {
                                        billingProcessor.a(103, null);
                                    }
                                } else if (response == 7)
                                {
                                    // already owned
                                    f.c.a.a.a.b products = billingProcessor.e;
                                    products.g();
                                    if (!products.b.containsKey("remove_ads"))
                                    {
                                        f.c.a.a.a.b subscriptionCache = billingProcessor.f_4;
                                        subscriptionCache.g();
                                        if (!subscriptionCache.b.containsKey("remove_ads"))
                                        {
                                            billingProcessor.d();
                                        }
                                    }
                                    f.c.a.a.a.g_2 details = billingProcessor.a("remove_ads", billingProcessor.e);
                                    // A failed check on the details reports error 104; otherwise
                                    // the g callback receives the e entry, or the f_4 entry when e
                                    // has none.
                                    if (!billingProcessor.a(details))
                                    {
                                        Log.i("iabv3", "Invalid or tampered merchant id!");
                                        billingProcessor.a(104, null);
                                    } else if (billingProcessor.g != null)
                                    {
                                        f.c.a.a.a.g_2 ownedDetails = details == null
                                                ? billingProcessor.a("remove_ads", billingProcessor.f_4) : details;
                                        billingProcessor.g.a("remove_ads", ownedDetails);
                                    }
                                } else
                                {
                                    // Any response other than 0 or 7 is reported as error 101, and
                                    // exceptions from the whole flow are reported as 110.
                                    billingProcessor.a(101, null);
                                }
                            }
                        } catch (Exception e)
                        {
                            Log.e("iabv3", "Error in purchase", e);
                            billingProcessor.a(110, e);
                        }
                    }
                } else
                    Toast.makeText(MainScreen.this, billingNotAvailable, Toast.LENGTH_LONG).show();
            });
            // The neutral button, labelled with alreadyPurchased, closes the dialog and calls
            // billingProcessor.d().
            dialog.a(f.a.a.b.NEUTRAL).setOnClickListener(view ->
            {
                dialog.dismiss();
                billingProcessor.d();
            });
            dialog.show();
        }
        // Every item, including noAds, still passes through super, and its return value is the
        // result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // Stored so that refresh() and the permission callbacks can uncheck it later.
        selectedMenuItem = item;

        item.setChecked(false);

        switch (id)
        {
            case R.id.nav_generator:
                // The switch below is on the requested permission constant, so a grant here always
                // reaches the WRITE_EXTERNAL_STORAGE case and shows GeneratorFragment; a denial
                // unchecks the item and shows a snackbar instead.
                Disposable generatorSubscription = UiHelpers.requestPermissions(permissionHelper, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted ->
                        {
                            if (!granted)
                            {
                                if (selectedMenuItem != null) selectedMenuItem.setChecked(false);
                                Snackbar.make(mainContainer, permTryAgain, Snackbar.LENGTH_LONG).show();
                            } else
                            {
                                if (selectedMenuItem != null) selectedMenuItem.setChecked(false);
                                switch (android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                {
                                    case android.Manifest.permission.CAMERA:
                                        Fragment sf = new ScannerFragment();
                                        if (!isFinishing())
                                            UiHelpers.showFragment(MainScreen.this, sf, R.id.mainContainer);
                                        break;
                                    case android.Manifest.permission.WRITE_EXTERNAL_STORAGE:
                                        Fragment gf = new GeneratorFragment();
                                        if (!isFinishing())
                                            UiHelpers.showFragment(MainScreen.this, gf, R.id.mainContainer);
                                }
                            }
                        });
                // Added to subscriptions so the pending request is disposed in onDestroy.
                subscriptions.add(generatorSubscription);
                break;
            case R.id.nav_scanner:
                // The same pattern, but the switch on CAMERA always reaches the CAMERA case and
                // shows ScannerFragment.
                Disposable scanSubscription = UiHelpers.requestPermissions(permissionHelper, android.Manifest.permission.CAMERA)
                        .subscribe(granted ->
                        {
                            if (!granted)
                            {
                                if (selectedMenuItem != null) selectedMenuItem.setChecked(false);
                                Snackbar.make(mainContainer, permTryAgain, Snackbar.LENGTH_LONG).show();
                            } else
                            {
                                if (selectedMenuItem != null) selectedMenuItem.setChecked(false);
                                switch (android.Manifest.permission.CAMERA)
                                {
                                    case android.Manifest.permission.CAMERA:
                                        Fragment sf = new ScannerFragment();
                                        if (!isFinishing())
                                            UiHelpers.showFragment(MainScreen.this, sf, R.id.mainContainer);
                                        break;
                                    case android.Manifest.permission.WRITE_EXTERNAL_STORAGE:
                                        Fragment gf = new GeneratorFragment();
                                        if (!isFinishing())
                                            UiHelpers.showFragment(MainScreen.this, gf, R.id.mainContainer);
                                }
                            }
                        });
                subscriptions.add(scanSubscription);
                break;
            case R.id.nav_rate:
                Intent intent;
                try
                {
                    // Tries the market: URI first; when no app handles it,
                    // ActivityNotFoundException switches to the web store page.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.briteTec.qrgen"));
                    startActivity(intent);
                } catch (ActivityNotFoundException ex)
                {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.briteTec.qrgen"));
                    startActivity(intent);
                }
                break;
            case R.id.nav_share:
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, shareApp);
                intent.setType("text/plain");
                startActivity(intent);
                break;
        }
        // The drawer closes for every item, and returning true marks the selection as handled.
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Static helper that stores a fresh request in screen.adRequest before loading it into that
     * screen's banner.
     */
    public static void loadBannerAd(MainScreen screen)
    {
        AdRequest request = screen.adRequest = new AdRequest.Builder().build();
        screen.adView.loadAd(request);
    }

    /**
     * Purchase callback: it ignores productId and always acts on "remove_ads". When
     * billingProcessor.c() is true and the e cache holds a purchase with a non-empty d, it sends d
     * through b.a; status 0 removes the key from the cache and saves it with c(), and any other
     * status is reported. Exceptions report 111. persistNoAdsPurchase then runs whatever the
     * outcome, which recreates the activity.
     */
    @Override
    public void a(String productId, f.c.a.a.a.g_2 details)
    {
        // consume the remove_ads purchase
        c_2 billingProcessor = this.billingProcessor;
        if (billingProcessor.c())
        {
            try
            {
                f.c.a.a.a.g_2 purchase = billingProcessor.a("remove_ads", billingProcessor.e);
                if (purchase != null && !TextUtils.isEmpty(purchase.d))
                {
                    int status = billingProcessor.b.a(3, billingProcessor.c, purchase.d);
                    if (status == 0)
                    {
                        f.c.a.a.a.b products = billingProcessor.e;
                        products.g();
                        if (products.b.containsKey("remove_ads"))
                        {
                            products.b.remove("remove_ads");
                            products.c();
                        }
                        Log.d("iabv3", "Successfully consumed " + "remove_ads" + " purchase.");
                    } else
                    {
                        billingProcessor.a(status, null);
                        Log.e("iabv3", String.format("Failed to consume %s: %d", "remove_ads", status));
                    }
                }
            } catch (Exception e)
            {
                Log.e("iabv3", "Error in consumePurchase", e);
                billingProcessor.a(111, e);
            }
        }
        persistNoAdsPurchase();
        String purchaseInfoValue = details.f.b;
    }
}
