#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources:  android-res.sh <basedir> <builddir>
# Input : target/aar/main.txt, target/aar/test.txt (AAR paths in class-path order) and
#         target/aar/android-all.txt, written by maven-dependency-plugin:build-classpath.
# Output: AAR classes.jar + libs/*.jar unpacked into target/classes (test-only AARs: target/test-classes),
#         target/aar/resources.ap_            resource apk linked by Debian aapt 1,
#         target/generated-sources/r/**/R.java one full R (aapt.generated.R) + a stub R per library package,
#         target/classes/com/android/tools/test_config.properties, read by Robolectric.
set -euo pipefail
export LC_ALL=C
B=$1; T=$2
AAPT=${AAPT:-aapt}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
X=$T/aar/exploded; RALL=$T/aar/r-all; RGEN=$T/generated-sources/r
rm -rf "$X" "$RALL" "$RGEN" "$T/aar/ids-res" "$T/aar/fw-extra" "$T/aar/fw-extra.txt"
mkdir -p "$X" "$RALL" "$RGEN" "$T/classes" "$T/test-classes"

# The app's ids are fixed by its committed R.java: copy src/main/res aside and give every resource that
# exists there the id R.java names (values/public.xml), and declare every R.java id (values/ids.xml).
APPRES=$T/aar/app-res; rm -rf "$APPRES"; mkdir -p "$APPRES/values"
[ -d "$B/src/main/res" ] && cp -r "$B/src/main/res/." "$APPRES/"
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)
perl - "$B/src/main/java/${APP_PKG//.//}/R.java" "$APPRES" <<'PERL'
use strict; my ($rjava, $res) = @ARGV;
my (%have, $t);
opendir(my $dh, $res) or die; for my $d (grep { !/^\./ } readdir $dh) {
  my ($type) = $d =~ /^([a-z]+)/;
  opendir(my $fh, "$res/$d") or next;
  for my $f (grep { !/^\./ } readdir $fh) {
    if ($type eq 'values') {
      open my $in, '<', "$res/$d/$f" or die; local $/; my $x = <$in>;
      while ($x =~ /<(string|color|dimen|style|array|string-array|integer-array|bool|integer|plurals|item)\b([^>]*)>/g) {
        my ($tag, $attrs) = ($1, $2); my ($n) = $attrs =~ /name="([^"]+)"/ or next;
        my $ty = $tag =~ /array/ ? 'array' : $tag;
        if ($tag eq 'item') { ($ty) = $attrs =~ /type="([^"]+)"/ or next }
        (my $k = $n) =~ s/[.:]/_/g; $have{"$ty/$k"} = $n;
      }
    } else { (my $n = $f) =~ s/\..*$//; $have{"$type/$n"} = $n }
  }
}
open my $r, '<', $rjava or die; my (@pub, @ids);
while (<$r>) {
  if (/public static final class (\w+)/) { $t = $1; next }
  next unless /public static final int (\w+) = (0x[0-9a-f]+);/;
  if ($t eq 'id') { push @ids, "  <item type=\"id\" name=\"$1\"/>\n"; push @pub, "  <public type=\"id\" name=\"$1\" id=\"$2\"/>\n"; next }
  push @pub, "  <public type=\"$t\" name=\"$have{\"$t/$1\"}\" id=\"$2\"/>\n" if exists $have{"$t/$1"};
}
for (['public.xml', \@pub], ['ids.xml', \@ids]) {
  open my $o, '>', "$res/values/$_->[0]" or die; print $o "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n", @{$_->[1]}, "</resources>\n";
}
PERL


# aapt 1 rejects three aapt2-era idioms in AAR res/values: <id name=".."/>, a format on a reference to an
# android: attr inside declare-styleable, and a fraction in <dimen> (30%). Rewrite them to the aapt1
# spelling of the same resources.
sanitize() {
  find "$1" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)" *></id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item type="dimen" name="\1" format="fraction">\2</item>#g'
}

unpack() { # $1 aar, $2 class output dir -> echoes exploded dir
  local d="$X/$(basename "$1" .aar)"
  mkdir -p "$d"; unzip -qq -o "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' \
      'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*/module-info.class' 2>/dev/null || true
  done
  [ -d "$d/res" ] && sanitize "$d/res"
  echo "$d"
}

SARGS=(); PKGS=()
IFS=: read -r -a MAIN < "$T/aar/main.txt" || true
for aar in "${MAIN[@]}"; do
  [ -n "$aar" ] || continue
  d=$(unpack "$aar" "$T/classes")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then SARGS+=(-S "$d/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then PKGS+=("$pkg"); fi   # library needs an R class
done
IFS=: read -r -a TESTS < "$T/aar/test.txt" || true
for aar in "${TESTS[@]}"; do
  [ -n "$aar" ] || continue
  case ":${MAIN[*]}:" in *"$aar"*) continue;; esac
  unpack "$aar" "$T/test-classes" >/dev/null
