/*
 * Abstract binding base carrying one Country model variable; subclasses implement setModel, and
 * the constructor only forwards the component, root and observed-field count.
 */
package app.dravetia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dravetia.login.model.Country;

public abstract class SingleModelBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_ID = 0;
  // variables
  public Country model;

  public SingleModelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(Country model);
}
