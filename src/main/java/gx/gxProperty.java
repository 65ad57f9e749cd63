/*
 * Java handle for a native property store. Constructors create it through jgxJNI and own it, and
 * each method passes the stored pointer and its arguments to one native call, returning that
 * call's result unchanged. Values are addressed by object name, with string, int and double forms
 * for reading and writing. A separate set of module properties is keyed by property name. Load and
 * Save move the store to and from a file, and child/parent links between object names are set,
 * read and cleared in native code.
 */
package gx;

public class gxProperty extends gxHandle {
  /**
   * The pointer as this type; gxHandle keeps the upcast pointer, and gxPropertyFile keeps its own.
   */
  private long swigCPtr;

  public gxProperty(long cPtr, boolean cMemoryOwn) {
    super(jgxJNI.SWIGgxPropertyUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(gxProperty obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public void delete() {
    // The owner flag is the one inherited from gxHandle. So once gxPropertyFile.delete has freed
    // the object and cleared the flag, this level frees nothing and only zeroes its pointer.
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      jgxJNI.delete_gxProperty(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  public gxProperty() {
    this(jgxJNI.new_gxProperty__SWIG_0(), true);
  }

  public gxProperty(String code) {
    this(jgxJNI.new_gxProperty__SWIG_1(code), true);
  }

  public boolean Load(String file) {
    return jgxJNI.gxProperty_Load(swigCPtr, file);
  }

  /**
   * The utf8 flag is passed on as given; the one-argument Save leaves that choice to native code.
   */
  public boolean Save(String file, boolean utf8) {
    return jgxJNI.gxProperty_Save__SWIG_0(swigCPtr, file, utf8);
  }

  public boolean Save(String file) {
    return jgxJNI.gxProperty_Save__SWIG_1(swigCPtr, file);
  }

  public boolean Flush() {
    return jgxJNI.gxProperty_Flush(swigCPtr);
  }

  public String GetProperty(String object) {
    return jgxJNI.gxProperty_GetProperty(swigCPtr, object);
  }

  public int GetPropertyInt(String object) {
    return jgxJNI.gxProperty_GetPropertyInt(swigCPtr, object);
  }

  public double GetPropertyFloat(String object) {
    return jgxJNI.gxProperty_GetPropertyFloat(swigCPtr, object);
  }

  public boolean SetProperty(String object, String property) {
    return jgxJNI.gxProperty_SetProperty__SWIG_0(swigCPtr, object, property);
  }

  /**
   * Takes only the object name, unlike the other SetProperty forms, which also pass a value.
   */
  public boolean SetProperty(String object) {
    return jgxJNI.gxProperty_SetProperty__SWIG_1(swigCPtr, object);
  }

  public boolean ClearProperty(String object) {
    return jgxJNI.gxProperty_ClearProperty(swigCPtr, object);
  }

  /**
   * The overload is chosen at compile time by the Java value type. An int and a double reach
   * different native setters, so 1 and 1.0 are stored through different calls.
   */
  public boolean SetProperty(String object, int value) {
    return jgxJNI.gxProperty_SetProperty__SWIG_2(swigCPtr, object, value);
  }

  public boolean SetProperty(String object, double value) {
    return jgxJNI.gxProperty_SetProperty__SWIG_3(swigCPtr, object, value);
  }

  public int GetPropertyType(String object) {
    return jgxJNI.gxProperty_GetPropertyType(swigCPtr, object);
  }

  public boolean RmProperties(String object) {
    return jgxJNI.gxProperty_RmProperties(swigCPtr, object);
  }

  public String[] GetProperties(String object) {
    return jgxJNI.gxProperty_GetProperties(swigCPtr, object);
  }

  public String[] GetAllProperties(String object) {
    return jgxJNI.gxProperty_GetAllProperties(swigCPtr, object);
  }

  public boolean SetPropertyParent(String child, String parent) {
    return jgxJNI.gxProperty_SetPropertyParent(swigCPtr, child, parent);
  }

  public String GetPropertyParent(String child) {
    return jgxJNI.gxProperty_GetPropertyParent(swigCPtr, child);
  }

  public boolean ClearPropertyParent(String child) {
    return jgxJNI.gxProperty_ClearPropertyParent(swigCPtr, child);
  }

  public String GetModuleProperty(String property) {
    return jgxJNI.gxProperty_GetModuleProperty(swigCPtr, property);
  }

  public int GetModulePropertyInt(String property) {
    return jgxJNI.gxProperty_GetModulePropertyInt(swigCPtr, property);
  }

  public double GetModulePropertyFloat(String property) {
    return jgxJNI.gxProperty_GetModulePropertyFloat(swigCPtr, property);
  }

  public boolean SetModuleProperty(String property, String value) {
    return jgxJNI.gxProperty_SetModuleProperty__SWIG_0(swigCPtr, property, value);
  }

  public boolean SetModuleProperty(String property, int value) {
    return jgxJNI.gxProperty_SetModuleProperty__SWIG_1(swigCPtr, property, value);
  }

  public boolean SetModuleProperty(String property, double value) {
    return jgxJNI.gxProperty_SetModuleProperty__SWIG_2(swigCPtr, property, value);
  }

}
