#!/bin/sh
# Build step run by Maven at generate-sources (from target/): unpacks each AAR that
# copy-dependencies put in target/aar, adds its classes to target/classes, and has Debian's aapt
# make R for the app and every library package, and the resource apk that Robolectric reads.
set -e
cd "$(dirname "$0")/target"
mkdir -p classes aar generated-sources/r test-classes/com/android/tools
res="" pkgs=""
for a in aar/*.aar; do
  d="${a%.aar}"
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$a" -d "$d"; }
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x 'META-INF/*' -d classes 2>/dev/null || true
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
    res="$res -S $d/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    pkgs="${pkgs:+$pkgs:}$p"
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  $( [ -d ../src/main/assets ] && echo -A ../src/main/assets ) \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
  --extra-packages "$pkgs" -F resources.ap_
cat > test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$(pwd)/resources.ap_
android_merged_manifest=$(cd ..; pwd)/src/main/AndroidManifest.xml
android_custom_package=com.tlink.prinerix
P
