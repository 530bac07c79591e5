/*
 * Supplies the navigation actions reachable from CleverLoginFragment as NavDirections objects that
 * a NavController can follow. One action is built here from a resource id and takes no arguments.
 * The other six are global actions that pass their arguments unchanged to LoginFlowDirections and
 * return its MainDirections types.
 */
package com.syviro.metaverse.ui.auth.clever;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syviro.metaverse.LoginFlowDirections;
import com.syviro.metaverse.MainDirections;
import com.syviro.metaverse.R;

public class CleverLoginFragmentDirections {
  /**
   * Private so the class serves only as a holder of static methods and is never instantiated.
   */
  private CleverLoginFragmentDirections() {
  }

  public static NavDirections toSetUsernameFragment() {
    // ActionOnlyNavDirections carries just the action id with an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.toSetUsernameFragment);
  }

  public static MainDirections.GlobalToGroupDetailFragment globalToGroupDetailFragment(
      String groupId) {
    // Delegating keeps argument packing for global actions in LoginFlowDirections, so the result
    // matches what any other screen in the login flow would build.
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
