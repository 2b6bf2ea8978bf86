#!/usr/bin/env bash
# Usage: android-res.sh [extra R package ...]      (run by exec-maven-plugin in generate-sources)
# Needs: bash, unzip, sed, aapt2 + /usr/share/android-framework-res/framework-res.apk
#        (Debian: apt-get install -y aapt android-framework-res unzip; the aapt package ships aapt2 too).
# dependency:copy-dependencies has put every AAR (compile + test scope) in target/aar/. For each AAR:
# unpack it, add classes.jar (+ libs/*.jar) to target/classes (= on the compile and test class path),
# compile its res/ with aapt2. Then link app + library resources against the API 29 framework-res into
# target/resources.ap_ (read by Robolectric) and write R.java for the app package, every AAR package and
# the extra packages into target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; C=$T/aapt2; R=(); P=("$@"); A=()
rm -rf $C $T/generated-sources/r; mkdir -p $C $T/classes $T/generated-sources/r
for aar in $T/aar/*.aar; do
  if [ -f "$T/aar-jetified/${aar##*/}" ]; then aar=$T/aar-jetified/${aar##*/}; fi # ARouter, jetified in initialize
  d=$T/aar/$(basename "${aar%.aar}"); rm -rf "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi; done
  if [ -d "$d/res" ]; then aapt2 compile --dir "$d/res" -o "$C/${d##*/}.zip"; R+=(-R "$C/${d##*/}.zip"); fi
  P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
done
aapt2 compile --dir src/main/res -o $C/app.zip
if [ -d src/main/assets ]; then A=(-A src/main/assets); fi
aapt2 link -o $T/resources.ap_ --manifest src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${R[@]}" -R $C/app.zip --auto-add-overlay "${A[@]}" \
  --java $T/generated-sources/r --extra-packages "$(IFS=:; echo "${P[*]}")"
