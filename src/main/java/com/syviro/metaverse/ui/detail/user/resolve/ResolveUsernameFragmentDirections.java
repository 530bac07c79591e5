package com.syviro.metaverse.ui.detail.user.resolve;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.syviro.metaverse.R;

/**
 * Actions leaving the resolve-username screen: to the main screen at a given page, or to the
 * profile of another user.
 */
public class ResolveUsernameFragmentDirections {
  private ResolveUsernameFragmentDirections() {
  }

  @NonNull
  public static ToSelfProfileFragment toSelfProfileFragment() {
    return new ToSelfProfileFragment();
  }

  @NonNull
  public static ToProfileFragment toProfileFragment(@Nullable String userId,
      @Nullable String username) {
    return new ToProfileFragment(userId, username);
  }

  /**
   * To the main screen; page defaults to 0, as in the navigation graph.
   */
  public static class ToSelfProfileFragment implements NavDirections {
    private int page = 0;

    private ToSelfProfileFragment() {
    }

    @NonNull
    public ToSelfProfileFragment setPage(int page) {
      this.page = page;
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putInt("page", page);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toSelfProfileFragment;
    }
  }

  /**
   * To a profile by user id or username; hasToolbar defaults to false, as in the navigation graph.
   */
  public static class ToProfileFragment implements NavDirections {
    private final String userId;

    private final String username;

    private boolean hasToolbar = false;

    private ToProfileFragment(@Nullable String userId, @Nullable String username) {
      this.userId = userId;
      this.username = username;
    }

    @NonNull
    public ToProfileFragment setHasToolbar(boolean hasToolbar) {
      this.hasToolbar = hasToolbar;
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putString("userId", userId);
      __result.putString("username", username);
      __result.putBoolean("hasToolbar", hasToolbar);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toProfileFragment;
    }
  }
}
