/*
 * Supplies the navigation actions the storyboard detail screen can start. toMapFragment builds a
 * local ToMapFragment action carrying a group id. The other static methods forward their arguments
 * unchanged to the matching global actions in MainDirections. Each action pairs a destination id
 * from getActionId with a Bundle from getArguments, which the navigation component reads when
 * navigating.
 */
package com.syviro.metaverse.ui.detail.storyboard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.syviro.metaverse.MainDirections;
import com.syviro.metaverse.R;

import java.util.HashMap;

public class StoryboardDetailFragmentDirections {
  /**
   * Private constructor, because the class only offers static factory methods.
   */
  private StoryboardDetailFragmentDirections() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ToMapFragment toMapFragment(@NonNull String groupId) {
    return new ToMapFragment(groupId);
  }

  /**
   * These wrappers only delegate, so their argument checks and action ids are whatever
   * MainDirections defines.
   */
  @NonNull
  public static MainDirections.GlobalToGroupDetailFragment globalToGroupDetailFragment(
      @NonNull String groupId) {
    return MainDirections.globalToGroupDetailFragment(groupId);
  }

  @NonNull
  public static MainDirections.ActionGlobalProfileFragment actionGlobalProfileFragment(
      @NonNull String userId, @NonNull String userName) {
    return MainDirections.actionGlobalProfileFragment(userId, userName);
  }

  @NonNull
  public static NavDirections actionGlobalBarcodeScanActivity() {
    return MainDirections.actionGlobalBarcodeScanActivity();
  }

  @NonNull
  public static MainDirections.GlobalToStoryboardDetailFragment globalToStoryboardDetailFragment(
      @NonNull String storyboardId) {
    return MainDirections.globalToStoryboardDetailFragment(storyboardId);
  }

  @NonNull
  public static MainDirections.GlobalToUserProfileFragment globalToUserProfileFragment(
      @NonNull String userId, @NonNull String userName) {
    return MainDirections.globalToUserProfileFragment(userId, userName);
  }

  @NonNull
  public static MainDirections.GlobalToResolveUsernameFragment globalToResolveUsernameFragment(
      @NonNull String userId) {
    return MainDirections.globalToResolveUsernameFragment(userId);
  }

  /**
   * Action to the map screen with one required string argument, groupId, kept in a raw HashMap
   * keyed by argument name.
   */
  public static class ToMapFragment implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToMapFragment(@NonNull String groupId) {
      // Rejects null at runtime, since the @NonNull annotation alone is not enforced.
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
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always sets the key and setGroupId can only replace it with a non-null
      // value, so the Bundle always carries groupId as a string.
      if (arguments.containsKey("groupId")) {
        String groupId = (String) arguments.get("groupId");
        __result.putString("groupId", groupId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGroupId() {
      return (String) arguments.get("groupId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMapFragment that = (ToMapFragment) object;
      // Equality covers key presence, the group id and the action id; because the action id is the
      // same constant for every instance, in practice only the group id decides.
      if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
        return false;
      }
      if (getGroupId() != null ? !getGroupId().equals(that.getGroupId()) : that.getGroupId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getGroupId() != null ? getGroupId().hashCode() : 0);
      // Example: groupId "g" gives 31 * 1 + 103 = 134, and the result is then 31 * 134 plus the
      // action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ToMapFragment(actionId=" + getActionId() + "){"
          + "groupId=" + getGroupId()
          + "}";
    }

    @Override
    public int getActionId() {
      // Destination id taken from the app's R resources; it is identical for every instance.
      return R.id.toMapFragment;
    }
  }
}
