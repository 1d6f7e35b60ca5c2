/*
 * Pairs an analytics event name with its string key-value data.
 */
package app.events

class AnalyticsEvent(val name: String, val data: Map<String, String>)
