/*
 * Wraps a native device-info record reached through a raw pointer and passes each getter and
 * setter straight to jgxJNI with that pointer. The public constructors create a native object and
 * own it. The (pointer, owner) constructor adopts an object created elsewhere. delete(), which
 * finalize also runs, frees the object only when this wrapper owns it, then zeroes the pointer.
 */
package gx;

public class gxDeviceInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public gxDeviceInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives 0 for a null object, so callers can pass a missing wrapper into jgxJNI without checking
   * for null first.
   */
  public static long getCPtr(gxDeviceInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public void delete() {
    // The ownership flag is cleared before the native free, so a second delete() or the later
    // finalize skips the free.
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      jgxJNI.delete_gxDeviceInfo(swigCPtr);
    }
    swigCPtr = 0;
  }

  public gxDeviceInfo() {
    this(jgxJNI.new_gxDeviceInfo__SWIG_0(), true);
  }

  public gxDeviceInfo(gxDeviceInfo info)
  {
    this(jgxJNI.new_gxDeviceInfo__SWIG_1(gxDeviceInfo.getCPtr(info)), true);
  }

  public void SetSerial(long serial) {
    jgxJNI.gxDeviceInfo_SetSerial(swigCPtr, serial);
  }

  public void SetPriority(int prio) {
    jgxJNI.gxDeviceInfo_SetPriority(swigCPtr, prio);
  }

  public long GetSerial() {
    return jgxJNI.gxDeviceInfo_GetSerial(swigCPtr);
  }

  public int GetPriority() {
    return jgxJNI.gxDeviceInfo_GetPriority(swigCPtr);
  }

  public void SetType(String type) {
    jgxJNI.gxDeviceInfo_SetType(swigCPtr, type);
  }

  public void SetName(String name) {
    jgxJNI.gxDeviceInfo_SetName(swigCPtr, name);
  }

  public String GetType() {
    return jgxJNI.gxDeviceInfo_GetType(swigCPtr);
  }

  public String GetName() {
    return jgxJNI.gxDeviceInfo_GetName(swigCPtr);
  }

}
