// Stand-in for the SDK toolkit's ObjectHelper: only the member the SDK calls.
package com.anchorfree.toolkit.utils;

public final class ObjectHelper {
    private ObjectHelper() {
    }

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
