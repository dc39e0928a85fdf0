#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of the unpacked AARs into
# target/classes, and compiles src/main/res with the AARs' res/ through Debian's aapt into
# R.java (app and libraries) and the resources package that Robolectric reads.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
t="$top/target"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/aar-res"

res_args=()
packages=()
for aar in "$t"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aars/$name/"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  fi
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
  done
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    out="$t/aar-res/$name"
    rm -rf "$out"; cp -r "$dir/res" "$out"
    # Debian's aapt knows the older resource syntax only: three mechanical rewrites.
    find "$out" -name '*.xml' -path '*/values*' -exec sed -i \
      -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' {} +
    find "$out" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$out")
  fi
done

# io.mpos.ui: the SDK piece in src/main/java reads the app's drawables through its own R.
packages+=(io.mpos.ui)
extra=$(IFS=:; echo "${packages[*]:-}")
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$top/src/main/AndroidManifest.xml" -A "$top/src/main/assets" \
  -S "$top/src/main/res" "${res_args[@]}" \
  -I "$framework" \
  ${extra:+--extra-packages "$extra"} \
  -J "$t/generated-sources/r" \
  -F "$t/resources.ap_"

# Views of kotlinx.android.synthetic imports, as Kotlin's android-extensions plugin made them.
python3 "$top/build/synthetic-views.py" "$top/src/main/res" "$t/generated-sources/r" com.cytevik.mpos "$t/src-in"

mkdir -p "$t/classes/com/android/tools"
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$top/src/main/assets
android_custom_package=com.cytevik.mpos
PROPS
