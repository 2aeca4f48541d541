#!/usr/bin/env python3
"""Puts the AARs' classes on the class path and builds the app's resources with Debian's aapt.

main: unpacks target/aars/main into target/classes, links src/main/res with every AAR's res into
      target/resources.ap_ and compiles the libraries' R classes (the app's own R.java is a source).
test: unpacks target/aars/test into target/test-classes.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

mode = sys.argv[1]
target = "target"
aars = sorted(glob.glob(f"{target}/aars/{mode}/*.aar"))
classes = f"{target}/classes" if mode == "main" else f"{target}/test-classes"
work = f"{target}/aars/{mode}-unpacked"
os.makedirs(classes, exist_ok=True)


def unpack_jar(jar):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith("/") or name in ("META-INF/MANIFEST.MF", "module-info.class") \
                    or name.startswith("META-INF/versions/"):
                continue
            path = os.path.join(classes, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as out:
                out.write(z.read(name))


res_dirs, packages = [], []
for aar in aars:
    dest = os.path.join(work, os.path.basename(aar)[:-4])
    shutil.rmtree(dest, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    for jar in [f"{dest}/classes.jar"] + glob.glob(f"{dest}/libs/*.jar"):
        if os.path.exists(jar):
            unpack_jar(jar)
    manifest = open(f"{dest}/AndroidManifest.xml", encoding="utf-8").read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    res = f"{dest}/res"
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    # What aapt 10 rejects: drop API 31+ qualifier folders, <id/> tags and the lStar attribute.
    for folder in glob.glob(f"{res}/*"):
        if re.search(r"-v(3[1-9]|[4-9]\d)\b", os.path.basename(folder)):
            shutil.rmtree(folder)
    for xml in glob.glob(f"{res}/*/*.xml"):
        text = open(xml, encoding="utf-8").read()
        fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        fixed = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", fixed)
        fixed = re.sub(r'\s+android:lStar="[^"]*"', "", fixed)
        if fixed != text:
            open(xml, "w", encoding="utf-8").write(fixed)
    res_dirs.append(res)
    packages.append(package)

if mode == "main":
    gen = f"{target}/generated-r"
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", "src/main/AndroidManifest.xml", "-I", sys.argv[2], "-S", "src/main/res"]
    for res in res_dirs:
        command += ["-S", res]
    command += ["--extra-packages", ":".join(sorted(set(packages))), "-J", gen,
                "-F", f"{target}/resources.ap_"]
    subprocess.run(command, check=True)
    # The app's R.java lies in the sources with the same ids (res/values/public.xml keeps them).
    os.remove(f"{gen}/com/ixderix/balance/R.java")
    sources = glob.glob(f"{gen}/**/R.java", recursive=True)
    subprocess.run(["javac", "--release", "17", "-nowarn", "-d", classes] + sources, check=True)
