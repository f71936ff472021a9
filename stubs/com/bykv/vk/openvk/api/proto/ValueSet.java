// Stand-in for the ad SDK's keyed value set, not served by the registry: int keys to values,
// where a stored ValueGetter is asked for its value each time the key is read.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface ValueSet {

    /** A value computed when it is read, not when it is stored. */
    interface ValueGetter<T> {
        T get();
    }

    /** The stored number (a getter's current answer) as a double; 0 when absent or not a number. */
    double doubleValue(int key);

    /** The entries as stored, getters included. */
    SparseArray<Object> sparseArray();
}
