#!/usr/bin/env python3
"""Brings into the build the largest set of source files that compiles together: compiles
src/main/java (Kotlin, then Java, with stubs/ and R) again and again, dropping the files that fail,
and writes build/out-of-build.txt as the rest (test lines stay). Usage: python3 build/bring-in.py
after one `mvn -q -B compile` (it needs the unpacked AARs and R); check the result with mvn."""
import os, re, subprocess, sys, glob, shutil
top = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
os.chdir(top)
from compile_env import KC, classpath, synthetic_views
cp = classpath()
all_src = sorted(os.path.relpath(p, 'src/main/java') for p in glob.glob('src/main/java/**/*', recursive=True) if os.path.isfile(p))
keep_out = set()
if len(sys.argv) > 2:  # files forced out
    keep_out = set(open(sys.argv[2]).read().split())
S = set(f for f in all_src if f not in keep_out and (f.endswith('.java') or f.endswith('.kt')))
stubs = [p for p in glob.glob('stubs/**/*', recursive=True) if p.endswith('.java') or p.endswith('.kt')]
rsrc = glob.glob('target/generated-sources/r/**/*.java', recursive=True)
rsrc_kt = synthetic_views()
errre = re.compile(r'^(?:e: )?(?:file://)?(/[^:]+\.(?:java|kt)):(\d+)')
it = 0
while True:
    it += 1
    shutil.rmtree('target/fp', ignore_errors=True); os.makedirs('target/fp/kt'); os.makedirs('target/fp/java')
    kts = [f'src/main/java/{f}' for f in S if f.endswith('.kt')] + [s for s in stubs if s.endswith('.kt')] + rsrc_kt
    javas = [f'src/main/java/{f}' for f in S if f.endswith('.java')] + [s for s in stubs if s.endswith('.java')] + rsrc
    bad = set()
    if kts:
        open('target/fp/kargs', 'w').write('\n'.join(kts + javas))
        r = subprocess.run(['java', '-Xmx6g', '-cp', ':'.join(KC), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                            '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-nowarn', '-Xnullability-annotations=@android.annotation:warn', '-cp', cp + ':' + KC[1],
                            '-d', 'target/fp/kt', '@target/fp/kargs'], capture_output=True, text=True)
        for line in (r.stdout + r.stderr).splitlines():
            m = re.match(r'^(?:e: )?(?:file://)?(\S+?\.(?:kt|java)):\d+:\d+:? error', line) or re.match(r'^e: (?:file://)?(\S+?\.(?:kt|java)):', line)
            if m: bad.add(os.path.relpath(os.path.abspath(m.group(1)), top))
        if r.returncode != 0 and not bad:
            print((r.stdout + r.stderr)[-3000:]); sys.exit(1)
    if not bad:
        open('target/fp/jargs', 'w').write('\n'.join(javas))
        r = subprocess.run(['javac', '-J-Xmx6g', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '-encoding', 'UTF-8', '--release', '17',
                            '-cp', cp + ':target/fp/kt:' + KC[1], '-d', 'target/fp/java', '@target/fp/jargs'], capture_output=True, text=True)
        open(f'target/fp-java-{it}.txt', 'w').write(r.stdout + r.stderr)
        for line in (r.stdout + r.stderr).splitlines():
            m = re.match(r'^(\S+\.java):\d+: error', line)
            if m: bad.add(os.path.relpath(os.path.abspath(m.group(1)), top))
        if r.returncode != 0 and not bad:
            print((r.stdout + r.stderr)[-3000:]); sys.exit(1)
    badsrc = {b[len('src/main/java/'):] for b in bad if b.startswith('src/main/java/')}
    other = {b for b in bad if not b.startswith('src/main/java/')}
    print(f'iteration {it}: {len(S)} in, {len(badsrc)} failing, other failing: {sorted(other)[:10]}', flush=True)
    open(f'target/fp-iteration-{it}.txt', 'w').write(''.join(b + '\n' for b in sorted(badsrc)))  # which files failed, to follow a cascade
    synth = {o for o in other if o.startswith('target/synthetic-all/')}
    rsrc_kt = [p for p in rsrc_kt if p not in synth]
    if other - synth:
        print('stubs or R fail to compile; fix them first'); sys.exit(1)
    if not badsrc and not synth:
        break
    S -= badsrc
out = [f for f in all_src if f not in S] + sorted(l for l in open('build/out-of-build.txt').read().split() if not os.path.exists('src/main/java/' + l))
open('build/out-of-build.txt', 'w').write(''.join(f + '\n' for f in out))
print(f'in the build: {len(S)}; out: {len(out)}')
