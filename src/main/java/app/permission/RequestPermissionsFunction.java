/*
 * For each trigger item, builds one Observable per requested name, in array order. A name gets an
 * immediate granted Permission below API 23 or when it is already granted. It gets an immediate
 * denied Permission when a policy revoked it. Otherwise it gets the fragment's subject for that
 * name, created and registered if absent. Names with newly created subjects are asked for in one
 * requestPermissions call with code 42, which the fragment matches in onRequestPermissionsResult.
 * The observables are then concatenated, so results follow the order of the permissions array.
 */
package app.permission;

import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableConcatMap;
import io.reactivex.internal.operators.observable.ObservableFromIterable;
import io.reactivex.internal.util.ErrorMode;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * Implement logic of request permissions.
 */
public class RequestPermissionsFunction implements Function {
    public final PermissionHelper helper;
    public final String[] permissions;

    public RequestPermissionsFunction(final PermissionHelper helper, final String[] permissions) {
        this.helper = helper;
        this.permissions = permissions;
    }

    @Override
    public Object apply(Object o) {
        final List list = new ArrayList<>(permissions.length);
        List<String> unrequestedPermissions = new ArrayList<>();

        // In case of multiple permissions, we create an Observable for each of them.
        // At the end, the observables are combined to have a unique response.
        for (String permission : permissions) {
            // Short-circuiting means checkSelfPermission, an API 23 method, is only called on API
            // 23 and above.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || helper.fragment.getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                // Already granted, or not Android M
                // Return a granted Permission object.
                list.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }

            // A permission revoked by policy gets shouldShowRationale = false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && helper.fragment.getActivity().getPackageManager()
                    .isPermissionRevokedByPolicy(permission, helper.fragment.getActivity().getPackageName())) {
                // Revoked by a policy, return a denied Permission object.
                list.add(Observable.just(new Permission(permission, false, false)));
                continue;
            }

            // Reusing an existing subject keeps a name that is already waiting from being
            // requested twice; both callers then share the same result.
            PublishSubject<Permission> subject = helper.fragment.mSubjects.get(permission);
            if (subject == null) {
                unrequestedPermissions.add(permission);
                subject = PublishSubject.create();
                helper.fragment.mSubjects.put(permission, subject);
            }
            list.add(subject);
        }

        // When every name was granted, revoked or already pending, no request is made at all.
        if (!unrequestedPermissions.isEmpty()) {
            final String[] unrequestedPermissionsArray = unrequestedPermissions.toArray(new String[unrequestedPermissions.size()]);
            TextUtils.join(", ", unrequestedPermissionsArray);
            helper.fragment.requestPermissions(unrequestedPermissionsArray, 42);
        }

        // Concatenate the per-permission observables in order
        ObjectHelper.requireNonNull(list, "source is null");
        ObservableFromIterable sources = new ObservableFromIterable<>(list);
        int prefetch = Flowable.bufferSize();
        ObjectHelper.requireNonNull(sources, "sources is null");
        ObjectHelper.verifyPositive(prefetch, "prefetch");
        // concatMap subscribes to the sources one at a time in list order. ErrorMode.IMMEDIATE
        // ends the whole stream as soon as any source fails.
        return new ObservableConcatMap<>(sources, Functions.identity(), prefetch, ErrorMode.IMMEDIATE);
    }

}
