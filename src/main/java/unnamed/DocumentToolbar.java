/*
 * Draws a document viewer's top toolbar as a composable three-argument function whose mode is
 * chosen by tag. Mode 0 pads a toolbar container by the screen insets and builds a mode-1 instance
 * as its content, passing in the current text selection. Mode 1 draws one of three rows. With a
 * selection, it shows clear, a character count, select all and done. With no selection and search
 * hidden, it shows close, title and subtitle, optional search, optional file info, share, optional
 * print and an actions menu. Otherwise it shows the search bar. Click handlers are kept in
 * composer slots and rebuilt only when the state or loader they capture changes. Icon vectors are
 * built once and cached in static fields.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DocumentToolbar implements TriFunction {
    // 0: outer toolbar container, 1: toolbar row content
    public final byte tag;
    /**
     * Holds a ScreenInsets in mode 0 and a TextSelection, which may be null, in mode 1. The casts
     * in invoke depend on tag matching the constructor used.
     */
    public final Object target;
    public final ViewerState state;
    public final PdfDocumentLoader viewModel;
    public final ViewerConfig callbacks;
    public final boolean showFileInfo;
    public final DocumentInfo resources;
    public final DialogState fileInfo;

    /**
     * Content-mode constructor. A null document means there is no selection, which leads invoke to
     * the normal row or the search row.
     */
    public DocumentToolbar(TextSelection document, ViewerState state, PdfDocumentLoader viewModel, ViewerConfig callbacks, boolean showFileInfo, DocumentInfo resources, DialogState fileInfo) {
        this.tag = (byte) 1;
        this.target = document;
        this.state = state;
        this.viewModel = viewModel;
        this.callbacks = callbacks;
        this.showFileInfo = showFileInfo;
        this.resources = resources;
        this.fileInfo = fileInfo;
    }

    /**
     * Container-mode constructor. The other fields are passed on unchanged to the content instance
     * that invoke creates.
     */
    public DocumentToolbar(ViewerState state, ScreenInsets insets, PdfDocumentLoader viewModel, ViewerConfig callbacks, boolean showFileInfo, DocumentInfo resources, DialogState fileInfo) {
        this.tag = (byte) 0;
        this.state = state;
        this.target = insets;
        this.viewModel = viewModel;
        this.callbacks = callbacks;
        this.showFileInfo = showFileInfo;
        this.resources = resources;
        this.fileInfo = fileInfo;
    }

    /**
     * obj is the layout scope, obj2 the composer and obj3 an int of change flags. Both branches
     * return the unit result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch(this.tag) {
            case 0:
                ScreenInsets insets = (ScreenInsets) this.target;
                LayoutScope scope = (LayoutScope) obj;
                ComposeContext composer = (ComposeContext) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                // Passes bit 0 of the flags and whether the bits under mask 0x11 differ from 16.
                // When shouldExecute returns false, the whole group is skipped and the previous
                // output is kept.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    ViewerState viewerState = this.state;
                    // The selection is read each time this runs, so the content instance built
                    // below always holds the current selection.
                    TextSelection selection = viewerState.getSelection();
                    LimitedInsets limitedInsets = new LimitedInsets(insets, 0x10 | 0xf);
                    // The lambda key and the content instance are rebuilt on each execution. The
                    // content shares this instance's state, loader, config, flag, document info
                    // and dialog state.
                    ToolbarParts.container(WindowInsetsPadding.insetsPadding(ModifierRoot.EMPTY, limitedInsets), false, ComposableLambdas.create(1058295226, new DocumentToolbar(selection, viewerState, this.viewModel, this.callbacks, this.showFileInfo, this.resources, this.fileInfo), composer), composer, 384, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            default:
                TextSelection textSelection = (TextSelection) this.target;
                RowLayoutScope rowScope = (RowLayoutScope) obj;
                ComposeContext rowComposer = (ComposeContext) obj2;
                int intValue2 = (Integer) obj3;
                rowScope.getClass();
                // When bits 2 and 4 (mask 6) are both clear, no change information was given for
                // rowScope, so the composer is asked directly: 4 marks it changed and 2 marks it
                // unchanged.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= rowComposer.changed(rowScope) ? 4 : 2;
                }
                // The bits under mask 19 are compared with 18. For example, flags 2 give 2, which
                // differs, so the row is drawn; flags 18 give 18, which lets shouldExecute skip
                // the row.
                if (rowComposer.shouldExecute(intValue2 & 1, (intValue2 & 19) != 18)) {
                    ViewerState viewerState2 = this.state;
                    PdfDocumentLoader loader = this.viewModel;
                    // A remembered slot that still equals this marker has never been filled, which
                    // is how each handler below detects that it must be created.
                    EmptyMarker empty = EmptyState.EMPTY;
                    // A non-null selection takes priority over both search and the normal title
                    // row.
                    if (textSelection != null) {
                        // Each branch opens a replace group with its own key and closes it before
                        // leaving, so the composer can tell the three rows apart when the branch
                        // changes.
                        rowComposer.startReplaceGroup(-1681768729);
                        VectorIcon clearIcon = DocumentUtils.getCloseIcon();
                        boolean clearChanged = rowComposer.changed(viewerState2);
                        // Each rememberedValue call reads the next slot in order, so the order of
                        // these remember blocks must stay the same across compositions. The clear
                        // handler (ViewerStateAction code 3) is rebuilt only when viewerState
                        // changes or the slot is empty.
                        Object clearAction = rowComposer.rememberedValue();
                        if (clearChanged || clearAction == empty) {
                            clearAction = new ViewerStateAction(viewerState2, (byte) 3);
                            rowComposer.updateRememberedValue(clearAction);
                        }
                        ToolbarParts.iconButton(clearIcon, "Clear selection", false, (Function0) clearAction, rowComposer, 48, 4);
                        int length = textSelection.text.length();
                        // Handles the singular case. For example, length 1 gives "1 character",
                        // while 0 gives "0 characters" and 12 gives "12 characters".
                        String string = length == 1 ? "1 character" : length + " characters";
                        TypeStyle countStyle = ((ThemeValues) rowComposer.consume(AppThemeLocal.localTheme)).typography.titleStyle;
                        TextComponent.draw(string, Paddings.symmetric(rowScope.baseModifier(), 4.0f, 0.0f, 2), 0L, 0L, 0L, null, 0L, 2, false, 1, 0, countStyle, rowComposer, 0, 24960, 110588);
                        // The icon is built once and stored in a static field. Every later
                        // composition, in any toolbar, reuses the cached vector instead of running
                        // the path commands again.
                        VectorIcon selectAllIcon = IntUtils.selectAllIcon;
                        if (selectAllIcon == null) {
                            // Builds a 24 by 24 viewport. The path commands that follow fill
                            // closed shapes with solid black.
                            VectorIconBuilder builder = new VectorIconBuilder("Filled.SelectAll", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            SolidFill fill = new SolidFill(ColorValues.BLACK);
                            VectorPathBuilder path = new VectorPathBuilder();
                            path.moveTo(3.0f, 5.0f);
                            path.horizontalLineBy(2.0f);
                            path.lineTo(5.0f, 3.0f);
                            path.curveBy(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                            path.close();
                            path.moveTo(3.0f, 13.0f);
                            path.horizontalLineBy(2.0f);
                            path.verticalLineBy(-2.0f);
                            path.lineTo(3.0f, 11.0f);
                            path.verticalLineBy(2.0f);
                            path.close();
                            path.moveTo(7.0f, 21.0f);
                            path.horizontalLineBy(2.0f);
                            path.verticalLineBy(-2.0f);
                            path.lineTo(7.0f, 19.0f);
                            path.verticalLineBy(2.0f);
                            path.close();
                            path.moveTo(3.0f, 9.0f);
                            path.horizontalLineBy(2.0f);
                            path.lineTo(5.0f, 7.0f);
                            path.lineTo(3.0f, 7.0f);
                            path.verticalLineBy(2.0f);
                            path.close();
                            path.moveTo(13.0f, 3.0f);
                            path.horizontalLineBy(-2.0f);
                            path.verticalLineBy(2.0f);
                            path.horizontalLineBy(2.0f);
                            path.lineTo(13.0f, 3.0f);
                            path.close();
                            path.moveTo(19.0f, 3.0f);
                            path.verticalLineBy(2.0f);
                            path.horizontalLineBy(2.0f);
                            path.curveBy(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            path.close();
                            path.moveTo(5.0f, 21.0f);
                            path.verticalLineBy(-2.0f);
                            path.lineTo(3.0f, 19.0f);
                            path.curveBy(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                            path.close();
                            path.moveTo(3.0f, 17.0f);
                            path.horizontalLineBy(2.0f);
                            path.verticalLineBy(-2.0f);
                            path.lineTo(3.0f, 15.0f);
                            path.verticalLineBy(2.0f);
                            path.close();
                            path.moveTo(9.0f, 3.0f);
                            path.lineTo(7.0f, 3.0f);
                            path.verticalLineBy(2.0f);
                            path.horizontalLineBy(2.0f);
                            path.lineTo(9.0f, 3.0f);
                            path.close();
                            path.moveTo(11.0f, 21.0f);
                            path.horizontalLineBy(2.0f);
                            path.verticalLineBy(-2.0f);
                            path.horizontalLineBy(-2.0f);
                            path.verticalLineBy(2.0f);
                            path.close();
                            path.moveTo(19.0f, 13.0f);
                            path.horizontalLineBy(2.0f);
                            path.verticalLineBy(-2.0f);
                            path.horizontalLineBy(-2.0f);
                            path.verticalLineBy(2.0f);
                            path.close();
                            path.moveTo(19.0f, 21.0f);
                            path.curveBy(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            path.horizontalLineBy(-2.0f);
                            path.verticalLineBy(2.0f);
                            path.close();
                            path.moveTo(19.0f, 9.0f);
                            path.horizontalLineBy(2.0f);
                            path.lineTo(21.0f, 7.0f);
                            path.horizontalLineBy(-2.0f);
                            path.verticalLineBy(2.0f);
                            path.close();
                            path.moveTo(19.0f, 17.0f);
                            path.horizontalLineBy(2.0f);
                            path.verticalLineBy(-2.0f);
                            path.horizontalLineBy(-2.0f);
                            path.verticalLineBy(2.0f);
                            path.close();
                            path.moveTo(15.0f, 21.0f);
                            path.horizontalLineBy(2.0f);
                            path.verticalLineBy(-2.0f);
                            path.horizontalLineBy(-2.0f);
                            path.verticalLineBy(2.0f);
                            path.close();
                            path.moveTo(15.0f, 5.0f);
                            path.horizontalLineBy(2.0f);
                            path.lineTo(17.0f, 3.0f);
                            path.horizontalLineBy(-2.0f);
                            path.verticalLineBy(2.0f);
                            path.close();
                            path.moveTo(7.0f, 17.0f);
                            path.horizontalLineBy(10.0f);
                            path.lineTo(17.0f, 7.0f);
                            path.lineTo(7.0f, 7.0f);
                            path.verticalLineBy(10.0f);
                            path.close();
                            path.moveTo(9.0f, 9.0f);
                            path.horizontalLineBy(6.0f);
                            path.verticalLineBy(6.0f);
                            path.lineTo(9.0f, 15.0f);
                            path.lineTo(9.0f, 9.0f);
                            path.close();
                            // The finished node list is added with its fill before build, and the
                            // result is cached for later calls.
                            VectorIconBuilder.addPath(builder, path.nodes, fill);
                            selectAllIcon = builder.build();
                            IntUtils.selectAllIcon = selectAllIcon;
                        }
                        // The select-all handler (ViewerStateAction code 4) captures only
                        // viewerState, so it is rebuilt only when viewerState changes.
                        boolean selectAllChanged = rowComposer.changed(viewerState2);
                        Object selectAllAction = rowComposer.rememberedValue();
                        if (selectAllChanged || selectAllAction == empty) {
                            selectAllAction = new ViewerStateAction(viewerState2, (byte) 4);
                            rowComposer.updateRememberedValue(selectAllAction);
                        }
                        ToolbarParts.iconButton(selectAllIcon, "Select all on page", false, (Function0) selectAllAction, rowComposer, 48, 4);
                        // The done handler captures both viewerState and loader, so a change in
                        // either one rebuilds it.
                        boolean stateChanged = rowComposer.changed(viewerState2);
                        boolean loaderChanged = rowComposer.changedInstance(loader);
                        Object doneAction = rowComposer.rememberedValue();
                        if (stateChanged || loaderChanged || doneAction == empty) {
                            doneAction = new SelectionAction(viewerState2, loader, (byte) 25);
                            rowComposer.updateRememberedValue(doneAction);
                        }
                        // The button's label comes from LittleEndianReader.doneLabel rather than
                        // from an inline string.
                        LittleEndianReader.textButton((Function0) doneAction, Paddings.sides(ModifierRoot.EMPTY, 0.0f, 0.0f, 4.0f, 0.0f, 11), false, null, null, null, null, LittleEndianReader.doneLabel, rowComposer, 805306416, 508);
                        rowComposer.endGroup(false);
                    } else if (!((Boolean) viewerState2.searchVisible.getValue()).booleanValue()) {
                        // Normal row, used when there is no selection and searchVisible is false.
                        // The search bar branch is below.
                        rowComposer.startReplaceGroup(-1680599657);
                        VectorIcon closeIcon = DocumentUtils.getCloseIcon();
                        // The close handler (LoaderAction code 0) depends only on the loader
                        // instance.
                        boolean closeChanged = rowComposer.changedInstance(loader);
                        Object closeAction = rowComposer.rememberedValue();
                        if (closeChanged || closeAction == empty) {
                            closeAction = new LoaderAction(loader, (byte) 0);
                            rowComposer.updateRememberedValue(closeAction);
                        }
                        ToolbarParts.iconButton(closeIcon, "Close", false, (Function0) closeAction, rowComposer, 48, 4);
                        // The title and subtitle sit in an inline row layout node, padded with the
                        // row scope's base modifier.
                        LayoutModifier rowModifier = Paddings.symmetric(rowScope.baseModifier(), 4.0f, 0.0f, 2);
                        MeasureRule rowPolicy = RowPolicies.of(LittleEndianReader.startArrangement, NodeSettersAndAlignments.topAlignment, rowComposer, 0);
                        // The composer's long compound key hash is folded to an int so it can be
                        // stored on the node.
                        int hashCode = Long.hashCode(rowComposer.compoundKeyHash);
                        PersistentCompositionLocalMap locals = rowComposer.currentLocals();
                        LayoutModifier materialized = ByteUtils.materialize(rowComposer, rowModifier);
                        UiNodes.DEFAULT.getClass();
                        // On first composition, while inserting, a new layout node is created. On
                        // recomposition the existing node is reused, and the setters below update
                        // only what changed.
                        rowComposer.startReusableNode();
                        if (rowComposer.inserting) {
                            rowComposer.createNode(LayoutNodes.CONSTRUCTOR);
                        } else {
                            rowComposer.useNode();
                        }
                        // The measure rule, local values and key hash are set before reconcile,
                        // and the modifier is set after it.
                        NodeUpdater.set(NodeSettersAndAlignments.setMeasureRule, rowComposer, rowPolicy);
                        NodeUpdater.set(NodeSettersAndAlignments.setLocals, rowComposer, locals);
                        Integer integer = hashCode;
                        NodeUpdater.set(NodeSettersAndAlignments.setKeyHash, rowComposer, integer);
                        NodeUpdater.reconcile(rowComposer);
                        NodeUpdater.set(NodeSettersAndAlignments.setModifier, rowComposer, materialized);
                        // The title comes from the document info's name. The subtitle is read from
                        // viewerState, so changes to it recompose this row.
                        String title = this.resources.name;
                        LocalKey themeKey = AppThemeLocal.localTheme;
                        TextComponent.draw(title, null, 0L, 0L, 0L, null, 0L, 2, false, 1, 0, ((ThemeValues) rowComposer.consume(themeKey)).typography.titleStyle, rowComposer, 0, 24960, 110590);
                        String subtitle = (String) viewerState2.subtitle.getValue();
                        TypeStyle subtitleStyle = ((ThemeValues) rowComposer.consume(themeKey)).typography.captionStyle;
                        TextComponent.draw(subtitle, null, ((ThemeValues) rowComposer.consume(themeKey)).colors.secondaryText, 0L, 0L, null, 0L, 0, false, 1, 0, subtitleStyle, rowComposer, 0, 24576, 114682);
                        // Closes the node opened by startReusableNode above.
                        rowComposer.endGroup(true);
                        // The search button appears only when the search callback reports support.
                        // The empty group in the else branch keeps the group structure the same in
                        // both cases.
                        if (this.callbacks.search.isSupported()) {
                            rowComposer.startReplaceGroup(-1679721489);
                            // Cached in a static field the same way as the select-all icon.
                            VectorIcon searchIcon = IconCache.searchIcon;
                            if (searchIcon == null) {
                                VectorIconBuilder builder = new VectorIconBuilder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                int fillType = VectorDefaults.defaultFillType;
                                SolidFill fill = new SolidFill(ColorValues.BLACK);
                                VectorPathBuilder path = new VectorPathBuilder();
                                path.moveTo(15.5f, 14.0f);
                                path.horizontalLineBy(-0.79f);
                                path.lineBy(-0.28f, -0.27f);
                                path.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f);
                                path.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f);
                                path.smoothCurveTo(3.0f, 5.91f, 3.0f, 9.5f);
                                path.smoothCurveTo(5.91f, 16.0f, 9.5f, 16.0f);
                                path.curveBy(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
                                path.lineBy(0.27f, 0.28f);
                                path.verticalLineBy(0.79f);
                                path.lineBy(5.0f, 4.99f);
                                path.lineTo(20.49f, 19.0f);
                                path.lineBy(-4.99f, -5.0f);
                                path.close();
                                path.moveTo(9.5f, 14.0f);
                                path.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
                                path.smoothCurveTo(7.01f, 5.0f, 9.5f, 5.0f);
                                path.smoothCurveTo(14.0f, 7.01f, 14.0f, 9.5f);
                                path.smoothCurveTo(11.99f, 14.0f, 9.5f, 14.0f);
                                path.close();
                                VectorIconBuilder.addPath(builder, path.nodes, fill);
                                searchIcon = builder.build();
                                IconCache.searchIcon = searchIcon;
                            }
                            boolean searchChanged = rowComposer.changed(viewerState2);
                            Object searchAction = rowComposer.rememberedValue();
                            if (searchChanged || searchAction == empty) {
                                // The search handler (ViewerStateAction code 5) depends only on
                                // viewerState.
                                searchAction = new ViewerStateAction(viewerState2, (byte) 5);
                                rowComposer.updateRememberedValue(searchAction);
                            }
                            ToolbarParts.iconButton(searchIcon, "Search in document", false, (Function0) searchAction, rowComposer, 48, 4);
                            rowComposer.endGroup(false);
                        } else {
                            rowComposer.startReplaceGroup(-1679605208);
                            rowComposer.endGroup(false);
                        }
                        // showFileInfo controls both the file info button and the print button,
                        // and its negation is passed to the actions menu.
                        boolean z = this.showFileInfo;
                        DialogState dialogState = this.fileInfo;
                        if (z) {
                            rowComposer.startReplaceGroup(-1679559793);
                            VectorIcon infoIcon = ByteUtils.getInfoIcon();
                            // The file info handler (DialogAction code 10) is created only when
                            // its slot is empty. There is no change check on dialogState.
                            Object infoAction = rowComposer.rememberedValue();
                            if (infoAction == empty) {
                                infoAction = new DialogAction(dialogState, (byte) 10);
                                rowComposer.updateRememberedValue(infoAction);
                            }
                            ToolbarParts.iconButton(infoIcon, "File info", false, (Function0) infoAction, rowComposer, 3120, 4);
                            rowComposer.endGroup(false);
                        } else {
                            rowComposer.startReplaceGroup(-1679443512);
                            rowComposer.endGroup(false);
                        }
                        // The share icon is cached in a static field like the others.
                        VectorIcon shareIcon = LongUtils.shareIcon;
                        if (shareIcon == null) {
                            VectorIconBuilder builder = new VectorIconBuilder("Outlined.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            SolidFill fill = new SolidFill(ColorValues.BLACK);
                            VectorPathBuilder path = new VectorPathBuilder();
                            path.moveTo(18.0f, 16.08f);
                            path.curveBy(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
                            path.lineTo(8.91f, 12.7f);
                            path.curveBy(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
                            path.smoothCurveBy(-0.04f, -0.47f, -0.09f, -0.7f);
                            path.lineBy(7.05f, -4.11f);
                            path.curveBy(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
                            path.curveBy(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                            path.smoothCurveBy(-1.34f, -3.0f, -3.0f, -3.0f);
                            path.smoothCurveBy(-3.0f, 1.34f, -3.0f, 3.0f);
                            path.curveBy(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
                            path.lineTo(8.04f, 9.81f);
                            path.curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f);
                            path.curveBy(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                            path.smoothCurveBy(1.34f, 3.0f, 3.0f, 3.0f);
                            path.curveBy(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
                            path.lineBy(7.12f, 4.16f);
                            path.curveBy(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                            path.curveBy(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
                            path.smoothCurveBy(2.92f, -1.31f, 2.92f, -2.92f);
                            path.curveBy(0.0f, -1.61f, -1.31f, -2.92f, -2.92f, -2.92f);
                            path.close();
                            path.moveTo(18.0f, 4.0f);
                            path.curveBy(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                            path.smoothCurveBy(-0.45f, 1.0f, -1.0f, 1.0f);
                            path.smoothCurveBy(-1.0f, -0.45f, -1.0f, -1.0f);
                            path.smoothCurveBy(0.45f, -1.0f, 1.0f, -1.0f);
                            path.close();
                            path.moveTo(6.0f, 13.0f);
                            path.curveBy(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                            path.smoothCurveBy(0.45f, -1.0f, 1.0f, -1.0f);
                            path.smoothCurveBy(1.0f, 0.45f, 1.0f, 1.0f);
                            path.smoothCurveBy(-0.45f, 1.0f, -1.0f, 1.0f);
                            path.close();
                            path.moveTo(18.0f, 20.02f);
                            path.curveBy(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                            path.smoothCurveBy(0.45f, -1.0f, 1.0f, -1.0f);
                            path.smoothCurveBy(1.0f, 0.45f, 1.0f, 1.0f);
                            path.smoothCurveBy(-0.45f, 1.0f, -1.0f, 1.0f);
                            path.close();
                            VectorIconBuilder.addPath(builder, path.nodes, fill);
                            shareIcon = builder.build();
                            LongUtils.shareIcon = shareIcon;
                        }
                        // The share handler (LoaderAction code 1) is rebuilt when the loader
                        // instance changes.
                        boolean shareChanged = rowComposer.changedInstance(loader);
                        Object shareAction = rowComposer.rememberedValue();
                        if (shareChanged || shareAction == empty) {
                            shareAction = new LoaderAction(loader, (byte) 1);
                            rowComposer.updateRememberedValue(shareAction);
                        }
                        ToolbarParts.iconButton(shareIcon, "Share", false, (Function0) shareAction, rowComposer, 48, 4);
                        // The print button shares showFileInfo with file info and uses
                        // LoaderAction code 2. When the flag is false, an empty group with its own
                        // key takes its place.
                        if (z) {
                            rowComposer.startReplaceGroup(-1679299734);
                            VectorIcon printIcon = ByteUtils.getPrintIcon();
                            boolean printChanged = rowComposer.changedInstance(loader);
                            Object printAction = rowComposer.rememberedValue();
                            if (printChanged || printAction == empty) {
                                printAction = new LoaderAction(loader, (byte) 2);
                                rowComposer.updateRememberedValue(printAction);
                            }
                            ToolbarParts.iconButton(printIcon, "Print", false, (Function0) printAction, rowComposer, 48, 4);
                            rowComposer.endGroup(false);
                        } else {
                            rowComposer.startReplaceGroup(-1679178648);
                            rowComposer.endGroup(false);
                        }
                        // The actions menu receives true exactly when the file info and print
                        // buttons are hidden.
                        boolean noFileInfo = !z;
                        // The dismiss handler (DialogAction code 11) is created once, when its
                        // slot is empty.
                        Object dismissValue = rowComposer.rememberedValue();
                        if (dismissValue == empty) {
                            dismissValue = new DialogAction(dialogState, (byte) 11);
                            rowComposer.updateRememberedValue(dismissValue);
                        }
                        Function0 dismissAction = (Function0) dismissValue;
                        boolean printRefChanged = rowComposer.changedInstance(loader);
                        Object printReference = rowComposer.rememberedValue();
                        if (printRefChanged || printReference == empty) {
                            // This reference calls printDocument on the captured loader. It is
                            // rebuilt when the loader instance changes, so it never points at an
                            // old loader.
                            printReference = new MethodReference(0, loader, PdfDocumentLoader.class, "printDocument", "printDocument()V", 0, (byte) 10);
                            rowComposer.updateRememberedValue(printReference);
                        }
                        // Takes the state, the negated flag, the dismiss handler and the print
                        // reference, with fixed flags 384.
                        ToolbarParts.actionsMenu(viewerState2, noFileInfo, dismissAction, (Function0) (ReflectiveFunction) printReference, rowComposer, 384);
                        rowComposer.endGroup(false);
                    } else {
                        // Search branch. The bits under mask 14 carry rowScope's change
                        // information into searchBar.
                        rowComposer.startReplaceGroup(-1680721239);
                        ToolbarParts.searchBar(rowScope, viewerState2, rowComposer, intValue2 & 14);
                        rowComposer.endGroup(false);
                    }
                } else {
                    // Used when shouldExecute declined, which keeps the row's previous output.
                    rowComposer.skipToGroupEnd();
                }
                // Every path through the row content ends here with the unit result.
                return UnitResult.INSTANCE;
        }
    }
}
