package unnamed

/**
 * What the content provider tells about a file handed over; every column it lacks is null.
 * [relativePath] is MediaStore's relative_path, [path] its _data file path.
 */
data class FileInfo(
    val name: String? = null,
    val size: Long? = null,
    val mime: String? = null,
    val modified: Long? = null,
    val added: Long? = null,
    val relativePath: String? = null,
    val path: String? = null,
)
