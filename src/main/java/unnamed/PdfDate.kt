package unnamed

/** A date from a PDF's metadata, as written there; [offsetMinutes] is null when it names no zone. */
data class PdfDate(
    @JvmField val year: Int,
    @JvmField val month: Int,
    @JvmField val day: Int,
    @JvmField val hour: Int,
    @JvmField val minute: Int,
    @JvmField val second: Int,
    @JvmField val offsetMinutes: Int?,
)
