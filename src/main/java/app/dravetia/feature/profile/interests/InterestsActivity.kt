/*
 * Lets the user pick interests as flex-wrapped checkable chips. The adapter reads and reports
 * check state through this activity. Each change updates the view model's interests list and then
 * recomputes its count and mood. The chip items come from interestsLiveData through
 * InterestsListObserver, while errors and the saved signal go to their own observers.
 */
package app.dravetia.feature.profile.interests

import app.dravetia.R
import app.dravetia.databinding.ItemListBinding
import app.dravetia.feature.base.BaseActivity
import app.dravetia.feature.relation.checklist.CheckableAdapter
import app.dravetia.feature.profile.interests.listeners.InterestsBackClickListener
import app.dravetia.feature.profile.interests.listeners.InterestsErrorObserver
import app.dravetia.feature.profile.interests.listeners.InterestsFinishObserver
import app.dravetia.feature.profile.interests.listeners.InterestsListObserver
import app.dravetia.feature.profile.interests.listeners.InterestsViewModel
import app.dravetia.login.model.Interest
import app.dravetia.profile.Mood
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class InterestsActivity
    : BaseActivity<InterestsViewModel, ItemListBinding>(),
        CheckableAdapter.CheckableAdapterListener<Interest> {

    // Built with this activity as its listener, so chip state always comes from the view model's
    // interests.
    @JvmField val adapter = CheckableAdapter<Interest>(this)

    override fun setupViews() {
        dataBinding.backButton.setOnClickListener(InterestsBackClickListener(this))
        val manager = FlexboxLayoutManager(this)
        manager.flexDirection = FlexDirection.ROW
        manager.justifyContent = JustifyContent.FLEX_START
        dataBinding.itemList.layoutManager = manager
        dataBinding.itemList.adapter = this.adapter
    }

    override fun setupObservers() {
        this.viewModel.error.observe(this, InterestsErrorObserver(this))
        this.viewModel.saved.observe(this, InterestsFinishObserver(this))
        this.viewModel.interestsLiveData.observe(this, InterestsListObserver(this))
    }

    override fun onItemChecked(item: Interest, checked: Boolean) {
        // The contains check stops duplicates, so the count matches the number of distinct checked
        // chips.
        if (checked && !this.viewModel.interests.contains(item)) {
            this.viewModel.interests.add(item)
        } else if (!checked) {
            this.viewModel.interests.remove(item)
        }
        // Updated after every change. Example: three checked, then one unchecked, gives 2.
        this.viewModel.interestCount.value = this.viewModel.interests.size
        // The mood is recomputed from the whole list, not from the single item that changed.
        this.viewModel.interestListState.value = Mood.moodForInterests(this.viewModel.interests)
    }

    override fun isItemChecked(item: Interest): Boolean {
        return this.viewModel.interests.contains(item)
    }

    override val viewModelClass: Class<InterestsViewModel> = InterestsViewModel::class.java

    override val layoutResource: Int = R.layout.activity_interests
}
