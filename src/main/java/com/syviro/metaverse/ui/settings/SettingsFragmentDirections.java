/*
 * Gives the settings screen its navigation targets by forwarding each call to the static method of
 * the same name in MainDirections, so each action built here is the shared global action and its
 * arguments pass through unchanged.
 */
package com.syviro.metaverse.ui.settings;

import androidx.navigation.NavDirections;

import com.syviro.metaverse.MainDirections;

public class SettingsFragmentDirections {
  /**
   * Private constructor: the class only holds static factories and is never instantiated.
   */
  private SettingsFragmentDirections() {
  }

  public static MainDirections.GlobalToGroupDetailFragment globalToGroupDetailFragment(
      String groupId) {
    return MainDirections.globalToGroupDetailFragment(groupId);
  }

  public static MainDirections.ActionGlobalProfileFragment actionGlobalProfileFragment(
      String userId, String friendName) {
    return MainDirections.actionGlobalProfileFragment(userId, friendName);
  }

  /**
   * Returns the plain NavDirections type because this action takes no arguments.
   */
  public static NavDirections actionGlobalBarcodeScanActivity() {
    return MainDirections.actionGlobalBarcodeScanActivity();
  }

  public static MainDirections.GlobalToStoryboardDetailFragment globalToStoryboardDetailFragment(
      String storyboardId) {
    return MainDirections.globalToStoryboardDetailFragment(storyboardId);
  }

  public static MainDirections.GlobalToUserProfileFragment globalToUserProfileFragment(
      String userId, String user) {
    return MainDirections.globalToUserProfileFragment(userId, user);
  }

  public static MainDirections.GlobalToResolveUsernameFragment globalToResolveUsernameFragment(
      String username) {
    return MainDirections.globalToResolveUsernameFragment(username);
  }
}
