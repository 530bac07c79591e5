/*
 * Holds MainFragment's single int argument, "page", and converts it between a navigation Bundle
 * and a typed getter. fromBundle reads the Bundle into an internal map, and toBundle writes the
 * map back out, so a value survives the round trip. The Builder fills its own map and copies it
 * into a new instance on build. getPage unboxes the stored Integer, so "page" must be present
 * before it is read.
 */
package com.syviro.metaverse.ui.main;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MainFragmentArgs implements NavArgs {
  @SuppressWarnings("CanBeFinal")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private MainFragmentArgs() {
  }

  @SuppressWarnings({"unchecked", "SameParameterValue"})
  private MainFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MainFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MainFragmentArgs __result = new MainFragmentArgs();
    // The class loader is set before any read so the Bundle unparcels with the app's class loader.
    bundle.setClassLoader(MainFragmentArgs.class.getClassLoader());
    // A missing "page" gets the graph's default, 0.
    if (bundle.containsKey("page")) {
      int page;
      page = bundle.getInt("page");
      __result.arguments.put("page", page);
    } else {
      __result.arguments.put("page", 0);
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public int getPage() {
    return (int) arguments.get("page");
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("RestrictedApi")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("page")) {
      int page;
      page = (int) arguments.get("page");
      __result.putInt("page", page);
    }
    return __result;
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
    MainFragmentArgs that = (MainFragmentArgs) object;
    if (arguments.containsKey("page") != that.arguments.containsKey("page")) {
      return false;
    }
    if (getPage() != that.getPage()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With one field the hash is 31 plus the page, so page 2 gives 33.
    result = 31 * result + getPage();
    return result;
  }

  @Override
  public String toString() {
    return "MainFragmentArgs{"
        + "page=" + getPage()
        + "}";
  }

  @SuppressWarnings({"unchecked", "CanBeFinal"})
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(MainFragmentArgs original) {
      // Copies the entries, so calling setPage on the Builder leaves the original args unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public MainFragmentArgs build() {
      MainFragmentArgs result = new MainFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPage(int page) {
      this.arguments.put("page", page);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public int getPage() {
      return (int) arguments.get("page");
    }
  }
}
