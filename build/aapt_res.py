#!/usr/bin/env python3
"""Pack the app's resources with Debian's aapt (v1) for Robolectric.

usage: aapt_res.py BASEDIR TARGETDIR [EXTRA_PACKAGE ...]

Reads BASEDIR/src/main/{AndroidManifest.xml,res,assets} and the AARs in TARGETDIR/aar.
Copies the app's res/ to TARGETDIR/app-res and every AAR's res/ to TARGETDIR/aar-res/<aar>/res,
with the changes aapt v1 and the API-29 framework-res.apk need (FIX 1..9 below), then runs
`aapt package` (app res first: it wins over the libraries). Writes:
  TARGETDIR/resources.ap_                     resource apk for Robolectric (android_resource_apk)
  TARGETDIR/R.txt                             all symbols
  TARGETDIR/generated-sources/r/**/R.java     full R for the app package and each EXTRA_PACKAGE,
                                              R for each AAR package with the names in its R.txt
"""
import glob, os, re, shutil, subprocess, sys, zipfile

def app_pkg_of(base):
    with open(os.path.join(base, 'src', 'main', 'AndroidManifest.xml'), encoding='utf-8') as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)

base, target = sys.argv[1], sys.argv[2]
extra = sys.argv[3:]
framework = os.environ.get('FRAMEWORK_RES', '/usr/share/android-framework-res/framework-res.apk')
out_res, gen = os.path.join(target, 'aar-res'), os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(out_res, ignore_errors=True); shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)

# framework attrs that exist in framework-res.apk (API 29)
dump = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
fw_attrs = set(re.findall(r'spec resource 0x[0-9a-f]+ android:attr/(\w+):', dump))

# FIX 1: folders for API 30+ (values-v31, color-v31, ...) may use framework resources newer than
# API 29 (android:lStar, @android:color/system_accent1_*): skip them; lower-API variants are used.
def skip_dir(d):
    m = re.search(r'-v(\d+)(?:-|$)', d)
    return m is not None and int(m.group(1)) > 29

def fix_values(text, stats):
    # FIX 2: aapt2 short form <id name="x"/> -> <item type="id" name="x"/>
    text, n = re.subn(r'<id\s+name=', '<item type="id" name=', text); stats['id'] += n
    # FIX 7: aapt v1 refuses a fraction in <dimen> (Material3 <dimen name="m3_fab_corner_size">30%</dimen>)
    text, n = re.subn(r'<dimen name="([^"]+)">([0-9.]+%p?)</dimen>',
                      r'<item name="\1" type="dimen" format="fraction">\2</item>', text); stats['frac'] += n
    # FIX 3: <macro> (aapt2-only, Material3 tokens): inline @macro/x references, drop definitions
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    if macros:
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        stats['macro'] += len(macros)
    # FIX 4: <attr name="android:x" format=".."/> in a declare-styleable: aapt v1 reads it as a
    # redefinition ("Attribute android:x has already been defined"): drop the format
    def strip_fmt(m):
        s = m.group(0); s2 = re.sub(r'\s+format="[^"]*"', '', s)
        if s2 != s: stats['fmt'] += 1
        return s2
    text = re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*/>', strip_fmt, text)
    # FIX 5: framework attrs the API-29 framework lacks. In a declare-styleable (android:lStar in
    # androidx.core's ColorStateListItem, read by ColorStateListInflaterCompat through
    # R.styleable.ColorStateListItem_android_lStar) put a local attr "android_lStar" in its place:
    # the R field keeps its name and index, the value is just never set. In styles: drop the item.
    def new_attr(m):
        if m.group(1) in fw_attrs: return m.group(0)
        stats['newattr'].add(m.group(1))
        return '<attr name="android_%s" format="reference|string|color|dimension|boolean|integer|float|fraction"/>' % m.group(1)
    def drop_item(m):
        if m.group(1) in fw_attrs: return m.group(0)
        stats['newattr'].add(m.group(1)); return ''
    text = re.sub(r'<attr\s+name="android:(\w+)"[^>]*/>', new_attr, text)
    text = re.sub(r'\s*<item\s+name="android:(\w+)"[^>]*>[^<]*</item>', drop_item, text)
    return text, macros

