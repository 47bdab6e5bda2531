/*
 * Hides the soft keyboard whenever a drawer slides, using the drawer view's window token.
 * onDrawerSlide fires repeatedly during a drag or animation, so the hide request is sent many
 * times per slide.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.drawerlayout.widget.DrawerLayout;

import com.briteTec.qrgen.activities.MainScreen;

public class KeyboardHidingDrawerListener extends DrawerLayout.SimpleDrawerListener {
    public final MainScreen activity;

    public KeyboardHidingDrawerListener(MainScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        Activity activity = this.activity;
        // A null drawer view or a missing InputMethodManager skips hiding instead of throwing.
        if (drawerView != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(drawerView.getWindowToken(), 0);
            }
        }
    }

}
