#!/usr/bin/env bash
# Android part of the Maven build (exec-maven-plugin, phase generate-sources), for Robolectric's
# binary-resources mode. Needs bash, unzip, perl, Debian's aapt + android-framework-res.
#   $1 = project base dir, $2 = build dir (target)
# 1. unzips every AAR that maven-dependency-plugin copied to target/aar-files into target/aar/<name>/,
#    rewrites its res/ for aapt v1 (aapt1-compat.pl) and merges its classes.jar (+ libs/*.jar) into
#    target/classes, which is on both the compile and the test class path;
# 2. generates values/public.xml + ids.xml from the committed R.java (public-xml.pl);
# 3. aapt package: app res + generated res + every AAR's res, and the app's assets (csv/xls stored
#    uncompressed: HomeActivity copies them with openFd) -> target/aapt/resources.ap_ and R.txt;
# 4. one R.java per library with the symbols of its R.txt (lib-r.pl) -> target/generated-sources/aapt;
# 5. checks the id of every resource the committed R.java names against aapt's table (build fails
#    on any difference; entries with no resource are ones nothing uses);
# 6. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
BASE=$1; TARGET=$2
AAPT=${AAPT:-aapt}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=com.talnodex
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$TARGET/generated-sources/aapt
OUT=$TARGET/aapt
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$GEN" "$OUT"; mkdir -p "$GEN" "$OUT"

# Attributes of the framework-res given to aapt (Debian's is API 29: no lStar, API 31).
FW_ATTRS=$TARGET/framework-attrs.txt
if [ ! -s "$FW_ATTRS" ]; then
  "$AAPT" dump resources "$FRAMEWORK" | grep -oE 'android:attr/[A-Za-z_]+' | sed 's#android:attr/##' | sort -u > "$FW_ATTRS"
fi

# Unpack each AAR that maven-dependency-plugin copied to target/aar-files; merge its classes into
# target/classes. When the set of AARs changes, start from empty target/aar and target/classes so
# that no stale version lingers (kotlinc/javac run after this and refill target/classes).
[ -d "$TARGET/aar-files" ] || { echo "no $TARGET/aar-files: run through mvn (copy-aars step)" >&2; exit 1; }
current=$(cd "$TARGET/aar-files" && ls *.aar 2>/dev/null | sort || true)
if [ "$current" != "$(cat "$TARGET/aar/.list" 2>/dev/null || true)" ]; then
  rm -rf "$TARGET/aar" "$TARGET/classes"; mkdir -p "$TARGET/aar" "$TARGET/classes"
  for f in "$TARGET"/aar-files/*.aar; do
    [ -e "$f" ] || continue
    d=$TARGET/aar/$(basename "$f" .aar)
    mkdir -p "$d"
    unzip -q -o "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
    if [ -d "$d/res" ]; then perl "$BASE/scripts/aapt1-compat.pl" "$d/res" "$FW_ATTRS"; fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -x 'META-INF/*' 'module-info.class' -d "$TARGET/classes"; fi
    done
  done
  echo "$current" > "$TARGET/aar/.list"
fi
rm -rf "$TARGET/aar-files"   # copy-dependencies refills it with exactly the current set

# public.xml + ids.xml generated from the committed R.java pin its ids (see public-xml.pl).
COMMITTED=$BASE/src/main/java/$(echo $APP_PKG | tr . /)/R.java
rm -rf "$TARGET/generated-res"
perl "$BASE/scripts/public-xml.pl" "$COMMITTED" "$BASE/src/main/res" "$TARGET/generated-res"

# -S order = precedence: the app first, then every unpacked AAR that has resources.
res_args=(-S "$BASE/src/main/res" -S "$TARGET/generated-res")
libs=()
for d in "$TARGET"/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "${d}res"); fi
  # every AAR whose classes use an R class (non-empty R.txt) gets one, with the symbols it lists
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && libs+=("$p=${d}R.txt")
  fi
done

"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" "${res_args[@]}" \
  -A "$BASE/src/main/assets" -0 csv -0 xls \
  -J "$GEN" --output-text-symbols "$OUT" -F "$OUT/resources.ap_"
perl "$BASE/scripts/lib-r.pl" "$OUT/R.txt" "$GEN" "${libs[@]}"

# The app's own R.java is committed (hand-kept ids): check every id in it against what aapt
# assigned, then drop aapt's copy so only the committed one is compiled.
APP_R_DIR=$GEN/$(echo $APP_PKG | tr . /)
if [ -f "$COMMITTED" ]; then
  norm() { awk '
    function hex(s,  i, v) { v = 0; s = tolower(substr(s, 3))
      for (i = 1; i <= length(s); i++) v = v * 16 + index("0123456789abcdef", substr(s, i, 1)) - 1
      return v }
    /static final class [A-Za-z_]+/ { match($0, /class [A-Za-z_]+/); c = substr($0, RSTART + 6, RLENGTH - 6) }
    /static final int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+);/ {
      s = $0; sub(/.*static final int /, "", s); split(s, a, / *= */); v = a[2]; sub(/;.*/, "", v)
      if (v ~ /^0x/) v = hex(v); printf "%s.%s=%d\n", c, a[1], v }' "$1" | sort; }
  # An entry with no resource is one nothing uses (R.java lists the whole original app); an
  # entry whose resource exists must carry exactly the committed id.
  assigned=$(norm "$APP_R_DIR/R.java")
  wrong=$(comm -23 <(norm "$COMMITTED") <(echo "$assigned") | cut -d= -f1 \
    | grep -Fxf <(echo "$assigned" | cut -d= -f1) || true)
  if [ -n "$wrong" ]; then
    echo "ERROR: resources whose aapt id differs from the committed R.java:" >&2
    echo "$wrong" | head -50 >&2
    exit 1
  fi
fi
rm -f "$APP_R_DIR/R.java"

mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs, ${#libs[@]} library R classes"
