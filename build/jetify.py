#!/usr/bin/env python3
"""Gradle's jetifier for the AARs that still name the old support library (uCrop 2.2.0, the newest
that Maven Central serves): their classes and layouts get the AndroidX names of the support classes.
  jetify.py UNPACKED_AAR_DIR   rewrites its classes.jar and res/layout*/*.xml in place
"""
import os, re, struct, sys, zipfile

NAMES = {  # support class -> AndroidX class, for the names the libraries use
    'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v7/app/ActionBar': 'androidx/appcompat/app/ActionBar',
    'android/support/v7/app/AppCompatActivity': 'androidx/appcompat/app/AppCompatActivity',
    'android/support/v7/widget/Toolbar': 'androidx/appcompat/widget/Toolbar',
}
CLASS = re.compile(rb'android/support/(annotation/\w+|v4/app/Fragment|v4/content/ContextCompat|v7/app/ActionBar|v7/app/AppCompatActivity|v7/widget/Toolbar)(?=[;$<]|$)')


def rename(m):
    old = b'android/support/' + m.group(1)
    return b'androidx/annotation/' + old[len(b'android/support/annotation/'):] if m.group(1).startswith(b'annotation/') \
        else NAMES[old.decode()].encode()


def jetify_class(d):
    out, pos, i, count = bytearray(d[:10]), 10, 1, struct.unpack_from('>H', d, 8)[0]
    while i < count:  # the constant pool: only its UTF-8 entries change length
        tag = d[pos]
        if tag == 1:
            n = struct.unpack_from('>H', d, pos + 1)[0]
            s = CLASS.sub(rename, d[pos + 3:pos + 3 + n])
            out += bytes([1]) + struct.pack('>H', len(s)) + s
            pos += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 16: 3, 19: 3, 20: 3, 15: 4}.get(tag, 5)
            out += d[pos:pos + size]
            pos += size
            i += tag in (5, 6)  # longs and doubles take two slots
        i += 1
    return bytes(out + d[pos:])


def main(aar):
    jar = os.path.join(aar, 'classes.jar')
    if not os.path.isfile(jar):
        return
    with zipfile.ZipFile(jar) as z:
        entries = [(e, z.read(e)) for e in z.infolist()]
    if not any(CLASS.search(d) for e, d in entries if e.filename.endswith('.class')):
        return
    with zipfile.ZipFile(jar, 'w', zipfile.ZIP_DEFLATED) as z:
        for e, d in entries:
            z.writestr(e, jetify_class(d) if e.filename.endswith('.class') else d)
    res = os.path.join(aar, 'res')
    for d in [x for x in os.listdir(res) if x.startswith('layout')] if os.path.isdir(res) else []:
        for f in os.listdir(os.path.join(res, d)):
            p = os.path.join(res, d, f)
            s = open(p, 'rb').read()
            s2 = re.sub(rb'android\.support\.[\w.]+', lambda m: CLASS.sub(rename, m.group(0).replace(b'.', b'/')).replace(b'/', b'.'), s)
            if s2 != s:
                open(p, 'wb').write(s2)


if __name__ == '__main__':
    main(sys.argv[1])
