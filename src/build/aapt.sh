#!/usr/bin/env bash
# Usage: aapt.sh <basedir> <builddir> <app-package>   (run by exec-maven-plugin in generate-sources)
# Input: target/aars/{compile,runtime,test}/*.aar, from maven-dependency-plugin copy-dependencies
#        (includeTypes=aar, useSubDirectoryPerScope=true, prependGroupId=true).
# 1. unpacks every AAR to target/aars/x/<name>/ and unzips its classes.jar (+ libs/*.jar) into
#    target/classes (compile/runtime scope) or target/test-classes (test scope);
# 2. aapt: app res + every compile/runtime AAR's res -> R.java for the app and for every library
#    package (--extra-packages), plus target/resources.ap_ (resources.arsc, binary manifest, assets);
# 3. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
shopt -s nullglob
BASE=$1; OUT=$2; PKG=$3
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$OUT/generated-sources/r
X=$OUT/aars/x
rm -rf "$GEN" "$X"
mkdir -p "$OUT/classes" "$OUT/test-classes/com/android/tools" "$GEN" "$X"

RES_ARGS=(); PKGS=()
for scope in compile runtime test; do
  dest=$OUT/classes; [ $scope = test ] && dest=$OUT/test-classes
  for aar in "$OUT/aars/$scope"/*.aar; do
    d=$X/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      rc=0; unzip -qo "$j" -d "$dest" -x 'META-INF/*' >/dev/null 2>&1 || rc=$?
      # 1 = warning such as an empty jar, 11 = no META-INF to exclude
      [ $rc -eq 0 ] || [ $rc -eq 1 ] || [ $rc -eq 11 ] || { echo "unzip failed: $j" >&2; exit 1; }
    done
    [ $scope = test ] && continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt 1 does not know the <id name="x"/> tag that newer AGP writes into AAR values
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' {} +
      RES_ARGS+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then   # library has resources -> its classes reference <its package>.R
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
      if [ -n "$p" ] && [ "$p" != "$PKG" ]; then PKGS+=("$p"); fi
    fi
  done
done

INCLUDES=(-I "$FRAMEWORK")
SHIM=$BASE/src/build/framework-shim   # optional: android: attrs newer than API 29 (e.g. lStar)
if [ -d "$SHIM" ]; then
  aapt package -f -x -M "$SHIM/AndroidManifest.xml" -S "$SHIM/res" -F "$OUT/framework-shim.apk"
  INCLUDES+=(-I "$OUT/framework-shim.apk")
fi
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
if ! aapt package -f -m --auto-add-overlay \
    -M "$BASE/src/main/AndroidManifest.xml" \
    "${INCLUDES[@]}" \
    -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
    "${ASSETS[@]}" \
    --extra-packages "$EXTRA" \
    -J "$GEN" \
    -F "$OUT/resources.ap_" 2>"$OUT/aapt.log"; then
  grep -v 'ResourceType W' "$OUT/aapt.log" >&2; exit 1
fi
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
