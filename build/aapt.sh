#!/usr/bin/env bash
# Unpacks the AARs, puts their classes.jar on the class path and makes R (the app's and the libraries') with aapt.
set -euo pipefail
framework=$1
out=target
rm -rf "$out/generated-sources/r" "$out/generated-sources/bk"
mkdir -p "$out/aars" "$out/classes" "$out/generated-sources/r" "$out/generated-sources/bk"
res=()
pkgs=()
for file in "$out"/aar-files/*.aar; do
    name=$(basename "$file" .aar)
    [ -d "$out/aars/$name" ] || unzip -qo "$file" -d "$out/aars/$name"
done
for aar in "$out"/aars/*/; do
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$out/classes"
    [ -d "$aar/res" ] && res+=(-S "$aar/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res "${res[@]}" \
    -I "$framework" -J "$out/generated-sources/r" -F "$out/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
