package app.ui.adapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pager adapter that keeps a reference to a {@link Context}.
 */
public abstract class ContextBoundAdapter extends FragmentPagerAdapter {
    public final Context context;

    public ContextBoundAdapter(FragmentManager fm, Context context) {
        super(fm);
        // The context is kept as passed; fm only goes to the superclass constructor.
        this.context = context;
    }
}
