#!/usr/bin/env bash
# Unzips the AARs Maven resolved (classes into target/classes or target/test-classes, res for aapt)
# and runs Debian's aapt to make R and the resource APK Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
t=target
mkdir -p $t/aars $t/classes $t/test-classes $t/generated-sources/r
res=()
unpack() { # $1 = aar list file, $2 = classes dir, $3 = 1 to collect res
    tr ':' '\n' < "$1" | while read -r aar || [ -n "$aar" ]; do
        [ -n "$aar" ] || continue
        d=$t/aars/$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")-$(basename "$aar" .aar) # artifact names repeat across groups (lifecycle/core runtime)
        if [ ! -d "$d" ]; then
            mkdir -p "$d" && unzip -qo "$aar" -d "$d"
            for j in "$d"/classes.jar "$d"/libs/*.jar; do
                if [ -f "$j" ]; then unzip -qo "$j" -d "$2" -x 'META-INF/*' || true; fi
            done
        fi
        if [ "$3" = 1 ] && [ -d "$d/res" ]; then echo "$d/res"; fi
    done
}
mapfile -t res < <(unpack $t/aar-main.txt $t/classes 1)
unpack $t/aar-test.txt $t/test-classes 0 > /dev/null
args=()
for r in "${res[@]}"; do args+=(-S "$r"); done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
    --extra-packages android.support.compat:android.support.coordinatorlayout:android.support.design:android.support.mediacompat:android.support.transition:android.support.v7.appcompat:android.support.v7.cardview:android.support.v7.recyclerview:com.scwang.smart.refresh.layout.kernel:com.scwang.smart.refresh.header.classics:com.scwang.smart.refresh.footer.classics:com.bumptech.glide \
    -F $t/resources.ap_
