#!/bin/sh
# Build step (run by maven-antrun-plugin): makes the support-library AARs AndroidX-ready with Jetifier,
# unpacks every AAR that Maven copied to target/aars, puts its classes into target/classes, and makes
# R (for the app, the SDK and every AAR package) and target/resources.ap_ with aapt.
# $1: the class path of jetifier-processor.
set -e
T=$(pwd)/tools
cd target/aars
if [ ! -f .jetified ]; then
  java -cp "$1" "$T/Jetify.java" dagger-android-support-*.aar msal-*.aar common-*.aar
  touch .jetified
fi
S= P=
for a in *.aar; do
  d=${a%.aar}; mkdir -p "$d"; (cd "$d" && unzip -q -o "../$a")
  if [ -f "$d/classes.jar" ]; then
    (cd ../classes && unzip -q -o "../aars/$d/classes.jar" -x 'META-INF/MANIFEST.MF' || [ $? = 11 ])
  fi
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd ../classes && unzip -q -o "../aars/$j" -x 'META-INF/MANIFEST.MF' || [ $? = 11 ]); done
  [ -d "$d/res" ] && S="$S -S target/aars/$d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
cd ../..
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $S \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  --extra-packages "io.syviro.sdk$P" -F target/resources.ap_
