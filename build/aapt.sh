#!/usr/bin/env bash
# Run by Maven (generate-sources) after dependency:copy-dependencies put the AARs in target/aar.
# Unpacks each AAR's jars onto the class path, links the app's and the AARs' resources with aapt v1,
# writes R.java (app R non-final, each library R an empty subclass of it) and Robolectric's test config.
set -euo pipefail
B=$PWD; T=$B/target; X=$T/aarx; R=$T/generated-sources/r; FW=/usr/share/android-framework-res/framework-res.apk
P=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
rm -rf "$R"; mkdir -p "$X/ids/values" "$R" "$T/classes" "$T/test-classes/com/android/tools"
res=(); pkgs=()
for f in "$T"/aar/*.aar; do
  n=$(basename "$f" .aar); d=$X/$n
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
  case $n in androidx.test.*) out=$T/test-classes;; *) out=$T/classes;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi; done
  [ "$out" = "$T/classes" ] || continue
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  # aapt2-only forms aapt v1 rejects: <id name=".."/>, format= on android: attrs
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' -e 's#<attr (name="android:[^"]*") format="[^"]*"#<attr \1#g' {} +
done
if [ -d src/main/res ]; then res=(-S src/main/res "${res[@]}"); fi
# declare every id used, so forward @id/ references resolve
{ echo '<resources>'
  { cat "$X"/*/res/*/*.xml src/main/res/*/*.xml 2>/dev/null || true; } | grep -oE '@\+?id/[A-Za-z0-9_]+' | sed 's#.*/##' | sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > "$X/ids/values/ids.xml"
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -0 wav -M src/main/AndroidManifest.xml -I "$FW" "${res[@]}" -S "$X/ids" \
  "${assets[@]}" -F "$T/app.ap_" -J "$R"
A=$R/${P//.//}/R.java
sed -i 's/public static final class/public static class/' "$A"
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = "$P" ] && continue
  mkdir -p "$R/${p//.//}"
  { echo "package $p; public final class R {"
    sed -n "s/^ *public static class \([A-Za-z_]*\).*/public static final class \1 extends $P.R.\1 {}/p" "$A"
    echo '}'; } > "$R/${p//.//}/R.java"
done
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$B/src/main/AndroidManifest.xml" "$T/app.ap_" "$P" > "$T/test-classes/com/android/tools/test_config.properties"
