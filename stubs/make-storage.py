#!/usr/bin/env python3
"""Writes the packs that the Firebase Storage stand-in serves from stubs/storage/: assets/flags.zip
(flags/<flag>.png for the countries in firebase-database.json) and assets/<pack>.zip for each effect
pack the app fetches. Every image is a plain solid-colour PNG placeholder.
Overlay packs hold <pack>/<n>.png and the thumbnail <pack>/thumb/<n>.png; background packs hold
<pack>/<n>.png only. usage: python3 stubs/make-storage.py"""
import json, struct, zipfile, zlib
from pathlib import Path

here = Path(__file__).parent
out = here / 'storage' / 'assets'

def png(w, h, rgba):
    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    raw = b''.join(b'\0' + bytes(rgba) * w for _ in range(h))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))

def pack(name, files):
    out.mkdir(parents=True, exist_ok=True)
    with zipfile.ZipFile(out / name, 'w', zipfile.ZIP_DEFLATED) as z:
        for path, data in files:
            info = zipfile.ZipInfo(path, (2024, 1, 1, 0, 0, 0))  # fixed date: same bytes on every run
            info.compress_type = zipfile.ZIP_DEFLATED
            z.writestr(info, data)

colours = [(200, 40, 40), (40, 90, 200), (250, 170, 30), (30, 150, 70), (140, 60, 170)]
countries = json.loads((here / 'firebase-database.json').read_text())['country']
pack('flags.zip', [('flags/' + c['flag'], png(60, 40, colours[i % 5] + (255,))) for i, c in enumerate(countries)])

overlays = ['xmas_hat', 'kites_overlay', '26_jan_overlay', 'color_overlay', 'bokeh_overlay', 'grunge_overlay',
            'lighting_effects', 'scribbles_overlay', 's1', 's2']
for k, name in enumerate(overlays):
    files = []
    for n in (1, 2):
        c = colours[(k + n) % 5] + (160,)
        files += [(f'{name}/{n}.png', png(256, 256, c)), (f'{name}/thumb/{n}.png', png(64, 64, c))]
    pack(name + '.zip', files)

for k, name in enumerate(['kite_bg', '26_jan_bg']):
    pack(name + '.zip', [(f'{name}/{n}.png', png(256, 256, colours[(k + n) % 5] + (255,))) for n in (1, 2, 3)])
