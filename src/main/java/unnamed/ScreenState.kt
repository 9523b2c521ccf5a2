package unnamed

import kotlinx.coroutines.flow.StateFlow

/** What the screen shows: the loader's state, collected in the composition so that a new one runs a new pass. */
class ScreenState(@JvmField val loadState: StateFlow<LoadState>) {
    /** The current load state (collectAsState): a remembered cell the effect keeps up with the flow. */
    fun collect(composer: Composer): LoadState {
        var cell = composer.readRememberedValue()
        if (cell === ComposerCompanion.empty) {
            cell = StateHelpers.mutableStateOf(loadState.value)
            composer.storeRememberedValue(cell)
        }
        val state = cell as ObservableCell
        var collector = composer.readRememberedValue()
        if (collector === ComposerCompanion.empty) {
            collector = Collector(loadState, state)
            composer.storeRememberedValue(collector)
        }
        UiHelpersKt.launchEffect(collector as (Any?, Any?) -> Any?, composer, loadState)
        return state.value as LoadState
    }

    private class Collector(private val flow: StateFlow<LoadState>, private val cell: ObservableCell) : SuspendTask() {
        override suspend fun invoke() {
            flow.collect { cell.value = it }
        }
    }
}
