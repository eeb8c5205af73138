#!/usr/bin/env bash
# Maven's generate-sources step for the Android parts (pom.xml runs it): unpacks the AARs that
# maven-dependency-plugin copied to target/aar, puts their classes into target/classes, and has
# Debian's aapt make R (for the app and for each library package whose classes read an R) and the
# resource APK that Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
target=${1:-$PWD/target}
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

resdirs=()
for aar in "$target"/aar/*.aar "$target"/aar-support/*.aar; do
    dir=${aar%.aar}
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"
        unzip -q -o "$aar" -d "$dir"
        unzip -q -o "$dir/classes.jar" -d "$target/classes"
        for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"; done
        # What Debian's aapt (API 29) can't read: <id name=".."/> in values, and core's android:lStar.
        for values in "$dir"/res/values*/values*.xml; do
            [ -f "$values" ] && sed -i -E 's#<id name="([^"]*)"( ?/>|></id>)#<item type="id" name="\1"/>#g;
                s#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g;
                s#android:lStar#android_lStar#g' "$values"
        done
        touch "$dir"
    fi
    [ -d "$dir/res" ] && [ "${dir%/*}" = "$target/aar" ] && resdirs+=(-S "$dir/res")
done

# Every package whose classes read an R, but the app's own and the one whose R is a committed source.
packages=$(grep -raoh --include='*.class' -E '(androidx|android/support|com|io)(/[a-z][a-z0-9_]*)+/R\$[a-z]+' "$target/classes" \
    | sed -E 's#/R\$[a-z]+$##; s#/#.#g' | sort -u \
    | grep -v -x -e com.zenvizo.homefix -e androidx.lifecycle.viewmodel.savedstate | paste -sd: -)

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
    -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$packages"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_custom_package=com.zenvizo.homefix
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
EOF
