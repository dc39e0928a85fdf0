#!/usr/bin/env bash
# Starts the program: builds it, starts the backend stand-in with DATA_DIR, runs the app under
# Robolectric from the manifest's launcher, plays BRIDGE_FILE's calls as the Dart side, and writes
# each step's screen (PNG + visible texts) and a log of what the app sent into OUT_DIR.
# Usage: build/start.sh DATA_DIR BRIDGE_FILE OUT_DIR   (example: build/start.sh example/data example/bridge.txt target/start-out)
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
abs() { (cd "$(dirname "$1")" && echo "$(pwd)/$(basename "$1")"); }
data=$(abs "${1:?DATA_DIR}"); bridge=$(abs "${2:?BRIDGE_FILE}"); mkdir -p "${3:?OUT_DIR}"; out=$(abs "$3")
cd "$top"
mvn -q -B test -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.data="$data" -Dstart.bridge="$bridge" -Dstart.out="$out"
echo "screens and log written to $out"
