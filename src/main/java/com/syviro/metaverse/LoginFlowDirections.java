/*
 * Static factories for the global navigation actions as reached from the login flow. Each method
 * takes the same arguments as its namesake in MainDirections and returns that method's result. The
 * objects, action ids and argument checks are therefore all MainDirections'. The private
 * constructor keeps the class from being instantiated.
 */
package com.syviro.metaverse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

/**
 * The global actions as seen from the nested login-flow graph. They are the main graph's, so each
 * forwards to MainDirections.
 */
public class LoginFlowDirections {
  private LoginFlowDirections() {
  }

  @NonNull
  public static MainDirections.GlobalToGroupDetailFragment globalToGroupDetailFragment(
      @NonNull String groupId) {
    // A null groupId is not checked here; the MainDirections constructor rejects it with
    // IllegalArgumentException.
    return MainDirections.globalToGroupDetailFragment(groupId);
  }

  @NonNull
  public static MainDirections.ActionGlobalProfileFragment actionGlobalProfileFragment(
      @Nullable String userId, @Nullable String username) {
    return MainDirections.actionGlobalProfileFragment(userId, username);
  }

  @NonNull
  public static NavDirections actionGlobalBarcodeScanActivity() {
    // Returns an action that carries only its id and no arguments.
    return MainDirections.actionGlobalBarcodeScanActivity();
  }

  @NonNull
  public static MainDirections.GlobalToStoryboardDetailFragment globalToStoryboardDetailFragment(
      @NonNull String storyboardId) {
    return MainDirections.globalToStoryboardDetailFragment(storyboardId);
  }

  @NonNull
  public static MainDirections.GlobalToUserProfileFragment globalToUserProfileFragment(
      @Nullable String userId, @Nullable String username) {
    return MainDirections.globalToUserProfileFragment(userId, username);
  }

  @NonNull
  public static MainDirections.GlobalToResolveUsernameFragment globalToResolveUsernameFragment(
      @NonNull String username) {
    return MainDirections.globalToResolveUsernameFragment(username);
  }
}
