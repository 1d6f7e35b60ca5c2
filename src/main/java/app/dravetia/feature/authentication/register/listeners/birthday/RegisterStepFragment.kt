/*
 * Serves as the base for the wizard pages. onAttach injects this page through the host activity.
 * onCreateView inflates the page's layout, fetches the view model scoped to that activity and
 * binds it as the layout's viewModel variable. Subclasses add their own listeners in setupViews,
 * which runs only after the binding and the view model are set, so both can be used there.
 */
package app.dravetia.feature.authentication.register.listeners.birthday

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di.ViewModelFactory
import app.dravetia.BR
import app.dravetia.feature.authentication.register2.RegisterViewModel
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * A page of the registration wizard: injected through its activity, it shows its layout bound to
 * the RegisterViewModel that all pages share with RegisterActivity.
 */
abstract class RegisterStepFragment<B : ViewDataBinding>(@LayoutRes private val layoutResource: Int) :
    Fragment(), HasAndroidInjector {

    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Set in onCreateView; reading it before that throws, as with any unset lateinit.
     */
    lateinit var dataBinding: B

    lateinit var viewModel: RegisterViewModel

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // What AndroidSupportInjection does: the host activity's injector injects this page.
        (requireActivity() as HasAndroidInjector).androidInjector().inject(this)
        // Injecting before super.onAttach means the injected fields are ready before onCreate and
        // onCreateView run.
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBinding = DataBindingUtil.inflate(inflater, layoutResource, container, false)
        // Keyed to requireActivity(), so every page and RegisterActivity get the same
        // RegisterViewModel instance while the activity lives.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[RegisterViewModel::class.java]
        dataBinding.setVariable(BR.viewModel, viewModel)
        // LiveData expressions in the layout update only with a lifecycle owner, and the view
        // lifecycle stops them when the page's view is destroyed.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        setupViews()
        return dataBinding.root
    }

    /**
     * Empty by default, for pages that need nothing beyond their layout's own bindings.
     */
    open fun setupViews() {}
}
