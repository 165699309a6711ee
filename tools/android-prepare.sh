#!/bin/bash
# Unpacks the AARs that copy-dependencies left in target/aar: their classes (and libs/*.jar) go
# into target/classes, their res/ folders go to Debian's aapt, which makes R for the app and for
# every library package into target/generated-sources/r and packs target/resources.ap_.
set -euo pipefail
T=target
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r"
RES=()
PKGS=()
for aar in "$T"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar-x/$name"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qqo "$jar" -d "$T/classes"
    done
    if [ -s "$dir/R.txt" ]; then
        PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
    # The res/ of androidx core and coordinatorlayout clash with support 28 in aapt.
    case "$name" in
        androidx.core.core-*|androidx.coordinatorlayout.coordinatorlayout-*) ;;
        *) [ -d "$dir/res" ] && RES+=(-S "$dir/res") ;;
    esac
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${RES[@]}" -A src/main/assets \
    -J "$T/generated-sources/r" --extra-packages "$EXTRA" \
    -F "$T/resources.ap_"
