# Run by Maven (generate-sources) with sh -e: unpacks the AARs that Maven copied to target/aars,
# puts their classes into target/classes, and links their resources with the app's through
# Debian's aapt into R (target/r) and the resource APK that Robolectric loads (target/app.apk).
rm -rf target/aar target/r
mkdir -p target/aar target/r target/classes
res="-S src/main/res"
packages=""
for aar in target/aars/*.aar; do
    dir=target/aar/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "../../../$aar")
    if [ -f "$dir/classes.jar" ]; then
        (cd target/classes && jar xf "../../$dir/classes.jar")
    fi
    if [ -d "$dir/res" ]; then
        # aapt 1 reads neither <id> tags, format on android: attrs, nor forward @id references.
        find "$dir/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
            -e 's/format="[^"]*" \(name="android:\)/\1/g' -e 's/"@id\//"@+id\//g' {} +
        res="$res -S $dir/res"
    fi
    if [ -s "$dir/R.txt" ]; then
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
    fi
done
aapt package -f -m --auto-add-overlay $res --extra-packages "${packages#:}" -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -J target/r -F target/app.apk
