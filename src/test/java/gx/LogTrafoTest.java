/*
 * Checks that gxLog writes one line per call to the file named by its file property, and that
 * gxTrafo reads, writes and copies its text form, rejecting malformed files with error code 22.
 */
package gx;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LogTrafoTest implements jgxConstants {
  @TempDir Path dir;

  String file(String name) {
    return dir.resolve(name).toString();
  }

  @Test
  void logLinesGoToTheFileOfThePropertyWithTheirLevelsAndFields() throws Exception {
    gxLog log = new gxLog("app");
    assertTrue(log.SetProperty("file", file("app.log")));
    assertTrue(log.WriteError("disk full"));
    assertTrue(log.WriteLog(GX_LOG_WARNING, "net", 42, "main.c", "slow"));
    assertTrue(log.WriteInfo3("detail"));
    assertTrue(log.WriteEmergency("halt"));
    assertFalse(log.WriteLog(99, "bad level"));
    // Plain writes give "LEVEL: message"; the long WriteLog form puts module, line and source file
    // between the level and the colon; level 99 lies outside the GX_LOG codes and writes nothing.
    assertEquals(List.of("ERROR: disk full", "WARNING net 42 main.c: slow", "INFO3: detail", "EMERGENCY: halt"),
        Files.readAllLines(dir.resolve("app.log")));
  }

  @Test
  void aLogInAMissingFolderFails() {
    gxLog log = new gxLog("app");
    log.SetProperty("file", file("no/such/app.log"));
    assertFalse(log.WriteInfo("x"));
    // Code 2 is the missing-path error, named ENOENT in SystemTest.
    assertEquals(2, gxSystem.GetErrorCode());
  }

  @Test
  void aTrafoRoundTripsThroughItsFileAndCopies() throws Exception {
    // A header of width 2 and height 1, then one line of two numbers per point, 2 x 1 = 2 lines.
    Files.writeString(dir.resolve("t.trafo"), "2 1\n0 0.5\n10.25 -3\n");
    gxTrafo t = new gxTrafo(file("t.trafo"));
    assertTrue(t.IsValid());
    assertEquals(2, t.xsize());
    assertEquals(1, t.ysize());
    assertTrue(t.Save(file("u.trafo")));
    assertEquals(List.of("2 1", "0 0.5", "10.25 -3"), Files.readAllLines(dir.resolve("u.trafo")));
    gxTrafo back = new gxTrafo();
    assertTrue(back.Load(file("u.trafo")));
    gxTrafo copy = new gxTrafo(back);
    assertTrue(copy.Save(file("v.trafo")));
    assertEquals(Files.readString(dir.resolve("u.trafo")), Files.readString(dir.resolve("v.trafo")));
    gxTrafo other = new gxTrafo();
    assertTrue(other.Copy(t));
    assertEquals(2, other.xsize());
  }

  @Test
  void aTrafoFileOfTheWrongFormFails() throws Exception {
    gxTrafo t = new gxTrafo();
    // The bad forms are one point line short, a non-number, a zero size, and five values on one
    // line.
    for (String bad : new String[] {"2 1\n0 0.5\n", "2 1\n0 0.5 1 x\n", "0 0\n", "2 1\n0 0 0 0 0\n"}) {
      Files.writeString(dir.resolve("bad.trafo"), bad);
      assertFalse(t.Load(file("bad.trafo")), bad);
      assertEquals(22, gxSystem.GetErrorCode());
    }
    assertFalse(t.IsValid());
    assertFalse(t.Load(file("missing.trafo")));
  }
}
