/*
 * Keeps a pointer value held as a long to a record of tm_ fields, dosdate, internal_fa and
 * external_fa. Each field is read or written through a getter and setter pair that forwards to a
 * jgxJNI entry. Instances come from the no-argument constructor or from gxZip.GetFileInfo, both of
 * which own the value, and an instance can be handed to gxZip.CreateFile.
 */
package gx;

public class gxZipFileInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public gxZipFileInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null argument yields 0, which is the value gxZip.CreateFile forwards when its zipfileinfo is
   * null.
   */
  public static long getCPtr(gxZipFileInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The flag is cleared before delete_gxZipFileInfo and swigCPtr is zeroed after it, so a finalize
   * after an explicit delete frees nothing twice.
   */
  public void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      jgxJNI.delete_gxZipFileInfo(swigCPtr);
    }
    swigCPtr = 0;
  }

  public void setTm_sec(int value) {
    jgxJNI.gxZipFileInfo_tm_sec_set(swigCPtr, value);
  }

  public int getTm_sec() {
    return jgxJNI.gxZipFileInfo_tm_sec_get(swigCPtr);
  }

  public void setTm_min(int value) {
    jgxJNI.gxZipFileInfo_tm_min_set(swigCPtr, value);
  }

  public int getTm_min() {
    return jgxJNI.gxZipFileInfo_tm_min_get(swigCPtr);
  }

  public void setTm_hour(int value) {
    jgxJNI.gxZipFileInfo_tm_hour_set(swigCPtr, value);
  }

  public int getTm_hour() {
    return jgxJNI.gxZipFileInfo_tm_hour_get(swigCPtr);
  }

  public void setTm_mday(int value) {
    jgxJNI.gxZipFileInfo_tm_mday_set(swigCPtr, value);
  }

  public int getTm_mday() {
    return jgxJNI.gxZipFileInfo_tm_mday_get(swigCPtr);
  }

  public void setTm_mon(int value) {
    jgxJNI.gxZipFileInfo_tm_mon_set(swigCPtr, value);
  }

  public int getTm_mon() {
    return jgxJNI.gxZipFileInfo_tm_mon_get(swigCPtr);
  }

  public void setTm_year(int value) {
    jgxJNI.gxZipFileInfo_tm_year_set(swigCPtr, value);
  }

  public int getTm_year() {
    return jgxJNI.gxZipFileInfo_tm_year_get(swigCPtr);
  }

  public void setDosdate(int value) {
    jgxJNI.gxZipFileInfo_dosdate_set(swigCPtr, value);
  }

  public int getDosdate() {
    return jgxJNI.gxZipFileInfo_dosdate_get(swigCPtr);
  }

  public void setInternal_fa(int value) {
    jgxJNI.gxZipFileInfo_internal_fa_set(swigCPtr, value);
  }

  public int getInternal_fa() {
    return jgxJNI.gxZipFileInfo_internal_fa_get(swigCPtr);
  }

  public void setExternal_fa(int value) {
    jgxJNI.gxZipFileInfo_external_fa_set(swigCPtr, value);
  }

  public int getExternal_fa() {
    return jgxJNI.gxZipFileInfo_external_fa_get(swigCPtr);
  }

  /**
   * Owned from creation, so delete or finalize releases it.
   */
  public gxZipFileInfo() {
    this(jgxJNI.new_gxZipFileInfo(), true);
  }

}
