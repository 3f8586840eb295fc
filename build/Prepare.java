/*
 * Prepares what Maven compiles and tests. main fixes base and target and then runs the steps in a
 * fixed order: runAapt reads the res folders and manifests that unpackAars leaves under
 * target/aar-res, and writeTestConfig points at the resources.ap_ that aapt writes. unpackAars
 * pulls classes out through extractJar and cleans resources through fixRes and fixXml. runAapt
 * collects R packages from the unpacked manifests with manifestPackage. deleteTree clears output
 * folders so that files from an earlier run don't survive.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven before compiling (see pom.xml, exec-maven-plugin):
 * 1. copies src/main/java and stubs/sdk to target/build-src, leaving out the files that
 *    build/excluded.txt lists (first-commit files that don't compile yet; the README says why);
 * 2. puts each AAR's classes.jar and libs/*.jar into target/classes (test AARs into
 *    target/test-classes), renaming META-INF/*.kotlin_module per AAR;
 * 3. runs Debian's aapt: R for com.leaf.game.edh and every AAR package, and the resource package;
 * 4. writes the test_config.properties through which Robolectric finds the app.
 * Usage: java build/Prepare.java BASEDIR [TARGETDIR]
 */
public class Prepare {
    /**
     * Shared by every step and set once at the start of main, before any step runs.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
        // Without a second argument the output goes to BASEDIR/target.
        target = args.length > 1 ? Paths.get(args[1]).toAbsolutePath().normalize() : base.resolve("target");
        copySources();
        List<Path> mainRes = unpackAars(target.resolve("aars/main"), target.resolve("classes"), "main");
        List<Path> testRes = unpackAars(target.resolve("aars/test"), target.resolve("test-classes"), "test");
        runAapt(mainRes, testRes);
        writeTestConfig();
    }

    static void copySources() throws IOException {
        // Entries are paths relative to BASEDIR with forward slashes, for example
        // src/main/java/a/B.kt. Blank lines and lines starting with # are ignored.
        Set<String> excluded = new HashSet<>();
        Path list = base.resolve("build/excluded.txt");
        if (Files.exists(list)) {
            for (String l : Files.readAllLines(list)) {
                l = l.strip();
                if (!l.isEmpty() && !l.startsWith("#")) excluded.add(l);
            }
        }
        Path out = target.resolve("build-src");
        // Clearing first means a source that was deleted or newly excluded does not stay in
        // build-src.
        deleteTree(out);
        for (String root : List.of("src/main/java", "stubs/sdk")) {
            Path dir = base.resolve(root);
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    // Backslashes are turned into slashes so that Windows paths still match the
                    // exclusion entries.
                    String rel = base.relativize(p).toString().replace('\\', '/');
                    if (excluded.contains(rel)) continue;
                    // Each root gets its own folder, for example src/main/java becomes
                    // build-src/src_main_java, and the layout below the root is kept.
                    Path dest = out.resolve(root.replace('/', '_')).resolve(dir.relativize(p));
                    Files.createDirectories(dest.getParent());
                    Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Unpacks each AAR once; returns the res folders (with what aapt v1 can't read dropped). */
    static List<Path> unpackAars(Path aarDir, Path classesOut, String kind) throws IOException {
        List<Path> resDirs = new ArrayList<>();
        if (!Files.isDirectory(aarDir)) return resDirs;
        Path resRoot = target.resolve("aar-res/" + kind);
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            // Sorting fixes the extraction order, so the same AAR always overwrites a clashing
            // class, and it also fixes the order of the returned res folders.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        Files.createDirectories(classesOut);
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            // The .done marker is written only after every entry and fixRes have finished, so an
            // interrupted unpack is redone on the next run. Later runs skip the zip but still
            // report the res folder.
            Path done = resRoot.resolve(name + ".done");
            Path res = resRoot.resolve(name + "/res");
            if (!Files.exists(done)) {
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            try (InputStream in = zip.getInputStream(e)) {
                                // The tag is the AAR name for classes.jar and name_jarfile for a
                                // libs jar. For example, libs/x.jar in foo.aar gives foo_x.jar.
                                extractJar(in, classesOut, name + (n.equals("classes.jar") ? "" : "_" + Paths.get(n).getFileName()));
                            }
                        } else if (n.equals("AndroidManifest.xml")) {
                            // The manifest is kept next to res so that runAapt can read the
                            // package name.
                            Path m = resRoot.resolve(name + "/AndroidManifest.xml");
                            Files.createDirectories(m.getParent());
                            try (InputStream in = zip.getInputStream(e)) {
                                Files.copy(in, m, StandardCopyOption.REPLACE_EXISTING);
                            }
                        } else if (n.startsWith("res/") && !e.isDirectory() && !newerThanFramework(n)) {
                            Path dest = resRoot.resolve(name).resolve(n);
                            Files.createDirectories(dest.getParent());
                            Files.write(dest, zip.getInputStream(e).readAllBytes());
                        }
                    }
                }
                // Runs once per AAR, before the marker is written, so already-fixed files are
                // never processed again.
                if (Files.isDirectory(res)) fixRes(res);
                Files.createDirectories(resRoot);
                Files.writeString(done, "");
            }
            if (Files.isDirectory(res)) resDirs.add(res);
        }
        return resDirs;
    }

    /** Debian's framework-res is API 29: folders for later versions name what it lacks. */
    static boolean newerThanFramework(String entry) {
        Matcher m = Pattern.compile("-v(\\d+)(/|-)").matcher(entry);
        return m.find() && Integer.parseInt(m.group(1)) > 29;
    }

    /** Inlines the AAR's macros (aapt2 only) and rewrites what aapt v1 can't read. */
    static void fixRes(Path res) throws IOException {
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // All files are scanned first, so a reference in one file resolves a macro declared in
        // another. A name declared twice keeps its last value.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path x : xmls) {
            Matcher m = macro.matcher(Files.readString(x));
            while (m.find()) macros.put(m.group(1), m.group(2).strip());
        }
        for (Path x : xmls) {
            // fixXml removes the macro declarations; the references are then replaced by their
            // values, or by @null when the name is unknown.
            String xml = fixXml(Files.readString(x));
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(xml);
            // quoteReplacement keeps a $ or backslash in a macro value from being read as a group
            // reference.
            xml = m.replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), "@null")));
            // In layouts, @+id creates an id that is only referenced there and not declared
            // elsewhere.
            if (x.getParent().getFileName().toString().startsWith("layout")) xml = xml.replace("\"@id/", "\"@+id/");
            Files.writeString(x, xml);
        }
    }

    /** What aapt v1 can't read: android:lStar, <id>, <macro>, fraction dimens, formats on android: attrs. */
    static String fixXml(String xml) {
        // Each replacement handles one construct. For example, <dimen name="a">50%</dimen> becomes
        // <item name="a" type="dimen" format="fraction">50%</item>. The last one only matches when
        // format comes before name.
        return xml.replaceAll("\\s+android:lStar=\"[^\"]*\"", "")
                .replaceAll("<item name=\"android:lStar\"[^<]*</item>", "")
                .replaceAll("<attr name=\"android:lStar\"\\s*/>", "")
                .replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>")
                .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                .replaceAll("<macro name=[^>]*>[^<]*</macro>", "")
                .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
    }

    static void extractJar(InputStream in, Path out, String tag) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            if (e.isDirectory()) continue;
            String n = e.getName();
            // For example, META-INF/foo.kotlin_module from the jar tagged bar becomes
            // META-INF/bar_foo.kotlin_module, so module files of different AARs don't overwrite
            // each other.
            if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module")) {
                n = "META-INF/" + tag + "_" + Paths.get(n).getFileName();
            } else if (n.startsWith("META-INF/") && !n.startsWith("META-INF/services/")) {
                continue;
            }
            Path dest = out.resolve(n);
            Files.createDirectories(dest.getParent());
            // Files.copy reads the stream only to the end of the current entry.
            Files.copy(zin, dest, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        // Returns null when the manifest has no package attribute.
        return m.find() ? m.group(1) : null;
    }

    static void runAapt(List<Path> mainRes, List<Path> testRes) throws Exception {
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        // Without the app manifest there is nothing to package, so no R classes and no
        // resources.ap_ are produced.
        if (!Files.exists(manifest)) return;
        // These packages are never passed as extra packages.
        Set<String> own = Set.of("com.leaf.game.edh", "com.leaf.mxnetlib", "com.leaf.mxbaselib", "com.talnemex.composeLib");
        TreeSet<String> pkgs = new TreeSet<>();
        List<Path> all = new ArrayList<>(mainRes);
        all.addAll(testRes);
        for (Path res : all) {
            Path m = res.getParent().resolve("AndroidManifest.xml");
            if (Files.exists(m)) {
                String p = manifestPackage(m);
                if (p != null && !own.contains(p)) pkgs.add(p);
            }
        }
        // AARs without resources still need an (empty) R when the code names them.
        for (Path kind : List.of(target.resolve("aar-res/main"), target.resolve("aar-res/test"))) {
            if (!Files.isDirectory(kind)) continue;
            try (Stream<Path> s = Files.list(kind)) {
                for (Path d : (Iterable<Path>) s.filter(Files::isDirectory)::iterator) {
                    Path m = d.resolve("AndroidManifest.xml");
                    if (Files.exists(m)) {
                        String p = manifestPackage(m);
                        if (p != null && !own.contains(p)) pkgs.add(p);
                    }
                }
            }
        }
        Path rOut = target.resolve("generated-sources/r");
        // Old R sources are removed so that a package no longer in use leaves no class behind.
        deleteTree(rOut);
        Files.createDirectories(rOut);
        // -m writes R under package folders in -J, -I links against the framework resources, and
        // -F writes the resource package that the test config names.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-J", rOut.toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-F", target.resolve("resources.ap_").toString()));
        Path res = base.resolve("src/main/res");
        if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
        for (Path r : all) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // The packages are joined with colons, and aapt writes an R class for each of them.
        if (!pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO shows aapt's output in the build log; a non-zero exit stops the build.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    static void writeTestConfig() throws IOException {
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // The paths are absolute, built from base and target, so the file works from any working
        // directory.
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=com.leaf.game.edh\n");
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Deleting in reverse path order removes files before the folders that contain them;
            // the list is collected first so the walk is finished before anything is deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
