#!/usr/bin/env bash
# Builds the resource table and the R classes with Debian's aapt (version 1), and puts the
# classes of every unpacked AAR where javac, kotlinc and surefire see them (target/classes).
# Run by Maven in generate-sources, after the AARs are copied to target/aar-files.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
rm -rf "$T/lib-res" "$T/aars"
mkdir -p "$T/aars"
for file in "$T"/aar-files/*.aar; do
  unzip -qo "$file" -d "$T/aars/$(basename "$file" .aar)"
done
res_args=()
packages=im.ene.toro
for aar in "$T"/aars/*/; do
  name=$(basename "$aar")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  packages="$packages:$pkg"
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    if [ -f "$jar" ]; then
      unzip -qo "$jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
    fi
  done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    # aapt 1 needs three textual mends of library resources.
    mkdir -p "$T/lib-res"
    cp -r "$aar/res" "$T/lib-res/$name"
    find "$T/lib-res/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$T/lib-res/$name" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$T/lib-res/$name")
  fi
done
aapt package -f -m --auto-add-overlay --min-sdk-version 26 --target-sdk-version 34 \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" --extra-packages "$packages" -F "$T/resources.ap_"
# aapt 1 knows no navigation resource type: the graph lives in res/xml, and R.navigation names
# its id too (NavInflater reads any compiled XML resource).
id=$(sed -n 's/.*int nav_graph=\(0x[0-9a-f]*\);/\1/p' "$T/generated-sources/r/com/fenlenia/R.java" | tail -1)
sed -i "0,/^public final class R {/s//public final class R {\n    public static final class navigation {\n        public static final int nav_graph=$id;\n    }/" \
  "$T/generated-sources/r/com/fenlenia/R.java"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$T")/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.fenlenia
PROPS
