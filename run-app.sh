#!/bin/sh
# Starts the app: builds it, starts the content server stand-in on 127.0.0.1:8080 (the server_url setting),
# then runs the example that launches Activity_Splash under Robolectric and prints what the screens show.
set -e
cd "$(dirname "$0")"
mvn -q test-compile
java -cp target/classes server.ContentServer 8080 stubs/data &
SERVER=$!
trap 'kill $SERVER' EXIT
sleep 1
mvn -q surefire:test -Dtest=AppExample
