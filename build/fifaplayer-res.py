#!/usr/bin/env python3
"""The fifaplayer feature split's resource table (package id 0x7e, the ids of its checked-in R.java).

aapt v1 gives every app package id 0x7f: the split is linked against the base (-I) with its types
numbered after the base's, so that its own ids and its references to the base stay apart.
  prepare R.java SRC_RES OUT_RES BASE.ap_
                                  copies SRC_RES, moves navigation/ to xml/ (aapt v1 has no such type),
                                  and writes values with each R id and a public.xml holding R.java's
                                  entry numbers and type numbers plus the base's type count
  rewrite IN.ap_ OUT.ap_ PACKAGE BASE.ap_
                                  re-encodes the split's resources.arsc and compiled XML files:
                                  own ids 0x7f(base types + t)eeee become 0x7e(t)eeee, the package
                                  is named PACKAGE; references to the base (0x7f) stay
"""
import os, re, shutil, struct, sys, zipfile
import xml.etree.ElementTree as ET


def r_ids(r_java):
    ids, cur = {}, None
    for line in open(r_java):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            cur = m.group(1)
        m = re.match(r'\s*public static int (\w+) = (0x7e[0-9a-fA-F]{6});', line)
        if m:
            ids.setdefault(cur, {})[m.group(1)] = int(m.group(2), 16)
    return ids


def prepare(r_java, src, out, base):
    ids, offset = r_ids(r_java), base_types(base)
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree(src, out)
    os.makedirs(out + '/values', exist_ok=True)
    items = []
    if os.path.isdir(out + '/navigation'):
        os.makedirs(out + '/xml', exist_ok=True)
        for f in sorted(os.listdir(out + '/navigation')):
            shutil.move(out + '/navigation/' + f, out + '/xml/' + f)
            items.append('<item name="%s" type="navigation">@xml/%s</item>' % (f[:-4], f[:-4]))
        os.rmdir(out + '/navigation')
    items += ['<item name="%s" type="id"/>' % n for n in sorted(ids.get('id', {}))]
    with open(out + '/values/aapt1-fifaplayer.xml', 'w') as f:
        f.write('<resources>\n%s\n</resources>\n' % '\n'.join(items))
    defined = set()  # (type, name) of every resource in OUT
    for d in os.listdir(out):
        kind = d.split('-')[0]
        for fn in os.listdir(out + '/' + d):
            if kind != 'values':
                defined.add((kind, fn.split('.')[0]))
                continue
            root = ET.parse(out + '/' + d + '/' + fn).getroot()
            for e in list(root) + [a for s in root.iter('declare-styleable') for a in s]:
                t = e.get('type') if e.tag == 'item' else e.tag
                if e.get('name') and t:
                    defined.add((t, e.get('name')))
    # xml files take the type id after R.java's last one
    type_ids = {t: (next(iter(v.values())) >> 16) & 0xff for t, v in ids.items()}
    type_ids['xml'] = max(type_ids.values()) + 1
    public = []
    for t, n in sorted(defined):
        rid = ids.get(t, {}).get(n.replace('.', '_'))
        if t == 'xml':
            rid = 0x7e000000 | type_ids['xml'] << 16 | sorted(x for k, x in defined if k == 'xml').index(n)
        if rid is None:
            sys.exit('fifaplayer resource %s/%s has no id in %s' % (t, n, r_java))
        public.append('<public type="%s" name="%s" id="0x%08x"/>' % (t, n, 0x7f000000 | ((rid >> 16 & 0xff) + offset) << 16 | rid & 0xffff))
    with open(out + '/values/public.xml', 'w') as f:
        f.write('<resources>\n%s\n</resources>\n' % '\n'.join(public))


def package_types(arsc):  # offset of the (first) package chunk, its type names
    o = 12 + struct.unpack_from('<I', arsc, 16)[0]  # table header, global string pool, then the package
    return o, read_pool(arsc, o + struct.unpack_from('<I', arsc, o + 268)[0])


def base_types(base):
    return len(package_types(zipfile.ZipFile(base).read('resources.arsc'))[1])


def read_pool(d, o):
    _, hs, _, cnt, _, flags, ss, _ = struct.unpack_from('<HHIIIIII', d, o)
    res = []
    for i in range(cnt):
        p = o + ss + struct.unpack_from('<I', d, o + hs + 4 * i)[0]
        if flags & 0x100:  # UTF-8: char count, byte count, bytes
            p += 2 if d[p] & 0x80 else 1
            n = d[p]; p += 1
            if n & 0x80:
                n = (n & 0x7f) << 8 | d[p]; p += 1
            res.append(d[p:p + n].decode('utf-8'))
        else:
            n = struct.unpack_from('<H', d, p)[0]
            res.append(d[p + 2:p + 2 + 2 * n].decode('utf-16le'))
    return res


