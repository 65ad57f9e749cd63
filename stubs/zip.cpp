// libjgx, our small working stand-in for the maker's native gx library: gzip (gxGZip) through
// zlib and zip archives (gxZip, gxZipFileInfo, gxZipFileDetInfo) through Debian's minizip.
#include "gx.h"
#include <minizip/unzip.h>
#include <minizip/zip.h>
#include <zlib.h>
#include <cstdlib>

class gxGZip : public gxHandle {
public:
  gzFile file = nullptr;
  ~gxGZip() { if (file) gzclose(file); }
};

class gxZip : public gxHandle {
public:
  zipFile zf = nullptr;  // the archive being written
  unzFile uf = nullptr;  // the archive being read
  int method = 0, level = 0;
  bool encrypting = false;  // the entry being written gathers in `plain`, with `password`
  bool decrypted = false;   // the entry being read was decrypted into `plain`, read from `pos` on
  std::string plain, password;
  size_t pos = 0;
  ~gxZip() {
    if (zf) zipClose(zf, nullptr);
    if (uf) unzClose(uf);
  }
};

struct gxZipFileInfo {
  int tm_sec = 0, tm_min = 0, tm_hour = 0, tm_mday = 0, tm_mon = 0, tm_year = 0, dosdate = 0, internal_fa = 0,
      external_fa = 0;
};
struct gxZipFileDetInfo {
  int version = 0, version_needed = 0, flag = 0, method = 0;
  jlong crc = 0;
  int compressed_size = 0, uncompressed_size = 0, size_filename = 0, size_file_extra = 0, size_file_comment = 0,
      disk_num_start = 0;
};

// The traditional PKWARE encryption. Debian's minizip reads its CRC table as longs, which gives
// another cipher on 64-bit machines, so the stub encrypts and decrypts entries itself.
struct gxZipCrypt {
  uint32_t key[3] = {0x12345678, 0x23456789, 0x34567890};
  const z_crc_t *table = get_crc_table();
  explicit gxZipCrypt(const std::string &password) {
    for (unsigned char c : password) update(c);
  }
  void update(unsigned char c) {
    key[0] = table[(key[0] ^ c) & 0xff] ^ (key[0] >> 8);
    key[1] = (key[1] + (key[0] & 0xff)) * 134775813 + 1;
    key[2] = table[(key[2] ^ (key[1] >> 24)) & 0xff] ^ (key[2] >> 8);
  }
  unsigned char mask() {
    unsigned t = (key[2] | 2) & 0xffff;
    return (t * (t ^ 1)) >> 8;
  }
  void decrypt(std::string &s) {
    for (char &c : s) update(c ^= mask());
  }
  void encrypt(std::string &s) {
    for (char &c : s) {
      unsigned char m = mask();
      update(c);
      c ^= m;
    }
  }
};

static gxGZip &G(jlong p) { return *(gxGZip *)p; }
static gxZip &Z(jlong p) { return *(gxZip *)p; }
#define S(s) jStr(env, s)

// `in` deflated at `level` with zlib's `strategy`, or inflated, in the form of `windowBits`.
static bool zlib(const std::string &in, std::string &out, bool compress, int windowBits, int level = 0, int strategy = 0) {
  z_stream z{};
  int r = compress ? deflateInit2(&z, level, Z_DEFLATED, windowBits, DEF_MEM_LEVEL, strategy) : inflateInit2(&z, windowBits);
  if (r != Z_OK) return gxFail(EINVAL, "compression level or flags");
  z.next_in = (Bytef *)in.data();
  z.avail_in = in.size();
  do {
    char buf[65536];
    z.next_out = (Bytef *)buf;
    z.avail_out = sizeof buf;
    r = compress ? deflate(&z, Z_FINISH) : inflate(&z, Z_NO_FLUSH);
    out.append(buf, sizeof buf - z.avail_out);
    if (r == Z_STREAM_END && !compress && windowBits > MAX_WBITS && z.avail_in && *z.next_in == 0x1f)  // the next gzip member
      r = inflateReset(&z);
  } while (r == Z_OK);
  compress ? deflateEnd(&z) : inflateEnd(&z);
  return r == Z_STREAM_END || gxFail(EINVAL, "compressed data");
}

