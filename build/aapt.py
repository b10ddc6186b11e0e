"""Runs aapt v1 over the app's res and the unpacked AARs' res (app first: the leftmost -S wins).

Makes R.java for com.app.tgtg and every library package, target/resources.ap_, and the
test_config.properties that Robolectric reads. Then puts android:lStar into ColorStateListItem,
which aapt v1 (Android 10) does not know but androidx.core reads.
"""
import glob, os, re, shutil, subprocess, sys

T, FRAMEWORK = sys.argv[1], sys.argv[2]
root = os.getcwd()
res_dirs = ["src/main/res"] + sorted(glob.glob(os.path.join(T, "aar", "*", "res")))
pkgs = []
for p in sorted(glob.glob(os.path.join(T, "aar", "*", "package"))):
    name = open(p).read().strip()
    if name not in pkgs and name != "com.app.tgtg":
        pkgs.append(name)
gen = os.path.join(T, "generated-sources", "r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk = os.path.join(T, "resources.ap_")
assets = os.path.join(root, "src/main/assets")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "--min-sdk-version", "23", "--target-sdk-version", "34",
       "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK]
for d in res_dirs:
    if os.path.isdir(d):
        cmd += ["-S", d]
if os.path.isdir(assets):
    cmd += ["-A", assets]
if pkgs:
    cmd += ["--extra-packages", ":".join(pkgs)]
cmd += ["-J", gen, "-F", apk]
subprocess.run(cmd, check=True)

LSTAR = "0x01010647"
for rj in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
    t = open(rj, encoding="utf-8").read()
    m = re.search(r"(public static final int\[\] ColorStateListItem\s*=\s*\{)([^}]*)\}", t)
    if not m or "ColorStateListItem_android_lStar" in t:
        continue
    vals = [v.strip() for v in m.group(2).split(",") if v.strip()]
    ints = [int(v, 16) for v in vals]
    pos = sum(1 for v in ints if v < int(LSTAR, 16))
    vals.insert(pos, LSTAR)
    t = t[:m.start()] + m.group(1) + "\n            " + ", ".join(vals) + "\n        }" + t[m.end():]
    def shift(mm):
        i = int(mm.group(2))
        return mm.group(1) + str(i + 1 if i >= pos else i) + ";"
    t = re.sub(r"(public static final int ColorStateListItem_\w+\s*=\s*)(\d+);", shift, t)
    t = t.replace("public static final int ColorStateListItem_android_alpha",
                  "public static final int ColorStateListItem_android_lStar = %d;\n        public static final int ColorStateListItem_android_alpha" % pos, 1)
    open(rj, "w", encoding="utf-8").write(t)

cfg = os.path.join(T, "test-classes", "com", "android", "tools")
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\n" % os.path.join(root, "src/main/AndroidManifest.xml"))
    f.write("android_resource_apk=%s\n" % os.path.join(root, apk))
    f.write("android_merged_assets=%s\n" % assets)
    f.write("android_custom_package=com.app.tgtg\n")
