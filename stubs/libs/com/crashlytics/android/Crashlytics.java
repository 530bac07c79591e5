// Stand-in for the Crashlytics kit (the crash-report service is not served): a kit that holds its
// core.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
  private final CrashlyticsCore core;

  private Crashlytics(CrashlyticsCore core) {
    this.core = core;
  }

  @Override
  public String toString() {
    return "Crashlytics(" + core + ")";
  }

  public static class Builder {
    private CrashlyticsCore core;

    public Builder core(CrashlyticsCore core) {
      this.core = core;
      return this;
    }

    public Crashlytics build() {
      return new Crashlytics(core != null ? core : CrashlyticsCore.getInstance());
    }
  }
}
