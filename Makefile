PLATFORM = /usr/share/android-framework-res/framework-res.apk
CLASSPATH = target/classes:/usr/share/java/junit4.jar
SRC = src/main/java/com/brilatia/LatoLato138

.PHONY: build test

build:
	rm -rf target/res && mkdir -p target && cp -r src/main/res target
	awk 'BEGIN { print "<resources>" } / class / { t = $$5 } / int / { sub(";", "", $$6); \
	  print "<public type=\"" t "\" name=\"" $$4 "\" id=\"" $$6 "\" />" } END { print "</resources>" }' \
	  $(SRC)/R.java > target/res/values/public.xml
	aapt package -f -M src/main/AndroidManifest.xml -S target/res -I $(PLATFORM) -F target/resources.ap_
	javac -d target/classes $(SRC)/*.java

test: build
	javac -d target/test-classes -cp $(CLASSPATH) src/test/java/com/brilatia/LatoLato138/*.java
	java -cp target/test-classes:$(CLASSPATH) org.junit.runner.JUnitCore com.brilatia.LatoLato138.PackageTest
