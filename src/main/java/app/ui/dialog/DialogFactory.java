/*
 * Fills one reused g_2.a with the given title, text and two button labels plus two font file
 * names, then constructs a g_2 from it. The builder is kept between calls, so each build
 * overwrites the values of the last.
 */
package app.ui.dialog;

import android.app.Activity;

import f.a.a.g_2;

public class DialogFactory {
    public final g_2.a builder;

    public DialogFactory(Activity activity) {
        this.builder = new g_2.a(activity);
    }

    public f.a.a.g_2 build(String title, String text, String confirm, String deny) {
        builder.b_3 = title;
        // Throws when builder.s is already set; by then the title has already been written.
        if (builder.s != null) {
            throw new IllegalStateException("You cannot set content() when you're using a custom view.");
        }
        builder.k = text;
        builder.a("Roboto-Medium.ttf", "Roboto-Regular.ttf");
        builder.m = confirm;
        builder.n = deny;

        return new g_2(this.builder);
    }
}
