#!/usr/bin/env bash
# Compiles the app: kotlinc (with the kotlin-android-extensions plugin for the synthetic view imports), then javac.
# The AAR classes were unpacked into $T/classes by prepare.py.
set -euo pipefail
T=$1
ROOT=$(pwd)
CP="$(tr ':' '\n' < "$T/classpath.txt" | grep -v '\.aar$' | paste -sd:):$T/classes"
KOTLINC="$(ls "$T"/kotlinc/*.jar | grep -v android-extensions | paste -sd:)"
# Files kept out of the build (see README): one path prefix a line.
list() { find "$@" -name "$PATTERN" | grep -v -F -f <(grep -v '^#' build/excluded.txt | sed '/^$/d') | sort; }
PATTERN='*.kt'; list src/main/java stubs > "$T/kotlin-sources.txt"
PATTERN='*.java'; list src/main/java stubs "$T/generated-sources/r" "$T/generated-sources/kapt" > "$T/java-sources.txt"
# nothing changed since the last compile: keep its classes
STAMP="$T/compile.stamp"
if [ -f "$STAMP" ] && [ -z "$(find src/main stubs build/compile.sh build/prepare.py -newer "$STAMP" -type f | head -1)" ]; then exit 0; fi
rm -rf "$T/kotlin-classes"
java -Xmx3g -cp "$KOTLINC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 1.8 \
  -Xskip-metadata-version-check -nowarn -Xnullability-annotations=@android.annotation:warn \
  -Xplugin="$T/kotlinc/android-extensions.jar" \
  -P plugin:org.jetbrains.kotlin.android:package=com.jalvanor.ai \
  -P "plugin:org.jetbrains.kotlin.android:variant=main;$ROOT/src/main/res" \
  -cp "$CP" -d "$T/kotlin-classes" @"$T/kotlin-sources.txt" @"$T/java-sources.txt"
cp -r "$T/kotlin-classes/." "$T/classes/"
javac -nowarn -encoding UTF-8 -source 8 -target 8 -Xlint:-options -cp "$CP" -d "$T/classes" @"$T/java-sources.txt"
touch "$STAMP"