pkgs, sdirs, all_macros = [], [], {}
lib_rtxt = {}   # AAR package -> its R.txt (names of the resources its classes use)
stats = {'frac': 0, 'id': 0, 'macro': 0, 'fmt': 0, 'newattr': set(), 'skipped': set()}
for aar in sorted(glob.glob(os.path.join(target, 'aar', '*.aar'))):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(out_res, name)
    with zipfile.ZipFile(aar) as z:
        m = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode())
        if m and m.group(1) not in pkgs:
            pkgs.append(m.group(1))
        if m and 'R.txt' in z.namelist():
            lib_rtxt[m.group(1)] = lib_rtxt.get(m.group(1), '') + '\n' + z.read('R.txt').decode()
        for e in z.namelist():
            parts = e.split('/')
            if len(parts) != 3 or parts[0] != 'res' or not parts[2]: continue
            if skip_dir(parts[1]): stats['skipped'].add(parts[1]); continue
            p = os.path.join(dest, e); os.makedirs(os.path.dirname(p), exist_ok=True)
            data = z.read(e)
            if parts[1].startswith('values'):
                t, macros = fix_values(data.decode('utf-8'), stats); all_macros.update(macros)
                data = t.encode('utf-8')
            with open(p, 'wb') as f: f.write(data)
    if os.path.isdir(os.path.join(dest, 'res')): sdirs.append(os.path.join(dest, 'res'))

# The app's own res is copied too (to TARGETDIR/app-res), for FIX 6.
app_res = os.path.join(target, 'app-res')
shutil.rmtree(app_res, ignore_errors=True)
shutil.copytree(os.path.join(base, 'src', 'main', 'res'), app_res)
sdirs.insert(0, app_res)

# Pins: the code's id-holder classes (e.g. app/state/ColorIds.java) give numeric ids
# (`int white_1 = 0x7f0604b7`). Every resource that src/main/res defines under such a name is pinned
# to that value in a generated values/public.xml, so the numbers in the code find their resources.
TYPE_BYTES = {0x03: 'array', 0x06: 'color', 0x08: 'drawable', 0x09: 'font', 0x0a: 'id',
              0x0b: 'integer', 0x0d: 'layout', 0x10: 'navigation', 0x13: 'string'}
holder_ids = {}
for root, _, files in os.walk(os.path.join(base, 'src', 'main', 'java')):
    for fn in files:
        with open(os.path.join(root, fn), encoding='utf-8', errors='replace') as f:
            for name, val in re.findall(r'int\s+(\w+)\s*=\s*(0x7f[0-9a-fA-F]{6}|21[0-9]{8})\b', f.read()):
                v = int(val, 16) if val.startswith('0x') else int(val)
                typ = TYPE_BYTES.get((v >> 16) & 0xff)
                if typ: holder_ids[(typ, name)] = v
defined = set()
for dname in os.listdir(app_res):
    typ = dname.split('-')[0]
    for root, _, files in os.walk(os.path.join(app_res, dname)):
        for fn in files:
            with open(os.path.join(root, fn), encoding='utf-8', errors='replace') as f: text = f.read()
            if typ == 'values':
                for tag, name in re.findall(r'<(string|color|integer|string-array|integer-array|array|item)\s[^>]*?name="([^"]+)"', text):
                    if tag == 'item':
                        m = re.search(r'name="%s"[^>]*type="(\w+)"|type="(\w+)"[^>]*name="%s"' % (name, name), text)
                        if m: defined.add((m.group(1) or m.group(2), name))
                    else:
                        defined.add(({'string-array': 'array', 'integer-array': 'array'}.get(tag, tag), name))
            else:
                defined.add((typ, fn.split('.')[0]))
            if typ in ('layout', 'navigation'):
                defined |= {('id', n) for n in re.findall(r'@\+id/(\w+)', text)}
            if typ == 'navigation':
                defined |= {('id', n) for n in re.findall(r'android:id="@id/(\w+)"', text)}
pins = sorted((typ, name, holder_ids[(typ, name)]) for typ, name in defined if (typ, name) in holder_ids)
with open(os.path.join(app_res, 'values', 'public.xml'), 'w', encoding='utf-8') as f:
    f.write('<resources>\n%s</resources>\n' % ''.join(
        '  <public type="%s" name="%s" id="0x%08x"/>\n' % p for p in pins))

