/*
 * Abstract binding base holding a back button, a RecyclerView and a CountriesViewModel field; the
 * constructor passes the component, root view and observed-field count to ViewDataBinding and
 * keeps the two views.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dravetia.feature.authentication.countries2.CountriesViewModel;

public abstract class ContactListBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final RecyclerView recyclerView;
    public CountriesViewModel model;

    public ContactListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }
}
