package unnamed

/** Where the loader is with its document; the screen shows one of these. */
sealed class LoadState {
    data object Opening : LoadState()

    data class Ready(val document: PdfDocument, val info: DocumentInfo) : LoadState()

    /** [wrongPassword] is true when a password was given and refused. */
    data class PasswordRequired(val title: String, val wrongPassword: Boolean) : LoadState()

    data class Error(val title: String, val message: String) : LoadState()
}
