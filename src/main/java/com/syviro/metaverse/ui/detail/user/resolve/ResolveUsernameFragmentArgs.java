/*
 * Reads the resolve-username destination's one argument from a navigation Bundle and keeps it in
 * an immutable field.
 */
package com.syviro.metaverse.ui.detail.user.resolve;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * The single required "username" argument of the resolve-username destination.
 */
public class ResolveUsernameFragmentArgs implements NavArgs {
  private final String username;

  private ResolveUsernameFragmentArgs(String username) {
    this.username = username;
  }

  @NonNull
  public static ResolveUsernameFragmentArgs fromBundle(@NonNull Bundle bundle) {
    bundle.setClassLoader(ResolveUsernameFragmentArgs.class.getClassLoader());
    // Two checks guard the argument: a missing key and a key mapped to null both throw
    // IllegalArgumentException, so getUsername never returns null.
    if (!bundle.containsKey("username")) {
      throw new IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue");
    }
    String username = bundle.getString("username");
    if (username == null) {
      throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
    }
    return new ResolveUsernameFragmentArgs(username);
  }

  @NonNull
  public String getUsername() {
    return username;
  }
}
