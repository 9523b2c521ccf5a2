package unnamed

/** Thrown by PdfDocument.open when the PDF needs a password and none, or a wrong one, was given. */
class PasswordRequiredException : Exception("This PDF needs a password")
