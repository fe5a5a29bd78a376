#!/usr/bin/env python3
"""Rewrites copies of AAR res folders so that Debian's aapt2 (Android 10 era) links them, and builds the
values of a tiny "android" package with the framework resources newer than framework-res.apk that they use.
usage: res-compat.py FRAMEWORK_APK ANDROID_ALL_JAR EXT_DIR OUT_ROOT AAR_RES_DIR...
Each AAR_RES_DIR is copied to OUT_ROOT/NN (in the given order) with <macro>s inlined; EXT_DIR receives
res/values/values.xml, res/values/public.xml (real ids read from android-all) and AndroidManifest.xml."""
import os, re, shutil, subprocess, sys, zipfile

fw_apk, android_all, ext_dir, out_root, dirs = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4], sys.argv[5:]

have = set()
for line in subprocess.run(["aapt2", "dump", "resources", fw_apk], capture_output=True, text=True).stdout.splitlines():
    m = re.match(r"\s+resource 0x\w+ (\w+)/(\S+)", line)
    if m:
        have.add((m.group(1), m.group(2)))

macros = {}
MACRO = re.compile(r'<macro name="([^"]+)">(.*?)</macro>', re.S)
for d in dirs:
    for root, _, files in os.walk(d):
        for f in files:
            if os.path.basename(root).startswith("values") and f.endswith(".xml"):
                for name, val in MACRO.findall(open(os.path.join(root, f), encoding="utf-8").read()):
                    macros[name] = val.strip()

def inline(text):
    for _ in range(5):
        new = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text

REFS = [(re.compile(r"@\+?android:(\w+)/([\w.]+)"), None), (re.compile(r"\?android:(?:attr/)?([\w.]+)"), "attr"),
        (re.compile(r'name="android:(\w+)"'), "attr"), (re.compile(r"\bandroid:(\w+)="), "attr")]
used = set()
for i, d in enumerate(dirs):
    out = os.path.join(out_root, "%02d" % i)
    shutil.copytree(d, out)
    for root, _, files in os.walk(out):
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(root, f)
            text = open(p, encoding="utf-8").read()
            new = inline(MACRO.sub("", text))
            for rx, typ in REFS:
                for m in rx.finditer(new):
                    used.add((m.group(1), m.group(2)) if typ is None else (typ, m.group(1)))
            if new != text:
                open(p, "w", encoding="utf-8").write(new)

# real ids of the framework resources that framework-res.apk lacks, from android-all's android.R classes
types = sorted({t for t, n in used if (t, n) not in have and t != "id"})
ids = {}
with zipfile.ZipFile(android_all) as z:
    present = [t for t in types if f"android/R${t}.class" in z.namelist()]
if present:
    javap = subprocess.run(["javap", "-constants", "-cp", android_all] + [f"android.R${t}" for t in present],
                           capture_output=True, text=True).stdout
    cur = None
    for line in javap.splitlines():
        m = re.match(r".*class android\.R\$(\w+)", line)
        if m:
            cur = m.group(1)
        m = re.match(r"\s+public static final int (\w+) = (-?\d+);", line)
        if m and cur:
            ids[(cur, m.group(1))] = int(m.group(2)) & 0xffffffff
VALUE = {"attr": '<attr name="%s" format="reference|color|boolean|dimension|float|integer|string|fraction"/>',
         "color": '<color name="%s">#ff808080</color>', "dimen": '<dimen name="%s">0dp</dimen>',
         "string": '<string name="%s"></string>', "style": '<style name="%s"/>', "integer": '<integer name="%s">0</integer>',
         "bool": '<bool name="%s">false</bool>', "drawable": '<drawable name="%s">#00000000</drawable>'}
values, public = [], []
for t, n in sorted(used):
    if (t, n) in have or t not in VALUE:
        continue
    rid = ids.get((t, n.replace(".", "_")))
    if rid is None:
        continue
    values.append("  " + VALUE[t] % n)
    public.append(f'  <public type="{t}" name="{n}" id="0x{rid:08x}"/>')
os.makedirs(os.path.join(ext_dir, "res", "values"), exist_ok=True)
for name, body in (("values.xml", values), ("public.xml", public)):
    open(os.path.join(ext_dir, "res", "values", name), "w").write("<resources>\n" + "\n".join(body) + "\n</resources>\n")
open(os.path.join(ext_dir, "AndroidManifest.xml"), "w").write('<manifest package="android"/>\n')
print(f"res-compat: {len(dirs)} folders, {len(macros)} macros inlined, {len(public)} newer framework resources supplied")
