/*
 * Edits profile details: the name field, a birthday button and a flex-wrapped list of checkable
 * languages. setupViews fills the adapter from the view model's language list, and the adapter
 * asks this activity whether each chip is checked. A check or uncheck changes the view model's
 * selection only when the profile is premium. Otherwise a gold-subscription dialog is shown and
 * the chips are rebound. onResume reloads the profile from the repository so the premium check
 * uses current data, and the loading, error and saved LiveData drive keyboard hiding, error
 * display and finishing.
 */
package app.dravetia.feature.profile.details

import app.dravetia.R
import app.dravetia.databinding.ProfileEditBinding
import app.dravetia.feature.base.BaseActivity
import app.dravetia.feature.relation.checklist.CheckableAdapter
import app.dravetia.feature.profile.details2.ProfileDetailsBackClickListener
import app.dravetia.feature.profile.details2.ProfileDetailsBirthdayClickListener
import app.dravetia.feature.profile.details2.ProfileDetailsEditorActionListener
import app.dravetia.feature.profile.details2.ProfileDetailsErrorObserver
import app.dravetia.feature.profile.details2.ProfileDetailsFinishObserver
import app.dravetia.feature.profile.details2.ProfileDetailsKeyboardHideObserver
import app.dravetia.feature.profile.details2.ProfileDetailsSubscriptionsClickListener
import app.dravetia.feature.profile.details2.ProfileDetailsViewModel
import app.dravetia.profile.Language
import app.common.ui.AlertDialogBuilder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class ProfileDetailsActivity
    : BaseActivity<ProfileDetailsViewModel, ProfileEditBinding>(),
        CheckableAdapter.CheckableAdapterListener<Language> {

    // Built with this activity as its listener. It reads check state through isItemChecked and
    // reports taps through onItemChecked.
    private val languagesAdapter: CheckableAdapter<Language> = CheckableAdapter(this)

    override fun setupViews() {
        dataBinding.backButton.setOnClickListener(ProfileDetailsBackClickListener(this))
        dataBinding.nameEditText.setOnEditorActionListener(ProfileDetailsEditorActionListener(this))
        dataBinding.birthdayButton.setOnClickListener(ProfileDetailsBirthdayClickListener(this))
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        dataBinding.languagesRecyclerView.layoutManager = layoutManager
        dataBinding.languagesRecyclerView.adapter = this.languagesAdapter
        // Languages are read once from the view model here. The adapter list is never refreshed
        // from the view model afterwards.
        val languages: List<Language> = this.viewModel.languages
        // Cleared first, so running setupViews again replaces the items instead of appending
        // duplicates.
        this.languagesAdapter.items.clear()
        this.languagesAdapter.items.addAll(languages)
        this.languagesAdapter.notifyDataSetChanged()
    }

    override fun setupObservers() {
        // Loading changes hide the keyboard, errors show a message, and a save finishes the
        // screen.
        this.viewModel.loading.observe(this, ProfileDetailsKeyboardHideObserver(this))
        this.viewModel.error.observe(this, ProfileDetailsErrorObserver(this))
        this.viewModel.saved.observe(this, ProfileDetailsFinishObserver(this))
    }

    override fun onItemChecked(item: Language, checked: Boolean) {
        // Reads the profile assigned in onResume, so the result depends on the repository's
        // current user at the last resume.
        if (this.viewModel.profile.isPremium()) {
            // The contains check keeps a language from being added twice when a chip reports
            // checked again.
            if (checked && !this.viewModel.selectedInterests.contains(item)) {
                this.viewModel.selectedInterests.add(item)
            } else if (!checked) {
                // Removing a language that is not in the selection leaves the collection
                // unchanged.
                this.viewModel.selectedInterests.remove(item)
            }
        } else {
            // Languages need gold: offer the subscription and refresh the chips to drop the check
            val dialogBuilder = AlertDialogBuilder(this)
            dialogBuilder.setIcon(R.drawable.alert_become_dravetia_gold)
            dialogBuilder.setTitle(R.string.languages_require_gold_title)
            dialogBuilder.setMessage(R.string.languages_require_gold_body)
            dialogBuilder.setPositiveButton(R.string.main_like_with_welcome_message_become_dravetia_gold_become_dravetia_gold, ProfileDetailsSubscriptionsClickListener(this))
            dialogBuilder.setButtonBackground(R.drawable.button_gold_background)
            dialogBuilder.setNegativeButton(R.string.general_cancel)
            dialogBuilder.show()
            // The item was never added, so rebinding makes isItemChecked return false and the chip
            // shows unchecked again.
            this.languagesAdapter.notifyDataSetChanged()
        }
    }

    override fun isItemChecked(item: Language): Boolean {
        // Check state comes only from the view model's selection, so it survives adapter
        // rebinding.
        return this.viewModel.selectedInterests.contains(item)
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on each resume, so a subscription bought from the dialog counts as soon as this
        // screen returns.
        this.viewModel.profile = this.viewModel.userRepository.currentUser()
    }

    override val viewModelClass: Class<ProfileDetailsViewModel> = ProfileDetailsViewModel::class.java

    override val layoutResource: Int = R.layout.activity_profile_details
}
