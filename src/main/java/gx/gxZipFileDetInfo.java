/*
 * Keeps a pointer value held as a long to a record of per-entry numbers such as version, flag,
 * method, crc and sizes. Each field is exposed as a getter and setter pair that forwards to a
 * matching _get or _set entry in jgxJNI. An instance comes from the no-argument constructor or
 * from gxZip.GetFileDetInfo, and in both cases the Java object owns the value and frees it in
 * delete.
 */
package gx;

public class gxZipFileDetInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public gxZipFileDetInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(gxZipFileDetInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public void delete() {
    // Ownership is dropped before delete_gxZipFileDetInfo and swigCPtr is zeroed after it, so
    // repeated calls and a later finalize skip the release.
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      jgxJNI.delete_gxZipFileDetInfo(swigCPtr);
    }
    swigCPtr = 0;
  }

  public void setVersion(int value) {
    jgxJNI.gxZipFileDetInfo_version_set(swigCPtr, value);
  }

  public int getVersion() {
    return jgxJNI.gxZipFileDetInfo_version_get(swigCPtr);
  }

  public void setVersion_needed(int value) {
    jgxJNI.gxZipFileDetInfo_version_needed_set(swigCPtr, value);
  }

  public int getVersion_needed() {
    return jgxJNI.gxZipFileDetInfo_version_needed_get(swigCPtr);
  }

  public void setFlag(int value) {
    jgxJNI.gxZipFileDetInfo_flag_set(swigCPtr, value);
  }

  public int getFlag() {
    return jgxJNI.gxZipFileDetInfo_flag_get(swigCPtr);
  }

  public void setMethod(int value) {
    jgxJNI.gxZipFileDetInfo_method_set(swigCPtr, value);
  }

  public int getMethod() {
    return jgxJNI.gxZipFileDetInfo_method_get(swigCPtr);
  }

  /**
   * crc is carried as long, unlike the int size fields, so values above 2147483647 are not cut
   * short in Java.
   */
  public void setCrc(long value) {
    jgxJNI.gxZipFileDetInfo_crc_set(swigCPtr, value);
  }

  public long getCrc() {
    return jgxJNI.gxZipFileDetInfo_crc_get(swigCPtr);
  }

  /**
   * Sizes are int in Java, and the setters pass the value on unchanged, so nothing above
   * 2147483647 can be given.
   */
  public void setCompressed_size(int value) {
    jgxJNI.gxZipFileDetInfo_compressed_size_set(swigCPtr, value);
  }

  public int getCompressed_size() {
    return jgxJNI.gxZipFileDetInfo_compressed_size_get(swigCPtr);
  }

  public void setUncompressed_size(int value) {
    jgxJNI.gxZipFileDetInfo_uncompressed_size_set(swigCPtr, value);
  }

  public int getUncompressed_size() {
    return jgxJNI.gxZipFileDetInfo_uncompressed_size_get(swigCPtr);
  }

  public void setSize_filename(int value) {
    jgxJNI.gxZipFileDetInfo_size_filename_set(swigCPtr, value);
  }

  public int getSize_filename() {
    return jgxJNI.gxZipFileDetInfo_size_filename_get(swigCPtr);
  }

  public void setSize_file_extra(int value) {
    jgxJNI.gxZipFileDetInfo_size_file_extra_set(swigCPtr, value);
  }

  public int getSize_file_extra() {
    return jgxJNI.gxZipFileDetInfo_size_file_extra_get(swigCPtr);
  }

  public void setSize_file_comment(int value) {
    jgxJNI.gxZipFileDetInfo_size_file_comment_set(swigCPtr, value);
  }

  public int getSize_file_comment() {
    return jgxJNI.gxZipFileDetInfo_size_file_comment_get(swigCPtr);
  }

  public void setDisk_num_start(int value) {
    jgxJNI.gxZipFileDetInfo_disk_num_start_set(swigCPtr, value);
  }

  public int getDisk_num_start() {
    return jgxJNI.gxZipFileDetInfo_disk_num_start_get(swigCPtr);
  }

  /**
   * Gets a new value from new_gxZipFileDetInfo and owns it.
   */
  public gxZipFileDetInfo() {
    this(jgxJNI.new_gxZipFileDetInfo(), true);
  }

}
