#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the classes of the AARs that Maven copied to target/aars on the
# class path (target/classes), packages the app's resources with theirs by Debian's aapt, compiles the
# libraries' R classes, and tells Robolectric where the resources, manifest and assets are.
set -eu
t=target
rm -rf "$t/aar" "$t/gen"
mkdir -p "$t/aar" "$t/gen" "$t/classes/com/android/tools"
res=()
packages=()
for aar in "$t"/aars/*.aar; do
  d="$t/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d "$t/classes"
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  # androidx.viewpager's R is committed with the app's code
  [ "$package" = androidx.viewpager ] || packages+=("$package")
  if [ -d "$d/res" ]; then
    # aapt v1 reads neither aapt2's <id name=""/> nor android:lStar (API 31, newer than its framework)
    grep -rlE '<id name=|android:lStar' "$d/res" | xargs -r sed -i -E \
      -e 's/<id name="([^"]*)"/<item type="id" name="\1"/g' \
      -e 's/"android:lStar"/"android_lStar" format="float"/'
    res+=(-S "$d/res")
  fi
done
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/gen" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$t/resources.ap_"
javac --release 17 -nowarn -d "$t/classes" $(find "$t/gen" -name R.java)
cat > "$t/classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
EOF
