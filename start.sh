#!/bin/bash
# Runs the app from its start under Robolectric against the replacement server (README "Run the
# app"). Steps come from the file given (read a line at a time: a named pipe works), or from standard
# input as they are typed.
set -euo pipefail
cd "$(dirname "$0")"
steps="${1:-}"
if [ -z "$steps" ]; then steps="$(mktemp -u)"; mkfifo "$steps"; cat <&0 > "$steps" & fi
steps="$(cd "$(dirname "$steps")" && pwd)/$(basename "$steps")"
mvn -B -q test -Dtest=StartApp -Dsteps="$steps" -Dfeature="${FEATURE:-0}" -Dsim="${SIM:-}" -Dsurefire.failIfNoSpecifiedTests=false \
  -DtrimStackTrace=false 2>&1 | grep --line-buffered -aE '^\[(start|step|server|picture)\]|^screen:|^  ' || true
