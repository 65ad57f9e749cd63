/*
 * Base wrapper for native handle objects. It holds the base-class pointer and the ownership flag
 * that gxGZip and gxImageHandler inherit. It forwards open, close, validity and named-property
 * calls to jgxJNI. A property can be read as a string, int or double and set from any of these,
 * and each type uses its own native function. SaveProperties writes the properties to a path.
 */
package gx;

public class gxHandle {
  private long swigCPtr;
  /**
   * This one flag is shared by every class in the inheritance chain; whichever delete() frees the
   * object first sets it false, so the delete() methods above it only zero their pointers.
   */
  protected boolean swigCMemOwn;

  public gxHandle(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(gxHandle obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Subclass delete() methods call this last, and by then the flag is already false, so only the
   * pointer is cleared. Owned or not, the pointer always ends as 0.
   */
  public void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      jgxJNI.delete_gxHandle(swigCPtr);
    }
    swigCPtr = 0;
  }

  public gxHandle() {
    this(jgxJNI.new_gxHandle(), true);
  }

  public void Dispose() {
    jgxJNI.gxHandle_Dispose(swigCPtr);
  }

  public boolean Open(String res, String options) {
    return jgxJNI.gxHandle_Open__SWIG_0(swigCPtr, res, options);
  }

  public boolean Open(String res) {
    return jgxJNI.gxHandle_Open__SWIG_1(swigCPtr, res);
  }

  public boolean Close() {
    return jgxJNI.gxHandle_Close(swigCPtr);
  }

  public boolean IsValid() {
    return jgxJNI.gxHandle_IsValid(swigCPtr);
  }

  public String GetProperty(String name) {
    return jgxJNI.gxHandle_GetProperty(swigCPtr, name);
  }

  public int GetPropertyInt(String name) {
    return jgxJNI.gxHandle_GetPropertyInt(swigCPtr, name);
  }

  public double GetPropertyFloat(String name) {
    return jgxJNI.gxHandle_GetPropertyFloat(swigCPtr, name);
  }

  public boolean SetProperty(String name, String value) {
    return jgxJNI.gxHandle_SetProperty__SWIG_0(swigCPtr, name, value);
  }

  /**
   * Java picks the overload from the argument's static type, so SetProperty("n", 2) goes to the
   * int version and SetProperty("n", 2.0) goes to the double one.
   */
  public boolean SetProperty(String name, int value) {
    return jgxJNI.gxHandle_SetProperty__SWIG_1(swigCPtr, name, value);
  }

  public boolean SetProperty(String name, double value) {
    return jgxJNI.gxHandle_SetProperty__SWIG_2(swigCPtr, name, value);
  }

  public boolean SaveProperties(String path, int options) {
    return jgxJNI.gxHandle_SaveProperties__SWIG_0(swigCPtr, path, options);
  }

  public boolean SaveProperties(String path) {
    return jgxJNI.gxHandle_SaveProperties__SWIG_1(swigCPtr, path);
  }

}
