/*
 * Middle layer between gxHandle and gxImage. It passes the upcast pointer to gxHandle and keeps
 * its own pointer for freeing. It adds only constructors: empty, by name and options, by path, or
 * copying another handler, and each one owns the native object it creates.
 */
package gx;

public class gxImageHandler extends gxHandle {
  private long swigCPtr;

  public gxImageHandler(long cPtr, boolean cMemoryOwn) {
    super(jgxJNI.SWIGgxImageHandlerUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(gxImageHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * When reached from gxImage.delete(), the flag is already cleared, so this only zeroes the
   * pointer.
   */
  public void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      jgxJNI.delete_gxImageHandler(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  public gxImageHandler() {
    this(jgxJNI.new_gxImageHandler__SWIG_0(), true);
  }

  public gxImageHandler(String name, String options) {
    this(jgxJNI.new_gxImageHandler__SWIG_1(name, options), true);
  }

  public gxImageHandler(String path) {
    this(jgxJNI.new_gxImageHandler__SWIG_2(path), true);
  }

  public gxImageHandler(gxImageHandler hnd) {
    this(jgxJNI.new_gxImageHandler__SWIG_3(gxImageHandler.getCPtr(hnd)), true);
  }

}
