/*
 * Wraps a native error record whose code and message are read through jgxJNI by pointer. It is not
 * a Throwable, so it cannot be thrown or caught. It handles memory like the other wrappers: an
 * owned pointer is freed once, by delete() or by finalize.
 */
package gx;

public class gxException {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public gxException(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(gxException obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      jgxJNI.delete_gxException(swigCPtr);
    }
    swigCPtr = 0;
  }

  public gxException() {
    this(jgxJNI.new_gxException(), true);
  }

  public int GetErrorCode() {
    return jgxJNI.gxException_GetErrorCode(swigCPtr);
  }

  public String GetErrorString() {
    return jgxJNI.gxException_GetErrorString(swigCPtr);
  }

}
