#!/bin/sh
# Builds the app's resources, compiles both R classes and checks that they give the ids aapt2 does.
set -e
rm -rf target
mkdir -p target/gen target/classes
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/app.apk -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml --extra-packages com.jallebex.prmpocketagent --java target/gen target/res.zip
javac -d target/classes src/main/java/com/*/*/R.java
ids() { grep -o '\w*=0x\w*' "$1" | sort; }
p=0 f=0
for r in src/main/java/com/*/*/R.java; do
  if [ "$(ids $r)" = "$(ids target/gen/${r#src/main/java/})" ]; then p=$((p+1)); else echo "ids differ: $r"; f=$((f+1)); fi
done
echo "$p passed, $f failed"
[ $f = 0 ]
