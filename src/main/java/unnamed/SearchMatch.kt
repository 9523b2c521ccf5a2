package unnamed

/** One search match in the document: its page and its place among that page's matches. */
data class SearchMatch(val page: Int, val indexOnPage: Int)
