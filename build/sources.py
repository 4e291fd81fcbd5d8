#!/usr/bin/env python3
"""Copy src/main/java into the folder both compilers read, leaving out what build/excluded.txt lists
(paths under src/main/java, a file or a whole folder; '#' starts a comment): the first commit's files
that do not compile yet. Kotlin and Java see each other's sources, so one list keeps a file out of both.
usage: sources.py <basedir> <out dir>"""
import shutil, sys
from pathlib import Path

base, out = Path(sys.argv[1]), Path(sys.argv[2])
src = base / 'src/main/java'
excluded = [l.split('#')[0].strip().rstrip('/') for l in (base / 'build/excluded.txt').read_text().splitlines()]
excluded = [e for e in excluded if e]
shutil.rmtree(out, ignore_errors=True)
for f in sorted(src.rglob('*')):
    rel = f.relative_to(src).as_posix()
    if f.is_file() and not any(rel == e or rel.startswith(e + '/') for e in excluded):
        (out / rel).parent.mkdir(parents=True, exist_ok=True)
        shutil.copy2(f, out / rel)
