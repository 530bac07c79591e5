/*
 * Carries the single required groupId navigation argument for the group detail screen, kept in a
 * raw HashMap under the key "groupId". fromBundle reads and checks it from an incoming Bundle,
 * toBundle writes it back, and the nested Builder makes new instances either from a groupId or by
 * copying another instance's map. Every way in rejects a missing or null groupId with
 * IllegalArgumentException, so each instance holds a non-null string.
 */
package com.syviro.metaverse.ui.detail.group;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GroupDetailFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private GroupDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private GroupDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static GroupDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GroupDetailFragmentArgs __result = new GroupDetailFragmentArgs();
    // Setting the class loader first lets the bundle unmarshal its contents with this app's
    // classes before any key is read.
    bundle.setClassLoader(GroupDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("groupId")) {
      String groupId;
      groupId = bundle.getString("groupId");
      // A key that is present but holds null fails here, so getGroupId never has to return null
      // despite its @NonNull promise.
      if (groupId == null) {
        throw new IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("groupId", groupId);
    } else {
      throw new IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getGroupId() {
    return (String) arguments.get("groupId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("groupId")) {
      String groupId = (String) arguments.get("groupId");
      __result.putString("groupId", groupId);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    GroupDetailFragmentArgs that = (GroupDetailFragmentArgs) object;
    if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
      return false;
    }
    // Null-aware comparison: two null groupIds count as equal, otherwise String.equals decides.
    if (getGroupId() != null ? !getGroupId().equals(that.getGroupId()) : that.getGroupId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Consistent with equals: for groupId "g1" the result is 31 + "g1".hashCode(), and a null id
    // would add 0, giving 31.
    result = 31 * result + (getGroupId() != null ? getGroupId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GroupDetailFragmentArgs{"
        + "groupId=" + getGroupId()
        + "}";
  }

  public static class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    /**
     * Copies the map entries, so later setGroupId calls on the builder leave the original args
     * unchanged.
     */
    public Builder(@NonNull GroupDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String groupId) {
      if (groupId == null) {
        throw new IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("groupId", groupId);
    }

    @NonNull
    public GroupDetailFragmentArgs build() {
      // The constructor copies the builder's map, so build can run again after further setGroupId
      // calls without changing instances it already returned.
      GroupDetailFragmentArgs result = new GroupDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setGroupId(@NonNull String groupId) {
      if (groupId == null) {
        throw new IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("groupId", groupId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGroupId() {
      return (String) arguments.get("groupId");
    }
  }
}
