"""Unpacks the resolved AARs (lists written by maven-dependency-plugin) for the build.

Runtime AARs: classes.jar and libs/*.jar go into target/classes; test-only ones into target/test-classes.
Each AAR's res is copied to target/aar/<n>/res, rewritten for aapt v1, with its package in target/aar/<n>/package.
"""
import hashlib, io, os, re, shutil, sys, zipfile

T = sys.argv[1]
def listed(name):
    p = os.path.join(T, name)
    if not os.path.exists(p):
        return []
    return [x for x in open(p).read().strip().split(os.pathsep) if x.endswith(".aar")]

runtime = listed("aars-runtime.txt")
test = [a for a in listed("aars-test.txt") if a not in runtime]
stamp = os.path.join(T, "aar", "stamp")
key = hashlib.sha1("\n".join(runtime + ["--"] + test).encode()).hexdigest()
listing = os.path.join(T, "aar", "classes.list")

def drop_stale():
    """Removes classes a previous compile left in target/classes, so a build sees only this source set."""
    keep = set(open(listing).read().split("\n"))
    for root, _, files in os.walk(os.path.join(T, "classes")):
        for fn in files:
            f = os.path.join(root, fn)
            if os.path.relpath(f, os.path.join(T, "classes")) not in keep:
                os.remove(f)

if os.path.exists(stamp) and open(stamp).read() == key and os.path.exists(listing):
    drop_stale()
    sys.exit(0)
shutil.rmtree(os.path.join(T, "aar"), ignore_errors=True)
os.makedirs(os.path.join(T, "aar"))

unpacked = []

def unjar(data, dest):
    with zipfile.ZipFile(io.BytesIO(data)) as j:
        for n in j.namelist():
            if n.endswith("/") or n.startswith("META-INF/") and not n.endswith(".kotlin_module"):
                continue
            if os.path.basename(dest) == "classes":
                unpacked.append(n)
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(j.read(n))

ID = re.compile(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)')
ATTR_FMT = re.compile(r'<attr\s+(?:format="[^"]*"\s+)?(name="android:[^"]+")(?:\s+format="[^"]*")?')
LSTAR = re.compile(r'\s*<attr\s+name="android:lStar"\s*/>')
FRACTION = re.compile(r'<dimen\s+name="([^"]+)">([^<]*%)</dimen>')
MACRO = re.compile(r'<macro\s+name="([^"]+)">([^<]*)</macro>')
REF_ID = re.compile(r'="@id/')

def rewrite_res(src, dest):
    macros = {}
    for root, _, files in os.walk(src):
        for fn in files:
            if fn.endswith(".xml"):
                t = open(os.path.join(root, fn), encoding="utf-8").read()
                for m in MACRO.finditer(t):
                    macros[m.group(1)] = m.group(2).strip()
    for d in os.listdir(src):
        m = re.search(r"-v(\d+)", d)
        if m and int(m.group(1)) >= 30:
            continue
        for root, _, files in os.walk(os.path.join(src, d)):
            for fn in files:
                s = os.path.join(root, fn)
                o = os.path.join(dest, os.path.relpath(s, src))
                os.makedirs(os.path.dirname(o), exist_ok=True)
                if not fn.endswith(".xml"):
                    shutil.copyfile(s, o)
                    continue
                t = open(s, encoding="utf-8").read()
                t = ID.sub(r'<item type="id" name="\1"/>', t)
                t = ATTR_FMT.sub(r"<attr \1", t)
                t = LSTAR.sub("", t)
                t = FRACTION.sub(r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
                t = MACRO.sub("", t)
                for k, v in macros.items():
                    t = t.replace("@macro/" + k, v)
                if not d.startswith("values"):
                    t = REF_ID.sub('="@+id/', t)
                open(o, "w", encoding="utf-8").write(t)

for i, aar in enumerate(runtime + test):
    dest_classes = os.path.join(T, "classes" if aar in runtime else "test-classes")
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        if "classes.jar" in names:
            unjar(z.read("classes.jar"), dest_classes)
        for n in names:
            if n.startswith("libs/") and n.endswith(".jar"):
                unjar(z.read(n), dest_classes)
        man = z.read("AndroidManifest.xml").decode("utf-8") if "AndroidManifest.xml" in names else ""
        pkg = re.search(r'package="([^"]+)"', man)
        rtxt = z.read("R.txt").decode("utf-8").strip() if "R.txt" in names else ""
        if aar not in runtime:
            continue
        d = os.path.join(T, "aar", "%03d" % i)
        raw = os.path.join(d, "raw")
        for n in names:
            if n.startswith("res/") and not n.endswith("/"):
                o = os.path.join(raw, n)
                os.makedirs(os.path.dirname(o), exist_ok=True)
                open(o, "wb").write(z.read(n))
        if os.path.isdir(os.path.join(raw, "res")):
            rewrite_res(os.path.join(raw, "res"), os.path.join(d, "res"))
        shutil.rmtree(raw, ignore_errors=True)
        if pkg and rtxt:
            os.makedirs(d, exist_ok=True)
            open(os.path.join(d, "package"), "w").write(pkg.group(1))
open(listing, "w").write("\n".join(unpacked))
drop_stale()
open(stamp, "w").write(key)
