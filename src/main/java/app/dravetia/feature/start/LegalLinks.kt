package app.dravetia.feature.start

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.dravetia.R

/**
 * Shows "terms · privacy" with each part a link that opens its page in a custom tab (the start
 * screen and the registration's terms page).
 */
fun TextView.showLegalLinks(activity: Activity) {
    val terms = activity.getString(R.string.general_terms_and_conditions)
    val privacy = activity.getString(R.string.general_privacy_policy)
    val text = "$terms · $privacy"
    // Example: "Terms" (5) and "Privacy" (7) give "Terms · Privacy" of length 15, so the spans
    // cover 0..5 and 8..15.
    val spans = listOf(
        SpanInfo(LinkSpan(OpenTermsAction(activity)), 0, terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE),
        SpanInfo(LinkSpan(OpenPrivacyPolicyAction(activity)), text.length - privacy.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    )
    this.text = SpannableString(text).apply {
        spans.forEach { setSpan(it.what, it.start, it.end, it.flags) }
    }
    // Routes taps in the text to clickable spans; without it, links in a TextView do not respond.
    movementMethod = LinkMovementMethod.getInstance()
}
