/*
 * Turns an upstream stream of trigger items into a stream of booleans. Each trigger runs
 * RequestPermissionsFunction, and its Permission results are grouped into lists of
 * permissions.length. Each list becomes true only if every Permission in it is granted. Before
 * that, the upstream is merged with one extra trigger that is emitted only when every requested
 * name already has a pending subject in the fragment. A subscriber can then pick up the results of
 * requests already in flight.
 */
package app.permission;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableBuffer;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.internal.operators.observable.ObservableFromArray;
import io.reactivex.internal.util.ArrayListSupplier;

import java.util.List;

/**
 * Transformer class to merge all requested permissions results into one single boolean observable.
 */
public class PermissionsTransformer implements ObservableTransformer {

    public final PermissionHelper helper;
    public final String[] permissions;

    public PermissionsTransformer(final PermissionHelper helper, final String[] permissions) {
        this.helper = helper;
        this.permissions = permissions;
    }

    @Override
    public ObservableSource apply(final Observable upstream) {
        // Rejected at assembly time; an empty array would also give a buffer count of 0.
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }

        // Emits the trigger only if every permission already has a pending request, else completes empty
        Observable pending = null;
        // One name without a subject is enough to drop the extra trigger. For example, with two
        // names and only one pending, pending stays empty.
        for (String permission : permissions) {
            if (!helper.fragment.mSubjects.containsKey(permission)) {
                pending = ObservableEmpty.INSTANCE;
                break;
            }
        }
        if (pending == null) {
            pending = Observable.just(PermissionHelper.lock);
        }

        Observable trigger;
        // A null upstream yields exactly one trigger item.
        if (upstream == null) {
            trigger = Observable.just(PermissionHelper.lock);
        } else {
            ObjectHelper.requireNonNull(upstream, "source1 is null");
            ObjectHelper.requireNonNull(pending, "source2 is null");
            ObservableSource[] sources = {upstream, pending};
            ObjectHelper.requireNonNull(sources, "items is null");
            // Merges both sources with a concurrency of 2, so both are subscribed at once and an
            // item from either starts a request.
            trigger = new ObservableFromArray<>(sources).flatMap((Function) Functions.identity(), false, 2);
        }

        // Each trigger produces one Permission per requested name. All triggers' results flow into
        // one stream with no boundary between triggers.
        Observable results = trigger.flatMap(new RequestPermissionsFunction(helper, permissions), false, Integer.MAX_VALUE);
        int count = this.permissions.length;
        ArrayListSupplier bufferSupplier = ArrayListSupplier.INSTANCE;
        ObjectHelper.verifyPositive(count, "count");
        ObjectHelper.verifyPositive(count, "skip");
        ObjectHelper.requireNonNull(bufferSupplier, "bufferSupplier is null");
        // Count and skip are both count, so the lists do not overlap. For example, 3 names and 3
        // results make one list of 3. A shorter list can be emitted when the stream completes.
        return new ObservableBuffer<>(results, count, count, bufferSupplier)
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o) {
                        List<Permission> permissions = (List<Permission>) o;
                        if (permissions.isEmpty()) {
                            // Nothing to report for an empty buffer; complete without emitting.
                            return ObservableEmpty.INSTANCE;
                        }

                        // A single denial makes the whole list false; for example, [granted,
                        // denied] gives false.
                        for (Permission p : permissions) {
                            if (!p.granted) {
                                return Observable.just(false);
                            }
                        }

                        return Observable.just(true);
                    }
                }, false, Integer.MAX_VALUE);
    }

}
