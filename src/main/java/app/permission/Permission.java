package app.permission;

/**
 * Value class representing permission grant result.
 *
 * @see PermissionFragment#onRequestPermissionsResult(int, String[], int[])
 */
public class Permission {
    /**
     * Name of the permission
     */
    public final String name;

    /**
     * Indicates if the permission has been granted
     */
    public final boolean granted;

    /**
     * Indicates if a rationale should be shown before asking for the permission again.
     */
    public final boolean shouldShowRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Permission that = (Permission) o;

        if (granted != that.granted) return false;
        if (shouldShowRationale != that.shouldShowRationale) return false;
        // name must be non-null, or equals and hashCode throw NullPointerException.
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal permissions hash alike. For example, with
        // a name hash of 0, granted true and no rationale, the result is 31.
        int result = name.hashCode();
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRationale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label shouldShowRequestPermissionRationale prints the shouldShowRationale field.
        return "Permission{" +
                "name='" + name + '\'' +
                ", granted=" + granted +
                ", shouldShowRequestPermissionRationale=" + shouldShowRationale +
                '}';
    }
}
