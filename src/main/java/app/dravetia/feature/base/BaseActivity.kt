/*
 * Base for every screen: onCreate injects the fields, inflates the layout through data binding,
 * gets the view model from the injected factory and binds it to the layout's viewModel variable,
 * then calls the two hooks that subclasses override.
 */
package app.dravetia.feature.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.di.ViewModelFactory
import app.dravetia.BR
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * A screen: injected, it shows its layout bound to its view model, then sets up its views and
 * starts observing.
 */
abstract class BaseActivity<VM : BaseViewModel, B : ViewDataBinding> : AppCompatActivity(), HasAndroidInjector {

    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    lateinit var viewModelFactory: ViewModelFactory

    lateinit var dataBinding: B

    lateinit var viewModel: VM

    abstract val layoutResource: Int

    abstract val viewModelClass: Class<VM>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first, so viewModelFactory is set before the view model is requested
        // below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, layoutResource)
        viewModel = ViewModelProvider(this, viewModelFactory)[viewModelClass]
        dataBinding.setVariable(BR.viewModel, viewModel)
        // With the activity as lifecycle owner, LiveData read in the layout updates the views.
        dataBinding.lifecycleOwner = this
        // The hooks run last, so subclasses can use both dataBinding and viewModel in them.
        setupViews()
        setupObservers()
    }

    open fun setupViews() {}

    open fun setupObservers() {}
}
