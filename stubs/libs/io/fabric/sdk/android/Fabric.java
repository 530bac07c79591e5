// Stand-in for Fabric (the crash-report service is not served): starts the kits it is given and
// logs them; nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
  public static Fabric with(Context context, Kit... kits) {
    for (Kit kit : kits) {
      Log.i("Fabric", "starting " + kit);
    }
    return new Fabric();
  }
}
