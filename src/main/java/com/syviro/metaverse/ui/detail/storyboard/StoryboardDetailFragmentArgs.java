/*
 * Holds the navigation argument storyboard_id for the storyboard detail screen and converts it to
 * and from a Bundle. fromBundle reads and checks a bundle into a fresh instance, and toBundle
 * writes the value back. The nested Builder either copies an existing instance or starts from an
 * id, and build passes its map to the private map constructor. Values live in an untyped HashMap
 * keyed by argument name, so every getter casts.
 */
package com.syviro.metaverse.ui.detail.storyboard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class StoryboardDetailFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; the only key this class ever stores is storyboard_id.
   */
  private final HashMap arguments = new HashMap();

  private StoryboardDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private StoryboardDetailFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so later changes to that Builder do not alter the built
    // instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static StoryboardDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    StoryboardDetailFragmentArgs __result = new StoryboardDetailFragmentArgs();
    // Sets the class loader before any read, for Bundle to use when unparcelling its contents.
    bundle.setClassLoader(StoryboardDetailFragmentArgs.class.getClassLoader());
    // A missing key and a key mapped to null both throw IllegalArgumentException, so any instance
    // returned here holds a non-null id.
    if (bundle.containsKey("storyboard_id")) {
      String storyboardId;
      storyboardId = bundle.getString("storyboard_id");
      if (storyboardId == null) {
        throw new IllegalArgumentException("Argument \"storyboard_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("storyboard_id", storyboardId);
    } else {
      throw new IllegalArgumentException("Required argument \"storyboard_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getStoryboardId() {
    return (String) arguments.get("storyboard_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Example: an id of "s1" yields a Bundle mapping storyboard_id to "s1", which fromBundle reads
    // back into an equal instance.
    if (arguments.containsKey("storyboard_id")) {
      String storyboardId = (String) arguments.get("storyboard_id");
      __result.putString("storyboard_id", storyboardId);
    }
    return __result;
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
    StoryboardDetailFragmentArgs that = (StoryboardDetailFragmentArgs) object;
    // Two instances are equal when both hold the key or both lack it and their ids match, with two
    // null ids counting as a match.
    if (arguments.containsKey("storyboard_id") != that.arguments.containsKey("storyboard_id")) {
      return false;
    }
    if (getStoryboardId() != null ? !getStoryboardId().equals(that.getStoryboardId()) : that.getStoryboardId() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Depends only on the id, matching equals; example: id "a" gives 31 * 1 + 97 = 128, and a null
    // id gives 31.
    result = 31 * result + (getStoryboardId() != null ? getStoryboardId().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "StoryboardDetailFragmentArgs{"
        + "storyboardId=" + getStoryboardId()
        + "}";
  }

  public static class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's map, so edits made here leave that instance
     * unchanged.
     */
    public Builder(StoryboardDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String storyboardId) {
      // Rejects null at runtime, since the @NonNull annotation alone is not enforced.
      if (storyboardId == null) {
        throw new IllegalArgumentException("Argument \"storyboard_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("storyboard_id", storyboardId);
    }

    @NonNull
    public StoryboardDetailFragmentArgs build() {
      StoryboardDetailFragmentArgs result = new StoryboardDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setStoryboardId(@NonNull String storyboardId) {
      if (storyboardId == null) {
        throw new IllegalArgumentException("Argument \"storyboard_id\" is marked as non-null but was passed a null value.");
      }
      // Replaces any earlier id and returns this builder so calls can be chained.
      this.arguments.put("storyboard_id", storyboardId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStoryboardId() {
      return (String) arguments.get("storyboard_id");
    }
  }
}
