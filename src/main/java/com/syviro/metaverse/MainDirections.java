/*
 * Builds NavDirections objects for the main graph's global actions. Each static factory constructs
 * one nested class, which keeps its arguments in a raw HashMap keyed by argument name and copies
 * them into a fresh Bundle in getArguments. Classes with a required argument check it for null in
 * both constructor and setter and throw IllegalArgumentException. The two profile actions accept
 * nulls and share profileArguments to build their bundle. Setters return this so calls can be
 * chained before navigating, and equals and hashCode compare arguments plus action id.
 */
package com.syviro.metaverse;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * The global actions of the main navigation graph. Every screen's Directions class forwards its
 * global actions here.
 */
public class MainDirections {
  /**
   * Holds only static members, so no instance is ever made.
   */
  private MainDirections() {
  }

  @NonNull
  public static GlobalToGroupDetailFragment globalToGroupDetailFragment(@NonNull String groupId) {
    return new GlobalToGroupDetailFragment(groupId);
  }

  @NonNull
  public static ActionGlobalProfileFragment actionGlobalProfileFragment(@Nullable String userId,
      @Nullable String username) {
    return new ActionGlobalProfileFragment(userId, username);
  }

  @NonNull
  public static NavDirections actionGlobalBarcodeScanActivity() {
    // With no arguments, the library's ActionOnlyNavDirections carries just the id and yields an
    // empty bundle.
    return new ActionOnlyNavDirections(R.id.action_global_barcodeScanActivity);
  }

  @NonNull
  public static GlobalToStoryboardDetailFragment globalToStoryboardDetailFragment(
      @NonNull String storyboardId) {
    return new GlobalToStoryboardDetailFragment(storyboardId);
  }

  @NonNull
  public static GlobalToUserProfileFragment globalToUserProfileFragment(@Nullable String userId,
      @Nullable String username) {
    return new GlobalToUserProfileFragment(userId, username);
  }

  @NonNull
  public static GlobalToResolveUsernameFragment globalToResolveUsernameFragment(
      @NonNull String username) {
    return new GlobalToResolveUsernameFragment(username);
  }

