#!/usr/bin/env python3
"""Points pre-androidx support-library names in the given class files at their androidx names, in place:
what Gradle's jetifier does to a library built against the old support library when the app is built
(arouter-api 1.5.2 is not jetified on Maven Central). Usage: jetify.py CLASS_FILE..."""
import struct
import sys

NAMES = [
    ('android/support/v4/app/ActivityOptionsCompat', 'androidx/core/app/ActivityOptionsCompat'),
    ('android/support/v4/app/ActivityCompat', 'androidx/core/app/ActivityCompat'),
    ('android/support/v4/app/Fragment', 'androidx/fragment/app/Fragment'),
    ('android/support/annotation/', 'androidx/annotation/'),
]


def jetify(data):
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    i, n, changed = 10, 1, False
    while n < count:
        tag = data[i]
        if tag == 1:
            size = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + size].decode('utf-8', 'surrogatepass')
            new = text
            for old, repl in NAMES:
                new = new.replace(old, repl)
            changed |= new != text
            raw = new.encode('utf-8', 'surrogatepass')
            out += bytes([1]) + struct.pack('>H', len(raw)) + raw
            i += 3 + size
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4,
                    19: 2, 20: 2}[tag]
            out += data[i:i + 1 + size]
            i += 1 + size
            n += 1 if tag in (5, 6) else 0
        n += 1
    out += data[i:]
    return bytes(out) if changed else None


for path in sys.argv[1:]:
    with open(path, 'rb') as f:
        result = jetify(f.read())
    if result is not None:
        with open(path, 'wb') as f:
            f.write(result)
