#!/usr/bin/env bash
# Unpacks the AARs that the pom fetches (their classes.jar is on the class paths), then makes com.zhujing.everphotoly.R (and the R of each library with resources) from src/main/res
# and the AARs' res/, the resource package that Robolectric reads, and Robolectric's test config.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=$root/target
out=$target/generated-sources/r
mkdir -p "$out" "$target/test-classes/com/android/tools"
for a in "$target"/aars/*.aar; do
  [ -d "${a%.aar}" ] || unzip -qo "$a" -d "${a%.aar}"
done
res=(-S "$root/src/main/res")
pkgs=()
for d in "$target"/aars/*/; do
  [ "$(basename "$d")" = androidx.test.monitor ] && continue
  if [ -n "$(find "$d/res" -type f 2>/dev/null | head -1)" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out" -F "$target/resources.ap_" \
  --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOT
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.zhujing.everphotoly
EOT
