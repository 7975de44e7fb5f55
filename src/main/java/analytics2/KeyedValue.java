/*
 * Immutable key-value pair whose equality and hash follow the key's identity and the value's
 * equals().
 */
package analytics2;

import analytics.EventKey;

public class KeyedValue<TKey extends EventKey> {
    public final TKey key;
    public final Object value;

    public KeyedValue(TKey key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof KeyedValue)) {
            return false;
        } else {
            KeyedValue<?> kv = (KeyedValue)o;
            // Keys compare by reference, which for enum keys matches equals(). A null key makes
            // the result false.
            if (this.key != null && this.key == kv.key) {
                return this.value == null ? kv.value == null : this.value.equals(kv.value);
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // identityHashCode agrees with the reference comparison in equals(). For example, a null
        // value gives 31 times the key's identity hash.
        int h = this.key == null ? 0 : System.identityHashCode(this.key);
        return 31 * h + (this.value == null ? 0 : this.value.hashCode());
    }
}
