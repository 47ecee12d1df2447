#!/usr/bin/env python3
"""Build steps Maven has no plugin for here (run by exec-maven-plugin in generate-sources).

1. target/src-included: src/main/java less the paths listed in pom.xml's build.excludes.
2. AARs copied by maven-dependency-plugin: their classes.jar and libs/*.jar unpacked into
   target/classes (test-only AARs into target/test-classes).
3. Resources with Debian's aapt2: each AAR's res/ and src/main/res compiled and linked against
   framework-res.apk into target/android/resources.ap_, generating ng.verifyme.agent.R and one R
   class per library package; test_config.properties tells Robolectric where they are.
Usage: android.py <android-all.jar>
"""
import fnmatch, glob, hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
AND = os.path.join(T, 'android')
PKG = 'ng.verifyme.agent'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def run(*cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode:
        sys.exit('failed: %s\n%s%s' % (' '.join(cmd), r.stdout, r.stderr))
    return r.stdout


def stamp_ok(path, key):
    return os.path.exists(path) and open(path).read() == key


def included_sources():
    src = os.path.join(ROOT, 'src', 'main', 'java')
    out = os.path.join(T, 'src-included')
    pats = [l.split('#')[0].strip() for l in os.environ.get('BUILD_EXCLUDES', '').splitlines() if l.split('#')[0].strip()]
    want = set()
    for d, _, fs in os.walk(src):
        for f in fs:
            rel = os.path.relpath(os.path.join(d, f), src)
            if not any(rel == p or rel.startswith(p.rstrip('/') + '/') or fnmatch.fnmatch(rel, p) for p in pats):
                want.add(rel)
    for d, _, fs in os.walk(out):
        for f in fs:
            rel = os.path.relpath(os.path.join(d, f), out)
            if rel not in want:
                os.remove(os.path.join(d, f))
    for rel in want:
        s, o = os.path.join(src, rel), os.path.join(out, rel)
        if not os.path.exists(o) or open(s, 'rb').read() != open(o, 'rb').read():
            os.makedirs(os.path.dirname(o), exist_ok=True)
            shutil.copyfile(s, o)


def aars(kind):
    fs = sorted(glob.glob(os.path.join(T, 'aars', kind, '*.aar')))
    seen = {}
    for f in fs:
        name = re.sub(r'-\d[^-]*(-[A-Za-z0-9.]+)?\.aar$', '', os.path.basename(f))
        if name in seen:
            sys.exit('two versions of %s in target/aars (run mvn clean): %s %s' % (name, seen[name], f))
        seen[name] = f
    return fs


def unpack_classes(kind, dest):
    fs = aars(kind)
    key = '\n'.join(fs + ['kotlin_module'])
    st = os.path.join(T, 'aars', kind + '.unpacked')
    if stamp_ok(st, key) and os.path.isdir(dest):
        return
    os.makedirs(dest, exist_ok=True)
    for f in fs:
        with zipfile.ZipFile(f) as z:
            for n in z.namelist():
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    import io
                    with zipfile.ZipFile(io.BytesIO(z.read(n))) as j:
                        for e in j.namelist():
                            # Kotlin finds top-level functions (viewModelScope, lifecycleScope) through META-INF/*.kotlin_module
                            if e.endswith('/') or e.endswith('module-info.class') or (e.startswith('META-INF/') and not e.endswith('.kotlin_module')):
                                continue
                            p = os.path.join(dest, e)
                            os.makedirs(os.path.dirname(p), exist_ok=True)
                            with open(p, 'wb') as o:
                                o.write(j.read(e))
    open(st, 'w').write(key)


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


def aar_resources():
    """Compiles each main AAR's res/ once; returns [(flat zip, package, R.txt text)]."""
    out = []
    flat = os.path.join(AND, 'flat')
    os.makedirs(flat, exist_ok=True)
    for f in aars('main'):
        base = os.path.basename(f)[:-4]
        with zipfile.ZipFile(f) as z:
            names = z.namelist()
            m = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode())
            pkg = m.group(1) if m else None
            rtxt = z.read('R.txt').decode() if 'R.txt' in names else ''
            res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
            fz = os.path.join(flat, base + '.zip')
            if res and not os.path.exists(fz):
                d = os.path.join(AND, 'aar-res', base)
                shutil.rmtree(d, ignore_errors=True)
                for n in res:
                    p = os.path.join(d, n)
                    os.makedirs(os.path.dirname(p), exist_ok=True)
                    open(p, 'wb').write(z.read(n))
                inline_macros(os.path.join(d, 'res'))
                run('aapt2', 'compile', '--dir', os.path.join(d, 'res'), '-o', fz)
        if pkg and rtxt.strip():
            out.append((fz if res else None, pkg, rtxt))
        elif res:
            out.append((fz, pkg, ''))
    return out


def inline_macros(res):
    macros = {}
    xmls = glob.glob(os.path.join(res, '*', '*.xml'))
    for x in xmls:
        t = open(x, encoding='utf-8').read()
        if '<macro' in t:
            for n, v in MACRO.findall(t):
                macros[n] = v.strip()
            open(x, 'w', encoding='utf-8').write(MACRO.sub('', t))
    if not macros:
        return
    for _ in range(5):
        for k, v in macros.items():
            macros[k] = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), v)
    for x in xmls:
        t = open(x, encoding='utf-8').read()
        if '@macro/' in t:
            t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], t)
            open(x, 'w', encoding='utf-8').write(t)


