/*
 * Runs one chat conversation. It resolves which relation to show from the launching intent, binds
 * the view model to it, and renders messages, relation status and errors through observers; the
 * view model holds the shared state (relation, messages, typing time, timer, loading). Typing
 * sends throttled typing events and restarts a timeout timer. Sending, image sending, retries and
 * refreshes run as coroutine objects on the view model scope. The relation is bound in
 * setupObservers and unbound with null in onDestroy.
 */
package app.dravetia.feature.relation.chat

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.dravetia.R
import app.dravetia.databinding.ChatBaseBinding
import app.dravetia.feature.base.BaseActivity
import app.dravetia.feature.image.ImageActivity
import app.dravetia.feature.relation.chat2.BackClickListener
import app.dravetia.feature.relation.chat2.ChatViewModel
import app.dravetia.feature.relation.chat2.ChatViewAdapter
import app.dravetia.feature.relation.chat2.MessagesObserver
import app.dravetia.feature.relation.chat2.OpenProfileClickListener
import app.dravetia.feature.relation.chat2.RelationStatusObserver
import app.dravetia.feature.relation.chat2.SendMessageClickListener
import app.dravetia.feature.relation.chat2.RelationSheetClickListener
import app.dravetia.feature.relation.chat2.TimeoutTask
import app.dravetia.feature.relation.chat2.ErrorMessageObserver
import app.dravetia.feature.relation.chat2.RefreshMessagesCoroutine
import app.dravetia.feature.relation.chat2.RetryCoroutine
import app.dravetia.feature.relation.chat2.SendImageCoroutine
import app.dravetia.data.repository2.RelationStartTypingAsync
import app.dravetia.login.model.Message
import app.dravetia.profile.MessageStatus
import app.dravetia.profile.RelationStatus
import app.common.ui.ImagePicker
import app.common.ui.InAppReviewHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import common.extensions.isSameDayAs
import common.extensions.toTimeText

