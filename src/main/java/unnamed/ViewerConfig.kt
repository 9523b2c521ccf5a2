package unnamed

import android.os.Build

/** What the platform lets the viewer do with a document's text. */
class ViewerConfig(@JvmField val search: Capability, @JvmField val textSelection: Capability) {
    /** One thing the platform can or cannot do. */
    class Capability(private val supported: Boolean) {
        fun isSupported(): Boolean = supported
    }

    companion object {
        /** Searching and selecting a page's text need the renderer of Android 15. */
        @JvmStatic
        fun platform(): ViewerConfig {
            val textApi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM
            return ViewerConfig(Capability(textApi), Capability(textApi))
        }
    }
}
