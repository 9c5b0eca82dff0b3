"""Puts the AAR dependencies that maven-dependency-plugin copied into target/aar on the classpaths:
their classes go into target/classes, and aapt builds R and the resource package from the app's
res and theirs. Writes the test_config.properties through which Robolectric finds them."""
import os, re, subprocess, zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, "target")
classes = os.path.join(target, "classes")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
apk = os.path.join(target, "spoesrttstvs.ap_")
res_dirs, packages = [os.path.join(base, "src", "main", "res")], []

for name in sorted(os.listdir(os.path.join(target, "aar"))):
    out = os.path.join(target, "aar-unpacked", name[:-4])
    with zipfile.ZipFile(os.path.join(target, "aar", name)) as aar:
        aar.extractall(out)
    for root, _, files in os.walk(out):
        for f in files:
            path = os.path.join(root, f)
            if f.endswith(".jar") and (root == out or root.endswith("libs")):
                with zipfile.ZipFile(path) as jar:
                    jar.extractall(classes, [e for e in jar.namelist() if e.endswith(".class")])
            elif f.endswith(".xml") and os.path.basename(root).startswith("values"):
                with open(path, encoding="utf-8") as x:
                    text = x.read()
                fixed = re.sub(r"<id name=", '<item type="id" name=', text)
                if fixed != text:
                    with open(path, "w", encoding="utf-8") as x:
                        x.write(fixed)
    res = os.path.join(out, "res")
    if os.path.isdir(res) and os.listdir(res):
        with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as m:
            packages.append(re.search(r'package="([^"]+)"', m.read()).group(1))
        res_dirs.append(res)

command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch", "-M", manifest,
           "-I", "/usr/share/android-framework-res/framework-res.apk",
           "--extra-packages", ":".join(sorted(set(packages))),
           "-J", os.path.join(target, "generated-sources", "r"), "-F", apk]
for res in res_dirs:
    command += ["-S", res]
os.makedirs(os.path.join(target, "generated-sources", "r"), exist_ok=True)
subprocess.run(command, check=True)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
    f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.ralbedex.spoesrttstvs\n"
            % (manifest, apk))
