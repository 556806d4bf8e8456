#!/bin/sh
# Builds the app, starts the API stand-in and launches the app in Robolectric (src/test/java/com/tellelia/lansu/StartApp.java):
# prints the texts of the screen it reaches and saves target/screen.png.
# Options: -Dlansu.login=1 (log a new user in first), -Dlansu.port=PORT (the stand-in's port).
exec mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false "$@"
