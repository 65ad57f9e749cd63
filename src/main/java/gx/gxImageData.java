/*
 * Wraps a plain native image record. Unlike gxImage it does not extend gxHandle and has no file,
 * conversion or transform calls, only accessors for its stored fields and resolution setters. Its
 * pointer is handed to gxImage's Convert, Copy, Zoom, Rotate and Mirror as a source image. The
 * only public constructor takes no arguments, so a new record starts from whatever state the
 * native constructor sets.
 */
package gx;

public class gxImageData {
  private long swigCPtr;
  /**
   * This class declares its own flag because it stands alone and does not inherit one from
   * gxHandle.
   */
  protected boolean swigCMemOwn;

  public gxImageData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(gxImageData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees only when owned, clearing the flag first. A wrapper built with cMemoryOwn false just
   * forgets its pointer and leaves the native record alive.
   */
  public void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      jgxJNI.delete_gxImageData(swigCPtr);
    }
    swigCPtr = 0;
  }

  public gxImageData() {
    this(jgxJNI.new_gxImageData(), true);
  }

  public int ref() {
    return jgxJNI.gxImageData_ref(swigCPtr);
  }

  public int simage() {
    return jgxJNI.gxImageData_simage(swigCPtr);
  }

  public int format() {
    return jgxJNI.gxImageData_format(swigCPtr);
  }

  public int xsize() {
    return jgxJNI.gxImageData_xsize(swigCPtr);
  }

  public int ysize() {
    return jgxJNI.gxImageData_ysize(swigCPtr);
  }

  public int sline() {
    return jgxJNI.gxImageData_sline(swigCPtr);
  }

  public int xres() {
    return jgxJNI.gxImageData_xres__SWIG_0(swigCPtr);
  }

  public int yres() {
    return jgxJNI.gxImageData_yres__SWIG_0(swigCPtr);
  }

  /**
   * Returns nothing, while SetXRes(int) reports a boolean; each of the two calls its own native
   * function.
   */
  public void xres(int resolution) {
    jgxJNI.gxImageData_xres__SWIG_1(swigCPtr, resolution);
  }

  public void yres(int resolution) {
    jgxJNI.gxImageData_yres__SWIG_1(swigCPtr, resolution);
  }

  public int GetRef() {
    return jgxJNI.gxImageData_GetRef(swigCPtr);
  }

  public byte[] GetPixels() {
    return jgxJNI.gxImageData_GetPixels(swigCPtr);
  }

  public int GetSImage() {
    return jgxJNI.gxImageData_GetSImage(swigCPtr);
  }

  public int GetPixelFormat() {
    return jgxJNI.gxImageData_GetPixelFormat(swigCPtr);
  }

  public int GetXSize() {
    return jgxJNI.gxImageData_GetXSize(swigCPtr);
  }

  public int GetYSize() {
    return jgxJNI.gxImageData_GetYSize(swigCPtr);
  }

  public int GetSLine() {
    return jgxJNI.gxImageData_GetSLine(swigCPtr);
  }

  public int GetXRes() {
    return jgxJNI.gxImageData_GetXRes(swigCPtr);
  }

  public int GetYRes() {
    return jgxJNI.gxImageData_GetYRes(swigCPtr);
  }

  public boolean SetXRes(int resolution) {
    return jgxJNI.gxImageData_SetXRes(swigCPtr, resolution);
  }

  public boolean SetYRes(int resolution) {
    return jgxJNI.gxImageData_SetYRes(swigCPtr, resolution);
  }

}
