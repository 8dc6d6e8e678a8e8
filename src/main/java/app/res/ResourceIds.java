package app.res;

// Holds a single compiled resource id
public final class ResourceIds {
    /**
     * Assigned once in the static block below and never changed after.
     */
    public static final int resourceId;

    static {
        resourceId = 2131492892;
    }
}
