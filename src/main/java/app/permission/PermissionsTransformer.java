package app.permission;

import g.c.j.e.a.f_2;

import java.util.List;

/**
 * Transformer class to merge all requested permissions results into one single boolean observable.
 */
public class PermissionsTransformer implements g.c.d_2 {

    public final PermissionHelper helper;
    public final String[] permissions;

    public PermissionsTransformer(final PermissionHelper helper, final String[] permissions) {
        this.helper = helper;
        this.permissions = permissions;
    }

    @Override
    public g.c.c_2 a(final g.c.b upstream) {
        PermissionHelper helper = this.helper;
        String[] permissions = this.permissions;
        // A null or empty array is rejected because the results are grouped into lists of
        // permissions.length.
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }

        // Emits the trigger only if every permission already has a pending request, else completes empty
        g.c.b pending = null;
        for (String permission : permissions) {
            if (!helper.fragment.mSubjects.containsKey(permission)) {
                pending = g.c.j.e.a.d_2.b_3;
                break;
            }
        }
        if (pending == null) {
            pending = g.c.b.b(PermissionHelper.lock);
        }

        g.c.b trigger;
        // With no upstream, a single lock item triggers one request straight away.
        if (upstream == null) {
            trigger = g.c.b.b(PermissionHelper.lock);
        } else {
            g.c.j.b.b.a(upstream, "source1 is null");
            g.c.j.b.b.a(pending, "source2 is null");
            g.c.c_2[] sources = {upstream, pending};
            g.c.j.b.b.a(sources, "items is null");
            // Both upstream and pending feed the trigger.
            trigger = new f_2<>(sources).a(g.c.j.b.a.a, false, 2);
        }

        // Each trigger item runs RequestPermissionsFunction, which yields one Permission per name,
        // in the order given.
        g.c.b results = trigger.a(new RequestPermissionsFunction(helper, permissions), false, Integer.MAX_VALUE);
        int count = this.permissions.length;
        g.c.j.g.b bufferSupplier = g.c.j.g.b.INSTANCE;
        g.c.j.b.b.a(count, "count");
        g.c.j.b.b.a(count, "skip");
        g.c.j.b.b.a(bufferSupplier, "bufferSupplier is null");
        // Count and skip are equal, so the lists never overlap, and there is one list per trigger.
        // For example, two triggers for three permissions give two lists of three.
        return new g.c.j.e.a.b<>(results, count, count, bufferSupplier)
                .a(new g.c.i.c_2() {
                    @Override
                    public Object a(Object o) {
                        List<Permission> permissions = (List<Permission>) o;
                        if (permissions.isEmpty()) {
                            // Nothing to report for an empty buffer; complete without emitting.
                            return g.c.j.e.a.d_2.b_3;
                        }

                        // A single denied entry makes the whole result false; true needs every
                        // entry granted.
                        for (Permission p : permissions) {
                            if (!p.granted) {
                                return g.c.b.b(false);
                            }
                        }

                        return g.c.b.b(true);
                    }
                }, false, Integer.MAX_VALUE);
    }

}