GEN_IDS = r'''
public class GenIds {
  public static void main(String[] a) throws Exception {
    for (Class<?> c : Class.forName("android.R").getClasses())
      for (java.lang.reflect.Field f : c.getFields())
        if (f.getType() == int.class)
          System.out.println(c.getSimpleName() + " " + f.getName() + " " + Integer.toHexString(f.getInt(null)));
  }
}
'''


def framework_extra(android_all):
    """An apk of package android holding the public ids of SDK 35 that framework-res.apk lacks."""
    apk = os.path.join(AND, 'framework-extra.apk')
    if os.path.exists(apk):
        return apk
    d = os.path.join(AND, 'framework-extra')
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, 'res', 'values'))
    open(os.path.join(d, 'GenIds.java'), 'w').write(GEN_IDS)
    ids = run('java', '-cp', android_all, os.path.join(d, 'GenIds.java')).split('\n')
    have = set(re.findall(r'android:(\w+/\w+):', run('aapt', 'dump', 'resources', FRAMEWORK)))
    values, public = [], []
    for line in ids:
        if not line.strip():
            continue
        typ, name, hid = line.split()
        if typ == 'styleable' or '%s/%s' % (typ, name) in have or (int(hid, 16) >> 16) & 0xff > 0x20:
            continue
        body = {'attr': '<attr name="%s"/>', 'color': '<color name="%s">#000000</color>',
                'dimen': '<dimen name="%s">0dp</dimen>', 'string': '<string name="%s">x</string>',
                'style': '<style name="%s"/>', 'id': '<item type="id" name="%s"/>',
                'integer': '<integer name="%s">0</integer>', 'bool': '<bool name="%s">false</bool>',
                'drawable': '<drawable name="%s">#000000</drawable>'}.get(typ)
        if not body:
            continue
        values.append(body % name)
        public.append('<public type="%s" name="%s" id="0x%s"/>' % (typ, name, hid.rjust(8, '0')))
    open(os.path.join(d, 'res', 'values', 'values.xml'), 'w').write(
        '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n%s\n</resources>\n' % ('\n'.join(values), '\n'.join(public)))
    open(os.path.join(d, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    run('aapt', 'package', '-x', '-M', os.path.join(d, 'AndroidManifest.xml'), '-S', os.path.join(d, 'res'), '-F', apk)
    return apk


def link(android_all, libs):
    flat = os.path.join(AND, 'flat')
    app = os.path.join(flat, 'app.zip')
    if os.path.exists(app):
        os.remove(app)
    res = os.path.join(ROOT, 'src', 'main', 'res')
    run('aapt2', 'compile', '--dir', res, '-o', app)
    gen = os.path.join(T, 'generated-sources', 'android-r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt2', 'link', '-o', os.path.join(AND, 'resources.ap_'), '-I', FRAMEWORK,
           '-I', framework_extra(android_all), '--manifest', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '--warn-manifest-validation', '--custom-package', PKG, '--java', gen,
           '--output-text-symbols', os.path.join(AND, 'R.txt'), '--auto-add-overlay']
    for fz, _, _ in libs:
        if fz:
            cmd += ['-R', fz]
    cmd += ['-R', app]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    run(*cmd)
    library_r(gen, libs)
    cfg = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    props = ['android_merged_manifest=' + os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
             'android_resource_apk=' + os.path.join(AND, 'resources.ap_'),
             'android_custom_package=' + PKG]
    if os.path.isdir(assets):
        props.append('android_merged_assets=' + assets)
    open(os.path.join(cfg, 'test_config.properties'), 'w').write('\n'.join(props) + '\n')


def library_r(gen, libs):
    linked = {}
    for line in open(os.path.join(AND, 'R.txt')):
        p = line.split(None, 3)
        if len(p) == 4:
            linked[(p[1], p[2])] = (p[0], p[3].strip())
    done = set()
    for _, pkg, rtxt in libs:
        if not pkg or pkg == PKG or pkg in done or not rtxt:
            continue
        done.add(pkg)
        types = {}
        for line in rtxt.splitlines():
            p = line.split(None, 3)
            if len(p) < 3:
                continue
            kind, typ, name = p[0], p[1], p[2]
            val = linked.get((typ, name), (kind, '{}' if kind == 'int[]' else '0'))[1]
            types.setdefault(typ, []).append('    public static %s %s = %s;' % (kind, name, val))
        body = '\n'.join('  public static final class %s {\n%s\n  }' % (t, '\n'.join(v)) for t, v in types.items())
        d = os.path.join(gen, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, 'R.java'), 'w').write('package %s;\n\npublic final class R {\n%s\n}\n' % (pkg, body))


def main():
    android_all = sys.argv[1]
    included_sources()
    unpack_classes('main', os.path.join(T, 'classes'))
    unpack_classes('test', os.path.join(T, 'test-classes'))
    link(android_all, aar_resources())


if __name__ == '__main__':
    main()
