// Stand-in for Crashlytics' core (the crash-report service is not served): writes what it is given
// to the Android log, unless it was built disabled; nothing is sent anywhere.
package com.crashlytics.android.core;

import android.util.Log;

public class CrashlyticsCore {
  private static CrashlyticsCore instance = new CrashlyticsCore(false);

  private final boolean disabled;

  private CrashlyticsCore(boolean disabled) {
    this.disabled = disabled;
  }

  /** The core built last, or an enabled one before any is built. */
  public static CrashlyticsCore getInstance() {
    return instance;
  }

  public void log(String message) {
    if (!disabled) Log.i("Crashlytics", message);
  }

  public void logException(Throwable throwable) {
    if (!disabled) Log.e("Crashlytics", "exception", throwable);
  }

  @Override
  public String toString() {
    return "CrashlyticsCore(disabled=" + disabled + ")";
  }

  public static class Builder {
    private boolean disabled;

    public Builder disabled(boolean disabled) {
      this.disabled = disabled;
      return this;
    }

    public CrashlyticsCore build() {
      instance = new CrashlyticsCore(disabled);
      return instance;
    }
  }
}
