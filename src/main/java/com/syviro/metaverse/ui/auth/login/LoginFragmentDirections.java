/*
 * Provides the navigation actions for the email login screen as static methods that return
 * NavDirections objects for a NavController. toSetUsernameFragment is the only action built here,
 * from its own action id. Every other method passes its arguments straight to LoginFlowDirections
 * and returns that object, so these global destinations match those on the other login screens.
 */
package com.syviro.metaverse.ui.auth.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syviro.metaverse.LoginFlowDirections;
import com.syviro.metaverse.MainDirections;
import com.syviro.metaverse.R;

public class LoginFragmentDirections {
  /**
   * The private constructor prevents instances, leaving the class as a set of static methods.
   */
  private LoginFragmentDirections() {
  }

  @NonNull
  public static NavDirections toSetUsernameFragment() {
    // No arguments travel with this action, so wrapping the action id in ActionOnlyNavDirections
    // is sufficient.
    return new ActionOnlyNavDirections(R.id.toSetUsernameFragment);
  }

  @NonNull
  public static MainDirections.GlobalToGroupDetailFragment globalToGroupDetailFragment(
      @NonNull java.lang.String groupId) {
    // groupId is declared non-null and is passed through unchanged. The return type comes from
    // MainDirections.
    return LoginFlowDirections.globalToGroupDetailFragment(groupId);
  }

  @NonNull
  public static MainDirections.ActionGlobalProfileFragment actionGlobalProfileFragment(
      @Nullable java.lang.String userId, @Nullable java.lang.String username) {
    // This is the only action here whose string arguments are both declared nullable.
    return LoginFlowDirections.actionGlobalProfileFragment(userId, username);
  }

  @NonNull
  public static NavDirections actionGlobalBarcodeScanActivity() {
    return LoginFlowDirections.actionGlobalBarcodeScanActivity();
  }

  @NonNull
  public static MainDirections.GlobalToStoryboardDetailFragment globalToStoryboardDetailFragment(
      @NonNull java.lang.String storyboardId) {
    return LoginFlowDirections.globalToStoryboardDetailFragment(storyboardId);
  }

  @NonNull
  public static MainDirections.GlobalToUserProfileFragment globalToUserProfileFragment(
      @NonNull java.lang.String userId, @NonNull java.lang.String defaultName) {
    return LoginFlowDirections.globalToUserProfileFragment(userId, defaultName);
  }

  @NonNull
  public static MainDirections.GlobalToResolveUsernameFragment globalToResolveUsernameFragment(
      @NonNull java.lang.String username) {
    return LoginFlowDirections.globalToResolveUsernameFragment(username);
  }
}
