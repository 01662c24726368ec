#!/usr/bin/env bash
# Unpacks the AAR libraries onto the class paths (Maven puts none there) and links the resources
# with Debian's aapt: R for com.zendeto and every library package, and the resource APK that
# Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$1"
t=target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=()
pkgs=()
for scope in main test; do
    dest=$t/classes
    [ $scope = test ] && dest=$t/test-classes
    for a in $t/aars-$scope/*.aar; do
        [ -e "$a" ] || continue
        d=$t/aar/$(basename "$a" .aar)
        if [ $scope = test ] && [ -e "$t/aars-main/$(basename "$a")" ]; then continue; fi
        rm -rf "$d"
        unzip -q -o "$a" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] && { unzip -qq -o "$j" -d "$dest" -x 'META-INF/*' || [ $? = 11 ]; }
        done
        [ $scope = test ] && continue
        if [ -d "$d/res" ]; then
            # aapt v1 rejects <id name="x"/> in values files
            find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
            res+=(-S "$d/res")
            pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
        fi
    done
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'com.zendeto' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-crunch --extra-packages "$extra" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I "$fw" -J $t/generated-sources/r -F $t/resources.ap_
printf 'android_resource_apk=%s\nandroid_custom_package=com.zendeto\n' "$PWD/$t/resources.ap_" \
    > $t/test-classes/com/android/tools/test_config.properties
