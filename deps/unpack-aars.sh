#!/usr/bin/env bash
# Unzips each AAR of target/aars: classes.jar into target/classes, res/ into target/aar-res/<name>/res
# (with <id name="x"/> rewritten, which aapt 10 rejects), and its package name into target/aar-res/packages.
set -euo pipefail
target=$1
rm -rf "$target/aar-res" && mkdir -p "$target/classes" "$target/aar-res"
packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  work="$target/aar-work/$name" && rm -rf "$work" && mkdir -p "$work"
  unzip -q -o "$aar" -d "$work"
  [ -f "$work/classes.jar" ] && unzip -q -o "$work/classes.jar" -d "$target/classes" -x 'META-INF/*'
  # Kotlin finds a library's top-level functions (core-ktx's edit {}) through its .kotlin_module.
  [ -f "$work/classes.jar" ] && { unzip -q -o "$work/classes.jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true; }
  if [ -d "$work/res" ] && [ -n "$(ls -A "$work/res")" ]; then
    mkdir -p "$target/aar-res/$name" && cp -r "$work/res" "$target/aar-res/$name/res"
    find "$target/aar-res/$name/res" -path '*values*' -name '*.xml' \
      -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$work/AndroidManifest.xml" | head -n1)")
  fi
done
(IFS=:; echo "${packages[*]}") > "$target/aar-res/packages"
