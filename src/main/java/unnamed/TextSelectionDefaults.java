/*
 * Builds the composable node used for text selection handles and supplies the box layout policies
 * that place them. The two static maps hold one BoxLayoutPolicy per alignment for each isStart
 * value, and handleStyleFor looks them up. drawSelectionHandle positions a measured child by its
 * own alignment, or by a given default if it has none.
 */
package unnamed;

public abstract class TextSelectionDefaults {
    public static final KeyValueMap ltrHandleStyles = createHandleStyles(true);
    public static final KeyValueMap rtlHandleStyles = createHandleStyles(false);
    public static final EmptyLayoutPolicy handleColor = EmptyLayoutPolicy.INSTANCE;

    public static final void TextSelectionHandles(UiModifier modifier, ComposeContext composer, int changed) {
        composer.startRestartGroup(-211209833);
        int dirty = changed;
        // Bit 4 marks the modifier as changed and bit 2 as unchanged. With only bit 2 in the low
        // bits, (dirty & 3) equals 2 and the composer may skip the body.
        if (composer.changed(modifier)) dirty |= 4;
        else dirty |= 2;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            UiModifier content = ComposeUtils.materializeModifier(composer, modifier);
            LocalValueMap localProviders = composer.currentLocalMap();
            AnchorViewNode.companion.getClass();
            composer.startReusableNode();
            // While inserting, a new node is created from the factory; otherwise the existing node
            // is reused.
            if (composer.inserting) {
                composer.createNode(UiTreeNode.factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(UiConstants.measurePolicySetter, composer, handleColor);
            NodeUpdater.set(UiConstants.localMapSetter, composer, localProviders);
            NodeUpdater.update(composer);
            NodeUpdater.set(UiConstants.modifierSetter, composer, content);
            NodeUpdater.set(UiConstants.keyHashSetter, composer, keyHash);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartHandle endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block is built from the same modifier and changed values this call
            // received.
            endRestartGroup.block = new RestartLambda(modifier, changed, (byte) 4);
        }
    }

    /**
     * Fills a map with one BoxLayoutPolicy for each of the nine alignments, sized for exactly nine
     * entries.
     */
    public static final KeyValueMap createHandleStyles(boolean isStart) {
        KeyValueMap map = new KeyValueMap(9);
        AlignRule key = UiConstants.topStart;
        map.put(key, new BoxLayoutPolicy(key, isStart));
        AlignRule key2 = UiConstants.topCenter;
        map.put(key2, new BoxLayoutPolicy(key2, isStart));
        AlignRule key3 = UiConstants.topEnd;
        map.put(key3, new BoxLayoutPolicy(key3, isStart));
        AlignRule key4 = UiConstants.centerStart;
        map.put(key4, new BoxLayoutPolicy(key4, isStart));
        AlignRule key5 = UiConstants.center;
        map.put(key5, new BoxLayoutPolicy(key5, isStart));
        AlignRule key6 = UiConstants.centerEnd;
        map.put(key6, new BoxLayoutPolicy(key6, isStart));
        AlignRule key7 = UiConstants.bottomStart;
        map.put(key7, new BoxLayoutPolicy(key7, isStart));
        AlignRule key8 = UiConstants.bottomCenter;
        map.put(key8, new BoxLayoutPolicy(key8, isStart));
        AlignRule key9 = UiConstants.bottomEnd;
        map.put(key9, new BoxLayoutPolicy(key9, isStart));
        return map;
    }

    public static final LayoutPolicy handleStyleFor(AlignRule key, boolean isStart) {
        LayoutPolicy result = (LayoutPolicy) (isStart ? ltrHandleStyles : rtlHandleStyles).get(key);
        LayoutPolicy fallback = result;
        // An alignment outside the nine cached keys gets a fresh policy on every call, and that
        // policy is not stored in the map.
        if (result == null) {
            return new BoxLayoutPolicy(key, isStart);
        }
        return fallback;
    }

    public static final void drawSelectionHandle(PlacementContext scope, PlacedItem placeable, MeasuredChild measurable, Direction direction, int width, int height, AlignRule position) {
        Object data = measurable.parentData();
        ChildAlignData childData = data instanceof ChildAlignData ? (ChildAlignData) data : null;
        AlignRule style = childData != null ? childData.alignment : null;
        // A non-null alignment in the child's ChildAlignData overrides position. For a 10 by 20
        // placeable, the packed size is 10 shifted left 32 bits, OR-ed with 20.
        if (style != null) {
            position = style;
        }
        // Sizes are packed into a long as (first << 32) | second.
        PlacementContext.placeAt(scope, placeable, position.align((((long) placeable.width) << 32) | (placeable.height & 4294967295L), (((long) width) << 32) | (height & 4294967295L), direction));
    }
}
