package gx;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.zip.CRC32;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Checks gxGZip in memory and on files, and gxZip writing and reading archives: entry methods,
 * comments, extra fields, passwords, CRCs, and what happens when an archive or entry is left open.
 * Writing goes Create, CreateFile, WriteToFile, CloseFile, Close; reading goes Open, a locate or
 * step call, OpenFile, ReadFromFile, CloseFile, Close.
 */
class ZipTest implements jgxConstants {
  @TempDir Path dir;
  /**
   * The text is repetitive, so deflate can make it smaller than its 26 bytes.
   */
  static final byte[] TEXT = "hello hello hello hello gx".getBytes(StandardCharsets.UTF_8);

  String file(String name) {
    return dir.resolve(name).toString();
  }

  static long crc(byte[] b) {
    CRC32 c = new CRC32();
    c.update(b);
    return c.getValue();
  }

  @Test
  void gzipRoundTripsInMemoryAndInAFile() {
    gxGZip gz = new gxGZip();
    byte[] packed = gz.Compress(TEXT, 9, 0);
    assertEquals(0x1f, packed[0]);
    // 0x1f 0x8b are the gzip magic bytes.
    assertEquals((byte) 0x8b, packed[1]);
    assertArrayEquals(TEXT, gz.Uncompress(packed, 0));
    assertTrue(gz.Create(file("a.gz"), 6, 0));
    assertEquals(TEXT.length, gz.Write(TEXT));
    assertTrue(gz.Close());
    assertTrue(gz.Open(file("a.gz")));
    assertArrayEquals(TEXT, gz.Read(1000));
    // Read returns what remains, up to the limit, then an empty array at the end.
    assertEquals(0, gz.Read(1000).length);
    assertTrue(gz.Close());
    byte[] twoMembers = ByteBuffer.allocate(2 * packed.length).put(packed).put(packed).array();
    // Two gzip members back to back uncompress to both texts joined.
    assertEquals(new String(TEXT, StandardCharsets.UTF_8).repeat(2), new String(gz.Uncompress(twoMembers, 0), StandardCharsets.UTF_8));
    assertNull(gz.Uncompress(TEXT, 0));
    // Bytes without a gzip header yield null and code 22.
    assertEquals(22, gxSystem.GetErrorCode());
  }

  @Test
  void zipEntriesAreWrittenAndReadBack() {
    gxZip zip = new gxZip();
    assertTrue(zip.Create(file("a.zip"), 0));
    assertTrue(zip.CreateFile("stored.txt", GX_ZIP_STORED, 0, null));
    assertTrue(zip.WriteToFile(TEXT));
    assertTrue(zip.CloseFile());
    gxZipFileInfo date = new gxZipFileInfo();
    date.setTm_year(2024);
    date.setTm_mon(4);
    date.setTm_mday(17);
    date.setTm_hour(10);
    byte[] extra = {0x77, 0x66, 2, 0, 7, 7};
    assertTrue(zip.CreateFile("dir/packed.txt", GX_ZIP_DEFLATED, 9, null, date, "a comment", 0, extra, null));
    assertTrue(zip.WriteToFile(TEXT));
    assertTrue(zip.CloseFile());
    assertTrue(zip.Close("archive comment"));

    assertTrue(zip.Open(file("a.zip")));
    assertEquals(2, zip.GetNEntries());
    assertEquals("archive comment", zip.GetComment());
    // 15 is the length of "archive comment".
    assertEquals(15, zip.GetCommentLength());
    assertTrue(zip.FirstFile());
    assertEquals("stored.txt", zip.GetFileName());
    gxZipFileDetInfo det = zip.GetFileDetInfo();
    assertEquals(GX_ZIP_STORED, det.getMethod());
    assertEquals(crc(TEXT), det.getCrc());
    // A stored entry's compressed size equals the 26 input bytes.
    assertEquals(TEXT.length, det.getCompressed_size());
    assertTrue(zip.NextFile());
    assertEquals("dir/packed.txt", zip.GetFileName());
    assertEquals("a comment", zip.GetFileComment());
    assertArrayEquals(extra, zip.GetFileGlobalExtraField());
    det = zip.GetFileDetInfo();
    assertEquals(TEXT.length, det.getUncompressed_size());
    // Deflating the repetitive text at level 9 makes it smaller.
    assertTrue(det.getCompressed_size() < TEXT.length);
    gxZipFileInfo info = zip.GetFileInfo();
    assertEquals(2024, info.getTm_year());
    assertEquals(17, info.getTm_mday());
    assertFalse(zip.NextFile());
    // With 1 as the second argument the upper-case name matches; the one-argument call below fails
    // with code 2.
    assertTrue(zip.LocateFile("DIR/PACKED.TXT", 1));
    assertTrue(zip.OpenFile());
    assertEquals(GX_ZIP_DEFLATED, zip.GetFileMethod());
    assertArrayEquals(TEXT, zip.ReadFromFile(1000));
    assertEquals(0, zip.ReadFromFile(1000).length);
    assertTrue(zip.CloseFile());
    assertFalse(zip.LocateFile("DIR/PACKED.TXT"));
    assertEquals(2, gxSystem.GetErrorCode());
    assertTrue(zip.Close());
  }

