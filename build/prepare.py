"""Unpacks the AARs, makes R and the resource apk with Debian's aapt, Robolectric's test config and the TLS files
the tests use to reach the server stand-in under the app's fixed host names."""
import glob, os, re, subprocess, sys, zipfile, zlib

T = os.path.abspath(sys.argv[1])
ROOT = os.getcwd()
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP = "com.jalvanor.ai"
# packages whose R the app's own sources use beyond the AARs: package -> resources (type, name)
EXTRA_R = {"com.github.dalvevio.editor": [("layout", "item_list_key"), ("id", "text_view"), ("id", "text_view_2")]}


def sh(*cmd):
    subprocess.run(cmd, check=True)


def unpack():
    libs = []
    classes = os.path.join(T, "classes")
    for aar in sorted(glob.glob(os.path.join(T, "aars", "*.aar"))):
        out = os.path.join(T, "aar", os.path.basename(aar)[:-4])
        if not os.path.isdir(out):
            zipfile.ZipFile(aar).extractall(out)
            for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])
            fix_res(os.path.join(out, "res"))
        # the old support library is there for ARouter's classes only: its resources clash with androidx's
        if not os.path.basename(aar).startswith(("com.android.support.", "android.arch.")):
            libs.append(out)
    return libs


def fix_res(res):
    # Debian's aapt is older than these libraries: three text fixes make their resources pass.
    for f in glob.glob(os.path.join(res, "**", "*.xml"), recursive=True):
        s = open(f, encoding="utf-8").read()
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        t = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", t)
        t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", t)
        if os.sep + "layout" in f:
            t = t.replace('"@id/', '"@+id/')
        if t != s:
            open(f, "w", encoding="utf-8").write(t)


def package_of(lib):
    m = re.search(r'package="([^"]+)"', open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8").read())
    return m.group(1)


def read_symbols(path):
    values = {}
    for line in open(path, encoding="utf-8"):
        kind, typ, name, value = line.rstrip("\n").split(" ", 3)
        values[(typ, name)] = (kind, value)
    return values


def write_r(gen, package, entries, values):
    by_type = {}
    for typ, name in entries:
        if (typ, name) in values:
            by_type.setdefault(typ, []).append(name)
    lines = ["package %s;" % package, "", "public final class R {"]
    for typ in sorted(by_type):
        lines.append("  public static final class %s {" % typ)
        for name in sorted(set(by_type[typ])):
            kind, value = values[(typ, name)]
            lines.append("    public static final %s %s = %s;" % (kind, name, value))
        lines.append("  }")
    lines.append("}")
    d = os.path.join(gen, *package.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w").write("\n".join(lines) + "\n")


def resources(libs):
    gen = os.path.join(T, "generated-sources", "r")
    sym = os.path.join(T, "r")
    os.makedirs(gen, exist_ok=True)
    os.makedirs(sym, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-S", os.path.join(ROOT, "src/main/res")]
    for lib in libs:
        if os.path.isdir(os.path.join(lib, "res")):
            cmd += ["-S", os.path.join(lib, "res")]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    cmd += ["-I", FRAMEWORK, "-J", gen, "--output-text-symbols", sym, "-F", os.path.join(T, "resources.ap_")]
    sh(*cmd)
    values = read_symbols(os.path.join(sym, "R.txt"))
    done = {APP}
    for lib in libs:
        rtxt = os.path.join(lib, "R.txt")
        package = package_of(lib)
        if os.path.exists(rtxt) and package not in done:
            done.add(package)
            write_r(gen, package, read_symbols(rtxt).keys(), values)
    for package, entries in EXTRA_R.items():
        write_r(gen, package, entries, values)


def robolectric_config():
    d = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "test_config.properties"), "w").write(
        "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
        % (os.path.join(ROOT, "src/main/AndroidManifest.xml"), os.path.join(T, "resources.ap_"), APP))


def tls():
    # The app's two absolute https URLs reach the server stand-in: a hosts file maps their names to this machine
    # and the test JVM trusts a certificate made here.
    d = os.path.join(T, "tls")
    os.makedirs(d, exist_ok=True)
    # a loopback address of this build folder's own, so that builds side by side each have their port 443
    ip = "127.0.%d.%d" % (zlib.crc32(T.encode()) % 250 + 1, zlib.crc32(T.encode()[::-1]) % 250 + 2)
    open(os.path.join(d, "hosts"), "w").write("127.0.0.1 localhost\n%s www.course-site.example upload.app.example\n" % ip)
    server, trust, cert = (os.path.join(d, n) for n in ("server.p12", "trust.p12", "server.cer"))
    if os.path.exists(trust):
        return
    sh("keytool", "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
       "-dname", "CN=www.course-site.example", "-ext",
       "SAN=dns:www.course-site.example,dns:upload.app.example,dns:localhost,ip:127.0.0.1",
       "-keystore", server, "-storetype", "PKCS12", "-storepass", "changeit")
    sh("keytool", "-exportcert", "-alias", "stub", "-keystore", server, "-storepass", "changeit", "-file", cert)
    sh("keytool", "-importcert", "-noprompt", "-alias", "stub", "-file", cert, "-keystore", trust,
       "-storetype", "PKCS12", "-storepass", "changeit")


libs = unpack()
resources(libs)
robolectric_config()
tls()
