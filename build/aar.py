#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied into <target>/aar/{main,test} and writes R with Debian's aapt.

Maven resolves AARs but puts none on a class path: each AAR's classes.jar (and libs/*.jar) is
unzipped into target/classes (test AARs into target/test-classes), its res/ folder is kept for aapt,
and aapt writes R for the app and, with --extra-packages, for every AAR's package.
Usage: aar.py <target dir> <framework-res.apk>
"""
import io, os, re, shutil, subprocess, sys, zipfile

target, framework = sys.argv[1], sys.argv[2]
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
res_dirs, packages = [], []


def unpack_jar(data, into):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith("/") or name.startswith("META-INF/"):
                continue
            path = os.path.join(into, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as out:
                out.write(jar.read(name))


for kind, classes in (("main", "classes"), ("test", "test-classes")):
    folder = os.path.join(target, "aar", kind)
    if not os.path.isdir(folder):
        continue
    for aar in sorted(os.listdir(folder)):
        if not aar.endswith(".aar"):
            continue
        name = aar[:-4]
        with zipfile.ZipFile(os.path.join(folder, aar)) as z:
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    unpack_jar(z.read(entry), os.path.join(target, classes))
            if kind != "main":
                continue
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package\s*=\s*"([^"]+)"', manifest).group(1)
            res_entries = [e for e in z.namelist() if e.startswith("res/") and not e.endswith("/")]
            if not res_entries:
                continue
            res = os.path.join(target, "aar", "res", name)
            shutil.rmtree(res, ignore_errors=True)
            for entry in res_entries:
                path = os.path.join(res, entry[4:])
                os.makedirs(os.path.dirname(path), exist_ok=True)
                data = z.read(entry)
                if entry.endswith(".xml") and "/values" in entry:
                    # aapt v1 rejects <id name="x"/> in values files
                    data = re.sub(rb"<id name=\"([^\"]+)\"\s*/>", rb'<item type="id" name="\1"/>', data)
                with open(path, "wb") as out:
                    out.write(data)
            res_dirs.append(res)
            if package not in packages:
                packages.append(package)

out = os.path.join(target, "generated-sources", "r")
os.makedirs(out, exist_ok=True)
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(root, "src/main/AndroidManifest.xml"), "-I", framework,
           "-S", os.path.join(root, "src/main/res")]
for res in res_dirs:
    command += ["-S", res]
if packages:
    command += ["--extra-packages", ":".join(packages)]
command += ["-J", out, "-F", os.path.join(target, "resources.ap_")]
sys.exit(subprocess.call(command))
