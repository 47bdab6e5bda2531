package app.ui.adapter;

import android.content.Context;

import d.l.a.j_2;
import d.l.a.q;

/**
 * Pager adapter that keeps a reference to a {@link Context}.
 */
public class ContextBoundAdapter extends q {
    public final Context context;

    public ContextBoundAdapter(j_2 fm, Context context) {
        super(fm);
        // The context is kept as passed; fm only goes to the superclass constructor.
        this.context = context;
    }
}