done

# aapt2-only <macro> (material >= 1.6): inline every @macro/x and drop the definitions, as aapt2 does
defs=$T/aar/macros.txt
find "$X" -path '*/res/values*/*.xml' -print0 | xargs -0 -r perl -ne 'print "$1\t$2\n" while m#<macro name="([^"]+)">([^<]*)</macro>#g' > "$defs"
if [ -s "$defs" ]; then
  find "$X" -path '*/res/*/*.xml' -print0 | xargs -0 -r grep -lZ -e '@macro/' -e '<macro ' | xargs -0 -r perl -i -pe '
    BEGIN { open my $f, "<", "'"$defs"'" or die; while (<$f>) { chomp; my ($k,$v) = split /\t/, $_, 2; $m{$k} = $v } }
    s#<macro name="[^"]+">[^<]*</macro>##g;
    for my $i (1..5) { s#\@macro/([A-Za-z0-9_.]+)#exists $m{$1} ? $m{$1} : "\@macro/$1"#ge }'
fi

# aapt 1 wants an @+id/x seen before any @id/x that points forward (material's layouts do): declare every
# @+id of every res dir up front, as aapt2 would have
IDS=$T/aar/ids-res/values; mkdir -p "$IDS"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for s in "$APPRES" "${SARGS[@]}"; do [ "$s" = -S ] || grep -rhoE '@\+id/[A-Za-z0-9_]+' "$s" || true; done \
    | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/ids.xml"
SARGS+=(-S "$T/aar/ids-res")

# Framework resources newer than Debian's framework-res.apk (API 29) that the res refers to (core >= 1.7:
# android:lStar; material >= 1.5: @android:color/system_*): define them, with their real ids taken from
# android-all's android.R, in a small second 'android' package that aapt gets as an extra -I.
INCLUDES=(-I "$FRAMEWORK")
FWX=$T/aar/fw-extra
"$AAPT" dump resources "$FRAMEWORK" 2>/dev/null | grep -oE 'spec resource 0x[0-9a-f]+ android:[a-z]+/[A-Za-z0-9_.]+' \
  | awk '{print $4}' | sed 's/^android://' | sort -u > "$T/aar/fw-have.txt"
{ for s in "$APPRES" "${SARGS[@]}"; do
    [ "$s" = -S ] && continue
    grep -rhoE 'android:[A-Za-z0-9_]+=|name="android:[A-Za-z0-9_]+"' --include='*.xml' "$s" \
      | sed -E 's/^android:([A-Za-z0-9_]+)=$/attr\/\1/; s/^name="android:([A-Za-z0-9_]+)"$/attr\/\1/' || true
    grep -rhoE '[@?]android:[a-z]+/[A-Za-z0-9_.]+|\?android:[A-Za-z0-9_]+' --include='*.xml' "$s" \
      | sed -E 's/^[@?]android://; s/^([A-Za-z0-9_]+)$/attr\/\1/' || true
  done; } | sort -u > "$T/aar/fw-used.txt"
comm -23 "$T/aar/fw-used.txt" "$T/aar/fw-have.txt" > "$T/aar/fw-missing.txt"
if [ -s "$T/aar/fw-missing.txt" ]; then
  AA=$(cat "$T/aar/android-all.txt")
  types=$(cut -d/ -f1 "$T/aar/fw-missing.txt" | sort -u | sed 's/^/android.R$/')
  javap -constants -cp "$AA" $types | awk '/^public final class android.R\$/{split($4,a,"$"); t=a[2]} /static final int/{gsub(/;/,""); print t"/"$5"\t"$7}' \
    | sort > "$T/aar/fw-ids.txt"
  join -t "$(printf '\t')" "$T/aar/fw-missing.txt" "$T/aar/fw-ids.txt" > "$T/aar/fw-extra.txt" || true
  # names found only in comments or not public in android-all are left to aapt to report
fi
if [ -s "$T/aar/fw-extra.txt" ]; then
  mkdir -p "$FWX/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$FWX/AndroidManifest.xml"
  { echo '<resources>'
    while IFS="$(printf '\t')" read -r tn id; do
      t=${tn%%/*}; n=${tn#*/}; h=$(printf '0x%08x' "$id")
      case $t in
        attr)   case $n in lStar) f=float;; *) f='reference|string|color|dimension|boolean|integer|float|fraction';; esac
                echo "  <attr name=\"$n\" format=\"$f\"/>";;
        color)  echo "  <color name=\"$n\">#00000000</color>";;
        dimen)  echo "  <dimen name=\"$n\">0dp</dimen>";;
        string) echo "  <string name=\"$n\">$n</string>";;
        style)  echo "  <style name=\"$n\"/>";;
        *)      echo "  <item type=\"$t\" name=\"$n\" format=\"string\">$n</item>";;
      esac
      echo "  <public type=\"$t\" name=\"$n\" id=\"$h\"/>"
    done < "$T/aar/fw-extra.txt"
    echo '</resources>'; } > "$FWX/res/values/values.xml"
  "$AAPT" package -f -x -M "$FWX/AndroidManifest.xml" -S "$FWX/res" -I "$FRAMEWORK" -F "$FWX/framework-extra.apk"
  INCLUDES+=(-I "$FWX/framework-extra.apk")
  echo "aapt: framework-extra.apk defines $(wc -l < "$T/aar/fw-extra.txt") resources newer than framework-res.apk: $(cut -d/ -f1 "$T/aar/fw-extra.txt" | sort | uniq -c | xargs)"
