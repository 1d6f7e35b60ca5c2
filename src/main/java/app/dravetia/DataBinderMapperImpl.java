/*
 * Maps each Android layout resource of the app to the ViewDataBinding subclass that binds it, so
 * the data binding runtime can turn an inflated root view into its binding object. A layout id
 * first goes through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 53. getDataBinder
 * switches on that number, checks the root view's tag against the expected "layout/<name>_0"
 * string and constructs the matching binding. getLayoutId goes the other way, from such a tag back
 * to the layout id, through InnerLayoutIdLookup, and convertBrIdToString names BR ids through
 * InnerBrLookup. All tables are static, filled once in static initializers, and the three layout
 * tables list the same 53 layouts.
 */
package app.dravetia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dravetia.databinding.BadgeBindingImpl;
import app.dravetia.databinding.BadgeItemBinding;
import app.dravetia.databinding.ChatHeaderBinding;
import app.dravetia.databinding.ChatListItemBinding;
import app.dravetia.databinding.CardBinding;
import app.dravetia.databinding.ChoiceButtonsBinding;
import app.dravetia.databinding.CodeInputBinding;
import app.dravetia.databinding.AccessCodeBinding;
import app.dravetia.databinding.AccessCodeSetupBinding;
import app.dravetia.databinding.ActionButtonsBinding;
import app.dravetia.databinding.DateImageBinding;
import app.dravetia.databinding.DeleteDialogBinding;
import app.dravetia.databinding.DialogBinding;
import app.dravetia.databinding.FilterFragmentBinding;
import app.dravetia.databinding.GoldOnboardingBinding;
import app.dravetia.databinding.GenderSelectBinding;
import app.dravetia.databinding.HomeFragmentBinding;
import app.dravetia.databinding.ImageCaptionBinding;
import app.dravetia.databinding.ImageItemBinding;
import app.dravetia.databinding.ImageViewerBinding;
import app.dravetia.databinding.InterestsBinding;
import app.dravetia.databinding.InvitesBindingImpl;
import app.dravetia.databinding.ItemDetailBinding;
import app.dravetia.databinding.ListBinding;
import app.dravetia.databinding.LegalBinding;
import app.dravetia.databinding.LoginCodeBinding;
import app.dravetia.databinding.MapBindingImpl;
import app.dravetia.databinding.MessageItemBindingImpl;
import app.dravetia.databinding.PagerButtonBinding;
import app.dravetia.databinding.PhoneItemBinding;
import app.dravetia.databinding.PhoneVerifyBindingImpl;
import app.dravetia.databinding.PhotoSourceBinding;
import app.dravetia.databinding.PicturesBindingImpl;
import app.dravetia.databinding.ProfileCardBinding;
import app.dravetia.databinding.ProfileCardBinding2;
import app.dravetia.databinding.ProfileEditBindingImpl;
import app.dravetia.databinding.ProfileSettingsBinding;
import app.dravetia.databinding.ProgressListBinding;
import app.dravetia.databinding.ProgressTextBinding;
import app.dravetia.databinding.RelationDialogBindingImpl;
import app.dravetia.databinding.RequestItemBinding;
import app.dravetia.databinding.SessionBindingImpl;
import app.dravetia.databinding.SettingsBindingImpl;
import app.dravetia.databinding.TermsCheckBinding;
import app.dravetia.databinding.TermsFragmentBinding;
import app.dravetia.databinding.TextBindingImpl;
import app.dravetia.databinding.TimestampBindingImpl;
import app.dravetia.databinding.TitleBinding;
import app.dravetia.databinding.TitleBinding2;
import app.dravetia.databinding.TypingStatusBinding;
import app.dravetia.databinding.UserCardBindingImpl;
import app.dravetia.databinding.UserProfileBinding;
import app.dravetia.databinding.UserProfileBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper, whose runtime calls these overrides with a layout id or a
 * tag string. The class keeps no instance state, so every instance answers the same way. Layouts
 * not listed here get null or 0, which tells the caller that this mapper has no answer for them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder reads 0 as "not one of these layouts". A layout given the constant 0 could
   * never reach its case.
   */
  private static final int LAYOUT_ACTIVITYCHAT = 1;

  private static final int LAYOUT_ACTIVITYCHATS = 2;

  private static final int LAYOUT_ACTIVITYCOUNTRIES = 3;

  private static final int LAYOUT_ACTIVITYFILTER = 4;

  private static final int LAYOUT_ACTIVITYIMAGE = 5;

  private static final int LAYOUT_ACTIVITYINSTRUCTIONS = 6;

  private static final int LAYOUT_ACTIVITYINTERESTS = 7;

  private static final int LAYOUT_ACTIVITYINVITES = 8;

  private static final int LAYOUT_ACTIVITYLOCATION = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYPROFILE = 12;

  private static final int LAYOUT_ACTIVITYPROFILEDETAILS = 13;

  private static final int LAYOUT_ACTIVITYREGISTER = 14;

  private static final int LAYOUT_ACTIVITYSETTINGS = 15;

  private static final int LAYOUT_ACTIVITYSETUPACCESSCODE = 16;

  private static final int LAYOUT_ACTIVITYSPLASH = 17;

  private static final int LAYOUT_ACTIVITYSTART = 18;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTIONS = 19;

  private static final int LAYOUT_ACTIVITYUNLOCKACCESSCODE = 20;

  private static final int LAYOUT_ACTIVITYUSER = 21;

  private static final int LAYOUT_ACTIVITYWELCOMEMESSAGE = 22;

  private static final int LAYOUT_ALERTDIALOG = 23;

  private static final int LAYOUT_BOTTOMSHEETDELETEPICTURE = 24;

  private static final int LAYOUT_BOTTOMSHEETSELECTORTAKEPICTURE = 25;

  private static final int LAYOUT_BOTTOMSHEETSMSCODERESEND = 26;

  private static final int LAYOUT_BOTTOMSHEETTERMINATERELATION = 27;

  private static final int LAYOUT_FRAGMENTREGISTERBIRTHDATE = 28;

  private static final int LAYOUT_FRAGMENTREGISTERGENDER = 29;

  private static final int LAYOUT_FRAGMENTREGISTERNAME = 30;

  private static final int LAYOUT_FRAGMENTREGISTERPICTURE = 31;

  private static final int LAYOUT_FRAGMENTREGISTERTERMS = 32;

  /**
   * The numbering runs on without gaps. Each number from 1 to 53 is used once, appears once as a
   * value in INTERNAL_LAYOUT_ID_LOOKUP, and appears once as a case label in getDataBinder.
   */
  private static final int LAYOUT_ITEMCHECK = 33;

  private static final int LAYOUT_ITEMCOUNTRY = 34;

  private static final int LAYOUT_ITEMHEADER = 35;

  private static final int LAYOUT_ITEMINTEREST = 36;

  private static final int LAYOUT_ITEMMENU = 37;

  private static final int LAYOUT_ITEMMESSAGEIMAGETARGETUSER = 38;

  private static final int LAYOUT_ITEMMESSAGEIMAGEUSER = 39;

  private static final int LAYOUT_ITEMMESSAGETARGETUSER = 40;

  private static final int LAYOUT_ITEMMESSAGEUSER = 41;

  private static final int LAYOUT_ITEMPROFILEPICTURE = 42;

  private static final int LAYOUT_ITEMRELATIONACTIVE = 43;

  private static final int LAYOUT_ITEMRELATIONPENDING = 44;

  private static final int LAYOUT_ITEMSUBSCRIPTIONSLIDE = 45;

  private static final int LAYOUT_ITEMUSER = 46;

  private static final int LAYOUT_ITEMUSERPICTURE = 47;

  private static final int LAYOUT_PARTIALAVATAR = 48;

  private static final int LAYOUT_PARTIALIMPRESSIONS = 49;

  private static final int LAYOUT_PARTIALNAUGHTYBADGE = 50;

  private static final int LAYOUT_PARTIALUSER = 51;

  private static final int LAYOUT_VIEWCODE = 52;

  /**
   * 53 is the highest local id and equals the number of layouts. It is also the initial capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. A layout listed after this
   * one takes 54, with a matching put in both tables and its own case.
   */
  private static final int LAYOUT_VIEWNAUGHTYMETER = 53;

  /**
   * Keys are R.layout resource ids and values are the local ids 1 to 53; any other key reads back
   * as 0. The table is filled in the static block below during class initialization, before any
   * method of this class can read it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // Put order does not matter, because SparseIntArray keeps its keys sorted itself and finds
    // them by binary search. For example, R.layout.activity_chat is stored with 1, so a later
    // get(R.layout.activity_chat) returns 1 and selects the first case of the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chats, LAYOUT_ACTIVITYCHATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_countries, LAYOUT_ACTIVITYCOUNTRIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image, LAYOUT_ACTIVITYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_instructions, LAYOUT_ACTIVITYINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_interests, LAYOUT_ACTIVITYINTERESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invites, LAYOUT_ACTIVITYINVITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location, LAYOUT_ACTIVITYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_details, LAYOUT_ACTIVITYPROFILEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup_access_code, LAYOUT_ACTIVITYSETUPACCESSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscriptions, LAYOUT_ACTIVITYSUBSCRIPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unlock_access_code, LAYOUT_ACTIVITYUNLOCKACCESSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user, LAYOUT_ACTIVITYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome_message, LAYOUT_ACTIVITYWELCOMEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog, LAYOUT_ALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_delete_picture, LAYOUT_BOTTOMSHEETDELETEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_select_or_take_picture, LAYOUT_BOTTOMSHEETSELECTORTAKEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_sms_code_resend, LAYOUT_BOTTOMSHEETSMSCODERESEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_terminate_relation, LAYOUT_BOTTOMSHEETTERMINATERELATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_birth_date, LAYOUT_FRAGMENTREGISTERBIRTHDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_gender, LAYOUT_FRAGMENTREGISTERGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_name, LAYOUT_FRAGMENTREGISTERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_picture, LAYOUT_FRAGMENTREGISTERPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_terms, LAYOUT_FRAGMENTREGISTERTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check, LAYOUT_ITEMCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country, LAYOUT_ITEMCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header, LAYOUT_ITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interest, LAYOUT_ITEMINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu, LAYOUT_ITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_image_target_user, LAYOUT_ITEMMESSAGEIMAGETARGETUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_image_user, LAYOUT_ITEMMESSAGEIMAGEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_target_user, LAYOUT_ITEMMESSAGETARGETUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_user, LAYOUT_ITEMMESSAGEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_picture, LAYOUT_ITEMPROFILEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_relation_active, LAYOUT_ITEMRELATIONACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_relation_pending, LAYOUT_ITEMRELATIONPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_slide, LAYOUT_ITEMSUBSCRIPTIONSLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user, LAYOUT_ITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_picture, LAYOUT_ITEMUSERPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_avatar, LAYOUT_PARTIALAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_impressions, LAYOUT_PARTIALIMPRESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_naughty_badge, LAYOUT_PARTIALNAUGHTYBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_user, LAYOUT_PARTIALUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_code, LAYOUT_VIEWCODE);
    // Last of the 53 puts. A layout left out here is never bound by getDataBinder, even if it has
    // a case and a tag entry, because its lookup yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_naughty_meter, LAYOUT_VIEWNAUGHTYMETER);
  }

  /**
   * Returns a new one-element list on each call, holding the mapper of the androidx base adapters
   * library, the only dependency listed. The list's capacity of 1 matches that single add. Layouts
   * and BR ids belonging to that library are then resolved by a mapper that holds them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that class has the same simple name as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view. The layout id picks a case, the view's tag
   * confirms that the view really is that layout's root, and the case constructs its binding class
   * over the given component and view. Returns null for a layout id missing from the table. Throws
   * RuntimeException when a known layout's root has no tag, and IllegalArgumentException when the
   * tag differs from the one the case expects.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_user gives 21, LAYOUT_ACTIVITYUSER. An id of any layout not in
    // the table gives 0, the SparseIntArray miss value, and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Local ids are never negative, so this test rejects only the miss value 0.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be listed. A view of an unlisted layout
      // without a tag therefore gets null, not an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // For a listed layout, a missing tag leaves nothing to confirm the root against, so it is
        // treated as an error rather than as "not mine".
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's "_0" tag and pairs it with exactly one binding
      // class. The class names do not follow the layout names, so the pairing can be read only
      // from the case itself. For example, item_country builds PhoneItemBinding and activity_main
      // builds HomeFragmentBinding.
      switch(localizedLayoutId) {
        // For activity_chat, a view tagged "layout/activity_chat_0" becomes a ChatHeaderBinding
        // built over that same view.
        case  LAYOUT_ACTIVITYCHAT: {
          // The literal is the receiver of equals, so a tag of any non-String type compares false
          // and ends in the IllegalArgumentException below, not in a ClassCastException.
          if ("layout/activity_chat_0".equals(tag)) {
            return new ChatHeaderBinding(component, view);
          }
          // Reached when the root carries a tag string other than the expected one, for example a
          // view inflated from a different layout but passed with activity_chat's id. The message
          // includes the received tag so the actual layout can be identified.
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATS: {
          if ("layout/activity_chats_0".equals(tag)) {
            return new InvitesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chats is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTRIES: {
          if ("layout/activity_countries_0".equals(tag)) {
            return new ProgressListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_countries is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTER: {
          if ("layout/activity_filter_0".equals(tag)) {
            return new FilterFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGE: {
          if ("layout/activity_image_0".equals(tag)) {
            return new ImageViewerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSTRUCTIONS: {
          if ("layout/activity_instructions_0".equals(tag)) {
            return new ChoiceButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_instructions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTERESTS: {
          if ("layout/activity_interests_0".equals(tag)) {
            return new InterestsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_interests is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITES: {
          if ("layout/activity_invites_0".equals(tag)) {
            return new ListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invites is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATION: {
          if ("layout/activity_location_0".equals(tag)) {
            return new MapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new HomeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ProfileSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILEDETAILS: {
          if ("layout/activity_profile_details_0".equals(tag)) {
            return new ProfileEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new PagerButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETUPACCESSCODE: {
          if ("layout/activity_setup_access_code_0".equals(tag)) {
            return new AccessCodeSetupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setup_access_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            // activity_splash builds TitleBinding, while item_interest further down builds
            // TitleBinding2. The trailing numeral is part of the class name, and each case
            // constructs only its own class.
            return new TitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new TermsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIPTIONS: {
          if ("layout/activity_subscriptions_0".equals(tag)) {
            return new GoldOnboardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscriptions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNLOCKACCESSCODE: {
          if ("layout/activity_unlock_access_code_0".equals(tag)) {
            return new AccessCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unlock_access_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSER: {
          if ("layout/activity_user_0".equals(tag)) {
            // activity_user builds UserProfileBinding, and partial_user builds the separate class
            // UserProfileBinding2.
            return new UserProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOMEMESSAGE: {
          if ("layout/activity_welcome_message_0".equals(tag)) {
            return new PicturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOG: {
          if ("layout/alert_dialog_0".equals(tag)) {
            return new DialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDELETEPICTURE: {
          if ("layout/bottom_sheet_delete_picture_0".equals(tag)) {
            return new DeleteDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_delete_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSELECTORTAKEPICTURE: {
          if ("layout/bottom_sheet_select_or_take_picture_0".equals(tag)) {
            return new PhotoSourceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_select_or_take_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSMSCODERESEND: {
          if ("layout/bottom_sheet_sms_code_resend_0".equals(tag)) {
            return new PhoneVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_sms_code_resend is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETTERMINATERELATION: {
          if ("layout/bottom_sheet_terminate_relation_0".equals(tag)) {
            return new RelationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_terminate_relation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERBIRTHDATE: {
          if ("layout/fragment_register_birth_date_0".equals(tag)) {
            return new TimestampBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_birth_date is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERGENDER: {
          if ("layout/fragment_register_gender_0".equals(tag)) {
            return new GenderSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERNAME: {
          if ("layout/fragment_register_name_0".equals(tag)) {
            return new TypingStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_name is invalid. Received: " + tag);
        }
        // fragment_register_picture builds ProfileCardBinding, and item_user builds the distinct
        // ProfileCardBinding2.
        case  LAYOUT_FRAGMENTREGISTERPICTURE: {
          if ("layout/fragment_register_picture_0".equals(tag)) {
            return new ProfileCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERTERMS: {
          if ("layout/fragment_register_terms_0".equals(tag)) {
            return new LegalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECK: {
          if ("layout/item_check_0".equals(tag)) {
            return new TermsCheckBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTRY: {
          if ("layout/item_country_0".equals(tag)) {
            return new PhoneItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADER: {
          if ("layout/item_header_0".equals(tag)) {
            return new TextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTEREST: {
          if ("layout/item_interest_0".equals(tag)) {
            return new TitleBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_interest is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENU: {
          if ("layout/item_menu_0".equals(tag)) {
            return new ProgressTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEIMAGETARGETUSER: {
          if ("layout/item_message_image_target_user_0".equals(tag)) {
            return new DateImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_image_target_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEIMAGEUSER: {
          if ("layout/item_message_image_user_0".equals(tag)) {
            return new ItemDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_image_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGETARGETUSER: {
          if ("layout/item_message_target_user_0".equals(tag)) {
            return new MessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_target_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEUSER: {
          if ("layout/item_message_user_0".equals(tag)) {
            return new SessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILEPICTURE: {
          if ("layout/item_profile_picture_0".equals(tag)) {
            return new CardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRELATIONACTIVE: {
          if ("layout/item_relation_active_0".equals(tag)) {
            return new ChatListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_relation_active is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRELATIONPENDING: {
          if ("layout/item_relation_pending_0".equals(tag)) {
            return new RequestItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_relation_pending is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIPTIONSLIDE: {
          if ("layout/item_subscription_slide_0".equals(tag)) {
            return new ImageCaptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscription_slide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSER: {
          if ("layout/item_user_0".equals(tag)) {
            return new ProfileCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERPICTURE: {
          if ("layout/item_user_picture_0".equals(tag)) {
            return new ImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALAVATAR: {
          if ("layout/partial_avatar_0".equals(tag)) {
            return new UserCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALIMPRESSIONS: {
          if ("layout/partial_impressions_0".equals(tag)) {
            return new ActionButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_impressions is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALNAUGHTYBADGE: {
          if ("layout/partial_naughty_badge_0".equals(tag)) {
            return new BadgeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_naughty_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTIALUSER: {
          if ("layout/partial_user_0".equals(tag)) {
            return new UserProfileBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for partial_user is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCODE: {
          if ("layout/view_code_0".equals(tag)) {
            return new CodeInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_code is invalid. Received: " + tag);
        }
        // Last case, local id 53. The switch has no default, so a local id outside 1 to 53 passes
        // through it to the null return below.
        case  LAYOUT_VIEWNAUGHTYMETER: {
          if ("layout/view_naughty_meter_0".equals(tag)) {
            return new BadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_naughty_meter is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id absent from INTERNAL_LAYOUT_ID_LOOKUP. Null tells the caller that
    // this mapper has no binding for that layout.
    return null;
  }

  /**
   * Overload taking several root views for one layout. It returns null for a null or empty array
   * and for an unlisted layout id. It throws RuntimeException when the first view has no tag.
   * Because its switch holds no cases, a listed layout with a tagged first view also ends at null,
   * so none of the 53 layouts gets a binding through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array yields null instead of an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: 0 means the layout is not listed and leads
    // to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, control leaves this switch at once and reaches the return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The layout id for a root tag such as "layout/activity_chat_0", or 0 for a tag this mapper does
   * not know.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns before the map is touched, so InnerLayoutIdLookup is not initialized by
    // this call.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer. The
    // 53-entry map is therefore built on the first call here, not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, because unboxing a null Integer throws
    // NullPointerException. Example: "layout/item_user_0" gives R.layout.item_user, while
    // "layout/item_user_1" or any other unlisted string gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The name of a BR id, or null for an id this mapper does not know.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // InnerBrLookup is initialized on its first use here. Only BR._all and BR.viewModel resolve to
    // a name; for example, BR.viewModel yields "viewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The BR ids that the bindings of this module take by name.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two puts below. Each stored name is spelled exactly like the BR field
     * it belongs to, underscore included for _all.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * The root tag of each registered layout, mapped to its layout id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds the same tag strings that the switch in getDataBinder compares, mapped back to their
     * R.layout ids. If a string is changed in only one of the two places, getLayoutId can return
     * an id whose binding then fails the tag check, or a valid tag can resolve to 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Keys must match the tag character for character, since HashMap finds them through
      // String.equals and hashCode. A difference in case or in the "_0" suffix gives 0.
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_chats_0", R.layout.activity_chats);
      sKeys.put("layout/activity_countries_0", R.layout.activity_countries);
      sKeys.put("layout/activity_filter_0", R.layout.activity_filter);
      sKeys.put("layout/activity_image_0", R.layout.activity_image);
      sKeys.put("layout/activity_instructions_0", R.layout.activity_instructions);
      sKeys.put("layout/activity_interests_0", R.layout.activity_interests);
      sKeys.put("layout/activity_invites_0", R.layout.activity_invites);
      sKeys.put("layout/activity_location_0", R.layout.activity_location);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_profile_details_0", R.layout.activity_profile_details);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_setup_access_code_0", R.layout.activity_setup_access_code);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/activity_subscriptions_0", R.layout.activity_subscriptions);
      sKeys.put("layout/activity_unlock_access_code_0", R.layout.activity_unlock_access_code);
      sKeys.put("layout/activity_user_0", R.layout.activity_user);
      sKeys.put("layout/activity_welcome_message_0", R.layout.activity_welcome_message);
      sKeys.put("layout/alert_dialog_0", R.layout.alert_dialog);
      sKeys.put("layout/bottom_sheet_delete_picture_0", R.layout.bottom_sheet_delete_picture);
      sKeys.put("layout/bottom_sheet_select_or_take_picture_0", R.layout.bottom_sheet_select_or_take_picture);
      sKeys.put("layout/bottom_sheet_sms_code_resend_0", R.layout.bottom_sheet_sms_code_resend);
      sKeys.put("layout/bottom_sheet_terminate_relation_0", R.layout.bottom_sheet_terminate_relation);
      sKeys.put("layout/fragment_register_birth_date_0", R.layout.fragment_register_birth_date);
      sKeys.put("layout/fragment_register_gender_0", R.layout.fragment_register_gender);
      sKeys.put("layout/fragment_register_name_0", R.layout.fragment_register_name);
      sKeys.put("layout/fragment_register_picture_0", R.layout.fragment_register_picture);
      sKeys.put("layout/fragment_register_terms_0", R.layout.fragment_register_terms);
      sKeys.put("layout/item_check_0", R.layout.item_check);
      sKeys.put("layout/item_country_0", R.layout.item_country);
      sKeys.put("layout/item_header_0", R.layout.item_header);
      sKeys.put("layout/item_interest_0", R.layout.item_interest);
      sKeys.put("layout/item_menu_0", R.layout.item_menu);
      sKeys.put("layout/item_message_image_target_user_0", R.layout.item_message_image_target_user);
      sKeys.put("layout/item_message_image_user_0", R.layout.item_message_image_user);
      sKeys.put("layout/item_message_target_user_0", R.layout.item_message_target_user);
      sKeys.put("layout/item_message_user_0", R.layout.item_message_user);
      sKeys.put("layout/item_profile_picture_0", R.layout.item_profile_picture);
      sKeys.put("layout/item_relation_active_0", R.layout.item_relation_active);
      sKeys.put("layout/item_relation_pending_0", R.layout.item_relation_pending);
      sKeys.put("layout/item_subscription_slide_0", R.layout.item_subscription_slide);
      sKeys.put("layout/item_user_0", R.layout.item_user);
      sKeys.put("layout/item_user_picture_0", R.layout.item_user_picture);
      sKeys.put("layout/partial_avatar_0", R.layout.partial_avatar);
      sKeys.put("layout/partial_impressions_0", R.layout.partial_impressions);
      sKeys.put("layout/partial_naughty_badge_0", R.layout.partial_naughty_badge);
      sKeys.put("layout/partial_user_0", R.layout.partial_user);
      sKeys.put("layout/view_code_0", R.layout.view_code);
      // Last of 53 entries, the same count and the same layouts as INTERNAL_LAYOUT_ID_LOOKUP.
      // Every layout that getDataBinder can bind therefore also resolves from its tag here.
      sKeys.put("layout/view_naughty_meter_0", R.layout.view_naughty_meter);
    }
  }
}
