/*
 * Offers the global navigation actions to the barcode scan activity by forwarding each call
 * unchanged to MainDirections; it defines no actions of its own. actionGlobalBarcodeScanActivity
 * is among them, so the activity can open another instance of itself.
 */
package com.syviro.metaverse.ui.barcode;

import androidx.navigation.NavDirections;

import com.syviro.metaverse.MainDirections;

public class BarcodeScanActivityDirections {
  /**
   * Private constructor; the class only offers static methods.
   */
  private BarcodeScanActivityDirections() {
  }

  public static MainDirections.GlobalToGroupDetailFragment globalToGroupDetailFragment(
      String groupId) {
    return MainDirections.globalToGroupDetailFragment(groupId);
  }

  public static MainDirections.ActionGlobalProfileFragment actionGlobalProfileFragment(
      String userId, String username) {
    return MainDirections.actionGlobalProfileFragment(userId, username);
  }

  public static NavDirections actionGlobalBarcodeScanActivity() {
    return MainDirections.actionGlobalBarcodeScanActivity();
  }

  public static MainDirections.GlobalToStoryboardDetailFragment globalToStoryboardDetailFragment(
      String storyboardId) {
    return MainDirections.globalToStoryboardDetailFragment(storyboardId);
  }

  public static MainDirections.GlobalToUserProfileFragment globalToUserProfileFragment(
      String userId, String username) {
    return MainDirections.globalToUserProfileFragment(userId, username);
  }

  /**
   * username is passed through unchanged and the MainDirections result is returned as is.
   */
  public static MainDirections.GlobalToResolveUsernameFragment globalToResolveUsernameFragment(
      String username) {
    return MainDirections.globalToResolveUsernameFragment(username);
  }
}
