/*
 * Keeps chat messages in the local database in step with a remote message service and with the
 * relation each chat belongs to. Outgoing text is saved locally as PENDING and attached as the
 * relation's last message, then sent by store(message), which marks it SENT or FAILED. Incoming
 * push data is stored and then refreshed from the server when its relation is the open chat;
 * otherwise it only raises that relation's unread count. The public `relation` field is what
 * decides which case applies. Any 403 from the service triggers a refresh of active relations
 * through RelationRepository.
 */
package app.dravetia.data.repository2

import android.net.Uri
import app.dravetia.R
import app.dravetia.repository.RepositoryMessage
import app.dravetia.repository.RepositoryResponse
import app.dravetia.login.model.FullUser
import app.dravetia.login.model.Image
import app.dravetia.login.model.Message
import app.dravetia.login.model.Relation
import app.dravetia.profile.MessageStatus
import app.dravetia.data.dao.MessageDao
import app.dravetia.data.dao.RelationDao
import app.dravetia.data.remote.MessageApi
import app.dravetia.util.ResponseErrors
import com.google.firebase.messaging.RemoteMessage
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

class MessageRepository(
    private val messageDao: MessageDao,
    private val messageService: MessageApi,
    private val relationRepository: RelationRepository,
    private val relationDao: RelationDao
) {
    // Relation whose chat is currently open
    var relation: Relation? = null

    /**
     * Handles a push payload whose values are all strings. It returns quietly when the message or
     * relation id is absent, or when no stored relation has that id.
     */
    suspend fun onRemoteMessage(remoteMessage: RemoteMessage) {
        val messageId: Int = remoteMessage.data["message_id"]?.toInt() ?: return
        val relationId: Int = remoteMessage.data["relation_id"]?.toInt() ?: return
        val relation: Relation = relationDao.getRelation(relationId) ?: return

        // Messages for the open chat are stored directly, others only count as unread
        if (this.relation != null && relation.id == this.relation?.id) {
            // An image is attached only when both its id and its url are present in the payload.
            val imageId: Int? = remoteMessage.data["image_id"]?.toInt()
            val imageUrl: String? = remoteMessage.data["image_url"]
            val image: Image? = if (imageId != null && imageUrl != null) Image(id = imageId, url = imageUrl) else null

            // The pattern's Z expects a numeric offset such as +0100 after the seconds.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
            val message = Message(
                id = remoteMessage.data["message_id"]!!.toInt(),
                userId = remoteMessage.data["user_id"]!!.toInt(),
                image = image,
                message = remoteMessage.data["message"],
                createdAt = dateFormat.parse(remoteMessage.data["created_at"]!!)!!,
                updatedAt = dateFormat.parse(remoteMessage.data["updated_at"]!!)!!,
                uuid = UUID.randomUUID().toString(),
                relationId = remoteMessage.data["relation_id"]!!.toInt(),
                status = if(remoteMessage.data["message_shortened"].toBoolean()) MessageStatus.PENDING else MessageStatus.SENT
            )
            message.status = MessageStatus.PENDING
            // The payload copy is stored and shown first, so the chat updates before the network
            // call below finishes.
            messageDao.saveMessage(message)
            attachToRelation(relation, message)

            // Fetches the complete message from the server. Any failure is swallowed, which leaves
            // the PENDING payload copy in place.
            try {
                val response: Response<Message> = messageService.getMessage(messageId = messageId)
                val fullMessage: Message? = response.body()
                if (response.isSuccessful && fullMessage != null && message.status == MessageStatus.PENDING) {
                    // The server copy is given the payload copy's uuid and relation id before it
                    // is saved, so both copies share one uuid.
                    fullMessage.uuid = message.uuid
                    fullMessage.relationId = message.relationId
                    fullMessage.status = MessageStatus.SENT
                    messageDao.saveMessage(fullMessage)
                }
            } catch (_: Exception) { }
        } else {
            // For a chat that is not open, only the counter and the relation's update time change;
            // the message itself is not stored.
            relation.unreadMessages++
            relation.updateAt = Date()
            relationDao.saveRelation(relation)
        }
    }

    /**
     * Applies a read receipt: the relation remembers the last read message id, and the DAO marks
     * messages read up to that id.
     */
    suspend fun acknowledge(remoteMessage: RemoteMessage) {
        val messageId: Int = remoteMessage.data["message_id"]?.toInt() ?: return
        val relationId: Int = remoteMessage.data["relation_id"]?.toInt() ?: return
        val relation: Relation = relationDao.getRelation(relationId) ?: return
        relation.lastReadMessageId = messageId
        relationDao.saveRelation(relation)
        messageDao.markMessagesRead(messageId = messageId, relationId = relationId)
    }

    /**
     * Fetches either the full history or only messages after the newest stored id. It returns data
     * true on success and data false on a 403, after refreshing active relations. Any other
     * outcome returns the load-failed string.
     */
    suspend fun load(relationId: Int): RepositoryResponse<Boolean> {
        try {
            // A missing relation throws here, so it ends in the same load-failed result as a
            // network error.
            val relation: Relation = relationDao.getRelation(relationId) ?: throw Exception()
            val lastMessage: Message? = messageDao.getLastMessage(relationId)
            val lastMessageId: Int? = lastMessage?.id
            val response: Response<out List<Message>> = if (lastMessageId == null) {
                messageService.getMessages(relationId)
            } else {
                messageService.getMessagesAfter(relationId, lastMessageId)
            }

            if (response.isSuccessful) {
                messageDao.replaceMessages(relation, response.body() ?: emptyList())
                // The first message of the response becomes the relation's last message, which
                // also resets its unread count.
                response.body()?.firstOrNull()?.let { setLastMessage(it) }
                return RepositoryResponse(data = true)
            }
            // Throwing sends every non-403 error to the catch block.
            if (response.code() != 403) {
                throw Exception()
            }
            relationRepository.fetchActiveRelations()
            return RepositoryResponse(data = false)
        } catch (_: Exception) {
            return RepositoryResponse(R.string.messages_load_failed)
        }
    }

    /**
     * Resends a failed message. It is set back to PENDING with fresh timestamps and made the
     * chat's last message again, then sent through the normal path.
     */
    suspend fun retry(message: Message): RepositoryResponse<Message> {
        message.status = MessageStatus.PENDING
        message.createdAt = Date()
        message.updatedAt = Date()
        messageDao.updateMessage(message)
        setLastMessage(message)
        return store(message)
    }

    suspend fun setLastMessage(message: Message) {
        val relation: Relation = relationDao.getRelation(message.relationId) ?: return
        attachToRelation(relation, message)
    }

    /**
     * Attaching a message always clears the unread count and moves the relation's update time to
     * the message's creation time.
     */
    suspend fun attachToRelation(relation: Relation, message: Message) {
        relation.unreadMessages = 0
        relation.lastMessage = message
        relation.updateAt = message.createdAt
        relationDao.saveRelation(relation)
    }

    /**
     * Sends the text of an already stored message and writes the outcome back to the same local
     * row.
     */
    suspend fun store(message: Message): RepositoryResponse<Message> {
        try {
            // A null text is sent as an empty string.
            val response: Response<Message> = messageService.sendMessage(message.relationId, message.message ?: "")
            if (response.isSuccessful) {
                val fullMessage: Message? = response.body()
                // If the response body is null, the local id becomes null even though the status
                // is SENT.
                message.id = fullMessage?.id
                message.status = MessageStatus.SENT
                messageDao.updateMessage(message)
                return RepositoryResponse(fullMessage)
            } else {
                message.status = MessageStatus.FAILED
                messageDao.updateMessage(message)
                if (response.code() == 403) {
                    relationRepository.fetchActiveRelations()
                }
                return RepositoryResponse(ResponseErrors.errorMessage(response, R.string.chat_store_message_failed))
            }
        } catch (_: Exception) {
            message.status = MessageStatus.FAILED
            messageDao.updateMessage(message)
            return RepositoryResponse(R.string.chat_store_message_failed)
        }
    }

    /**
     * Uploads the file at the uri's path as a JPEG. Nothing is stored locally until the server
     * returns the created message, which then gets a new uuid and SENT status.
     */
    suspend fun store(relation: Relation, uri: Uri): RepositoryResponse<Message> {
        try {
            val file = File(uri.path!!)
            val requestFile: RequestBody = file.asRequestBody("image/jpg".toMediaType())
            val response: Response<Message> = messageService.sendImage(relation.id, requestFile)
            val message: Message? = response.body()

            return if (response.isSuccessful && message != null) {
                message.relationId = relation.id
                message.uuid = UUID.randomUUID().toString()
                message.status = MessageStatus.SENT
                messageDao.saveMessage(message)
                RepositoryResponse(message)
            } else if (response.code() == 403 ) {
                relationRepository.fetchActiveRelations()
                throw Exception()
            } else {
                throw Exception()
            }
        } catch (_: Exception) {
            return RepositoryResponse(
                message = RepositoryMessage(
                    messageStringRes = R.string.chat_store_image_message_failed,
                    blocking = true
                )
            )
        }
    }

    /**
     * Builds a message with no server id, saves it and shows it at once as the chat's last
     * message, then sends it. A failed send keeps the row as FAILED so retry can resend it.
     */
    suspend fun store(relation: Relation, user: FullUser, text: String): RepositoryResponse<Message> {
        val message = Message(
            id = null,
            userId = user.id,
            image = null,
            message = text,
            createdAt = Date(),
            updatedAt = Date(),
            uuid = UUID.randomUUID().toString(),
            relationId = relation.id,
            status = MessageStatus.PENDING
        )
        messageDao.saveMessage(message)
        attachToRelation(relation, message)
        return store(message)
    }
}
