#!/bin/bash
# Usage: android-prep.sh BASEDIR BUILD_DIR FRAMEWORK_RES_APK   (run by maven-antrun-plugin in generate-sources)
# 1. unpacks each AAR copied by maven-dependency-plugin to target/aar/{main,test}/<repo layout>/x.aar
# 2. unzips their classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test-only)
# 3. aapt-links src/main/res with the res/ of the main AARs against framework-res.apk:
#    R.java for the app package and every AAR package -> target/generated-sources/r, package -> target/resources.ap_
# 4. writes Robolectric's com/android/tools/test_config.properties into target/test-classes
set -euo pipefail
BASE=$1; T=$2; FW=$3
for c in aapt unzip; do command -v $c >/dev/null || { echo "$c missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

unpack() {   # $1 = aar dir, $2 = class output dir
  [ -d "$1" ] || return 0
  mkdir -p "$2"
  find "$1" -name '*.aar' | sort | while IFS= read -r aar; do
    d=${aar%.aar}
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    # aapt2-only syntax in AAR values that aapt v1 rejects:
    #   <id name="x"/>                                 -> <item type="id" name="x"/>
    #   <attr format="f" name="android:x"/> (styleable) -> <attr name="android:x"/>
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="#<item type="id" name="#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
}
unpack "$T/aar/main" "$T/classes"
# arouter-api is built against the old support library: point it at androidx, as jetifier does in a Gradle build
find "$T/classes/com/alibaba/android/arouter" -name '*.class' -exec python3 "$BASE/tools/jetify.py" {} +
unpack "$T/aar/test" "$T/test-classes"

MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_PKG=$(tr '\n' ' ' < "$MANIFEST" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
RES_ARGS=(-S "$BASE/src/main/res")   # the app's res first
PKGS=()
while IFS= read -r m; do
  d=$(dirname "$m")
  pkg=$(tr '\n' ' ' < "$m" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then PKGS+=("$pkg"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
done < <(find "$T/aar/main" -name AndroidManifest.xml | sort)
# aapt v1 needs an id to exist before a plain @id/x reference (aapt2 does not): declare every id used
# in the app's and the AARs' res in one generated values file, linked as the last overlay.
IDS=$T/generated-res/ids
rm -rf "$IDS"; mkdir -p "$IDS/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for ((i = 1; i < ${#RES_ARGS[@]}; i += 2)); do grep -rhoE '[">[:space:]]@\+?id/[A-Za-z0-9_]+' "${RES_ARGS[$i]}" || true; done \
    | sed -E 's#.*id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/values/ids.xml"
RES_ARGS+=(-S "$IDS")
# the project's own packages that import their own R (ai.zile.resource and ai.zile.base.push keep their committed R)
PKGS+=(ai.zile.app.base ai.zile.app.course ai.zile.app.device ai.zile.app.discover ai.zile.app.login ai.zile.app.schedule
       ai.zile.app.user ai.zile.app.update ai.zile.feedback com.example.business_player)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
GEN=$T/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN"
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
set -x
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FW" -J "$GEN" --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"
{ set +x; } 2>/dev/null
CFG=$T/test-classes/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<P
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
P
echo "android-prep: $(( ${#RES_ARGS[@]} / 2 )) res dirs, ${#PKGS[@]} AAR packages"
