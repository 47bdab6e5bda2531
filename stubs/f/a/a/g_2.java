// Stand-in for the material-dialogs library's MaterialDialog (0.9.6.0 needs the support library,
// which is not served): an AppCompatDialog holding a plain layout of a title, the content or a
// custom view, and a row of buttons for the texts that are set. g_2.a stands in for its Builder,
// SingleButtonCallback for the buttons' callback. A button runs its callback, if any; it does
// not dismiss the dialog by itself.
package f.a.a;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

public class g_2 extends AppCompatDialog {

    public interface SingleButtonCallback {
        void a(g_2 dialog, b which);
    }

    public static class a {
        public final Context a;
        public CharSequence b_3;
        public CharSequence k;
        public View s;
        public boolean d0;
        public int j0 = -2;
        public CharSequence m;
        public CharSequence n;
        public CharSequence o;
        public SingleButtonCallback z_2;
        public SingleButtonCallback A;
        public SingleButtonCallback B;
        public Typeface mediumFont;
        public Typeface regularFont;

        public a(Context context) {
            this.a = context;
        }

        /**
         * Loads both fonts from assets/fonts/: medium for the title and buttons, regular for the
         * content.
         */
        public a a(String medium, String regular) {
            mediumFont = Typeface.createFromAsset(a.getAssets(), "fonts/" + medium);
            regularFont = Typeface.createFromAsset(a.getAssets(), "fonts/" + regular);
            return this;
        }
    }

    private final Button positiveButton;
    private final Button neutralButton;
    private final Button negativeButton;

    public g_2(a builder) {
        super(builder.a);
        Context context = getContext();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                context.getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 3);

        if (builder.b_3 != null) {
            TextView title = new TextView(context);
            title.setText(builder.b_3);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            title.setTypeface(builder.mediumFont);
            title.setPadding(0, 0, 0, padding / 2);
            root.addView(title);
        }
        if (builder.k != null) {
            TextView content = new TextView(context);
            content.setText(builder.k);
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            content.setTypeface(builder.regularFont);
            root.addView(content);
        }
        if (builder.s != null) {
            // The custom view sits in a frame, so it may carry FrameLayout.LayoutParams.
            FrameLayout frame = new FrameLayout(context);
            frame.addView(builder.s);
            if (builder.d0) {
                ScrollView scrollView = new ScrollView(context);
                scrollView.addView(frame);
                root.addView(scrollView);
            } else {
                root.addView(frame);
            }
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        neutralButton = button(context, builder, b.NEUTRAL, builder.n, builder.B);
        negativeButton = button(context, builder, b.NEGATIVE, builder.o, builder.A);
        positiveButton = button(context, builder, b.POSITIVE, builder.m, builder.z_2);
        buttons.addView(neutralButton);
        buttons.addView(negativeButton);
        buttons.addView(positiveButton);
        root.addView(buttons);

        setContentView(root);
    }

    private Button button(Context context, a builder, b which, CharSequence text, SingleButtonCallback callback) {
        Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        button.setTypeface(builder.mediumFont);
        button.setVisibility(text != null ? View.VISIBLE : View.GONE);
        // MaterialDialog has autoDismiss on by default, so a button press there also dismisses the
        // dialog; a press here only runs the callback.
        button.setOnClickListener(view -> {
            if (callback != null) {
                callback.a(this, which);
            }
        });
        return button;
    }

    /**
     * The button of that action, whether its text is set or not.
     */
    public View a(b which) {
        switch (which) {
            case NEUTRAL:
                return neutralButton;
            case NEGATIVE:
                return negativeButton;
            default:
                return positiveButton;
        }
    }
}
