/*
 * Static front to native error state. Codes are set, appended or prepended, optionally with a
 * system code or a file name, and are read back as a code or a string. PushError and PopError are
 * native calls that take no arguments. The instance part only allocates and frees a native object,
 * which none of the static methods uses.
 */
package gx;

public class gxSystem {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public gxSystem(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(gxSystem obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      jgxJNI.delete_gxSystem(swigCPtr);
    }
    swigCPtr = 0;
  }

  public gxSystem() {
    this(jgxJNI.new_gxSystem(), true);
  }

  public static boolean ClearError() {
    return jgxJNI.gxSystem_ClearError();
  }

  public static boolean SetError(int code) {
    return jgxJNI.gxSystem_SetError__SWIG_0(code);
  }

  public static boolean AppendError(int code) {
    return jgxJNI.gxSystem_AppendError__SWIG_0(code);
  }

  public static boolean PrependError(int code) {
    return jgxJNI.gxSystem_PrependError__SWIG_0(code);
  }

  /**
   * The three-argument form also passes a system code and a file. The two-argument forms pass only
   * the code and the file, and the one-argument forms pass only the code.
   */
  public static boolean SetError(int code, int system, String file) {
    return jgxJNI.gxSystem_SetError__SWIG_1(code, system, file);
  }

  public static boolean SetError(int code, String file) {
    return jgxJNI.gxSystem_SetError__SWIG_2(code, file);
  }

  public static boolean AppendError(int code, String file) {
    return jgxJNI.gxSystem_AppendError__SWIG_1(code, file);
  }

  public static boolean PrependError(int code, String file) {
    return jgxJNI.gxSystem_PrependError__SWIG_1(code, file);
  }

  public static int GetErrorCode() {
    return jgxJNI.gxSystem_GetErrorCode();
  }

  public static String GetErrorString() {
    return jgxJNI.gxSystem_GetErrorString();
  }

  public static boolean PushError() {
    return jgxJNI.gxSystem_PushError();
  }

  public static boolean PopError() {
    return jgxJNI.gxSystem_PopError();
  }

}
