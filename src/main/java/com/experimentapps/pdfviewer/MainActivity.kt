/*
 * Opens a document another app hands over and loads it on a coroutine scope tied to the main
 * thread. onCreate builds a PdfDocumentLoader and picks the URI from the intent. It then sets the
 * referrer label and a fallback title, queries the file's info on an IO thread and then calls
 * load. The UI gets the loader's state plus actions sharing the same scope. onDestroy cancels the
 * loader and its job, closes any open document on that document's dispatcher, and deletes the
 * loader's files.
 */
package com.experimentapps.pdfviewer

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityContent
import unnamed.FileInfo
import unnamed.LifecycleRegistry
import unnamed.OnBackPressedDispatcher
import unnamed.OnBackPressedDispatcherOwner
import unnamed.PdfDocumentLoader
import unnamed.ScreenActions
import unnamed.ScreenState
import unnamed.UiHelpersKt
import unnamed.Composer

/**
 * The viewer's one screen: opens the file another app hands over with ACTION_VIEW (its data) or
 * ACTION_SEND (EXTRA_STREAM), a content or file URI. It is the lifecycle and back-dispatcher owner
 * the UI looks up.
 */
class MainActivity : Activity(), OnBackPressedDispatcherOwner {
    private val lifecycleRegistry = LifecycleRegistry.forActivity(this, this)
    private val backDispatcher = OnBackPressedDispatcher { finish() }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    var loader: PdfDocumentLoader? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val loader = PdfDocumentLoader(this)
        this.loader = loader
        val uri = handedOverUri(intent)
        if (uri != null) {
            loader.uri = uri
            // Only an "android-app" referrer has a package name as its host; its label is looked
            // up, falling back to the package name, and other referrers leave this null.
            loader.referrer = referrer?.takeIf { it.scheme == "android-app" }?.host?.let { caller ->
                loader.getAppLabel(caller) ?: caller
            }
            // lastPathSegment is decoded, so a segment "docs%2Fa.pdf" becomes "docs/a.pdf" and the
            // title "a.pdf"; a missing or blank segment gives "Document".
            loader.defaultTitle = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "Document"
            loader.job = scope.launch {
                // The provider is asked on an IO thread, not while the activity starts.
                loader.fileInfo = withContext(Dispatchers.IO) {
                    try {
                        PdfDocumentLoader.queryFileInfo(contentResolver, uri)
                    } catch (exception: IOException) {
                        // A failed query yields an empty FileInfo, so documentTitle falls back to
                        // defaultTitle and loading still runs.
                        FileInfo()
                    }
                }
                loader.documentTitle = loader.fileInfo.name ?: loader.defaultTitle
                loader.load()
            }
        }
        // Runs whether or not a URI was handed over.
        scope.launch(Dispatchers.IO) { loader.deleteStaleFiles() }
        val screenState = ScreenState(loader.state)
        val actions = ScreenActions(loader, scope)
        ActivityContent.setContent(this, { composer: Any?, _: Any? -> UiHelpersKt.themedScreen(screenState, actions, composer as Composer, 0) })
    }

    override fun getLifecycle(): LifecycleRegistry = lifecycleRegistry

    override fun getOnBackPressedDispatcher(): OnBackPressedDispatcher = backDispatcher

    @Deprecated("The platform's back press goes through the dispatcher")
    override fun onBackPressed() {
        backDispatcher.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        val loader = loader ?: return
        loader.cancelled = true
        loader.job?.cancel()
        // The names leave the shared activeFileNames set before the files themselves are deleted
        // below.
        PdfDocumentLoader.activeFileNames.remove(loader.tempFile.name)
        PdfDocumentLoader.activeFileNames.remove(loader.convertedFolder.name)
        val document = loader.document
        if (document != null && !document.isClosed) {
            // Marking the document closed here, on the main thread, keeps a later onDestroy pass
            // from starting a second close.
            document.isClosed = true
            CoroutineScope(document.dispatcher).launch(NonCancellable) { document.closeNow() }
        }
        // This loader's files go now; a later start sweeps whatever is left behind.
        CoroutineScope(Dispatchers.IO).launch(NonCancellable) {
            loader.tempFile.delete()
            loader.convertedFolder.deleteRecursively()
        }
        scope.cancel()
    }

    private fun handedOverUri(intent: Intent): Uri? {
        val uri = when (intent.action) {
            Intent.ACTION_VIEW -> intent.data
            Intent.ACTION_SEND -> intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
            else -> null
        }
        // Any other scheme, such as http, gives null and nothing is loaded.
        return uri?.takeIf { it.scheme == ContentResolver.SCHEME_CONTENT || it.scheme == ContentResolver.SCHEME_FILE }
    }
}
