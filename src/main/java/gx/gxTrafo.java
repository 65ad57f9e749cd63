/*
 * Keeps a pointer value held as a long and forwards each instance call with it to jgxJNI. Each
 * constructor except the raw one gets a new value from a jgxJNI factory and marks it owned. The
 * parent receives the SWIGgxTrafoUpcast result, while this class keeps the unconverted value.
 */
package gx;

public class gxTrafo extends gxTrafoHandler {
  private long swigCPtr;

  public gxTrafo(long cPtr, boolean cMemoryOwn) {
    super(jgxJNI.SWIGgxTrafoUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(gxTrafo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public void delete() {
    // Ownership is cleared before delete_gxTrafo runs. When super.delete follows,
    // gxTrafoHandler.delete sees the flag as false and skips delete_gxTrafoHandler, and a second
    // delete finds swigCPtr at 0 and does nothing.
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      jgxJNI.delete_gxTrafo(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  public int ref() {
    return jgxJNI.gxTrafo_ref(swigCPtr);
  }

  public int xsize() {
    return jgxJNI.gxTrafo_xsize(swigCPtr);
  }

  public int ysize() {
    return jgxJNI.gxTrafo_ysize(swigCPtr);
  }

  public gxTrafo() {
    this(jgxJNI.new_gxTrafo__SWIG_0(), true);
  }

  public gxTrafo(String trafo) {
    this(jgxJNI.new_gxTrafo__SWIG_1(trafo), true);
  }

  public gxTrafo(String name, String id) {
    this(jgxJNI.new_gxTrafo__SWIG_2(name, id), true);
  }

  public gxTrafo(gxTrafoHandler base) {
    this(jgxJNI.new_gxTrafo__SWIG_3(gxTrafoHandler.getCPtr(base)), true);
  }

  public gxTrafo(gxTrafo trafo) {
    this(jgxJNI.new_gxTrafo__SWIG_4(gxTrafo.getCPtr(trafo)), true);
  }

  public void Dispose() {
    jgxJNI.gxTrafo_Dispose(swigCPtr);
  }

  public boolean Load(String trafo) {
    return jgxJNI.gxTrafo_Load(swigCPtr, trafo);
  }

  public boolean Save(String trafo) {
    return jgxJNI.gxTrafo_Save(swigCPtr, trafo);
  }

  public boolean Copy(gxTrafo trafo) {
    return jgxJNI.gxTrafo_Copy(swigCPtr, gxTrafo.getCPtr(trafo));
  }

  public boolean IsValid() {
    return jgxJNI.gxTrafo_IsValid(swigCPtr);
  }

}
