package unnamed

/** The rows of the file info dialog: the file as handed over, and the document in it. */
data class DocumentInfo(
    @JvmField val name: String,
    @JvmField val type: String?,
    @JvmField val size: Long?,
    @JvmField val location: String?,
    @JvmField val contentUri: String?,
    @JvmField val provider: String?,
    @JvmField val sharedFrom: String?,
    @JvmField val modified: Long?,
    @JvmField val added: Long?,
    @JvmField val pageCount: Int,
    @JvmField val pageSize: PageSize?,
    @JvmField val metadata: PdfMetadata,
    @JvmField val convertedFrom: String?,
)
