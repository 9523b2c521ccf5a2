package com.experimentapps.pdfviewer

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DocumentInfo
import unnamed.LoadState

/**
 * The start: MainActivity on its host, handed a file as another app hands one over (ACTION_VIEW on
 * its file URI). Prints the load state; for Ready, the page count and the file info, and writes each
 * rendered page as a PNG under target/start/. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val path = System.getProperty("file") ?: error("Name the file: -Dfile=PATH")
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
        if (state !is LoadState.Ready) {
            println(state)
            return
        }
        println("Ready: ${state.document.pages.size} pages")
        for (field in DocumentInfo::class.java.declaredFields.filter { java.lang.reflect.Modifier.isPublic(it.modifiers) }) {
            println("  ${field.name}: ${field.get(state.info)}")
        }
        val out = File("target/start").apply { mkdirs() }
        runBlocking {
            for ((index, size) in state.document.pages.withIndex()) {
                // Two pixels per point.
                val image = withContext(state.document.dispatcher) {
                    state.document.renderPage(index, (size.width * 2).toInt(), 0)
                } ?: continue
                val png = File(out, "page-${index + 1}.png")
                png.outputStream().use { image.bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("  wrote $png")
            }
        }
    }
}
