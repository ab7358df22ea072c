#!/bin/bash
# Build step (called by pom.xml in generate-sources): unpacks the AARs that Maven copied to
# target/aar, puts their classes on the class path (test-only AARs on the test class path), and
# makes R.java for the app and every AAR package plus target/resources.ap_ with Debian's aapt.
set -euo pipefail
t=target
unpack() { # folder of .aar files, classes folder
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=$t/aar/x/$(basename "$f" .aar)
    [ -d "$d" ] && continue
    mkdir -p "$d" "$2"
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
}
unpack $t/aar/files $t/classes
unpack $t/aar/test-files $t/test-classes

r=$t/generated-sources/r
if [ -f "$r/com/renvifen/android/R.java" ] && [ -f $t/resources.ap_ ] && \
   [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml pom.xml tools/aapt.sh -newer "$r/com/renvifen/android/R.java" 2>/dev/null)" ]; then
  exit 0
fi
args=() pkgs=()
for f in $t/aar/files/*.aar; do
  d=$t/aar/x/$(basename "$f" .aar)
  if [ -d "$d/res" ]; then args+=(-S "$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
mkdir -p "$r"
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${args[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$r" -F $t/resources.ap_