static jbyteArray gzip(JNIEnv *env, jbyteArray data, bool compress, int level = 0, int strategy = 0) {
  std::string out;
  if (!zlib(jBytes(env, data), out, compress, MAX_WBITS + 16, level, strategy)) return nullptr;
  return jByteArray(env, out.data(), out.size());
}

NEW_DELETE(gxGZip)
UPCAST(gxGZip, gxHandle)
JNI(void, gxGZip_1Dispose)(JNIEnv *, jclass, jlong p) {
  if (G(p).file) gzclose(G(p).file);
  G(p).file = nullptr;
}
JNI(jboolean, gxGZip_1IsValid)(JNIEnv *, jclass, jlong p) { return G(p).file != nullptr; }
// `flags` is zlib's compression strategy (0 the default); Uncompress has none to apply.
JNI(jbyteArray, gxGZip_1Compress)(JNIEnv *env, jclass, jlong, jbyteArray data, jint level, jint flags) {
  return gzip(env, data, true, level, flags);
}
JNI(jbyteArray, gxGZip_1Uncompress)(JNIEnv *env, jclass, jlong, jbyteArray data, jint) { return gzip(env, data, false); }
static jboolean openGz(jlong p, const std::string &path, const char *mode) {
  if (G(p).file) gzclose(G(p).file);
  errno = 0;
  G(p).file = gzopen(path.c_str(), mode);
  return G(p).file || gxFail(errno ? errno : EINVAL, path);
}
JNI(jboolean, gxGZip_1Create)(JNIEnv *env, jclass, jlong p, jstring path, jint level, jint flags) {
  return openGz(p, S(path), "wb") && (gzsetparams(G(p).file, level, flags) == Z_OK || gxFail(EINVAL, "gzip level or flags"));
}
JNI(jboolean, gxGZip_1Open)(JNIEnv *env, jclass, jlong p, jstring path) { return openGz(p, S(path), "rb"); }
JNI(jboolean, gxGZip_1Close)(JNIEnv *, jclass, jlong p) {
  if (!G(p).file) return gxFail(EBADF, "gzip file");
  int r = gzclose(G(p).file);
  G(p).file = nullptr;
  return r == Z_OK || gxFail(EIO, "gzip file");
}
JNI(jbyteArray, gxGZip_1Read)(JNIEnv *env, jclass, jlong p, jint length) {
  std::string buf(length > 0 ? length : 0, '\0');
  if (!G(p).file) return gxFail(EBADF, "gzip file"), nullptr;
  int r = gzread(G(p).file, &buf[0], buf.size());
  return r < 0 ? (gxFail(EIO, "gzip file"), nullptr) : jByteArray(env, buf.data(), r);
}
JNI(jint, gxGZip_1Write)(JNIEnv *env, jclass, jlong p, jbyteArray data) {
  std::string in = jBytes(env, data);
  if (!G(p).file) return gxFail(EBADF, "gzip file");
  int r = gzwrite(G(p).file, in.data(), in.size());
  return r > 0 || in.empty() ? r : gxFail(EIO, "gzip file");
}

NEW_DELETE(gxZipFileInfo)
FIELD(gxZipFileInfo, tm_sec, tm_1sec, jint)
FIELD(gxZipFileInfo, tm_min, tm_1min, jint)
FIELD(gxZipFileInfo, tm_hour, tm_1hour, jint)
FIELD(gxZipFileInfo, tm_mday, tm_1mday, jint)
FIELD(gxZipFileInfo, tm_mon, tm_1mon, jint)
FIELD(gxZipFileInfo, tm_year, tm_1year, jint)
FIELD(gxZipFileInfo, dosdate, dosdate, jint)
FIELD(gxZipFileInfo, internal_fa, internal_1fa, jint)
FIELD(gxZipFileInfo, external_fa, external_1fa, jint)

