#!/usr/bin/env python3
"""Compiles ALL sources, in and out of the build, together, and prints the error count per file
(the SDK folders aside), to see what keeps the rest out. Usage: python3 build/all-errors.py after one
`mvn -q -B compile`; the full lists go to target/all-kotlin-errors.txt and target/all-java-errors.txt."""
import os, re, subprocess, sys, glob, collections, shutil
top = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.'); os.chdir(top)
M2 = os.path.expanduser('~/.m2/repository')
KC = [f'{M2}/org/jetbrains/kotlin/kotlin-compiler/1.9.24/kotlin-compiler-1.9.24.jar',
      f'{M2}/org/jetbrains/kotlin/kotlin-stdlib/1.9.24/kotlin-stdlib-1.9.24.jar',
      f'{M2}/org/jetbrains/kotlin/kotlin-script-runtime/1.9.24/kotlin-script-runtime-1.9.24.jar',
      f'{M2}/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
      f'{M2}/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
      f'{M2}/org/jetbrains/annotations/13.0/annotations-13.0.jar']
subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=target/cp.txt', '-DincludeScope=compile'], check=True)
cp = ':'.join(p for p in open('target/cp.txt').read().strip().split(':') if 'test-parameter-injector' not in p)
aarcls = 'target/classes-aar'
shutil.rmtree(aarcls, ignore_errors=True); os.makedirs(aarcls)
for j in glob.glob('target/aars/*/classes.jar') + glob.glob('target/aars/*/libs/*.jar'):
    subprocess.run(['unzip', '-qo', j, '-d', aarcls])
cp = aarcls + ':' + cp
skip = ('/com/stripe/', '/io/mpos/', '/com/brasario/', '/nexo/')
src = [p for p in glob.glob('src/main/java/**/*', recursive=True) if p.endswith(('.java', '.kt'))]
src += [p for p in glob.glob('stubs/**/*', recursive=True) if p.endswith(('.java', '.kt'))]
src += glob.glob('target/generated-sources/r/**/*.java', recursive=True)
shutil.rmtree('target/synthetic-all', ignore_errors=True)
subprocess.run(['python3', 'build/synthetic-views.py', 'src/main/res', 'target/synthetic-all', 'com.cytevik.mpos', 'src/main/java'], check=True)
src += glob.glob('target/synthetic-all/**/*.kt', recursive=True)
kts = [p for p in src if p.endswith('.kt')]; javas = [p for p in src if p.endswith('.java')]
shutil.rmtree('target/all', ignore_errors=True); os.makedirs('target/all/kt'); os.makedirs('target/all/java')
open('target/all/kargs', 'w').write('\n'.join(kts + javas))
r = subprocess.run(['java', '-Xmx8g', '-cp', ':'.join(KC), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect',
                    '-jvm-target', '17', '-nowarn', '-Xnullability-annotations=@android.annotation:warn', '-cp', cp + ':' + KC[1], '-d', 'target/all/kt', '@target/all/kargs'], capture_output=True, text=True)
open('target/all-kotlin-errors.txt', 'w').write(r.stdout + r.stderr)
open('target/all/jargs', 'w').write('\n'.join(javas))
r = subprocess.run(['javac', '-J-Xmx8g', '-nowarn', '-XDshould-stop.ifError=FLOW', '-Xmaxerrs', '100000', '-proc:none', '-encoding', 'UTF-8', '--release', '17',
                    '-cp', cp + ':target/kotlin-classes:' + KC[1], '-d', 'target/all/java', '@target/all/jargs'], capture_output=True, text=True)
open('target/all-java-errors.txt', 'w').write(r.stdout + r.stderr)
c = collections.Counter()
for fn in ('target/all-kotlin-errors.txt', 'target/all-java-errors.txt'):
    for line in open(fn):
        m = re.match(r'^(\S+\.(?:java|kt)):\d+(?::\d+)?: error', line)
        if m and not any(s in m.group(1) for s in skip): c[m.group(1)] += 1
print('errors outside the SDK folders:', sum(c.values()), 'in', len(c), 'files')
for f, n in c.most_common(60): print(n, f)
