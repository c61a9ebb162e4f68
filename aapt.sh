#!/usr/bin/env bash
# Unzip the AARs that Maven copied to target/aars, put their classes on the class path,
# compile all resources with Debian's aapt (v1) and generate R.java for the app and every library.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes"
res=()
if [ -d src/main/res ]; then res+=(-S src/main/res); fi
if [ -d src/main/assets ]; then res+=(-A src/main/assets); fi   # Lottie setAnimation("x.json") and WebView pages read assets
pkgs=()
for aar in "$T"/aars/*.aar; do
  name="$(basename "$aar" .aar)"   # groupId.artifactId-version (copy-dependencies prependGroupId)
  d="$T/aar/$name"
  unzip -qo "$aar" -d "$d"
  case "$name" in
    # Support library 28.0.0 (for Glide 3, AndPermission rc4, SmartRefreshLayout 2.0.5, HelloCharts, map2d):
    # classes only. -n never overwrites: support-compat 28 and androidx core 1.1 share 13 class names and
    # androidx's must win. No resources (aapt: "already defined with incompatible format"), no R class.
    com.android.support.*|android.arch.*)
      for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qn "$jar" -d "$T/classes"; fi
      done
      continue ;;
  esac
  # classes.jar and libs/*.jar go into target/classes, which javac and surefire already have on the class path
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then
    # Two aapt2-only forms that aapt v1 rejects, rewritten in the unzipped copy
    sed -i -E -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
              -e 's/<id name="([^"]*)" *\/>/<item type="id" name="\1"\/>/g' "$d"/res/values*/*.xml 2>/dev/null || true
    res+=(-S "$d/res")
  fi
  # every library with resource symbols gets its own R class (AAR classes.jar files have none)
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  fi
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -F "$T/resources.ap_"
