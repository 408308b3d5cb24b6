#!/usr/bin/env bash
# Unpacks the AARs (classes into target/classes, test AARs into target/test-classes) and compiles the app's and the
# libraries' resources with Debian's aapt 1 into R classes and a resource apk for Robolectric.
set -euo pipefail
T="$1"; B="$(cd "$(dirname "$0")/.." && pwd)"; M="$B/src/main/AndroidManifest.xml"
FW=/usr/share/android-framework-res/framework-res.apk
[ "$T/resources.ap_" -nt "$M" ] && [ -z "$(find "$B/src/main/res" "$B/src/main/assets" -newer "$T/resources.ap_" | head -1)" ] && exit 0
rm -rf "$T/aar" "$T/res" "$T/generated-sources/r"; mkdir -p "$T/aar" "$T/res" "$T/generated-sources/r" "$T/classes" "$T/test-classes"
unpack() { # $1 = aar, $2 = class output folder
  local d="$T/aar/$(basename "$1" .aar)"; unzip -qo "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -s "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || true
  done
}
for a in "$T"/aars/*.aar; do unpack "$a" "$T/classes"; done
for a in "$T"/test-aars/*.aar; do unpack "$a" "$T/test-classes"; done
S=(); P=()
for d in "$T"/aar/*/; do
  n=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$T/res/$n"; S+=(-S "$T/res/$n")
    rm -rf "$T/res/$n"/*-v3[0-9]*  # API 30+ folders refer to framework resources API 29 lacks
  fi
  if [ -s "$d/R.txt" ]; then P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
cp -r "$B/src/main/res" "$T/res/app"
if [ -d "$T/res/app/navigation" ]; then mkdir -p "$T/res/app/xml"; mv "$T/res/app/navigation"/* "$T/res/app/xml/"; rmdir "$T/res/app/navigation"; fi
python3 - "$T/res" <<'PY'
import os, re, sys
for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        if not f.endswith('.xml'): continue
        p = os.path.join(root, f); s = open(p, encoding='utf-8').read(); o = s
        s = s.replace('@navigation/', '@xml/')
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<attr name="android:lStar"[^>]*/>', '', s)
        s = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', s)
        s = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', s)
        s = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
        if '/values' not in root: s = s.replace('"@id/', '"@+id/')
        if s != o: open(p, 'w', encoding='utf-8').write(s)
PY
EXTRA=$(IFS=:; echo "${P[*]}")
aapt package -f -m --auto-add-overlay --no-crunch -M "$M" -S "$T/res/app" "${S[@]}" -I "$FW" -A "$B/src/main/assets" \
  -J "$T/generated-sources/r" --extra-packages "$EXTRA" -F "$T/resources.ap_"
# aapt 1 cannot compile android:lStar (API 31); core's classes read R.styleable.ColorStateListItem_android_lStar.
python3 - "$T/generated-sources/r" <<'PY'
import os, re, sys
for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        p = os.path.join(root, f); s = open(p).read()
        m = re.search(r'int\[\] ColorStateListItem = \{([^}]*)\};', s)
        if not m: continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]; lstar = 0x01010647
        pos = sum(1 for i in ids if i < lstar); ids.insert(pos, lstar)
        s = s[:m.start(1)] + ', '.join('0x%08x' % i for i in ids) + s[m.end(1):]
        s = re.sub(r'(int ColorStateListItem_\w+ *= *)(\d+);', lambda x: x.group(1) + str(int(x.group(2)) + (int(x.group(2)) >= pos)) + ';', s)
        s = s.replace('int ColorStateListItem_android_alpha', 'int ColorStateListItem_android_lStar=%d;\n        public static final int ColorStateListItem_android_alpha' % pos, 1)
        open(p, 'w').write(s)
PY
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=ralnodor.appsteam.stickersforwhatsapp\n' \
  "$M" "$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
