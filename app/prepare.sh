#!/usr/bin/env bash
# Stages src/main/java without the paths of keep-out.txt (the files not brought into the build yet),
# then has Debian's aapt make the R classes and resources.ap_ from the manifest, src/main/res and
# the AARs' res that the deps module unpacked; writes Robolectric's test_config.properties.
set -euo pipefail
app=$(cd "$(dirname "$0")" && pwd)
root=$(dirname "$app")
target=$app/target
rm -rf "$target/staged-src" && mkdir -p "$target" && cp -r "$root/src/main/java" "$target/staged-src"
grep -v -e '^#' -e '^[[:space:]]*$' "$app/keep-out.txt" | while read -r path; do
  rm -rf "$target/staged-src/$path"
done
aarres=$root/deps/target/aar-res
# Packages of the code whose R classes are made from src/main/res too.
own=com.zenrovel.cashblock.library.component.adsvise:com.zenvitec.selberen.benefit.extauth:com.zenvitec.buzzresource:com.zenvitec.adnadloader:com.zenvitec.selberen.benefit.base:com.zenvitec.selberen.benefit.presentation.interstitial:com.zenvitec.selberen.benefit.presentation.feed:com.zenvitec.selberen.browser:com.zenvitec.booster
own=$own:com.zenrovel.cashblock.ad.plus.nam
args=()
for res in "$aarres"/*/res; do args+=(-S "$res"); done
rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  --extra-packages "$own:$(cat "$aarres/packages")" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
mkdir -p "$target/generated-test-resources/com/android/tools"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.quavibex.secondhandstore
PROPS
