#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar-files, puts their classes into target/classes,
# then has Debian's aapt make R (for the app and each library package) and the resource package
# target/app.ap_ that Robolectric reads through test_config.properties.
set -euo pipefail
base=$1
t=$base/target
mkdir -p "$t/aars" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=()
pkgs=""
for f in "$t"/aar-files/*.aar; do
  d=$t/aars/$(basename "$f" .aar)
  rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$t/classes"
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
done
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" --extra-packages "${pkgs#:}" -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/app.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/app.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=photoframe.photo.art.frame.editor
PROPS
