/*
 * Keeps one pending PublishSubject per permission name and retains itself across activity
 * recreation. When the system delivers the result of a request made with code 42, it turns each
 * entry into a Permission, emits it on that name's subject, then completes and removes the
 * subject. RequestPermissionsFunction fills mSubjects and calls requestPermissions on this
 * fragment, and PermissionsTransformer reads mSubjects to see which permissions are already
 * waiting.
 */
package app.permission;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class PermissionFragment extends Fragment {
    /**
     * Keyed by permission name. An entry lives from when RequestPermissionsFunction creates it
     * until the matching result arrives here.
     */
    public Map<String, PublishSubject<Permission>> mSubjects = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps mSubjects, and the subjects waiting in it, across
        // configuration changes.
        setRetainInstance(true);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 42) {
            // One rationale flag per entry, at the same index as in permissions, all read before
            // any subject is notified.
            boolean[] shouldShowRequestPermissionRationales = new boolean[permissions.length];

            for (int i = 0; i < permissions.length; i++) {
                shouldShowRequestPermissionRationales[i] = shouldShowRequestPermissionRationale(permissions[i]);
            }

            for (int i = 0, size = permissions.length; i < size; i++) {
                PublishSubject<Permission> subject = this.mSubjects.get(permissions[i]);
                // The loop returns at the first name with no subject, so names after it in the
                // array are neither emitted nor removed.
                if (subject == null) {
                    // Just save log.
                    Log.e("RxPermissions", "RxPermissions.onRequestPermissionsResult invoked but didn't find the corresponding permission request.");
                    return;
                }
                // Removed before emitting, so a subscriber that asks again from onNext finds no
                // subject and starts a fresh request.
                this.mSubjects.remove(permissions[i]);
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                // Each subject carries exactly one Permission and then completes. For example, a
                // grantResults entry equal to PERMISSION_GRANTED gives granted = true.
                subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationales[i]));
                subject.onComplete();
            }
        }
    }
}
