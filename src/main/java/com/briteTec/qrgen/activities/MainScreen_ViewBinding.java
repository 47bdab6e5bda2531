/*
 * Fills MainScreen's seven view fields from a source view by id and its string fields from that
 * view's resources; unbind() later clears the view fields and detaches the target.
 */
package com.briteTec.qrgen.activities;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.briteTec.qrgen.R;

import butterknife.internal.Utils;

public class MainScreen_ViewBinding implements Unbinder
{
    public MainScreen target;

    public MainScreen_ViewBinding(MainScreen target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or the view has the wrong type, and
        // it names the field in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.mainContainer = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mainContainer'", FrameLayout.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        // Strings come from the source view's context, so they follow that context's
        // configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.permTryAgain = res.getString(R.string.request_try_again);
        target.noAdsTitle = res.getString(R.string.action_no_ads);
        target.noAdsMsg = res.getString(R.string.no_ads_msg);
        target.billingNotAvailable = res.getString(R.string.in_app_not_available);
        target.yes = res.getString(R.string.yes_no_ads);
        res.getString(R.string.dismiss);
        target.alreadyPurchased = res.getString(R.string.already_purchased);
        target.shareApp = res.getString(R.string.share_app);
    }

    /**
     * A second call throws, because the first call has already cleared target; only the view
     * fields are reset, and the strings stay set.
     */
    @Override
    public void unbind()
    {
        MainScreen target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first, so that any repeated unbind is caught by the null check above.
        this.target = null;
        target.toolbar = null;
        target.tabLayout = null;
        target.appBar = null;
        target.mainContainer = null;
        target.adView = null;
        target.navigationView = null;
        target.drawerLayout = null;
    }
}