class ChatActivity :
    BaseActivity<ChatViewModel, ChatBaseBinding>(),
    ImagePicker.OnImagePickedListener, ChatViewAdapter.MessageClickListener {

    override val viewModelClass: Class<ChatViewModel> =
        ChatViewModel::class.java

    override val layoutResource: Int = R.layout.activity_chat
    /**
     * The adapter is created with this activity as its MessageClickListener, so taps on messages
     * arrive in onMessageClick.
     */
    @JvmField val messageAdapter = ChatViewAdapter(this)
    @JvmField var imagePicker: ImagePicker? = null

    override fun setupViews() {
        imagePicker = ImagePicker(this, this)
        dataBinding.backButton.setOnClickListener(BackClickListener(this))
        dataBinding.userLayout.setOnClickListener(OpenProfileClickListener(this))
        dataBinding.moreButton.setOnClickListener(RelationSheetClickListener(this))
        dataBinding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the field sends no typing event and leaves any running timeout timer
                // untouched.
                if (s.isNullOrEmpty()) {
                    return
                }

                // Nothing is sent or scheduled until the relation state has loaded.
                viewModel.relationState.value?.also { relation ->
                    val typingSentAt = viewModel.typingSentAt
                    // Typing events are throttled to at most one every 5000 ms; the first
                    // keystroke (typingSentAt null) always sends one.
                    if (typingSentAt == null || ((Date().time - typingSentAt.time) > 5000)) {
                        GlobalScope.launch {
                            RelationStartTypingAsync(viewModel.relationRepository, relation)()
                        }
                        viewModel.typingSentAt = Date()
                    }
                    // Every non-empty change cancels the previous timer and schedules a new
                    // TimeoutTask 5000 ms later, so the task fires only after five seconds without
                    // typing. For example, keystrokes at 0 s and 3 s push the timeout to 8 s.
                    viewModel.timer?.cancel()
                    viewModel.timer = Timer().apply {
                        schedule(TimeoutTask(viewModel), 5000)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not implemented
            }

            override fun afterTextChanged(editable: Editable?) {
                // Not implemented
            }
        })
        dataBinding.sendButton.setOnClickListener(SendMessageClickListener(this))
        messageAdapter.currentProfile = viewModel.currentUser.user
        dataBinding.recyclerView.apply {
            itemAnimator = null
            adapter = messageAdapter
        }
        // Any insertion, wherever it lands in the list, scrolls to position 0.
        messageAdapter.registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                dataBinding.recyclerView.scrollToPosition(0)
            }
        })
    }

    override fun setupObservers() {
        // Bind to room
        val relationId =
            if (intent.action == "message_created") {
                intent.getStringExtra("relation_id")?.toInt()
            } else {
                intent.getIntExtra("relation.id", -1)
            } ?: -1
        InAppReviewHelper(this).let { inAppReviewHelper ->
            val preferences = inAppReviewHelper.getPreferences()
            // The stored value is a comma-joined list of the distinct relation ids opened so far.
            // For example, "5,9" plus relation 12 is saved as "5,9,12", which reaches three ids
            // and requests a review.
            val ids = preferences
                .getString("in_app_review.relation_ids", null)
                ?.split(",")
                ?.toMutableList()
                ?: mutableListOf()
            // This check keeps the ids distinct, so reopening the same chat never grows the list;
            // a missing id is recorded as -1 as well.
            if (!ids.contains(relationId.toString())) {
                ids.add(relationId.toString())
            }
            preferences.edit().putString("in_app_review.relation_ids", ids.joinToString(","))
                .apply()
            // Once three ids are stored, a review is requested on every later chat opening,
            // because the list never shrinks here.
            if (ids.size >= 3) {
                inAppReviewHelper.requestReview()
            }
        }
        viewModel.bindRelation(relationId)
        viewModel.error.observe(
            this,
            ErrorMessageObserver(this)
        )
        viewModel.relationState.observe(
            this,
            RelationStatusObserver(this)
        )
        viewModel.messagesState.observe(
            this,
            MessagesObserver(this)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results are forwarded to the picker; before setupViews the picker is null and the result
        // is dropped.
        imagePicker?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()

        viewModel.bindRelation(null)
    }

    override fun onResume() {
        super.onResume()

        // Skipped while the view model has no relation id; otherwise messages are refreshed each
        // time the screen returns to the foreground.
        viewModel.relationId?.let { relationId ->
            viewModel.viewModelScope.launch(block = RefreshMessagesCoroutine(viewModel, relationId))
        }
    }

    override fun onImageCropped(picture: Uri) {
        // Ignored until the relation state has loaded. loading is switched on before the coroutine
        // is launched, so it is already true while the image is being sent.
        viewModel.relationState.value?.also { relation ->
            viewModel.loading.value = true

            viewModel.viewModelScope.launch {
                SendImageCoroutine(viewModel, relation, picture)()
            }
        }
    }

    override fun onMessageClick(message: Message) {
        val room = viewModel.relationState.value ?: return
        // A retry needs all three conditions: the message failed, the relation is active and the
        // other user is not blocked. Otherwise a tap on a text message does nothing.
        if (message.status == MessageStatus.FAILED && room.status == RelationStatus.ACTIVE && !room.user.isBlocked) {
            viewModel.viewModelScope.launch {
                RetryCoroutine(viewModel, message)()
            }
        }

        // This check is independent of the retry, so tapping a failed image message both retries
        // it and opens the viewer.
        if (message.image != null) {
            startActivity(
                Intent(this, ImageActivity::class.java).apply {
                    putExtra("image", message.image)
                    // The title is the other user's name when they sent the message, otherwise the
                    // localized "you" string.
                    putExtra(
                        "title",
                        if (message.userId == viewModel.relationState.value?.user?.id) viewModel.relationState.value?.user?.name else getString(
                            R.string.general_you
                        )
                    )
                    // The subtitle is a day label followed by the time, for example "yesterday, "
                    // plus toTimeText. Today and yesterday are lowercased in the default locale,
                    // older days use the medium date format, and a null createdAt leaves the extra
                    // null.
                    putExtra(
                        "subtitle",
                        message.createdAt
                            ?.run {
                                "${
                                    if (this.isSameDayAs(Date())) {
                                        getString(R.string.general_today).lowercase(Locale.getDefault())
                                    } else {
                                        val calendar = Calendar.getInstance()
                                        calendar.add(Calendar.DAY_OF_MONTH, -1)
                                        val messageCal = Calendar.getInstance()
                                        messageCal.time = this
                                        if (calendar.isSameDayAs(messageCal)) {
                                            getString(R.string.general_yesterday).lowercase(Locale.getDefault())
                                        } else {
                                            DateFormat.getDateInstance(
                                                DateFormat.MEDIUM,
                                                Locale.getDefault()
                                            ).format(this.time)
                                        }
                                    }
                                }, ${this.toTimeText()}"
                            }
                    )
                }
            )
        }
    }
}
