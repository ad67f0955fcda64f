#!/usr/bin/env bash
# Build step run by Maven at generate-sources: unpacks the AARs that Maven copied to
# target/aars (their classes go to target/classes, since Maven puts no AAR on a class path),
# links the app's resources and theirs with Debian's aapt into R.java and a resource apk, and
# writes the test_config.properties through which Robolectric finds that apk.
set -euo pipefail
target=$1 framework=$2
gen=$target/generated-sources/r
rm -rf "$gen" "$target/aars/unpacked"
mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools"
res=() packages=()
for aar in "$target"/aars/*.aar; do
  dir=$target/aars/unpacked/$(basename "$aar" .aar)
  mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  if [ -d "$dir/res" ]; then
    # aapt v1 reads no <id name=".."/> (aapt2's form) in values files.
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$dir/res")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I "$framework" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$gen" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.LorneTro.kidskalmaseries
END
