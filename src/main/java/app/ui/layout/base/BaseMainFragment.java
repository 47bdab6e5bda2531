/*
 * Base for fragments hosted by MainScreen. It caches the host activity on attach and returns it
 * from getContext. It calls setUpView once the view exists, and reads the ad view, menu item, tab
 * layout and main container straight from MainScreen's fields. Every accessor casts activity to
 * MainScreen, so another host activity throws ClassCastException, and calls made before onAttach
 * see null.
 */
package app.ui.layout.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.briteTec.qrgen.activities.MainScreen;

public abstract class BaseMainFragment extends Fragment {

    public Activity activity;

    public abstract void setUpView();

    public ViewTreeObserver getAdViewTreeObserver() {

        return ((MainScreen) activity).adView.getViewTreeObserver();
    }

    public MenuItem getMenuItem() {
        return ((MainScreen) activity).noAdsMenuItem;
    }

    public TabLayout getTabLayout() {
        return ((MainScreen) activity).tabLayout;
    }

    public FrameLayout getMainContainer() {
        return ((MainScreen) activity).mainContainer;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public Context getContext() {
        // Returns the cached activity, which is null before onAttach has run.
        return activity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs on every view creation, for example again after the view is destroyed and rebuilt
        // when coming back from the back stack.
        setUpView();
    }

    /**
     * Sets the title of the hosting activity.
     * @param title title that will be set on the activity.
     */
    public void setTitle(String title) {
        ((MainScreen) this.activity).setTitle(title);
    }
}
