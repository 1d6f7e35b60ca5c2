package app.dravetia.data.dao

import androidx.room.TypeConverter
import app.dravetia.login.model.Image
import app.dravetia.login.model.Message
import app.dravetia.login.model.User
import app.dravetia.profile.MessageStatus
import app.dravetia.profile.SubscriptionStatus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date

/**
 * Every converter maps null to null and creates a fresh Gson for each call. Stored JSON therefore
 * follows Gson's default field naming.
 */
class Converters {
    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time

    @TypeConverter
    fun timestampToDate(timestamp: Long?): Date? = timestamp?.let { Date(it) }

    @TypeConverter
    fun fromProfileJson(json: String?): Message? {
        // The anonymous TypeToken subclass captures the full type for Gson to deserialize into.
        val type = object : TypeToken<Message>() {}.type
        return json?.let { Gson().fromJson(it, type) }
    }

    @TypeConverter
    fun fromViewSettingsJson(json: String?): MessageStatus? {
        val type = object : TypeToken<MessageStatus>() {}.type
        return json?.let { Gson().fromJson(it, type) }
    }

    @TypeConverter
    fun fromMapLocationJson(json: String?): Image? {
        val type = object : TypeToken<Image>() {}.type
        return json?.let { Gson().fromJson(it, type) }
    }

    @TypeConverter
    fun fromFilterSettingsJson(json: String?): SubscriptionStatus? {
        val type = object : TypeToken<SubscriptionStatus>() {}.type
        return json?.let { Gson().fromJson(it, type) }
    }

    @TypeConverter
    fun toJson2(obj: SubscriptionStatus?): String? {
        return obj?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun fromProfile(message: Message?): String? = message?.let { Gson().toJson(it) }

    @TypeConverter
    fun fromUser(user: User?): String? = user?.let { Gson().toJson(it) }

    @TypeConverter
    fun fromStatusJson(json: String?): User? {
        val type = object : TypeToken<User>() {}.type
        return json?.let { Gson().fromJson(it, type) }
    }
}
