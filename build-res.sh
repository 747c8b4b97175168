#!/usr/bin/env bash
# Run by Maven in generate-sources (pom.xml): unpacks the AARs that maven-dependency-plugin copied
# to target/aars, merges their classes into target/aar-classes (javac and surefire read that folder),
# and has Debian's aapt make R (for the app, com.elvivia.lib_comview and every AAR package) and the
# binary resources that Robolectric reads through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
stamp="$T/aar-classes/.unpacked"
if [ ! -f "$stamp" ] || [ -n "$(find "$T/aars" -newer "$stamp" -name '*.aar')" ]; then
  rm -rf "$T/aar" "$T/aar-classes"
  mkdir -p "$T/aar" "$T/aar-classes"
  for a in "$T"/aars/*.aar; do
    d="$T/aar/$(basename "$a" .aar)"
    mkdir -p "$d" && (cd "$d" && jar xf "$(cd - >/dev/null && realpath "$a")")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$T/aar-classes" && jar xf "$(realpath "../../$j")")
    done
  done
  rm -rf "$T/aar-classes/META-INF"
  touch "$stamp"
fi
rm -rf "$T/r.tmp"
mkdir -p "$T/r.tmp" "$T/test-classes/com/android/tools"
res_args=(-S src/main/res)
pkgs=com.elvivia.lib_comview
for d in "$T"/aar/*/; do
  d=${d%/}
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${res_args[@]}" "${assets[@]}" --extra-packages "$pkgs" \
  -J "$T/r.tmp" -F "$T/resources.ap_"
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources" && mv "$T/r.tmp" "$T/generated-sources/r"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_resource_apk=$(realpath "$T/resources.ap_")
android_custom_package=com.zd.zjsj
PROPS
