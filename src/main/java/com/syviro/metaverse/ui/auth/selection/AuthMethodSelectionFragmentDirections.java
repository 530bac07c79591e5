/*
 * Lists the navigation actions that leave the auth method selection screen. Six methods wrap a
 * destination action id in an ActionOnlyNavDirections with no arguments, one per login or account
 * route. The rest forward unchanged to LoginFlowDirections for the global actions, so this screen
 * navigates with the same directions objects, typed as MainDirections classes, that the login flow
 * builds.
 */
package com.syviro.metaverse.ui.auth.selection;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syviro.metaverse.LoginFlowDirections;
import com.syviro.metaverse.MainDirections;
import com.syviro.metaverse.R;

public class AuthMethodSelectionFragmentDirections {
  /**
   * Private constructor; the class only offers static methods.
   */
  private AuthMethodSelectionFragmentDirections() {
  }

  public static NavDirections toFacebookLoginFragment() {
    // ActionOnlyNavDirections carries only the action id, with an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.toFacebookLoginFragment);
  }

  public static NavDirections toCleverLoginFragment() {
    return new ActionOnlyNavDirections(R.id.toCleverLoginFragment);
  }

  public static NavDirections toCreateAccountFragment() {
    return new ActionOnlyNavDirections(R.id.toCreateAccountFragment);
  }

  public static NavDirections toLoginFragment() {
    return new ActionOnlyNavDirections(R.id.toLoginFragment);
  }

  public static NavDirections toGoogleLoginFragment() {
    return new ActionOnlyNavDirections(R.id.toGoogleLoginFragment);
  }

  public static NavDirections toMicrosoftLoginFragment() {
    return new ActionOnlyNavDirections(R.id.toMicrosoftLoginFragment);
  }

  /**
   * Passes groupId unchanged to LoginFlowDirections and returns its result as is.
   */
  public static MainDirections.GlobalToGroupDetailFragment globalToGroupDetailFragment(
      String groupId) {
    return LoginFlowDirections.globalToGroupDetailFragment(groupId);
  }

  public static MainDirections.ActionGlobalProfileFragment actionGlobalProfileFragment(
      String userId, String username) {
    return LoginFlowDirections.actionGlobalProfileFragment(userId, username);
  }

  /**
   * Takes no arguments; the returned directions only name the global action to the barcode scan
   * activity.
   */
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
