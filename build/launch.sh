#!/usr/bin/env bash
# Start the app's launcher activity under Robolectric (native graphics) and save a PNG of its window.
# usage: build/launch.sh [out.png] [view-id-to-tap]
set -euo pipefail
cd "$(dirname "$0")/.."
out=$(realpath -m "${1:-target/screenshots/start.png}")
mvn -q -B test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false -Dshot="$out" -Dtap="${2:-}"
echo "screenshot: $out"
