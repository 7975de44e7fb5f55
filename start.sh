#!/bin/bash
# Starts the app as a phone starts it, under Robolectric: ./start.sh [deep-link-uri] [--tap text]...
# Starts the backend stand-in (stubs/backend.py) on the port the app's service urls name, runs the
# app from its launcher (with the deep link if one is given), taps the given texts in turn, prints
# the texts on the screen and writes the window to target/start.png.
set -euo pipefail
cd "$(dirname "$0")"
uri=""
taps=""
while [ $# -gt 0 ]; do
  case "$1" in
    --tap) taps="$taps|$2"; shift 2 ;;
    *) uri="$1"; shift ;;
  esac
done
mkdir -p target
python3 stubs/backend.py --port 8480 > target-backend.log 2>&1 &
backend=$!
trap 'kill $backend 2>/dev/null; rm -f target-backend.log' EXIT
for _ in $(seq 50); do grep -q "listening on" target-backend.log 2>/dev/null && break; sleep 0.1; done
MAVEN_OPTS="${MAVEN_OPTS:--Xmx4g}" mvn -B -q process-test-classes surefire:test@port-8480 -Dtest=StartRun \
  -Dstart.uri="$uri" -Dstart.taps="$taps" > target/start.log || { cat target/start.log; exit 1; }
sed -n '/Screen:/,/Window:/{p;/Window:/q}' target/start.log | sed 's/\x1b\[[0-9;]*m//g'
