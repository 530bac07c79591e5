/*
 * Offers the global navigation actions to the set-username screen by forwarding each call
 * unchanged to LoginFlowDirections; it adds no actions of its own. Each method returns the
 * directions object built there, typed as the matching MainDirections class or as plain
 * NavDirections.
 */
package com.syviro.metaverse.ui.auth.username;

import androidx.navigation.NavDirections;

import com.syviro.metaverse.LoginFlowDirections;
import com.syviro.metaverse.MainDirections;

public class SetUsernameFragmentDirections {
  /**
   * Private constructor; only the static methods are used.
   */
  private SetUsernameFragmentDirections() {
  }

  public static MainDirections.GlobalToGroupDetailFragment globalToGroupDetailFragment(
      String groupId) {
    return LoginFlowDirections.globalToGroupDetailFragment(groupId);
  }

  /**
   * Both userId and username are passed through in that order, with no checks.
   */
  public static MainDirections.ActionGlobalProfileFragment actionGlobalProfileFragment(
      String userId, String username) {
    return LoginFlowDirections.actionGlobalProfileFragment(userId, username);
  }

  public static NavDirections actionGlobalBarcodeScanActivity() {
    return LoginFlowDirections.actionGlobalBarcodeScanActivity();
  }

  public static MainDirections.GlobalToStoryboardDetailFragment globalToStoryboardDetailFragment(
      String storyboardId) {
    return LoginFlowDirections.globalToStoryboardDetailFragment(storyboardId);
  }

  public static MainDirections.GlobalToUserProfileFragment globalToUserProfileFragment(
      String userId, String username) {
    return LoginFlowDirections.globalToUserProfileFragment(userId, username);
  }

  public static MainDirections.GlobalToResolveUsernameFragment globalToResolveUsernameFragment(
      String username) {
    return LoginFlowDirections.globalToResolveUsernameFragment(username);
  }
}
