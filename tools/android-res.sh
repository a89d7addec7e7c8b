#!/usr/bin/env bash
# Android build step for a plain Maven build; exec-maven-plugin runs it in generate-sources, after
# maven-dependency-plugin:copy-dependencies has put every AAR file (direct and transitive) in
# <build>/aar-files/<scope>/ (useSubDirectoryPerScope).
#  1. unpacks each AAR into <build>/aars/<scope>/<name>/ and its classes.jar (+ libs/*.jar) into
#     <build>/classes (compile, provided, runtime, system) or <build>/test-classes (test), so that
#     kotlinc, javac and surefire all see them;
#  2. runs aapt over src/main/res + the res/ of every non-test AAR (app first, so the app wins)
#     and writes R.java for the app (R package) and for each AAR package that has resources
#     (<build>/generated-sources/r), plus the resource apk and manifest that Robolectric loads
#     (<build>/android; named by src/test/resources-filtered/com/android/tools/test_config.properties).
# usage: android-res.sh <project basedir> <build dir> <R package> [application id] [own library packages, colon-separated]
#   R package: the manifest's package (R.java, resource table); application id: what Gradle's
#   applicationId makes the package of the installed app (manifest only); default: R package.
set -euo pipefail
base=$1 out=$2 rpkg=$3 appid=${4:-$3} ownpkgs=${5:-}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install android-framework-res" >&2; exit 1; }

extract() { # zip file, target dir, [exclude pattern]
  mkdir -p "$2"
  if command -v unzip >/dev/null; then
    unzip -q -o "$1" -d "$2" ${3:+-x "$3"} || [ $? -eq 11 ]   # 11: nothing to extract (empty classes.jar)
  else
    (cd "$2" && jar xf "$1")
  fi
}

aars=$out/aars gen=$out/generated-sources/r apkdir=$out/android
rm -rf "$aars" "$gen" "$apkdir"
mkdir -p "$gen" "$apkdir"

for scope_dir in "$out"/aar-files/*/; do
  [ -d "$scope_dir" ] || continue
  scope=$(basename "$scope_dir")
  if [ "$scope" = test ]; then classes=$out/test-classes; else classes=$out/classes; fi
  for aar in "$scope_dir"*.aar; do
    [ -e "$aar" ] || continue
    dir=$aars/$scope/$(basename "$aar" .aar)
    extract "$aar" "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then extract "$jar" "$classes" 'META-INF/*'; fi
    done
  done
done

res_args=(-S "$base/src/main/res")
pkgs=()
for manifest in $(ls "$aars"/*/*/AndroidManifest.xml 2>/dev/null | grep -v "^$aars/test/" | LC_ALL=C sort); do
  dir=${manifest%/AndroidManifest.xml}
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)")
  fi
done

# "merged" manifest for Robolectric: the app's own, with the application id as package and
# relative class names (".Foo") made absolute against the R package, as Gradle's merger does.
sed -e "s/package=\"$rpkg\"/package=\"$appid\"/" \
    -e "s/android:name=\"\./android:name=\"$rpkg./g" \
    "$base/src/main/AndroidManifest.xml" > "$apkdir/AndroidManifest.xml"

extra=$(IFS=:; echo "${pkgs[*]}${ownpkgs:+:$ownpkgs}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  --rename-manifest-package "$appid" \
  -I "$framework" \
  "${res_args[@]}" \
  --custom-package "$rpkg" \
  ${extra:+--extra-packages "$extra"} \
  -J "$gen" \
  -F "$apkdir/resources.ap_"
# the app's Manifest class is checked in (src/main/java): build that copy, not aapt's
rm -f "$gen/${rpkg//.//}/Manifest.java"
echo "android-res: $(ls -d "$aars"/*/* | wc -l) AARs unpacked; R.java for $rpkg and ${#pkgs[@]} library packages; $apkdir/resources.ap_"
