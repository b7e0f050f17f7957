#!/usr/bin/env bash
# The start command: builds what it needs, then runs the app under Robolectric with the API
# server's replacement on 127.0.0.1 and prints what the first screen shows.
# Usage: scripts/start.sh [--account=MOBILE:PASSWORD] [activity class] [key=value extras...]
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B -DskipTests test-compile
mvn -q -B -f app.xml dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/start.cp
cp=$(cat target/start.cp)
exec java -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$cp:target/aars/androidx.test.monitor/classes.jar" \
  lorriren.start.Launcher "$@"
