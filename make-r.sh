#!/usr/bin/env bash
# Build step (run by pom.xml in generate-sources): unpacks the AARs that maven-dependency-plugin
# copied to target/aars, puts their classes on the class path (main into target/classes, test-only
# ones into target/test-classes), makes R with Debian's aapt, and writes the test_config.properties
# through which Robolectric finds the app's resources.
set -euo pipefail
cd "$(dirname "$0")"
target=$PWD/target aars=$PWD/target/aars gen=$PWD/target/generated-sources/r apk=$PWD/target/resources.ap_
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$gen"
res=() packages=()
for aar in "$aars"/main/*.aar "$aars"/test/*.aar; do
    scope=$(basename "$(dirname "$aar")") name=$(basename "$aar" .aar)
    [ "$scope" = test ] && [ -f "$aars/main/$name.aar" ] && continue
    dir=$aars/$scope/$name
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    out=$target/classes
    [ "$scope" = test ] && out=$target/test-classes
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out" -x 'META-INF/*'
    if [ "$scope" = main ] && [ -d "$dir/res" ]; then
        # this aapt knows no <id name="..."/>, which aapt2 writes
        find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$gen" -F "$apk"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=galdaro.com\n' \
    "$PWD/src/main/AndroidManifest.xml" "$apk" > "$target/test-classes/com/android/tools/test_config.properties"
