/*
 * Holds an SMS code record (id, phone, retry delay and timestamps) filled in by Gson from its JSON
 * keys, with equals, hashCode and toString built over all five fields.
 */
package app.dravetia.login.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * No constructor sets phone, createdAt or updatedAt, so equals, hashCode and toString throw
 * UninitializedPropertyAccessException when the JSON lacked any of those keys.
 */
class SmsCode {

    @SerializedName(value = "id")
    private var id: Int = 0

    @SerializedName(value = "phone")
    lateinit var phone: String

    @SerializedName(value = "retry_after")
    var retryAfter: Int = 0

    @SerializedName(value = "created_at")
    private lateinit var createdAt: Date

    @SerializedName(value = "updated_at")
    private lateinit var updatedAt: Date

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is SmsCode) return false

        if (id != other.id) return false
        if (phone != other.phone) return false
        if (retryAfter != other.retryAfter) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + phone.hashCode()
        result = 31 * result + retryAfter
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "SmsCode(id=$id, phone=$phone, retryAfter=$retryAfter, createdAt=$createdAt, updatedAt=$updatedAt)"
    }
}
