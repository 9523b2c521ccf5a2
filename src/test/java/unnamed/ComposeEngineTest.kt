/*
 * Hosts composables in a Robolectric-built ComposeHostActivity and checks what the composition
 * runtime draws through ScreenProbe. show sets a content lambda on the created activity, then
 * starts, resumes and idles it so the first pass has run, and returns the controller and a probe.
 * Tests write StateHelpers state from outside the content, call ScreenProbe.idle to let the next
 * pass run, and check the probe's nodes or captured variables. The controller is kept in shown so
 * the After method tears it down.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The rules the Compose stand-in keeps, run through the app's runtime files and composables. */
@RunWith(RobolectricTestRunner::class)
class ComposeEngineTest {
    /**
     * Null until show runs, so a test that shows nothing has nothing to destroy.
     */
    private var shown: ActivityController<ComposeHostActivity>? = null

    /** The activity goes, so its recomposer stops and no pass of this test runs in the next. */
    @After
    fun destroy() {
        shown?.pause()?.stop()?.destroy()
    }

    private fun show(content: (Composer) -> Unit): kotlin.Pair<ActivityController<ComposeHostActivity>, ScreenProbe> {
        val controller = Robolectric.buildActivity(ComposeHostActivity::class.java).create()
        shown = controller
        // The runtime calls content with two arguments: the first is cast to Composer and the
        // second is ignored. Content is set after create and before start.
        ActivityContent.setContent(controller.get(), { c: Any?, _: Any? -> content(c as Composer); Unit })
        controller.start().resume()
        ScreenProbe.idle()
        return controller to ScreenProbe.of(controller.get())
    }

    /**
     * A suspend lambda with a receiver can be invoked as a plain function of the receiver and a
     * continuation, so this unchecked cast gives it the two-argument shape launchEffect takes.
     */
    private fun effect(block: suspend CoroutineScope.() -> Unit): (Any?, Any?) -> Any? = { scope, continuation ->
        @Suppress("UNCHECKED_CAST")
        (block as (Any?, Any?) -> Any?)(scope, continuation)
    }

    @Test
    fun aStateWriteRunsANewPass() {
        val title = StateHelpers.mutableStateOf("Can't open")
        val (_, probe) = show { c ->
            UiHelpersKt.messageScreen(MaterialIcons.info(), title.value as String, "Damaged", null, { title.value = "Again"; Unit }, c, 0)
        }
        probe.click(probe.findByKind("Button"))
        assertEquals("Again", probe.byText("Again").text)
        assertNull(probe.findByText("Can't open"))
    }

    @Test
    fun rememberedValuesLastAcrossPasses() {
        val pass = StateHelpers.mutableStateOf(0)
        var launches = 0
        val (_, probe) = show { c ->
            UiHelpersKt.sectionTitle("pass ${pass.value}", c, 0)
            // The key Unit is the same in every pass, so the effect from the first pass is kept
            // and not launched again; after three passes launches is still 1.
            UiHelpersKt.launchEffect(effect { launches++ }, c, Unit)
        }
        pass.value = 1
        ScreenProbe.idle()
        pass.value = 2
        ScreenProbe.idle()
        probe.byText("pass 2")
        assertEquals(1, launches)
    }

    @Test
    fun changedComparesWithThePreviousPass() {
        val key = StateHelpers.mutableStateOf("a")
        val pass = StateHelpers.mutableStateOf(0)
        val events = ArrayList<String>()
        show { c ->
            pass.value
            val k = key.value
            UiHelpersKt.disposableEffect(k, { events += "start $k"; DisposableEffectResult { events += "stop $k" } }, c)
        }
        pass.value = 1
        ScreenProbe.idle()
        key.value = "b"
        ScreenProbe.idle()
        // The pass that leaves key at "a" adds no events; changing it to "b" stops the old effect
        // before the new one starts.
        assertEquals(listOf("start a", "stop a", "start b"), events)
    }

    @Test
    fun localsAreProvidedToTheContentOnly() {
        // The dark theme reaches only the lambda's composer inner; the title after provide is
        // drawn with c, so the two titles' colour props differ.
        val (_, probe) = show { c ->
            CompositionLocals.provide(arrayOf(AppThemeLocal.localAppTheme.provides(Theme.dark())), { inner: Any?, _: Any? ->
                UiHelpersKt.sectionTitle("dark", inner as Composer, 0); Unit
            }, c, 0)
            UiHelpersKt.sectionTitle("light", c, 0)
        }
        assertEquals("#ffd0bcff", probe.byText("dark").props["color"])
        assertEquals("#ff6750a4", probe.byText("light").props["color"])
    }

    @Test
    fun effectsAreLaunchedAndCancelled() {
        val shown = StateHelpers.mutableStateOf(true)
        var running = false
        var cancelled = false
        show { c ->
            if (shown.value as Boolean) {
                // A replaceable group keyed 1 wraps the effect, so when shown turns false the
                // group leaves the composition and the effect is cancelled. endGroupOrNode below
                // must pair with this call.
                c.beginReplaceGroup(1)
                UiHelpersKt.launchEffect(effect {
                    running = true
                    try {
                        awaitCancellation()
                    } finally {
                        cancelled = true
                    }
                }, c, Unit)
                c.endGroupOrNode(false)
            }
        }
        assertTrue(running)
        shown.value = false
        ScreenProbe.idle()
        assertTrue(cancelled)
    }

    @Test
    fun framesWaitForTheStartedLifecycle() {
        val title = StateHelpers.mutableStateOf("before")
        val (controller, probe) = show { c -> UiHelpersKt.sectionTitle(title.value as String, c, 0) }
        // Pausing and stopping drops the lifecycle below started, so the write below must not
        // redraw, and "before" is still shown after idling.
        controller.pause().stop()
        title.value = "after"
        ScreenProbe.idle()
        probe.byText("before")
        controller.start()
        ScreenProbe.idle()
        probe.byText("after")
    }

    @Test
    fun pointerGesturesReachTheHandlerOfTheirNode() {
        val results = ArrayList<DragResult>()
        // Runs for each gesture: waits for the first down, lets DragOrCancelAwaiter tell a lift
        // from a drag, and records the result.
        val handler: suspend (PointerScope) -> Unit = { scope ->
            val holder = OffsetHolder()
            results += DragOrCancelAwaiter(scope.awaitFirstDown(true, PointerPass.Main).id, holder).invoke(scope) as DragResult
        }
        val (_, probe) = show { c ->
            BoxLayouts.box(PointerInputs.pointerInput(SemanticsModifiers.semantics(EmptyModifier.INSTANCE, Func1 { (it as SemanticsScope).setContentDescription("page"); Unit }), Unit, handler), c as ComposeContext, 0)
        }
        probe.tap(probe.byDescription("page"), 10f, 10f)
        probe.drag(probe.byDescription("page"), 10f, 10f, 60f, 10f, 5)
        // The tap ends as Up and the drag moving 50 along x ends as Drag, in the order performed.
        assertEquals(listOf(DragResult.Up, DragResult.Drag), results)
    }
}
