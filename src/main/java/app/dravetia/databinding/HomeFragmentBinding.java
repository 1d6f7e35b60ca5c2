/*
 * Drives a home screen from a MainViewModel. Its user, loading, pendingRelations, likeInProgress,
 * unreadActiveRelations and deck LiveData, plus the nested partialImpressions binding, are each
 * observed under a local field id, and onFieldChange turns a change into one dirty bit.
 * executeBindings snapshots and clears those bits and reads only the values whose bits are set. It
 * records the branch each value took in higher bits, and those branch bits decide which further
 * values are read and which views are updated. The result sets the deck, overlay, empty-deck and
 * no-location visibility, the chat icon, the location text and the progress bar, and it feeds
 * likeInProgress and deck emptiness into the nested binding.
 */
package app.dravetia.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dravetia.BR;
import app.dravetia.R;
import app.dravetia.feature.main.listeners.MainViewModel;
import app.dravetia.login.model.Filter;
import app.dravetia.login.model.FullUser;
import app.dravetia.login.model.Relation;
import app.dravetia.login.model.User;
import app.common.ui.ImageBindingsKt;

import com.yuyakaido.android.cardstackview.CardStackView;

import java.util.List;

/**
 * Dirty bits: 0x1 user, 0x2 pendingRelations, 0x4 likeInProgress, 0x8 unreadActiveRelations, 0x10 loading,
 * 0x20 deck, 0x40 partialImpressions, 0x80 viewModel, 0x100 full rebind. Bits from 0x200 upward
 * are set only inside executeBindings, to record which branch a value took.
 */
public class HomeFragmentBinding extends CardDeckBinding {

	/**
	 * Declares 14 binding slots. The included partial_impressions layout sits inside the view in
	 * slot 3, and its binding is placed in slot 9.
	 */
	public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(14);
	/**
	 * Maps each view id to its slot. Slots 10 to 13 are the indexes the private constructor reads
	 * for profileButton, locationLayout, incompletePreferencesButton and
	 * emptyDeckPreferencesButton.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public final LinearLayout containerLayout;
	public final TextView locationText;
	public final CoordinatorLayout coordinatorLayout;
	public final LinearLayout noLocationLayout;
	public final LinearLayout emptyDeckLayout;
	public final ProgressBar progressBar;
	public long dirtyFlags = -1L;

	static {
		INCLUDES.setIncludes(3, new String[]{"partial_impressions"}, new int[]{9}, new int[]{R.layout.partial_impressions});
		sViewsWithIds.put(R.id.profile_button, 10);
		sViewsWithIds.put(R.id.location_linear_layout, 11);
		sViewsWithIds.put(R.id.incomplete_preferences_button, 12);
		sViewsWithIds.put(R.id.empty_deck_preferences_button, 13);
	}

	/**
	 * Shown for an incomplete user, or for a complete user who is not loading and whose deck is
	 * empty; see the end of executeBindings.
	 */
	public final View dimOverlay;

