/*
 * Holds either literal text or a string resource with format arguments, resolving to text only
 * when a Context is supplied; equality and hashing compare argument arrays by content so equal
 * messages match.
 */
package app.dravetia.profile

import android.content.Context

class ResString(
    val messageString: String? = null,
    val messageResource: Int? = null,
    val messageResourceArguments: Array<Any>? = null
) {
    /**
     * Builds a literal-only message with no resource.
     */
    constructor(message: String) : this(message, null, null)

    /**
     * The literal text when there is one, else the resource formatted with its arguments.
     */
    fun buildString(context: Context): String = messageString
            ?: context.getString(messageResource ?: 0, *(messageResourceArguments ?: emptyArray()))

    /**
     * Prints argument array contents rather than its identity.
     */
    @Suppress("ArrayInDataClass")
    override fun toString(): String = "ResString(messageString=$messageString" +
            ", messageResource=$messageResource" +
            ", messageResourceArguments=${messageResourceArguments?.contentToString()})"

    /**
     * Arrays are compared by contents, and a null array only equals another null array.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResString) return false

        if (messageString != other.messageString) return false
        if (messageResource != other.messageResource) return false
        if (this.messageResourceArguments != null) {
            if (other.messageResourceArguments == null) return false
            if (!this.messageResourceArguments.contentEquals(other.messageResourceArguments)) return false
        } else if (other.messageResourceArguments != null) return false

        return true
    }

    /**
     * Mixes fields with factor 31, using array content hashes so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = messageString?.hashCode() ?: 0
        result = 31 * result + (messageResource ?: 0)
        result = 31 * result + (messageResourceArguments?.contentHashCode() ?: 0)
        return result
    }
}
