/*
 * Supplies a metric from a LayoutOwner on demand, choosing the source by the kind byte.
 */
package unnamed;

public final class LayoutMetricSupplier implements Producer {
    public final byte kind;
    public final LayoutOwner owner;

    public LayoutMetricSupplier(LayoutOwner owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object produce() {
        byte kind = this.kind;
        LayoutOwner owner = this.owner;
        // Kind 0 reads the metric from owner.currentResult(); any other kind reads it from the
        // value held in owner.snapshot.
        switch (kind) {
            case 0:
                return owner.currentResult().metric;
            default:
                return ((LayoutSnapshot) owner.snapshot.getValue()).metric;
        }
    }
}
