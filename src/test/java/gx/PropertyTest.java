package gx;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Checks gxProperty, a tree of slash-separated names holding string, int or float values, with
 * parent links that lookups fall back on. Save and Load use a tab-separated text form, which
 * gxPropertyFile and gxHandle reuse; failures report through gxSystem's error state.
 */
class PropertyTest implements jgxConstants {
  @TempDir Path dir;

  String file(String name) {
    return dir.resolve(name).toString();
  }

  @Test
  void valuesTypesAndParentsSurviveSaveAndLoad() {
    gxProperty p = new gxProperty();
    p.SetProperty("cam/name", "Front \u00e9\u4e2d\tdoor");
    p.SetProperty("cam/exposure", 20);
    p.SetProperty("cam/gain", 1.5);
    p.SetProperty("cam/empty");
    p.SetPropertyParent("cam", "defaults");
    // Both encodings are written and reloaded, so the non-ASCII text and the tab inside the value
    // must survive either way.
    for (boolean utf8 : new boolean[] {true, false}) {
      assertTrue(p.Save(file("p.txt"), utf8));
      gxProperty q = new gxProperty();
      assertTrue(q.Load(file("p.txt")));
      assertEquals("Front \u00e9\u4e2d\tdoor", q.GetProperty("cam/name"));
      assertEquals(GX_PROPERTY_STRING, q.GetPropertyType("cam/name"));
      assertEquals(20, q.GetPropertyInt("cam/exposure"));
      assertEquals(GX_PROPERTY_INT, q.GetPropertyType("cam/exposure"));
      assertEquals(1.5, q.GetPropertyFloat("cam/gain"));
      assertEquals(GX_PROPERTY_FLOAT, q.GetPropertyType("cam/gain"));
      assertEquals(GX_PROPERTY_NONE, q.GetPropertyType("cam/empty"));
      assertEquals("defaults", q.GetPropertyParent("cam"));
    }
  }

  @Test
  void aCharacterBeyondUFFFFIsWrittenAsUtf8OrAsTwoEscapes() throws Exception {
    gxProperty p = new gxProperty();
    p.SetProperty("x", "a\uD83D\uDE00b");
    assertTrue(p.Save(file("a.txt"), false));
    // Each saved line holds the name, a type letter and the value, separated by tabs; without
    // UTF-8, the character above U+FFFF becomes two lowercase escapes, one per UTF-16 half.
    assertEquals("x\ts\ta\\ud83d\\ude00b\n", Files.readString(dir.resolve("a.txt")));
    gxProperty q = new gxProperty();
    assertTrue(q.Load(file("a.txt")));
    assertEquals("a\uD83D\uDE00b", q.GetProperty("x"));
    assertTrue(q.Save(file("u.txt"), true));
    // Loading the escaped form joins the pair again, so the UTF-8 save writes the same character
    // as four bytes.
    assertArrayEquals("x\ts\ta\uD83D\uDE00b\n".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(dir.resolve("u.txt")));
    assertTrue(p.Load(file("u.txt")));
    assertEquals("a\uD83D\uDE00b", p.GetProperty("x"));
  }

  @Test
  void numbersReadFromStringsAndAbsentValuesFail() {
    gxProperty p = new gxProperty();
    p.SetProperty("a", "42");
    assertEquals(42, p.GetPropertyInt("a"));
    p.SetProperty("b", "text");
    // A string value is parsed when read as an int; text that is not a number yields 0 with error
    // code 22.
    assertEquals(0, p.GetPropertyInt("b"));
    assertEquals(22, gxSystem.GetErrorCode());
    p.ClearProperty("a");
    assertEquals("", p.GetProperty("a"));
    // Clearing keeps the name but drops its value, so reading it returns an empty string with the
    // name as the error prefix; clearing an absent name returns false.
    assertEquals("a: No such file or directory", gxSystem.GetErrorString());
    assertFalse(p.ClearProperty("missing"));
  }

