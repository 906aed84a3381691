#!/bin/bash
# Runs inside Maven (exec-maven-plugin, phase generate-sources), after maven-dependency-plugin
# copied every AAR into target/aar. It:
#  1. unpacks each AAR to target/aar/<name>/ and merges its classes.jar (+ libs/*.jar) into target/classes
#  2. patches library res that aapt v1 / API-29 framework-res cannot compile
#  3. runs aapt (v1): R.java for the app and every library package -> target/generated-sources/r,
#     binary resources -> target/resources.ap_ (read by Robolectric via test_config.properties)
set -euo pipefail
cd "${1:-.}"
T=target; A=$T/aar; GEN=$T/generated-sources/r; AP=$T/resources.ap_
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
STAMP=$T/android-prep.stamp
if [ -f "$STAMP" ] && [ -f "$AP" ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml pom.xml "$0" $A/*.aar -newer "$STAMP" -print -quit)" ]; then
  exit 0   # nothing changed since the last run
fi
mkdir -p $T/classes
RES=(); declare -A RTXT   # package -> R.txt files of the AARs with that package
for aar in $A/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qq -o "$j" -d $T/classes
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -s "$d/R.txt" ] && RTXT[$pkg]+=" $d/R.txt"
  fi
done
rm -rf $T/classes/META-INF/MANIFEST.MF $T/classes/META-INF/versions $T/classes/module-info.class
# --- patch library res for aapt v1 + API-29 framework-res (the AARs were built by aapt2) ---
# a) drop library res dirs qualified -v30 and up (they reference API 30+ framework resources)
# b) "@id/x" forward references in layouts/xml -> "@+id/x" (aapt2 pre-collects ids, aapt v1 does not)
# c) <id name="x"/> shorthand -> <item type="id" name="x"/>
# d) <attr format=".." name="android:x"/> in declare-styleable: drop format (aapt v1: "already defined")
# e) android:lStar (API 31 attr): drop the XML attribute, the style <item> and the styleable <attr>
# f) <dimen name="x">30%</dimen> -> <item name="x" type="dimen">30%</item> (aapt v1: "Fraction types not allowed")
# g) <macro> (aapt2, API 31): inline each @macro/NAME with its value, drop the definitions
find $A/*/res -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
fwd_ids() { { grep -rl --include='*.xml' --exclude-dir='values*' '"@id/' "$@" || true; } | xargs -r sed -i 's#"@id/#"@+id/#g'; }
fwd_ids $A/*/res
PATCH_ATTRS='lStar'
grep -h '<macro ' $A/*/res/values/*.xml 2>/dev/null \
  | sed -E 's#.*<macro name="([^"]+)">([^<]*)</macro>.*#s|@macro/\1\\b|\2|g#' > $T/macros.sed || true
{ grep -rlE "%</dimen>|<id |<attr format=\"[^\"]*\" name=\"android:|android:($PATCH_ATTRS)\b|<macro |@macro/" $A/*/res || true; } | while read -r f; do
  sed -i -E -f $T/macros.sed \
    -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e "s/ *android:($PATCH_ATTRS)=\"[^\"]*\"//g" \
    -e "/<item name=\"android:($PATCH_ATTRS)\">[^<]*<\/item>/d" \
    -e "/<attr name=\"android:($PATCH_ATTRS)\" *\/>/d" \
    -e 's#<dimen name="([^"]+)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
    -e '/<macro name=/d' "$f"
done
# aapt v1 has no "navigation" resource type: stage app res, move res/navigation/*.xml to res/xml/,
# rewrite @navigation/ references, and add an R.navigation alias class after aapt ran.
STAGE=$T/app-res; rm -rf $STAGE; cp -r src/main/res $STAGE
NAV=()
if [ -d $STAGE/navigation ]; then
  mkdir -p $STAGE/xml
  for f in $STAGE/navigation/*.xml; do NAV+=("$(basename "$f" .xml)"); mv "$f" $STAGE/xml/; done
  rmdir $STAGE/navigation
  grep -rl '@navigation/' $STAGE | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
fwd_ids $STAGE
rm -rf $GEN; mkdir -p $GEN
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S $STAGE "${RES[@]}" -A src/main/assets \
  --output-text-symbols $T -I "$FW" -J $GEN -F $AP
# Library R classes (AGP style): only the symbols listed in each AAR's R.txt, with the final ids
# from the app's R.txt (aapt's --extra-packages would copy all ~50k symbols into every package).
for pkg in "${!RTXT[@]}"; do
  out=$GEN/${pkg//.//}/R.java; mkdir -p "$(dirname "$out")"
  [ -f "$out" ] && continue   # the app's own package: aapt wrote it
  awk -v pkg="$pkg" '
    FNR==NR { k=$2" "$3; v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /,"",v); val[k]=v; next }
    { k=$2" "$3; if (k in seen) next; seen[k]=1; v=(k in val) ? val[k] : ($1=="int[]" ? "{ }" : "0")
      body[$2]=body[$2] "        public static final " $1 " " $3 " = " v ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (t in body) printf "    public static final class %s {\n%s    }\n", t, body[t]
          print "}" }' $T/R.txt ${RTXT[$pkg]} > "$out"
done
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
RJ=$GEN/${APP_PKG//.//}/R.java
if [ ${#NAV[@]} -gt 0 ]; then
  { echo "    public static final class navigation {"
    for n in "${NAV[@]}"; do echo "        public static final int $n = xml.$n;"; done
    echo "    }"; echo "}"; } > $T/nav.tmp
  sed -i '$d' "$RJ"; cat $T/nav.tmp >> "$RJ"   # drop R's closing brace, append class + brace
fi
touch "$STAMP"
