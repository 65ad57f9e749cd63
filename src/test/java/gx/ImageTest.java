/*
 * Checks gxImage loading, saving, conversion, zooming, rotation and mirroring against exact pixel
 * values. Test images are written by ImageIO as PNG bytes and loaded with LoadFromMem, so each
 * test starts from known pixels.
 */
package gx;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.file.Path;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImageTest implements jgxConstants {
  @TempDir Path dir;

  // An RGB image of w x h pixels 0xRRGGBB, row by row, loaded from a PNG that ImageIO wrote.
  static gxImage image(int w, int h, int... rgb) throws Exception {
    BufferedImage b = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    b.setRGB(0, 0, w, h, rgb, 0, w);
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    ImageIO.write(b, "png", png);
    gxImage img = new gxImage();
    assertTrue(img.LoadFromMem(png.toByteArray(), GX_PNG));
    return img;
  }

  /**
   * Builds a gray image of w x h pixels by copying each value into all three channels (10 becomes
   * 0x0a0a0a), then converting the RGB image to GX_GRAY.
   */
  static gxImage gray(int w, int h, int... values) throws Exception {
    int[] rgb = new int[values.length];
    for (int i = 0; i < rgb.length; i++) rgb[i] = values[i] * 0x010101;
    gxImage img = image(w, h, rgb);
    assertTrue(img.Convert(GX_GRAY));
    return img;
  }

  /**
   * Java bytes are signed, so masking with 0xff turns a pixel byte such as -1 back into 255.
   */
  static int[] unsigned(byte[] b) {
    int[] r = new int[b.length];
    for (int i = 0; i < b.length; i++) r[i] = b[i] & 0xff;
    return r;
  }

  @Test
  void savedPngLoadsBackTheSame() throws Exception {
    gxImage img = image(3, 2, 0xff0000, 0x00ff00, 0x0000ff, 0x102030, 0x405060, 0x708090);
    assertEquals(GX_RGB, img.GetPixelFormat());
    // 9 bytes per line is 3 pixels of 3 bytes each, with no padding.
    assertEquals(9, img.GetSLine());
    String file = dir.resolve("a.png").toString();
    assertTrue(img.Save(file, GX_PNG));
    gxImage back = new gxImage();
    assertTrue(back.Load(file));
    assertEquals(3, back.GetXSize());
    assertEquals(2, back.GetYSize());
    assertArrayEquals(img.GetPixels(), back.GetPixels());
    assertTrue(back.LoadFromMem(img.SaveToMem(GX_BMP), GX_BMP));
    assertArrayEquals(img.GetPixels(), back.GetPixels());
    gxVariant quality = new gxVariant();
    quality.Create(0, 90);
    // JPEG is lossy, so after this round trip only the width is compared.
    assertTrue(back.LoadFromMem(img.SaveToMem(GX_JPEG, quality, null), GX_JPEG));
    assertEquals(3, back.GetXSize());
  }

  @Test
  void convertsToGrayByWeightedSumAndBack() throws Exception {
    gxImage img = image(2, 1, 0xff0000, 0x64c832);
    gxImage gray = new gxImage();
    assertTrue(gray.Convert(img, 2, 1, GX_GRAY));
    assertEquals(1, gray.GetPixelSize());
    // The expected grays fit weights 0.299, 0.587 and 0.114: pure red gives 0.299 * 255 = 76.2,
    // and (100, 200, 50) gives 29.9 + 117.4 + 5.7 = 153.
    assertArrayEquals(new int[] {76, 153}, unsigned(gray.GetPixels()));
    assertTrue(gray.Convert(GX_RGBA));
    assertArrayEquals(new int[] {76, 76, 76, 255, 153, 153, 153, 255}, unsigned(gray.GetPixels()));
    assertTrue(gray.Convert(4, 2, GX_RGB));
    assertEquals(4, gray.GetXSize());
    assertFalse(gray.Convert(new gxImageData(), 2, 1, GX_GRAY));
  }

  @Test
  void zoomScalesARectangle() throws Exception {
    gxImage img = gray(3, 3, 0, 0, 0, 0, 10, 20, 0, 30, 40);
    gxImage z = new gxImage();
    assertTrue(z.Zoom(img, 1, 1, 1, 1, GX_FILTER_BOX));
    // 25 is the box average of 10, 20, 30 and 40, the 2 x 2 block at the lower right.
    assertArrayEquals(new int[] {25}, unsigned(z.GetPixels()));
    assertTrue(z.Zoom(img, 1, 2, 2, 1, 1, 2, GX_FILTER_BOX));
    // The 1 x 2 result is the right-hand column's lower two pixels, 20 and 40.
    assertArrayEquals(new int[] {20, 40}, unsigned(z.GetPixels()));
    assertFalse(z.Zoom(img, 1, 1, 2, 2, 2, 2));
  }

  @Test
  void rotatesAndMirrors() throws Exception {
    gxImage img = gray(3, 2, 1, 2, 3, 4, 5, 6);
    gxImage r = new gxImage();
    assertTrue(r.Rotate(img, 90));
    assertEquals(2, r.GetXSize());
    // The source rows are 1 2 3 and 4 5 6; 90 turns the image counter-clockwise into rows 3 6, 2
    // 5, 1 4, and -90 turns it clockwise.
    assertArrayEquals(new int[] {3, 6, 2, 5, 1, 4}, unsigned(r.GetPixels()));
    assertTrue(r.Rotate(img, -90));
    assertArrayEquals(new int[] {4, 1, 5, 2, 6, 3}, unsigned(r.GetPixels()));
    assertTrue(r.Rotate(img, 180));
    assertArrayEquals(new int[] {6, 5, 4, 3, 2, 1}, unsigned(r.GetPixels()));
    // An angle of 45 fails with error code 22.
    assertFalse(r.Rotate(img, 45));
    assertEquals(22, gxSystem.GetErrorCode());
    assertTrue(r.Mirror(img, GX_MIRROR_HORIZONTAL));
    assertArrayEquals(new int[] {3, 2, 1, 6, 5, 4}, unsigned(r.GetPixels()));
    // Mirror with one argument works in place on r, so the vertical flip swaps the rows of the
    // already mirrored 3 2 1 and 6 5 4.
    assertTrue(r.Mirror(GX_MIRROR_VERTICAL));
    assertArrayEquals(new int[] {6, 5, 4, 3, 2, 1}, unsigned(r.GetPixels()));
  }

  @Test
  void failures() {
    gxImage img = new gxImage();
    String missing = dir.resolve("missing.png").toString();
    assertFalse(img.Load(missing));
    assertEquals(missing + ": No such file or directory", gxSystem.GetErrorString());
    assertFalse(img.LoadFromMem(new byte[] {1, 2, 3}, GX_PNG));
    assertFalse(img.IsValid());
    assertNull(img.SaveToMem(GX_PNG));
    assertNull(new gxImageData().GetPixels());
  }
}
