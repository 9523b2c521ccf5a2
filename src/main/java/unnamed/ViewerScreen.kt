package unnamed

/** The document's screen once it is ready. */
fun viewerScreen(loader: PdfDocumentLoader, ready: LoadState.Ready, composer: u60) {
    mr1.b(ready.info.name, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
}