  /**
   * Action to the group detail destination with one required argument, stored and bundled under
   * the key "groupId".
   */
  public static class GlobalToGroupDetailFragment implements NavDirections {
    /**
     * Raw map of argument name to value; the raw type is why the methods suppress unchecked
     * warnings. Only the constructor and setter write to it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private GlobalToGroupDetailFragment(@NonNull String groupId) {
      // A runtime check is needed because the annotation alone does not stop a Java caller from
      // passing null.
      if (groupId == null) {
        throw new IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("groupId", groupId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public GlobalToGroupDetailFragment setGroupId(@NonNull String groupId) {
      if (groupId == null) {
        throw new IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.");
      }
      // Replaces the previous value under the same key; the map never holds more than this one
      // entry.
      this.arguments.put("groupId", groupId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always puts this key, so this branch always runs and the bundle holds
      // exactly one string.
      if (arguments.containsKey("groupId")) {
        String groupId = (String) arguments.get("groupId");
        __result.putString("groupId", groupId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.globalToGroupDetailFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGroupId() {
      // Never null, since both the constructor and the setter reject null before storing.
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
      GlobalToGroupDetailFragment that = (GlobalToGroupDetailFragment) object;
      // Both objects always hold the key, so this test does not decide the result here; the value
      // comparison below does.
      if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
        return false;
      }
      // Null-safe value comparison: equal when both are null or when equals() holds.
      if (getGroupId() != null ? !getGroupId().equals(that.getGroupId()) : that.getGroupId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Multiplies by 31 per field, over groupId then action id, which are the fields equals
      // compares. Example: groupId "a" (hash 97) gives (31 + 97) * 31 = 3968, then 3968 +
      // actionId, with int overflow wrapping.
      int result = 1;
      result = 31 * result + (getGroupId() != null ? getGroupId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "GlobalToGroupDetailFragment(actionId=" + getActionId() + "){"
          + "groupId=" + getGroupId()
          + "}";
    }
  }

  /**
   * An action to the profile destination: userId and username are given (either may be null),
   * hasToolbar falls back to its default, false, when it is not set.
   */
  public static class ActionGlobalProfileFragment implements NavDirections {
    /**
     * After construction the map always has userId and username, possibly with null values, and
     * has hasToolbar only once setHasToolbar has been called.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalProfileFragment(@Nullable String userId, @Nullable String username) {
      // The keys are put even for null values, so containsKey is true and profileArguments writes
      // a null string into the bundle rather than omitting the key.
      this.arguments.put("userId", userId);
      this.arguments.put("username", username);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalProfileFragment setUserId(@Nullable String userId) {
      this.arguments.put("userId", userId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalProfileFragment setUsername(@Nullable String username) {
      this.arguments.put("username", username);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalProfileFragment setHasToolbar(boolean hasToolbar) {
      // Autoboxed to Boolean in the raw map; profileArguments and getHasToolbar unbox it again.
      this.arguments.put("hasToolbar", hasToolbar);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Shared with GlobalToUserProfileFragment, so both profile actions build identical bundles
      // from identical maps.
      return profileArguments(arguments);
    }

    @Override
    public int getActionId() {
      return R.id.action_global_profileFragment;
    }

    @Nullable
    public String getUserId() {
      return (String) arguments.get("userId");
    }

    @Nullable
    public String getUsername() {
      return (String) arguments.get("username");
    }

    public boolean getHasToolbar() {
      // A missing key reads as false, the same default profileArguments writes. The &&
      // short-circuits before the unboxing cast, which would throw on a missing key.
      return arguments.containsKey("hasToolbar") && (boolean) arguments.get("hasToolbar");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalProfileFragment that = (ActionGlobalProfileFragment) object;
      // Compares the whole argument maps, keys and values, null values included, and then the
      // action id.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Hashes the values as the getters return them, with a missing hasToolbar counted as 0.
      // Example: both strings null and no toolbar flag gives 1 → 31 → 961 → 29791, then 29791 * 31
      // + actionId = 923521 + actionId.
      result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
      result = 31 * result + (getUsername() != null ? getUsername().hashCode() : 0);
      result = 31 * result + (getHasToolbar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalProfileFragment(actionId=" + getActionId() + "){"
          + "userId=" + getUserId()
          + ", username=" + getUsername()
          + ", hasToolbar=" + getHasToolbar()
          + "}";
    }
  }

  /**
   * Action to the storyboard detail destination. Its required argument is stored and bundled under
   * the key "storyboard_id", while the Java accessors use the camel-case name.
   */
  public static class GlobalToStoryboardDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private GlobalToStoryboardDetailFragment(@NonNull String storyboardId) {
      if (storyboardId == null) {
        // The message names the bundle key rather than the parameter name.
        throw new IllegalArgumentException("Argument \"storyboard_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("storyboard_id", storyboardId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public GlobalToStoryboardDetailFragment setStoryboardId(@NonNull String storyboardId) {
      if (storyboardId == null) {
        throw new IllegalArgumentException("Argument \"storyboard_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("storyboard_id", storyboardId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("storyboard_id")) {
        String storyboardId = (String) arguments.get("storyboard_id");
        // A destination reading this bundle finds the value under "storyboard_id", not
        // "storyboardId".
        __result.putString("storyboard_id", storyboardId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.globalToStoryboardDetailFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStoryboardId() {
      // Never null, for the same reason as getGroupId.
      return (String) arguments.get("storyboard_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      GlobalToStoryboardDetailFragment that = (GlobalToStoryboardDetailFragment) object;
      if (arguments.containsKey("storyboard_id") != that.arguments.containsKey("storyboard_id")) {
        return false;
      }
      if (getStoryboardId() != null ? !getStoryboardId().equals(that.getStoryboardId()) : that.getStoryboardId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same 31-multiplier scheme as the group action: storyboard id first, then action id.
      result = 31 * result + (getStoryboardId() != null ? getStoryboardId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "GlobalToStoryboardDetailFragment(actionId=" + getActionId() + "){"
          + "storyboardId=" + getStoryboardId()
          + "}";
    }
  }

  /**
   * The other global action to the profile destination, with the same arguments as
   * ActionGlobalProfileFragment.
   */
  public static class GlobalToUserProfileFragment implements NavDirections {
    /**
     * Same argument layout and defaults as ActionGlobalProfileFragment; see that class for how
     * nulls and hasToolbar are kept.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private GlobalToUserProfileFragment(@Nullable String userId, @Nullable String username) {
      this.arguments.put("userId", userId);
      this.arguments.put("username", username);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public GlobalToUserProfileFragment setUserId(@Nullable String userId) {
      this.arguments.put("userId", userId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public GlobalToUserProfileFragment setUsername(@Nullable String username) {
      this.arguments.put("username", username);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public GlobalToUserProfileFragment setHasToolbar(boolean hasToolbar) {
      this.arguments.put("hasToolbar", hasToolbar);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Uses the same helper, so the target receives the same three keys as from the other profile
      // action.
      return profileArguments(arguments);
    }

    @Override
    public int getActionId() {
      // The only difference from ActionGlobalProfileFragment. The getClass check in equals already
      // keeps instances of the two classes from ever comparing equal.
      return R.id.globalToUserProfileFragment;
    }

    @Nullable
    public String getUserId() {
      return (String) arguments.get("userId");
    }

    @Nullable
    public String getUsername() {
      return (String) arguments.get("username");
    }

    public boolean getHasToolbar() {
      // A missing key reads as false; the short-circuit avoids unboxing a null.
      return arguments.containsKey("hasToolbar") && (boolean) arguments.get("hasToolbar");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      GlobalToUserProfileFragment that = (GlobalToUserProfileFragment) object;
      // Whole-map comparison, as in ActionGlobalProfileFragment.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
      result = 31 * result + (getUsername() != null ? getUsername().hashCode() : 0);
      result = 31 * result + (getHasToolbar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "GlobalToUserProfileFragment(actionId=" + getActionId() + "){"
          + "userId=" + getUserId()
          + ", username=" + getUsername()
          + ", hasToolbar=" + getHasToolbar()
          + "}";
    }
  }

  /**
   * Action whose single required argument is a username string, kept non-null by the same checks
   * as groupId and bundled under "username".
   */
  public static class GlobalToResolveUsernameFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private GlobalToResolveUsernameFragment(@NonNull String username) {
      if (username == null) {
        throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("username", username);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public GlobalToResolveUsernameFragment setUsername(@NonNull String username) {
      if (username == null) {
        throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the one entry; a null is rejected above before anything is stored.
      this.arguments.put("username", username);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("username")) {
        String username = (String) arguments.get("username");
        __result.putString("username", username);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.globalToResolveUsernameFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUsername() {
      return (String) arguments.get("username");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      GlobalToResolveUsernameFragment that = (GlobalToResolveUsernameFragment) object;
      if (arguments.containsKey("username") != that.arguments.containsKey("username")) {
        return false;
      }
      // Null-safe comparison, although the non-null checks mean both values are always set.
      if (getUsername() != null ? !getUsername().equals(that.getUsername()) : that.getUsername() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Username hash first, then action id, each step multiplied by 31.
      result = 31 * result + (getUsername() != null ? getUsername().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "GlobalToResolveUsernameFragment(actionId=" + getActionId() + "){"
          + "username=" + getUsername()
          + "}";
    }
  }

  /**
   * The profile destination's bundle: userId and username as given, hasToolbar or its default.
   */
  @NonNull
  private static Bundle profileArguments(HashMap arguments) {
    // A fresh bundle on each call, so changing it does not touch the action's map.
    Bundle __result = new Bundle();
    // userId and username are copied only when present as keys; both profile constructors always
    // put them, so they are always copied, null or not.
    if (arguments.containsKey("userId")) {
      __result.putString("userId", (String) arguments.get("userId"));
    }
    if (arguments.containsKey("username")) {
      __result.putString("username", (String) arguments.get("username"));
    }
    // hasToolbar is always written. Example: an action built without setHasToolbar yields userId,
    // username and hasToolbar=false; after setHasToolbar(true) it yields hasToolbar=true.
    if (arguments.containsKey("hasToolbar")) {
      // The key only ever holds a Boolean boxed by setHasToolbar, so this unboxing cast does not
      // see null.
      __result.putBoolean("hasToolbar", (boolean) arguments.get("hasToolbar"));
    } else {
      __result.putBoolean("hasToolbar", false);
    }
    return __result;
  }
}
