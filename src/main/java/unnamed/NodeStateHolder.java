/*
 * Holds the layout state of one node, mostly as ObservableState values created by
 * MutableStateFactory.mutableStateOf. The constructor seeds each state with a default: the default
 * shape with PackedValue.defaultValue, equal min and max constraints, no current size,
 * MeasureMode.None, and false for every flag except isLayoutReady. Typed getters and setters wrap
 * or unwrap the stored values. isFirstMeasure, lastMeasuredTime and the references to the policy,
 * parent layout, placeable and remeasure requester are plain fields without state wrappers.
 */
package unnamed;

public final class NodeStateHolder {

    public LayoutPolicy measurePolicy;

    public final DensityProvider density;

    public final DirectionSource layoutDirectionHolder;

    public final EditProcessor shapeProperties;

    public final ObservableState attached;

    public final ObservableState progress;

    public final ObservableState minConstraints;

    public final ObservableState maxConstraints;

    public final ObservableState currentSize;

    public final ObservableState measureState;

    public final ObservableState needsRemeasure;

    public final ObservableState needsRelayout;

    public final ObservableState isLookingAhead;

    public final ObservableState isPlacing;

    public boolean isFirstMeasure;

    public final ObservableState isLayoutReady;

    public final MeasureHelper measureHelper;

    public final ObservableState hasPendingLayout;

    public final ObservableState hasPendingUpdate;

    public FunctionInvoker1 scrollState;

    public final NodeCallback onLayoutCallback;

    public final NodeCallback onMeasureCallback;

    public final NodeCallback onPlaceCallback;

    public final AndroidPaint paintHolder;

    public long lastMeasuredTime;

    public LayoutShape parentLayout;

    public PlaceableNode pendingPlaceable;

    public RemeasureRequester remeasureRequester;

    public NodeStateHolder(LayoutPolicy measurePolicy, DensityProvider density, DirectionSource layoutDirectionHolder) {
        this.measurePolicy = measurePolicy;
        this.density = density;
        this.layoutDirectionHolder = layoutDirectionHolder;
        EditProcessor properties = new EditProcessor();
        LayoutShape defaultShape = LayoutShapes.defaultShape;
        long constraints = PackedValue.defaultValue;
        ShapeSpec spec = new ShapeSpec(defaultShape, constraints, null);
        properties.spec = spec;
        // The snapshot is built from the spec's value, so it must be assigned after the spec.
        properties.snapshot = new ShapeSnapshot(defaultShape, spec.value);
        this.shapeProperties = properties;
        this.attached = MutableStateFactory.mutableStateOf(false);
        this.progress = MutableStateFactory.mutableStateOf(new FloatValue(0.0f));
        // Min and max constraints start as separate state objects holding the same default packed
        // value.
        this.minConstraints = MutableStateFactory.mutableStateOf(new PackedValue(constraints));
        this.maxConstraints = MutableStateFactory.mutableStateOf(new PackedValue(constraints));
        // This starts as null, so getCurrentSize returns null until a size is stored.
        this.currentSize = MutableStateFactory.mutableStateOf(null);
        this.measureState = MutableStateFactory.mutableStateOf(MeasureMode.None);
        this.needsRemeasure = MutableStateFactory.mutableStateOf(false);
        this.needsRelayout = MutableStateFactory.mutableStateOf(false);
        this.isLookingAhead = MutableStateFactory.mutableStateOf(false);
        this.isPlacing = MutableStateFactory.mutableStateOf(false);
        this.isFirstMeasure = true;
        // This is the only state flag that starts true.
        this.isLayoutReady = MutableStateFactory.mutableStateOf(true);
        this.measureHelper = new MeasureHelper(layoutDirectionHolder);
        this.hasPendingLayout = MutableStateFactory.mutableStateOf(false);
        this.hasPendingUpdate = MutableStateFactory.mutableStateOf(false);
        this.scrollState = new ParseOptions((byte) 17);
        // Each callback gets this holder plus its own tag, so all three act on the same state.
        this.onLayoutCallback = new NodeCallback(this, (byte) 1);
        this.onMeasureCallback = new NodeCallback(this, (byte) 2);
        this.onPlaceCallback = new NodeCallback(this, (byte) 3);
        this.paintHolder = UiHelpersKt.createPaint();
        this.lastMeasuredTime = Colors.unspecified;
    }

    public final MeasureMode getMeasureMode() {
        // The cast assumes that only MeasureMode values are ever stored in measureState.
        return (MeasureMode) this.measureState.getValue();
    }

    public final boolean isAttached() {
        return ((Boolean) this.attached.getValue()).booleanValue();
    }

    public final LayoutSize getCurrentSize() {
        return (LayoutSize) this.currentSize.getValue();
    }

    public final void setMinConstraints(long j) {
        // Each call stores a new PackedValue wrapper around the raw long.
        PackedValue value = new PackedValue(j);
        this.minConstraints.setValue(value);
    }

    public final void setMaxConstraints(long j) {
        PackedValue value = new PackedValue(j);
        this.maxConstraints.setValue(value);
    }

    public final PlaceableNode getAttachedPlaceable() {
        PlaceableNode placeable = this.pendingPlaceable;
        // Returns the pending placeable only while it reports itself active; a null or inactive
        // one yields null.
        if (placeable == null || !placeable.isActive()) {
            return null;
        }
        return placeable;
    }
}
