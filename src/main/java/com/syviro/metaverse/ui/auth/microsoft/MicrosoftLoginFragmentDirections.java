/*
 * Supplies the navigation actions for the Microsoft sign-in screen as static methods returning
 * NavDirections objects for a NavController. toSetUsernameFragment is built locally from its own
 * action id. The other methods forward their arguments unchanged to LoginFlowDirections and return
 * that result, so these destinations match those of the Google and email login screens.
 */
package com.syviro.metaverse.ui.auth.microsoft;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syviro.metaverse.LoginFlowDirections;
import com.syviro.metaverse.MainDirections;
import com.syviro.metaverse.R;

public class MicrosoftLoginFragmentDirections {
  /**
   * The private constructor means the class is never created and is used only through its static
   * methods.
   */
  private MicrosoftLoginFragmentDirections() {
  }

  @NonNull
  public static NavDirections toSetUsernameFragment() {
    // This action passes no arguments, so ActionOnlyNavDirections with only the action id is used.
    return new ActionOnlyNavDirections(R.id.toSetUsernameFragment);
  }

  @NonNull
  public static MainDirections.GlobalToGroupDetailFragment globalToGroupDetailFragment(
      @NonNull java.lang.String groupId) {
    return LoginFlowDirections.globalToGroupDetailFragment(groupId);
  }

  @NonNull
  public static MainDirections.ActionGlobalProfileFragment actionGlobalProfileFragment(
      @Nullable java.lang.String userId, @Nullable java.lang.String username) {
    // userId and username are both nullable. Every other string argument in this class is declared
    // non-null.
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
    // Both userId and defaultName are required non-null and are passed through in the same order.
    return LoginFlowDirections.globalToUserProfileFragment(userId, defaultName);
  }

  @NonNull
  public static MainDirections.GlobalToResolveUsernameFragment globalToResolveUsernameFragment(
      @NonNull java.lang.String username) {
    return LoginFlowDirections.globalToResolveUsernameFragment(username);
  }
}
