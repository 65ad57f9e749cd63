/*
 * Keeps a pointer value held as a long under gxHandle and forwards every archive call to jgxJNI
 * with it. The methods fall into archive-level calls (Create, Open, Close, comments, entry count),
 * entry selection (FirstFile, NextFile, LocateFile), and per-entry calls for writing, reading and
 * metadata. No state besides the pointer is kept here, so the current entry and any required call
 * order are held by the object behind swigCPtr.
 */
package gx;

public class gxZip extends gxHandle {
  private long swigCPtr;

  public gxZip(long cPtr, boolean cMemoryOwn) {
    super(jgxJNI.SWIGgxZipUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(gxZip obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      jgxJNI.delete_gxZip(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  public gxZip() {
    this(jgxJNI.new_gxZip(), true);
  }

  public void Dispose() {
    jgxJNI.gxZip_Dispose(swigCPtr);
  }

  public boolean IsValid() {
    return jgxJNI.gxZip_IsValid(swigCPtr);
  }

  public boolean Create(String filename, int append) {
    return jgxJNI.gxZip_Create(swigCPtr, filename, append);
  }

  public boolean Open(String filename) {
    return jgxJNI.gxZip_Open(swigCPtr, filename);
  }

  /**
   * The two Close overloads reach separate jgxJNI entries rather than one calling the other.
   */
  public boolean Close(String commentary) {
    return jgxJNI.gxZip_Close__SWIG_0(swigCPtr, commentary);
  }

  public boolean Close() {
    return jgxJNI.gxZip_Close__SWIG_1(swigCPtr);
  }

  public int GetNEntries() {
    return jgxJNI.gxZip_GetNEntries(swigCPtr);
  }

  public int GetCommentLength() {
    return jgxJNI.gxZip_GetCommentLength(swigCPtr);
  }

  public String GetComment() {
    return jgxJNI.gxZip_GetComment(swigCPtr);
  }

  /**
   * The three CreateFile overloads drop trailing arguments and call distinct jgxJNI entries. A
   * null zipfileinfo reaches jgxJNI as 0 through getCPtr.
   */
  public boolean CreateFile(String filename, int method, int level, String password, gxZipFileInfo zipfileinfo, String comment, long crcfile, byte[] extrafield_global, byte[] extrafield_local) {
    return jgxJNI.gxZip_CreateFile__SWIG_0(swigCPtr, filename, method, level, password, gxZipFileInfo.getCPtr(zipfileinfo), comment, crcfile, extrafield_global, extrafield_local);
  }

  public boolean CreateFile(String filename, int method, int level, String password, gxZipFileInfo zipfileinfo) {
    return jgxJNI.gxZip_CreateFile__SWIG_1(swigCPtr, filename, method, level, password, gxZipFileInfo.getCPtr(zipfileinfo));
  }

  public boolean CreateFile(String filename, int method, int level, String password) {
    return jgxJNI.gxZip_CreateFile__SWIG_2(swigCPtr, filename, method, level, password);
  }

  public boolean WriteToFile(byte[] binarydata) {
    return jgxJNI.gxZip_WriteToFile(swigCPtr, binarydata);
  }

  public boolean CloseFile() {
    return jgxJNI.gxZip_CloseFile(swigCPtr);
  }

  public boolean FirstFile() {
    return jgxJNI.gxZip_FirstFile(swigCPtr);
  }

  public boolean NextFile() {
    return jgxJNI.gxZip_NextFile(swigCPtr);
  }

  public boolean LocateFile(String filename, int caseinsensitive) {
    return jgxJNI.gxZip_LocateFile__SWIG_0(swigCPtr, filename, caseinsensitive);
  }

  public boolean LocateFile(String filename) {
    return jgxJNI.gxZip_LocateFile__SWIG_1(swigCPtr, filename);
  }

  /**
   * The result is wrapped with ownership true, so each call yields a new Java object that frees
   * its own value through delete_gxZipFileInfo in delete or finalize.
   */
  public gxZipFileInfo GetFileInfo() {
    return new gxZipFileInfo(jgxJNI.gxZip_GetFileInfo(swigCPtr), true);
  }

  /**
   * Owned in the same way as GetFileInfo; its delete calls delete_gxZipFileDetInfo.
   */
  public gxZipFileDetInfo GetFileDetInfo() {
    return new gxZipFileDetInfo(jgxJNI.gxZip_GetFileDetInfo(swigCPtr), true);
  }

  public String GetFileName() {
    return jgxJNI.gxZip_GetFileName(swigCPtr);
  }

  public String GetFileComment() {
    return jgxJNI.gxZip_GetFileComment(swigCPtr);
  }

  public byte[] GetFileGlobalExtraField() {
    return jgxJNI.gxZip_GetFileGlobalExtraField(swigCPtr);
  }

  public boolean OpenFile() {
    return jgxJNI.gxZip_OpenFile__SWIG_0(swigCPtr);
  }

  public boolean OpenFile(String password) {
    return jgxJNI.gxZip_OpenFile__SWIG_1(swigCPtr, password);
  }

  public int GetFileMethod() {
    return jgxJNI.gxZip_GetFileMethod(swigCPtr);
  }

  public int GetFileLevel() {
    return jgxJNI.gxZip_GetFileLevel(swigCPtr);
  }

  /**
   * length is forwarded as given, and the returned array comes straight from jgxJNI.
   */
  public byte[] ReadFromFile(int length) {
    return jgxJNI.gxZip_ReadFromFile(swigCPtr, length);
  }

  /**
   * Takes a CRC in and returns one, so a result can be passed back as crcfile on the next call.
   * Using long keeps values above 2147483647 intact.
   */
  public long CalculateCRC(long crcfile, byte[] binarydata) {
    return jgxJNI.gxZip_CalculateCRC(swigCPtr, crcfile, binarydata);
  }

  public long GetInitialCRC() {
    return jgxJNI.gxZip_GetInitialCRC(swigCPtr);
  }

  public byte[] ReadLocalExtraField(int length) {
    return jgxJNI.gxZip_ReadLocalExtraField(swigCPtr, length);
  }

}
