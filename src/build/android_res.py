#!/usr/bin/env python3
"""Android resource + AAR step for a Maven build (run by exec-maven-plugin in generate-sources).

1. unpacks every AAR that maven-dependency-plugin copied (copy-dependencies, includeTypes=aar);
2. extracts each AAR's classes.jar (+ libs/*.jar) into target/classes (test AARs: target/test-classes),
   so javac, kotlinc, kapt and surefire see them with no class-path tricks;
3. copies each AAR's res/ and rewrites what Debian's aapt (Android 10, API 29 framework-res) can't read:
   - drops resource dirs qualified -vNN with NN > 29 (they are only used on API > 29 devices),
   - <attr name="android:lStar"/> (API 31) -> local attr android_lStar, so R.styleable.*_android_lStar exists,
   - expands aapt2 <macro> resources (material >= 1.7) inline,
   - extracts aapt2 inline <aapt:attr> resources into their own files,
   - <id name=".."/> -> <item type="id" name=".."/>, and drops format= on <attr name="android:..">,
   - forward @id/ references in layouts -> @+id/, fraction <dimen> -> <item type="dimen" format="fraction">;
4. runs aapt: R.java for the app package + --extra-packages, and the binary resource apk;
5. writes com/android/tools/test_config.properties for Robolectric's binary resource mode.
"""
import argparse, glob, hashlib, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

MAX_API = 29
ANDROID_NS = 'http://schemas.android.com/apk/res/android'
AAPT_NS = 'http://schemas.android.com/aapt'


def unpack(aar, dest):
    stamp = os.path.join(dest, '.stamp')
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return False
    shutil.rmtree(dest, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    open(stamp, 'w').close()
    return True


def extract_jar(jar, classes_dir):
    names = []
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith('/') or n in ('META-INF/MANIFEST.MF',) or n.startswith('META-INF/versions/'):
                continue
            z.extract(n, classes_dir)
            names.append(n)
    return names


def drop_project_classes(classes_dir, kept):
    """Deletes the class files of earlier builds of the project itself (all but the AARs'), so that
    kapt's Dagger sees none of its old output and every build compiles the sources afresh."""
    for root, _, files in os.walk(classes_dir):
        for f in files:
            path = os.path.join(root, f)
            if f.endswith('.class') and os.path.relpath(path, classes_dir) not in kept:
                os.remove(path)


def api_of(dirname):
    m = re.search(r'-v(\d+)(?:-|$)', dirname)
    return int(m.group(1)) if m else 0


def collect_macros(res_dirs):
    macros = {}
    for rd in res_dirs:
        for f in glob.glob(os.path.join(rd, 'values*', '*.xml')):
            txt = open(f, encoding='utf-8').read()
            for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', txt, re.S):
                macros[m.group(1)] = m.group(2).strip()
    # macros may reference macros
    for _ in range(5):
        for k, v in macros.items():
            macros[k] = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), v)
    return macros


def extract_inline(path, out_dir_base, counter):
    """aapt2 <aapt:attr name="android:drawable"><vector .../></aapt:attr> -> separate file."""
    ET.register_namespace('android', ANDROID_NS)
    ET.register_namespace('aapt', AAPT_NS)
    tree = ET.parse(path)
    root = tree.getroot()
    changed = False
    base = os.path.splitext(os.path.basename(path))[0]
    res_type_dir = os.path.basename(os.path.dirname(path))
    for parent in list(root.iter()):
        for child in list(parent):
            if child.tag != '{%s}attr' % AAPT_NS:
                continue
            attr = child.get('name')  # e.g. android:drawable or android:animation
            inner = list(child)[0]
            kind = {'vector': 'drawable', 'animated-vector': 'drawable', 'selector': 'drawable',
                    'objectAnimator': 'animator', 'set': 'animator', 'animator': 'animator',
                    'pathInterpolator': 'interpolator'}.get(inner.tag, 'drawable')
            if kind == 'animator' and 'interpolator' in attr:
                kind = 'interpolator'
            counter[0] += 1
            name = '%s__%d' % (base, counter[0])
            qual = res_type_dir.split('-', 1)[1] if '-' in res_type_dir else ''
            out_dir = os.path.join(out_dir_base, kind + ('-' + qual if qual else ''))
            os.makedirs(out_dir, exist_ok=True)
            ET.ElementTree(inner).write(os.path.join(out_dir, name + '.xml'), encoding='utf-8', xml_declaration=True)
            prefix, local = attr.split(':', 1) if ':' in attr else ('', attr)
            key = '{%s}%s' % (ANDROID_NS, local) if prefix == 'android' else local
            parent.set(key, '@%s/%s' % (kind, name))
            parent.remove(child)
            changed = True
    if changed:
        tree.write(path, encoding='utf-8', xml_declaration=True)


