/*
 * Java view of a native record of four integer points, x1/y1 through x4/y4. Each accessor reads or
 * writes one field through the stored pointer, so native code that shares the record sees every
 * change. The no-argument constructor allocates a record this wrapper owns; the pointer
 * constructor can wrap a record owned elsewhere.
 */
package gx;

public class gxPG4 {
  private long swigCPtr;
  /**
   * Decides whether delete frees the native record; it is false for a record owned elsewhere.
   */
  protected boolean swigCMemOwn;

  public gxPG4(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(gxPG4 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public void delete() {
    // The flag is cleared before the native delete, so a second delete, for example from finalize,
    // skips the free.
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      jgxJNI.delete_gxPG4(swigCPtr);
    }
    swigCPtr = 0;
  }

  public void setX1(int value) {
    jgxJNI.gxPG4_x1_set(swigCPtr, value);
  }

  public int getX1() {
    return jgxJNI.gxPG4_x1_get(swigCPtr);
  }

  public void setY1(int value) {
    jgxJNI.gxPG4_y1_set(swigCPtr, value);
  }

  public int getY1() {
    return jgxJNI.gxPG4_y1_get(swigCPtr);
  }

  public void setX2(int value) {
    jgxJNI.gxPG4_x2_set(swigCPtr, value);
  }

  public int getX2() {
    return jgxJNI.gxPG4_x2_get(swigCPtr);
  }

  public void setY2(int value) {
    jgxJNI.gxPG4_y2_set(swigCPtr, value);
  }

  public int getY2() {
    return jgxJNI.gxPG4_y2_get(swigCPtr);
  }

  public void setX3(int value) {
    jgxJNI.gxPG4_x3_set(swigCPtr, value);
  }

  public int getX3() {
    return jgxJNI.gxPG4_x3_get(swigCPtr);
  }

  public void setY3(int value) {
    jgxJNI.gxPG4_y3_set(swigCPtr, value);
  }

  public int getY3() {
    return jgxJNI.gxPG4_y3_get(swigCPtr);
  }

  public void setX4(int value) {
    jgxJNI.gxPG4_x4_set(swigCPtr, value);
  }

  public int getX4() {
    return jgxJNI.gxPG4_x4_get(swigCPtr);
  }

  public void setY4(int value) {
    jgxJNI.gxPG4_y4_set(swigCPtr, value);
  }

  public int getY4() {
    return jgxJNI.gxPG4_y4_get(swigCPtr);
  }

  public gxPG4() {
    this(jgxJNI.new_gxPG4(), true);
  }

}
