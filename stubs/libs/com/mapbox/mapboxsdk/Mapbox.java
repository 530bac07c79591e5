// Stand-in for the Mapbox Maps SDK entry point (its native map renderer cannot run here): keeps the
// access token the app starts it with and logs it.
package com.mapbox.mapboxsdk;

import android.content.Context;
import android.util.Log;

public final class Mapbox {
  private static Mapbox instance;

  private final String accessToken;

  private Mapbox(String accessToken) {
    this.accessToken = accessToken;
  }

  public static synchronized Mapbox getInstance(Context context, String accessToken) {
    if (instance == null || !accessToken.equals(instance.accessToken)) {
      Log.i("Mapbox", "access token " + accessToken);
      instance = new Mapbox(accessToken);
    }
    return instance;
  }
}