# FIX 8: aapt v1 has no "navigation" resource type ("invalid resource directory name"): graphs go
# to xml/ (type="navigation" in public.xml becomes type="xml", so a pinned 0x7f10xxxx stays) and
# @navigation/x becomes @xml/x; R.navigation is added to the app's R classes after aapt.
nav_names = set()
for dname in sorted(os.listdir(app_res)):
    if dname == 'navigation' or dname.startswith('navigation-'):
        xdir = os.path.join(app_res, 'xml' + dname[len('navigation'):])
        os.makedirs(xdir, exist_ok=True)
        for fn in os.listdir(os.path.join(app_res, dname)):
            nav_names.add(fn.rsplit('.', 1)[0])
            shutil.move(os.path.join(app_res, dname, fn), os.path.join(xdir, fn))
        os.rmdir(os.path.join(app_res, dname))
# FIX 9: <public type="id" name="x"> needs x declared in values (aapt v1 reads public.xml
# before layouts, so an id made only by @+id/x in a layout is "not defined"): declare the missing ones.
declared_ids, public_ids = set(), set()
for root, _, files in os.walk(app_res):
    if not os.path.basename(root).startswith('values'): continue
    for fn in files:
        p = os.path.join(root, fn)
        with open(p, encoding='utf-8') as f: t = f.read()
        t2 = re.sub(r'type="navigation"', 'type="xml"', t)
        if t2 != t:
            with open(p, 'w', encoding='utf-8') as f: f.write(t2)
        declared_ids |= set(re.findall(r'<item\s+type="id"\s+name="([^"]+)"', t2))
        declared_ids |= set(re.findall(r'<item\s+name="([^"]+)"\s+type="id"', t2))
        declared_ids |= set(re.findall(r'<id\s+name="([^"]+)"', t2))
        public_ids |= set(re.findall(r'<public\s+type="id"\s+name="([^"]+)"', t2))
        public_ids |= set(re.findall(r'<public\s+name="([^"]+)"\s+type="id"', t2))
if public_ids - declared_ids:
    os.makedirs(os.path.join(app_res, 'values'), exist_ok=True)
    with open(os.path.join(app_res, 'values', 'zz_public_ids.xml'), 'w', encoding='utf-8') as f:
        f.write('<resources>\n%s</resources>\n' % ''.join(
            '  <item type="id" name="%s"/>\n' % n for n in sorted(public_ids - declared_ids)))

# FIX 3 (cont.): inline @macro/x everywhere (values and xml files), values may chain.
# FIX 6: aapt v1 links files one by one: a forward reference "@id/x" (nav graph startDestination,
# ConstraintLayout constraints, Material layouts) fails unless x is already defined: write "@+id/x".
def expand(v, depth=0):
    return re.sub(r'@macro/(\w+)', lambda m: expand(all_macros[m.group(1)], depth + 1), v) if depth < 10 else v
for d in sdirs:
    for root, _, files in os.walk(d):
        for fn in files:
            if not fn.endswith('.xml'): continue
            p = os.path.join(root, fn)
            with open(p, encoding='utf-8') as f: t = f.read()
            t2 = expand(t) if '@macro/' in t else t
            if not os.path.basename(root).startswith('values'):
                t2 = t2.replace('"@id/', '"@+id/')
            t2 = t2.replace('@navigation/', '@xml/')
            if t2 != t:
                with open(p, 'w', encoding='utf-8') as f: f.write(t2)

print('aapt_res: %d AARs with res, %d AAR packages; skipped dirs %s; fixed <id> %d, macros %d, '
      'android:attr formats %d, fraction dimens %d; dropped API>29 attrs %s'
      % (len(sdirs) - 1, len(pkgs), sorted(stats['skipped']), stats['id'], stats['macro'],
         stats['fmt'], stats['frac'], sorted(stats['newattr'])))
with open(os.path.join(base, 'src', 'main', 'AndroidManifest.xml'), encoding='utf-8') as f:
    app_pkg = re.search(r'package="([^"]+)"', f.read()).group(1)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
       '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml')]
