/*
 * Integer codes shared by the gx calls, grouped by prefix: property and variant value kinds, pixel
 * formats, mirror axes, image formats, resampling filters, zip methods and log levels. The tests
 * implement the interface so they can use the names unqualified.
 */
package gx;

public interface jgxConstants {
  public final static int GX_PROPERTY_NONE = 0;
  public final static int GX_PROPERTY_STRING = 1;
  public final static int GX_PROPERTY_INT = 2;
  public final static int GX_PROPERTY_FLOAT = 3;
  public final static int GX_VARIANT_NONE = 0;
  public final static int GX_VARIANT_INT = 1;
  public final static int GX_VARIANT_FLOAT = 2;
  public final static int GX_VARIANT_STRING = 3;
  public final static int GX_VARIANT_BINARY = 4;
  public final static int GX_VARIANT_LIST = 5;
  /**
   * Each pixel format's value equals its bytes per pixel: the tests read a pixel size of 1 for
   * gray, a 9-byte line for 3 RGB pixels and 8 bytes for 2 RGBA pixels.
   */
  public final static int GX_GRAY = 1;
  public final static int GX_RGB = 3;
  public final static int GX_RGBA = 4;
  public final static int GX_MIRROR_HORIZONTAL = 1;
  public final static int GX_MIRROR_VERTICAL = 2;
  public final static int GX_BMP = 1;
  public final static int GX_PNG = 2;
  public final static int GX_JPEG = 3;
  public final static int GX_FILTER_DEFAULT = 0;
  public final static int GX_FILTER_BOX = 1;
  public final static int GX_FILTER_TRIANGLE = 2;
  public final static int GX_FILTER_CUBICBSPLINE = 3;
  public final static int GX_FILTER_CATMULLROM = 4;
  public final static int GX_FILTER_MITCHELL = 5;
  /**
   * 0 and 8 are the ZIP format's method codes for stored and deflated entries.
   */
  public final static int GX_ZIP_STORED = 0;
  public final static int GX_ZIP_DEFLATED = 8;
  public final static int GX_LOG_EMERGENCY = 0;
  public final static int GX_LOG_FATAL = 1;
  public final static int GX_LOG_ERROR = 2;
  public final static int GX_LOG_WARNING = 3;
  public final static int GX_LOG_INFO = 4;
  public final static int GX_LOG_INFO2 = 5;
  public final static int GX_LOG_INFO3 = 6;
}
