/*
 * Keeps a pointer value held as a long for a value object. Its content is set through Create,
 * CreateEmpty, CreateEmptyList or CreateList and read back through the typed getters. Items and
 * children are reached by index, id and offset, and other gxVariant arguments travel as their raw
 * pointers from getCPtr. Every method forwards to jgxJNI with no checks of its own and passes its
 * result straight back.
 */
package gx;

public class gxVariant {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public gxVariant(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(gxVariant obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The ownership flag is cleared before delete_gxVariant and swigCPtr is zeroed after it, so a
   * repeated delete does nothing, including the one from finalize.
   */
  public void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      jgxJNI.delete_gxVariant(swigCPtr);
    }
    swigCPtr = 0;
  }

  public gxVariant() {
    this(jgxJNI.new_gxVariant(), true);
  }

  /**
   * Dispose does not clear swigCPtr or the ownership flag, so a later delete or finalize still
   * calls delete_gxVariant on the same value.
   */
  public void Dispose() {
    jgxJNI.gxVariant_Dispose(swigCPtr);
  }

  public boolean Ref() {
    return jgxJNI.gxVariant_Ref(swigCPtr);
  }

  public boolean Unref() {
    return jgxJNI.gxVariant_Unref(swigCPtr);
  }

  /**
   * Create is overloaded by payload type and Java chooses the jgxJNI entry from the argument's
   * static type. Create(5, 3) therefore reaches gxVariant_Create__SWIG_1, and Create(5, 3.0)
   * reaches gxVariant_Create__SWIG_2.
   */
  public boolean Create(int id, byte[] data) {
    return jgxJNI.gxVariant_Create__SWIG_0(swigCPtr, id, data);
  }

  public boolean CreateEmpty(int type, int size) {
    return jgxJNI.gxVariant_CreateEmpty(swigCPtr, type, size);
  }

  public boolean Create(int id, int data) {
    return jgxJNI.gxVariant_Create__SWIG_1(swigCPtr, id, data);
  }

  public boolean Create(int id, double data) {
    return jgxJNI.gxVariant_Create__SWIG_2(swigCPtr, id, data);
  }

  public boolean Create(int id, String data) {
    return jgxJNI.gxVariant_Create__SWIG_3(swigCPtr, id, data);
  }

  public boolean CreateEmptyList(int size) {
    return jgxJNI.gxVariant_CreateEmptyList(swigCPtr, size);
  }

  public boolean Create(gxVariant v) {
    return jgxJNI.gxVariant_Create__SWIG_4(swigCPtr, gxVariant.getCPtr(v));
  }

  public int GetID() {
    return jgxJNI.gxVariant_GetID(swigCPtr);
  }

  public int GetType() {
    return jgxJNI.gxVariant_GetType(swigCPtr);
  }

  public int GetSize() {
    return jgxJNI.gxVariant_GetSize(swigCPtr);
  }

  public int GetNItems() {
    return jgxJNI.gxVariant_GetNItems(swigCPtr);
  }

  public int GetNChildren() {
    return jgxJNI.gxVariant_GetNChildren(swigCPtr);
  }

  public int GetInt() {
    return jgxJNI.gxVariant_GetInt(swigCPtr);
  }

  /**
   * The result is returned as long, which can hold values above 2147483647 that an int cannot.
   */
  public long GetUInt() {
    return jgxJNI.gxVariant_GetUInt(swigCPtr);
  }

  public double GetFloat() {
    return jgxJNI.gxVariant_GetFloat(swigCPtr);
  }

  public String GetUnicode(int offset) {
    return jgxJNI.gxVariant_GetUnicode(swigCPtr, offset);
  }

  /**
   * Here the target v comes first and index, id and offset follow, while AddItem and AddChild put
   * v last. Each wrapper passes its arguments to jgxJNI in the order written.
   */
  public boolean GetItem(gxVariant v, int index, int id, int offset) {
    return jgxJNI.gxVariant_GetItem(swigCPtr, gxVariant.getCPtr(v), index, id, offset);
  }

  public boolean CutItem(gxVariant v, int index, int id, int offset) {
    return jgxJNI.gxVariant_CutItem(swigCPtr, gxVariant.getCPtr(v), index, id, offset);
  }

  public int FindItem(gxVariant v) {
    return jgxJNI.gxVariant_FindItem(swigCPtr, gxVariant.getCPtr(v));
  }

  public boolean AddItem(int index, int id, int offset, gxVariant v) {
    return jgxJNI.gxVariant_AddItem(swigCPtr, index, id, offset, gxVariant.getCPtr(v));
  }

  public boolean RemoveItem(int index, int id, int offset) {
    return jgxJNI.gxVariant_RemoveItem(swigCPtr, index, id, offset);
  }

  public boolean GetChild(gxVariant v, int index, int id, int offset) {
    return jgxJNI.gxVariant_GetChild(swigCPtr, gxVariant.getCPtr(v), index, id, offset);
  }

  public boolean CutChild(gxVariant v, int index, int id, int offset) {
    return jgxJNI.gxVariant_CutChild(swigCPtr, gxVariant.getCPtr(v), index, id, offset);
  }

  public int FindChild(gxVariant v) {
    return jgxJNI.gxVariant_FindChild(swigCPtr, gxVariant.getCPtr(v));
  }

  public boolean AddChild(int index, int id, int offset, gxVariant v) {
    return jgxJNI.gxVariant_AddChild(swigCPtr, index, id, offset, gxVariant.getCPtr(v));
  }

  public boolean RemoveChild(int index, int id, int offset) {
    return jgxJNI.gxVariant_RemoveChild(swigCPtr, index, id, offset);
  }

  public boolean CreateList(int type) {
    return jgxJNI.gxVariant_CreateList(swigCPtr, type);
  }

}
