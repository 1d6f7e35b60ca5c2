#!/usr/bin/env bash
# The Android part of the Maven build (exec-maven-plugin, phase generate-sources):
#  1. copy src/main/java to target/built-sources, less the files that build-tools/not-built.txt lists
#  2. unpack the AARs that maven-dependency-plugin copied to target/aars: their classes.jar goes to
#     target/classes (the app's libraries) or target/aar-test-classes (Robolectric's)
#  3. rewrite the libraries' AAPT2-only resource syntax so that Debian's aapt (AAPT1) reads it (ResFix.java)
#  4. a second "android" include with the framework attrs newer than API 29 (FrameworkAttrs.java)
#  5. one aapt call: R for the app and each library package, and the resource table target/resources.ap_
#  6. the data-binding glue that the Android Gradle plugin would write in androidx.databinding
#  7. BuildConfig, whose API_BASE_URL the system property dravetia.api.base.url sets
#  8. Robolectric's com/android/tools/test_config.properties
set -euo pipefail
BASE=$1; TARGET=$2; FW=$3; ANDROID_ALL=$4
MAIN=$BASE/src/main
GEN=$TARGET/generated-sources/aapt
TOOLS=$BASE/build-tools
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

# --- 1. the sources that are built ------------------------------------------------------------
SRC=$TARGET/built-sources
rm -rf "$SRC"; mkdir -p "$SRC"
(cd "$MAIN/java" && find . -type f | sed 's|^\./||' | sort) \
  | grep -vxF -f <(grep -v '^#' "$TOOLS/not-built.txt" | sed '/^$/d') \
  | (cd "$MAIN/java" && xargs -r cp --parents -t "$SRC") || true
echo "sources: $(find "$SRC" -type f | wc -l) built, $(grep -vc '^#' "$TOOLS/not-built.txt" || true) not built yet"

# --- 2. unpack the AARs -----------------------------------------------------------------------
unpack() {  # unpack <folder of .aar files> <classes folder>
  mkdir -p "$2"
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d=${a%.aar}
    rm -rf "$d"; unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
  return 0
}
unpack "$TARGET/aars/main" "$TARGET/classes"
unpack "$TARGET/aars/test" "$TARGET/aar-test-classes"

# the libraries' res folders, and the packages that need an R class (a non-empty R.txt)
LIBRES=(); PKGS=()
for d in "$TARGET"/aars/main/*/; do
  [ -d "$d/res" ] && LIBRES+=("${d%/}/res")
  [ -s "$d/R.txt" ] && PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")

# --- 3. AAPT2 syntax to AAPT1 -----------------------------------------------------------------
java "$TOOLS/ResFix.java" "${LIBRES[@]}"

# --- 4. framework attrs newer than Debian's API 29 framework-res.apk ---------------------------
FWX=$TARGET/framework-extra
rm -rf "$FWX"
java "$TOOLS/FrameworkAttrs.java" "$ANDROID_ALL" "$FWX" 0x01010607
aapt package -f -x -M "$FWX/AndroidManifest.xml" -S "$FWX/res" -F "$FWX/framework-extra.apk"

# --- 5. R and resources.ap_ -------------------------------------------------------------------
RES_ARGS=(-S "$MAIN/res"); for r in "${LIBRES[@]}"; do RES_ARGS+=(-S "$r"); done
ASSETS=(); [ -d "$MAIN/assets" ] && ASSETS=(-A "$MAIN/assets")
rm -rf "$GEN"; mkdir -p "$GEN"
echo "aapt: the app's res and ${#LIBRES[@]} libraries' res, R for ${#PKGS[@]} library packages"
# warnings about the entry counts of the second android include are expected
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MAIN/AndroidManifest.xml" -I "$FW" -I "$FWX/framework-extra.apk" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -J "$GEN" --extra-packages "$EXTRA" -F "$TARGET/resources.ap_" 2> >(grep -v 'ResourceType W' >&2)

# --- 6. data-binding glue (BR is the app's own: its bindings compare variable ids with fixed numbers) ---
APP_PKG=$(grep -o 'package="[^"]*"' "$MAIN/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
mkdir -p "$GEN/androidx/databinding" "$GEN/${APP_PKG//.//}"
cat > "$GEN/androidx/databinding/DataBindingComponent.java" <<JAVA
package androidx.databinding;
public interface DataBindingComponent {}
JAVA
if [ -f "$SRC/${APP_PKG//.//}/DataBinderMapperImpl.java" ]; then
cat > "$GEN/androidx/databinding/DataBinderMapperImpl.java" <<JAVA
package androidx.databinding;
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() { addMapper(new $APP_PKG.DataBinderMapperImpl()); }
}
JAVA
fi

# --- 7. BuildConfig: the backend's base URL is a setting, by default the app's own ------------
cat > "$GEN/${APP_PKG//.//}/BuildConfig.java" <<JAVA
package $APP_PKG;
public final class BuildConfig {
  public static final String API_BASE_URL = System.getProperty("dravetia.api.base.url", "https://service.example/api/");
}
JAVA

# --- 8. Robolectric's test config (what the Android Gradle plugin writes for includeAndroidResources) ---
CFG=$TARGET/test-classes/com/android/tools
mkdir -p "$CFG"
{ echo "android_merged_manifest=$MAIN/AndroidManifest.xml"
  echo "android_resource_apk=$TARGET/resources.ap_"
  echo "android_merged_assets=$MAIN/assets"
  echo "android_custom_package=$APP_PKG"; } > "$CFG/test_config.properties"
