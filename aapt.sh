# Run by Maven: unpacks the aar dependencies, then makes R and the resource apk with Debian's aapt.
set -e
cd target
rm -rf aars && mkdir -p aars generated-sources/aapt
S=() P=()
for f in aar/*.aar; do
  d=aars/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d classes -x 'META-INF/*'; done
  [ -d "$d/res" ] && S+=(-S "$d/res")
  P+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res "${S[@]}" --extra-packages "$(IFS=:; echo "${P[*]}")" -J generated-sources/aapt -F resources.ap_
