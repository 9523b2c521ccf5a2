/*
 * Mutable serializable float box whose toString is String.valueOf(value).
 */
package unnamed;

import java.io.Serializable;

public final class SerializableFloat implements Serializable {
    public float value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
