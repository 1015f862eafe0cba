#!/usr/bin/env python3
"""Copy the first-commit sources that are built to the build's source folder.

usage: select_sources.py BASEDIR OUTDIR [WIP_LIST]

Every file under BASEDIR/src/main/java is built except those named in BASEDIR/build/not-built.txt
(one path a line, relative to src/main/java; '#' starts a comment). The README says why each is out.
WIP_LIST (optional, same format) names files to build all the same: a developer's work in progress.
"""
import os, shutil, sys

base, out = sys.argv[1], sys.argv[2]
src = os.path.join(base, 'src', 'main', 'java')
with open(os.path.join(base, 'build', 'not-built.txt'), encoding='utf-8') as f:
    skip = {l.split('#')[0].strip() for l in f} - {''}
if len(sys.argv) > 3 and os.path.isfile(sys.argv[3]):
    with open(sys.argv[3], encoding='utf-8') as f:
        skip -= {l.split('#')[0].strip() for l in f}
shutil.rmtree(out, ignore_errors=True)
n = 0
for root, _, files in os.walk(src):
    for fn in files:
        rel = os.path.relpath(os.path.join(root, fn), src)
        if rel in skip: continue
        d = os.path.join(out, os.path.dirname(rel)); os.makedirs(d, exist_ok=True)
        shutil.copy2(os.path.join(root, fn), d); n += 1
print('select_sources: %d files built, %d named in build/not-built.txt' % (n, len(skip)))