NEW_DELETE(gxZipFileDetInfo)
FIELD(gxZipFileDetInfo, version, version, jint)
FIELD(gxZipFileDetInfo, version_needed, version_1needed, jint)
FIELD(gxZipFileDetInfo, flag, flag, jint)
FIELD(gxZipFileDetInfo, method, method, jint)
FIELD(gxZipFileDetInfo, crc, crc, jlong)
FIELD(gxZipFileDetInfo, compressed_size, compressed_1size, jint)
FIELD(gxZipFileDetInfo, uncompressed_size, uncompressed_1size, jint)
FIELD(gxZipFileDetInfo, size_filename, size_1filename, jint)
FIELD(gxZipFileDetInfo, size_file_extra, size_1file_1extra, jint)
FIELD(gxZipFileDetInfo, size_file_comment, size_1file_1comment, jint)
FIELD(gxZipFileDetInfo, disk_num_start, disk_1num_1start, jint)

// A minizip result: 0 is success, the rest set the error state.
static bool check(int r, const std::string &what) {
  if (r >= 0) return true;
  return gxFail(r == UNZ_END_OF_LIST_OF_FILE ? ENOENT : r == UNZ_PARAMERROR ? EINVAL : r == Z_ERRNO ? errno : EIO, what);
}
static bool reading(jlong p) { return Z(p).uf || gxFail(EBADF, "zip archive not open for reading"); }
// Moving to an entry, or opening one, ends the reading of a decrypted entry.
static bool moving(jlong p) {
  Z(p).decrypted = false;
  return reading(p);
}
static bool writing(jlong p) { return Z(p).zf || gxFail(EBADF, "zip archive not open for writing"); }
static const char *orNull(const std::string &s) { return s.empty() ? nullptr : s.c_str(); }

// The current entry's info and, where asked, its name (0), extra field (1) or comment (2).
static bool current(jlong p, unz_file_info &fi, std::string *text = nullptr, int which = 0) {
  if (!reading(p) || !check(unzGetCurrentFileInfo(Z(p).uf, &fi, 0, 0, 0, 0, 0, 0), "zip entry")) return false;
  if (!text) return true;
  uLong size[] = {fi.size_filename, fi.size_file_extra, fi.size_file_comment};
  std::string buf[3];
  for (int i = 0; i < 3; i++) buf[i].resize(size[i] + 1);
  if (!check(unzGetCurrentFileInfo(Z(p).uf, &fi, &buf[0][0], size[0] + 1, &buf[1][0], size[1], &buf[2][0], size[2] + 1), "zip entry"))
    return false;
  *text = buf[which].substr(0, size[which]);
  return true;
}

