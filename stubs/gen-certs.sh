#!/bin/sh
# Makes, in DIR, the exam-server stand-in's self-signed key (server.p12), the trust store the app's
# run trusts it through (truststore.p12) and the hosts file (-Djdk.net.hosts.file) that maps the
# server names, the one of the test setting SIMS_APISERVER included, to this machine.
# Usage: sh stubs/gen-certs.sh DIR      (does nothing when DIR already holds them)
set -e
D=${1:?usage: gen-certs.sh DIR}
NAMES="test.exam-server.example client.exam-server.example api.exam-server.example"
[ -f "$D/truststore.p12" ] && [ -f "$D/server.p12" ] && [ -f "$D/hosts" ] && exit 0
mkdir -p "$D"; cd "$D"
rm -f server.p12 server.crt truststore.p12
SAN=$(for n in $NAMES; do printf 'dns:%s,' "$n"; done)ip:127.0.0.1
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=exam-server.example" \
  -ext "SAN=$SAN" -keystore server.p12 -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -rfc -alias stub -keystore server.p12 -storepass changeit -file server.crt
keytool -importcert -noprompt -alias stub -file server.crt -keystore truststore.p12 -storetype PKCS12 \
  -storepass changeit
echo "127.0.0.1 $NAMES localhost" > hosts
