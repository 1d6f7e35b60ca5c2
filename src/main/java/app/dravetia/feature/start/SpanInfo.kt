package app.dravetia.feature.start

// Helper data class to store information about a SpannableString
data class SpanInfo(val what: Any, val start: Int, val end: Int, val flags: Int)
