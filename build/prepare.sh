#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml). It:
#  1. installs Debian's aapt and framework-res when missing;
#  2. stages src/main/java and stubs/sdk into target/staged-src, less the files in excluded-sources.txt,
#     so Kotlin and javac see the same set;
#  3. unpacks every resolved AAR's classes onto the class paths and its res for aapt;
#  4. runs aapt over the app's res and the AARs' res, making R for the app and every library package,
#     and the resource apk and test_config.properties that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK" ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi

# 2. staged sources
rm -rf "$T/staged-src"
mkdir -p "$T/staged-src/main" "$T/staged-src/stubs" "$T/classes" "$T/test-classes"
cp -r src/main/java/. "$T/staged-src/main/"
[ -d stubs/sdk ] && cp -r stubs/sdk/. "$T/staged-src/stubs/"
if [ -f excluded-sources.txt ]; then
  while IFS= read -r line || [ -n "$line" ]; do
    line="${line%%#*}"; line="$(echo "$line" | xargs)"
    [ -z "$line" ] && continue
    case "$line" in
      stubs/sdk/*) rm -f "$T/staged-src/stubs/${line#stubs/sdk/}" ;;
      *) rm -f "$T/staged-src/main/$line" ;;
    esac
  done < excluded-sources.txt
fi

# 3. AARs: classes onto the class paths, res kept for aapt (once per dependency set)
python3 build/aars.py "$T"

# 4. aapt
python3 build/aapt.py "$T" "$FRAMEWORK"
