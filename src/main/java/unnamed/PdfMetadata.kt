package unnamed

import android.content.Context
import java.io.File

/** What a PDF says about itself, as DocumentUtils.readPdfMetadata reads it. */
data class PdfMetadata(
    @JvmField val pdfVersion: String?,
    @JvmField val title: String?,
    @JvmField val author: String?,
    @JvmField val subject: String?,
    @JvmField val keywords: String?,
    @JvmField val creator: String?,
    @JvmField val producer: String?,
    @JvmField val created: PdfDate?,
    @JvmField val modified: PdfDate?,
    @JvmField val language: String?,
    @JvmField val encrypted: Boolean,
    @JvmField val fastWebView: Boolean,
    @JvmField val tagged: Boolean,
) {
    companion object {
        /** Reads the whole file and picks the metadata out of its bytes. */
        fun read(context: Context, file: File): PdfMetadata = DocumentUtils.readPdfMetadata(file.readBytes())
    }
}
