/*
 * Composes the page viewer's layers: a full-size layout wrapper, a container box, each page
 * (bitmap, search highlights, selection overlay), a magnifier surface and draggable selection
 * handles. Every composable opens a restart group, derives change bits for its parameters, reuses
 * or rebuilds remembered objects, and on exit records its arguments in the restart scope.
 * drawSelectionRange turns a TextSelection into two drawSelectionBox handles, each given an anchor
 * at the opposite end. updateSelectionHandle orders a dragged point against the hit-tested anchor
 * and relaunches the ViewerState's selection job. ViewerState supplies pages, rotation, dark mode,
 * search results and the coroutine scope.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;
import java.util.Map;

public abstract class SelectionDrawing {

    public static final long SelectionColor = UiUtils.colorFromInt(1728042319);

    public static final long HandleColor = UiUtils.colorFromLong(2583653632L);

    /**
     * Colour filter applied to the page image only while dark mode is on; it is built once when
     * the class loads.
     */
    public static final ColorMatrixHolder InvertColorFilter;

    static {
        // Inverts the RGB channels and keeps alpha
        float[] matrix = {-1.0F, 0.0F, 0.0F, 0.0F, 255.0F, 0.0F, -1.0F, 0.0F, 0.0F, 255.0F, 0.0F, 0.0F, -1.0F, 0.0F,
                255.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F};
        ColorMatrixHolder holder = new ColorMatrixHolder(new ColorMatrixColorFilter(matrix));
        // The holder keeps the same float array alongside the platform filter, so the matrix
        // values stay readable from it.
        holder.colorMatrix = matrix;
        InvertColorFilter = holder;
    }

    /**
     * Wraps a fillMaxSize box whose layout modifier is an OverlayLayoutLambda built from provider;
     * the lambda is rebuilt only when provider changes.
     */
    public static final void fullSizeLayer(Func0 provider, ComposeContext composer, int changed) {
        composer.startRestartGroup(-1033003750);
        // Provider change bits: 4 when changedInstance reports a change, otherwise 2, merged with
        // the caller's own bits in changed.
        int dirty = (composer.changedInstance(provider) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            FillModifier fill = SizeModifiers.fillMaxSize;
            // (dirty & 0xe) == 4 means the provider was marked changed, which forces a new lambda
            // below.
            int providerChanged = (dirty & 0xe) != 4 ? 0 : 1;
            Object remembered = composer.rememberedValue();
            // rememberedValue reads the next remembered slot, so remember calls must happen in the
            // same order on every pass; EMPTY means the slot was never filled.
            if (providerChanged != 0 || remembered == ComposerSentinels.EMPTY) {
                remembered = new OverlayLayoutLambda(provider, (byte) 0);
                composer.updateRememberedValue(remembered);
            }
            BoxLayouts.box(ComposeUtils.layout(fill, (Func3) remembered), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope means this call can be re-run later; the update block captures the same
        // provider and change bits for that.
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new FullSizeLayerUpdate(provider, changed);
        }
    }

    /**
     * Emits a fillMaxSize layout node measured by a ContainerMeasurePolicy built from layoutInfo
     * and provider, then composes content inside it.
     */
    public static final void drawSelectionContainer(LayoutInfo layoutInfo, Func0 provider, ComposableBlock content, ComposeContext composer, int changed) {
        composer.startRestartGroup(-1487816474);
        int dirty = (composer.changedInstance(layoutInfo) ? 4 : 2) | changed | (composer.changedInstance(provider) ? 32 : 16);
        // The value 146 combines the unchanged bit of each of the three parameters (2, 16, 128);
        // the second argument is false only when the masked bits match that pattern with bit 0
        // clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            FillModifier fill = SizeModifiers.fillMaxSize;
            // The policy is rebuilt when the caller's bits or changedInstance report a new
            // layoutInfo, or when the provider's field (0x70) equals 32.
            int policyChanged = ((dirty & 0xe) != 4 && !composer.changedInstance(layoutInfo) ? 0 : 1) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object remembered = composer.rememberedValue();
            if (policyChanged != 0 || remembered == ComposerSentinels.EMPTY) {
                remembered = new ContainerMeasurePolicy(layoutInfo, provider, (byte) 1);
                composer.updateRememberedValue(remembered);
            }
            MeasureRule measurePolicy = (MeasureRule) remembered;
            // The key hash, local map and materialized modifier are gathered before the node
            // starts, then written into it in a fixed order after create-or-reuse.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentCompositionLocalMap();
            UiModifier materialized = ComposedModifiers.materializeModifier(composer, fill);
            composer.startReusableNode();
            // inserting is true when this node is composed for the first time, so a new layout
            // node is created; otherwise the existing one is reused.
            if (composer.inserting) {
                composer.createNode(UiLayoutNode.constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(BoxScopeHelper.setMeasurePolicy, composer, measurePolicy);
            NodeUpdater.set(BoxScopeHelper.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(BoxScopeHelper.setKeyHash, composer, keyHashValue);
            NodeUpdater.finishKeyHash(composer);
            NodeUpdater.set(BoxScopeHelper.setModifier, composer, materialized);
            // Content composes as children of this node before end(true) closes the node group.
            content.invoke(composer, 6);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ContainerUpdateScope(layoutInfo, provider, content, changed);
        }
    }

    /**
     * Composes one page: a background and semantics box, the rendered bitmap once one is
     * available, this page's search highlights, and the selection overlay when selection is
     * non-null. Render work is wrapped in an effect launcher keyed by page, rotation and render
     * size, and the task receives the same remembered bitmap state this function reads.
     */
    public static final void drawSelectionHandles(ViewerState state, int pageIndex, float zoom, TextSelection selection, ComposeContext composer, int changed) {
        // darkMode is read before the group starts and is consulted twice: for the background
        // colour and for the image filter.
        ReadableState darkMode = state.darkMode;
        composer.startRestartGroup(-530461168);
        // Each parameter has its own 3-bit field: state 0x0e, pageIndex 0x70, zoom 0x380,
        // selection 0x1c00, the higher value of each pair meaning changed.
        int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changed(pageIndex) ? 32 : 16) | (composer.changed(zoom) ? 256 : 128) | (composer.changedInstance(selection) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            int rotation = state.rotationState.getIntValue();
            // pageIndex is used directly as an index into the document's page list, so it must lie
            // in range.
            PageSize layout = (PageSize) state.document.getPages().get(pageIndex);
            PageSize rotated = PageGeometry.rotated(layout, rotation);
            float width = rotated.width;
            float aspect;
            // Aspect is height over width of the rotated page; a non-positive width takes the
            // fixed fallback, so the division never runs on zero.
            if (width > 0.0F) {
                aspect = rotated.height / width;
            } else {
                aspect = 1.4142F;
            }
            // Zoom is capped at 4096 first. Example: zoom 4000 at aspect 1.4142 gives 4000² ×
            // 1.4142 ≈ 2.26e7, above 1.6e7, so the side becomes √(1.6e7 / 1.4142) ≈ 3363.6, then
            // /64 ≈ 52.6, rounded to 53, × 64 = 3392. Zoom 1000 stays under the limit: 1000 / 64 ≈
            // 15.6 → 16 → 1024. Very small zooms clamp up to 64.
            float clampedZoom = Math.min(zoom, 4096.0F);
            // Render size in multiples of 64, limited to about 16M pixels
            int renderSize = RangeUtils.coerceIn(Components.roundToInt((clampedZoom * clampedZoom * aspect > 1.6E07F ? (float) Math.sqrt(1.6E07F / aspect) : clampedZoom) / 64.0F) * 64, 64,
                    4096);
            int pageBits = dirty & 0x70;
            // A page or rotation change replaces the bitmap state with a fresh null one, so the
            // previous image is not drawn for the new page or rotation.
            boolean resetBitmap = pageBits == 32 | composer.changed(rotation);
            Object remembered = composer.rememberedValue();
            SentinelValue empty = ComposerSentinels.EMPTY;
            if (resetBitmap || remembered == empty) {
                remembered = SnapshotStates.mutableStateOf(null);
                composer.updateRememberedValue(remembered);
            }
            MutableValue bitmapState = (MutableValue) remembered;
            Integer pageKey = pageIndex;
            Integer rotationKey = rotation;
            Integer sizeKey = renderSize;
            boolean bitmapChanged = composer.changed(bitmapState);
            int stateBits = dirty & 0xe;
            // The render task is rebuilt when the bitmap state object, state, page, render size or
            // rotation changes, and it receives the same bitmap state the image is read from.
            boolean taskChanged = bitmapChanged | stateBits == 4 | pageBits == 32 | composer.changed(renderSize) | composer.changed(rotation);
            Object rememberedTask = composer.rememberedValue();
            Object task;
            MutableValue bitmapHolder;
            if (!taskChanged && rememberedTask != empty) {
                task = rememberedTask;
                bitmapHolder = bitmapState;
            } else {
                task = new DelayedStateUpdate(state, pageIndex, renderSize, rotation, (androidx.compose.runtime.MutableState) (bitmapHolder = bitmapState));
                composer.updateRememberedValue(task);
            }
            Func2 renderBlock = (Func2) task;
            TaskContext effectContext = composer.applyCoroutineContext;
            // The launcher holding the apply coroutine context and the render task is replaced
            // whenever page, rotation or render size changes, so each new key combination gets a
            // new launcher wrapping the current task.
            boolean keysChanged = composer.changed(pageKey) | composer.changed(rotationKey) | composer.changed(sizeKey);
            Object rememberedEffect = composer.rememberedValue();
            if (keysChanged || rememberedEffect == empty) {
                rememberedEffect = new EffectLauncher(effectContext, renderBlock);
                composer.updateRememberedValue(rememberedEffect);
            }
            EffectLauncher launcher = (EffectLauncher) rememberedEffect;
            Integer effectKey = pageIndex;
            // A separate launched effect keyed on pageIndex runs a PageEffect for the page; it is
            // rebuilt when the state or page bits report a change.
            int effectChanged = (stateBits == 4 ? 1 : 0) | (pageBits == 32 ? 1 : 0);
            Object rememberedPageEffect = composer.rememberedValue();
            if (effectChanged != 0 || rememberedPageEffect == empty) {
                rememberedPageEffect = new PageEffect(state, pageIndex, null, (byte) 1);
                composer.updateRememberedValue(rememberedPageEffect);
            }
            ComposeUtils.launchedEffect((Func2) rememberedPageEffect, composer, effectKey);
            // Highlights are this page's entry in the search-result map, null when the page has no
            // entry; currentMatch is null when targetIndex falls outside the match list.
            List highlights = (List) ((Map) state.searchResults.getValue()).get(pageIndex);
            List matches = state.getMatches();
            SearchMatch currentMatch = (SearchMatch) ListUtils.getOrNull(state.targetIndex.getIntValue(), matches);
            long background = ((Boolean) darkMode.getValue()).booleanValue() ? Colors.black : Colors.white;
            UiModifier pageModifier = Backgrounds.background(ModifierRoot.INSTANCE, background, UiUtils.rectangleShape);
            int pageChanged = pageBits == 32 ? 1 : 0;
            Object rememberedSemantics = composer.rememberedValue();
            if (pageChanged != 0 || rememberedSemantics == empty) {
                // The semantics lambda carries the page index and is rebuilt only when the page
                // bits report a change.
                rememberedSemantics = new IndexSemantics(pageIndex, (byte) 5);
                composer.updateRememberedValue(rememberedSemantics);
            }
            UiModifier semanticModifier = SemanticsModifiers.semantics(pageModifier, (Func1) rememberedSemantics);
            // Box measure policy aligned top-start; the children use matchParentSize, so the
            // image, highlights and selection overlay stack over the same area.
            MeasureRule measurePolicy = BoxLayouts.boxMeasurePolicy(BoxScopeHelper.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentCompositionLocalMap();
            UiModifier materialized = ComposedModifiers.materializeModifier(composer, semanticModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(UiLayoutNode.constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(BoxScopeHelper.setMeasurePolicy, composer, measurePolicy);
            NodeUpdater.set(BoxScopeHelper.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(BoxScopeHelper.setKeyHash, composer, keyHashValue);
            NodeUpdater.finishKeyHash(composer);
            NodeUpdater.set(BoxScopeHelper.setModifier, composer, materialized);
            BoxScopeHelper boxScope = BoxScopeHelper.INSTANCE;
            BitmapImage image = (BitmapImage) bitmapHolder.getValue();
            // Each branch uses its own replace-group key, so the slot table stays consistent when
            // the image appears or disappears between passes.
            if (image == null) {
                composer.startReplaceGroup(1556378703);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1556378704);
                // Dark mode inverts the page image through the shared filter; otherwise no filter
                // is applied.
                ColorMatrixHolder colorFilter = ((Boolean) darkMode.getValue()).booleanValue() ? SelectionDrawing.InvertColorFilter : null;
                UiModifier imageModifier = boxScope.matchParentSize();
                BoxAlignment alignment = BoxScopeHelper.imageAlignment;
                boolean imageChanged = composer.changed(image);
                Object rememberedPainter = composer.rememberedValue();
                // The painter is rebuilt only for a new image; its size packs the bitmap width in
                // the high 32 bits and the height in the low 32 bits.
                if (imageChanged || rememberedPainter == empty) {
                    Bitmap bitmap = image.bitmap;
                    int bitmapWidth = bitmap.getWidth();
                    int bitmapHeight = bitmap.getHeight();
                    ImagePainter painter = new ImagePainter(image, (long) bitmapWidth << 32 | bitmapHeight & 0xffffffffL);
                    rememberedPainter = painter;
                    painter.filterQuality = 2;
                    composer.updateRememberedValue(rememberedPainter);
                }
                Composables.image((ImagePainter) rememberedPainter, imageModifier, alignment, Scales.fillBounds, colorFilter, composer, 24632);
                composer.end(false);
            }
            // drawLayout and drawRotation equal layout and rotation on every path; they feed the
            // selection drawer below.
            int drawRotation;
            PageSize drawLayout;
            if (highlights != null) {
                composer.startReplaceGroup(1556774760);
                UiModifier highlightModifier = boxScope.matchParentSize();
                // The highlight drawer is rebuilt when the page layout, rotation, highlight list,
                // current match or page bits change.
                boolean highlightsChanged = composer.changedInstance(layout) | composer.changed(rotation) | composer.changedInstance(highlights) | composer.changedInstance(currentMatch) | pageBits == 32;
                Object rememberedDrawer = composer.rememberedValue();
                Object drawer;
                if (!highlightsChanged && rememberedDrawer != empty) {
                    drawer = rememberedDrawer;
                    drawRotation = rotation;
                    drawLayout = layout;
                } else {
                    drawer = new HighlightDrawer(drawLayout = layout, drawRotation = rotation, highlights, currentMatch, pageIndex);
                    composer.updateRememberedValue(drawer);
                }
                UiUtils.canvas(highlightModifier, (Func1) drawer, composer, 0);
                composer.end(false);
            } else {
                drawRotation = rotation;
                drawLayout = layout;
                composer.startReplaceGroup(1557405176);
                composer.end(false);
            }
            if (selection != null) {
                composer.startReplaceGroup(1557450777);
                // The selection fill is the theme's primary colour at 0.32 alpha, so it follows
                // theme changes.
                long selectionColor = Colors.withAlpha(0.32F, ((Theme) composer.consume(ThemeLocals.localTheme)).colors.primary);
                UiModifier selectionModifier = boxScope.matchParentSize();
                // A selection field (0x1c00) equal to 2048 marks a change from the caller's bits;
                // otherwise changedInstance checks the selection directly.
                boolean selectionChanged = composer.changedInstance(drawLayout) | composer.changed(drawRotation) | ((dirty & 0x1c00) == 2048 || composer.changedInstance(selection)) | composer.changed(selectionColor);
                Object rememberedSelection = composer.rememberedValue();
                if (selectionChanged || rememberedSelection == empty) {
                    SelectionDrawer selectionDrawer = new SelectionDrawer(drawLayout, drawRotation, selection, selectionColor);
                    composer.updateRememberedValue(selectionDrawer);
                    rememberedSelection = selectionDrawer;
                }
                UiUtils.canvas(selectionModifier, (Func1) rememberedSelection, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1557880344);
                composer.end(false);
            }
            // Closes the box node opened by startReusableNode.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SelectionUpdate(state, pageIndex, zoom, selection, changed);
        }
    }

    /**
     * Shows a full-width decorated surface whose content is a MagnifierContent built from the
     * state, page and touch point.
     */
    public static final void drawMagnifier(ViewerState state, int pageIndex, float touchX, float touchY, UiModifier modifier, ComposeContext composer, int changed) {
        composer.startRestartGroup(-1328185445);
        // 0x30000 fills the modifier's bit field without a change check.
        int dirty = (composer.changed(state) ? 4 : 2) | changed | (composer.changed(pageIndex) ? 32 : 16) | (composer.changed(touchX) ? 2048 : 1024) | (composer.changed(touchY) ? 16384 : 8192)
                | 0x30000;
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            Components.surface(ModifierExtras.decorated(SizeModifiers.fillMaxWidth), null, Composables.composableLambda(30953349, new MagnifierContent(state, pageIndex, touchX, touchY), composer), composer, 3072);
            // After the surface is composed, the modifier variable is set to
            // ModifierRoot.INSTANCE, and that value is what the restart scope below records.
            modifier = ModifierRoot.INSTANCE;
        } else {
            composer.skipToGroupEnd();
        }
        UiModifier finalModifier = modifier;
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new MagnifierUpdate(state, pageIndex, touchX, touchY, finalModifier, changed);
        }
    }

    /**
     * Draws one draggable selection handle: a 44-unit touch box moved to the handle's position,
     * carrying semantics from contentDescription and a pointer handler, with a 20-unit handle in
     * the theme's primary colour inside it. A null screenPoint draws nothing.
     */
    public static final void drawSelectionBox(Offset screenPoint, float borderWidth, String contentDescription, Func0 anchor, Func2 onDrag, ComposeContext composer, int changed) {
        composer.startRestartGroup(-110015485);
        int dirty = changed | (composer.changed(screenPoint) ? 4 : 2) | (composer.changed(borderWidth) ? 32 : 16) | (composer.changedInstance(anchor) ? 2048 : 1024) | (composer.changedInstance(onDrag) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The early return still ends the restart group and registers the update block,
            // keeping the composer's group start and end paired.
            if (screenPoint == null) {
                ScopeUpdate scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateBlock = new SelectionBoxUpdate(screenPoint, borderWidth, contentDescription, anchor, onDrag, changed, (byte) 0);
                    return;
                }
                return;
            }
            // Three states survive recomposition: the drag start (null while idle), the
            // accumulated drag offset (starting at zero) and the initial screen position (starting
            // null).
            Object rememberedStart = composer.rememberedValue();
            SentinelValue empty = ComposerSentinels.EMPTY;
            if (rememberedStart == empty) {
                rememberedStart = SnapshotStates.mutableStateOf(null);
                composer.updateRememberedValue(rememberedStart);
            }
            MutableValue dragStart = (MutableValue) rememberedStart;
            Object rememberedOffsetState = composer.rememberedValue();
            if (rememberedOffsetState == empty) {
                rememberedOffsetState = SnapshotStates.mutableStateOf(new Offset(0L));
                composer.updateRememberedValue(rememberedOffsetState);
            }
            MutableValue dragOffset = (MutableValue) rememberedOffsetState;
            Object rememberedInitial = composer.rememberedValue();
            if (rememberedInitial == empty) {
                rememberedInitial = SnapshotStates.mutableStateOf(null);
                composer.updateRememberedValue(rememberedInitial);
            }
            MutableValue initialScreen = (MutableValue) rememberedInitial;
            // rememberUpdatedState keeps the latest point, width, anchor and callback readable
            // from the long-lived pointer handler without rebuilding it for each new value.
            MutableValue currentPoint = SnapshotStates.rememberUpdatedState(screenPoint, composer);
            MutableValue currentWidth = SnapshotStates.rememberUpdatedState(borderWidth, composer);
            MutableValue currentAnchor = SnapshotStates.rememberUpdatedState(anchor, composer);
            MutableValue currentOnDrag = SnapshotStates.rememberUpdatedState(onDrag, composer);
            Offset start = (Offset) dragStart.getValue();
            long dragPosition;
            // During a drag the handle follows start plus offset; otherwise it sits at
            // screenPoint. Example: start (100, 200) and offset (5, -10) put it at (105, 190).
            if (start != null) {
                dragPosition = Offset.plus(start.packedValue, ((Offset) dragOffset.getValue()).packedValue);
            } else {
                dragPosition = screenPoint.packedValue;
            }
            long handleColor = ((Theme) composer.consume(ThemeLocals.localTheme)).colors.primary;
            boolean positionChanged = composer.changed(dragPosition);
            Object rememberedOffset = composer.rememberedValue();
            if (positionChanged || rememberedOffset == empty) {
                // The offset lambda is rebuilt only when the computed position changes.
                rememberedOffset = new OffsetLambda(dragPosition, (byte) 3);
                composer.updateRememberedValue(rememberedOffset);
            }
            UiModifier sized = SizeModifiers.size(ComposeUtils.offset((Func1) rememberedOffset), 44.0F);
            Object rememberedSemantics = composer.rememberedValue();
            // The semantics lambda is created only on the first pass, with that pass's
            // contentDescription.
            if (rememberedSemantics == empty) {
                rememberedSemantics = new TextLambda(contentDescription, (byte) 3);
                composer.updateRememberedValue(rememberedSemantics);
            }
            UiModifier described = SemanticsModifiers.semantics(sized, (Func1) rememberedSemantics);
            // The handler is rebuilt when any of the four updated-state holders changes identity;
            // the drag states are handed to it as shared objects.
            boolean handlerChanged = composer.changed(currentPoint) | composer.changed(currentAnchor) | composer.changed(currentOnDrag) | composer.changed(currentWidth);
            Object rememberedHandler = composer.rememberedValue();
            if (handlerChanged || rememberedHandler == empty) {
                PointerHandlerLambda pointerHandler = new PointerHandlerLambda(currentPoint, dragStart, dragOffset, currentAnchor, initialScreen, currentOnDrag, currentWidth);
                composer.updateRememberedValue(pointerHandler);
                rememberedHandler = pointerHandler;
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) rememberedHandler;
            // pointerInput is keyed on the constant UnitValue, so the key itself never changes
            // between passes.
            UiModifier withPointer = PointerInputs.pointerInput(described, UnitValue.INSTANCE, handler);
            MeasureRule measurePolicy = BoxLayouts.boxMeasurePolicy(BoxScopeHelper.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentCompositionLocalMap();
            UiModifier materialized = ComposedModifiers.materializeModifier(composer, withPointer);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(UiLayoutNode.constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(BoxScopeHelper.setMeasurePolicy, composer, measurePolicy);
            NodeUpdater.set(BoxScopeHelper.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(BoxScopeHelper.setKeyHash, composer, keyHashValue);
            NodeUpdater.finishKeyHash(composer);
            NodeUpdater.set(BoxScopeHelper.setModifier, composer, materialized);
            UiModifier handleModifier = SizeModifiers.size(BoxScopeHelper.INSTANCE.align(BoxScopeHelper.center), 20.0F);
            RoundedShape circle = Shapes.circleShape;
            // The inner handle box is centred, sized 20, and filled with the primary colour using
            // a rounded shape whose first corner is 0 and whose other three are 50.
            BoxLayouts.box(Backgrounds.background(handleModifier, handleColor, new RoundedShape(new DpCorner(0.0F), new DpCorner(50.0F), new DpCorner(50.0F), new DpCorner(50.0F))), composer, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SelectionBoxUpdate(screenPoint, borderWidth, contentDescription, anchor, onDrag, changed, (byte) 1);
        }
    }

    /**
     * Draws the start and end handles for a selection. It exits early, with distinct update-block
     * variants, when the selection has no rects or the page text is null; otherwise it maps the
     * first and last rects to screen space.
     */
    public static final void drawSelectionRange(ViewerState state, TextSelection selection, ComposeContext composer, int changed) {
        composer.startRestartGroup(713887144);
        int dirty = (composer.changed(state) ? 4 : 2) | changed | (composer.changedInstance(selection) ? 32 : 16);
        ScopeUpdate scope;
        SelectionRangeUpdate update;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            List rects = selection.rects;
            // An empty rect list leaves nothing to anchor the handles to, so the group is closed
            // at once.
            if (rects.isEmpty()) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    update = new SelectionRangeUpdate(state, selection, changed, (byte) 0);
                    scope.updateBlock = update;
                    return;
                }
                return;
            }
            int pageIndex = selection.pageIndex;
            PageSize layout = (PageSize) state.document.getPages().get(pageIndex);
            PageText pageText = state.getPageText(pageIndex);
            if (pageText == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    update = new SelectionRangeUpdate(state, selection, changed, (byte) 1);
                    scope.updateBlock = update;
                    return;
                }
                return;
            }
            int rotation = state.rotationState.getIntValue();
            // The scale relates page coordinates to the page text's render scale under the current
            // rotation; both end rects are mapped with it.
            float scale = PageGeometry.scaleFactor(layout, rotation, pageText.renderScale);
            TextRect firstRect = (TextRect) ListUtils.first(rects);
            TextRect lastRect = (TextRect) ListUtils.last(rects);
            Bounds startBounds = PageGeometry.mapRect(firstRect, layout, rotation, scale);
            float startBottom = startBounds.bottom;
            Bounds endBounds = PageGeometry.mapRect(lastRect, layout, rotation, scale);
            float endBottom = endBounds.bottom;
            // The anchor points sit at the vertical middle of each end rect, inset 0.1 inward
            // horizontally, so they fall inside the rects rather than on their edges.
            PagePoint firstPoint = new PagePoint(firstRect.left + 0.1F, (firstRect.top + firstRect.bottom) / 2.0F);
            PagePoint lastPoint = new PagePoint(lastRect.right - 0.1F, (lastRect.top + lastRect.bottom) / 2.0F);
            // The start handle sits at the first rect's mapped bottom-left, packed as x in the
            // high 32 bits and y in the low 32, and its height is that rect's mapped height.
            Offset startHandlePos = state.toScreenOffset(pageIndex, (long) Float.floatToRawIntBits(startBounds.left) << 32 | Float.floatToRawIntBits(startBottom) & 0xffffffffL);
            float startHeight = startBottom - startBounds.top;
            boolean lastPointChanged = composer.changedInstance(lastPoint);
            Object rememberedStartAnchor = composer.rememberedValue();
            SentinelValue empty = ComposerSentinels.EMPTY;
            // The start handle's anchor provider returns lastPoint, the opposite end; the end
            // handle's returns firstPoint.
            if (lastPointChanged || rememberedStartAnchor == empty) {
                rememberedStartAnchor = new PointProvider(lastPoint, (byte) 23);
                composer.updateRememberedValue(rememberedStartAnchor);
            }
            Func0 startAnchor = (Func0) rememberedStartAnchor;
            int stateBits = dirty & 0xe;
            // The drag handlers differ only by their byte tag (0 for start, 1 for end) and are
            // rebuilt when the state or page changes.
            boolean startDragChanged = stateBits == 4 | composer.changed(pageIndex);
            Object rememberedStartDrag = composer.rememberedValue();
            if (startDragChanged || rememberedStartDrag == empty) {
                rememberedStartDrag = new HandleDragLambda(state, pageIndex, (byte) 0);
                composer.updateRememberedValue(rememberedStartDrag);
            }
            drawSelectionBox(startHandlePos, startHeight, "Selection start", startAnchor, (Func2) rememberedStartDrag, composer, 384);
            // The end handle sits at the last rect's mapped bottom-right.
            Offset endHandlePos = state.toScreenOffset(pageIndex, (long) Float.floatToRawIntBits(endBounds.right) << 32 | Float.floatToRawIntBits(endBottom) & 0xffffffffL);
            float endHeight = endBottom - endBounds.top;
            boolean firstPointChanged = composer.changedInstance(firstPoint);
            Object rememberedEndAnchor = composer.rememberedValue();
            if (firstPointChanged || rememberedEndAnchor == empty) {
                rememberedEndAnchor = new PointProvider(firstPoint, (byte) 23);
                composer.updateRememberedValue(rememberedEndAnchor);
            }
            Func0 endAnchor = (Func0) rememberedEndAnchor;
            boolean stateChanged = stateBits == 4;
            boolean endDragChanged = composer.changed(pageIndex) | stateChanged;
            Object rememberedEndDrag = composer.rememberedValue();
            if (endDragChanged || rememberedEndDrag == empty) {
                rememberedEndDrag = new HandleDragLambda(state, pageIndex, (byte) 1);
                composer.updateRememberedValue(rememberedEndDrag);
            }
            drawSelectionBox(endHandlePos, endHeight, "Selection end", endAnchor, (Func2) rememberedEndDrag, composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Variant 2 is recorded only on the normal path; the two early exits use variants 0 and 1.
        update = new SelectionRangeUpdate(state, selection, changed, (byte) 2);
        scope.updateBlock = update;
    }

    /**
     * Hit-tests the ink offset. If it lands on text of the same page, orders the dragged point
     * against the hit's anchor point and launches a new selection update task in the state's
     * scope, cancelling any running one first. Otherwise nothing changes.
     */
    public static final void updateSelectionHandle(ViewerState state, int pageIndex, PagePoint dragPosition, long inkOffset) {
        TextHit hit = state.hitTest(inkOffset);
        if (hit != null) {
            PageText page = hit.page;
            if (page.index == pageIndex) {
                PagePoint anchor = state.pointFor(page, hit.offset);
                float dragY = dragPosition.y;
                float anchorY = anchor.y;
                // Order the two points so the earlier one (top, then left on the same line) comes first
                Pair ordered;
                // Example with the 3-unit tolerance: drag (50, 100) and anchor (80, 101) count as
                // the same line with drag to the left, so drag comes first; drag (90, 101) or drag
                // (10, 120) puts the anchor first.
                if (!(dragY > anchorY + 3.0F) && (!(Math.abs(dragY - anchorY) <= 3.0F) || !(dragPosition.x > anchor.x))) {
                    ordered = new Pair(dragPosition, anchor);
                } else {
                    ordered = new Pair(anchor, dragPosition);
                }
                PagePoint start = (PagePoint) ordered.first;
                PagePoint end = (PagePoint) ordered.second;
                TaskJob previous = state.selectionJob;
                // The previous job is cancelled before the new one is stored, so after this call
                // state.selectionJob refers to the latest launch.
                if (previous != null) {
                    previous.cancel(null);
                }
                state.selectionJob = UiUtils.launch(state.scope, null, new SelectionUpdateTask(state, pageIndex, start, end, null), 3);
                return;
            }
        }
    }
}
