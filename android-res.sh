#!/bin/bash
# AARs -> res linked by Debian's aapt -> R.java and resources.ap_ for Robolectric.
set -e
cd "$(dirname "$0")"
t=target
for f in $t/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  [ -d "$t/aars/$n" ] || { mkdir -p "$t/aars/$n"; unzip -qo "$f" -d "$t/aars/$n"; }
done
# androidx.test:monitor is for the tests only
mkdir -p $t/test-classes && (cd $t/test-classes && unzip -qo ../aars/monitor-*/classes.jar) && rm -rf $t/aars/monitor-*
# aapt v1 reads what aapt2 wrote once three things are spelled its way: <id/> items, formats on android: attrs,
# @id/ references to ids declared later in a layout, and unitless dimens (floats).
find $t/aars -path '*/res/*' -name '*.xml' -print0 | xargs -0 perl -0pi -e '
  s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
  s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g;
  s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="$1"/g;
  s/<dimen name="([^"]+)">(-?[0-9.]+)<\/dimen>/<item type="dimen" format="float" name="$1">$2<\/item>/g;
  s/="\@id\//="\@+id\//g if $ARGV =~ m{/layout[^/]*/};'
res=""; pk=""
for d in $t/aars/*; do
  [ -d "$d/res" ] || continue
  res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  pk="$pk:$p"
done
# R classes that the app's own code imports under other packages than its own
pk="$pk:com.fenrevio.authentication:res:resources:app:com.fenrevio.app:com.fenrevio.store"
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages "${pk#:}"
mkdir -p $t/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
  > $t/test-classes/com/android/tools/test_config.properties
