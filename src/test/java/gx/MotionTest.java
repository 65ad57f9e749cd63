package gx;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * Feeds gxMotionDetector successive gray frames and checks the difference range and the corners it
 * reports against the previous frame.
 */
class MotionTest {
  // A 6 x 4 gray frame, black but for a white 2 x 2 square at (x, y).
  static gxImage frame(int x, int y) throws Exception {
    int[] v = new int[24];
    // The index (y + dy) * 6 + x + dx walks the 2 x 2 square in the row-major, 6-wide frame.
    for (int dy = 0; dy < 2; dy++) for (int dx = 0; dx < 2; dx++) v[(y + dy) * 6 + x + dx] = 200;
    return ImageTest.gray(6, 4, v);
  }

  static void assertResult(gxMotionDetectorResult r, int... expected) {
    assertArrayEquals(expected, new int[] {r.GetMinDifference(), r.GetMaxDifference(),
        r.GetFoundX1(), r.GetFoundY1(), r.GetFoundX2(), r.GetFoundY2()});
  }

  @Test
  void aMovingSquareIsBoxed() throws Exception {
    gxMotionDetector md = new gxMotionDetector();
    gxMotionDetectorResult r = new gxMotionDetectorResult();
    assertTrue(md.Iteration(frame(0, 0), r));
    // The first frame has nothing to compare with, so every result field is 0.
    assertResult(r, 0, 0, 0, 0, 0, 0);
    assertTrue(md.Iteration(frame(3, 1), r));
    assertResult(r, 0, 200, 0, 0, 5, 3);
    // The int form returns 0 when the frame equals the previous one.
    assertEquals(0, md.Iteration(frame(3, 1)));
  }

  @Test
  void aFrameOfAnotherSizeStartsAgain() throws Exception {
    gxMotionDetector md = new gxMotionDetector();
    md.Iteration(frame(0, 0));
    gxMotionDetectorResult r = new gxMotionDetectorResult();
    assertTrue(md.Iteration(ImageTest.gray(2, 2, 9, 9, 9, 9), r));
    // A 2 x 2 frame after a 6 x 4 one is treated as a first frame; the next 2 x 2 frame, with
    // every pixel dropping from 9 to 0, returns 9.
    assertResult(r, 0, 0, 0, 0, 0, 0);
    assertEquals(9, md.Iteration(ImageTest.gray(2, 2, 0, 0, 0, 0)));
  }

  @Test
  void anEmptyImageFails() {
    gxMotionDetector md = new gxMotionDetector();
    assertFalse(md.Iteration(new gxImage(), new gxMotionDetectorResult()));
    assertEquals(22, gxSystem.GetErrorCode());
    assertEquals(0, md.Iteration(new gxImageData()));
  }
}
