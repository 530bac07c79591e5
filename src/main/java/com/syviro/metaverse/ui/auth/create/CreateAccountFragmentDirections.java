/*
 * Supplies the navigation actions reachable from CreateAccountFragment as NavDirections objects
 * for a NavController. Two local actions, to the set-username and login destinations, are built
 * here from resource ids and take no arguments. The other six are global actions that forward
 * their arguments unchanged to LoginFlowDirections and return its MainDirections types.
 */
package com.syviro.metaverse.ui.auth.create;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syviro.metaverse.LoginFlowDirections;
import com.syviro.metaverse.MainDirections;
import com.syviro.metaverse.R;

public class CreateAccountFragmentDirections {
  /**
   * Private because the class is only a holder of static methods and should never be instantiated.
   */
  private CreateAccountFragmentDirections() {
  }

  public static NavDirections toSetUsernameFragment() {
    // Carries only the action id with an empty argument bundle; toLoginFragment below works the
    // same way with a different id.
    return new ActionOnlyNavDirections(R.id.toSetUsernameFragment);
  }

  public static NavDirections toLoginFragment() {
    return new ActionOnlyNavDirections(R.id.toLoginFragment);
  }

  public static MainDirections.GlobalToGroupDetailFragment globalToGroupDetailFragment(
      String groupId) {
    // Forwarding keeps argument handling for global actions in LoginFlowDirections, so these calls
    // build the same directions as any other login-flow screen.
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
