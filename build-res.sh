#!/usr/bin/env bash
# Called by the Maven build (generate-sources) with the build folder as its argument.
# Unzips the AAR libraries that maven-dependency-plugin copied to <build>/aar, puts their classes
# on the class path (<build>/classes), and makes the libraries' R classes and the resource package
# <build>/resources.ap_ with Debian's aapt. The app's own R.java is the committed one.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")" && pwd)
gen=$target/generated-sources/aapt
mkdir -p "$target/classes" "$gen"
res=()
pkgs=()
for aar in "$target"/aar/*/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*'; fi
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 rejects the short form <id name="x"/>.
        if grep -rq '<id name=' "$dir/res"; then
            grep -rlZ '<id name=' "$dir/res" | xargs -0 sed -i 's|<id name="\([^"]*\)"[^/]*/>|<item type="id" name="\1"/>|g'
        fi
        res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
    -F "$target/resources.ap_"
rm -f "$gen/pcpc/threenout/R.java"
