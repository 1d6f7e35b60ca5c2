/*
 * Runs the main swipe deck. A card stack view shows the view model's deck list through
 * UserAdapter, and swipes turn into actions: left becomes a batched dislike, right a like, and up
 * a like with a welcome message. Buttons and LiveData values are wired to listener and observer
 * classes that each receive this activity. The deck list is state shared with the view model: each
 * swipe removes its head, and an emptied deck triggers refreshDeck. Profile results with request
 * code 1000 become programmatic swipes, and results with code 1001 are passed on through the view
 * model's welcome message channel.
 */
package app.dravetia.feature.main

import android.Manifest
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.dravetia.R
import app.dravetia.databinding.CardDeckBinding
import app.dravetia.fcm.FCMService
import app.dravetia.feature.base.BaseActivity
import app.dravetia.feature.filter.FilterActivity
import app.dravetia.feature.main.listeners.ChatsClickListener
import app.dravetia.feature.main.listeners.WelcomeMessageRequestObserver
import app.dravetia.feature.main.listeners.LayoutSuppressObserver
import app.dravetia.feature.main.listeners.DislikeButtonClickListener
import app.dravetia.feature.main.listeners.LocationClickListener
import app.dravetia.feature.main.listeners.EmptyDeckPreferencesClickListener
import app.dravetia.feature.main.listeners.IncompletePreferencesClickListener
import app.dravetia.feature.main.listeners.LikeButtonClickListener
import app.dravetia.feature.main.listeners.LikeFailedObserver
import app.dravetia.feature.main.listeners.MainViewModel
import app.dravetia.feature.main.listeners.ProfileClickListener
import app.dravetia.feature.main.listeners.IncompleteUserObserver
import app.dravetia.feature.main.listeners.RelationUpdateObserver
import app.dravetia.feature.main.listeners.ReviewLikedCoroutine
import app.dravetia.feature.main.listeners.SendDislikesTimerTask
import app.dravetia.feature.main.listeners.SubscriptionAlertObserver
import app.dravetia.feature.main.listeners.SubscriptionsDialogListener
import app.dravetia.feature.main.listeners.UserCompletedObserver
import app.dravetia.feature.main.listeners.UserRemovedObserver
import app.dravetia.feature.main.listeners.UsersListObserver
import app.dravetia.feature.main.listeners.WelcomeMessageObserver
import app.dravetia.feature.main.welcomemessage.dialog.UserAdapter
import app.dravetia.feature.user.UserActivity
import app.dravetia.login.model.User
import app.common.ui.AlertDialogBuilder
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import kotlinx.coroutines.launch
import java.util.Timer

/**
 * Implements both listener interfaces so that the adapter and the card layout manager can call
 * back into this activity.
 */
class MainActivity : BaseActivity<MainViewModel, CardDeckBinding>(), UserAdapter.UserSelectionListener, CardStackListener {

    @JvmField val adapter = UserAdapter(this)
    /**
     * The second argument is the CardStackListener, which is how swipe events reach onCardSwiped
     * below.
     */
    private val cardLayoutManager = CardStackLayoutManager(this, this)

    override val layoutResource: Int
        get() = R.layout.activity_main

    override val viewModelClass: Class<MainViewModel>
        get() = MainViewModel::class.java

    override fun setupViews() {
        // The stack grows from the bottom and shows two cards. A card tilts at most 45 degrees and
        // must be dragged past half of the swipe threshold ratio to count as swiped; shorter drags
        // snap back as canceled.
        cardLayoutManager.setStackFrom(StackFrom.Bottom)
        cardLayoutManager.setVisibleCount(2)
        cardLayoutManager.setMaxDegree(45f)
        cardLayoutManager.setSwipeThreshold(0.5f)
        cardLayoutManager.setTranslationInterval(10f)
        // Only these three directions can be swiped, so onCardSwiped never sees Bottom from a user
        // drag.
        cardLayoutManager
            .setDirections(listOf(
                Direction.Left,
                Direction.Right,
                Direction.Top
            ))
        cardLayoutManager.setOverlayInterpolator(DecelerateInterpolator())
        // Removing the default RecyclerView item animator leaves all card movement to the layout
        // manager's own swipe animations.
        dataBinding.cardStackView.itemAnimator = null
        dataBinding.cardStackView.layoutManager = cardLayoutManager
        dataBinding.cardStackView.adapter = adapter
        
        // Each listener is built with this activity, so its clicks can call back into the
        // activity's public methods.
        dataBinding.profileButton.setOnClickListener(ProfileClickListener(this))
        dataBinding.locationLayout.setOnClickListener(LocationClickListener(this))
        dataBinding.chatButton.setOnClickListener(ChatsClickListener(this))
        dataBinding.incompletePreferencesButton.setOnClickListener(IncompletePreferencesClickListener(this))
        dataBinding.emptyDeckPreferencesButton.setOnClickListener(EmptyDeckPreferencesClickListener(this))
        dataBinding.partialImpressions.rightButton.setOnClickListener(LikeButtonClickListener(this))
        dataBinding.partialImpressions.leftButton.setOnClickListener(DislikeButtonClickListener(this))

        // Creating a channel whose ID already exists does not add a second channel, so doing this
        // on every setup leaves one general channel.
        val channelId = getString(R.string.notification_channel_general_id)
        val channelName = getString(R.string.notification_channel_general_name)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(channelId, channelName, importance)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)

