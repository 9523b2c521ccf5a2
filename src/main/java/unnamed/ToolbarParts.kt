package unnamed

/** The pieces DocumentToolbar builds its bar from. */
object ToolbarParts {
    /**
     * The bar: a surface holding a row, which gets [content] (a RowScope lambda). [elevated]
     * (defaults bit 1: true) lifts it over the pages.
     */
    @JvmStatic
    fun container(modifier: UiModifier, elevated: Boolean, content: Any, composer: ComposeContext, changed: Int, defaults: Int) {
        val surfaceModifier = if (defaults and 2 != 0 || elevated) modifier.then(ModifierElement("shadowElevation(3.0)")) else modifier
        Components.surface(surfaceModifier, null, { c: Any?, _: Any? ->
            Layouts.row(FillModifier.MAX_WIDTH, content, c as Composer)
            Unit
        }, composer, 0)
    }

    /** An icon button described as [description]; defaults bit 2: enabled. */
    @JvmStatic
    fun iconButton(icon: VectorIcon, description: String, enabled: Boolean, onClick: () -> Any?, composer: ComposeContext, changed: Int, defaults: Int) {
        Buttons.iconButton(onClick, null, defaults and 4 != 0 || enabled, { c: Any?, _: Any? ->
            IconComponent.icon(icon, description, null, 0L, c as Composer, 0, 12)
            Unit
        }, composer, 0, 2)
    }

    /**
     * More options: a menu of go to page, rotate, dark pages, and, when the bar has no room for
     * their buttons ([withFileInfo]), file info and print.
     */
    @JvmStatic
    fun actionsMenu(state: ViewerState, withFileInfo: Boolean, fileInfo: () -> Any?, print: () -> Any?, composer: ComposeContext, changed: Int) {
        composer.startReplaceGroup(-1116374961)
        var expanded = composer.rememberedValue()
        if (expanded === EmptyState.EMPTY) {
            expanded = SnapshotStates.mutableStateOf(false)
            composer.updateRememberedValue(expanded)
        }
        val menu = expanded as ObservableCell
        iconButton(MaterialIcons.moreVert(), "More options", true, { menu.value = true }, composer, 0, 0)
        Menus.dropdownMenu(menu.value as Boolean, { menu.value = false }, null, { _: Any?, c: Any?, _: Any? ->
            val itemComposer = c as ComposeContext
            // Each item closes the menu, then does its job.
            fun item(label: String, checked: Boolean, action: () -> Unit) {
                val trailing = if (checked) BinaryCallback { ic, _ -> IconComponent.icon(MaterialIcons.check(), null, null, 0L, ic as Composer, 0, 12); Unit } else null
                ControlLayouts.controlLayout(ComposableLambdaHelpers.rememberComposableLambda(label.hashCode(), ScreenLabels.Label(label), itemComposer), {
                    menu.value = false
                    action()
                }, null, null, trailing, true, null, null, itemComposer, 0, 36)
            }
            item("Go to page", false) { state.goToPageShown.value = true }
            item("Rotate pages", false) { state.rotate() }
            item("Dark pages", state.darkMode.value as Boolean) { state.darkMode.value = !(state.darkMode.value as Boolean) }
            if (withFileInfo) {
                item("File info", false) { fileInfo.invoke() }
                item("Print", false) { print.invoke() }
            }
            Unit
        }, composer)
        composer.endGroup(false)
    }

    /**
     * The search bar in place of the title row: back out of the search, the query (each change
     * searches anew), which match is current of how many, and the previous and next match.
     */
    @JvmStatic
    fun searchBar(scope: RowLayoutScope, state: ViewerState, composer: ComposeContext, changed: Int) {
        iconButton(MaterialIcons.arrowBack(), "Close search", true, { state.closeSearch() }, composer, 0, 0)
        TextFields.outlinedTextField(state.searchQuery.value, { query: Any? ->
            state.search(query as String)
            Unit
        }, scope.baseModifier(), ComposableLambdaHelpers.rememberComposableLambda(-1410771113, ScreenLabels.Label("Search in document"), composer), null, false, true, false, composer)
        val count = state.getMatches().size
        val searching = state.loadState.value as Boolean
        val status = when {
            count > 0 && state.targetIndex.intValue >= 0 -> "${state.targetIndex.intValue + 1} of $count"
            count > 0 -> "$count found"
            !searching && (state.searchQuery.value as String).isNotBlank() -> "No matches"
            else -> null
        }
        if (status != null) {
            composer.startReplaceGroup(-1410771114)
            MaterialText.text(status, null, 0L, 0L, 0L, null, 0L, 0, false, 1, 0, null, composer as Composer, 0, 0, 131070)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1410771115)
            composer.endGroup(false)
        }
        iconButton(MaterialIcons.keyboardArrowUp(), "Previous match", count > 0, { state.showMatch(-1) }, composer, 0, 0)
        iconButton(MaterialIcons.keyboardArrowDown(), "Next match", count > 0, { state.showMatch(1) }, composer, 0, 0)
    }
}
