#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied into
# target/aar, puts their classes on the class paths, builds R and the resource package with aapt,
# and tells Robolectric where the manifest and resources are.
set -euo pipefail
alvo=target
res=()
pacotes=()
for escopo in compile runtime test; do
    [ -d "$alvo/aar/$escopo" ] || continue
    classes=classes
    [ "$escopo" = test ] && classes=test-classes
    mkdir -p "$alvo/$classes"
    for aar in "$alvo/aar/$escopo"/*.aar; do
        pasta="$alvo/aars/$(basename "$aar" .aar)"
        mkdir -p "$pasta"
        unzip -qo "$aar" -d "$pasta"
        [ -f "$pasta/classes.jar" ] && unzip -qo "$pasta/classes.jar" -d "$alvo/$classes" -x 'META-INF/*'
        if [ "$escopo" != test ] && [ -d "$pasta/res/values" ]; then
            res+=(-S "$pasta/res")
            pacotes+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$pasta/AndroidManifest.xml" | head -1)")
        fi
    done
done
mkdir -p "$alvo/generated-sources/r" "$alvo/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -J "$alvo/generated-sources/r" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pacotes[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$alvo/resources.ap_"
cat > "$alvo/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$alvo/resources.ap_
android_custom_package=com.melrera
EOF
