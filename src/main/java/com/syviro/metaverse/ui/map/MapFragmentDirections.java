/*
 * Exposes the app-wide navigation actions of MainDirections under the map screen's own directions
 * class. Each method forwards its arguments unchanged and returns what MainDirections returns. The
 * class holds no state.
 */
package com.syviro.metaverse.ui.map;

import androidx.navigation.NavDirections;

import com.syviro.metaverse.MainDirections;

public class MapFragmentDirections {
  /**
   * Private so that only the static methods are used and no instance is created.
   */
  private MapFragmentDirections() {
  }

  public static MainDirections.GlobalToGroupDetailFragment globalToGroupDetailFragment(String groupId) {
    return MainDirections.globalToGroupDetailFragment(groupId);
  }

  public static MainDirections.ActionGlobalProfileFragment actionGlobalProfileFragment(String profileAct, String intent) {
    return MainDirections.actionGlobalProfileFragment(profileAct, intent);
  }

  public static NavDirections actionGlobalBarcodeScanActivity() {
    return MainDirections.actionGlobalBarcodeScanActivity();
  }

  public static MainDirections.GlobalToStoryboardDetailFragment globalToStoryboardDetailFragment(
      String id) {
    return MainDirections.globalToStoryboardDetailFragment(id);
  }

  public static MainDirections.GlobalToUserProfileFragment globalToUserProfileFragment(
      String userId, String id) {
    return MainDirections.globalToUserProfileFragment(userId, id);
  }

  public static MainDirections.GlobalToResolveUsernameFragment globalToResolveUsernameFragment(
      String username) {
    return MainDirections.globalToResolveUsernameFragment(username);
  }
}
