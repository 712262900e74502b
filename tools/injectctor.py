#!/usr/bin/env python3
"""Build step, between the Kotlin compile and Dagger: when every parameter of an `@Inject constructor`
has a default value, Kotlin also writes a no-argument constructor and copies @Inject onto it, and
Dagger then refuses the class ("may only contain one injected constructor"). This removes @Inject
from such generated no-argument constructors of the app's classes. Usage: injectctor.py <classes dir>"""
import os, struct, sys

INJECT = b'Ljavax/inject/Inject;'

def fix(path):
    b = bytearray(open(path, 'rb').read())
    if INJECT not in b:
        return
    pool, i = [None], 10
    count = struct.unpack_from('>H', b, 8)[0]
    while len(pool) < count:  # constant pool: keep utf8 strings, skip the rest
        tag = b[i]
        if tag == 1:
            n = struct.unpack_from('>H', b, i + 1)[0]; pool.append(bytes(b[i + 3:i + 3 + n])); i += 3 + n
        elif tag in (5, 6):
            pool += [None, None]; i += 9
        else:
            pool.append(None); i += {7: 3, 8: 3, 16: 3, 19: 3, 20: 3, 15: 4, 3: 5, 4: 5, 9: 5, 10: 5, 11: 5, 12: 5, 17: 5, 18: 5}[tag]
    i += 6
    i += 2 + 2 * struct.unpack_from('>H', b, i)[0]  # interfaces
    n, i = struct.unpack_from('>H', b, i)[0], i + 2
    for _ in range(n):  # fields
        k, i = struct.unpack_from('>H', b, i + 6)[0], i + 8
        for _ in range(k):
            i += 6 + struct.unpack_from('>I', b, i + 2)[0]
    ctors, n, i = [], struct.unpack_from('>H', b, i)[0], i + 2
    for _ in range(n):
        name, desc = pool[struct.unpack_from('>H', b, i + 2)[0]], pool[struct.unpack_from('>H', b, i + 4)[0]]
        attrs, j = [], i + 8
        for _ in range(struct.unpack_from('>H', b, i + 6)[0]):
            attrs.append((j, pool[struct.unpack_from('>H', b, j)[0]], struct.unpack_from('>I', b, j + 2)[0])); j += 6 + attrs[-1][2]
        if name == b'<init>':
            for a, aname, alen in attrs:
                # an attribute holding only @Inject: one annotation, no elements
                if aname == b'RuntimeVisibleAnnotations' and alen == 6 and struct.unpack_from('>HHH', b, a + 6)[0] == 1 \
                        and pool[struct.unpack_from('>H', b, a + 8)[0]] == INJECT:
                    ctors.append((desc, i, a))
        i = j
    if len(ctors) > 1:
        for desc, m, a in ctors:
            if desc == b'()V':  # drop the attribute from the generated no-argument constructor
                struct.pack_into('>H', b, m + 6, struct.unpack_from('>H', b, m + 6)[0] - 1)
                del b[a:a + 12]
                open(path, 'wb').write(b)

for root, _, files in os.walk(os.path.join(sys.argv[1], 'com', 'evrerio')):
    for f in files:
        if f.endswith('.class'):
            fix(os.path.join(root, f))
