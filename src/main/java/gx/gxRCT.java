/*
 * Java view of a native integer rectangle given by its left, top, right and bottom edges. Each
 * accessor reads or writes one edge through the stored pointer. The no-argument constructor
 * allocates a rectangle that this wrapper owns.
 */
package gx;

public class gxRCT {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public gxRCT(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(gxRCT obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public void delete() {
    // A borrowed rectangle, built with cMemoryOwn false, is never freed here; the wrapper just
    // drops its pointer.
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      jgxJNI.delete_gxRCT(swigCPtr);
    }
    swigCPtr = 0;
  }

  public void setLeft(int value) {
    jgxJNI.gxRCT_left_set(swigCPtr, value);
  }

  public int getLeft() {
    return jgxJNI.gxRCT_left_get(swigCPtr);
  }

  public void setTop(int value) {
    jgxJNI.gxRCT_top_set(swigCPtr, value);
  }

  public int getTop() {
    return jgxJNI.gxRCT_top_get(swigCPtr);
  }

  public void setRight(int value) {
    jgxJNI.gxRCT_right_set(swigCPtr, value);
  }

  public int getRight() {
    return jgxJNI.gxRCT_right_get(swigCPtr);
  }

  public void setBottom(int value) {
    jgxJNI.gxRCT_bottom_set(swigCPtr, value);
  }

  public int getBottom() {
    return jgxJNI.gxRCT_bottom_get(swigCPtr);
  }

  public gxRCT() {
    this(jgxJNI.new_gxRCT(), true);
  }

}