def fix_res(src, dst, macros):
    for d in sorted(os.listdir(src)):
        if api_of(d) > MAX_API:
            continue
        shutil.copytree(os.path.join(src, d), os.path.join(dst, d))
    counter = [0]
    for f in glob.glob(os.path.join(dst, '*', '*.xml')):
        txt = open(f, encoding='utf-8').read()
        new = txt
        if os.path.basename(os.path.dirname(f)).startswith('values'):
            new = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', new, flags=re.S)
            new = new.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            # aapt2 shorthand <id name="x"/> -> <item type="id" name="x"/>
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            # aapt2 allows fractions in <dimen>; aapt needs an explicit format
            new = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
            # a format on a reference to a framework attr reads as a redefinition to aapt
            new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
        new = re.sub(r'\s+android:lStar="[^"]*"', '', new)
        if not os.path.basename(os.path.dirname(f)).startswith('values'):
            new = new.replace('"@id/', '"@+id/')  # aapt2 accepts forward @id references, aapt does not
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
        if new != txt:
            open(f, 'w', encoding='utf-8').write(new)
        if 'xmlns:aapt=' in new and '<aapt:attr' in new:
            extract_inline(f, dst, counter)


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--basedir', required=True)
    ap.add_argument('--build-dir', required=True)
    ap.add_argument('--package', required=True)
    ap.add_argument('--extra-packages', default='')
    ap.add_argument('--classes-only', default='',
                    help='regex of AAR names whose classes are used but whose resources clash with androidx')
    ap.add_argument('--framework', default='/usr/share/android-framework-res/framework-res.apk')
    a = ap.parse_args()
    b, t = a.basedir, a.build_dir
    classes, test_classes = os.path.join(t, 'classes'), os.path.join(t, 'test-classes')
    os.makedirs(classes, exist_ok=True); os.makedirs(test_classes, exist_ok=True)

    libs = []  # (name, unpacked dir)
    aar_classes = set()
    for scope, cdir in (('main', classes), ('test', test_classes)):
        for aar in sorted(glob.glob(os.path.join(t, 'aar-files', scope, '*.aar'))):
            name = os.path.basename(aar)[:-4]
            dest = os.path.join(t, 'aars', scope, name)
            listing = os.path.join(dest, '.extracted')
            if unpack(aar, dest) or not os.path.exists(listing):
                names = []
                for jar in [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar')):
                    if os.path.exists(jar):
                        names += extract_jar(jar, cdir)
                open(listing, 'w').write('\n'.join(names))
            if scope == 'main':
                aar_classes.update(open(listing).read().split('\n'))
            if scope == 'main':
                libs.append((name, dest))

    drop_project_classes(classes, aar_classes)

    # library resources (main scope only), biggest first as a rough "dependents before dependencies" order
    skip_res = re.compile(a.classes_only) if a.classes_only else None
    res_libs = [(n, d) for n, d in libs if os.path.isdir(os.path.join(d, 'res')) and any(os.scandir(os.path.join(d, 'res')))
                and not (skip_res and skip_res.search(n))]
    res_libs.sort(key=lambda nd: -sum(len(fs) for _, _, fs in os.walk(os.path.join(nd[1], 'res'))))
    packages = []
    for n, d in libs:
        rtxt = os.path.join(d, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            pkg = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml')).read()).group(1)
            if pkg not in packages:
                packages.append(pkg)

    fixed_root = os.path.join(t, 'aar-res')
    key = hashlib.sha1(repr(sorted(n for n, _ in res_libs)).encode() + open(__file__, 'rb').read()).hexdigest()
    stamp = os.path.join(fixed_root, '.key')
    if not (os.path.exists(stamp) and open(stamp).read() == key):
        shutil.rmtree(fixed_root, ignore_errors=True)
        macros = collect_macros([os.path.join(d, 'res') for _, d in res_libs])
        for n, d in res_libs:
            fix_res(os.path.join(d, 'res'), os.path.join(fixed_root, n), macros)
        open(stamp, 'w').write(key)

    gen = os.path.join(t, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True); os.makedirs(gen)
    apk = os.path.join(t, 'resources.ap_')
    extra = [p for p in a.extra_packages.split(':') if p] + packages
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(b, 'src/main/AndroidManifest.xml'),
           '-I', a.framework, '-J', gen, '-F', apk,
           '--custom-package', a.package, '--extra-packages', ':'.join(extra)]
    cmd += ['-S', os.path.join(b, 'src/main/res')]
    for n, _ in res_libs:
        cmd += ['-S', os.path.join(fixed_root, n)]
    assets = os.path.join(b, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    with open(os.path.join(t, 'aapt-command.txt'), 'w') as f:
        f.write(' '.join(cmd) + '\n')
    r = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    out = '\n'.join(l for l in r.stdout.splitlines() if 'warning' not in l.lower() and not l.startswith('    '))
    if r.returncode != 0:
        print(r.stdout[-20000:], file=sys.stderr)
        sys.exit('aapt failed with exit code %d' % r.returncode)

    cfg_dir = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(cfg_dir, exist_ok=True)
    with open(os.path.join(cfg_dir, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(b, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_custom_package=%s\n' % a.package)
    print('android_res: %d AARs, %d with resources, R for %d packages' % (len(libs), len(res_libs), len(extra) + 1))


if __name__ == '__main__':
    main()
