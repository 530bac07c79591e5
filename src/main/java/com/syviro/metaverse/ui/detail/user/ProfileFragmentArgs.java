/*
 * Carries the profile destination's arguments in a raw HashMap keyed by argument name, so whether
 * a key is present is tracked apart from its value. fromBundle copies the keys out of a navigation
 * Bundle. It requires userId and username to be present, even when null, and copies hasToolbar
 * only when given. Builder fills the same map for code that builds arguments directly, and
 * toBundle writes all three keys back; the getters cast map values back to their types.
 */
package com.syviro.metaverse.ui.detail.user;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the profile destination: a user id or a username (both nullable, no default) and
 * hasToolbar, which defaults to false as the navigation graph gives it.
 */
public class ProfileFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; a key whose value is null still counts as supplied.
   */
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private ProfileFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ProfileFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's map, so later builder changes don't reach arguments already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProfileFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProfileFragmentArgs __result = new ProfileFragmentArgs();
    // Sets this class's loader on the bundle before any value is read from it.
    bundle.setClassLoader(ProfileFragmentArgs.class.getClassLoader());
    // Only presence is checked. A bundle mapping userId to null passes and gives a null getter,
    // while a bundle without the key throws.
    if (bundle.containsKey("userId")) {
      __result.arguments.put("userId", bundle.getString("userId"));
    } else {
      throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("username")) {
      __result.arguments.put("username", bundle.getString("username"));
    } else {
      throw new IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue");
    }
    // Optional: when absent, the key stays out of the map and getHasToolbar reports false.
    if (bundle.containsKey("hasToolbar")) {
      __result.arguments.put("hasToolbar", bundle.getBoolean("hasToolbar"));
    }
    return __result;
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
    // Example: no key gives false, and a key set by setHasToolbar(true) gives true. Only primitive
    // booleans are ever stored, so the unboxing cast does not meet null.
    return arguments.containsKey("hasToolbar") && (boolean) arguments.get("hasToolbar");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    __result.putString("userId", getUserId());
    __result.putString("username", getUsername());
    // Always written, so a round trip through fromBundle turns an absent hasToolbar into an
    // explicit false.
    __result.putBoolean("hasToolbar", getHasToolbar());
    return __result;
  }

  public static class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@Nullable String userId, @Nullable String username) {
      this.arguments.put("userId", userId);
      this.arguments.put("username", username);
    }

    @NonNull
    public ProfileFragmentArgs build() {
      return new ProfileFragmentArgs(arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setHasToolbar(boolean hasToolbar) {
      this.arguments.put("hasToolbar", hasToolbar);
      return this;
    }
  }
}
