/*
 * Builds the NavDirections that MainFragment uses to navigate. Two actions are local:
 * toSettingsFragment carries no arguments, and toLoginFlow wraps an int "type" in a ToLoginFlow
 * object. The other methods pass their arguments unchanged to MainDirections, which makes its
 * global actions available from this class. Each call returns a new directions object for the
 * caller to hand to navigation.
 */
package com.syviro.metaverse.ui.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.syviro.metaverse.MainDirections;
import com.syviro.metaverse.R;

import java.util.HashMap;

public class MainFragmentDirections {
  /**
   * The constructor is private so the class is used only through its static methods.
   */
  private MainFragmentDirections() {
  }

  @NonNull
  public static NavDirections toSettingsFragment() {
    // ActionOnlyNavDirections supplies just the action id and an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.toSettingsFragment);
  }

  @NonNull
  public static ToLoginFlow toLoginFlow(int type) {
    return new ToLoginFlow(type);
  }

  @NonNull
  public static MainDirections.GlobalToGroupDetailFragment globalToGroupDetailFragment(
      @Nullable String groupId) {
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
      @NonNull String mvId) {
    return MainDirections.globalToStoryboardDetailFragment(mvId);
  }

  @NonNull
  public static MainDirections.GlobalToUserProfileFragment globalToUserProfileFragment(
      @NonNull String userId, @NonNull String userName) {
    return MainDirections.globalToUserProfileFragment(userId, userName);
  }

  @NonNull
  public static MainDirections.GlobalToResolveUsernameFragment globalToResolveUsernameFragment(
      @NonNull String username) {
    return MainDirections.globalToResolveUsernameFragment(username);
  }

  public static class ToLoginFlow implements NavDirections {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToLoginFlow(int type) {
      this.arguments.put("type", type);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToLoginFlow setType(int type) {
      this.arguments.put("type", type);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built from the current map on each call, so it reflects any later setType.
      Bundle __result = new Bundle();
      if (arguments.containsKey("type")) {
        int type;
        type = (int) arguments.get("type");
        __result.putInt("type", type);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toLoginFlow;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public int getType() {
      return (int) arguments.get("type");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToLoginFlow that = (ToLoginFlow) object;
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      if (getType() != that.getType()) {
        return false;
      }
      // Action ids are compared too, although every instance of this class returns the same id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The hash folds in the type, then the action id; type 1 gives (31 + 1) * 31 + actionId =
      // 992 + actionId.
      result = 31 * result + getType();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToLoginFlow(actionId=" + getActionId() + "){"
          + "type=" + getType()
          + "}";
    }
  }
}
