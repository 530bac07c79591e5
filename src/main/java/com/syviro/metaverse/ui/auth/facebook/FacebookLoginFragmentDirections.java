/*
 * Supplies the navigation actions reachable from FacebookLoginFragment as NavDirections objects
 * for a NavController to follow. The set-username action is built here from its resource id and
 * takes no arguments. The other six are global actions that forward their arguments unchanged to
 * LoginFlowDirections and return its MainDirections types.
 */
package com.syviro.metaverse.ui.auth.facebook;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syviro.metaverse.LoginFlowDirections;
import com.syviro.metaverse.MainDirections;
import com.syviro.metaverse.R;

public class FacebookLoginFragmentDirections {
  /**
   * Private so that this class exists only as a holder of static methods.
   */
  private FacebookLoginFragmentDirections() {
  }

  public static NavDirections toSetUsernameFragment() {
    // ActionOnlyNavDirections holds just the action id and an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.toSetUsernameFragment);
  }

  public static MainDirections.GlobalToGroupDetailFragment globalToGroupDetailFragment(
      String groupId) {
    // Delegation keeps argument packing for global actions in LoginFlowDirections, so the
    // directions match those built by other screens in the login flow.
    return LoginFlowDirections.globalToGroupDetailFragment(groupId);
  }

  public static MainDirections.ActionGlobalProfileFragment actionGlobalProfileFragment(
      String id, String parentTag) {
    return LoginFlowDirections.actionGlobalProfileFragment(id, parentTag);
  }

  public static NavDirections actionGlobalBarcodeScanActivity() {
    return LoginFlowDirections.actionGlobalBarcodeScanActivity();
  }

  public static MainDirections.GlobalToStoryboardDetailFragment globalToStoryboardDetailFragment(
      String storyboardId) {
    return LoginFlowDirections.globalToStoryboardDetailFragment(storyboardId);
  }

  public static MainDirections.GlobalToUserProfileFragment globalToUserProfileFragment(
      String username, String parentTag) {
    return LoginFlowDirections.globalToUserProfileFragment(username, parentTag);
  }

  public static MainDirections.GlobalToResolveUsernameFragment globalToResolveUsernameFragment(
      String username) {
    return LoginFlowDirections.globalToResolveUsernameFragment(username);
  }
}
