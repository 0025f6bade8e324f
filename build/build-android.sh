#!/bin/bash
# Called by exec-maven-plugin in generate-sources. Env: TARGET, APP_PACKAGE, FRAMEWORK_RES, ANDROID_ALL_JAR.
# 0. copy src/main/java, less the files on build/left-out.txt (or $LEFT_OUT), to $TARGET/src-main (what is compiled)
# 1. unpack every AAR listed in $TARGET/aars.txt (written by dependency:build-classpath)
# 2. put their classes.jar (+ libs/*.jar) into $TARGET/classes
# 3. run aapt (v1) over src/main/res + all AAR res/, generating R.java for the app and
#    every library package, and a resources apk
# 4. write com/android/tools/test_config.properties for Robolectric
set -euo pipefail
cd "$(dirname "$0")/.."
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$TARGET/src-main"
{ grep -vE '^\s*(#|$)' "${LEFT_OUT:-build/left-out.txt}" || true; } | sed -E 's/\s+#.*//; s#^#/#' > "$TARGET/left-out.rsync"
rsync -a --delete --delete-excluded --exclude-from="$TARGET/left-out.rsync" src/main/java/ "$TARGET/src-main/"

AAR_DIR=$TARGET/aar
CLASSES=$TARGET/classes
R_DIR=$TARGET/generated-sources/r
CFG_DIR=$TARGET/generated-test-resources/robolectric/com/android/tools
APK=$TARGET/android/resources.ap_
mkdir -p "$AAR_DIR" "$CLASSES" "$R_DIR" "$CFG_DIR" "$TARGET/android"

# public resource names of the framework-res.apk we link against (for fix-res.py)
FW_SYMS=$TARGET/android/framework-public.txt
if [ ! -s "$FW_SYMS" ]; then
  "$AAPT" dump resources "$FRAMEWORK_RES" | grep -E '^ *spec resource .* flags=0x[4-7c-fC-F]' \
    | sed -E 's/^ *spec resource [^ ]+ android:([^:]+):.*/\1/' > "$FW_SYMS"
fi

# generated overlay for the app's own res/: aapt v1 needs every @id/x declared before use
GEN_RES=$TARGET/android/gen-res
rm -rf "$GEN_RES"; mkdir -p "$GEN_RES/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  { grep -rhoE '@\+?id/[A-Za-z0-9_.]+' src/main/res || true; } | sed -E 's/.*id\///' | sort -u | sed 's/.*/    <item name="&" type="id"\/>/'
  echo '</resources>'; } > "$GEN_RES/values/aapt1-ids.xml"

# aapt v1 has no "navigation" resource type: copy the app res, move navigation/*.xml to xml/,
# and alias each as <item type="navigation"> so R.navigation.x and @navigation/x keep working
APP_RES=src/main/res
if [ -d src/main/res/navigation ]; then
  APP_RES=$TARGET/android/app-res
  rm -rf "$APP_RES"; cp -r src/main/res "$APP_RES"; mkdir -p "$APP_RES/xml"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    for f in "$APP_RES"/navigation/*.xml; do n=$(basename "$f" .xml); mv "$f" "$APP_RES/xml/$n.xml"
      echo "    <item name=\"$n\" type=\"navigation\">@xml/$n</item>"; done
    echo '</resources>'; } > "$GEN_RES/values/aapt1-navigation.xml"
  rmdir "$APP_RES/navigation"
fi

res_args=(-S "$APP_RES" -S "$GEN_RES")
packages=()
IFS=: read -r -a aars < "$TARGET/aars.txt" || true
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$AAR_DIR/$name
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    python3 build/jetify.py "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$CLASSES"; fi
    done
    rm -rf "$CLASSES/module-info.class" "$CLASSES/META-INF/versions" "$CLASSES/META-INF/MANIFEST.MF"
    if [ -d "$dir/res" ]; then python3 build/fix-res.py "$FW_SYMS" "$dir/res" "$dir/aapt1-dropped-attrs.txt"; fi
    touch "$dir/.unpacked"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  # libraries whose code uses resources ship a non-empty R.txt: they need their own R class
  if [ -s "$dir/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx "$APP_PACKAGE" | paste -sd: -)

# assets: the AARs' (e.g. time4j's data) and then the app's own, in one folder (aapt v1 takes one -A)
ASSETS=$TARGET/android/assets
rm -rf "$ASSETS"; mkdir -p "$ASSETS"
for d in "$AAR_DIR"/*/assets; do if [ -d "$d" ]; then cp -r "$d"/. "$ASSETS"/; fi; done
cp -r src/main/assets/. "$ASSETS"/

rm -rf "$R_DIR"; mkdir -p "$R_DIR"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -A "$ASSETS" \
  "${res_args[@]}" \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$extra" \
  -J "$R_DIR" \
  -F "$APK"

# styleable attrs newer than API 29 that fix-res.py dropped: put them back into R with their real ids
cat "$AAR_DIR"/*/aapt1-dropped-attrs.txt 2>/dev/null | sort -u > "$TARGET/android/dropped-attrs.txt" || true
if [ -s "$TARGET/android/dropped-attrs.txt" ]; then
  IDS=$TARGET/android/android-attr-ids.txt
  if [ ! -s "$IDS" ]; then
    javap -constants -cp "$ANDROID_ALL_JAR" 'android.R$attr' \
      | sed -nE 's/.*public static final int ([A-Za-z0-9_]+) = (-?[0-9]+);.*/\1 \2/p' > "$IDS"
  fi
  python3 build/patch-r.py "$TARGET/android/dropped-attrs.txt" "$IDS" "$R_DIR"
fi

cat > "$CFG_DIR/test_config.properties" <<CFG
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
CFG

# 5. the fifaplayer feature split: its own resource table with the ids of its checked-in R.java (package 0x7e),
#    linked against the base apk (see build/fifaplayer-res.py); the tests install it beside the base
if [ -d src/main/res-fifaplayer ]; then
  FEAT=$TARGET/android/fifaplayer
  mkdir -p "$FEAT"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="com.renmetix.fifaplayer" split="fifaplayer" />' > "$FEAT/AndroidManifest.xml"
  python3 build/fifaplayer-res.py prepare src/main/java/com/renmetix/fifaplayer/R.java src/main/res-fifaplayer "$FEAT/res" "$APK"
  "$AAPT" package -f --auto-add-overlay --no-version-vectors --rename-manifest-package "$APP_PACKAGE" \
    -M "$FEAT/AndroidManifest.xml" -S "$FEAT/res" -I "$FRAMEWORK_RES" -I "$APK" -F "$FEAT/linked.ap_"
  python3 build/fifaplayer-res.py rewrite "$FEAT/linked.ap_" "$TARGET/android/split_fifaplayer.apk" com.renmetix.fifaplayer "$APK"
  echo "fifaplayer_split_apk=$TARGET/android/split_fifaplayer.apk" >> "$CFG_DIR/test_config.properties"
fi
echo "android resources: ${#aars[@]} AARs, ${#packages[@]} library R classes, apk $APK"
