/*
 * Java view of a native integer point with x and y, read and written through the stored pointer.
 * The no-argument constructor allocates a point that this wrapper owns and frees in delete.
 */
package gx;

public class gxPNT {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public gxPNT(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(gxPNT obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public void delete() {
    // For a zero pointer or a borrowed record, nothing is freed.
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      jgxJNI.delete_gxPNT(swigCPtr);
    }
    swigCPtr = 0;
  }

  public void setX(int value) {
    jgxJNI.gxPNT_x_set(swigCPtr, value);
  }

  public int getX() {
    return jgxJNI.gxPNT_x_get(swigCPtr);
  }

  public void setY(int value) {
    jgxJNI.gxPNT_y_set(swigCPtr, value);
  }

  public int getY() {
    return jgxJNI.gxPNT_y_get(swigCPtr);
  }

  public gxPNT() {
    this(jgxJNI.new_gxPNT(), true);
  }

}
