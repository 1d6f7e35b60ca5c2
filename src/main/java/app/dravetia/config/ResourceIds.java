/*
 * Exposes two public int arrays of ids for other classes to read.
 */
package app.dravetia.config;

public final class ResourceIds {
    /* Attribute resource ids */
    public static final int[] primaryIds = {2130903542, 2130903906};

    public static final int[] secondaryIds = {2130903299};
}
