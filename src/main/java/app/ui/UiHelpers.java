/*
 * Small static entry points used by the screens: a blank-field check, a text-change stream for a
 * view, a permission request stream, and a fragment swap into a container. The methods share no
 * state and can be called in any order.
 */
package app.ui;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.permission.PermissionHelper;
import app.permission.PermissionsTransformer;
import app.rx.view.TextViewTextObservable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * Static helpers for the fragments and MainScreen.
 */
public final class UiHelpers {

    /**
     * True when the field holds no text.
     */
    public static boolean isEmpty(EditText editText) {
        // TextUtils.isEmpty is true for null or zero-length text, so a field holding only spaces
        // counts as filled.
        return TextUtils.isEmpty(editText.getText());
    }

    /**
     * Emits the view's text on every change.
     */
    public static Observable<CharSequence> textChanges(TextView view) {
        return new TextViewTextObservable(view);
    }

    /**
     * Asks for the permissions once and emits true only when every one of them is granted.
     */
    @SuppressWarnings("unchecked")
    public static Observable<Boolean> requestPermissions(PermissionHelper helper, String... permissions) {
        return Observable.wrap((ObservableSource<Boolean>) new PermissionsTransformer(helper, permissions)
                .apply(null));
    }

    /**
     * Replaces the container's content with the fragment.
     */
    public static void showFragment(FragmentActivity activity, Fragment fragment, int containerId) {
        // commit() runs the replace later on the main thread, so the new fragment cannot be found
        // right after this returns; the tests idle the main looper before looking it up.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(containerId, fragment)
                .commit();
    }
}
