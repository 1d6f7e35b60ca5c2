package app.dravetia.login.model

/** Analytics events with their names and parameters */
sealed class AnalyticsEvent(
        /** Snake case key for analytics event */
        val eventName: String,
        /** Key/Value pairs of parameters and values */
        val parameters: List<Pair<String, Any>>? = null
) {

    /** Registration analytics event type if Started */
    data class RegistrationStarted(val step: RegistrationStep) : AnalyticsEvent(
            "registration", listOf("started_step" to step.value))

    /** Registration analytics event type if Finished */
    data class RegistrationFinished(val step: RegistrationStep) : AnalyticsEvent(
            "registration", listOf("finished_step" to step.value))

    /** Registration analytics event type if user goes back */
    data class NavigationBackFrom(val step: RegistrationStep) : AnalyticsEvent(
            "navigation_back_from", listOf("from_step" to step.value))

    /**
     * Carries no parameters, so parameters stays null.
     */
    object PurchasedSubscription : AnalyticsEvent("purchased_subscription")
}
