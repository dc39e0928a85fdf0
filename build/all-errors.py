#!/usr/bin/env python3
"""Compiles ALL sources, in and out of the build, together, and prints the error count per file
(the SDK folders aside), to see what keeps the rest out. Usage: python3 build/all-errors.py after one
`mvn -q -B compile`; the full lists go to target/all-kotlin-errors.txt and target/all-java-errors.txt."""
import os, re, subprocess, sys, glob, collections, shutil
top = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.'); os.chdir(top)
from compile_env import KC, classpath, synthetic_views
cp = classpath()
skip = ('/com/stripe/', '/io/mpos/', '/com/brasario/', '/nexo/')
src = [p for p in glob.glob('src/main/java/**/*', recursive=True) if p.endswith(('.java', '.kt'))]
src += [p for p in glob.glob('stubs/**/*', recursive=True) if p.endswith(('.java', '.kt'))]
src += glob.glob('target/generated-sources/r/**/*.java', recursive=True)
src += synthetic_views()
kts = [p for p in src if p.endswith('.kt')]; javas = [p for p in src if p.endswith('.java')]
shutil.rmtree('target/all', ignore_errors=True); os.makedirs('target/all/java')
# Kotlin: the first round reports every Kotlin error; then the failing Kotlin files are left out until the rest
# compiles, so that the Java compile below sees every Kotlin class that does compile (and reports only real errors)
kerr = re.compile(r'^(?:e: )?(?:file://)?(\S+?\.kt):\d+:\d+:? error')
out, left = None, set()
while True:
    open('target/all/kargs', 'w').write('\n'.join([k for k in kts if k not in left] + javas))
    shutil.rmtree('target/all/kt', ignore_errors=True); os.makedirs('target/all/kt')
    r = subprocess.run(['java', '-Xmx8g', '-cp', ':'.join(KC), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect',
                        '-jvm-target', '17', '-nowarn', '-Xnullability-annotations=@android.annotation:warn', '-cp', cp + ':' + KC[1], '-d', 'target/all/kt', '@target/all/kargs'], capture_output=True, text=True)
    if out is None: out = r.stdout + r.stderr
    bad = {os.path.relpath(os.path.abspath(m.group(1))) for m in map(kerr.match, (r.stdout + r.stderr).splitlines()) if m}
    print('Kotlin round:', len(bad), 'failing .kt files', flush=True)
    if r.returncode == 0 or not bad - left: break
    left |= bad
open('target/all-kotlin-errors.txt', 'w').write(out)
open('target/all-kotlin-left-out.txt', 'w').write(''.join(f + '\n' for f in sorted(left)))
open('target/all/jargs', 'w').write('\n'.join(javas))
r = subprocess.run(['javac', '-J-Xmx8g', '-nowarn', '-XDshould-stop.ifError=FLOW', '-Xmaxerrs', '100000', '-proc:none', '-encoding', 'UTF-8', '--release', '17',
                    '-cp', cp + ':target/all/kt:' + KC[1], '-d', 'target/all/java', '@target/all/jargs'], capture_output=True, text=True)
open('target/all-java-errors.txt', 'w').write(r.stdout + r.stderr)
c = collections.Counter()
for fn in ('target/all-kotlin-errors.txt', 'target/all-java-errors.txt'):
    for line in open(fn):
        m = re.match(r'^(\S+\.(?:java|kt)):\d+(?::\d+)?: error', line)
        if m and not any(s in m.group(1) for s in skip): c[m.group(1)] += 1
print('errors outside the SDK folders:', sum(c.values()), 'in', len(c), 'files')
for f, n in c.most_common(60): print(n, f)
