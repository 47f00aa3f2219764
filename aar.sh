#!/bin/bash
# Run by the build: unpacks the AARs Maven copied, puts their classes in target/classes,
# and has aapt write R and the resources Robolectric reads.
set -e
cd target
res= pkgs=
mkdir -p r classes/com/android/tools
for a in dependency/*.aar; do
  d=${a%.aar}
  rm -rf $d && unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
  [ ! -d $d/res ] || res="$res -S $d/res"
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  --extra-packages ${pkgs#:} -I /usr/share/android-framework-res/framework-res.apk -J r -F res.ap_
printf 'android_resource_apk=%s\nandroid_custom_package=com.lansario.sports\n' "$PWD/res.ap_" \
  > classes/com/android/tools/test_config.properties
