/*
 * Converts values Room cannot store directly into column values and back: Date becomes epoch
 * milliseconds, and the model and status types become Gson JSON text. Every converter maps null to
 * null, and each JSON converter builds a new Gson instance per call, so calls share no state.
 */
package app.dravetia.data.dao

import androidx.room.TypeConverter
import app.dravetia.login.model.Image
import app.dravetia.login.model.Message
import app.dravetia.login.model.User
import app.dravetia.profile.MessageStatus
import app.dravetia.profile.RelationStatus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date

class Converters {
    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time

    @TypeConverter
    fun timestampToDate(timestamp: Long?): Date? = timestamp?.let { Date(it) }

    @TypeConverter
    fun jsonToMessage(json: String?): Message? {
        // The TypeToken gives Gson the exact target type for decoding. The other JSON readers
        // below build theirs the same way.
        val type = object : TypeToken<Message>() {}.type
        return json?.let { Gson().fromJson(it, type) }
    }

    @TypeConverter
    fun jsonToMessageStatus(json: String?): MessageStatus? {
        val type = object : TypeToken<MessageStatus>() {}.type
        return json?.let { Gson().fromJson(it, type) }
    }

    @TypeConverter
    fun jsonToImage(json: String?): Image? {
        val type = object : TypeToken<Image>() {}.type
        return json?.let { Gson().fromJson(it, type) }
    }

    @TypeConverter
    fun jsonToRelationStatus(json: String?): RelationStatus? {
        val type = object : TypeToken<RelationStatus>() {}.type
        return json?.let { Gson().fromJson(it, type) }
    }

    @TypeConverter
    fun relationStatusToJson(status: RelationStatus?): String? {
        return status?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun messageToJson(message: Message?): String? = message?.let { Gson().toJson(it) }

    @TypeConverter
    fun userToJson(user: User?): String? = user?.let { Gson().toJson(it) }

    @TypeConverter
    fun jsonToUser(json: String?): User? {
        val type = object : TypeToken<User>() {}.type
        return json?.let { Gson().fromJson(it, type) }
    }
}
