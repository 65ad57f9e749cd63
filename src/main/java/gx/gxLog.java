/*
 * Java handle for a native log object. Each constructor creates that object through jgxJNI and
 * takes ownership of it. Each Write method passes the held pointer and its own arguments to one
 * native call and returns that call's boolean.
 */
package gx;

public class gxLog extends gxHandle {
  private long swigCPtr;

  public gxLog(long cPtr, boolean cMemoryOwn) {
    super(jgxJNI.SWIGgxLogUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(gxLog obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public void delete() {
    // Frees the native object only when the pointer is non-zero and owned. The flag is cleared
    // first, so a later call, such as from finalize, cannot free it twice.
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      jgxJNI.delete_gxLog(swigCPtr);
    }
    swigCPtr = 0;
    // gxHandle then releases its own upcast pointer.
    super.delete();
  }

  public gxLog() {
    this(jgxJNI.new_gxLog__SWIG_0(), true);
  }

  public gxLog(String code, String call) {
    this(jgxJNI.new_gxLog__SWIG_1(code, call), true);
  }

  public gxLog(String code) {
    this(jgxJNI.new_gxLog__SWIG_2(code), true);
  }

  public void Dispose() {
    jgxJNI.gxLog_Dispose(swigCPtr);
  }

  /**
   * The full form sends level, tag, number and file along with the text; the two-argument form
   * sends only the level and the text.
   */
  public boolean WriteLog(int level, String tag, int number, String file, String text) {
    return jgxJNI.gxLog_WriteLog__SWIG_0(swigCPtr, level, tag, number, file, text);
  }

  public boolean WriteLog(int level, String text) {
    return jgxJNI.gxLog_WriteLog__SWIG_1(swigCPtr, level, text);
  }

  public boolean WriteEmergency(String text) {
    return jgxJNI.gxLog_WriteEmergency(swigCPtr, text);
  }

  public boolean WriteFatal(String text) {
    return jgxJNI.gxLog_WriteFatal(swigCPtr, text);
  }

  public boolean WriteError(String text) {
    return jgxJNI.gxLog_WriteError(swigCPtr, text);
  }

  public boolean WriteWarning(String text) {
    return jgxJNI.gxLog_WriteWarning(swigCPtr, text);
  }

  public boolean WriteInfo(String text) {
    return jgxJNI.gxLog_WriteInfo(swigCPtr, text);
  }

  public boolean WriteInfo2(String text) {
    return jgxJNI.gxLog_WriteInfo2(swigCPtr, text);
  }

  public boolean WriteInfo3(String text) {
    return jgxJNI.gxLog_WriteInfo3(swigCPtr, text);
  }

}
