/*
 * Keeps a pointer value held as a long and has no parent class, so it holds its own ownership
 * flag. The no-argument constructor gets the value from jgxJNI and marks it owned.
 */
package gx;

public class gxTrafoData {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public gxTrafoData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(gxTrafoData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      jgxJNI.delete_gxTrafoData(swigCPtr);
    }
    swigCPtr = 0;
  }

  public gxTrafoData() {
    this(jgxJNI.new_gxTrafoData(), true);
  }

  /**
   * Dispose only forwards the call, and swigCPtr and ownership stay set, so delete still runs
   * delete_gxTrafoData later.
   */
  public void Dispose() {
    jgxJNI.gxTrafoData_Dispose(swigCPtr);
  }

  public int ref() {
    return jgxJNI.gxTrafoData_ref(swigCPtr);
  }

  public int xsize() {
    return jgxJNI.gxTrafoData_xsize(swigCPtr);
  }

  public int ysize() {
    return jgxJNI.gxTrafoData_ysize(swigCPtr);
  }

}
