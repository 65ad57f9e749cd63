/*
 * Java view of a native result record that holds a min and max difference and two corners, x1/y1
 * and x2/y2. It has no base class, so it tracks ownership itself. The no-argument constructor
 * allocates a record that this wrapper owns. The two-argument constructor wraps an existing
 * pointer, owned or not as the caller says. Every accessor reads or writes the native record
 * through the stored pointer.
 */
package gx;

public class gxMotionDetectorResult {
  private long swigCPtr;
  /**
   * True when delete must free the native record; a wrapper over a borrowed pointer gets false, so
   * the record is left to its owner.
   */
  protected boolean swigCMemOwn;

  public gxMotionDetectorResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(gxMotionDetectorResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public void delete() {
    // The record is freed at most once: the flag is cleared before the native delete, and the
    // pointer is zeroed either way.
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      jgxJNI.delete_gxMotionDetectorResult(swigCPtr);
    }
    swigCPtr = 0;
  }

  public void setMin_difference(int value) {
    jgxJNI.gxMotionDetectorResult_min_difference_set(swigCPtr, value);
  }

  public int getMin_difference() {
    return jgxJNI.gxMotionDetectorResult_min_difference_get(swigCPtr);
  }

  public void setMax_difference(int value) {
    jgxJNI.gxMotionDetectorResult_max_difference_set(swigCPtr, value);
  }

  public int getMax_difference() {
    return jgxJNI.gxMotionDetectorResult_max_difference_get(swigCPtr);
  }

  public void setFound_x1(int value) {
    jgxJNI.gxMotionDetectorResult_found_x1_set(swigCPtr, value);
  }

  public int getFound_x1() {
    return jgxJNI.gxMotionDetectorResult_found_x1_get(swigCPtr);
  }

  public void setFound_y1(int value) {
    jgxJNI.gxMotionDetectorResult_found_y1_set(swigCPtr, value);
  }

  public int getFound_y1() {
    return jgxJNI.gxMotionDetectorResult_found_y1_get(swigCPtr);
  }

  public void setFound_x2(int value) {
    jgxJNI.gxMotionDetectorResult_found_x2_set(swigCPtr, value);
  }

  public int getFound_x2() {
    return jgxJNI.gxMotionDetectorResult_found_x2_get(swigCPtr);
  }

  public void setFound_y2(int value) {
    jgxJNI.gxMotionDetectorResult_found_y2_set(swigCPtr, value);
  }

  public int getFound_y2() {
    return jgxJNI.gxMotionDetectorResult_found_y2_get(swigCPtr);
  }

  public gxMotionDetectorResult() {
    this(jgxJNI.new_gxMotionDetectorResult(), true);
  }

  /**
   * These Get methods call native functions separate from the get/set field accessors above; both
   * kinds read through the same pointer.
   */
  public int GetMinDifference() {
    return jgxJNI.gxMotionDetectorResult_GetMinDifference(swigCPtr);
  }

  public int GetMaxDifference() {
    return jgxJNI.gxMotionDetectorResult_GetMaxDifference(swigCPtr);
  }

  public int GetFoundX1() {
    return jgxJNI.gxMotionDetectorResult_GetFoundX1(swigCPtr);
  }

  public int GetFoundY1() {
    return jgxJNI.gxMotionDetectorResult_GetFoundY1(swigCPtr);
  }

  public int GetFoundX2() {
    return jgxJNI.gxMotionDetectorResult_GetFoundX2(swigCPtr);
  }

  public int GetFoundY2() {
    return jgxJNI.gxMotionDetectorResult_GetFoundY2(swigCPtr);
  }

}
