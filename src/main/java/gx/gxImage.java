/*
 * Image wrapper, two levels below gxHandle through gxImageHandler. The constructor passes the
 * upcast pointer up the chain, while this class's own pointer drives every image call. An image
 * starts empty, from a path, from a handler, or as a copy. It is then filled by Create, Load or
 * LoadFromMem, or by Convert, Copy, Zoom, Rotate or Mirror, which take a gxImageData or another
 * gxImage as the source. Results come back out through GetPixels, Save and SaveToMem.
 */
package gx;

public class gxImage extends gxImageHandler {
  /**
   * This is the pointer used for every image call. It is kept apart from the upcast pointers
   * stored by gxImageHandler and gxHandle, and delete() zeroes all three.
   */
  private long swigCPtr;

  public gxImage(long cPtr, boolean cMemoryOwn) {
    super(jgxJNI.SWIGgxImageUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(gxImage obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Trace for an owned image: this frees through delete_gxImage and sets the inherited flag false.
   * gxImageHandler.delete then skips its native free and zeroes its pointer, and gxHandle.delete
   * does the same, so the object is freed exactly once.
   */
  public void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      jgxJNI.delete_gxImage(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  /**
   * The lower-case accessors and the Get/Set forms below each call their own native function.
   * Whether the two members of a pair return the same value is decided on the native side.
   */
  public int ref() {
    return jgxJNI.gxImage_ref(swigCPtr);
  }

  public int simage() {
    return jgxJNI.gxImage_simage(swigCPtr);
  }

  public int format() {
    return jgxJNI.gxImage_format(swigCPtr);
  }

  public int xsize() {
    return jgxJNI.gxImage_xsize(swigCPtr);
  }

  public int ysize() {
    return jgxJNI.gxImage_ysize(swigCPtr);
  }

  public int sline() {
    return jgxJNI.gxImage_sline(swigCPtr);
  }

  public int xres() {
    return jgxJNI.gxImage_xres__SWIG_0(swigCPtr);
  }

  public int yres() {
    return jgxJNI.gxImage_yres__SWIG_0(swigCPtr);
  }

  /**
   * Setter overload of xres(). It returns nothing, whereas SetXRes reports its outcome as a
   * boolean.
   */
  public void xres(int resolution) {
    jgxJNI.gxImage_xres__SWIG_1(swigCPtr, resolution);
  }

  public void yres(int resolution) {
    jgxJNI.gxImage_yres__SWIG_1(swigCPtr, resolution);
  }

  public int GetRef() {
    return jgxJNI.gxImage_GetRef(swigCPtr);
  }

  public byte[] GetPixels() {
    return jgxJNI.gxImage_GetPixels(swigCPtr);
  }

  public int GetSImage() {
    return jgxJNI.gxImage_GetSImage(swigCPtr);
  }

  public int GetPixelFormat() {
    return jgxJNI.gxImage_GetPixelFormat(swigCPtr);
  }

  public int GetXSize() {
    return jgxJNI.gxImage_GetXSize(swigCPtr);
  }

  public int GetYSize() {
    return jgxJNI.gxImage_GetYSize(swigCPtr);
  }

  public int GetSLine() {
    return jgxJNI.gxImage_GetSLine(swigCPtr);
  }

  public int GetXRes() {
    return jgxJNI.gxImage_GetXRes(swigCPtr);
  }

  public int GetYRes() {
    return jgxJNI.gxImage_GetYRes(swigCPtr);
  }

  public boolean SetXRes(int resolution) {
    return jgxJNI.gxImage_SetXRes(swigCPtr, resolution);
  }

  public boolean SetYRes(int resolution) {
    return jgxJNI.gxImage_SetYRes(swigCPtr, resolution);
  }

  /**
   * Every public constructor creates a native image and owns it, so delete() or finalize frees it.
   */
  public gxImage() {
    this(jgxJNI.new_gxImage__SWIG_0(), true);
  }

  public gxImage(String path) {
    this(jgxJNI.new_gxImage__SWIG_1(path), true);
  }

  public gxImage(String path, String options) {
    this(jgxJNI.new_gxImage__SWIG_2(path, options), true);
  }

  /**
   * Accepts any gxImageHandler, but a gxImage argument is routed to the more specific
   * gxImage(gxImage) overload. A bare null argument does not compile, because several
   * reference-typed overloads match it.
   */
  public gxImage(gxImageHandler hnd) {
    this(jgxJNI.new_gxImage__SWIG_3(gxImageHandler.getCPtr(hnd)), true);
  }

  public gxImage(gxImage img) {
    this(jgxJNI.new_gxImage__SWIG_4(gxImage.getCPtr(img)), true);
  }

  /**
   * Forwards to the native side only and leaves swigCPtr and the ownership flag unchanged, so a
   * later delete() still frees the native object.
   */
  public void Dispose() {
    jgxJNI.gxImage_Dispose(swigCPtr);
  }

  public int GetPixelSize() {
    return jgxJNI.gxImage_GetPixelSize(swigCPtr);
  }

  /**
   * The three-argument form omits flags and calls a separate native function, so the flags it uses
   * are chosen on the native side.
   */
  public boolean Create(int width, int height, int format, int flags) {
    return jgxJNI.gxImage_Create__SWIG_0(swigCPtr, width, height, format, flags);
  }

  public boolean Create(int width, int height, int format) {
    return jgxJNI.gxImage_Create__SWIG_1(swigCPtr, width, height, format);
  }

  /**
   * The source can be a gxImageData or a gxImage, passed through getCPtr, which gives 0 for null.
   * The overloads without a source pass only this image's pointer, together with the target size
   * and format, or with the format alone.
   */
  public boolean Convert(gxImageData data, int width, int height, int format, int flags) {
    return jgxJNI.gxImage_Convert__SWIG_0(swigCPtr, gxImageData.getCPtr(data), width, height, format, flags);
  }

  public boolean Convert(gxImageData data, int width, int height, int format) {
    return jgxJNI.gxImage_Convert__SWIG_1(swigCPtr, gxImageData.getCPtr(data), width, height, format);
  }

  public boolean Convert(gxImage img, int width, int height, int format, int flags) {
    return jgxJNI.gxImage_Convert__SWIG_2(swigCPtr, gxImage.getCPtr(img), width, height, format, flags);
  }

  public boolean Convert(gxImage img, int width, int height, int format) {
    return jgxJNI.gxImage_Convert__SWIG_3(swigCPtr, gxImage.getCPtr(img), width, height, format);
  }

  public boolean Convert(int width, int height, int format, int flags) {
    return jgxJNI.gxImage_Convert__SWIG_4(swigCPtr, width, height, format, flags);
  }

  public boolean Convert(int width, int height, int format) {
    return jgxJNI.gxImage_Convert__SWIG_5(swigCPtr, width, height, format);
  }

  public boolean Convert(int format) {
    return jgxJNI.gxImage_Convert__SWIG_6(swigCPtr, format);
  }

  public boolean Copy(gxImageData data) {
    return jgxJNI.gxImage_Copy__SWIG_0(swigCPtr, gxImageData.getCPtr(data));
  }

  public boolean Copy(gxImage img) {
    return jgxJNI.gxImage_Copy__SWIG_1(swigCPtr, gxImage.getCPtr(img));
  }

  /**
   * Zoom overloads are told apart by how many ints follow the source. Three ints are newWidth,
   * newHeight and filter. Four add x and y with no filter. Five are those plus filter. Six add
   * width and height. Seven add filter. Example: Zoom(src, 200, 100, 10, 20, 2) has five ints, so
   * 2 is the filter and not a width.
   */
  public boolean Zoom(gxImageData data, int newWidth, int newHeight, int x, int y, int width, int height, int filter) {
    return jgxJNI.gxImage_Zoom__SWIG_0(swigCPtr, gxImageData.getCPtr(data), newWidth, newHeight, x, y, width, height, filter);
  }

  public boolean Zoom(gxImageData data, int newWidth, int newHeight, int x, int y, int width, int height) {
    return jgxJNI.gxImage_Zoom__SWIG_1(swigCPtr, gxImageData.getCPtr(data), newWidth, newHeight, x, y, width, height);
  }

  public boolean Zoom(gxImageData data, int newWidth, int newHeight, int x, int y, int filter) {
    return jgxJNI.gxImage_Zoom__SWIG_2(swigCPtr, gxImageData.getCPtr(data), newWidth, newHeight, x, y, filter);
  }

  public boolean Zoom(gxImageData data, int newWidth, int newHeight, int x, int y) {
    return jgxJNI.gxImage_Zoom__SWIG_3(swigCPtr, gxImageData.getCPtr(data), newWidth, newHeight, x, y);
  }

  public boolean Zoom(gxImageData data, int newWidth, int newHeight, int filter) {
    return jgxJNI.gxImage_Zoom__SWIG_4(swigCPtr, gxImageData.getCPtr(data), newWidth, newHeight, filter);
  }

  /**
   * The same count-of-ints rules apply when the source is a gxImage.
   */
  public boolean Zoom(gxImage img, int newWidth, int newHeight, int x, int y, int width, int height, int filter) {
    return jgxJNI.gxImage_Zoom__SWIG_5(swigCPtr, gxImage.getCPtr(img), newWidth, newHeight, x, y, width, height, filter);
  }

  public boolean Zoom(gxImage img, int newWidth, int newHeight, int x, int y, int width, int height) {
    return jgxJNI.gxImage_Zoom__SWIG_6(swigCPtr, gxImage.getCPtr(img), newWidth, newHeight, x, y, width, height);
  }

  public boolean Zoom(gxImage img, int newWidth, int newHeight, int x, int y, int filter) {
    return jgxJNI.gxImage_Zoom__SWIG_7(swigCPtr, gxImage.getCPtr(img), newWidth, newHeight, x, y, filter);
  }

  public boolean Zoom(gxImage img, int newWidth, int newHeight, int x, int y) {
    return jgxJNI.gxImage_Zoom__SWIG_8(swigCPtr, gxImage.getCPtr(img), newWidth, newHeight, x, y);
  }

  public boolean Zoom(gxImage img, int newWidth, int newHeight, int filter) {
    return jgxJNI.gxImage_Zoom__SWIG_9(swigCPtr, gxImage.getCPtr(img), newWidth, newHeight, filter);
  }

  public boolean Rotate(gxImageData data, int angle) {
    return jgxJNI.gxImage_Rotate__SWIG_0(swigCPtr, gxImageData.getCPtr(data), angle);
  }

  public boolean Rotate(gxImage img, int angle) {
    return jgxJNI.gxImage_Rotate__SWIG_1(swigCPtr, gxImage.getCPtr(img), angle);
  }

  public boolean Mirror(gxImageData data, int direction) {
    return jgxJNI.gxImage_Mirror__SWIG_0(swigCPtr, gxImageData.getCPtr(data), direction);
  }

  public boolean Mirror(gxImage img, int direction) {
    return jgxJNI.gxImage_Mirror__SWIG_1(swigCPtr, gxImage.getCPtr(img), direction);
  }

  public boolean Mirror(int direction) {
    return jgxJNI.gxImage_Mirror__SWIG_2(swigCPtr, direction);
  }

  /**
   * The shorter Load overloads call separate native functions instead of filling in default params
   * and prop values in Java.
   */
  public boolean Load(String path, int handler, gxVariant params, gxVariant prop) {
    return jgxJNI.gxImage_Load__SWIG_0(swigCPtr, path, handler, gxVariant.getCPtr(params), gxVariant.getCPtr(prop));
  }

  public boolean Load(String path, int handler) {
    return jgxJNI.gxImage_Load__SWIG_1(swigCPtr, path, handler);
  }

  public boolean Load(String path) {
    return jgxJNI.gxImage_Load__SWIG_2(swigCPtr, path);
  }

  /**
   * Save has no path-only form, so a handler value must always be given.
   */
  public boolean Save(String path, int handler, gxVariant params, gxVariant prop) {
    return jgxJNI.gxImage_Save__SWIG_0(swigCPtr, path, handler, gxVariant.getCPtr(params), gxVariant.getCPtr(prop));
  }

  public boolean Save(String path, int handler) {
    return jgxJNI.gxImage_Save__SWIG_1(swigCPtr, path, handler);
  }

  /**
   * LoadFromMem and SaveToMem match Load and Save but work on byte arrays instead of paths.
   */
  public boolean LoadFromMem(byte[] data, int handler, gxVariant params, gxVariant prop) {
    return jgxJNI.gxImage_LoadFromMem__SWIG_0(swigCPtr, data, handler, gxVariant.getCPtr(params), gxVariant.getCPtr(prop));
  }

  public byte[] SaveToMem(int handler, gxVariant params, gxVariant prop) {
    return jgxJNI.gxImage_SaveToMem__SWIG_0(swigCPtr, handler, gxVariant.getCPtr(params), gxVariant.getCPtr(prop));
  }

  public boolean LoadFromMem(byte[] data, int handler) {
    return jgxJNI.gxImage_LoadFromMem__SWIG_1(swigCPtr, data, handler);
  }

  public byte[] SaveToMem(int handler) {
    return jgxJNI.gxImage_SaveToMem__SWIG_1(swigCPtr, handler);
  }

  public boolean IsValid() {
    return jgxJNI.gxImage_IsValid(swigCPtr);
  }

  /**
   * This no-argument Copy, like Paste below it, is a separate native call from Copy(img) and
   * Copy(data) and passes only this image's pointer.
   */
  public boolean Copy() {
    return jgxJNI.gxImage_Copy__SWIG_2(swigCPtr);
  }

  public boolean Paste() {
    return jgxJNI.gxImage_Paste(swigCPtr);
  }

}
