/*
 * Java handle for a native motion detector. Each Iteration call hands one frame, given as either
 * gxImageData or gxImage, to the native detector through its raw pointer. The int forms return the
 * native result as it is. The boolean forms also pass the pointer of a caller-supplied
 * gxMotionDetectorResult to the native call.
 */
package gx;

public class gxMotionDetector extends gxHandle {
  private long swigCPtr;

  public gxMotionDetector(long cPtr, boolean cMemoryOwn) {
    super(jgxJNI.SWIGgxMotionDetectorUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(gxMotionDetector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      jgxJNI.delete_gxMotionDetector(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  public gxMotionDetector() {
    this(jgxJNI.new_gxMotionDetector__SWIG_0(), true);
  }

  public gxMotionDetector(String code, String call) {
    this(jgxJNI.new_gxMotionDetector__SWIG_1(code, call), true);
  }

  public gxMotionDetector(String code) {
    this(jgxJNI.new_gxMotionDetector__SWIG_2(code), true);
  }

  public int Iteration(gxImageData image) {
    // getCPtr turns a null image into pointer 0, so a null argument reaches native code as 0
    // instead of throwing in Java.
    return jgxJNI.gxMotionDetector_Iteration__SWIG_0(swigCPtr, gxImageData.getCPtr(image));
  }

  public int Iteration(gxImage image) {
    return jgxJNI.gxMotionDetector_Iteration__SWIG_1(swigCPtr, gxImage.getCPtr(image));
  }

  public boolean Iteration(gxImageData image, gxMotionDetectorResult result) {
    // The result object must not be deleted before this call: after delete its pointer is 0, and 0
    // is what gets passed.
    return jgxJNI.gxMotionDetector_Iteration__SWIG_2(swigCPtr, gxImageData.getCPtr(image), gxMotionDetectorResult.getCPtr(result));
  }

  public boolean Iteration(gxImage image, gxMotionDetectorResult result) {
    return jgxJNI.gxMotionDetector_Iteration__SWIG_3(swigCPtr, gxImage.getCPtr(image), gxMotionDetectorResult.getCPtr(result));
  }

}
