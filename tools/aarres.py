#!/usr/bin/env python3
"""Build step: rewrites an AAR's res/ folder in place into what Debian's aapt (10) reads.
Usage: aarres.py <res dir>"""
import glob, os, re, shutil, sys

res = sys.argv[1]
# the framework that aapt links against (Debian's framework-res) knows no attributes past API 30
for d in glob.glob(os.path.join(res, '*-v*')):
    m = re.search(r'-v(\d+)$', d)
    if m and int(m.group(1)) > 30:
        shutil.rmtree(d)
files = glob.glob(os.path.join(res, '*', '*.xml'))
macros = {}
for f in files:
    if os.path.basename(os.path.dirname(f)).startswith('values'):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = value.strip()

def expand(m):
    v = macros[m.group(1)]
    return re.sub(r'@macro/(\w+)', expand, v)

# ids that a layout names before its @+id creates them: declared up front
ids = set()
for f in files:
    if not os.path.basename(os.path.dirname(f)).startswith('values'):
        ids.update(re.findall(r'@\+id/(\w+)', open(f, encoding='utf-8').read()))
if ids:
    os.makedirs(os.path.join(res, 'values'), exist_ok=True)
    with open(os.path.join(res, 'values', 'aapt_ids.xml'), 'w') as out:
        out.write('<resources>\n%s</resources>\n' % ''.join('<item name="%s" type="id"/>\n' % i for i in sorted(ids)))

for f in files:
    s = open(f, encoding='utf-8').read()
    t = s
    if os.path.basename(os.path.dirname(f)).startswith('values'):
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', t)
        t = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', t)
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item format="fraction" name="\1" type="dimen">\2</item>', t)
        t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', t)
    t = re.sub(r'@macro/(\w+)', expand, t)
    if t != s:
        open(f, 'w', encoding='utf-8').write(t)
