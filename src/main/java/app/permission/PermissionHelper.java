/*
 * Finds the PermissionFragment tagged "RxPermissions" in the activity, or adds a new one if none
 * is there. Every helper made for the same activity therefore shares one fragment and its map of
 * pending requests.
 */
package app.permission;

import android.app.Activity;
import android.app.FragmentManager;

/**
 * Helper class which has direct access to the Activity.
 */
public class PermissionHelper {
    // Placeholder item emitted to trigger a permission request
    public static final Object lock = new Object();

    public PermissionFragment fragment;

    public PermissionHelper(Activity activity) {
        PermissionFragment rxPermissionsFragment = (PermissionFragment) activity.getFragmentManager().findFragmentByTag("RxPermissions");
        boolean isNewInstance = rxPermissionsFragment == null;
        if (isNewInstance) {
            rxPermissionsFragment = new PermissionFragment();
            FragmentManager fragmentManager = activity.getFragmentManager();
            fragmentManager
                    .beginTransaction()
                    .add(rxPermissionsFragment, "RxPermissions")
                    .commitAllowingStateLoss();
            // Running the add now means a later findFragmentByTag on this activity sees the
            // fragment instead of adding a second one.
            fragmentManager.executePendingTransactions();
        }
        fragment = rxPermissionsFragment;
    }
}