  @Test
  void aPasswordEntryOpensWithThePassword() {
    gxZip zip = new gxZip();
    zip.Create(file("p.zip"), 0);
    assertTrue(zip.CreateFile("secret.txt", GX_ZIP_DEFLATED, 6, "pw", null, null, crc(TEXT), null, null));
    zip.WriteToFile(TEXT);
    zip.CloseFile();
    zip.CreateFile("plain.txt", GX_ZIP_STORED, 0, null);
    zip.WriteToFile(TEXT);
    zip.Close();
    assertTrue(zip.Open(file("p.zip")));
    assertTrue(zip.LocateFile("secret.txt"));
    // Bit 0 of the general purpose flag is the ZIP marker for an encrypted entry.
    assertEquals(1, zip.GetFileDetInfo().getFlag() & 1);
    assertTrue(zip.OpenFile("pw"));
    assertArrayEquals(TEXT, zip.ReadFromFile(1000));
    assertTrue(zip.CloseFile());
    assertTrue(zip.LocateFile("plain.txt"));
    // An unencrypted entry opens even when a password is given.
    assertTrue(zip.OpenFile("pw"));
    assertArrayEquals(TEXT, zip.ReadFromFile(1000));
  }

  @Test
  void anEntryOrArchiveLeftOpenEndsWhenTheNextBegins() {
    gxZip zip = new gxZip();
    zip.Create(file("first.zip"), 0);
    zip.CreateFile("first.txt", GX_ZIP_STORED, 0, null);
    zip.WriteToFile(TEXT);
    // Creating a new archive ends the open entry and archive, so first.zip ends up with its one
    // entry.
    zip.Create(file("o.zip"), 0);
    byte[] plain = "plain".getBytes(StandardCharsets.UTF_8);
    // An empty password gives an unencrypted entry, which later opens with no password.
    zip.CreateFile("a", GX_ZIP_DEFLATED, 9, "");
    zip.WriteToFile(plain);
    for (String name : new String[] {"b", "c"}) {
      // CreateFile while an entry is open closes that entry first.
      assertTrue(zip.CreateFile(name, GX_ZIP_DEFLATED, 9, "pw"));
      zip.WriteToFile(TEXT);
    }
    assertTrue(zip.Close());
    zip.Open(file("o.zip"));
    zip.LocateFile("c");
    assertTrue(zip.OpenFile("pw"));
    assertArrayEquals(TEXT, zip.ReadFromFile(1000));
    zip.LocateFile("b");
    assertTrue(zip.OpenFile("pw"));
    // b is left half read when FirstFile moves on, and a still opens and reads in full.
    zip.ReadFromFile(5);
    zip.FirstFile();
    assertTrue(zip.OpenFile());
    assertArrayEquals(plain, zip.ReadFromFile(1000));
    zip.NextFile();
    assertTrue(zip.OpenFile("pw"));
    assertFalse(zip.OpenFile("wrong"));
    // After the failed OpenFile, reading yields null.
    assertNull(zip.ReadFromFile(1000));
    // Open works while the archive from the earlier Open is still open.
    assertTrue(zip.Open(file("first.zip")));
    assertEquals(1, zip.GetNEntries());
  }

  @Test
  void crcCarriesOn() {
    gxZip zip = new gxZip();
    long c = zip.CalculateCRC(zip.GetInitialCRC(), "hello ".getBytes(StandardCharsets.UTF_8));
    // Passing the first CRC back in continues it, so the two chunks give the CRC of the joined
    // text.
    assertEquals(crc("hello world".getBytes(StandardCharsets.UTF_8)),
        zip.CalculateCRC(c, "world".getBytes(StandardCharsets.UTF_8)));
  }

  @Test
  void openOfAMissingArchiveFails() {
    gxZip zip = new gxZip();
    assertFalse(zip.Open(file("missing.zip")));
    assertEquals(file("missing.zip") + ": No such file or directory", gxSystem.GetErrorString());
    assertFalse(zip.IsValid());
    // On an archive that is not open, the info getters return zeroed structures and set a
    // bad-file-descriptor error.
    assertEquals(0, zip.GetFileInfo().getTm_year());
    assertEquals(0, zip.GetFileDetInfo().getCrc());
    assertEquals("zip archive not open for reading: Bad file descriptor", gxSystem.GetErrorString());
  }
}
