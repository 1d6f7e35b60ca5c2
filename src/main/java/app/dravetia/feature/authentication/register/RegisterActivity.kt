/*
 * Drives a ViewPager2 that has one page per RegisterViewModel.Step, in the enum's order. The view
 * model owns the position: observing step scrolls the pager, back goes through back(), and
 * observing finished leaves for the main screen. Errors posted by the view model are shown through
 * the message's own show method.
 */
package app.dravetia.feature.authentication.register

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.dravetia.R
import app.dravetia.databinding.PagerBaseBinding
import app.dravetia.feature.authentication.register.listeners.birthday.BirthDateFragment
import app.dravetia.feature.authentication.register.listeners.birthday.GenderFragment
import app.dravetia.feature.authentication.register.listeners.birthday.NameFragment
import app.dravetia.feature.authentication.register.listeners.birthday.PictureFragment
import app.dravetia.feature.authentication.register.listeners.birthday.TermsFragment
import app.dravetia.feature.authentication.register2.RegisterViewModel
import app.dravetia.feature.base.BaseActivity
import app.dravetia.feature.main.MainActivity

/**
 * The registration wizard: one page per step with dots, moved by the view model's step; the
 * pages share this activity's RegisterViewModel. A finished registration opens the main screen.
 */
class RegisterActivity : BaseActivity<RegisterViewModel, PagerBaseBinding>() {

    override val layoutResource = R.layout.activity_register

    override val viewModelClass = RegisterViewModel::class.java

    override fun setupViews() {
        dataBinding.viewPager.adapter = StepAdapter()
        // Pages change only through submit() and back, which check each step.
        dataBinding.viewPager.isUserInputEnabled = false
        dataBinding.dotsIndicator.setViewPager2(dataBinding.viewPager)
        // Skip acts as back: it moves one page back, and it leaves the wizard only from the first
        // page.
        dataBinding.skipButton.setOnClickListener { onBackPressed() }
    }

    override fun setupObservers() {
        // The enum ordinal is the page index, because StepAdapter creates its pages in
        // Step.values() order.
        viewModel.step.observe(this) { step ->
            if (step != null) dataBinding.viewPager.setCurrentItem(step.ordinal, true)
        }
        viewModel.error.observe(this) { message -> message?.show(this) }
        viewModel.finished.observe(this) { finished ->
            if (finished == true) {
                startActivity(Intent(this, MainActivity::class.java))
                // Removes this activity and those below it in the task, so back from the main
                // screen does not reopen registration.
                finishAffinity()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // back() returns false only on the first page, where the default handling closes this
        // activity.
        if (!viewModel.back()) super.onBackPressed()
    }

    private inner class StepAdapter : FragmentStateAdapter(this) {
        override fun getItemCount() = RegisterViewModel.Step.values().size

        /**
         * The when has no else branch, so a new Step constant does not compile until it gets a
         * fragment here.
         */
        override fun createFragment(position: Int): Fragment = when (RegisterViewModel.Step.values()[position]) {
            RegisterViewModel.Step.Terms -> TermsFragment()
            RegisterViewModel.Step.Name -> NameFragment()
            RegisterViewModel.Step.BirthDate -> BirthDateFragment()
            RegisterViewModel.Step.Gender -> GenderFragment()
            RegisterViewModel.Step.Picture -> PictureFragment()
        }
    }
}