def write_pool(strings):  # UTF-16 string pool chunk, no styles
    data = b''.join(struct.pack('<H', len(s)) + s.encode('utf-16le') + b'\0\0' for s in strings)
    data += b'\0' * (-len(data) % 4)
    offs, o = [], 0
    for s in strings:
        offs.append(o); o += 4 + 2 * len(s)
    hs = 28
    start = hs + 4 * len(strings)
    return struct.pack('<HHIIIIII', 1, hs, start + len(data), len(strings), 0, 0, start, 0) + \
        struct.pack('<%dI' % len(strings), *offs) + data


class Rewriter:
    def __init__(self, offset):
        self.offset = offset

    def rid(self, v):
        if v >> 24 == 0x7f and (v >> 16 & 0xff) > self.offset:
            return 0x7e000000 | ((v >> 16 & 0xff) - self.offset) << 16 | v & 0xffff
        return v

    def value(self, d, o):  # Res_value: size u16, res0 u8, dataType u8, data u32
        if d[o + 3] in (1, 2, 7, 8):  # reference, attribute, dynamic reference/attribute
            struct.pack_into('<I', d, o + 4, self.rid(struct.unpack_from('<I', d, o + 4)[0]))

    def xml(self, d):
        o = struct.unpack_from('<H', d, 2)[0]
        while o < len(d):
            t, hs, sz = struct.unpack_from('<HHI', d, o)
            if t == 0x0180:  # resource map: attribute ids
                for p in range(o + hs, o + sz, 4):
                    struct.pack_into('<I', d, p, self.rid(struct.unpack_from('<I', d, p)[0]))
            elif t == 0x0102:  # start element
                start, size, count = struct.unpack_from('<HHH', d, o + hs + 8)
                for i in range(count):
                    self.value(d, o + hs + start + i * size + 12)
            elif t == 0x0104:  # CDATA
                self.value(d, o + hs + 4)
            o += sz
        return bytes(d)

    def package(self, d, o, name, type_names):
        struct.pack_into('<I', d, o + 8, 0x7e)
        d[o + 12:o + 12 + 256] = name.encode('utf-16le').ljust(256, b'\0')
        hs, sz = struct.unpack_from('<HI', d, o + 2)
        ts, _, ks, _ = struct.unpack_from('<4I', d, o + 268)
        if hs >= 288:
            struct.pack_into('<I', d, o + 284, 0)  # typeIdOffset
        old_pool = d[o + ts:o + ts + struct.unpack_from('<I', d, o + ts + 4)[0]]
        new_pool = write_pool(type_names)
        p = o + hs
        while p < o + sz:
            t, chs, csz = struct.unpack_from('<HHI', d, p)
            if t in (0x0201, 0x0202):  # type, type spec: id u8 first
                d[p + 8] -= self.offset
            if t == 0x0201:
                count, entries = struct.unpack_from('<II', d, p + 12)
                for i in range(count):
                    eo = struct.unpack_from('<I', d, p + chs + 4 * i)[0]
                    if eo == 0xffffffff:
                        continue
                    e = p + entries + eo
                    esize, eflags = struct.unpack_from('<HH', d, e)
                    if eflags & 1:  # map entry: parent, count, then (name, Res_value)*
                        parent, n = struct.unpack_from('<II', d, e + 8)
                        struct.pack_into('<I', d, e + 8, self.rid(parent))
                        for m in range(e + esize, e + esize + 12 * n, 12):
                            struct.pack_into('<I', d, m, self.rid(struct.unpack_from('<I', d, m)[0]))
                            self.value(d, m + 4)
                    else:
                        self.value(d, e + esize)
            p += csz
        # replace the type string pool (it lists the base's types first) by one in the new type order
        # and a library chunk mapping 0x7e to itself, as for any package that is neither 0x01 nor 0x7f
        lib = struct.pack('<HHII', 0x0203, 12, 12 + 260, 1) + struct.pack('<I', 0x7e) + \
            name.encode('utf-16le').ljust(256, b'\0')
        body = d[o:o + ts] + new_pool + d[o + ts + len(old_pool):o + sz] + lib
        delta = len(new_pool) - len(old_pool)
        struct.pack_into('<I', body, 4, sz + delta + len(lib))
        if ks > ts:
            struct.pack_into('<I', body, 276, ks + delta)
        return body


def rewrite(src, dst, name, base):
    zin = zipfile.ZipFile(src)
    arsc = bytearray(zin.read('resources.arsc'))
    o, types = package_types(arsc)
    offset = base_types(base)
    rw = Rewriter(offset)
    pkg = rw.package(arsc, o, name, types[offset:])
    arsc = arsc[:o] + pkg + arsc[o + struct.unpack_from('<I', arsc, o + 4)[0]:]
    struct.pack_into('<I', arsc, 4, len(arsc))
    with zipfile.ZipFile(dst, 'w') as zout:
        for info in zin.infolist():
            data = zin.read(info)
            if info.filename == 'resources.arsc':
                data = bytes(arsc)
            elif info.filename.startswith('res/') and data[:2] == b'\x03\x00':
                data = rw.xml(bytearray(data))
            zout.writestr(info, data)


if __name__ == '__main__':
    {'prepare': prepare, 'rewrite': rewrite}[sys.argv[1]](*sys.argv[2:])
