/*
 * Runs MainActivity under Robolectric on a PDF or DOCX file handed over by ACTION_VIEW, then
 * checks what the screen shows and what the app does after taps, drags, pinches, menu picks and
 * back presses. Each test calls start first; it sets the activity and probe fields that every
 * helper reads. After every action that changes the screen, settle runs the main Looper until
 * repeated probe dumps match, so assertions see a finished layout. Sizes and positions are read as
 * "WxH" and "x,y" strings from each page's placement node, in screen pixels.
 */
package com.experimentapps.pdfviewer

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.WindowInsets
import host.ShadowPrintManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.Locale
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.DrawScope
import unnamed.HighlightDrawer
import unnamed.ImagePainter
import unnamed.LoadState
import unnamed.ScreenProbe
import unnamed.SelectionDrawing
import unnamed.UiNode

/** The screen as a user meets it: MainActivity started on a file, acted on through the probe. */
@RunWith(RobolectricTestRunner::class)
class ScreenTest {
    /**
     * A fresh folder for each test; start copies the input file into it.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Set by start; each helper below needs start to have run first.
     */
    private lateinit var activity: MainActivity
    /**
     * The activity's node tree; every lookup, gesture and dump goes through it.
     */
    private lateinit var probe: ScreenProbe

    /**
     * Expects a resource under /start/ with this name; the copy keeps the name, so the toolbar
     * title and messages show it as given.
     */
    private fun start(name: String) {
        val copy = folder.newFile(name)
        // The !! fails the test at once if the resource is missing.
        javaClass.getResourceAsStream("/start/$name")!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
        // setup() takes the activity through creation to resumed, so loading has begun before the
        // wait below.
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.fromFile(copy))).setup().get()
        probe = ScreenProbe.of(activity)
        // A conversion may take a while before the screen changes at all.
        val deadline = System.currentTimeMillis() + 20_000
        // Waits at most 20 seconds while the state stays Opening; when time runs out the test
        // carries on, and its later checks fail instead.
        while (activity.loader!!.state.value == LoadState.Opening && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Leaving Opening is not the end: pages still have to render, so the screen must also stop
        // changing.
        settle()
    }

    /**
     * Lets the load, animations and renders (on their own threads) finish: runs the main Looper
     * and its clock until the screen stays the same for a while.
     */
    private fun settle() {
        // The previous dump; it starts empty, so the first round never counts as a match.
        var last = ""
        var same = 0
        val deadline = System.currentTimeMillis() + 20_000
        // Ends after 30 rounds in a row with the same dump, or after 20 seconds; a timeout returns
        // silently, just like a stable screen.
        while (same < 30 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
            // The document's thread has done what was asked of it (renders, reading page text).
            activity.loader?.document?.takeIf { !it.isClosed }?.let { runBlocking { withContext(it.dispatcher) {} } }
            // The whole screen as text, so any change in a node or its props resets the count.
            val now = probe.dump()
            same = if (now == last) same + 1 else 0
            last = now
        }
    }

    /** A page's box on the screen (its placement in the list holds it). */
    private fun page(number: Int): UiNode = probe.byDescription("Page $number")

    /**
     * The placement node carries the "size" and "at" props that the tests compare.
     */
    private fun placement(number: Int): UiNode = page(number).parent

    /** The page's rendered bitmap. */
    private fun bitmap(number: Int): Bitmap = image(number).let { (it.value as ImagePainter).image.bitmap }

    /**
     * Throws if the page box has no Image child yet, for example before its first render.
     */
    private fun image(number: Int): UiNode = page(number).children.first { it.kind == "Image" }

    /**
     * The first node that has pointer handlers, meaning the pages list that takes the gestures;
     * first() throws if none does.
     */
    private fun pages(): UiNode = probe.all().first { it.pointerHandlers.isNotEmpty() }

    /** What a page's highlight canvas draws, by its colours: "match" (amber), "current" (deep orange). */
    private fun highlights(number: Int): Set<String> {
        // Throws when the page draws no highlights, so callers check for removed highlights
        // through probe.all() instead.
        val drawer = page(number).children.firstNotNullOf { it.value as? HighlightDrawer }
        // Matches the page's size at scale 1 (320x414) so that highlight coordinates land inside
        // the bitmap.
        val bitmap = Bitmap.createBitmap(320, 414, Bitmap.Config.ARGB_8888)
        drawer.invoke(DrawScope(Canvas(bitmap)))
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // Only drawn pixels count; a green channel above 0xa0 reads as amber, anything lower as
        // deep orange. An empty set means the drawer painted nothing.
        return pixels.filter { Color.alpha(it) > 0 }.map { if (Color.green(it) > 0xa0) "match" else "current" }.toSet()
    }

    /**
     * The item is looked up right after the overflow click, with no settle in between; settle runs
     * only after the item is clicked.
     */
    private fun menu(item: String) {
        probe.click(probe.byDescription("More options"))
        probe.click(probe.byText(item))
        settle()
    }

    @Test
    fun aDamagedFileEndsOnTheMessageScreenWhoseButtonCloses() {
        start("damaged.pdf")
        // No assert compares these texts; each byText lookup is the check that the text is on the
        // screen.
        probe.byText("Can\u2019t open this file")
        probe.byText("\u201cdamaged.pdf\u201d could not be opened. The file may be damaged or use features this viewer doesn't support.")
        probe.click(probe.byText("Close"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aProtectedPdfAsksForItsPasswordAndTellsAWrongOne() {
        // A locked file opens on the password dialog, so its text field is the only field the test
        // finds.
        start("locked.pdf")
        val field = probe.findByKind("TextField")
        assertNull(field.props["error"])
        probe.type(field, "wrong")
        probe.click(probe.byText("Open"))
        settle()
        // The field is looked up again after settling, because the node found before typing
        // belongs to the earlier screen.
        assertEquals(true, probe.findByKind("TextField").props["error"])
        probe.byText("Wrong password. Try again.")
        probe.type(probe.findByKind("TextField"), "secret")
        probe.click(probe.byText("Open"))
        settle()
        // A right password removes the dialog entirely, and the title then shows the file name.
        assertNull(probe.findByKind("AlertDialog"))
        probe.byText("locked.pdf")
    }

    @Test
    fun aPdfShowsTheToolbarAndItsPagesRendered() {
        start("five-pages.pdf")
        probe.byText("five-pages.pdf")
        probe.byText("Page 1 of 5")
        assertNotNull(probe.findByDescription("Close"))
        // At scale 1 a page is as wide as the screen, and rendered so.
        assertEquals("320x414", placement(1).props["size"])
        // The second page is checked as well, so more than the first visible page has rendered.
        assertEquals(320, bitmap(1).width)
        assertEquals(320, bitmap(2).width)
    }

    @Test
    fun doubleTapAndPinchZoomAndRenderThePagesAgain() {
        start("five-pages.pdf")
        probe.doubleTap(pages(), 100f, 100f)
        settle()
        // Zoomed to 2.5 about the tap, which stays over the same place of the page.
        assertEquals("800x1035", placement(1).props["size"])
        // The point under the tap stays fixed: 100 − 100 × 2.5 = −150 on each axis.
        assertEquals("-150,-150", placement(1).props["at"])
        assertEquals(832, bitmap(1).width)
        // The two fingers go from 200 to 100 pixels apart about (160, 200), which halves the zoom.
        probe.pinch(pages(), 160f, 200f, 200f, 100f, 10)
        settle()
        // Halved from 800x1035: 400 wide, and 1035 / 2 = 517.5, shown as 518; the bitmap is
        // rendered again at the new size.
        assertEquals("400x518", placement(1).props["size"])
        assertEquals(384, bitmap(1).width)
    }

    @Test
    fun aSidewaysDragScrollsAZoomedPageAndFlings() {
        start("five-pages.pdf")
        probe.doubleTap(pages(), 100f, 100f)
        settle()
        // Moves 40 pixels to the left after the double tap has left the page at −150.
        probe.drag(pages(), 200f, 200f, 160f, 200f, 10)
        settle()
        // The pages went on past the 40 pixels the finger moved.
        val x = placement(1).props["at"].toString().substringBefore(',').toInt()
        assertTrue("at $x", x < -150 - 40)
    }

    @Test
    fun anUpwardDragScrollsThePages() {
        start("five-pages.pdf")
        // A drag of 200 pixels upward, straight down the middle of the screen.
        probe.drag(pages(), 160f, 300f, 160f, 100f, 10)
        settle()
        assertEquals("0,-200", placement(1).props["at"])
        // Page 2 starts 8 pixels below page 1: 414 + 8 − 200 = 222.
        assertEquals("0,222", placement(2).props["at"])
    }

    @Test
    fun aTapHidesTheToolbarAndEntersFullScreenAnotherBringsThemBack() {
        start("five-pages.pdf")
        // Both system bar types; the masks below test them as one.
        val bars = WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
        probe.tap(pages(), 160f, 200f)
        settle()
        assertNull(probe.findByDescription("Close"))
        // Zero means the window requests both bars hidden.
        assertEquals(0, activity.window.insetsController!!.requestedVisibleTypes and bars)
        probe.tap(pages(), 160f, 200f)
        settle()
        assertNotNull(probe.findByDescription("Close"))
        // All bits equal to the mask means both bars are requested shown again.
        assertEquals(bars, activity.window.insetsController!!.requestedVisibleTypes and bars)
    }

    @Test
    fun goToPageShowsThatPageFirst() {
        start("five-pages.pdf")
        menu("Go to page")
        probe.type(probe.findByKind("TextField"), "4")
        probe.click(probe.byText("Go"))
        settle()
        // Page 4 is the first item in the list, so the pages before it are not laid out at all.
        assertEquals("Page 4", pages().children.first().children.first().contentDescription)
        // The page sits at the very top of the screen.
        assertEquals("0,0", placement(4).props["at"])
        probe.byText("Page 4 of 5")
    }

    @Test
    fun rotateAndDarkChangeTheRenderedPages() {
        start("five-pages.pdf")
        menu("Rotate pages")
        // A letter page turned a quarter is landscape.
        assertEquals(320, bitmap(1).width)
        // The page turned a quarter: 320 × 8.5 / 11 ≈ 247.
        assertEquals(247, bitmap(1).height)
        assertNull(image(1).props["colorFilter"])
        menu("Dark pages")
        // The colour filter is compared by identity with the shared InvertColorFilter.
        assertSame(SelectionDrawing.InvertColorFilter, image(1).props["colorFilter"])
    }

    @Test
    fun searchMarksTheMatchesAndNextAndPreviousMoveBetweenThem() {
        start("three-pages.pdf")
        probe.click(probe.byDescription("Search in document"))
        probe.type(probe.findByKind("TextField"), "harbour")
        settle()
        // On pages 1 and 3; the first from the current page on is current.
        probe.byText("1 of 2")
        // Page 1 shows only deep orange, because its single match is the current one.
        assertEquals(setOf("current"), highlights(1))
        probe.click(probe.byDescription("Next match"))
        settle()
        probe.byText("2 of 2")
        // Scrolled as far as the pages go: page 3 shows whole at the bottom.
        assertEquals("0,56", placement(3).props["at"])
        assertEquals(setOf("current"), highlights(3))
        probe.click(probe.byDescription("Previous match"))
        settle()
        probe.byText("1 of 2")
        assertEquals("0,0", placement(1).props["at"])
        probe.click(probe.byDescription("Close search"))
        // Closing the search takes every highlight drawer off the screen.
        assertTrue(probe.all().none { it.value is HighlightDrawer })
    }

    @Test
    fun theSearchStartsAtTheCurrentPageAndWrapsRoundToTheFirstMatch() {
        start("three-pages.pdf")
        fun goTo(page: Int) {
            menu("Go to page")
            probe.type(probe.findByKind("TextField"), "$page")
            probe.click(probe.byText("Go"))
            settle()
        }
        fun search(query: String) {
            probe.click(probe.byDescription("Search in document"))
            probe.type(probe.findByKind("TextField"), query)
            settle()
        }
        // "the" twice on each page: from page 2 the third is current.
        goTo(2)
        // Six matches, two per page, so counting starts with page 1's two: the first match on page
        // 2 is the third.
        search("the")
        probe.byText("3 of 6")
        probe.click(probe.byDescription("Close search"))
        // From page 3 none follows, so the one on page 2 is current, and shown.
        goTo(3)
        search("sheep")
        probe.byText("1 of 1")
        // The only match is on page 2, behind page 3, so the list scrolls back to show page 2 at
        // the top.
        assertEquals("0,0", placement(2).props["at"])
    }

    @Test
    @Config(qualifiers = "w640dp-h480dp")
    fun fileInfoFromTheToolbarOfAWideScreenShowsTheFileAndItsPdfMetadata() {
        start("three-pages.pdf")
        probe.click(probe.byDescription("File info"))
        // The expected size comes from the resource itself, so the test holds if the file changes.
        val size = javaClass.getResource("/start/three-pages.pdf")!!.openStream().use { it.readBytes().size }
        val rows = mapOf(
            "Name" to "three-pages.pdf",
            "Type" to "application/pdf \u00b7 PDF 1.4",
            "Size" to "%.1f kB (%,d bytes)".format(Locale.US, size / 1000.0, size),
            "Pages" to "3",
            "Page size" to "8.50 \u00d7 11.00 in (215.9 \u00d7 279.4 mm), Letter",
            "Title" to "Three Pages",
            "Author" to "Ada Lovelace",
            "PDF producer" to "Apache PDFBox 3.0.8",
            "PDF version" to "1.4",
        )
        for ((label, value) in rows) {
            // In each row the label's parent holds the value as its second child; the label
            // becomes the assert message.
            assertEquals(label, value, probe.byText(label).parent.children[1].text)
        }
        probe.click(probe.byText("Close"))
        assertNull(probe.findByKind("AlertDialog"))
    }

    @Test
    fun shareOffersTheConvertedPdfToTheAppChosen() {
        start("report.docx")
        probe.click(probe.byDescription("Share"))
        // The share button starts a chooser, not the send intent itself.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/pdf", send.type)
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The URI comes from the app's own authority and not from a file URI.
        assertEquals("com.experimentapps.pdfviewer.files", uri.authority)
        // The app chosen reads the PDF converted from the document.
        val pdf = activity.loader!!.pdfFile!!
        assertEquals("report.pdf", pdf.name)
        // Reading through the content resolver must give the bytes of the PDF converted from
        // report.docx.
        assertArrayEquals(pdf.readBytes(), activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() })
    }

    @Test
    fun printFromTheMenuSpoolsTheDocumentItself() {
        start("three-pages.pdf")
        menu("Print")
        // single() also checks that exactly one job was spooled.
        val job = ShadowPrintManager.getJobs().single()
        assertEquals("three-pages", job.name)
        assertEquals(3, job.info.pageCount)
        assertTrue(job.written)
        // The output has the same bytes as the input file, so the document is handed on as it is
        // and not drawn again.
        assertArrayEquals(javaClass.getResourceAsStream("/start/three-pages.pdf")!!.readBytes(), job.output.readBytes())
    }

    private fun clipboard(): String {
        // Both !! fail the test if the clipboard service or its primary clip is missing.
        val clip = activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("Text from PDF", clip.description.label)
        return clip.getItemAt(0).text.toString()
    }

    /** Drags a selection handle by (dx, dy). */
    private fun dragHandle(description: String, dx: Float, dy: Float) {
        // The gesture starts at the handle node's own origin and moves it by (dx, dy).
        probe.drag(probe.byDescription(description), 0f, 0f, dx, dy, 10)
        settle()
    }

    // Page 1 reads "The harbour wakes at dawn.\r\nBoats leave for the sea.", in lines 42 to 55 and
    // 61 to 74 pixels down the screen; "harbour" 63 to 106 pixels across, "wakes" 110 to 145,
    // "Boats" 38 to 70.

    @Test
    fun aLongPressSelectsAWordAndCopyPutsItOnTheClipboard() {
        start("three-pages.pdf")
        // (80, 48) lies within "harbour" (63 to 106) on the first line (42 to 55).
        probe.longPress(pages(), 80f, 48f)
        settle()
        probe.byText("7 characters")
        probe.click(probe.byText("Copy"))
        assertEquals("harbour", clipboard())
        // Copied, the selection is gone; back clears one too, before it closes the viewer.
        assertNull(probe.findByDescription("Selection start"))
        probe.longPress(pages(), 80f, 48f)
        settle()
        probe.back()
        assertNull(probe.findByDescription("Selection start"))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theHandlesMoveTheSelectionAndSelectAllTakesTheWholePage() {
        start("three-pages.pdf")
        probe.longPress(pages(), 130f, 48f)
        settle()
        // The end of "wakes" (145) moves to 194, so the selection reads "wakes at dawn.", which is
        // 14 characters.
        dragHandle("Selection end", 49f, 0f)
        probe.byText("14 characters")
        // The start of "wakes" (110) moves to 66, inside "harbour", which adds "harbour " for 22
        // characters.
        dragHandle("Selection start", -44f, 0f)
        probe.byText("22 characters")
        probe.click(probe.byText("Copy"))
        assertEquals("harbour wakes at dawn.", clipboard())
        probe.longPress(pages(), 80f, 48f)
        settle()
        // Select all works on the page the selection is on.
        probe.click(probe.byDescription("Select all on page"))
        probe.click(probe.byText("Copy"))
        assertEquals("The harbour wakes at dawn.\r\nBoats leave for the sea.", clipboard())
    }

    @Test
    fun aHandleDraggedPastTheOtherEndSelectsFromWhereItIsDragged() {
        start("three-pages.pdf")
        // The start handle of "Boats" dragged up a line, onto "harbour": from there to the end of "Boats".
        probe.longPress(pages(), 50f, 67f)
        settle()
        // The handle ends a line up and to the right, past the end handle in reading order; the
        // selection then runs from there to the end of "Boats".
        dragHandle("Selection start", 28f, -18f)
        probe.click(probe.byText("Copy"))
        assertEquals("harbour wakes at dawn.\r\nBoats", clipboard())
        // The end handle of "wakes" dragged left along its line, onto "harbour": from there to its "w".
        probe.longPress(pages(), 130f, 48f)
        settle()
        // The end of "wakes" (145) moves to 66, before the start handle; the selection is then
        // measured from there.
        dragHandle("Selection end", -79f, 0f)
        probe.click(probe.byText("Copy"))
        assertEquals("harbour w", clipboard())
    }

    @Test
    fun whileAHandleIsDraggedTheMagnifierShowsThePageAboutItUntilTheFingerLifts() {
        start("three-pages.pdf")
        probe.longPress(pages(), 80f, 48f)
        settle()
        assertNull(probe.findByDescription("Magnifier"))
        // The end handle of "harbour" held on "harbour", then on "wakes".
        val finger = probe.hold(probe.byDescription("Selection end"), 0f, 0f, -20f, 0f, 10)
        settle()
        val onHarbour = magnifier()
        // The finger moves 29 pixels to the right, 9 past where the hold started.
        finger.move(0, 29f, 0f)
        settle()
        val onWakes = magnifier()
        // Row 40 of the magnifier is not all white, so it shows some of the page's text.
        assertTrue(onHarbour.let { shown -> (0 until shown.width).any { shown.getPixel(it, 40) != Color.WHITE } })
        // The magnified picture follows the finger, so it differs between the two words.
        assertFalse(onHarbour.sameAs(onWakes))
        finger.release()
        settle()
        // When the finger lifts, the magnifier goes and the selection stays where the handle was
        // left.
        assertNull(probe.findByDescription("Magnifier"))
        probe.byText("12 characters")
    }

    /**
     * The cast fails if the magnifier does not draw an ImagePainter.
     */
    private fun magnifier(): Bitmap = (probe.byDescription("Magnifier").value as ImagePainter).image.bitmap

    @Test
    fun aLongPressOnATurnedPageSelectsTheWordUnderIt() {
        start("three-pages.pdf")
        menu("Rotate pages")
        // A quarter turn puts the first line down the right edge, "harbour" 49 to 82 pixels down.
        probe.longPress(pages(), 282f, 65f)
        settle()
        probe.click(probe.byText("Copy"))
        assertEquals("harbour", clipboard())
    }

    @Test
    fun backClosesTheSearchFirstThenTheViewer() {
        start("five-pages.pdf")
        probe.click(probe.byDescription("Search in document"))
        assertNotNull(probe.findByDescription("Close search"))
        // The first back press only closes the search.
        probe.back()
        assertNull(probe.findByDescription("Close search"))
        assertFalse(activity.isFinishing)
        // With nothing left to close, back finishes the activity.
        probe.back()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aConvertedDocxShowsItsPageAndCloseFinishes() {
        start("report.docx")
        probe.byText("Page 1 of 1")
        // The single converted page renders at screen width, just like a PDF page at scale 1.
        assertEquals(320, bitmap(1).width)
        probe.click(probe.byDescription("Close"))
        assertTrue(activity.isFinishing)
    }
}
