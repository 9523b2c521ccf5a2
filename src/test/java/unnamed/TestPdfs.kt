/*
 * Builds throwaway PDFs for tests through one call to write. It adds one page per line and draws
 * that line at 24 pt in LiberationSans, loaded from PDFBox's own resources. It then sets the Info
 * title and author, encrypts when a password is given, and saves to the given file uncompressed.
 */
package unnamed

import java.io.File
import org.apache.pdfbox.pdfwriter.compress.CompressParameters
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.apache.pdfbox.pdmodel.font.PDType0Font

/** Writes small PDFs for the tests with PDFBox: one line of text per page, LiberationSans embedded, no compression. */
object TestPdfs {
    fun write(
        file: File,
        lines: List<String>,
        title: String? = null,
        author: String? = null,
        password: String? = null,
        pageSize: PDRectangle = PDRectangle.LETTER,
    ): File {
        // use closes the in-memory document after saving, and also when drawing or saving throws;
        // the saved file on disk stays.
        PDDocument().use { document ->
            val font = PDDocument::class.java.getResourceAsStream("/org/apache/pdfbox/resources/ttf/LiberationSans-Regular.ttf")
                .use { PDType0Font.load(document, it) }
            // An empty lines list yields a document with no pages.
            for (line in lines) {
                val page = PDPage(pageSize)
                document.addPage(page)
                PDPageContentStream(document, page).use { content ->
                    content.beginText()
                    content.setFont(font, 24f)
                    // PDF y runs up from the bottom, so the baseline sits 100 units under the top
                    // edge. On Letter (792 high) that is y = 692, 72 units in from the left.
                    content.newLineAtOffset(72f, pageSize.height - 100f)
                    content.showText(line)
                    content.endText()
                }
            }
            document.documentInformation.title = title
            document.documentInformation.author = author
            if (password != null) {
                // The owner password is the user password with "owner-" in front, so "pw" gives
                // "owner-pw". The default AccessPermission grants every permission.
                val policy = StandardProtectionPolicy("owner-$password", password, AccessPermission())
                policy.encryptionKeyLength = 128
                // protect only registers the policy; the encryption is applied by the save below.
                document.protect(policy)
            }
            // Uncompressed, so the Info dictionary stays readable in the raw bytes.
            document.save(file, CompressParameters.NO_COMPRESSION)
        }
        return file
    }
}
