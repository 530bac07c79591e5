/*
 * Holds the navigation arguments for the map screen: one required String, groupId, kept in a raw
 * HashMap. fromBundle reads it from a Bundle and rejects a missing or null value. toBundle writes
 * it back under the same key. Builder copies existing args or starts from a groupId, and build
 * copies the builder's map into a new instance. equals and hashCode compare only groupId.
 */
package com.syviro.metaverse.ui.map;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MapFragmentArgs implements NavArgs {
  /**
   * Holds the single "groupId" key. It is raw, so reads cast to String.
   */
  private final HashMap arguments = new HashMap();

  private MapFragmentArgs() {
  }

  private MapFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static MapFragmentArgs fromBundle(Bundle bundle) {
    MapFragmentArgs __result = new MapFragmentArgs();
    // Sets the class loader before any read, so values that the bundle deserializes can resolve
    // this app's classes.
    bundle.setClassLoader(MapFragmentArgs.class.getClassLoader());
    // A key that is present but holds a null value and a key that is absent both throw, each with
    // its own message.
    if (bundle.containsKey("groupId")) {
      String groupId;
      groupId = bundle.getString("groupId");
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
  public String getGroupId() {
    return (String) arguments.get("groupId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the key only if it is present. The map and the bundle use the same "groupId" key, so
    // fromBundle(toBundle()) round-trips.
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
    MapFragmentArgs that = (MapFragmentArgs) object;
    // Compares whether the key is present before comparing values, so a missing key and a key
    // mapped to null count as different.
    if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
      return false;
    }
    // Null-safe comparison: two null ids are equal, and a null id never equals a non-null one.
    if (getGroupId() != null ? !getGroupId().equals(that.getGroupId()) : that.getGroupId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a null groupId the result is 31*1+0 = 31. Otherwise it is 31 plus the string's hash,
    // and int overflow wraps silently.
    result = 31 * result + (getGroupId() != null ? getGroupId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MapFragmentArgs{"
        + "groupId=" + getGroupId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so setters on the builder do not change the original args.
     */
    public Builder(MapFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(String groupId) {
      if (groupId == null) {
        throw new IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("groupId", groupId);
    }

    /**
     * Each build copies the current map, so later setGroupId calls do not reach args that were
     * already built.
     */
    public MapFragmentArgs build() {
      MapFragmentArgs result = new MapFragmentArgs(arguments);
      return result;
    }

    public Builder setGroupId(String groupId) {
      if (groupId == null) {
        throw new IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("groupId", groupId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getGroupId() {
      return (String) arguments.get("groupId");
    }
  }
}
