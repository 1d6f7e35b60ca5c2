package app.dravetia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dravetia.feature.splash.SplashViewModel;

/**
 * Base for bindings that take a SplashViewModel through the viewModel field.
 */
public abstract class HeaderBinding extends ViewDataBinding {
  public SplashViewModel viewModel;

  public HeaderBinding(final Object bindingComponent,
                          final View root,
                          final int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
