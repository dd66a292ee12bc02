#!/usr/bin/env bash
# Does what Android's build tools would do before javac, for the Robolectric host: unpacks the
# library aars (classes into target/classes, res folders fixed up for Debian's aapt1), makes R.java
# and the resources apk with aapt, builds the database asset from its SQL, and writes the
# test_config.properties through which Robolectric finds the app. Maven runs it (pom.xml).
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
t=$top/target
lib=$t/android-libs
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/generated-assets/database" "$t/test-classes/com/android/tools"

if [ ! -f "$lib/.done" ] || [ "$t/aars.txt" -nt "$lib/.done" ]; then
    rm -rf "$lib"
    mkdir -p "$lib"
    for aar in $(tr ':' ' ' < "$t/aars.txt"); do
        d=$lib/$(basename "$aar" .aar)
        unzip -q -o "$aar" -d "$d"
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -q -o "$jar" -x 'META-INF/*' -d "$t/classes"; fi
        done
        if [ -d "$d/res" ]; then
            # aapt1 reads neither the newest resource qualifiers nor some newer value forms.
            find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\).*' -exec rm -rf {} +
            find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
                -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*" \(name="android:[^"]*"\)#<attr \1#g' \
                -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="fraction">\2</item>#g' {} +
            find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
            for name in $(grep -rhoP '<item name="\K[^"]*(?=" type="fraction">)' "$d/res" || true); do
                grep -rl "@dimen/$name<" "$d/res" | xargs -r sed -i "s#@dimen/$name<#@fraction/$name<#g"
            done
        fi
    done
    touch "$lib/.done"
fi

res=(-S "$top/src/main/res")
packages=()
for d in "$lib"/*/; do
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -n 1 | cut -d '"' -f 2)")
done

rm -f "$t/generated-assets/database/bac_app_v15"
sqlite3 "$t/generated-assets/database/bac_app_v15" < "$top/src/main/db/bac_app_v15.sql"
assets=(-A "$t/generated-assets")
if [ -d "$top/src/main/assets" ]; then assets+=(-A "$top/src/main/assets"); fi

aapt package -f -m --no-crunch --auto-add-overlay --no-version-vectors \
    -M "$top/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" -I "$framework" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$t/generated-sources/r" -F "$t/resources.apk"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.apk
android_custom_package=com.sydetec.app
EOF
