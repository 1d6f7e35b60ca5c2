/*
 * Abstract data binding base for a user details screen bound to a UserDetailsViewModel. The screen
 * has a picture pager with a dots indicator, a scrollable card, an interests list, a text input
 * with an action button, and a close button. It only stores the views its constructor receives;
 * PicturesBindingImpl supplies the binding logic.
 */
package app.dravetia.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.dravetia.feature.main.welcomemessage2.UserDetailsViewModel;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class PicturesBinding extends ViewDataBinding  {

    public final ImageButton closeButton;
    public final DotsIndicator dotsIndicator;
    public final EditText textInput;
    public final View overlay;
    public final ViewPager2 picturesPager;
    public final RecyclerView recyclerView;
    public final ScrollView scrollView;
    public final View bottomView;
    public final CardView scrollCardView;
    public final ImageButton actionButton;
    public UserDetailsViewModel viewModel;

    /**
     * Views are assigned by position, and several parameters share a type (two ImageButtons, two
     * Views). A caller that swaps them still compiles but wires the wrong view.
     */
    public PicturesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton imageButton, DotsIndicator dotsIndicator, EditText editText, View view, ViewPager2 viewPager2, RecyclerView recyclerView, ScrollView scrollView, View view2, CardView cardView, ImageButton imageButton2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = imageButton;
        this.dotsIndicator = dotsIndicator;
        this.textInput = editText;
        this.overlay = view;
        this.picturesPager = viewPager2;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.bottomView = view2;
        this.scrollCardView = cardView;
        this.actionButton = imageButton2;
    }
}
