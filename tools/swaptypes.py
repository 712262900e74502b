#!/usr/bin/env python3
"""Build step: swaps resource type ids 0x01 and 0x02 of the app's package (0x7f) in aapt's output.
aapt 10 insists that type 0x01 is attr, while the checked-in R classes put anim there; aapt.sh
stages anim at 0x02, and this script then swaps the two in resources.arsc, in every binary XML
of the .ap_ and in aapt's R.java files. Usage: swaptypes.py <resources.ap_> <R.java dir>"""
import os, re, struct, sys, zipfile

def swap_ref(v):
    hi = v >> 16
    return {0x7f01: 0x7f02, 0x7f02: 0x7f01}.get(hi, hi) << 16 | (v & 0xffff)

REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute

def swap_value(b, off):  # Res_value: size u16, res0 u8, dataType u8, data u32
    if b[off + 3] in REF_TYPES:
        struct.pack_into('<I', b, off + 4, swap_ref(struct.unpack_from('<I', b, off + 4)[0]))

def chunks(b, start, end):
    while start < end:
        ctype, hsize, size = struct.unpack_from('<HHI', b, start)
        yield start, ctype, hsize, size
        start += size

def fix_table(b):
    _, thsize, tsize = struct.unpack_from('<HHI', b, 0)
    for p, ctype, hsize, size in chunks(b, thsize, tsize):
        if ctype != 0x0200 or struct.unpack_from('<I', b, p + 8)[0] != 0x7f:
            continue
        type_strings = struct.unpack_from('<I', b, p + 8 + 4 + 256)[0]
        sp = p + type_strings  # type string pool: names in order of type id; swap the first two
        shsize = struct.unpack_from('<H', b, sp + 2)[0]
        o0, o1 = struct.unpack_from('<II', b, sp + shsize)
        struct.pack_into('<II', b, sp + shsize, o1, o0)
        for c, ct, ch, cs in chunks(b, p + hsize, p + size):
            if ct in (0x0201, 0x0202) and b[c + 8] in (1, 2):
                b[c + 8] = 3 - b[c + 8]
            if ct != 0x0201:
                continue
            count, entries_start = struct.unpack_from('<II', b, c + 12)
            for i in range(count):
                eo = struct.unpack_from('<I', b, c + ch + 4 * i)[0]
                if eo == 0xffffffff:
                    continue
                e = c + entries_start + eo
                esize, flags = struct.unpack_from('<HH', b, e)
                if flags & 1:  # bag: parent, count, then (name, value) maps
                    parent, n = struct.unpack_from('<II', b, e + 8)
                    struct.pack_into('<I', b, e + 8, swap_ref(parent))
                    for m in range(n):
                        mo = e + esize + 12 * m
                        struct.pack_into('<I', b, mo, swap_ref(struct.unpack_from('<I', b, mo)[0]))
                        swap_value(b, mo + 4)
                else:
                    swap_value(b, e + esize)

def fix_xml(b):
    _, hsize, size = struct.unpack_from('<HHI', b, 0)
    for c, ct, ch, cs in chunks(b, hsize, size):
        if ct == 0x0180:  # resource map: the attribute ids
            for o in range(c + ch, c + cs, 4):
                struct.pack_into('<I', b, o, swap_ref(struct.unpack_from('<I', b, o)[0]))
        elif ct == 0x0102:  # start element: typed attribute values
            astart, asize, acount = struct.unpack_from('<HHH', b, c + ch + 8)
            for a in range(acount):
                swap_value(b, c + ch + astart + a * asize + 12)
        elif ct == 0x0104:  # CDATA
            swap_value(b, c + ch + 4)

ap, rdir = sys.argv[1], sys.argv[2]
with zipfile.ZipFile(ap) as z:
    items = [(i, bytearray(z.read(i.filename))) for i in z.infolist()]
for info, data in items:
    if info.filename == 'resources.arsc':
        fix_table(data)
    elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
        fix_xml(data)
with zipfile.ZipFile(ap, 'w') as z:
    for info, data in items:
        z.writestr(info, bytes(data))
for root, _, files in os.walk(rdir):
    for f in files:
        if f == 'R.java':
            p = os.path.join(root, f)
            s = open(p).read()
            t = re.sub(r'0x7f0([12])([0-9a-fA-F]{4})', lambda m: '0x7f0%d%s' % (3 - int(m.group(1)), m.group(2)), s)
            if t != s:
                open(p, 'w').write(t)
