#!/usr/bin/env bash
# Build step (called by the pom in generate-sources): unpacks the AARs that Maven copied into
# target/aars, compiles src/main/res with the AARs' resources through Debian's aapt, and writes
# Robolectric's test_config.properties. Usage: tools/aapt.sh <target dir>
set -euo pipefail
T=$(cd "$1" && pwd); B=$(cd "$T/.." && pwd)
A=$T/aars; GEN=$T/generated-sources/r; RAW=$T/aapt-r
rm -rf "$A/x" "$GEN" "$RAW"; mkdir -p "$A/x" "$GEN" "$RAW" "$T/classes" "$T/test-classes/com/android/tools"
resdirs=(); pkgs=()
for kind in main test; do
  [ -d "$A/$kind" ] || continue
  out=$T/classes; [ $kind = test ] && out=$T/test-classes
  for aar in "$A/$kind"/*.aar; do
    if [ $kind = test ] && [ -f "$A/main/$(basename "$aar")" ]; then continue; fi
    d=$A/x/$(basename "$aar" .aar); mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do  # unzip says 11 for a jar with nothing to take
      if [ -f "$j" ]; then unzip -qo "$j" -d "$out" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 2>/dev/null || [ $? = 11 ]; fi
    done
    if [ $kind != main ]; then continue; fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      python3 "$B/tools/aarres.py" "$d/res"
      resdirs+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
# aapt 10 insists that type 0x01 is attr, and the checked-in R classes put anim there: aapt gets anim
# at 0x02 in a staged copy of res, and swaptypes.py swaps the two type ids in its output
rm -rf "$T/res-staged"; cp -r "$B/src/main/res" "$T/res-staged"
sed -i -E 's#(type="anim" name="[^"]+" id=")0x7f01#\10x7f02#' "$T/res-staged/values/public.xml"
assets=(); [ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$B/src/main/AndroidManifest.xml" -S "$T/res-staged" "${resdirs[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$T/resources.ap_" -J "$RAW" --extra-packages "$extra"
python3 "$B/tools/swaptypes.py" "$T/resources.ap_" "$RAW"
# the app's own R classes are checked in; the AARs' R classes are compiled from aapt's output
rm -rf "$RAW/com/evrerio/us"
cp -r "$RAW"/. "$GEN"/
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.evrerio.us
P