fi

ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")

# app res first (wins), then libraries in class-path order (dependents before dependencies).
# No --extra-packages: aapt would write the full R (all symbols, ~2 MB) once per library package.
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" \
  -S "$APPRES" "${SARGS[@]}" \
  "${ASSETS[@]}" \
  "${INCLUDES[@]}" \
  -J "$RALL" \
  -F "$T/aar/resources.ap_"

# The app's R is hand-written in src: keep aapt's copy aside and check it gave exactly the fixed ids.
APP_DIR=${APP_PKG//.//}
perl -0pe 's#/\*.*?\*/##gs' "$RALL/$APP_DIR/R.java" > "$T/aar/R-full.java"
ids() { grep -oE 'class [a-z]+|int [A-Za-z0-9_]+ *= *0x[0-9a-f]+' "$1" | awk '/^class/{t=$2;next}{gsub(/ /,"");sub(/^int/,"");print t"."$0}' | sort; }
ids "$B/src/main/java/$APP_DIR/R.java" > "$T/aar/app-R.expected"
ids "$T/aar/R-full.java" > "$T/aar/app-R.aapt"
# every resource aapt made under a name R.java holds must have R.java's id
wrong=$(join -t= <(sort -t= -k1,1 "$T/aar/app-R.expected") <(sort -t= -k1,1 "$T/aar/app-R.aapt") | awk -F= '$2 != $3')
if [ -n "$wrong" ]; then echo "ERROR: aapt gave other ids than R.java (name=R.java=aapt):"; echo "$wrong"; exit 1; fi

# One full R (aapt.generated.R, nested classes made non-final) + per library package a stub R whose
# nested classes extend it: library bytecode's getstatic androidx/appcompat/R$attr.x resolves through
# the superclass, and javac/kotlinc see inherited constants.
mkdir -p "$RGEN/aapt/generated"
sed -e 's/^package .*;/package aapt.generated;/' -e 's/public static final class/public static class/' \
    -e 's/public final class R/public class R/' "$T/aar/R-full.java" > "$RGEN/aapt/generated/R.java"
TYPES=$(grep -oE 'public static class [a-z]+' "$RGEN/aapt/generated/R.java" | awk '{print $4}')
n=0
# the app's office viewer reads its resources through an R of its own package (com.evtavo.office.officereader.R)
PKGS+=(com.evtavo.office.officereader)
for pkg in $(printf '%s\n' "${PKGS[@]}" | grep -vx "$APP_PKG" | sort -u); do
  d="$RGEN/${pkg//.//}"; mkdir -p "$d"
  { echo "package $pkg;"; echo "public final class R {"; echo "  private R() {}"
    for t in $TYPES; do echo "  public static final class $t extends aapt.generated.R.$t { private $t() {} }"; done
    echo "}"; } > "$d/R.java"
  n=$((n+1))
done
echo "aapt: $(join -t= <(sort -t= -k1,1 "$T/aar/app-R.expected") <(sort -t= -k1,1 "$T/aar/app-R.aapt") | wc -l) of $(wc -l < "$T/aar/app-R.expected") R.java ids made, all as R.java gives them; $n library R classes"

mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/aar/resources.ap_
android_custom_package=$APP_PKG
EOF

# EffectsActivity loads the photofilters library's native part; the Java stand-in (stubs/) needs none,
# so an empty shared library of that name for this host goes on java.library.path (surefire argLine).
mkdir -p "$T/native"
echo 'void native_image_processor_standin(void) {}' | gcc -shared -fPIC -x c - -o "$T/native/libNativeImageProcessor.so"
