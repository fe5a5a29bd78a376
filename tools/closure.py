#!/usr/bin/env python3
"""Computes the flat dependency closure of tools/deps.txt (Gradle-published AAR/JAR POMs that
Maven can't follow) and writes it into pom.xml between the aar-closure markers.
Each line of deps.txt: group:artifact:version[:test]. Highest version wins; lockstep groups are aligned.
POMs are fetched with Maven itself (one `dependency:resolve` run per breadth-first level)."""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
TOP = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LOCKSTEP = ("androidx.lifecycle", "androidx.savedstate", "androidx.activity", "androidx.fragment",
            "androidx.appcompat", "androidx.emoji2", "androidx.navigationevent", "androidx.media3")
MISSING = set()
# old split-out parts of the Kotlin standard library, which kotlin-stdlib 2.x holds itself
SKIP = {("org.jetbrains.kotlin", a) for a in ("kotlin-stdlib-common", "kotlin-stdlib-jdk7", "kotlin-stdlib-jdk8")}
NS = re.compile(r"\{.*?\}")

def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r"[.\-]", v)]

def pom_path(g, a, v):
    return os.path.join(M2, *g.split("."), a, v, f"{a}-{v}.pom")

def fetch(gavs):
    missing = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not missing:
        return
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                   f"</exclusion></exclusions></dependency>" for g, a, v in missing)
    with tempfile.TemporaryDirectory() as d:
        open(os.path.join(d, "pom.xml"), "w").write(
            "<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId>"
            f"<version>1</version><dependencies>{deps}</dependencies></project>")
        subprocess.run(["mvn", "-B", "dependency:resolve"], cwd=d, capture_output=True, text=True)
    for g, a, v in missing:  # a batch stops at its first unserved POM: fetch the rest one by one
        if not os.path.exists(pom_path(g, a, v)):
            subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact={g}:{a}:{v}:pom", "-Dtransitive=false"],
                           capture_output=True)

def load(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        return None
    root = ET.parse(p).getroot()
    for e in root.iter():
        e.tag = NS.sub("", e.tag)
    return root

def props(root, g, v):
    out = {"project.version": v, "project.groupId": g, "pom.version": v}
    pr = root.find("properties")
    if pr is not None:
        for e in pr:
            out[e.tag] = (e.text or "").strip()
    return out

def subst(s, pr):
    return re.sub(r"\$\{(.*?)\}", lambda m: pr.get(m.group(1), m.group(0)), s or "")

def deps_of(g, a, v):
    root = load(g, a, v)
    if root is None:
        MISSING.add((g, a, v))
        return None, []
    pr = props(root, g, v)
    packaging = (root.findtext("packaging") or "jar").strip()
    out = []
    for d in root.findall("dependencies/dependency"):
        scope = (d.findtext("scope") or "compile").strip()
        if scope not in ("compile", "runtime") or (d.findtext("optional") or "").strip() == "true":
            continue
        dv = subst(d.findtext("version"), pr).strip()
        m = re.fullmatch(r"\[([^,\]]+)\]|\[([^,]+),.*", dv)
        if m:
            dv = m.group(1) or m.group(2)
        if not dv or "$" in dv:
            continue
        out.append((subst(d.findtext("groupId"), pr).strip(), subst(d.findtext("artifactId"), pr).strip(), dv))
    return packaging, out

def main():
    roots, test = [], set()
    for line in open(os.path.join(TOP, "tools", "deps.txt")):
        line = line.split("#")[0].strip()
        if line:
            p = line.split(":")
            roots.append((p[0], p[1], p[2]))
            if len(p) > 3 and p[3] == "test":
                test.add((p[0], p[1]))
    best, pack, level, seen = {}, {}, list(roots), set()
    fixed = {(g, a): v for g, a, v in roots}
    while level:
        fetch(level)
        nxt = []
        for g, a, v in level:
            if (g, a, v) in seen:
                continue
            seen.add((g, a, v))
            k = (g, a)
            packaging, ds = deps_of(g, a, v)
            if packaging is None:
                continue
            if k in fixed and fixed[k] != v and vkey(v) < vkey(fixed[k]):
                continue
            if k not in best or vkey(v) > vkey(best[k]):
                best[k] = v
            pack[(g, a, v)] = packaging
            nxt += [d for d in ds if (d[0], d[1]) not in fixed or d[0:2] in fixed and vkey(d[2]) > vkey(fixed[d[0:2]])]
        level = nxt
    # align lockstep groups to their highest version where that version exists for the artifact
    for grp in LOCKSTEP:
        vs = [v for (g, a), v in best.items() if g == grp]
        if vs:
            top = max(vs, key=vkey)
            for (g, a) in list(best):
                if g == grp and best[(g, a)] != top:
                    fetch([(g, a, top)])
                    if os.path.exists(pom_path(g, a, top)):
                        best[(g, a)] = top
                        pack[(g, a, top)] = deps_of(g, a, top)[0]
    # test roots' own closure that main doesn't need stays test-scoped
    gone = [f"{g}:{a}:{v}" for (g, a), v in best.items() if (g, a, v) in MISSING]
    if gone:
        sys.exit("not served: " + " ".join(gone))
    main_keys = closure_keys([r for r in roots if r[0:2] not in test], best)
    lines = []
    for (g, a), v in sorted(best.items()):
        t = pack.get((g, a, v)) or deps_of(g, a, v)[0]
        if t == "pom" or (g, a) in SKIP:
            continue
        t = "jar" if t == "bundle" else t
        scope = "compile" if (g, a) in main_keys else "test"
        lines.append(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                     f"<type>{t}</type><scope>{scope}</scope><exclusions><exclusion><groupId>*</groupId>"
                     f"<artifactId>*</artifactId></exclusion></exclusions></dependency>")
    pom = os.path.join(TOP, "pom.xml")
    text = open(pom).read()
    text = re.sub(r"(<!-- BEGIN aar-closure -->\n).*?(\s*<!-- END aar-closure -->)",
                  lambda m: m.group(1) + "\n".join("    " + l for l in lines) + m.group(2), text, flags=re.S)
    open(pom, "w").write(text)
    print(f"{len(lines)} entries")

def closure_keys(roots, best):
    keys, todo = set(), [(g, a) for g, a, v in roots]
    while todo:
        k = todo.pop()
        if k in keys or k not in best:
            continue
        keys.add(k)
        todo += [(g, a) for g, a, v in deps_of(k[0], k[1], best[k])[1]]
    return keys

main()
