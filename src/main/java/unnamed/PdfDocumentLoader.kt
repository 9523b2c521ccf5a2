/*
 * Copies the file behind a content Uri into a cache file of its own, converts it to PDF when its
 * content shows an Office type, and opens the result as a PdfDocument, reporting each outcome
 * through the LoadState flow. load is the entry point; it reads uri and fileInfo from fields, so
 * they must be set first. It fills pdfFile and conversionSource, then calls openDocument, which
 * can be called again with a password. Cache entries survive deleteStaleFiles only while their
 * names are in the process-wide activeFileNames set. The remaining methods act on the loaded file
 * or the activity window.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.print.PrintAttributes
import android.print.PrintManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.experimentapps.pdfviewer.MainActivity
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdfDocumentLoader(val activity: MainActivity) {
    var job: Job? = null
    var document: PdfDocument? = null
    var pdfFile: File? = null
    var conversionSource: String? = null

    /**
     * Read by convert's progress callback; once true, the next callback throws
     * CancellationException. Volatile makes a write from another thread visible to that check.
     */
    @Volatile
    var cancelled = false
    var referrer: String? = null
    var uri: Uri? = null

    /**
     * Starts at Opening; openDocument and load replace it with Ready, PasswordRequired or Error.
     */
    val mutableState = MutableStateFlow<LoadState>(LoadState.Opening)
    val state: StateFlow<LoadState> = mutableState.asStateFlow()

    val filesDirName = activity.packageName + ".files"
    val cacheDir = File(activity.cacheDir, "viewer")
    /**
     * A random name gives each loader its own copy, so instances never share a cache file.
     */
    val tempFile = File(cacheDir, UUID.randomUUID().toString())
    // Where an Office file's converted PDF goes, under a name of its own.
    val convertedFolder = File(cacheDir, tempFile.name + "-pdf")
    var documentTitle: String = "Document"
    var defaultTitle: String = "Document"
    var fileInfo: FileInfo = FileInfo()

    init {
        // Keeps this instance's files from being removed by deleteStaleFiles.
        activeFileNames.add(tempFile.name)
    }

    /**
     * Any failure, such as an uninstalled package, yields null rather than an exception.
     */
    fun getAppLabel(packageName: String): String? =
        try {
            val packageManager = activity.packageManager
            packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString()
        } catch (exception: Throwable) {
            null
        }

    /**
     * path is the opened document and document its metadata; the result mixes both with fileInfo,
     * uri and referrer.
     */
    fun buildDocumentInfo(path: PdfDocument, document: PdfMetadata): DocumentInfo {
        val result = uri
        val info = fileInfo
        // With info.path, keeps its directory and puts the display name after it:
        // "/x/Download/a.pdf" with name "b.docx" gives "/x/Download/b.docx". Otherwise
        // relativePath is used as it is.
        val fullPath = if (info.path != null) {
            "${info.path.substringBeforeLast('/')}/${info.name ?: defaultTitle}"
        } else {
            info.relativePath
        }
        val name = info.name ?: defaultTitle
        // Only a file that was not converted falls back to "application/pdf"; a converted one with
        // no reported type gets null.
        val mime = info.mime ?: if (conversionSource == null) "application/pdf" else null
        // For a converted file this fallback is the size of the generated PDF, not of the
        // original.
        val size = info.size ?: pdfFile?.length()
        val uriString = result?.toString()

        // Shown as "Label (authority)" when the provider's app has a label, as the bare authority
        // otherwise, and null when there is no uri.
        val appName = result?.authority?.let { authority ->
            val packageName = try {
                activity.packageManager.resolveContentProvider(authority, 0)?.packageName
            } catch (exception: Throwable) {
                null
            }

            val appLabel = if (packageName != null) getAppLabel(packageName) else null
            if (appLabel != null) "$appLabel ($authority)" else authority
        }

        return DocumentInfo(
            name,
            mime,
            size,
            fullPath,
            uriString,
            appName,
            referrer,
            info.modified,
            info.added,
            path.pages.size,
            path.pages.firstOrNull(),
            document,
            conversionSource,
        )
    }

    fun copyToClipboard(text: String): Boolean {
        val clipboardManager = activity.getSystemService(ClipboardManager::class.java) ?: return false
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Text from PDF", text))
        // Returns true only on Android 13 (TIRAMISU) or later; on older versions it returns false
        // even though the clip was set.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

    /**
     * Does nothing when pdfFile is null. The new document is opened before the old one is touched,
     * so a wrong password or a broken file leaves the previous document in place.
     */
    suspend fun openDocument(password: String?) {
        val pdfFile = pdfFile ?: return
        try {
            val openDocument = withContext(Dispatchers.IO) { PdfDocument.open(pdfFile, password) }
            val previous = document
            if (previous != null && !previous.isClosed) {
                // Marked closed at once; the close itself runs on the old document's dispatcher
                // under NonCancellable, so it finishes even if this caller is cancelled.
                previous.isClosed = true
                CoroutineScope(previous.dispatcher).launch(NonCancellable) { previous.closeNow() }
            }
            document = openDocument
            val metadata = withContext(Dispatchers.IO) { PdfMetadata.read(activity, pdfFile) }
            mutableState.value = LoadState.Ready(openDocument, buildDocumentInfo(openDocument, metadata))
        } catch (exception: PasswordRequiredException) {
            // The second argument is true when a password was supplied, which tells a wrong
            // password apart from the first request.
            mutableState.value = LoadState.PasswordRequired(documentTitle, password != null)
        } catch (exception: UnsupportedOperationException) {
            mutableState.value = LoadState.Error(
                "Password-protected PDF",
                "\u201c${documentTitle}\u201d is password-protected. Opening protected PDFs requires Android 15, or Android 12\u201314 with a recent Google Play system update.",
            )
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            mutableState.value = LoadState.Error(
                "Can\u2019t open this file",
                "\u201c${documentTitle}\u201d could not be opened. The file may be damaged or use features this viewer doesn't support.",
            )
        }
    }

    /**
     * Copies the file handed over into [tempFile] and opens it. detectOfficeType tells an Office
     * file by its content; null means a PDF.
     */
    suspend fun load() {
        // Does nothing when uri is null. A provider that returns no stream leads to an IOException
        // and the generic error.
        val source = uri ?: return
        try {
            val detected = withContext(Dispatchers.IO) {
                cacheDir.mkdirs()
                val input = activity.contentResolver.openInputStream(source)
                    ?: throw IOException("No stream for $source")
                input.use { stream -> tempFile.outputStream().use { output -> stream.copyTo(output) } }
                DocumentUtils.detectOfficeType(tempFile)
            }
            if (detected != null) {
                val displayName = fileInfo.name ?: defaultTitle
                // documentTitle is changed only after a conversion succeeds, so conversion errors
                // still show the earlier title.
                pdfFile = withContext(Dispatchers.IO) { convert(detected, displayName) }
                // Any detected kind other than WORD or EXCEL is labelled a PowerPoint
                // presentation.
                conversionSource = when (detected.kind) {
                    DocumentKind.WORD -> "Word document"
                    DocumentKind.EXCEL -> "Excel workbook"
                    else -> "PowerPoint presentation"
                }
                documentTitle = toPdfFileName(displayName)
            } else {
                pdfFile = tempFile
            }
            // The first attempt always uses no password; a protected file moves the state to
            // PasswordRequired.
            openDocument(null)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: BiffException) {
            // Its message is written for the user.
            mutableState.value = LoadState.Error("Can\u2019t convert this file", exception.message ?: "")
        } catch (exception: EncryptedDocumentException) {
            mutableState.value = LoadState.Error(
                "Password-protected document",
                "\u201c${documentTitle}\u201d is password-protected. Protected Office files can\u2019t be converted.",
            )
        } catch (exception: Exception) {
            mutableState.value = LoadState.Error(
                "Can\u2019t open this file",
                "\u201c${documentTitle}\u201d could not be opened. The file may be damaged or use features this viewer doesn't support.",
            )
        }
    }

    /**
     * Converts the Office file in [tempFile] into a PDF named after the document, in a folder of
     * the cache kept as long as this loader lives. The progress listener ends the conversion once
     * the load is cancelled.
     */
    private suspend fun convert(detected: DetectedDocument, displayName: String): File {
        // Captured here so the progress callback can check this coroutine's cancellation with
        // ensureActive.
        val context = currentCoroutineContext()
        // Registered before anything is written, so deleteStaleFiles spares the folder during and
        // after conversion.
        activeFileNames.add(convertedFolder.name)
        convertedFolder.mkdirs()
        // Named after the display name, for example "Report.docx" becomes "Report.pdf" inside
        // convertedFolder.
        val output = File(convertedFolder, toPdfFileName(displayName))
        val renderer = DocumentRenderer(output)
        try {
            DocumentUtils.parseOfficeDocument(tempFile, detected, renderer) {
                if (cancelled) {
                    throw CancellationException("Conversion cancelled")
                }
                context.ensureActive()
            }
            renderer.save()
        } catch (exception: Throwable) {
            renderer.close()
            output.delete()
            throw exception
        }
        return output
    }

    /**
     * Returns silently when there is no file, no open document or no PrintManager.
     */
    fun printDocument() {
        val file = pdfFile ?: return
        val documentRef = document ?: return
        val pageCount = documentRef.pages.size
        val printManager = activity.getSystemService(PrintManager::class.java) ?: return
        // Only a lower-case ".pdf" ending is removed from the job title ("Report.pdf" becomes
        // "Report"); the adapter still receives the full documentTitle.
        val title = documentTitle.let { base ->
            if (base.endsWith(".pdf")) base.dropLast(4) else base
        }

        printManager.print(
            title,
            PdfPrintAdapter(file, documentTitle, pageCount),
            PrintAttributes.Builder().build(),
        )
    }

    /**
     * Recursively deletes every cache entry whose name no live loader has registered in the shared
     * set; a missing cache directory gives an empty list, so nothing happens.
     */
    fun deleteStaleFiles() {
        var entry: File
        for (file in cacheDir.listFiles().orEmpty()) {
            entry = file
            if (entry.name !in activeFileNames) {
                entry.deleteRecursively()
            }
        }
    }

    fun setImmersiveMode(enabled: Boolean) {
        val window = activity.window
        val insetsController = WindowCompat.getInsetsController(window, activity.window.decorView)

        // Set on every call, so bars hidden by immersive mode can still be brought back briefly
        // with a swipe.
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        if (enabled) {
            insetsController.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            insetsController.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    companion object {
        /**
         * Shared by all loaders in the process and synchronized, since loaders on different
         * threads add names while deleteStaleFiles reads them.
         */
        val activeFileNames: MutableSet<String> = Collections.synchronizedSet(HashSet<String>())

        /**
         * A missing column, SQL NULL, unreadable value or a value of zero or less all give null,
         * so zero sizes and dates count as unknown.
         */
        fun readPositiveLong(cursor: Cursor, column: String): Long? {
            val index = cursor.getColumnIndex(column)
            if (index < 0 || cursor.isNull(index)) {
                return null
            }
            val value = runCatching { cursor.getLong(index) }.getOrNull()
            return if (value != null && value > 0L) value else null
        }

        // Drops a short alphanumeric extension from the display name and appends ".pdf".
        fun toPdfFileName(displayName: String): String {
            // "My.Report.docx" becomes "My.Report.pdf"; "notes.backup2024" keeps its ten-character
            // tail and becomes "notes.backup2024.pdf"; ".pdf" leaves an empty name and becomes
            // "Document.pdf".
            var name = displayName
            val dot = name.lastIndexOf('.')
            val extension = if (dot == -1) "" else name.substring(dot + 1, name.length)
            if (extension.length in 1..5 && extension.all { it.isLetterOrDigit() }) {
                name = name.dropLast(extension.length + 1)
            }
            val trimmed = name.trim()
            return (if (trimmed.isEmpty()) "Document" else trimmed) + ".pdf"
        }

        @Throws(IOException::class)
        fun queryFileInfo(resolver: ContentResolver, uri: Uri): FileInfo {
            var mime = runCatching<String?> { resolver.getType(uri) }.getOrNull()
            val cursor = runCatching<Cursor?> { resolver.query(uri, null, null, null, null) }.getOrNull()
                ?: runCatching<Cursor?> {
                    resolver.query(uri, arrayOf("_display_name", "_size"), null, null, null)
                }.getOrNull()
                ?: return FileInfo(mime = mime)

            return cursor.use {
                if (!it.moveToFirst()) {
                    FileInfo(mime = mime)
                } else {
                    val name = readNonBlankString(it, "_display_name")
                    val size = readPositiveLong(it, "_size")
                    // The cursor's mime_type column is used only when getType gave nothing.
                    if (mime == null) {
                        mime = readNonBlankString(it, "mime_type")
                    }
                    // last_modified is taken as milliseconds; date_modified and date_added are
                    // seconds and are scaled, so 1000 becomes 1,000,000.
                    val modified = readPositiveLong(it, "last_modified")
                        ?: readPositiveLong(it, "date_modified")?.let { seconds -> seconds * 1000L }
                    val added = readPositiveLong(it, "date_added")?.let { seconds -> seconds * 1000L }
                    val relativePath = readNonBlankString(it, "relative_path")
                    val dataPath = readNonBlankString(it, "_data")
                    FileInfo(name, size, mime, modified, added, relativePath, dataPath)
                }
            }
        }

        /**
         * Gives null for a missing column, SQL NULL, an unreadable value or a blank string.
         */
        fun readNonBlankString(cursor: Cursor, column: String): String? {
            val index = cursor.getColumnIndex(column)
            if (index < 0 || cursor.isNull(index)) {
                return null
            }
            val value = runCatching<String?> { cursor.getString(index) }.getOrNull()
            return if (value != null && !value.isBlank()) value else null
        }
    }
}
