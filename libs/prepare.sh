#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied, merges their classes into android-libs.jar
# (androidx.test:monitor into test-libs.jar, Robolectric's fonts into test-config), and links the app's resources with every AAR's by Debian's aapt:
# R classes for the app and each library into generated-r, the resources into resources.ap_.
set -euo pipefail
T=$1; MAIN=$2
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aars" "$T/merged" "$T/testmerged" "$T/generated-r" "$T/test-config"
mkdir -p "$T/aars" "$T/merged" "$T/testmerged" "$T/generated-r" "$T/test-config/com/android/tools"
RES_ARGS=(); PKGS=()
for f in "$T"/deps/*; do
  name=$(basename "$f"); name=${name%.*}
  dest="$T/merged"; [[ $name == monitor-* ]] && dest="$T/testmerged"
  case "$f" in
    *.aar)
      d="$T/aars/$name"; mkdir -p "$d"; (cd "$d" && unzip -qo "$f")
      [ -f "$d/classes.jar" ] && (cd "$dest" && unzip -qo "$d/classes.jar")
      if [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ]; then
        PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
      fi
      if [ -d "$d/res" ]; then
        # Android 10's aapt: library ids as items, no lStar.
        find "$d/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; /android:lStar/d' {} +
        RES_ARGS+=(-S "$d/res")
      fi ;;
    # Robolectric's native runtime finds its fonts as the resource "fonts/", which the app's package fonts would
    # shadow: a copy goes into the test resources, which come first on the test class path.
    */nativeruntime-dist-compat-*.jar) (cd "$T/test-config" && unzip -qo "$f" 'fonts/*') ;;
    *.jar) (cd "$dest" && unzip -qo "$f") ;;
  esac
done
(cd "$T/merged" && rm -f module-info.class && jar cf "$T/android-libs.jar" .)
(cd "$T/testmerged" && jar cf "$T/test-libs.jar" .)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MAIN/AndroidManifest.xml" -S "$MAIN/res" "${RES_ARGS[@]}" \
  -I "$FW" --extra-packages "$EXTRA" -J "$T/generated-r" -F "$T/resources.ap_"
cat > "$T/test-config/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$MAIN/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.belsalor.launcher
EOP
