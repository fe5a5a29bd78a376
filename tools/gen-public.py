#!/usr/bin/env python3
"""Writes aapt2 --stable-ids lines (package:type/name = 0xID) from the committed R.java files, so the linked
resource table keeps their numeric ids. Real names (dots for styles) are taken from the res folders given.
usage: gen-public.py PACKAGE RES_DIR... -- R.java..."""
import os, re, sys

args = sys.argv[1:]
pkg, split = args[0], args.index("--")
res_dirs, r_files = args[1:split], args[split + 1:]
real = {}
for d in res_dirs:
    for root, _, files in os.walk(d):
        if os.path.basename(root).startswith("values"):
            for f in files:
                if f.endswith(".xml"):
                    for n in re.findall(r'<style\s+name="([^"]+)"', open(os.path.join(root, f), encoding="utf-8").read()):
                        real[n.replace(".", "_")] = n
ids = {}
for p in r_files:
    typ = None
    for line in open(p, encoding="utf-8"):
        m = re.search(r"static final class (\w+)", line)
        if m:
            typ = m.group(1)
            continue
        if typ in (None, "styleable"):
            continue
        for name, val in re.findall(r"(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", line):
            ids[(typ, real.get(name, name) if typ == "style" else name)] = int(val, 0)
seen = {}
for (t, n), v in sorted(ids.items(), key=lambda kv: kv[1]):
    if v in seen:
        sys.stderr.write(f"gen-public: 0x{v:08x} is both {seen[v]} and {t}/{n}\n")
        continue
    seen[v] = f"{t}/{n}"
    print(f"{pkg}:{t}/{n} = 0x{v:08x}")
