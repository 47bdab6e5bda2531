package app.ui.layout;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.briteTec.qrgen.activities.MainScreen;
import com.briteTec.qrgen.fragments.GeneratorFragment;

public class PagerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GeneratorFragment fragment;

    public PagerLayoutListener(final GeneratorFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onGlobalLayout() {
        // Every pager layout pass adds a new listener to the ad view's tree observer. That
        // listener removes itself after its first run when GeneratorFragment.getTreeObserver
        // returns non-null.
        fragment.getAdViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Keep the pager clear of the ad banner by giving it a bottom margin of the banner's height
                if (fragment.isAdded()) {
                    ViewGroup pager = fragment.pager;
                    if (pager != null) {
                        ViewGroup.MarginLayoutParams pagerLayoutParams = (ViewGroup.MarginLayoutParams) pager.getLayoutParams();
                        // The bottom margin equals the banner height in pixels, e.g. a 150 px
                        // banner leaves 150 px below the pager.
                        pagerLayoutParams.bottomMargin = ((MainScreen) fragment.activity).adView.getHeight();
                        // Setting the params again is what makes the changed margin take effect in
                        // the next layout.
                        fragment.pager.setLayoutParams(pagerLayoutParams);
                    }
                }

                if (GeneratorFragment.getTreeObserver(fragment) != null) {
                    fragment.getAdViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });

        // The outer listener removes itself only when fragment.isAdded() is true. Otherwise it runs on
        // the next layout and adds another ad-view listener.
        if (fragment.isAdded()) {
            ViewGroup pager = fragment.pager;
            if (pager != null && pager.getViewTreeObserver() != null) {
                fragment.pager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }
    }
}
