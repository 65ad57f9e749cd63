/*
 * Java view of a native point with float x and y. Each accessor goes straight to the native record
 * through the stored pointer, and only an owning wrapper frees that record, once, in delete.
 */
package gx;

public class gxPNTF {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public gxPNTF(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(gxPNTF obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      jgxJNI.delete_gxPNTF(swigCPtr);
    }
    // Zeroed even when the record is not owned, so any later accessor passes 0 to native code.
    swigCPtr = 0;
  }

  public void setX(float value) {
    jgxJNI.gxPNTF_x_set(swigCPtr, value);
  }

  public float getX() {
    return jgxJNI.gxPNTF_x_get(swigCPtr);
  }

  public void setY(float value) {
    jgxJNI.gxPNTF_y_set(swigCPtr, value);
  }

  public float getY() {
    return jgxJNI.gxPNTF_y_get(swigCPtr);
  }

  public gxPNTF() {
    this(jgxJNI.new_gxPNTF(), true);
  }

}
