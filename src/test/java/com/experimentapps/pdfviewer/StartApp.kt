package com.experimentapps.pdfviewer

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.view.WindowInsets
import host.ShadowPrintManager
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ColorMatrixHolder
import unnamed.DocumentInfo
import unnamed.DrawScope
import unnamed.Func1
import unnamed.ImagePainter
import unnamed.LoadState
import unnamed.ScreenProbe
import unnamed.UiNode

/**
 * The start: MainActivity on its host, handed a file as another app hands one over (ACTION_VIEW on
 * its file URI). Prints the load state (for Ready, the page count and the file info) and the
 * screen, then acts as a user (-Dactions, separated by ';') and prints the screen after each
 * action, with what else it did: the clipboard's new text, an app chooser started (share), a print
 * job and its output. The page images on the screen, with the search highlights and selection drawn
 * over them, are written as PNGs under target/start/. Run by the README's start command.
 *
 * Actions: `tap TEXT` (a text or a description), `tap X,Y`, `doubletap X,Y`, `longpress X,Y` or
 * `longpress TEXT`, `drag X0,Y0,X1,Y1` or `drag TEXT,DX,DY` (a selection handle moved by DX,DY),
 * `hold TEXT,DX,DY` (as that drag, the finger kept down until the next action or `release`),
 * `pinch X,Y,FROM,TO` (two fingers about X,Y, their distance going from FROM to TO), `type TEXT`
 * (into the text field), `back`. Points are on the pages, in screen pixels. The magnifier, while it
 * shows, is written as a PNG too.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private val out = File("target/start")

    @Test
    fun start() {
        val path = System.getProperty("file") ?: error("Name the file: -Dfile=PATH")
        val actions = System.getProperty("actions").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        val file = File(path).absoluteFile
        val intent = Intent(Intent.ACTION_VIEW).setData(Uri.fromFile(file))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val loader = activity.loader!!
        val deadline = System.currentTimeMillis() + 60_000
        while (loader.state.value == LoadState.Opening && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val state = loader.state.value
        if (state is LoadState.Ready) {
            println("Ready: ${state.document.pages.size} pages")
            for (field in DocumentInfo::class.java.declaredFields.filter { java.lang.reflect.Modifier.isPublic(it.modifiers) }) {
                println("  ${field.name}: ${field.get(state.info)}")
            }
        } else {
            println(state)
        }
        out.mkdirs()
        val probe = ScreenProbe.of(activity)
        settle(activity, probe)
        show(activity, probe, "page")
        for ((index, action) in actions.withIndex()) {
            println("> $action")
            act(probe, action)
            settle(activity, probe)
            reportEffects(activity)
            if (activity.isFinishing) {
                println("The activity finished.")
                return
            }
            show(activity, probe, "step-${index + 1}-page")
        }
    }

    private var clip: String? = null
    private var printJobs = 0

    /** What the action did beyond the screen: the clipboard's new text, an app chooser started, a print job. */
    private fun reportEffects(activity: MainActivity) {
        val primary = activity.getSystemService(ClipboardManager::class.java)!!.primaryClip
        val text = primary?.getItemAt(0)?.text?.toString()
        if (text != clip) {
            clip = text
            println("Clipboard (${primary?.description?.label}): \"$text\"")
        }
        while (true) {
            val started = shadowOf(activity).nextStartedActivity ?: break
            val send = started.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
            if (started.action == Intent.ACTION_CHOOSER && send != null) {
                val read = send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0
                println("Started a chooser for ${send.action} (${send.type}) of ${send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)}" + if (read) ", read permission granted" else "")
            } else {
                println("Started $started")
            }
        }
        val jobs = ShadowPrintManager.getJobs()
        for (job in jobs.drop(printJobs)) {
            val same = job.written && job.output.readBytes().contentEquals(activity.loader!!.pdfFile!!.readBytes())
            println("Print job \"${job.name}\": ${job.info?.pageCount} pages, " +
                if (job.written) "${job.output.length()} bytes written, the same as the PDF shown: ${if (same) "yes" else "no"}" else "not written (${job.failure})")
        }
        printJobs = jobs.size
    }

    /** Runs the main Looper, its clock included, until the screen has stayed the same for a while (renders run on their own thread). */
    private fun settle(activity: MainActivity, probe: ScreenProbe) {
        var last = ""
        var same = 0
        val deadline = System.currentTimeMillis() + 20_000
        while (same < 40 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
            // The document's thread has done what was asked of it (renders, reading page text).
            activity.loader?.document?.takeIf { !it.isClosed }?.let { runBlocking { withContext(it.dispatcher) {} } }
            val now = probe.dump()
            if (now == last) same++ else same = 0
            last = now
        }
    }

    private fun show(activity: MainActivity, probe: ScreenProbe, prefix: String) {
        print(probe.dump())
        println("System bars: " + if (systemBarsHidden(activity)) "hidden (full screen)" else "shown")
        for (page in probe.all()) {
            val number = page.contentDescription?.removePrefix("Page ")?.toIntOrNull() ?: continue
            val image = page.children.firstOrNull { it.kind == "Image" } ?: continue
            val bitmap = withOverlays(page, shown(image))
            write(File(out, "$prefix-$number.png"), bitmap)
        }
        probe.findByDescription("Magnifier")?.let { write(File(out, "$prefix-magnifier.png"), shown(it)) }
    }

    private fun write(png: File, bitmap: Bitmap) {
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  wrote $png (${bitmap.width}x${bitmap.height})")
    }

    /** Whether the window asks for its status and navigation bars hidden (full screen). */
    private fun systemBarsHidden(activity: MainActivity): Boolean =
        activity.window.insetsController!!.requestedVisibleTypes and (WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()) == 0

    /** The page's bitmap as the screen shows it: through the image's colour filter, if it has one. */
    private fun shown(image: UiNode): Bitmap {
        val bitmap = (image.value as ImagePainter).image.bitmap
        val filter = image.props["colorFilter"] as? ColorMatrixHolder ?: return bitmap
        val filtered = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        Canvas(filtered).drawBitmap(bitmap, 0f, 0f, Paint().apply { colorFilter = filter.filter })
        return filtered
    }

    /** The page with what its canvases draw over it (search highlights, the selection). */
    private fun withOverlays(page: UiNode, bitmap: Bitmap): Bitmap {
        val canvases = page.children.filter { it.kind == "Canvas" }
        if (canvases.isEmpty()) return bitmap
        val copy = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        for (canvas in canvases) (canvas.value as Func1).invoke(DrawScope(Canvas(copy)))
        return copy
    }

    /** A finger kept down by `hold`; the next action lifts it first. */
    private var held: ScreenProbe.Gesture? = null

    private fun act(probe: ScreenProbe, action: String) {
        held?.release()
        held = null
        val verb = action.substringBefore(' ')
        val argument = action.substringAfter(' ', "").trim()
        val numbers = argument.split(',').map { it.trim().toFloatOrNull() }
        val point = if (numbers.all { it != null }) numbers.map { it!! } else null
        when (verb) {
            "tap" -> if (point != null) probe.tap(pages(probe), point[0], point[1]) else probe.click(node(probe, argument))
            "doubletap" -> probe.doubleTap(pages(probe), point!![0], point[1])
            "longpress" -> if (point != null) probe.longPress(pages(probe), point[0], point[1]) else probe.longPress(node(probe, argument), 0f, 0f)
            "drag" -> if (point != null) {
                probe.drag(pages(probe), point[0], point[1], point[2], point[3], 10)
            } else {
                held(probe, argument).release()
            }
            "hold" -> held = held(probe, argument)
            "release" -> {}
            "pinch" -> probe.pinch(pages(probe), point!![0], point[1], point[2], point[3], 10)
            "type" -> probe.type(probe.findByKind("TextField") ?: error("No text field on the screen"), argument)
            "back" -> probe.back()
            else -> error("Unknown action: $action")
        }
    }

    /** TEXT,DX,DY: a thing on the screen (a selection handle) moved by DX,DY, the finger still down. */
    private fun held(probe: ScreenProbe, argument: String): ScreenProbe.Gesture {
        val by = argument.split(',').takeLast(2).map { it.trim().toFloat() }
        return probe.hold(node(probe, argument.split(',').dropLast(2).joinToString(",").trim()), 0f, 0f, by[0], by[1], 10)
    }

    private fun node(probe: ScreenProbe, text: String): UiNode =
        probe.findByText(text) ?: probe.findByDescription(text) ?: error("Nothing shows \"$text\"")

    /** The pages: the node that takes the gestures on them. */
    private fun pages(probe: ScreenProbe): UiNode =
        probe.all().firstOrNull { it.pointerHandlers.isNotEmpty() } ?: error("No pages on the screen")
}
