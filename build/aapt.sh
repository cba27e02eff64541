#!/bin/sh
# Unpacks every AAR under $1/aar-files into $1/aar, then runs aapt over the app's res/ and each
# AAR's res/ (and the app's assets): R for the app and for every AAR's package (each AAR reads its own R), and the
# packaged resources that Robolectric loads ($1/resources.ap_).
set -e
target=$1
framework=$2
cd "$target"
rm -rf aar
for f in aar-files/*.aar; do
    n=$(basename "$f" .aar)
    mkdir -p "aar/$n"
    unzip -qo "$f" -d "aar/$n"
done
res=""
packages=""
for d in aar/*; do
    [ -d "$d/res" ] && res="$res -S $d/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$p" ] && packages="${packages:+$packages:}$p"
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay \
    -M ../src/main/AndroidManifest.xml -S ../src/main/res $res -A ../src/main/assets \
    -I "$framework" -J generated-sources/r -F resources.ap_ \
    --extra-packages "$packages"
