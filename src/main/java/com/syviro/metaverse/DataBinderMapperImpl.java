/*
 * Resolves inflated layout roots to their binding classes for 27 layouts. getDataBinder turns a
 * layout resource id into a private local id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * root view's tag against that layout's expected tag string before building the matching
 * BindingImpl. getLayoutId runs the other way, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns the property ids of BR back into names. Every
 * lookup table is filled once in a static initializer and only read afterward.
 */
package com.syviro.metaverse;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syviro.metaverse.databinding.ActivityBarcodeScanBindingImpl;
import com.syviro.metaverse.databinding.ActivityMainBindingImpl;
import com.syviro.metaverse.databinding.ActivityStoryboardDetailBindingImpl;
import com.syviro.metaverse.databinding.DialogItemDetailBindingImpl;
import com.syviro.metaverse.databinding.DialogQrCodeBottomSheetBindingImpl;
import com.syviro.metaverse.databinding.FragmentCleverLoginBindingImpl;
import com.syviro.metaverse.databinding.FragmentCreateAccountBindingImpl;
import com.syviro.metaverse.databinding.FragmentFacebookLoginBindingImpl;
import com.syviro.metaverse.databinding.FragmentFavoritesBindingImpl;
import com.syviro.metaverse.databinding.FragmentGoogleAuthBindingImpl;
import com.syviro.metaverse.databinding.FragmentGroupDetailBindingImpl;
import com.syviro.metaverse.databinding.FragmentHistoryBindingImpl;
import com.syviro.metaverse.databinding.FragmentLoginBindingImpl;
import com.syviro.metaverse.databinding.FragmentMainBindingImpl;
import com.syviro.metaverse.databinding.FragmentMapBindingImpl;
import com.syviro.metaverse.databinding.FragmentMicrosoftAuthBindingImpl;
import com.syviro.metaverse.databinding.FragmentProfileBindingImpl;
import com.syviro.metaverse.databinding.FragmentResolveUsernameBindingImpl;
import com.syviro.metaverse.databinding.FragmentSetUsernameBindingImpl;
import com.syviro.metaverse.databinding.FragmentSettingsBindingImpl;
import com.syviro.metaverse.databinding.FragmentStubProfileBindingImpl;
import com.syviro.metaverse.databinding.ItemItemCardBindingImpl;
import com.syviro.metaverse.databinding.ItemSearchResultBindingImpl;
import com.syviro.metaverse.databinding.ItemStoryboardCardBindingImpl;
import com.syviro.metaverse.databinding.ItemStoryboardHistoryBindingImpl;
import com.syviro.metaverse.databinding.PopupTakeSelectPhotoBindingImpl;
import com.syviro.metaverse.databinding.ViewMapInfoWindowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout means keeping four places in step: a LAYOUT_ constant, its
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder and a tag entry in
 * InnerLayoutIdLookup. Leaving any one out makes that layout resolve to null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 27 with no gaps. 0 stays unused because SparseIntArray.get returns 0
   * for an absent key, and getDataBinder reads 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYBARCODESCAN = 1;
  
  private static final int LAYOUT_ACTIVITYMAIN = 2;
  
  private static final int LAYOUT_ACTIVITYSTORYBOARDDETAIL = 3;
  
  private static final int LAYOUT_DIALOGITEMDETAIL = 4;
  
  private static final int LAYOUT_DIALOGQRCODEBOTTOMSHEET = 5;
  
  private static final int LAYOUT_FRAGMENTCLEVERLOGIN = 6;
  
  private static final int LAYOUT_FRAGMENTCREATEACCOUNT = 7;
  
  private static final int LAYOUT_FRAGMENTFACEBOOKLOGIN = 8;
  
  private static final int LAYOUT_FRAGMENTFAVORITES = 9;
  
  private static final int LAYOUT_FRAGMENTGOOGLEAUTH = 10;
  
  private static final int LAYOUT_FRAGMENTGROUPDETAIL = 11;
  
  private static final int LAYOUT_FRAGMENTHISTORY = 12;
  
  private static final int LAYOUT_FRAGMENTLOGIN = 13;
  
  private static final int LAYOUT_FRAGMENTMAIN = 14;
  
  private static final int LAYOUT_FRAGMENTMAP = 15;
  
  private static final int LAYOUT_FRAGMENTMICROSOFTAUTH = 16;
  
  private static final int LAYOUT_FRAGMENTPROFILE = 17;
  
  private static final int LAYOUT_FRAGMENTRESOLVEUSERNAME = 18;
  
  private static final int LAYOUT_FRAGMENTSETUSERNAME = 19;
  
  private static final int LAYOUT_FRAGMENTSETTINGS = 20;
  
  private static final int LAYOUT_FRAGMENTSTUBPROFILE = 21;
  
  private static final int LAYOUT_ITEMITEMCARD = 22;
  
  private static final int LAYOUT_ITEMSEARCHRESULT = 23;
  
  private static final int LAYOUT_ITEMSTORYBOARDCARD = 24;
  
  private static final int LAYOUT_ITEMSTORYBOARDHISTORY = 25;
  
  private static final int LAYOUT_POPUPTAKESELECTPHOTO = 26;
  
  /**
   * The highest local id equals the 27 entries put below, so INTERNAL_LAYOUT_ID_LOOKUP is sized to
   * hold them from the start.
   */
  private static final int LAYOUT_VIEWMAPINFOWINDOW = 27;
  
  /**
   * Maps an R.layout resource id to the small local id that the switch in getDataBinder uses; a
   * lookup for an id not put here returns 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);
  
  static {
    // Each put pairs one layout resource with its local id; a second put for the same resource key
    // would replace the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_barcode_scan, LAYOUT_ACTIVITYBARCODESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_storyboard_detail, LAYOUT_ACTIVITYSTORYBOARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item_detail, LAYOUT_DIALOGITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_qr_code_bottom_sheet, LAYOUT_DIALOGQRCODEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clever_login, LAYOUT_FRAGMENTCLEVERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_account, LAYOUT_FRAGMENTCREATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_facebook_login, LAYOUT_FRAGMENTFACEBOOKLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_google_auth, LAYOUT_FRAGMENTGOOGLEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_detail, LAYOUT_FRAGMENTGROUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    // Example: R.layout.fragment_map maps to 15, which selects the LAYOUT_FRAGMENTMAP case and its
    // "layout/fragment_map_0" tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_microsoft_auth, LAYOUT_FRAGMENTMICROSOFTAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resolve_username, LAYOUT_FRAGMENTRESOLVEUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_username, LAYOUT_FRAGMENTSETUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stub_profile, LAYOUT_FRAGMENTSTUBPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_item_card, LAYOUT_ITEMITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result, LAYOUT_ITEMSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_storyboard_card, LAYOUT_ITEMSTORYBOARDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_storyboard_history, LAYOUT_ITEMSTORYBOARDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_take_select_photo, LAYOUT_POPUPTAKESELECTPHOTO);
    // With this last entry the table holds exactly one entry per LAYOUT_ constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_map_info_window, LAYOUT_VIEWMAPINFOWINDOW);
  }
  
  /**
   * Builds the binding for a single-root layout. It returns null only when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. For any known layout it either returns a new binding or throws,
   * because each of the 27 local ids has a case that ends in return or throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, the SparseIntArray default.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag names the layout the view was inflated from; it is compared as a whole
      // string, not parsed.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here, before any case is tried, so its error
      // differs from the wrong-tag error below.
      if(tag == null) {
        // This is a plain RuntimeException, not IllegalArgumentException, so a caller that catches
        // only the latter will not catch it.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch: values reaching here come only from the lookup table, and each
      // of them has a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBARCODESCAN: {
          // The constant is the receiver of equals, so a tag of any type is allowed. A non-String
          // tag or any other string fails the match and falls to the throw; only the exact "_0"
          // form is accepted.
          if("layout/activity_barcode_scan_0".equals(tag)) {
            return new ActivityBarcodeScanBindingImpl(component, view);
          }
          // The message embeds the tag through string concatenation, which uses its toString.
          throw new IllegalArgumentException("The tag for activity_barcode_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORYBOARDDETAIL: {
          if("layout/activity_storyboard_detail_0".equals(tag)) {
            return new ActivityStoryboardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_storyboard_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGITEMDETAIL: {
          if("layout/dialog_item_detail_0".equals(tag)) {
            return new DialogItemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_item_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQRCODEBOTTOMSHEET: {
          if("layout/dialog_qr_code_bottom_sheet_0".equals(tag)) {
            return new DialogQrCodeBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qr_code_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLEVERLOGIN: {
          if("layout/fragment_clever_login_0".equals(tag)) {
            return new FragmentCleverLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clever_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEACCOUNT: {
          if("layout/fragment_create_account_0".equals(tag)) {
            return new FragmentCreateAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFACEBOOKLOGIN: {
          if("layout/fragment_facebook_login_0".equals(tag)) {
            return new FragmentFacebookLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_facebook_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITES: {
          if("layout/fragment_favorites_0".equals(tag)) {
            return new FragmentFavoritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOOGLEAUTH: {
          if("layout/fragment_google_auth_0".equals(tag)) {
            return new FragmentGoogleAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_google_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPDETAIL: {
          if("layout/fragment_group_detail_0".equals(tag)) {
            return new FragmentGroupDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          // A view tagged "layout/fragment_map_0" gets a new FragmentMapBindingImpl. A
          // fragment_map view tagged "layout/fragment_main_0" throws below instead.
          if("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMICROSOFTAUTH: {
          if("layout/fragment_microsoft_auth_0".equals(tag)) {
            return new FragmentMicrosoftAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_microsoft_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESOLVEUSERNAME: {
          if("layout/fragment_resolve_username_0".equals(tag)) {
            return new FragmentResolveUsernameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resolve_username is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETUSERNAME: {
          if("layout/fragment_set_username_0".equals(tag)) {
            return new FragmentSetUsernameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_username is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUBPROFILE: {
          if("layout/fragment_stub_profile_0".equals(tag)) {
            return new FragmentStubProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stub_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMITEMCARD: {
          if("layout/item_item_card_0".equals(tag)) {
            return new ItemItemCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_item_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULT: {
          if("layout/item_search_result_0".equals(tag)) {
            return new ItemSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORYBOARDCARD: {
          if("layout/item_storyboard_card_0".equals(tag)) {
            return new ItemStoryboardCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_storyboard_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORYBOARDHISTORY: {
          if("layout/item_storyboard_history_0".equals(tag)) {
            return new ItemStoryboardHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_storyboard_history is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPTAKESELECTPHOTO: {
          if("layout/popup_take_select_photo_0".equals(tag)) {
            return new PopupTakeSelectPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_take_select_photo is invalid. Received: " + tag);
        }
        // This is the last case. Like the others it returns or throws, so control never leaves the
        // switch normally for a known layout.
        case  LAYOUT_VIEWMAPINFOWINDOW: {
          if("layout/view_map_info_window_0".equals(tag)) {
            return new ViewMapInfoWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_map_info_window is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id is 0, meaning the layout is not one of the 27 handled here.
    return null;
  }

  /**
   * Variant for a binding spread over several root views; the tag is read from the first view
   * only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A known layout still needs a tagged first view and throws without one, even though the
      // switch below produces no binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so none of the 27 layouts is bound through a view array. Every
      // path here ends in null or in the tag exception.
      switch(localizedLayoutId) {
      }
    }
    // Returned for unknown layouts and, since the switch is empty, for known ones too.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: takes a tag string and gives back the layout
   * resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 without consulting the map.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_map_0" yields R.layout.fragment_map. "layout/fragment_map_1", or
    // any other string not in the map, yields null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check has to come before unboxing, which would otherwise throw
    // NullPointerException; 0 stands for no match.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR property id back into its name, for example 7 into "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, such as 10, and that null goes
    // straight back to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on: the base adapters mapper first, then the one in
   * io.syviro.sdk.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below. Each call creates a new list and new mapper
    // instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.syviro.sdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * This is a nested holder class. Java initializes it only when sKeys is first read, so the name
   * table is built on the first convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Indexed by BR id; keys 0 through 9 are filled below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Each id and name pair repeats a constant in BR, for example headerText = 3. The two must
      // change together, or names will no longer match ids.
      sKeys.put(0, "_all");
      sKeys.put(1, "onItemClickListener");
      sKeys.put(2, "item");
      sKeys.put(3, "headerText");
      sKeys.put(4, "timeString");
      sKeys.put(5, "decorationDrawable");
      sKeys.put(6, "listener");
      sKeys.put(7, "viewModel");
      sKeys.put(8, "distanceText");
      // This is the last entry; ids above 9 have no name and come back as null.
      sKeys.put(9, "model");
    }
  }

  /**
   * Same lazy holder pattern as InnerBrLookup. This table is built on the first getLayoutId call
   * with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that the switch in getDataBinder compares against; values are
     * the matching R.layout ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Each key has the form "layout/" plus the layout name plus "_0", the same string its case
      // in getDataBinder requires.
      sKeys.put("layout/activity_barcode_scan_0", com.syviro.metaverse.R.layout.activity_barcode_scan);
      sKeys.put("layout/activity_main_0", com.syviro.metaverse.R.layout.activity_main);
      sKeys.put("layout/activity_storyboard_detail_0", com.syviro.metaverse.R.layout.activity_storyboard_detail);
      sKeys.put("layout/dialog_item_detail_0", com.syviro.metaverse.R.layout.dialog_item_detail);
      sKeys.put("layout/dialog_qr_code_bottom_sheet_0", com.syviro.metaverse.R.layout.dialog_qr_code_bottom_sheet);
      sKeys.put("layout/fragment_clever_login_0", com.syviro.metaverse.R.layout.fragment_clever_login);
      sKeys.put("layout/fragment_create_account_0", com.syviro.metaverse.R.layout.fragment_create_account);
      sKeys.put("layout/fragment_facebook_login_0", com.syviro.metaverse.R.layout.fragment_facebook_login);
      sKeys.put("layout/fragment_favorites_0", com.syviro.metaverse.R.layout.fragment_favorites);
      sKeys.put("layout/fragment_google_auth_0", com.syviro.metaverse.R.layout.fragment_google_auth);
      sKeys.put("layout/fragment_group_detail_0", com.syviro.metaverse.R.layout.fragment_group_detail);
      sKeys.put("layout/fragment_history_0", com.syviro.metaverse.R.layout.fragment_history);
      sKeys.put("layout/fragment_login_0", com.syviro.metaverse.R.layout.fragment_login);
      sKeys.put("layout/fragment_main_0", com.syviro.metaverse.R.layout.fragment_main);
      sKeys.put("layout/fragment_map_0", com.syviro.metaverse.R.layout.fragment_map);
      sKeys.put("layout/fragment_microsoft_auth_0", com.syviro.metaverse.R.layout.fragment_microsoft_auth);
      sKeys.put("layout/fragment_profile_0", com.syviro.metaverse.R.layout.fragment_profile);
      sKeys.put("layout/fragment_resolve_username_0", com.syviro.metaverse.R.layout.fragment_resolve_username);
      sKeys.put("layout/fragment_set_username_0", com.syviro.metaverse.R.layout.fragment_set_username);
      sKeys.put("layout/fragment_settings_0", com.syviro.metaverse.R.layout.fragment_settings);
      sKeys.put("layout/fragment_stub_profile_0", com.syviro.metaverse.R.layout.fragment_stub_profile);
      sKeys.put("layout/item_item_card_0", com.syviro.metaverse.R.layout.item_item_card);
      sKeys.put("layout/item_search_result_0", com.syviro.metaverse.R.layout.item_search_result);
      sKeys.put("layout/item_storyboard_card_0", com.syviro.metaverse.R.layout.item_storyboard_card);
      sKeys.put("layout/item_storyboard_history_0", com.syviro.metaverse.R.layout.item_storyboard_history);
      sKeys.put("layout/popup_take_select_photo_0", com.syviro.metaverse.R.layout.popup_take_select_photo);
      // This is the last of 27 entries, one per LAYOUT_ constant. A layout left out here makes
      // getLayoutId return 0 for its tag.
      sKeys.put("layout/view_map_info_window_0", com.syviro.metaverse.R.layout.view_map_info_window);
    }
  }
}
