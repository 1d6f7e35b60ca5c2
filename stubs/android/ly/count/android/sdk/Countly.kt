// Stand-in for the Countly analytics SDK, whose server can't be had here: it keeps the recorded
// events in the process.
package ly.count.android.sdk

class Countly private constructor() {
    private val events = Events()

    fun events() = events

    class Events internal constructor() {
        val recorded = mutableListOf<Pair<String, Map<String, Any>>>()

        fun recordEvent(key: String, segmentation: Map<String, Any>) {
            synchronized(recorded) { recorded.add(key to segmentation) }
        }
    }

    companion object {
        private val instance = Countly()

        @JvmStatic
        fun sharedInstance() = instance
    }
}
