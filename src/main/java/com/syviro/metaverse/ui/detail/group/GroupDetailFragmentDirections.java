/*
 * Supplies the navigation actions that can start from the group detail screen. toMapFragment
 * builds a local ToMapFragment action carrying a groupId, while each other static method forwards
 * to MainDirections for a global action with the same arguments. A NavDirections value pairs an
 * action id with a Bundle of arguments; ToMapFragment keeps its groupId in a HashMap and turns it
 * into a Bundle only when getArguments is called.
 */
package com.syviro.metaverse.ui.detail.group;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.syviro.metaverse.MainDirections;
import com.syviro.metaverse.R;

import java.util.HashMap;

public class GroupDetailFragmentDirections {
  private GroupDetailFragmentDirections() {
  }

  @NonNull
  public static ToMapFragment toMapFragment(@NonNull String groupId) {
    return new ToMapFragment(groupId);
  }

  /**
   * The global actions below add no logic of their own; their argument checks and action ids come
   * from MainDirections.
   */
  @NonNull
  public static MainDirections.GlobalToGroupDetailFragment globalToGroupDetailFragment(
      @NonNull String groupId) {
    return MainDirections.globalToGroupDetailFragment(groupId);
  }

  @NonNull
  public static MainDirections.ActionGlobalProfileFragment actionGlobalProfileFragment(
      @NonNull String userId, @NonNull String testUsername) {
    return MainDirections.actionGlobalProfileFragment(userId, testUsername);
  }

  @NonNull
  public static NavDirections actionGlobalBarcodeScanActivity() {
    return MainDirections.actionGlobalBarcodeScanActivity();
  }

  @NonNull
  public static MainDirections.GlobalToStoryboardDetailFragment globalToStoryboardDetailFragment(
      @NonNull String groupId) {
    return MainDirections.globalToStoryboardDetailFragment(groupId);
  }

  @NonNull
  public static MainDirections.GlobalToUserProfileFragment globalToUserProfileFragment(
      @NonNull String userId, @NonNull String username) {
    return MainDirections.globalToUserProfileFragment(userId, username);
  }

  @NonNull
  public static MainDirections.GlobalToResolveUsernameFragment globalToResolveUsernameFragment(
      @Nullable String username) {
    // Unlike the other forwarders, username here is @Nullable, so a null value is passed on
    // unchanged.
    return MainDirections.globalToResolveUsernameFragment(username);
  }

  /**
   * Action to the map screen. groupId is checked for null both in the private constructor and in
   * setGroupId, so getGroupId never returns null.
   */
  public static class ToMapFragment implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private ToMapFragment(@NonNull String groupId) {
      if (groupId == null) {
        throw new IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("groupId", groupId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMapFragment setGroupId(@NonNull String groupId) {
      if (groupId == null) {
        throw new IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("groupId", groupId);
      // Returning this lets callers chain setters on the same action object, which is changed in
      // place rather than copied.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes to the returned Bundle do not reach the
      // stored arguments.
      Bundle __result = new Bundle();
      if (arguments.containsKey("groupId")) {
        String groupId = (String) arguments.get("groupId");
        __result.putString("groupId", groupId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of this action in the navigation graph; it also takes part in equals and
      // hashCode.
      return R.id.toMapFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGroupId() {
      return (String) arguments.get("groupId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMapFragment that = (ToMapFragment) object;
      if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
        return false;
      }
      if (getGroupId() != null ? !getGroupId().equals(that.getGroupId()) : that.getGroupId() != null) {
        return false;
      }
      // Two actions match only when both the groupId and the action id agree.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getGroupId() != null ? getGroupId().hashCode() : 0);
      // Example: for groupId "g1" the hash is 31 * (31 + "g1".hashCode()) + R.id.toMapFragment, in
      // int arithmetic that may wrap around.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMapFragment(actionId=" + getActionId() + "){"
          + "groupId=" + getGroupId()
          + "}";
    }
  }
}
