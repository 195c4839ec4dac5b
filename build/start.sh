#!/usr/bin/env bash
# The start command's second half (README): runs StartApp with the test class path that Maven hands over, the
# test JVM's settings for the server stand-in's fixed hosts, and Robolectric's native graphics for the picture.
set -euo pipefail
T=$1
java -Drobolectric.usePreinstrumentedJars=false -Drobolectric.graphicsMode=NATIVE \
  -Djdk.net.hosts.file="$T/tls/hosts" -Djavax.net.ssl.trustStore="$T/tls/trust.p12" \
  -Djavax.net.ssl.trustStorePassword=changeit -Djavax.net.ssl.trustStoreType=PKCS12 \
  -Dstub.https.keystore="$T/tls/server.p12" -Dstub.https.password=changeit \
  -cp "$2" com.jalvanor.ai.StartApp "$T/screen.png"
