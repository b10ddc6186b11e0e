#!/usr/bin/env bash
# The start (the host's part, not the app's): builds, then runs the app under Robolectric against the backend
# stand-in and reads screen and key commands from standard input (see stubs/driver/java/stubdriver/Driver.kt).
# Windows count as shown, as on a device (animations that wait for a visible window, e.g. How it works, play).
# usage, from the project's root: bash stubs/driver/start.sh [PORT]   (PORT: the stand-in's loopback port; 0 = free)
set -euo pipefail
cd "$(dirname "$0")/../.."
mvn -B -q test-compile
[ -s target/driver-cp.txt ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/driver-cp.txt -Dmdep.includeScope=test >/dev/null
aars=$(find target/aar -name '*.jar' 2>/dev/null | tr '\n' ':')
exec java -Xmx2g -Drobolectric.usePreinstrumentedJars=false -Drobolectric.areWindowsMarkedVisible=true -Dport="${1:-0}" \
  -cp "target/test-classes:target/classes:${aars}$(cat target/driver-cp.txt)" org.junit.runner.JUnitCore stubdriver.Driver