	public HomeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, sViewsWithIds));
	}

	private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The local field count is 7, one for each observed source: ids 0 to 5 for the view
		// model's LiveData fields and 6 for partialImpressions, matching the cases in
		// onFieldChange.
		super(bindingComponent, root, 7, (CardStackView) bindings[8], (ImageButton) bindings[2], (Button) bindings[13], (AnimationBinding) bindings[9], (Button) bindings[12], (LinearLayout) bindings[11], (ImageButton) bindings[10]);
		this.cardStackView.setTag(null);
		this.chatButton.setTag(null);
		setContainedBinding(this.partialImpressions);
		this.containerLayout = (LinearLayout) bindings[0];
		this.containerLayout.setTag(null);
		this.locationText = (TextView) bindings[1];
		this.locationText.setTag(null);
		this.coordinatorLayout = (CoordinatorLayout) bindings[3];
		this.coordinatorLayout.setTag(null);
		this.dimOverlay = (View) bindings[4];
		this.dimOverlay.setTag(null);
		this.noLocationLayout = (LinearLayout) bindings[5];
		this.noLocationLayout.setTag(null);
		this.emptyDeckLayout = (LinearLayout) bindings[6];
		this.emptyDeckLayout.setTag(null);
		this.progressBar = (ProgressBar) bindings[7];
		this.progressBar.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// Sets the full-rebind bit 0x100 in place of the initial -1 and schedules the first
		// executeBindings.
		invalidateAll();
	}

	/**
	 * Snapshots and clears dirtyFlags under the lock, so a bit set during this pass causes another
	 * pass. Every mask below combines input bits with 0x80 and 0x100; for example 0x1b1 is user,
	 * loading, deck, view model or full rebind. Branch markers from 0x200 upward exist only in the
	 * local copy and are never written back.
	 */
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final MainViewModel viewModel = this.mViewModel;
		Drawable chatDrawable = null;
		boolean userComplete;
		boolean userIncomplete;
		boolean notLoading;
		int hasLocation;
		int deckSize;
		boolean deckNotEmpty;
		String location;
		float deckAlpha;
		List<User> deck;
		int hasPendingRelations;
		LiveData<List<User>> deckData;
		Boolean likeInProgress;
		LiveData<Boolean> loadingData;
		Boolean loading;

		// 0x1bf covers every input bit except 0x40, so a change in the nested binding alone skips
		// all reads and takes the defaults in the final else.
		if ((dirtyFlags & 0x1bfL) != 0L) {
			// User and loading are read together. With no view model both LiveData are null, so
			// userComplete is false and a null loading unboxes to false, making notLoading true.
			long userFlags = dirtyFlags & 0x1b1L;
			if (userFlags != 0L) {
				LiveData<FullUser> userData;
				if (viewModel != null) {
					userData = viewModel.user;
					loadingData = viewModel.loading;
				} else {
					userData = null;
					loadingData = null;
				}
				// Observes the current user and loading LiveData under local ids 0 and 4, whose
				// changes come back through onFieldChange as bits 0x1 and 0x10.
				updateLiveDataRegistration(0, userData);
				updateLiveDataRegistration(4, loadingData);
				FullUser user;
				if (userData != null) {
					user = userData.getValue();
				} else {
					user = null;
				}
				if (loadingData != null) {
					loading = loadingData.getValue();
				} else {
					loading = null;
				}
				if (user != null) {
					userComplete = user.isComplete();
				} else {
					userComplete = false;
				}
				boolean isLoading = ViewDataBinding.safeUnbox(loading);
				userIncomplete = !userComplete;
				notLoading = !isLoading;
				// 0x800000 marks a complete user and later decides whether the deck is checked for
				// emptiness. 0x1000000 marks an incomplete one.
				if (userFlags != 0L) {
					if (userIncomplete) {
						dirtyFlags |= 0x1000000L;
					} else {
						dirtyFlags |= 0x800000L;
					}
				}
				if ((dirtyFlags & 0x1b1L) != 0L) {
					if (notLoading) {
						dirtyFlags |= 0x4000000L;
					} else {
						dirtyFlags |= 0x2000000L;
					}
				}
				// Location depends only on user, view model or full rebind. A null user, filter or
				// location gives hasLocation 0.
				long locationFlags = dirtyFlags & 0x181L;
				if (locationFlags != 0L) {
					Filter filter;
					if (user != null) {
						filter = user.getFilter();
					} else {
						filter = null;
					}
					if (filter != null) {
						location = filter.getLocation();
					} else {
						location = null;
					}
					if (location != null) {
						hasLocation = 1;
					} else {
						hasLocation = 0;
					}
					if (locationFlags != 0L) {
						dirtyFlags |= hasLocation != 0 ? 0x4000L : 0x2000L;
					}
				} else {
					location = null;
					hasLocation = 0;
				}
			} else {
				location = null;
				loadingData = null;
				loading = null;
				userComplete = false;
				notLoading = false;
				userIncomplete = false;
				hasLocation = 0;
			}
			// 0x18a includes the unread-relations bit, so a change to unreadActiveRelations also
			// re-reads pendingRelations, since both feed the chat icon.
			long likedFlags = dirtyFlags & 0x18aL;
			if (likedFlags != 0L) {
				LiveData<List<Relation>> pendingRelationsData;
				if (viewModel != null) {
					pendingRelationsData = viewModel.pendingRelations;
				} else {
					pendingRelationsData = null;
				}
				updateLiveDataRegistration(1, pendingRelationsData);
				List<Relation> pendingRelations;
				if (pendingRelationsData != null) {
					pendingRelations = pendingRelationsData.getValue();
				} else {
					pendingRelations = null;
				}
				// A null list counts as size 0. The 0x200 marker for no pending relations is what
				// later makes unreadActiveRelations get read.
				if ((pendingRelations != null ? pendingRelations.size() : 0) > 0) {
					hasPendingRelations = 1;
				} else {
					hasPendingRelations = 0;
				}
				if (likedFlags != 0L) {
					if (hasPendingRelations != 0) {
						dirtyFlags |= 0x400L;
					} else {
						dirtyFlags |= 0x200L;
					}
				}
			} else {
				hasPendingRelations = 0;
			}
			long likeInProgressFlags = dirtyFlags & 0x184L;
			if (likeInProgressFlags != 0L) {
				LiveData<Boolean> likeInProgressData;
				if (viewModel != null) {
					likeInProgressData = viewModel.likeInProgress;
				} else {
					likeInProgressData = null;
				}
				updateLiveDataRegistration(2, likeInProgressData);
				if (likeInProgressData != null) {
					likeInProgress = likeInProgressData.getValue();
				} else {
					likeInProgress = null;
				}
				boolean isLikeInProgress = ViewDataBinding.safeUnbox(likeInProgress);
				if (likeInProgressFlags != 0L) {
					dirtyFlags |= isLikeInProgress ? 0x10000L : 0x8000L;
				}
				// Dims the deck to 0.6 while likeInProgress is true. Otherwise the alpha is 1.0.
				deckAlpha = isLikeInProgress ? 0.6F : 1.0F;
			} else {
				likeInProgress = null;
				deckAlpha = 0.0F;
			}
			// deckNotEmpty computed here feeds partialImpressions.setEnabled, and a null deck
			// counts as empty.
			if ((dirtyFlags & 0x1a0L) != 0L) {
				if (viewModel != null) {
					deckData = viewModel.deck;
				} else {
					deckData = null;
				}
				updateLiveDataRegistration(5, deckData);
				if (deckData != null) {
					deck = deckData.getValue();
				} else {
					deck = null;
				}
				if (deck != null) {
					deckSize = deck.size();
				} else {
					deckSize = 0;
				}
				if (deckSize > 0) {
					deckNotEmpty = true;
				} else {
					deckNotEmpty = false;
				}
			} else {
				deckData = null;
				deckSize = 0;
				deckNotEmpty = false;
				deck = null;
			}
		} else {
			location = null;
			loadingData = null;
			likeInProgress = null;
			deckData = null;
			deck = null;
			loading = null;
			deckAlpha = 0.0F;
			hasPendingRelations = 0;
			userComplete = false;
			notLoading = false;
			userIncomplete = false;
			hasLocation = 0;
			deckSize = 0;
			deckNotEmpty = false;
		}
		// The fallback string replaces the text only when hasLocation is 0, so a null location is
		// never set as the text while these bits are set.
		if ((dirtyFlags & 0x181L) != 0L) {
			if (hasLocation == 0) {
				location = this.locationText.getResources().getString(R.string.main_set_a_location);
			}
		} else {
			location = null;
		}
		int hasRelations;
		boolean deckEmpty;
		// Runs when the user is complete (0x800000) or there are no pending relations (0x200). For
		// example, with 0 pending and 2 unread active relations, hasRelations becomes 1.
		if ((dirtyFlags & 0x800200L) != 0L) {
			if ((dirtyFlags & 0x200L) != 0L) {
				LiveData<List<Relation>> unreadActiveRelationsData;
				if (viewModel != null) {
					unreadActiveRelationsData = viewModel.unreadActiveRelations;
				} else {
					unreadActiveRelationsData = null;
				}
				updateLiveDataRegistration(3, unreadActiveRelationsData);
				List<Relation> unreadActiveRelations;
				if (unreadActiveRelationsData != null) {
					unreadActiveRelations = unreadActiveRelationsData.getValue();
				} else {
					unreadActiveRelations = null;
				}
				if ((unreadActiveRelations != null ? unreadActiveRelations.size() : 0) > 0) {
					hasRelations = 1;
				} else {
					hasRelations = 0;
				}
			} else {
				hasRelations = 0;
			}
			// deckEmpty is computed here only for a complete user. It reuses deckData and deck
			// when they were already read, and reads them otherwise.
			long deckCheckFlags = dirtyFlags & 0x800000L;
			if (deckCheckFlags != 0L) {
				if (viewModel != null) {
					deckData = viewModel.deck;
				}
				updateLiveDataRegistration(5, deckData);
				if (deckData != null) {
					deck = deckData.getValue();
				}
				if (deck != null) {
					deckSize = deck.size();
				}
				if (deckSize == 0) {
					deckEmpty = true;
				} else {
					deckEmpty = false;
				}
				if (deckCheckFlags != 0L) {
					if (deckEmpty) {
						dirtyFlags |= 0x1000L;
					} else {
						dirtyFlags |= 0x800L;
					}
				}
			} else {
				deckEmpty = false;
			}
		} else {
			deckEmpty = false;
			hasRelations = 0;
		}
		// Pending relations force hasRelations to 1, so the icon is ic_chat_active when either
		// list has entries and ic_chat when both are empty or null.
		long chatFlags = dirtyFlags & 0x18aL;
		if (chatFlags != 0L) {
			if (hasPendingRelations != 0) {
				hasRelations = 1;
			}
			if (chatFlags != 0L) {
				dirtyFlags |= hasRelations != 0 ? 0x40000L : 0x20000L;
			}
			Context context;
			int drawableId;
			if (hasRelations != 0) {
				context = this.chatButton.getContext();
				drawableId = R.drawable.ic_chat_active;
			} else {
				context = this.chatButton.getContext();
				drawableId = R.drawable.ic_chat;
			}
			chatDrawable = AppCompatResources.getDrawable(context, drawableId);
		}
		// Only a complete user with an empty deck sets 0x1000. For that case loading is read again
		// and its branch bit is recorded.
		if ((dirtyFlags & 0x1000L) != 0L) {
			if (viewModel != null) {
				loadingData = viewModel.loading;
			}
			updateLiveDataRegistration(4, loadingData);
			if (loadingData != null) {
				loading = loadingData.getValue();
			}
			notLoading = !ViewDataBinding.safeUnbox(loading);
			if ((dirtyFlags & 0x1b1L) != 0L) {
				dirtyFlags |= notLoading ? 0x4000000L : 0x2000000L;
			}
		}
		// From here userComplete means complete and not loading. That case sets 0x100000 and
		// 0x400000, which request the deck emptiness and non-emptiness checks below. A complete
		// user who is still loading gets 0x80000 and 0x200000 and is treated as not ready.
		long readyFlags = dirtyFlags & 0x1b1L;
		if (readyFlags != 0L) {
			// from here on userComplete also requires that nothing is loading
			if (!notLoading) {
				userComplete = false;
			}
			if (readyFlags != 0L) {
				if (userComplete) {
					dirtyFlags = dirtyFlags | 0x100000L | 0x400000L;
				} else {
					dirtyFlags = dirtyFlags | 0x80000L | 0x200000L;
				}
			}
		} else {
			userComplete = false;
		}
		// Example: a complete user who is not loading and has 3 cards gets deckSize 3, deckEmpty
		// false and deckNotEmpty true, so the card stack shows and the overlay and empty-deck
		// layout stay hidden.
		if ((dirtyFlags & 0x500000L) != 0L) {
			if (viewModel != null) {
				deckData = viewModel.deck;
			}
			updateLiveDataRegistration(5, deckData);
			if (deckData != null) {
				deck = deckData.getValue();
			}
			if (deck != null) {
				deckSize = deck.size();
			}
			if ((dirtyFlags & 0x100000L) != 0L) {
				if (deckSize == 0) {
					deckEmpty = true;
				} else {
					deckEmpty = false;
				}
				if ((dirtyFlags & 0x800000L) != 0L) {
					dirtyFlags = deckEmpty ? dirtyFlags | 0x1000L : dirtyFlags | 0x800L;
				}
			}
			if ((dirtyFlags & 0x400000L) != 0L) {
				if (deckSize > 0) {
					deckNotEmpty = true;
				} else {
					deckNotEmpty = false;
				}
			}
		}
		// After this, notLoading means the dim overlay is shown. For example, a complete user, not
		// loading, with an empty deck gets the overlay and emptyDeckLayout, and the deck is
		// hidden.
		if ((dirtyFlags & 0x800000L) == 0L || !deckEmpty) {
			notLoading = false;
		}
		// While the user is incomplete or loading, the deck and the empty-deck layout both stay
		// hidden. Otherwise showDeck follows deckNotEmpty.
		long visibilityFlags = dirtyFlags & 0x1b1L;
		boolean showDeck;
		if (visibilityFlags != 0L) {
			if (!userComplete) {
				deckEmpty = false;
			}
			if (userComplete) {
				showDeck = deckNotEmpty;
			} else {
				showDeck = false;
			}
		} else {
			deckEmpty = false;
			showDeck = false;
		}
		// An incomplete user always gets the overlay. This includes having no view model, where
		// the user is null.
		if (visibilityFlags != 0L) {
			if (userIncomplete) {
				notLoading = true;
			}
		} else {
			notLoading = false;
		}
		// View.setAlpha exists only from API 11, hence the check. The deck and the nested root are
		// dimmed together.
		if ((dirtyFlags & 0x184L) != 0L) {
			if (ViewDataBinding.getBuildSdkInt() >= 11) {
				this.cardStackView.setAlpha(deckAlpha);
				this.partialImpressions.getRoot().setAlpha(deckAlpha);
			}
			// Passing likeInProgress through setChecked drives the nested animation's visibility.
			this.partialImpressions.setChecked(likeInProgress);
		}
		if (visibilityFlags != 0L) {
			ImageBindingsKt.setVisible(this.cardStackView, showDeck);
			ImageBindingsKt.setVisible(this.dimOverlay, notLoading);
			ImageBindingsKt.setVisible(this.emptyDeckLayout, deckEmpty);
		}
		// Uses the drawable resolved above from the chatButton's own context.
		if ((dirtyFlags & 0x18aL) != 0L) {
			ImageBindingsKt.setDrawable(this.chatButton, chatDrawable);
		}
		// deckNotEmpty becomes the nested binding's enabled value, so an empty or null deck turns
		// it off.
		if ((dirtyFlags & 0x1a0L) != 0L) {
			this.partialImpressions.setEnabled(deckNotEmpty);
		}
		// Shows the filter location or the fallback string. noLocationLayout is tied to the user
		// being incomplete.
		if ((dirtyFlags & 0x181L) != 0L) {
			TextViewBindingAdapter.setText(this.locationText, location);
			ImageBindingsKt.setVisible(this.noLocationLayout, userIncomplete);
		}
		// loading may be null here when its LiveData has no value yet.
		if ((dirtyFlags & 0x190L) != 0L) {
			ImageBindingsKt.setVisible(this.progressBar, loading);
		}
		// Runs the nested binding last, after setChecked and setEnabled have marked it dirty.
		executeBindingsOn(this.partialImpressions);
	}

	/**
	 * Pending work in the nested binding also counts, even when this binding's own bits are clear.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (partialImpressions.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * 0x100 is in every mask executeBindings tests, so the next pass recomputes all views. The
	 * nested binding is invalidated as well.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x100L;
		}
		partialImpressions.invalidateAll();
		requestRebind();
	}

	/**
	 * Dispatches by the local id used in updateLiveDataRegistration and setContainedBinding. Each
	 * handler accepts only BR._all, ORs in one dirty bit and returns true, which lets the base
	 * class schedule a rebind.
	 */
	@Override
	public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeViewModelUser((androidx.lifecycle.MutableLiveData<app.dravetia.login.model.FullUser>) object, fieldId);
			case 1:
				return onChangeViewModelPendingRelations((androidx.lifecycle.LiveData<java.util.List<app.dravetia.login.model.Relation>>) object, fieldId);
			case 2:
				return onChangeViewModelLikeInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
			case 3:
				return onChangeViewModelUnreadActiveRelations((androidx.lifecycle.LiveData<java.util.List<app.dravetia.login.model.Relation>>) object, fieldId);
			case 4:
				return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
			case 5:
				return onChangeViewModelDeck((androidx.lifecycle.MutableLiveData<java.util.List<app.dravetia.login.model.User>>) object, fieldId);
			case 6:
				return onChangePartialImpressions((AnimationBinding) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelUser(MutableLiveData<FullUser> ViewModelUser, int fieldId) {
		if (fieldId != BR._all) {
			return false;
		}
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		return true;
	}

	private boolean onChangeViewModelPendingRelations(LiveData<List<Relation>> ViewModelPendingRelations, int fieldId) {
		if (fieldId != BR._all) {
			return false;
		}
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		return true;
	}

	private boolean onChangeViewModelLikeInProgress(MutableLiveData<Boolean> ViewModelLikeInProgress, int fieldId) {
		if (fieldId != BR._all) {
			return false;
		}
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		return true;
	}

	private boolean onChangeViewModelUnreadActiveRelations(LiveData<List<Relation>> ViewModelUnreadActiveRelations, int fieldId) {
		if (fieldId != BR._all) {
			return false;
		}
		synchronized (this) {
			dirtyFlags |= 0x8L;
		}
		return true;
	}

	private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
		if (fieldId != BR._all) {
			return false;
		}
		synchronized (this) {
			dirtyFlags |= 0x10L;
		}
		return true;
	}

	private boolean onChangeViewModelDeck(MutableLiveData<List<User>> ViewModelDeck, int fieldId) {
		if (fieldId != BR._all) {
			return false;
		}
		synchronized (this) {
			dirtyFlags |= 0x20L;
		}
		return true;
	}

	/**
	 * 0x40 is in none of the masks executeBindings tests, so this bit alone leads only to the
	 * final executeBindingsOn call.
	 */
	private boolean onChangePartialImpressions(AnimationBinding PartialImpressions, int fieldId) {
		if (fieldId != BR._all) {
			return false;
		}
		synchronized (this) {
			dirtyFlags |= 0x40L;
		}
		return true;
	}

	/**
	 * Passes the same owner on to the nested binding.
	 */
	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		partialImpressions.setLifecycleOwner(lifecycleOwner);
	}

	/**
	 * Only BR.viewModel is accepted. Its bit 0x80 is in every mask, so all values are re-read from
	 * the new view model and the observers move to its LiveData.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (BR.viewModel == variableId) {
			this.mViewModel = (MainViewModel) variable;
			synchronized (this) {
				dirtyFlags |= 0x80L;
			}
			notifyPropertyChanged(BR.viewModel);
			requestRebind();
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
