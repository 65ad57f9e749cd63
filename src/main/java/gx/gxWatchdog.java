/*
 * Keeps a pointer value held as a long under gxHandle, built by a jgxJNI factory that takes
 * ownership. Set forwards an int timeout and returns the jgxJNI result.
 */
package gx;

public class gxWatchdog extends gxHandle {
  private long swigCPtr;

  public gxWatchdog(long cPtr, boolean cMemoryOwn) {
    super(jgxJNI.SWIGgxWatchdogUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(gxWatchdog obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      jgxJNI.delete_gxWatchdog(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  public gxWatchdog() {
    this(jgxJNI.new_gxWatchdog__SWIG_0(), true);
  }

  public gxWatchdog(String name, String message) {
    this(jgxJNI.new_gxWatchdog__SWIG_1(name, message), true);
  }

  /**
   * This constructor takes the timeout as a String, while Set takes it as an int.
   */
  public gxWatchdog(String timeout) {
    this(jgxJNI.new_gxWatchdog__SWIG_2(timeout), true);
  }

  public boolean Set(int timeout) {
    return jgxJNI.gxWatchdog_Set(swigCPtr, timeout);
  }

}
