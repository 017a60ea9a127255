/*
 * Runs as one command-line pass: main() reads key=value arguments into the shared opt map and
 * then, in a fixed order, unpacks AARs, gathers macros from every res root, writes normalized
 * copies, derives public.xml pins, builds the stub package, runs aapt and compares its R with the
 * committed files. Macros must be gathered from all roots before any file is rewritten, because
 * expand() throws on a name it has not seen. The static maps and counters are process-wide state
 * filled along the way; the counters are only read back in the closing summary line. Everything
 * written goes under out=, which is wiped at the start.
 */
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build-time resource step for an Android app built by Maven + Debian's aapt (v1).
 *
 * 1. Copies the res/ dir of every unpacked AAR (aars=DIR, one sub-dir per AAR) and the app's
 *    res/ into out/res/..., rewriting what aapt1 cannot read (aapt2-era syntax):
 *    <id name=..> -> <item type="id">, <macro> definitions inlined at their @macro/ uses,
 *    <aapt:attr> inline resources extracted into their own files, duplicate <attr> entries in a
 *    <declare-styleable> dropped, <overlayable>/<public>/<staging-public-group> dropped, and
 *    resource dirs qualified -vNN with NN >= dropApi skipped (they reference API 30+ framework ids).
 * 2. Writes values/public.xml into the app res, pinning every resource that the committed R.java
 *    files (pin=FILE,FILE) name and that exists, to the id those files give it.
 * 3. Builds a tiny "android" stub package (aapt -x) holding framework attrs newer than the
 *    -I framework-res.apk (stubAttrs=, ids read from android-all's android.R$attr).
 * 4. Runs aapt package -> out/resources.ap_ and R.java for the library packages into gen=DIR
 *    (the app package's own R and skipR= packages are not emitted: they are committed).
 * 5. Checks every committed id / styleable against aapt's own R (fails if any differ).
 * 6. Writes com/android/tools/test_config.properties for Robolectric into testconfig=DIR.
 */
public class PrepRes {
    static final String NS_ANDROID = "http://schemas.android.com/apk/res/android";
    static final String NS_AAPT = "http://schemas.android.com/aapt";
    /**
     * Matches an API qualifier only as a whole segment: "drawable-v31" and "values-v33-night"
     * match with group 31 and 33, while "values-v3x" does not, because the digits must end at '-'
     * or at the end of the name.
     */
    static final Pattern QUAL_API = Pattern.compile("-v(\\d+)(?:-|$)");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Every key=value argument; a repeated key keeps its last value. It is read through req() and
     * getOrDefault everywhere.
     */
    static final Map<String, String> opt = new LinkedHashMap<>();
    /**
     * Macro name to raw body, filled from the app root and then from the libraries in sorted
     * order, so a later root's macro of the same name replaces an earlier one.
     */
    static final Map<String, String> macros = new HashMap<>();
    /**
     * Tallies printed in the summary line; no decision reads them.
     */
    static int extracted, droppedDirs, dupAttrs, idTags, macroUses, androidFormats, plusIds, fractionDimens;

    public static void main(String[] args) throws Exception {
        // Splits at the first '=' only, so a value may itself contain '=': "x=a=b" gives key x and
        // value "a=b".
        for (String a : args) {
            int i = a.indexOf('=');
            opt.put(a.substring(0, i), a.substring(i + 1));
        }
        long t0 = System.currentTimeMillis();
        Path out = Paths.get(req("out"));
        // The whole out tree is rebuilt, so no normalized copy or extracted file from an earlier
        // run survives.
        deleteTree(out);
        Files.createDirectories(out);
        String appPkg = manifestPackage(Paths.get(req("manifest")));
        Set<String> skipR = new HashSet<>(split(opt.getOrDefault("skipR", "")));
        // With the default of 30, library folders qualified -v30 or higher are skipped.
        int dropApi = Integer.parseInt(opt.getOrDefault("dropApi", "30"));

        // ---- AARs: aars=DIR holds the .aar files (maven-dependency-plugin:copy-dependencies);
        //      each is unpacked to out/aars/NAME, its classes.jar + libs/*.jar go to classes=DIR ----
        Path aarsUnpacked = unpackAars(Paths.get(req("aars")), out.resolve("aars"));
        if (opt.containsKey("classes")) extractJars(aarsUnpacked, Paths.get(opt.get("classes")));
        // Test AARs are unpacked only when both testAars= and testClasses= are given.
        if (opt.containsKey("testAars") && opt.containsKey("testClasses"))
            extractJars(unpackAars(Paths.get(opt.get("testAars")), out.resolve("aars-test")), Paths.get(opt.get("testClasses")));

        // ---- libraries (sorted by dir name; the app res always comes first = wins) ----
        List<Path> libs = new ArrayList<>();
        Path aars = aarsUnpacked;
        // Sorted by folder name, which fixes both the order macros are collected in and the order
        // of the library -S dirs passed to aapt.
        if (Files.isDirectory(aars)) try (Stream<Path> s = Files.list(aars)) {
            s.filter(Files::isDirectory).sorted().forEach(libs::add);
        }
        // pass 1: collect macros
        List<Path> resRoots = new ArrayList<>();
        Path appRes = Paths.get(req("appres"));
        // A root that is not a directory is skipped. All roots are scanned before any rewriting
        // because a file may use a macro that another library defines.
        if (Files.isDirectory(appRes)) resRoots.add(appRes);
        for (Path l : libs) if (Files.isDirectory(l.resolve("res"))) resRoots.add(l.resolve("res"));
        for (Path r : resRoots) collectMacros(r);

        // pass 2: normalize copies
        List<String> sDirs = new ArrayList<>();
        Set<String> extraPkgs = new LinkedHashSet<>();
        Path appOut = out.resolve("res/_app");
        // values/ is created even when appres= has no folder, since public.xml is written into it
        // further down.
        Files.createDirectories(appOut.resolve("values"));
        if (Files.isDirectory(appRes)) normalizeTree(appRes, appOut, dropApi, false);
        // Index 0 of sDirs is always the app output; the summary's "with res" count subtracts it.
        sDirs.add(appOut.toString());
        // extraRes=DIR: the stand-ins' res (stubs/res), whose packages (extraPkgs=) get an R like a library's
        for (String x : split(opt.getOrDefault("extraRes", ""))) {
            // The folder is numbered by the current size of sDirs; a path that is not a directory
            // is skipped without adding an entry, so the next extra root reuses that number.
            Path o = out.resolve("res/_extra" + sDirs.size());
            if (Files.isDirectory(Paths.get(x))) { Files.createDirectories(o); normalizeTree(Paths.get(x), o, dropApi, false); sDirs.add(o.toString()); }
        }
        extraPkgs.addAll(split(opt.getOrDefault("extraPkgs", "")));
        for (Path l : libs) {
            Path m = l.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            String p = manifestPackage(m);
            // only packages whose classes use their R class get one (aapt1 writes each R in full)
            if (!p.equals(appPkg) && !skipR.contains(p) && usesR(l, p)) extraPkgs.add(p);
            Path r = l.resolve("res");
            // A library without res, or with an empty res, may still get an R package above but
            // adds no -S dir.
            if (!Files.isDirectory(r) || isEmptyDir(r)) continue;
            Path o = out.resolve("res").resolve(l.getFileName().toString());
            // isLib is true only here, so dropApi filtering applies to library trees; the app and
            // extra roots keep all their -vNN folders.
            normalizeTree(r, o, dropApi, true);
            sDirs.add(o.toString());
        }

        // ---- pins from committed R.java files ----
        // aapt1 aborts ("First type is not attr!") unless attr is type 0x01 of the package, so committed
        // ids of some types cannot be kept: typeRemap=attr:01,anim:02 moves a type (same entry index).
        Map<String, Integer> remap = new HashMap<>();
        // Each entry is type:hex, e.g. "attr:01" puts attr in type byte 0x01; an empty option
        // splits into one blank entry, which is skipped.
        for (String r : opt.getOrDefault("typeRemap", "").split(",")) {
            if (r.isBlank()) continue;
            String[] kv = r.split(":");
            remap.put(kv[0].trim(), Integer.parseInt(kv[1].trim(), 16));
        }
        // Sorted by key, so public.xml lists its entries in the same type/name order on every run.
        Map<String, Long> pins = new TreeMap<>();            // "type/name" -> id
        Map<String, Map<String, String>> committed = new LinkedHashMap<>(); // file -> field -> value text
        for (String f : split(opt.getOrDefault("pin", ""))) {
            Path p = Paths.get(f);
            // A pin file that does not exist is skipped silently and takes no part in the later
            // comparison either.
            if (!Files.exists(p)) continue;
            Map<String, String> fields = parseRJava(Files.readString(p));
            committed.put(f, fields);
            for (Map.Entry<String, String> e : fields.entrySet()) {
                String key = e.getKey();
                // Styleable arrays and indexes are not resource ids, so they are never pinned;
                // they are only compared after aapt has run.
                if (key.startsWith("styleable/")) continue;
                // Pins use the remapped id: with attr:01, a committed attr/x of 0x7f030005 is
                // pinned as 0x7f010005.
                long v = remapId(key.substring(0, key.indexOf('/')), parseNum(e.getValue()), remap);
                Long prev = pins.put(key, v);
                // The same type/name in two pin files must agree after remapping, or the run stops
                // here.
                if (prev != null && prev != v)
                    throw new IllegalStateException("two committed ids for " + key + ": " + prev + " / " + v);
            }
        }
        Set<String> defined = new HashSet<>();
        // Scans the normalized copies, so converted <id> tags and extracted aapt:attr files count
        // as defined.
        for (String d : sDirs) scanDefined(Paths.get(d), defined);
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        List<String> undefined = new ArrayList<>();
        int pinned = 0;
        for (Map.Entry<String, Long> e : pins.entrySet()) {
            // A pin whose resource is not defined gets no <public> line; it is compared and
            // reported separately further down.
            if (!defined.contains(e.getKey())) { undefined.add(e.getKey()); continue; }
            String[] tn = e.getKey().split("/", 2);
            // ids made by @+id/ in layouts do not exist yet when aapt1 applies <public>: declare them here
            if (tn[0].equals("id")) pub.append(String.format("  <item type=\"id\" name=\"%s\"/>\n", tn[1]));
            // %08x always prints eight hex digits: string/app_name committed as 2131886108 is
            // written as id="0x7f12001c".
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", tn[0], tn[1], e.getValue()));
            pinned++;
        }
        pub.append("</resources>\n");
        Files.writeString(appOut.resolve("values/public.xml"), pub.toString());

        // ---- android stub for framework attrs newer than framework-res.apk ----
        String framework = req("framework");
        List<String> includes = new ArrayList<>(List.of(framework));
        // Defaults to the single attr lStar; passing stubAttrs= with an empty value gives an empty
        // list and skips the stub entirely.
        List<String> stubAttrs = split(opt.getOrDefault("stubAttrs", "lStar"));
        if (!stubAttrs.isEmpty()) {
            Path stub = out.resolve("android-stub");
            Files.createDirectories(stub.resolve("res/values"));
            Files.writeString(stub.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"" + NS_ANDROID + "\" package=\"android\"/>\n");
            // Reads each attr's id from the android-all jar, so the stub keeps the framework's
            // real id; frameworkIds throws when androidAll= is absent.
            Map<String, Integer> ids = frameworkIds("attr", stubAttrs);
            StringBuilder sb = new StringBuilder("<resources>\n");
            for (String a : stubAttrs) {
                // Each attr is declared and pinned to its id; a name missing from android.R$attr
                // already failed inside frameworkIds.
                sb.append(String.format("  <attr name=\"%s\"/>\n  <public type=\"attr\" name=\"%s\" id=\"0x%08x\"/>\n", a, a, ids.get(a)));
            }
            Files.writeString(stub.resolve("res/values/values.xml"), sb.append("</resources>\n").toString());
            Path stubApk = out.resolve("android-stub.apk");
            run(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-x", "-M", stub.resolve("AndroidManifest.xml").toString(),
                "-S", stub.resolve("res").toString(), "-F", stubApk.toString()));
            // The stub apk becomes a second -I after framework-res, so the newer attrs resolve in
            // the app build.
            includes.add(stubApk.toString());
        }

        // ---- aapt package ----
        Path gen = Paths.get(req("gen"));
        // gen is wiped, so an R.java from an earlier run, such as one for a package no longer
        // listed, does not linger.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = Paths.get(opt.getOrDefault("apk", out.resolve("resources.ap_").toString()));
        Files.createDirectories(apk.toAbsolutePath().getParent());
        List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
            "--auto-add-overlay", "--non-constant-id", "--no-version-vectors", "-M", req("manifest")));
        // Each normalized root is passed as its own -S, in sDirs order: app, extra roots, then
        // libraries by name.
        for (String d : sDirs) { cmd.add("-S"); cmd.add(d); }
        String assets = opt.get("assets");
        // -A is added only when assets= names an existing directory.
        if (assets != null && Files.isDirectory(Paths.get(assets))) { cmd.add("-A"); cmd.add(assets); }
        for (String i : includes) { cmd.add("-I"); cmd.add(i); }
        cmd.addAll(List.of("-J", gen.toString(), "-F", apk.toString()));
        // Packages are joined with ':'; the LinkedHashSet keeps the order in which they were
        // found, so the list is stable.
        if (!extraPkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPkgs)); }
        // Saves the exact command, one argument per continued line, so the step can be rerun by
        // hand.
        Files.write(out.resolve("aapt-command.txt"), List.of(String.join(" \\\n  ", cmd)));
        run(cmd);

        // the app's R (and skipR packages) are committed: keep aapt's copy aside, compare, do not compile it
        Path appR = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
        Path appRAside = out.resolve("R-" + appPkg + ".aapt.java");
        // Moving a file that aapt did not write throws NoSuchFileException, so the run stops here
        // if no app R was generated.
        Files.move(appR, appRAside, StandardCopyOption.REPLACE_EXISTING);
        for (String p : skipR) Files.deleteIfExists(gen.resolve(p.replace('.', '/')).resolve("R.java"));
        Map<String, String> aaptR = parseRJava(Files.readString(appRAside));
        List<String> mismatches = new ArrayList<>();
        List<String> remapped = new ArrayList<>();
        int checked = 0;
        for (Map.Entry<String, Map<String, String>> f : committed.entrySet()) {
            for (Map.Entry<String, String> e : f.getValue().entrySet()) {
                String key = e.getKey();
                // Non-styleable committed fields whose resource is missing are not compared; they
                // go to pins-undefined.txt instead.
                if (!key.startsWith("styleable/") && undefined.contains(key)) continue;
                if (key.startsWith("styleable/") && !styleableDefined(key, f.getValue(), aaptR)) continue;
                String have = aaptR.get(key);
                // checked counts every compared field, including the ones that then match.
                checked++;
                if (have != null && sameValue(e.getValue(), have)) continue;
                String type = key.substring(0, key.indexOf('/'));
                // A field that differs only as typeRemap predicts (committed attr 0x7f030005, aapt
                // 0x7f010005 with attr:01) is listed as remapped; a field aapt lacks (have is
                // null) is always a mismatch.
                String want = remapValue(type, e.getValue(), remap);
                if (have != null && sameValue(want, have)) remapped.add(key + " committed=" + e.getValue() + " aapt=" + have);
                else mismatches.add(key + " committed=" + e.getValue() + " aapt=" + have + "  (" + f.getKey() + ")");
            }
        }
        // a committed id whose resource is not (yet) in res/ gets reused by aapt for another resource:
        // R.x.missing then silently points at that one instead of failing. List those.
        Map<Long, String> byValue = new HashMap<>();
        // Reverse map from id to aapt's field name; styleable entries are skipped because their
        // values are arrays or indexes, not ids.
        for (Map.Entry<String, String> e : aaptR.entrySet())
            if (!e.getKey().startsWith("styleable/")) byValue.put(parseNum(e.getValue()), e.getKey());
        List<String> undefinedReport = new ArrayList<>();
        int taken = 0;
        for (String u : undefined) {
            // Looks up the pinned id among aapt's ids to see whether aapt handed that id to some
            // other resource.
            String other = byValue.get(pins.get(u));
            if (other != null) taken++;
            undefinedReport.add(String.format("%s 0x%08x%s", u, pins.get(u), other == null ? "" : "  now used by " + other));
        }
        // All three reports are written on every run, as empty files when nothing applies.
        Files.write(out.resolve("pins-undefined.txt"), undefinedReport);
        Files.write(out.resolve("pins-mismatch.txt"), mismatches);
        Files.write(out.resolve("pins-remapped.txt"), remapped);

        // ---- Robolectric build-system config ----
        String tc = opt.get("testconfig");
        if (tc != null) {
            // Robolectric looks up com/android/tools/test_config.properties on the test classpath,
            // so testconfig= must be a classpath folder.
            Path d = Paths.get(tc, "com/android/tools");
            Files.createDirectories(d);
            Properties p = new Properties();
            p.setProperty("android_merged_manifest", Paths.get(req("manifest")).toAbsolutePath().toString());
            p.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
            // Written whenever assets= is given, even if the folder is missing, unlike the -A flag
            // above, which needs an existing directory.
            if (assets != null) p.setProperty("android_merged_assets", Paths.get(assets).toAbsolutePath().toString());
            p.setProperty("android_custom_package", appPkg);
            try (Writer w = Files.newBufferedWriter(d.resolve("test_config.properties"))) { p.store(w, "written by PrepRes"); }
        }
        // "%%" prints a literal "%"; sDirs.size() - 1 leaves out the app root, so it counts the
        // extra roots plus the libraries with res.
        System.out.printf("[PrepRes] %d AAR jars extracted; %d libs (%d with res, %d R packages), %d macros (%d uses), %d <id> tags, %d %%-dimens, %d files @id->@+id, %d inline aapt:attr, %d dup styleable attrs, %d android: formats dropped, %d -v%d+ dirs dropped; %d ids pinned, %d committed ids without a resource (%d of those ids now used by another resource, see pins-undefined.txt), %d committed values checked, %d differ only by typeRemap, %d mismatches; %d ms%n",
            jarsExtracted, libs.size(), sDirs.size() - 1, extraPkgs.size(), macros.size(), macroUses, idTags, fractionDimens, plusIds, extracted, dupAttrs, androidFormats, droppedDirs, dropApi,
            pinned, undefined.size(), taken, checked, remapped.size(), mismatches.size(), System.currentTimeMillis() - t0);
        // Up to 20 mismatches are printed, after all reports have been written; exit code 2 fails
        // the build unless strict=false.
        if (!mismatches.isEmpty()) {
            mismatches.stream().limit(20).forEach(m -> System.out.println("[PrepRes] MISMATCH " + m));
            if (!"false".equals(opt.get("strict"))) System.exit(2);
        }
    }

    // ------------------------------------------------------------------ normalization
    static void collectMacros(Path res) throws Exception {
        // Only the direct values* folders of a root are read, such as values and values-night.
        try (Stream<Path> s = Files.list(res)) {
            for (Path dir : (Iterable<Path>) s.filter(p -> p.getFileName().toString().startsWith("values"))::iterator) {
                try (Stream<Path> fs = Files.list(dir)) {
                    for (Path f : (Iterable<Path>) fs.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                        String txt = Files.readString(f, StandardCharsets.UTF_8);
                        // The text check avoids parsing every values file; only files containing
                        // "<macro" are parsed.
                        if (!txt.contains("<macro")) continue;
                        Document d = parse(f);
                        // Only top-level <macro> elements of <resources> count, and the trimmed
                        // text content is the body.
                        for (Element e : children(d.getDocumentElement()))
                            if (e.getTagName().equals("macro")) macros.put(e.getAttribute("name"), e.getTextContent().trim());
                    }
                }
            }
        }
    }

    static void normalizeTree(Path res, Path out, int dropApi, boolean isLib) throws Exception {
        List<Path> dirs;
        // Folders and files are processed in sorted order, so the copy order is the same on every
        // run.
        try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
        for (Path dir : dirs) {
            String dn = dir.getFileName().toString();
            Matcher m = QUAL_API.matcher(dn);
            // find() takes the first -vNN anywhere in the name; with dropApi 30, drawable-v31 is
            // dropped and drawable-v28 is kept.
            if (isLib && m.find() && Integer.parseInt(m.group(1)) >= dropApi) { droppedDirs++; continue; }
            Path od = out.resolve(dn);
            Files.createDirectories(od);
            List<Path> files;
            try (Stream<Path> s = Files.list(dir)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
            for (Path f : files) {
                String fn = f.getFileName().toString();
                Path of = od.resolve(fn);
                // Images, nine-patches and other non-XML files are copied byte for byte.
                if (!fn.endsWith(".xml")) { Files.copy(f, of, StandardCopyOption.REPLACE_EXISTING); continue; }
                if (dn.startsWith("values")) { writeValues(f, of); continue; }
                String txt = Files.readString(f, StandardCharsets.UTF_8);
                // aapt2 accepts @id/x before the @+id/x that creates it; aapt1 needs the '+'
                if (txt.contains("\"@id/")) { txt = txt.replace("\"@id/", "\"@+id/"); plusIds++; }
                // Files without macros or aapt:attr are written from the text, which keeps their
                // formatting and comments.
                if (!txt.contains("@macro/") && !txt.contains(NS_AAPT)) { Files.writeString(of, txt, StandardCharsets.UTF_8); continue; }
                Document d = parseText(txt);
                // The resource type is the folder name up to its first '-', e.g.
                // drawable-anydpi-v24 gives drawable, so extracted files are referenced as
                // @drawable/....
                String type = dn.contains("-") ? dn.substring(0, dn.indexOf('-')) : dn;
                // Each file starts a fresh counter, so ic_foo.xml yields ic_foo__0.xml,
                // ic_foo__1.xml and so on in the same folder.
                extractInline(d, od, type, fn.substring(0, fn.length() - 4), new int[]{0});
                // Runs after extraction, so only the parts left in this file are expanded here;
                // the extracted files were expanded inside extractInline.
                substituteMacros(d.getDocumentElement());
                write(d, of);
            }
        }
    }

    /**
     * Rewrites one values file through the DOM: each top-level element of <resources> is
     * converted, dropped or kept by its tag, then macro references anywhere in the file are
     * expanded before it is written.
     */
    static void writeValues(Path f, Path of) throws Exception {
        Document d = parse(f);
        Element root = d.getDocumentElement();
        for (Element e : children(root)) {
            switch (e.getTagName()) {
                case "id": {
                    Element item = d.createElement("item");
                    item.setAttribute("type", "id");
                    item.setAttribute("name", e.getAttribute("name"));
                    // The new <item> takes only the name; any text inside the <id> is not carried
                    // over.
                    root.replaceChild(item, e);
                    idTags++;
                    break;
                }
                case "dimen": {
                    // aapt1 refuses a fraction in <dimen> but takes it in <item type="dimen">
                    if (!e.getTextContent().trim().endsWith("%")) break;
                    Element item = d.createElement("item");
                    item.setAttribute("type", "dimen");
                    item.setAttribute("name", e.getAttribute("name"));
                    item.setTextContent(e.getTextContent());
                    root.replaceChild(item, e);
                    fractionDimens++;
                    break;
                }
                // Macro definitions are no longer needed, since collectMacros has read them and
                // their uses are inlined below.
                case "macro": case "overlayable": case "public": case "public-group":
                case "staging-public-group": case "staging-public-group-final":
                    root.removeChild(e);
                    break;
                case "declare-styleable": {
                    // Tracks the first occurrence of each attr name within this one styleable
                    // only.
                    Map<String, Element> seen = new HashMap<>();
                    for (Element a : children(e)) {
                        if (!a.getTagName().equals("attr")) continue;
                        // aapt1 reads a format on a framework attr as a re-definition of it
                        if (a.getAttribute("name").startsWith("android:") && a.hasAttribute("format")) { a.removeAttribute("format"); androidFormats++; }
                        Element first = seen.putIfAbsent(a.getAttribute("name"), a);
                        if (first != null) {
                            // If the first occurrence has no format but a later one does, that
                            // format moves to the first, so the kept attr is not left without one;
                            // once set, later duplicates do not replace it.
                            if (!first.hasAttribute("format") && a.hasAttribute("format")) first.setAttribute("format", a.getAttribute("format"));
                            e.removeChild(a);
                            dupAttrs++;
                        }
                    }
                    break;
                }
                default:
            }
        }
        substituteMacros(root);
        write(d, of);
    }

    /** aapt2's <aapt:attr name="X"><inner/></aapt:attr> -> a sibling resource file + X="@type/name". */
    static void extractInline(Document d, Path outDir, String type, String base, int[] counter) throws Exception {
        // The NodeList is live, so it is fetched again after each removal, and the loop ends once
        // no aapt:attr is left in d.
        NodeList nl = d.getElementsByTagNameNS(NS_AAPT, "attr");
        while (nl.getLength() > 0) {
            Element aa = (Element) nl.item(nl.getLength() - 1);   // innermost-last: take from the end
            Element parent = (Element) aa.getParentNode();
            Element inner = null;
            // Only the first child element is moved out; any further element children are
            // discarded along with the aapt:attr.
            for (Element c : children(aa)) { inner = c; break; }
            // Names grow per nesting level: the first extraction from ic.xml is ic__0, and an
            // aapt:attr nested inside that one becomes ic__0__0.
            String name = base + "__" + (counter[0]++);
            Document nd = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            nd.setXmlStandalone(true);
            Element ni = (Element) nd.importNode(inner, true);
            nd.appendChild(ni);
            NamedNodeMap rootAttrs = d.getDocumentElement().getAttributes();
            // Copies the root's xmlns declarations, except the aapt one, onto the new root, so
            // prefixes such as android: still resolve in the standalone file.
            for (int i = 0; i < rootAttrs.getLength(); i++) {
                Attr at = (Attr) rootAttrs.item(i);
                if (at.getName().startsWith("xmlns:") && !ni.hasAttribute(at.getName()) && !NS_AAPT.equals(at.getValue()))
                    ni.setAttributeNS("http://www.w3.org/2000/xmlns/", at.getName(), at.getValue());
            }
            // Nested aapt:attr inside the extracted element are pulled out first, into files named
            // after this one.
            extractInline(nd, outDir, type, name, new int[]{0});
            substituteMacros(ni);
            write(nd, outDir.resolve(name + ".xml"));
            String attrName = aa.getAttribute("name");
            // An android: attribute is set in the android namespace so its prefix stays bound; any
            // other is set by the qualified name as written, and the value becomes e.g.
            // @drawable/ic__0.
            if (attrName.startsWith("android:")) parent.setAttributeNS(NS_ANDROID, attrName, "@" + type + "/" + name);
            else parent.setAttribute(attrName, "@" + type + "/" + name);
            parent.removeChild(aa);
            extracted++;
            nl = d.getElementsByTagNameNS(NS_AAPT, "attr");
        }
    }

    /**
     * Expands references recursively up to 10 levels: at depth 10 a macro body is inserted
     * unexpanded, so a macro that refers to itself stops instead of recursing forever; an unknown
     * name throws, and macroUses counts nested substitutions too.
     */
    static String expand(String v, int depth) {
        Matcher m = MACRO_REF.matcher(v);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String r = macros.get(m.group(1));
            if (r == null) throw new IllegalStateException("unknown macro " + m.group());
            macroUses++;
            // quoteReplacement keeps any '$' or '\' in a macro body literal instead of reading it
            // as a group reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(depth < 10 ? expand(r, depth + 1) : r));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Walks the whole subtree, expanding text nodes and attribute values in place; CDATA sections
     * and comments are different node types and are left as they are.
     */
    static void substituteMacros(Node n) {
        if (n.getNodeType() == Node.TEXT_NODE && n.getNodeValue().contains("@macro/")) n.setNodeValue(expand(n.getNodeValue(), 0));
        if (n instanceof Element) {
            NamedNodeMap at = n.getAttributes();
            for (int i = 0; i < at.getLength(); i++) {
                Attr a = (Attr) at.item(i);
                if (a.getValue().contains("@macro/")) a.setValue(expand(a.getValue(), 0));
            }
        }
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) substituteMacros(c);
    }

    // ------------------------------------------------------------------ pins
    /** Fields of an R.java: "type/name" -> value text (ints) and "styleable/Name" -> "{...}" (arrays). */
    static Map<String, String> parseRJava(String src) {
        Map<String, String> m = new LinkedHashMap<>();
        // Comments are stripped first, so a commented-out field is never parsed.
        src = src.replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\n]*", "");
        Matcher cls = Pattern.compile("class\\s+(\\w+)\\s*\\{").matcher(src);
        List<int[]> spans = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Records where each "class X {" body starts; the outer class R is skipped, and its span
        // only reaches the first inner class.
        while (cls.find()) { names.add(cls.group(1)); spans.add(new int[]{cls.end()}); }
        for (int i = 0; i < names.size(); i++) {
            String type = names.get(i);
            if (type.equals("R")) continue;
            int start = spans.get(i)[0];
            // A class's span ends where the next class starts; the last one runs to the end of the
            // file.
            int end = i + 1 < names.size() ? spans.get(i + 1)[0] : src.length();
            String body = src.substring(start, end);
            // Matches int[] fields written as "= {..}" or "= new int[] {..}"; whitespace is
            // removed, so "{ 0x7f010001, 0x7f010002 }" is stored as "{0x7f010001,0x7f010002}".
            Matcher arr = Pattern.compile("int\\s*\\[\\]\\s*(\\w+)\\s*=\\s*(?:new\\s+int\\s*\\[\\]\\s*)?\\{([^}]*)\\}").matcher(body);
            while (arr.find()) m.put(type + "/" + arr.group(1), "{" + arr.group(2).replaceAll("\\s", "") + "}");
            // Arrays are blanked out before scalars are matched, so their elements are not read as
            // int fields.
            String scalars = arr.replaceAll("");
            // final is optional, so the non-constant R that aapt writes with --non-constant-id
            // parses as well as a committed one.
            Matcher decl = Pattern.compile("(?:public\\s+)?static\\s+(?:final\\s+)?int\\s+([^;]*);").matcher(scalars);
            while (decl.find()) {
                // One declaration may list several fields, e.g. "int a=1, b=2;"; a piece
                // containing '(' is skipped and a field without an initializer is stored as "0".
                for (String part : decl.group(1).split(",")) {
                    String[] kv = part.split("=");
                    String name = kv[0].trim();
                    if (name.isEmpty() || name.contains("(")) continue;
                    m.put(type + "/" + name, kv.length > 1 ? kv[1].trim() : "0");
                }
            }
        }
        return m;
    }

    /**
     * Moves an id to another type byte, keeping package and entry: with attr:01, 0x7f030005
     * becomes 0x7f010005; ids outside package 0x7f, such as framework ids, and types without a
     * remap are returned unchanged.
     */
    static long remapId(String type, long id, Map<String, Integer> remap) {
        Integer t = remap.get(type);
        return t == null || (id >>> 24) != 0x7f ? id : (id & 0xff00ffffL) | ((long) t << 16);
    }

    /** committed value text with typeRemap applied (styleable arrays hold attr ids). */
    static String remapValue(String type, String v, Map<String, Integer> remap) {
        if (v.startsWith("{")) {
            List<String> out = new ArrayList<>();
            // Every element is remapped as an attr id and written in decimal, e.g. "{0x7f030005}"
            // becomes "{2130771973}" with attr:01; sameValue still compares it as a number, and an
            // empty element stays empty.
            for (String x : v.replaceAll("[{}]", "").split(",")) out.add(x.isEmpty() ? x : Long.toString(remapId("attr", parseNum(x), remap)));
            return "{" + String.join(",", out) + "}";
        }
        // Styleable index fields are positions in an array, not ids, so they stay as committed.
        return type.equals("styleable") ? v : Long.toString(remapId(type, parseNum(v), remap));
    }

    /**
     * Decides whether a committed styleable field is compared: an array Foo or an index Foo_bar is
     * checked only when aapt's R has the array Foo, and a key that matches no committed array is
     * checked only when aapt has that same key.
     */
    static boolean styleableDefined(String key, Map<String, String> committed, Map<String, String> aaptR) {
        String base = key.substring("styleable/".length());
        // an index field Foo_bar belongs to array Foo; check only when aapt produced the array
        for (String k : committed.keySet()) {
            if (!k.startsWith("styleable/") || !committed.get(k).startsWith("{")) continue;
            String arr = k.substring("styleable/".length());
            if (base.equals(arr) || base.startsWith(arr + "_")) return aaptR.containsKey(k);
        }
        return aaptR.containsKey(key);
    }

    /**
     * Numbers compare by value, so "0x7f010005" equals "2130771973"; arrays must have the same
     * length and equal elements in order, and "{}" splits into one empty element, so it equals
     * only another empty array.
     */
    static boolean sameValue(String a, String b) {
        if (a.startsWith("{") || b.startsWith("{")) {
            String[] x = a.replaceAll("[{}]", "").split(","), y = b.replaceAll("[{}]", "").split(",");
            if (x.length != y.length) return false;
            for (int i = 0; i < x.length; i++) if (x[i].isEmpty() != y[i].isEmpty() || (!x[i].isEmpty() && parseNum(x[i]) != parseNum(y[i]))) return false;
            return true;
        }
        return parseNum(a) == parseNum(b);
    }

    /**
     * Reads decimal, as aapt prints it, or 0x hex as a long, so a value up to 0xffffffff cannot
     * overflow.
     */
    static long parseNum(String s) {
        s = s.trim();
        return s.startsWith("0x") || s.startsWith("0X") ? Long.parseLong(s.substring(2), 16) : Long.parseLong(s);
    }

    static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    /**
     * Values tags that define a resource of the same type; item, arrays and declare-styleable are
     * handled separately, and any other tag is ignored.
     */
    static final Set<String> VALUE_TYPES = Set.of("string", "color", "dimen", "style", "attr", "drawable", "bool",
        "integer", "plurals", "fraction", "array", "id");

    /** Collects "type/name" of every resource the res dir defines (as aapt1 would). */
    static void scanDefined(Path res, Set<String> out) throws Exception {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String dn = f.getParent().getFileName().toString();
                String type = dn.contains("-") ? dn.substring(0, dn.indexOf('-')) : dn;
                String fn = f.getFileName().toString();
                if (fn.endsWith(".xml")) {
                    Matcher m = NEW_ID.matcher(Files.readString(f, StandardCharsets.UTF_8));
                    while (m.find()) out.add("id/" + m.group(1));
                }
                // Outside values, a file defines type/name from its name up to the first dot:
                // layout-land/main.xml gives layout/main and drawable/btn.9.png gives
                // drawable/btn.
                if (!type.equals("values")) {
                    int dot = fn.indexOf('.');
                    out.add(type + "/" + (dot < 0 ? fn : fn.substring(0, dot)));
                    continue;
                }
                // Non-XML files inside values define nothing.
                if (!fn.endsWith(".xml")) continue;
                for (Element e : children(parse(f).getDocumentElement())) {
                    String tag = e.getTagName(), name = e.getAttribute("name");
                    switch (tag) {
                        // An <item> defines under its own type attribute, e.g. <item type="id"
                        // name="x"/> gives id/x.
                        case "item": out.add(e.getAttribute("type") + "/" + name); break;
                        case "string-array": case "integer-array": out.add("array/" + name); break;
                        case "declare-styleable":
                            // Only attrs without a prefix define a new attr; android:foo refers to
                            // the framework's.
                            for (Element a : children(e)) if (a.getTagName().equals("attr") && !a.getAttribute("name").contains(":"))
                                out.add("attr/" + a.getAttribute("name"));
                            break;
                        default: if (VALUE_TYPES.contains(tag)) out.add(tag + "/" + name);
                    }
                }
            }
        }
    }

    // ------------------------------------------------------------------ AAR classes
    static Path unpackAars(Path aarFiles, Path dest) throws IOException {
        Files.createDirectories(dest);
        // Without an aars folder, dest is still created and returned, so the caller finds an empty
        // library list.
        if (!Files.isDirectory(aarFiles)) return dest;
        List<Path> files;
        try (Stream<Path> s = Files.list(aarFiles)) { files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path f : files) {
            String n = f.getFileName().toString();
            // Each .aar goes to a folder named after the file without ".aar", e.g. appcompat.aar
            // becomes appcompat.
            Path d = dest.resolve(n.substring(0, n.length() - 4));
            try (java.util.zip.ZipInputStream z = new java.util.zip.ZipInputStream(Files.newInputStream(f))) {
                for (java.util.zip.ZipEntry e; (e = z.getNextEntry()) != null; ) {
                    String en = e.getName();
                    if (e.isDirectory() || en.startsWith("jni/") || en.equals("lint.jar")) continue;
                    Path o = d.resolve(en).normalize();
                    // An entry whose normalized path would leave d, such as "../x", is skipped.
                    if (!o.startsWith(d)) continue;
                    Files.createDirectories(o.getParent());
                    // Copies only the current zip entry, reading the stream up to the entry's end.
                    Files.copy(z, o, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return dest;
    }

    /**
     * Counts the jars whose entries were copied, across both the main and the test calls, for the
     * summary.
     */
    static int jarsExtracted;

    static void extractJars(Path aarsDir, Path dest) throws IOException {
        if (!Files.isDirectory(aarsDir)) return;
        List<Path> jars = new ArrayList<>();
        try (Stream<Path> s = Files.list(aarsDir)) {
            for (Path l : (Iterable<Path>) s.filter(Files::isDirectory).sorted()::iterator) {
                if (Files.exists(l.resolve("classes.jar"))) jars.add(l.resolve("classes.jar"));
                if (Files.isDirectory(l.resolve("libs"))) try (Stream<Path> ls = Files.list(l.resolve("libs"))) {
                    ls.filter(x -> x.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
            }
        }
        for (Path j : jars) {
            try (java.util.zip.ZipInputStream z = new java.util.zip.ZipInputStream(Files.newInputStream(j))) {
                for (java.util.zip.ZipEntry e; (e = z.getNextEntry()) != null; ) {
                    // Each jar's MANIFEST.MF is left out of the merged folder.
                    if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
                    Path o = dest.resolve(e.getName()).normalize();
                    if (!o.startsWith(dest)) continue;
                    Files.createDirectories(o.getParent());
                    Files.copy(z, o, StandardCopyOption.REPLACE_EXISTING);
                }
            }
            jarsExtracted++;
        }
    }

    /** Does any class of this AAR refer to PKG/R or PKG/R$...? */
    static boolean usesR(Path aar, String pkg) throws IOException {
        Path cj = aar.resolve("classes.jar");
        if (!Files.exists(cj)) return false;
        // Any inner R class, e.g. "com/foo/R$string", contains "com/foo/R$", so a plain byte
        // search finds it.
        byte[] inner = (pkg.replace('.', '/') + "/R$").getBytes(StandardCharsets.UTF_8);
        try (java.util.zip.ZipInputStream z = new java.util.zip.ZipInputStream(Files.newInputStream(cj))) {
            for (java.util.zip.ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (!e.getName().endsWith(".class")) continue;
                byte[] c = z.readAllBytes();
                // The first class that mentions R ends the scan; a jar without a match is read in
                // full.
                if (indexOf(c, inner) >= 0 || containsClassRef(c, pkg)) return true;
            }
        }
        return false;
    }

    /**
     * A bare match of "com/foo/R" could be the start of "com/foo/Ribbon"; a class-file Utf8
     * constant is preceded by its two-byte big-endian length, so requiring 0x00 0x09 before the
     * 9-byte name keeps only the exact class name.
     */
    static boolean containsClassRef(byte[] c, String pkg) {
        // constant-pool Utf8 "pkg/R" exactly (length-prefixed)
        byte[] n = (pkg.replace('.', '/') + "/R").getBytes(StandardCharsets.UTF_8);
        for (int i = indexOf(c, n, 0); i >= 0; i = indexOf(c, n, i + 1))
            if (i >= 2 && (((c[i - 2] & 0xff) << 8) | (c[i - 1] & 0xff)) == n.length) return true;
        return false;
    }

    static int indexOf(byte[] h, byte[] n) { return indexOf(h, n, 0); }

    /**
     * Plain left-to-right search from index from; it gives -1 when the needle is longer than what
     * is left of the haystack.
     */
    static int indexOf(byte[] h, byte[] n, int from) {
        outer:
        for (int i = from; i <= h.length - n.length; i++) {
            for (int j = 0; j < n.length; j++) if (h[i + j] != n[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ helpers
    static Map<String, Integer> frameworkIds(String type, List<String> names) throws Exception {
        Map<String, Integer> ids = new HashMap<>();
        String jar = opt.get("androidAll");
        if (jar == null) throw new IllegalArgumentException("androidAll=<android-all jar> needed for stub ids");
        // A null parent loader makes android.R$attr come from the jar rather than from this tool's
        // own classpath.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{Paths.get(jar).toUri().toURL()}, null)) {
            // initialize=false loads the class without running its static initializer;
            // getInt(null) then reads each static field.
            Class<?> c = Class.forName("android.R$" + type, false, cl);
            // A name that is not a field of the class throws NoSuchFieldException and ends the
            // run.
            for (String n : names) ids.put(n, c.getField(n).getInt(null));
        }
        return ids;
    }

    static String manifestPackage(Path m) throws Exception {
        return parse(m).getDocumentElement().getAttribute("package");
    }

    static Document parse(Path f) throws Exception {
        DocumentBuilderFactory f2 = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for extractInline's getElementsByTagNameNS to find
        // aapt:attr elements.
        f2.setNamespaceAware(true);
        try (InputStream in = Files.newInputStream(f)) { return f2.newDocumentBuilder().parse(in); }
    }

    static Document parseText(String txt) throws Exception {
        DocumentBuilderFactory f2 = DocumentBuilderFactory.newInstance();
        f2.setNamespaceAware(true);
        return f2.newDocumentBuilder().parse(new org.xml.sax.InputSource(new StringReader(txt)));
    }

    static void write(Document d, Path f) throws Exception {
        // An identity Transformer writes the DOM back out in UTF-8.
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        try (OutputStream o = Files.newOutputStream(f)) { t.transform(new DOMSource(d), new StreamResult(o)); }
    }

    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        // Returns a fresh list of element children only, skipping text and comments, so callers
        // may replace or remove children of e while looping over it.
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) l.add((Element) c);
        return l;
    }

    /** aapt1 warns on every lookup that lands in the android stub (ids past API 29's attr count). */
    static final Pattern STUB_NOISE = Pattern.compile("ResTable_typeSpec entry count inconsistent|is beyond type entryCount"
        + "|Entry identifier 0x[0-9a-f]+ is larger than entry count|Package not found for resource #0101");

    static void run(List<String> cmd) throws Exception {
        // Output and errors share one stream that is read to the end before waitFor, so the
        // process cannot stall on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String o = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // aapt1 warns on every lookup into the stub package; keep real messages only
        String shown = Arrays.stream(o.split("\n"))
            .filter(l -> !l.isBlank() && !STUB_NOISE.matcher(l).find())
            .collect(Collectors.joining("\n"));
        // Output is printed only when something is left after the filtering.
        if (!shown.isEmpty()) System.out.println(shown);
        // A non-zero exit ends the run, after its output has been shown.
        if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + "): " + String.join(" ", cmd));
    }

    static String req(String k) {
        String v = opt.get(k);
        // A required option fails fast with its key, e.g. "missing out=".
        if (v == null) throw new IllegalArgumentException("missing " + k + "=");
        return v;
    }

    static List<String> split(String s) {
        // Both ',' and ':' separate items, so "a,b:c" gives [a, b, c]; blank items are dropped.
        return Arrays.stream(s.split("[,:]")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }

    static boolean isEmptyDir(Path d) throws IOException {
        try (Stream<Path> s = Files.list(d)) { return s.findAny().isEmpty(); }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse-sorted paths put children before their parent, so each directory is already
            // empty when it is deleted.
            for (Path x : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(x);
        }
    }
}
