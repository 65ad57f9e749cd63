/*
 * Compression wrapper built on gxHandle. The constructor hands the upcast pointer to the base
 * class and keeps its own pointer for the gzip calls. Those calls compress or uncompress byte
 * arrays in memory, or work on a file through Create or Open, then Read and Write, then Close.
 */
package gx;

public class gxGZip extends gxHandle {
  private long swigCPtr;

  public gxGZip(long cPtr, boolean cMemoryOwn) {
    super(jgxJNI.SWIGgxGZipUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(gxGZip obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees through the gzip pointer and clears the inherited ownership flag first. As a result,
   * super.delete() only zeroes the base pointer and does not free the same object a second time.
   */
  public void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      jgxJNI.delete_gxGZip(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  public gxGZip() {
    this(jgxJNI.new_gxGZip(), true);
  }

  public void Dispose() {
    jgxJNI.gxGZip_Dispose(swigCPtr);
  }

  public boolean IsValid() {
    return jgxJNI.gxGZip_IsValid(swigCPtr);
  }

  public byte[] Compress(byte[] data, int level, int flags) {
    return jgxJNI.gxGZip_Compress(swigCPtr, data, level, flags);
  }

  public byte[] Uncompress(byte[] data, int flags) {
    return jgxJNI.gxGZip_Uncompress(swigCPtr, data, flags);
  }

  public boolean Create(String path, int level, int flags) {
    return jgxJNI.gxGZip_Create(swigCPtr, path, level, flags);
  }

  /**
   * This has the same signature as gxHandle.Open(String), so it overrides it, and the gzip native
   * call runs even through a gxHandle reference; Close, IsValid and Dispose override the base
   * versions the same way.
   */
  public boolean Open(String path) {
    return jgxJNI.gxGZip_Open(swigCPtr, path);
  }

  public boolean Close() {
    return jgxJNI.gxGZip_Close(swigCPtr);
  }

  public byte[] Read(int length) {
    return jgxJNI.gxGZip_Read(swigCPtr, length);
  }

  public int Write(byte[] data) {
    return jgxJNI.gxGZip_Write(swigCPtr, data);
  }

}