  @Test
  void listingAndRemoving() {
    gxProperty p = new gxProperty();
    p.SetProperty("a/b/c", 1);
    p.SetProperty("a/d", 2);
    assertArrayEquals(new String[] {"b", "d"}, p.GetProperties("a"));
    // GetProperties lists only direct children; GetAllProperties lists every descendant relative
    // to the node, in the order shown.
    assertArrayEquals(new String[] {"b", "b/c", "d"}, p.GetAllProperties("a"));
    assertTrue(p.RmProperties("a/b"));
    assertArrayEquals(new String[] {"d"}, p.GetAllProperties("a"));
    assertFalse(p.RmProperties("a/b"));
    assertNull(p.GetProperties("a/b"));
  }

  @Test
  void lookupFollowsParentLinks() {
    gxProperty p = new gxProperty();
    p.SetProperty("base/size/w", 640);
    p.SetProperty("mid/size/h", 480);
    p.SetPropertyParent("mid", "base");
    p.SetPropertyParent("cam/size", "mid/size");
    p.SetProperty("cam/size/h", 720);
    assertEquals(720, p.GetPropertyInt("cam/size/h"));
    // cam/size/w is not set: cam/size points to mid/size, which also lacks w, and mid's parent
    // base supplies base/size/w = 640.
    assertEquals(640, p.GetPropertyInt("cam/size/w"));
    assertTrue(p.ClearPropertyParent("cam/size"));
    assertEquals("", p.GetProperty("cam/size/w"));
    p.SetPropertyParent("base", "mid");
    assertEquals(640, p.GetPropertyInt("mid/size/w"));
    // base and mid now point at each other, and the lookup still ends, finding 640 and failing
    // with code 2 for an absent name.
    assertEquals(0, p.GetPropertyInt("mid/size/d"));
    assertEquals(2, gxSystem.GetErrorCode());
  }

  @Test
  void modulePropertiesLiveUnderTheModuleNode() {
    gxProperty p = new gxProperty("cam");
    assertTrue(p.SetModuleProperty("exposure", 20));
    // The module name prefixes each module property, so exposure is stored as cam/exposure.
    assertEquals(20, p.GetPropertyInt("cam/exposure"));
    p.SetProperty("cam/mode", "auto");
    assertEquals("auto", p.GetModuleProperty("mode"));
  }

  @Test
  void flushWritesToTheFileLoadedOrNamed() {
    gxProperty p = new gxProperty();
    assertFalse(p.Flush());
    gxPropertyFile f = new gxPropertyFile(file("f.txt"));
    f.SetProperty("x", 3);
    assertTrue(f.Flush());
    // Constructing with an existing file loads it, so g sees 3 before overwriting it.
    gxPropertyFile g = new gxPropertyFile(file("f.txt"));
    assertEquals(3, g.GetPropertyInt("x"));
    g.SetProperty("x", 4);
    assertTrue(g.Flush());
    assertTrue(p.Load(file("f.txt")));
    assertEquals(4, p.GetPropertyInt("x"));
  }

  @Test
  void handlePropertiesAreSavedInTheSameForm() {
    gxHandle h = new gxHandle();
    h.SetProperty("file", "log.txt");
    h.SetProperty("level", 3);
    assertEquals(3, h.GetPropertyInt("level"));
    assertTrue(h.SaveProperties(file("h.txt")));
    gxProperty p = new gxProperty();
    assertTrue(p.Load(file("h.txt")));
    assertEquals("log.txt", p.GetProperty("file"));
    assertEquals(3, p.GetPropertyInt("level"));
  }

  @Test
  void loadFailures() throws Exception {
    gxProperty p = new gxProperty();
    assertFalse(p.Load(file("missing.txt")));
    assertEquals(2, gxSystem.GetErrorCode());
    assertTrue(gxSystem.GetErrorString().startsWith(file("missing.txt")));
    Files.writeString(dir.resolve("bad.txt"), "a\tq\tv\n");
    // q is not a known type letter, so the load fails.
    assertFalse(p.Load(file("bad.txt")));
    Files.writeString(dir.resolve("notab.txt"), "a\ts\tv\njustname\n");
    assertFalse(p.Load(file("notab.txt")));
    assertEquals(file("notab.txt") + ": Invalid argument", gxSystem.GetErrorString());
    p.SetProperty("kept", 1);
    assertFalse(p.Load(dir.toString()));
    assertEquals(dir + ": Is a directory", gxSystem.GetErrorString());
    // A failed Load leaves the properties already held in place.
    assertEquals(1, p.GetPropertyInt("kept"));
  }
}
