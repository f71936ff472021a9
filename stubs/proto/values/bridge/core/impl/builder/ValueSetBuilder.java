// Stand-in for the ad SDK's value-set builder, not served by the registry: stores each put value
// under its key in a SparseArray and builds a ValueSet over a copy of it.
package proto.values.bridge.core.impl.builder;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class ValueSetBuilder {
    /** A set with no entries. */
    public static final ValueSet EMPTY = new Values(new SparseArray<>());

    private final SparseArray<Object> values = new SparseArray<>();

    public static ValueSetBuilder create() {
        return new ValueSetBuilder();
    }

    public ValueSetBuilder putString(int key, String value) {
        return putObject(key, value);
    }

    public ValueSetBuilder putBoolean(int key, boolean value) {
        return putObject(key, value);
    }

    public ValueSetBuilder putInt(int key, int value) {
        return putObject(key, value);
    }

    public ValueSetBuilder putFloat(int key, float value) {
        return putObject(key, value);
    }

    public ValueSetBuilder putDouble(int key, double value) {
        return putObject(key, value);
    }

    /** A null value is stored too: the key is then present and holds null. */
    public ValueSetBuilder putObject(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSet build() {
        return new Values(values.clone());
    }

    private static final class Values implements ValueSet {
        private final SparseArray<Object> values;

        Values(SparseArray<Object> values) {
            this.values = values;
        }

        @Override
        public double doubleValue(int key) {
            Object value = values.get(key);
            if (value instanceof ValueGetter) {
                value = ((ValueGetter<?>) value).get();
            }
            return value instanceof Number ? ((Number) value).doubleValue() : 0;
        }

        @Override
        public SparseArray<Object> sparseArray() {
            return values;
        }
    }
}