static bool closeEncrypted(gxZip &z);
NEW_DELETE(gxZip)
UPCAST(gxZip, gxHandle)
static jboolean closeZip(jlong p, const char *comment) {
  gxZip &z = Z(p);
  if (!z.zf && !z.uf) return gxFail(EBADF, "zip archive");
  bool finished = !z.encrypting || closeEncrypted(z);
  z.decrypted = false;
  int r = z.zf ? zipClose(z.zf, comment) : unzClose(z.uf);
  z.zf = z.uf = nullptr;
  return check(r, "zip archive") && finished;
}
JNI(void, gxZip_1Dispose)(JNIEnv *, jclass, jlong p) {
  if (Z(p).zf || Z(p).uf) closeZip(p, nullptr);
}
JNI(jboolean, gxZip_1IsValid)(JNIEnv *, jclass, jlong p) { return Z(p).zf || Z(p).uf; }
// Create and Open first close an archive still open, as gxGZip does a file.
// A nonzero `append` adds the entries to an archive that exists.
JNI(jboolean, gxZip_1Create)(JNIEnv *env, jclass, jlong p, jstring name, jint append) {
  if (Z(p).zf || Z(p).uf) closeZip(p, nullptr);
  errno = 0;
  Z(p).zf = zipOpen(S(name).c_str(), append ? APPEND_STATUS_ADDINZIP : APPEND_STATUS_CREATE);
  return Z(p).zf || gxFail(errno ? errno : EINVAL, S(name));
}
JNI(jboolean, gxZip_1Open)(JNIEnv *env, jclass, jlong p, jstring name) {
  if (Z(p).zf || Z(p).uf) closeZip(p, nullptr);
  errno = 0;
  Z(p).uf = unzOpen(S(name).c_str());
  return Z(p).uf || gxFail(errno ? errno : EINVAL, S(name));
}
JNI(jboolean, gxZip_1Close_1_1SWIG_10)(JNIEnv *env, jclass, jlong p, jstring comment) { return closeZip(p, S(comment).c_str()); }
JNI(jboolean, gxZip_1Close_1_1SWIG_11)(JNIEnv *, jclass, jlong p) { return closeZip(p, nullptr); }
static bool global(jlong p, unz_global_info &gi) { return reading(p) && check(unzGetGlobalInfo(Z(p).uf, &gi), "zip archive"); }
JNI(jint, gxZip_1GetNEntries)(JNIEnv *, jclass, jlong p) {
  unz_global_info gi;
  return global(p, gi) ? gi.number_entry : 0;
}
JNI(jint, gxZip_1GetCommentLength)(JNIEnv *, jclass, jlong p) {
  unz_global_info gi;
  return global(p, gi) ? gi.size_comment : 0;
}
JNI(jstring, gxZip_1GetComment)(JNIEnv *env, jclass, jlong p) {
  unz_global_info gi;
  if (!global(p, gi)) return nullptr;
  std::string c(gi.size_comment + 1, '\0');
  return check(unzGetGlobalComment(Z(p).uf, &c[0], c.size()), "zip archive") ? jString(env, c.c_str()) : nullptr;
}
static jboolean createFile(JNIEnv *env, jlong p, jstring name, int method, int level, jstring password, jlong info,
                           jstring comment = 0, jlong crc = 0, jbyteArray global = 0, jbyteArray local = 0) {
  if (!writing(p) || (Z(p).encrypting && !closeEncrypted(Z(p)))) return false;
  zip_fileinfo zi{};
  if (gxZipFileInfo *i = (gxZipFileInfo *)info) {
    zi.tmz_date = {(uInt)i->tm_sec, (uInt)i->tm_min, (uInt)i->tm_hour, (uInt)i->tm_mday, (uInt)i->tm_mon, (uInt)i->tm_year};
    zi.dosDate = i->dosdate;
    zi.internal_fa = i->internal_fa;
    zi.external_fa = i->external_fa;
  }
  // An entry with a password is written raw, flagged encrypted, when it is closed; the CRC
  // that its header carries is then known, so the `crc` given is not needed.
  gxZip &z = Z(p);
  std::string g = jBytes(env, global), l = jBytes(env, local);
  z.password = S(password);
  z.encrypting = !z.password.empty();
  z.method = method;
  z.level = level;
  z.plain.clear();
  return check(zipOpenNewFileInZip4_64(z.zf, S(name).c_str(), &zi, orNull(l), l.size(), orNull(g), g.size(),
                                       orNull(S(comment)), method, level, z.encrypting, -MAX_WBITS, DEF_MEM_LEVEL,
                                       Z_DEFAULT_STRATEGY, nullptr, 0, 0, z.encrypting, 0),
               S(name));
}
static bool closeEncrypted(gxZip &z) {
  z.encrypting = false;
  uLong crc = crc32(0, (const Bytef *)z.plain.data(), z.plain.size());
  std::string data(12, '\0');
  for (int i = 0; i < 10; i++) data[i] = rand();
  data[10] = crc >> 16;
  data[11] = crc >> 24;
  if (z.method != Z_DEFLATED) data += z.plain;
  else if (!zlib(z.plain, data, true, -MAX_WBITS, z.level)) return false;
  gxZipCrypt(z.password).encrypt(data);
  return check(zipWriteInFileInZip(z.zf, data.data(), data.size()), "zip entry") &&
         check(zipCloseFileInZipRaw(z.zf, z.plain.size(), crc), "zip entry");
}
JNI(jboolean, gxZip_1CreateFile_1_1SWIG_10)(JNIEnv *env, jclass, jlong p, jstring name, jint method, jint level, jstring pw,
                                          jlong info, jstring comment, jlong crc, jbyteArray global, jbyteArray local) {
  return createFile(env, p, name, method, level, pw, info, comment, crc, global, local);
}
JNI(jboolean, gxZip_1CreateFile_1_1SWIG_11)(JNIEnv *env, jclass, jlong p, jstring name, jint method, jint level, jstring pw,
                                          jlong info) {
  return createFile(env, p, name, method, level, pw, info);
}
JNI(jboolean, gxZip_1CreateFile_1_1SWIG_12)(JNIEnv *env, jclass, jlong p, jstring name, jint method, jint level, jstring pw) {
  return createFile(env, p, name, method, level, pw, 0);
}
JNI(jboolean, gxZip_1WriteToFile)(JNIEnv *env, jclass, jlong p, jbyteArray data) {
  std::string d = jBytes(env, data);
  if (Z(p).encrypting) return Z(p).plain += d, true;
  return writing(p) && check(zipWriteInFileInZip(Z(p).zf, d.data(), d.size()), "zip entry");
}
JNI(jboolean, gxZip_1CloseFile)(JNIEnv *, jclass, jlong p) {
  if (Z(p).encrypting) return closeEncrypted(Z(p));
  if (Z(p).zf) return check(zipCloseFileInZip(Z(p).zf), "zip entry");
  Z(p).decrypted = false;
  return reading(p) && check(unzCloseCurrentFile(Z(p).uf), "zip entry");
}
JNI(jboolean, gxZip_1FirstFile)(JNIEnv *, jclass, jlong p) { return moving(p) && check(unzGoToFirstFile(Z(p).uf), "zip entry"); }
JNI(jboolean, gxZip_1NextFile)(JNIEnv *, jclass, jlong p) { return moving(p) && check(unzGoToNextFile(Z(p).uf), "zip entry"); }
JNI(jboolean, gxZip_1LocateFile_1_1SWIG_10)(JNIEnv *env, jclass, jlong p, jstring name, jint caseinsensitive) {
  return moving(p) && check(unzLocateFile(Z(p).uf, S(name).c_str(), caseinsensitive ? 2 : 1), S(name));
}
JNI(jboolean, gxZip_1LocateFile_1_1SWIG_11)(JNIEnv *env, jclass, jlong p, jstring name) {
  return moving(p) && check(unzLocateFile(Z(p).uf, S(name).c_str(), 1), S(name));
}
JNI(jlong, gxZip_1GetFileInfo)(JNIEnv *, jclass, jlong p) {
  unz_file_info fi;
  if (!current(p, fi)) return (jlong) new gxZipFileInfo();
  const tm_unz &t = fi.tmu_date;
  return (jlong) new gxZipFileInfo{(int)t.tm_sec, (int)t.tm_min, (int)t.tm_hour, (int)t.tm_mday, (int)t.tm_mon,
                                   (int)t.tm_year, (int)fi.dosDate, (int)fi.internal_fa, (int)fi.external_fa};
}
JNI(jlong, gxZip_1GetFileDetInfo)(JNIEnv *, jclass, jlong p) {
  unz_file_info fi;
  if (!current(p, fi)) return (jlong) new gxZipFileDetInfo();
  return (jlong) new gxZipFileDetInfo{(int)fi.version, (int)fi.version_needed, (int)fi.flag,
                                      (int)fi.compression_method, (jlong)fi.crc, (int)fi.compressed_size,
                                      (int)fi.uncompressed_size, (int)fi.size_filename, (int)fi.size_file_extra,
                                      (int)fi.size_file_comment, (int)fi.disk_num_start};
}
JNI(jstring, gxZip_1GetFileName)(JNIEnv *env, jclass, jlong p) {
  unz_file_info fi;
  std::string s;
  return current(p, fi, &s, 0) ? jString(env, s) : nullptr;
}
JNI(jbyteArray, gxZip_1GetFileGlobalExtraField)(JNIEnv *env, jclass, jlong p) {
  unz_file_info fi;
  std::string s;
  return current(p, fi, &s, 1) ? jByteArray(env, s.data(), s.size()) : nullptr;
}
JNI(jstring, gxZip_1GetFileComment)(JNIEnv *env, jclass, jlong p) {
  unz_file_info fi;
  std::string s;
  return current(p, fi, &s, 2) ? jString(env, s) : nullptr;
}
// An encrypted entry is read whole, decrypted and checked against its CRC.
static bool decrypt(jlong p, const std::string &password) {
  gxZip &z = Z(p);
  unz_file_info fi;
  if (!current(p, fi)) return false;
  std::string raw(fi.compressed_size, '\0');
  if (unzReadCurrentFile(z.uf, &raw[0], raw.size()) != (int)raw.size() || raw.size() < 12) return gxFail(EIO, "zip entry");
  gxZipCrypt(password).decrypt(raw);
  z.plain.clear();
  z.pos = 0;
  if (z.method == Z_DEFLATED ? !zlib(raw.substr(12), z.plain, false, -MAX_WBITS) : (z.plain = raw.substr(12), false))
    return gxFail(EACCES, "zip entry password");
  if (crc32(0, (const Bytef *)z.plain.data(), z.plain.size()) != fi.crc) return gxFail(EACCES, "zip entry password");
  return z.decrypted = true;
}
// An encrypted entry stays open raw in minizip while it is read, for its local extra field.
static jboolean openFile(jlong p, const std::string &password) {
  if (!moving(p) || !check(unzOpenCurrentFile3(Z(p).uf, &Z(p).method, &Z(p).level, !password.empty(), nullptr), "zip entry"))
    return false;
  return password.empty() || decrypt(p, password) || (unzCloseCurrentFile(Z(p).uf), false);
}
JNI(jboolean, gxZip_1OpenFile_1_1SWIG_10)(JNIEnv *, jclass, jlong p) { return openFile(p, ""); }
// A plain entry opens as it is, with a password or without.
JNI(jboolean, gxZip_1OpenFile_1_1SWIG_11)(JNIEnv *env, jclass, jlong p, jstring pw) {
  unz_file_info fi;
  return current(p, fi) && openFile(p, fi.flag & 1 ? S(pw) : "");
}
JNI(jint, gxZip_1GetFileMethod)(JNIEnv *, jclass, jlong p) { return Z(p).method; }
JNI(jint, gxZip_1GetFileLevel)(JNIEnv *, jclass, jlong p) { return Z(p).level; }
JNI(jbyteArray, gxZip_1ReadFromFile)(JNIEnv *env, jclass, jlong p, jint length) {
  std::string buf(length > 0 ? length : 0, '\0');
  gxZip &z = Z(p);
  if (z.decrypted) {
    buf = z.plain.substr(z.pos, buf.size());
    z.pos += buf.size();
    return jByteArray(env, buf.data(), buf.size());
  }
  if (!reading(p)) return nullptr;
  int r = unzReadCurrentFile(Z(p).uf, &buf[0], buf.size());
  return check(r, "zip entry") ? jByteArray(env, buf.data(), r) : nullptr;
}
JNI(jbyteArray, gxZip_1ReadLocalExtraField)(JNIEnv *env, jclass, jlong p, jint length) {
  std::string buf(length > 0 ? length : 0, '\0');
  if (!reading(p)) return nullptr;
  int r = unzGetLocalExtrafield(Z(p).uf, &buf[0], buf.size());
  return check(r, "zip entry") ? jByteArray(env, buf.data(), std::min<size_t>(r, buf.size())) : nullptr;
}
JNI(jlong, gxZip_1CalculateCRC)(JNIEnv *env, jclass, jlong, jlong crc, jbyteArray data) {
  std::string d = jBytes(env, data);
  return crc32(crc, (const Bytef *)d.data(), d.size());
}
JNI(jlong, gxZip_1GetInitialCRC)(JNIEnv *, jclass, jlong) { return crc32(0, Z_NULL, 0); }
