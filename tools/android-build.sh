#!/usr/bin/env bash
# Puts the AARs' classes on the class path, links the app's and the AARs' res into the resource apk that
# Robolectric loads (ids pinned to the committed R.java files), writes the library R classes, and stages
# the sources that the build compiles (all of src/main/java and stubs/, less those in $UNBUILT).
# Called by Maven (antrun) with AAR_DIR FRAMEWORK_RES ANDROID_ALL BASEDIR OUT STAGED UNBUILT set.
set -euo pipefail
A="$OUT/aapt"
PKG=com.soldera.fatiantian
APP_RES="$BASEDIR/src/main/res"
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
R_FILES=$(find "$BASEDIR/src/main/java" "$BASEDIR/stubs/src/main/java" -name R.java 2>/dev/null | sort)

# --- 1. AAR classes (skipped when the AARs didn't change)
stamp="$OUT/aar-classes.stamp"
if [ ! -f "$stamp" ] || [ -n "$(find "$AAR_DIR" -newer "$stamp" -name '*.aar' | head -1)" ]; then
  tmp="$OUT/aar-unzip"; rm -rf "$tmp"; mkdir -p "$OUT/classes" "$OUT/test-classes"
  for aar in "$AAR_DIR"/main/*.aar "$AAR_DIR"/test/*.aar; do
    [ -e "$aar" ] || continue
    dest="$OUT/classes"
    if [[ "$aar" == "$AAR_DIR/test/"* ]]; then
      [ -e "$AAR_DIR/main/$(basename "$aar")" ] && continue
      dest="$OUT/test-classes"
    fi
    rm -rf "$tmp"; mkdir -p "$tmp"
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
    for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/versions/*' -d "$dest"
    done
  done
  rm -rf "$tmp"; touch "$stamp"
fi

# --- 2. resources (skipped when neither the res, the manifest, the R files nor the tools changed)
rstamp="$A/res.stamp"
[ -f "$A/port" ] && [ "$(cat "$A/port")" != "${BACKEND_PORT:-}" ] && rm -f "$rstamp"
if [ ! -f "$rstamp" ] || [ -n "$(find "$APP_RES" "$BASEDIR/src/main/assets" "$MANIFEST" "$BASEDIR/tools" "$AAR_DIR" $R_FILES "$BASEDIR/stubs/src/main/res" -newer "$rstamp" 2>/dev/null | head -1)" ]; then
  rm -rf "$A"; mkdir -p "$A/raw" "$A/lib-res" "$A/flat" "$A/ext" "$OUT/generated-sources/aapt"
  rm -rf "$OUT/generated-sources/aapt"/*
  lib_dirs=(); extra=()
  for aar in $(ls "$AAR_DIR"/main/*.aar | sort); do
    name=$(basename "$aar" .aar)
    unzip -q -o "$aar" 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$A/raw/$name" 2>/dev/null || true
    [ -d "$A/raw/$name/res" ] && [ -n "$(ls -A "$A/raw/$name/res")" ] && lib_dirs+=("$A/raw/$name/res")
    if [ -s "$A/raw/$name/R.txt" ]; then
      p=$(grep -o 'package="[^"]*"' "$A/raw/$name/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      [ -n "$p" ] && extra+=("$p")
    fi
  done
  # the stand-ins' own resources (stubs/src/main/res/<package>/) are linked like a library's
  for d in "$BASEDIR"/stubs/src/main/res/*/; do
    [ -d "$d" ] && lib_dirs+=("${d%/}") && extra+=("$(basename "$d")")
  done
  python3 "$BASEDIR/tools/res-compat.py" "$FRAMEWORK_RES" "$ANDROID_ALL" "$A/ext" "$A/lib-res" "${lib_dirs[@]}"
  aapt package -f -x -M "$A/ext/AndroidManifest.xml" -S "$A/ext/res" -F "$A/android-ext.apk" -I "$FRAMEWORK_RES"
  links=()
  for d in $(ls "$A/lib-res" | sort); do
    aapt2 compile --dir "$A/lib-res/$d" -o "$A/flat/lib-$d.zip"
    if [ ${#links[@]} -eq 0 ]; then links+=("$A/flat/lib-$d.zip"); else links+=(-R "$A/flat/lib-$d.zip"); fi
  done
  if [ -d "$APP_RES" ]; then
    aapt2 compile --dir "$APP_RES" -o "$A/flat/app.zip"
    links+=(-R "$A/flat/app.zip")
  fi
  # another backend port than base_url's (-Dbackend.port) is laid over it
  if [ -n "${BACKEND_PORT:-}" ] && ! grep -q "127.0.0.1:$BACKEND_PORT/" "$APP_RES/values/app_strings.xml"; then
    mkdir -p "$A/port-res/values"
    printf '<resources><string name="base_url">http://127.0.0.1:%s/</string></resources>\n' "$BACKEND_PORT" > "$A/port-res/values/values.xml"
    aapt2 compile --dir "$A/port-res" -o "$A/flat/port.zip"
    links+=(-R "$A/flat/port.zip")
  fi
  python3 "$BASEDIR/tools/gen-public.py" "$PKG" "$APP_RES" "$A/lib-res"/* -- $R_FILES > "$A/stable-ids.txt"
  pkgs=$(printf '%s\n' "${extra[@]}" | sort -u | grep -vx "$PKG" | paste -sd: -)
  assets=(); [ -d "$BASEDIR/src/main/assets" ] && assets=(-A "$BASEDIR/src/main/assets")
  aapt2 link -o "$OUT/resources.ap_" --manifest "$MANIFEST" "${assets[@]}" \
    -I "$A/android-ext.apk" -I "$FRAMEWORK_RES" --auto-add-overlay "${links[@]}" \
    --stable-ids "$A/stable-ids.txt" --java "$OUT/generated-sources/aapt" \
    --extra-packages "$pkgs" --output-text-symbols "$A/R.txt" --no-version-vectors
  # the committed R classes are the app's: drop the generated copy of each
  for r in $R_FILES; do
    rel=${r#"$BASEDIR/src/main/java/"}; rel=${rel#"$BASEDIR/stubs/src/main/java/"}
    rm -f "$OUT/generated-sources/aapt/$rel"
  done
  echo "${BACKEND_PORT:-}" > "$A/port"
  touch "$rstamp"
fi

# --- 3. Robolectric's view of the app
cfg="$OUT/generated-test-resources/aapt/com/android/tools"
mkdir -p "$cfg"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$MANIFEST" "$OUT/resources.ap_" "$PKG" > "$cfg/test_config.properties"

# --- 4. the sources this build compiles: src/main/java less the unbuilt paths, then the stand-ins
rm -rf "$STAGED"; mkdir -p "$STAGED"
cp -rs "$BASEDIR/src/main/java/." "$STAGED/"
if [ -f "$UNBUILT" ]; then
  { grep -v '^\s*\(#\|$\)' "$UNBUILT" || true; } | while read -r path _; do rm -rf "${STAGED:?}/$path"; done
fi
[ -d "$BASEDIR/stubs/src/main/java" ] && cp -rs "$BASEDIR/stubs/src/main/java/." "$STAGED/"
true
