/*
 * Java view of a native record of two integer points, x1/y1 and x2/y2. Each getter and setter
 * reads or writes one field of the native record through the stored pointer. The no-argument
 * constructor allocates a record that this wrapper owns.
 */
package gx;

public class gxPG2 {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public gxPG2(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(gxPG2 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public void delete() {
    // Only an owning wrapper frees the record, and only once; a non-owning wrapper just forgets
    // its pointer.
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      jgxJNI.delete_gxPG2(swigCPtr);
    }
    swigCPtr = 0;
  }

  public void setX1(int value) {
    jgxJNI.gxPG2_x1_set(swigCPtr, value);
  }

  public int getX1() {
    return jgxJNI.gxPG2_x1_get(swigCPtr);
  }

  public void setY1(int value) {
    jgxJNI.gxPG2_y1_set(swigCPtr, value);
  }

  public int getY1() {
    return jgxJNI.gxPG2_y1_get(swigCPtr);
  }

  public void setX2(int value) {
    jgxJNI.gxPG2_x2_set(swigCPtr, value);
  }

  public int getX2() {
    return jgxJNI.gxPG2_x2_get(swigCPtr);
  }

  public void setY2(int value) {
    jgxJNI.gxPG2_y2_set(swigCPtr, value);
  }

  public int getY2() {
    return jgxJNI.gxPG2_y2_get(swigCPtr);
  }

  public gxPG2() {
    this(jgxJNI.new_gxPG2(), true);
  }

}
