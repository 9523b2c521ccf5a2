package com.experimentapps.pdfviewer

import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ScreenProbe

/** The screen as a user meets it: MainActivity started on a file, acted on through the probe. */
@RunWith(RobolectricTestRunner::class)
class ScreenTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var activity: MainActivity
    private lateinit var probe: ScreenProbe

    private fun start(name: String) {
        val copy = folder.newFile(name)
        javaClass.getResourceAsStream("/start/$name")!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.fromFile(copy))).setup().get()
        probe = ScreenProbe.of(activity)
        settle()
    }

    /** Lets the load and the renders (on their own threads) finish, running the main Looper and its clock. */
    private fun settle() {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    @Test
    fun aDamagedFileEndsOnTheMessageScreenWhoseButtonCloses() {
        start("damaged.pdf")
        probe.byText("Can\u2019t open this file")
        probe.byText("\u201cdamaged.pdf\u201d could not be opened. The file may be damaged or use features this viewer doesn't support.")
        probe.click(probe.byText("Close"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aProtectedPdfAsksForItsPasswordAndTellsAWrongOne() {
        start("locked.pdf")
        val field = probe.findByKind("TextField")
        assertNull(field.props["error"])
        probe.type(field, "wrong")
        probe.click(probe.byText("Open"))
        settle()
        assertEquals(true, probe.findByKind("TextField").props["error"])
        probe.byText("Wrong password. Try again.")
        probe.type(probe.findByKind("TextField"), "secret")
        probe.click(probe.byText("Open"))
        settle()
        assertNull(probe.findByKind("AlertDialog"))
        probe.byText("locked.pdf")
    }
}
