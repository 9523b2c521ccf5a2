package com.experimentapps.pdfviewer

import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.LoadState
import unnamed.PdfDocumentLoader

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun sample(name: String): Uri {
        val copy = folder.newFile(name)
        javaClass.getResourceAsStream("/start/$name")!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
        return Uri.fromFile(copy)
    }

    private fun start(intent: Intent): PdfDocumentLoader {
        val loader = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().loader!!
        val deadline = System.currentTimeMillis() + 20_000
        while (loader.state.value == LoadState.Opening && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return loader
    }

    @Test
    fun opensAPdfHandedOverWithView() {
        val loader = start(Intent(Intent.ACTION_VIEW, sample("three-pages.pdf")))
        val ready = loader.state.value as LoadState.Ready
        assertEquals(3, ready.document.pages.size)
        assertEquals("three-pages.pdf", ready.info.name)
        assertEquals("Three Pages", ready.info.metadata.title)
        assertEquals("Ada Lovelace", ready.info.metadata.author)
        // The copy it opened sits in cacheDir/viewer.
        assertEquals(File(loader.activity.cacheDir, "viewer"), loader.pdfFile!!.parentFile)
    }

    @Test
    fun opensAPdfHandedOverWithSendAndRemovesStaleFiles() {
        val cache = org.robolectric.RuntimeEnvironment.getApplication().cacheDir
        val stale = File(cache, "viewer/left-over").apply { parentFile!!.mkdirs(); writeText("x") }
        val intent = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, sample("three-pages.pdf"))
        val loader = start(intent)
        assertTrue(loader.state.value is LoadState.Ready)
        assertFalse(stale.exists())
        assertTrue(loader.tempFile.exists())
    }
}
