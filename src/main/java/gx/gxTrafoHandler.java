/*
 * Sits between gxHandle and gxTrafo: it stores its own pointer value and hands the
 * SWIGgxTrafoHandlerUpcast result to gxHandle. Each public constructor takes a new owned value
 * from jgxJNI.
 */
package gx;

public class gxTrafoHandler extends gxHandle {
  private long swigCPtr;

  public gxTrafoHandler(long cPtr, boolean cMemoryOwn) {
    super(jgxJNI.SWIGgxTrafoHandlerUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(gxTrafoHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      jgxJNI.delete_gxTrafoHandler(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  public gxTrafoHandler() {
    this(jgxJNI.new_gxTrafoHandler__SWIG_0(), true);
  }

  public gxTrafoHandler(String name, String id) {
    this(jgxJNI.new_gxTrafoHandler__SWIG_1(name, id), true);
  }

  public gxTrafoHandler(String path) {
    this(jgxJNI.new_gxTrafoHandler__SWIG_2(path), true);
  }

  public gxTrafoHandler(gxTrafoHandler handler) {
    // getCPtr turns a null handler into 0, which is the value the jgxJNI copy factory then
    // receives.
    this(jgxJNI.new_gxTrafoHandler__SWIG_3(gxTrafoHandler.getCPtr(handler)), true);
  }

}
