#!/bin/sh
# Run by Maven (exec-maven-plugin, generate-sources) after dependency:copy-dependencies put the AARs in target/aar:
# extracts each AAR, merges its classes into target/classes, and links the app's and the AARs' resources
# with aapt v1 into target/app.ap_ (for Robolectric) and R.java for the app and each library package.
set -e
command -v aapt >/dev/null || { echo 'aapt.sh: needs apt-get install -y aapt android-framework-res' >&2; exit 1; }
T=target; RES=""; PKGS=""
mkdir -p $T/classes $T/generated-sources/r
for f in $T/aar/*.aar; do
  d=${f%.aar}; rm -rf $d
  unzip -qo $f -d $d
  # aapt v1 knows no <id> tag, no format on android: attributes, no forward @id references
  [ -d $d/res ] && find $d/res -name '*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' -e 's#"@id/#"@+id/#g' {} +
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $T/classes; done
  [ -d $d/res ] && RES="$RES -S $d/res"
  [ -s $d/R.txt ] && PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res -A src/main/assets $RES --extra-packages ${PKGS#:} -J $T/generated-sources/r -F $T/app.ap_