for d in sdirs: cmd += ['-S', d]
assets = os.path.join(base, 'src', 'main', 'assets')
if os.path.isdir(assets): cmd += ['-A', assets]
cmd += ['-I', framework, '-J', gen, '--output-text-symbols', target,
        '-F', os.path.join(target, 'resources.ap_')]
rc = subprocess.run(cmd).returncode
if rc: sys.exit(rc)

# FIX 8 (cont.): R.navigation in the app's R classes, same values as R.xml
if nav_names:
    for pkg in [app_pkg]:
        rj = os.path.join(gen, *pkg.split('.'), 'R.java')
        with open(rj, encoding='utf-8') as f: t = f.read()
        vals = dict(re.findall(r'public static final int (\w+)=(0x[0-9a-f]+);',
                               t.split('public static final class xml {')[1].split('}')[0]))
        cls = '    public static final class navigation {\n%s    }\n' % ''.join(
            '        public static final int %s=%s;\n' % (n, vals[n]) for n in sorted(nav_names))
        t = t.replace('public final class R {\n', 'public final class R {\n' + cls, 1)
        with open(rj, 'w', encoding='utf-8') as f: f.write(t)

# The code names R under several own packages (EXTRA_PACKAGE): each gets an R whose classes extend
# the app's, so every name resolves to the one table without copying it (the app's R classes are
# made non-final for that). Inside a class R that has a member class `id`, javac reads
# `id.fendador...` as that class, so the extra R classes extend the app's through rclasses.AppR.
app_rj = os.path.join(gen, *app_pkg_of(base).split('.'), 'R.java')
with open(app_rj, encoding='utf-8') as f: t = f.read()
t = t.replace('public static final class ', 'public static class ')
with open(app_rj, 'w', encoding='utf-8') as f: f.write(t)
types = re.findall(r'public static class (\w+) \{', t)
os.makedirs(os.path.join(gen, 'rclasses'), exist_ok=True)
with open(os.path.join(gen, 'rclasses', 'AppR.java'), 'w', encoding='utf-8') as f:
    f.write('package rclasses;\n\npublic final class AppR {\n')
    for typ in types:
        f.write('    public static class %s_ extends %s.R.%s {}\n' % (typ, app_pkg_of(base), typ))
    f.write('}\n')
for pkg in extra:
    d = os.path.join(gen, *pkg.split('.')); os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w', encoding='utf-8') as f:
        f.write('package %s;\n\npublic final class R {\n' % pkg)
        for typ in types:
            f.write('    public static final class %s extends rclasses.AppR.%s_ {}\n' % (typ, typ))
        f.write('}\n')

# Library R classes. aapt's --extra-packages would write the app's full R (~2 MB) into every
# package; like the Android Gradle plugin, write each AAR package's R with only the names in the
# AAR's R.txt, with the values aapt gave them (TARGETDIR/R.txt).
final = {}
for line in open(os.path.join(target, 'R.txt'), encoding='utf-8'):
    kind, typ, name, val = line.rstrip('\n').split(' ', 3)
    final[(typ, name)] = (kind, val)
missing = 0
for pkg, rtxt in lib_rtxt.items():
    if pkg in extra or pkg == app_pkg: continue
    classes, seen = {}, set()
    for line in rtxt.splitlines():
        if not line.strip(): continue
        kind, typ, name = line.split(' ', 3)[:3]
        if (typ, name) in seen: continue
        seen.add((typ, name))
        if (typ, name) not in final: missing += 1; continue
        fkind, val = final[(typ, name)]
        decl = ('public static final int[] %s = %s;' % (name, val)) if fkind == 'int[]' \
            else ('public static final int %s = %s;' % (name, val))
        classes.setdefault(typ, []).append(decl)
    if not classes: continue
    d = os.path.join(gen, *pkg.split('.')); os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w', encoding='utf-8') as f:
        f.write('/* generated by aapt_res.py from the AAR R.txt */\npackage %s;\n\npublic final class R {\n' % pkg)
        for typ in sorted(classes):
            f.write('    public static final class %s {\n' % typ)
            for decl in classes[typ]: f.write('        %s\n' % decl)
            f.write('    }\n')
        f.write('}\n')
print('aapt_res: wrote R for %d library packages (%d R.txt names not in the apk, left out)' % (len(lib_rtxt), missing))
