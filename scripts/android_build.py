#!/usr/bin/env python3
"""The Android steps of the Maven build (run at generate-sources): unpack the AARs,
put their classes on the class paths, make their res readable by Debian's aapt (v1),
run aapt once for the app and every AAR, and write the R classes.

usage: android_build.py BASEDIR BUILD_DIR
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE, BUILD = sys.argv[1], sys.argv[2]
APP_PACKAGE = 'com.brarito.person'
# packages of the first commit whose R is the app's own (aapt makes it for them too)
EXTRA_PACKAGES = ['com.belretra.esignsdk']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unpack(src_dir, out_dir, classes_dir):
    libs = []
    for aar in sorted(glob.glob(os.path.join(src_dir, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(out_dir, name)
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        jars = [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar'))
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for member in z.namelist():
                        if member.endswith('.class') or not member.endswith('/'):
                            if member.startswith('META-INF/'):
                                continue
                            z.extract(member, classes_dir)
        libs.append(dest)
    return libs


def fix_res(res_dir):
    """Rewrites aapt2-era resources into what aapt v1 reads."""
    for d in glob.glob(os.path.join(res_dir, '*')):
        if re.search(r'-v(3\d|[4-9]\d)\b', os.path.basename(d)):
            shutil.rmtree(d)
    ids = set()
    for path in glob.glob(os.path.join(res_dir, '*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        ids.update(re.findall(r'@\+id/([A-Za-z0-9_]+)', text))
        ids.update(re.findall(r'<id name="([A-Za-z0-9_]+)"', text))
    macros = {}
    for path in glob.glob(os.path.join(res_dir, 'values*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value
    for path in glob.glob(os.path.join(res_dir, '*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
        for name, value in macros.items():
            new = new.replace('@macro/' + name, value)
        new = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>',
                     r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
        new = new.replace('android:lStar', 'android_lStar')
        if '<declare-styleable' in new:
            new = dedupe_styleable_attrs(new)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)
    # forward @id references: every id is declared up front
    values = os.path.join(res_dir, 'values')
    os.makedirs(values, exist_ok=True)
    with open(os.path.join(values, 'zz_ids.xml'), 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for i in sorted(ids):
            f.write('  <item type="id" name="%s"/>\n' % i)
        f.write('</resources>\n')


def dedupe_styleable_attrs(text):
    """Drops android: attrs that carry a format, or repeat, inside a styleable."""
    def fix(block):
        seen = set()
        out = []
        for line in block.group(0).split('\n'):
            m = re.search(r'<attr name="(android:[^"]+)"', line)
            if m:
                if m.group(1) in seen or 'format=' in line:
                    continue
                seen.add(m.group(1))
            out.append(line)
        return '\n'.join(out)
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', fix, text, flags=re.S)
    if 'android_lStar' in text and '<attr name="android_lStar"' not in text.split('<declare-styleable')[0]:
        text = text.replace('<resources>', '<resources>\n  <attr name="android_lStar" format="float"/>', 1)
    return text


def package_of(lib):
    manifest = os.path.join(lib, 'AndroidManifest.xml')
    if not os.path.exists(manifest):
        return None
    m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
    return m.group(1) if m else None


def read_symbols(path):
    symbols = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_library_r(pkg, lib_symbols, app_symbols, out_root):
    classes = {}
    for (kind, name), (jtype, _) in lib_symbols.items():
        value = app_symbols.get((kind, name), (jtype, '0' if jtype == 'int' else '{ }'))[1]
        classes.setdefault(kind, []).append((jtype, name, value))
    out = os.path.join(out_root, *pkg.split('.'), 'R.java')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, 'w', encoding='utf-8') as f:
        f.write('package %s;\n\npublic final class R {\n' % pkg)
        for kind in sorted(classes):
            f.write('  public static final class %s {\n' % kind)
            for jtype, name, value in sorted(classes[kind], key=lambda x: x[1]):
                f.write('    public static %s %s = %s;\n' % (jtype, name, value))
            f.write('  }\n')
        f.write('}\n')


def main():
    classes_dir = os.path.join(BUILD, 'classes')
    test_classes_dir = os.path.join(BUILD, 'test-classes')
    os.makedirs(classes_dir, exist_ok=True)
    os.makedirs(test_classes_dir, exist_ok=True)
    libs = unpack(os.path.join(BUILD, 'aar'), os.path.join(BUILD, 'aar-x'), classes_dir)
    unpack(os.path.join(BUILD, 'aar-test'), os.path.join(BUILD, 'aar-test-x'), test_classes_dir)

    res_dirs = []
    for lib in libs:
        res = os.path.join(lib, 'res')
        # the old support library's attrs clash with androidx core's: its R takes core's values
        if (package_of(lib) or '').startswith('android.support'):
            continue
        if os.path.isdir(res) and os.listdir(res):
            fix_res(res)
            res_dirs.append(res)

    r_out = os.path.join(BUILD, 'generated-sources', 'r')
    shutil.rmtree(r_out, ignore_errors=True)
    os.makedirs(r_out)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'),
           '-S', os.path.join(BASE, 'src', 'main', 'res')]
    for res in res_dirs:
        cmd += ['-S', res]
    # the app's assets, with pdf.js beside them (unpacked by Maven from its webjar)
    assets = os.path.join(BUILD, 'assets')
    shutil.rmtree(assets, ignore_errors=True)
    shutil.copytree(os.path.join(BASE, 'src', 'main', 'assets'), assets)
    for js in glob.glob(os.path.join(BUILD, 'pdfjs', '**', 'legacy', 'build', '*.js'), recursive=True):
        shutil.copy(js, assets)
    cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-J', r_out, '-F', os.path.join(BUILD, 'resources.ap_'),
            '--output-text-symbols', BUILD]
    subprocess.run(cmd, check=True)

    app_r = os.path.join(r_out, *APP_PACKAGE.split('.'), 'R.java')
    app_symbols = read_symbols(os.path.join(BUILD, 'R.txt'))
    for pkg in EXTRA_PACKAGES:
        out = os.path.join(r_out, *pkg.split('.'), 'R.java')
        os.makedirs(os.path.dirname(out), exist_ok=True)
        text = open(app_r, encoding='utf-8').read()
        open(out, 'w', encoding='utf-8').write(text.replace('package %s;' % APP_PACKAGE, 'package %s;' % pkg, 1))
    for lib in libs:
        pkg = package_of(lib)
        r_txt = os.path.join(lib, 'R.txt')
        if pkg and pkg != APP_PACKAGE and os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
            write_library_r(pkg, read_symbols(r_txt), app_symbols, r_out)


if __name__ == '__main__':
    main()
