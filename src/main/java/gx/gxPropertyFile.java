/*
 * Property store subtype whose constructors create a native property-file object and own it.
 * Everything else is inherited from gxProperty, which works on the upcast pointer.
 */
package gx;

public class gxPropertyFile extends gxProperty {
  private long swigCPtr;

  public gxPropertyFile(long cPtr, boolean cMemoryOwn) {
    super(jgxJNI.SWIGgxPropertyFileUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(gxPropertyFile obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public void delete() {
    // Freed here at most once; clearing the shared flag first keeps gxProperty.delete from freeing
    // the object again.
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      jgxJNI.delete_gxPropertyFile(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  public gxPropertyFile() {
    this(jgxJNI.new_gxPropertyFile__SWIG_0(), true);
  }

  public gxPropertyFile(String code) {
    this(jgxJNI.new_gxPropertyFile__SWIG_1(code), true);
  }

}
