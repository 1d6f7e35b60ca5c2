// Rewrites the AAPT2-only syntax of the unpacked AARs' res/ folders so that AAPT1 (Debian's aapt) reads it.
// A single-file program: java build-tools/ResFix.java <res folder>...
//  * <macro name="m">v</macro> (material >= 1.7): removed; every @macro/m reference is replaced by v
//  * <id name="x"/>                         -> <item type="id" name="x"/>
//  * repeated <attr name="a"/> inside one <declare-styleable> (constraintlayout) -> dropped
//  * <attr format="float" name="android:alpha"/> (framework attr "re-declared" with a format) -> format dropped
//  * res dirs qualified -v30 and up (they use framework attrs newer than Debian's API 29 framework-res.apk)
//    -> deleted; Robolectric then falls back to the library's older variants
//  * <dimen name="d">30%</dimen> (fraction in a dimen tag)  -> <item name="d" type="dimen">30%</item>
//  * forward references "@id/x" in layout/menu/xml files (aapt2 allows them) -> "@+id/x"
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public class ResFix {
  static final Pattern MACRO = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
  static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
  static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"");
  /**
   * Matches qualifiers -v30 to -v99, last or followed by more qualifiers: "values-v31" and
   * "values-night-v30-land" match, "values-v29" and "values-v300" do not.
   */
  static final Pattern NEW_API_DIR = Pattern.compile(".*-v(3\\d|[4-9]\\d)(-.*)?");
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%p?)</dimen>");
  static final Pattern SIMPLE_ATTR = Pattern.compile("\\s*<attr\\s+name=\"([^\"]+)\"[^>]*/>");

  public static void main(String[] args) throws IOException {
    List<Path> files = new ArrayList<>();
    for (String a : args) {
      Path p = Paths.get(a);
      if (!Files.isDirectory(p)) continue;
      try (Stream<Path> dirs = Files.list(p)) {
        // The listing is collected before anything is deleted, and deletion runs before the walk
        // below, so no XML from a deleted folder is picked up.
        for (Path d : dirs.collect(Collectors.toList()))
          if (NEW_API_DIR.matcher(d.getFileName().toString()).matches()) deleteTree(d);
      }
      try (Stream<Path> s = Files.walk(p)) { s.filter(f -> f.toString().endsWith(".xml")).forEach(files::add); }
    }
    Map<String, String> macros = new HashMap<>();
    for (Path f : files) {
      // Every macro is gathered before any file is rewritten, because the rewrite removes the
      // definitions. When a name repeats, the last one read wins.
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      Matcher m = MACRO.matcher(read(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    int changed = 0;
    for (Path f : files) {
      String s = read(f), o = s;
      if (f.getParent().getFileName().toString().startsWith("values")) {
        s = MACRO.matcher(s).replaceAll("");
        s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
        s = ANDROID_ATTR_FORMAT.matcher(s).replaceAll("<attr name=\"$1\"");
        s = FRACTION_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
        // This runs after the format strip, so a re-declared android attr is now a plain attr that
        // the dedupe can drop.
        s = dedupeStyleables(s);
      }
      else s = s.replace("\"@id/", "\"@+id/");
      // Up to ten passes resolve macros whose values name other macros. An unknown name aborts the
      // run, and files written before it stay rewritten.
      for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
        s = MACRO_REF.matcher(s).replaceAll(r -> {
          String v = macros.get(r.group(1));
          if (v == null) throw new IllegalStateException("unknown macro " + r.group() + " in " + f);
          // Quoted so that $ and \ in a value are copied literally.
          return Matcher.quoteReplacement(v);
        });
      }
      if (!s.equals(o)) { Files.write(f, s.getBytes(StandardCharsets.UTF_8)); changed++; }
    }
    System.out.println("ResFix: " + macros.size() + " macros, " + changed + " files rewritten");
  }

  static String dedupeStyleables(String s) {
    Matcher m = STYLEABLE.matcher(s);
    StringBuilder out = new StringBuilder();
    while (m.find()) {
      Set<String> seen = new HashSet<>();
      Matcher a = SIMPLE_ATTR.matcher(m.group(2));
      StringBuilder body = new StringBuilder();
      while (a.find()) a.appendReplacement(body, seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
      a.appendTail(body);
      m.appendReplacement(out, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
    }
    m.appendTail(out);
    return out.toString();
  }

  static void deleteTree(Path d) throws IOException {
    try (Stream<Path> s = Files.walk(d)) {
      // Reverse order puts children before their parent, so each directory is empty when it is
      // deleted.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }

  static String read(Path f) throws IOException { return new String(Files.readAllBytes(f), StandardCharsets.UTF_8); }
}