        // Below Android 13 there is no runtime notification permission. On newer versions the
        // request is made only while the permission is not granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            // Nothing to request
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1002)
        }
    }

    override fun setupObservers() {
        // Each observer is bound to this activity's lifecycle, so updates arrive only while the
        // activity is started and stop when it is destroyed.
        viewModel.user.observe(this, IncompleteUserObserver(this))
        viewModel.error.observe(this, SubscriptionAlertObserver(this))
        viewModel.deck.observe(this, UsersListObserver(this))
        viewModel.currentProfile.observe(this, UserRemovedObserver(this))
        viewModel.likeInProgress.observe(this, LayoutSuppressObserver(this))
        viewModel.likeFailed.observe(this, LikeFailedObserver(this))
        viewModel.userBecameComplete.observe(this, UserCompletedObserver(this))
        viewModel.likeWithWelcomeUndone.observe(this, WelcomeMessageObserver(this))
        viewModel.pendingLike.observe(this, WelcomeMessageRequestObserver(this))
        // The relation updates from FCMService follow the same lifecycle rule as the view model's
        // values.
        FCMService.relationUpdates.value.observe(this, RelationUpdateObserver(this))
    }

    override fun onCardDragging(direction: Direction?, ratio: Float) {}

    override fun onCardSwiped(direction: Direction?) {
        // A null direction and Bottom both fall into the empty else branch.
        when (direction) {
            Direction.Left -> {
                // The swiped card leaves the deck (the deck holds the cards not yet swiped); a
                // failed like puts it back on top.
                viewModel.deck.value?.removeFirstOrNull()?.also { user ->
                    viewModel.pendingDislikes.add(user)
                    // The empty check comes first, so the last card of a deck calls refreshDeck
                    // instead of sending the dislikes or starting a timer.
                    if (viewModel.deck.value?.isEmpty() == true) {
                        // The deck is empty, attempt to fetch the deck again
                        viewModel.refreshDeck()
                    } else if (viewModel.pendingDislikes.size >= 10) {
                        // A full batch is sent at once. For example, the tenth quick left swipe
                        // launches sendDislikes on the view model's scope without waiting for the
                        // timer.
                        viewModel.viewModelScope.launch { viewModel.sendDislikes() }
                    } else {
                        // This is a debounce: the previous timer is cancelled and a new one is
                        // scheduled 1000 ms out. Swipes at 0, 0.4 and 0.8 s therefore leave only
                        // the timer from 0.8 s, which fires at 1.8 s.
                        viewModel.dislikeTimer?.cancel()
                        viewModel.dislikeTimer = Timer()
                        viewModel.dislikeTimer?.schedule(
                            SendDislikesTimerTask(viewModel),
                            1000
                        )
                    }
                }
            }
            // likeInProgress is set before the like is launched, so its observer sees it before
            // the like can finish. The value is set directly, which works because swipe callbacks
            // arrive on the main thread.
            Direction.Right -> {
                viewModel.deck.value?.removeFirstOrNull()?.also { user ->
                    viewModel.likeInProgress.value = true
                    // viewModelScope outlives activity recreation, so a like started just before
                    // rotation is not cancelled with the activity.
                    viewModel.viewModelScope.launch { viewModel.like(user) }
                }
                // This runs outside the also block, so it is launched even when the deck was
                // already empty. lifecycleScope cancels it if the activity is destroyed.
                lifecycleScope.launch { ReviewLikedCoroutine(this@MainActivity).run() }
            }
            Direction.Top -> {
                // An upward swipe likes with a welcome message; unlike a right swipe it does not
                // set likeInProgress.
                viewModel.deck.value?.removeFirstOrNull()?.also { user ->
                    viewModel.viewModelScope.launch { viewModel.likeWithWelcome(user) }
                }
                lifecycleScope.launch { ReviewLikedCoroutine(this@MainActivity).run() }
            }
            else -> {}
        }
    }

    override fun onCardRewound() {}

    override fun onCardCanceled() {}

    override fun onCardAppeared(view: View?, position: Int) {}

    override fun onCardDisappeared(view: View?, position: Int) {}

    /**
     * The caller picks the title and message resources. The positive button opens subscriptions
     * through SubscriptionsDialogListener, and cancel only gets a label.
     */
    fun showBecomeGoldDialog(@StringRes titleId: Int, @StringRes contentId: Int) {
        AlertDialogBuilder(
            this
        ).apply {
            setIcon(R.drawable.alert_become_dravetia_gold)
            setTitle(titleId)
            setMessage(contentId)
            setPositiveButton(
                R.string.main_like_with_welcome_message_become_dravetia_gold_become_dravetia_gold,
                SubscriptionsDialogListener(this@MainActivity)
            )
            setButtonBackground(R.drawable.button_gold_background)
            setNegativeButton(R.string.general_cancel)
        }.show()
    }

    fun showWelcomeGiftDialog(from: String?) {
        AlertDialogBuilder(this).apply {
            setIcon(R.drawable.ic_subscription_gold)
            setTitle(R.string.instructions_welcome_gift_title)
            // A null sender is formatted into the description as the text "null".
            binding.description = getString(R.string.instructions_welcome_gift_description, from)
            setPositiveButton(R.string.instructions_start_swiping, null)
        }.show()
    }

    /**
     * A programmatic swipe runs through the same onCardSwiped path as a drag, so the deck, dislike
     * batching and timers behave as they do for a manual left swipe.
     */
    fun swipeLeft() {
        cardLayoutManager.setSwipeAnimationSetting(
            SwipeAnimationSetting.Builder()
                .setDirection(Direction.Left)
                .setDuration(Duration.Normal.duration)
                .setInterpolator(AccelerateInterpolator())
                .build()
        )
        dataBinding.cardStackView.swipe()
    }

    /**
     * Mirrors swipeLeft, so the top card goes through the like branch of onCardSwiped.
     */
    fun swipeRight() {
        cardLayoutManager.setSwipeAnimationSetting(
            SwipeAnimationSetting.Builder()
                .setDirection(Direction.Right)
                .setDuration(Duration.Normal.duration)
                .setInterpolator(AccelerateInterpolator())
                .build()
        )
        dataBinding.cardStackView.swipe()
    }

    fun openFilter() {
        startActivity(Intent(this, FilterActivity::class.java))
    }

    /**
     * Opens the profile details for the selected user. Its result comes back to onActivityResult
     * under request code 1000.
     */
    override fun onUserSelected(user: User) {
        val intent = Intent(this, UserActivity::class.java)
        intent.putExtra("user", user)
        // 1000: profile details request
        startActivityForResult(intent, 1000)
    }

    /**
     * onActivityResult runs before onResume, so any swipe it triggers happens before the
     * updateUserState call in onResume.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                // Dislike is checked first, so a result that carries both extras as true swipes
                // left. A canceled result, or one with neither extra, leaves the top card in
                // place.
                if (data?.getBooleanExtra("dislike", false) == true) {
                    swipeLeft()
                } else if (data?.getBooleanExtra("like", false) == true) {
                    swipeRight()
                }
            }
        }
        // 1001: welcome message request
        if (requestCode == 1001) {
            // Every 1001 result sends exactly one value without suspending. A cancel or a missing
            // message sends null, so a receiver waiting on the channel always gets an answer.
            val message = data?.getStringExtra("welcome_message")
            if (resultCode == Activity.RESULT_OK && message != null) {
                viewModel.welcomeMessageChannel.trySend(message)
            } else {
                viewModel.welcomeMessageChannel.trySend(null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, including after the filter, profile and welcome
        // message screens close.
        viewModel.updateUserState()
    }
}
