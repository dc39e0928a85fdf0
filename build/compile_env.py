"""What build/all-errors.py and build/bring-in.py both compile with: the Kotlin compiler's jars, the
compile class path (Maven's, with the AARs' classes unpacked first) and the kotlinx.android.synthetic
views for every source file. Run from the project's top folder after one `mvn -q -B compile`."""
import os, subprocess, glob, shutil
M2 = os.path.expanduser('~/.m2/repository')
KC = [f'{M2}/org/jetbrains/kotlin/kotlin-compiler/1.9.24/kotlin-compiler-1.9.24.jar',
      f'{M2}/org/jetbrains/kotlin/kotlin-stdlib/1.9.24/kotlin-stdlib-1.9.24.jar',
      f'{M2}/org/jetbrains/kotlin/kotlin-script-runtime/1.9.24/kotlin-script-runtime-1.9.24.jar',
      f'{M2}/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
      f'{M2}/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
      f'{M2}/org/jetbrains/annotations/13.0/annotations-13.0.jar']

def classpath():
    subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=target/cp.txt', '-DincludeScope=compile'], check=True)
    cp = ':'.join(p for p in open('target/cp.txt').read().strip().split(':') if 'test-parameter-injector' not in p)
    aarcls = 'target/classes-aar'  # AAR classes only, not the project's
    shutil.rmtree(aarcls, ignore_errors=True); os.makedirs(aarcls)
    for j in glob.glob('target/aars/*/classes.jar') + glob.glob('target/aars/*/libs/*.jar'):
        subprocess.run(['unzip', '-qo', j, '-d', aarcls])
    return aarcls + ':' + cp

def synthetic_views():
    """The views of kotlinx.android.synthetic imports, for every source file (the build makes them for the files in it)."""
    shutil.rmtree('target/synthetic-all', ignore_errors=True)
    subprocess.run(['python3', 'build/synthetic-views.py', 'src/main/res', 'target/synthetic-all', 'com.cytevik.mpos', 'src/main/java'], check=True)
    return glob.glob('target/synthetic-all/**/*.kt', recursive=True)
