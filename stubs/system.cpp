// libjgx, our small working stand-in for the maker's native gx library: the error state
// (gxSystem, gxException), gxHandle, the plain records and the shared JNI helpers.
#include "gx.h"
#include <cstdio>
#include <cstring>

struct gxError {
  int code = 0;
  std::string text;
};
static thread_local gxError state;
static thread_local std::vector<gxError> saved;

static std::string message(int code, const std::string &file) {
  return file.empty() ? strerror(code) : file + ": " + strerror(code);
}

bool gxFail(int code, const std::string &file) {
  state = {code, message(code, file)};
  return false;
}

// Append and Prepend take the new code and join the messages with "; ".
static jboolean join(JNIEnv *env, int code, jstring file, bool append) {
  std::string m = message(code, jStr(env, file));
  if (!state.text.empty()) m = append ? state.text + "; " + m : m + "; " + state.text;
  state = {code, m};
  return true;
}

bool gxReadFile(const std::string &path, std::string &data) {
  FILE *f = fopen(path.c_str(), "rb");
  if (!f) return gxFail(errno, path);
  char buf[65536];
  data.clear();
  for (size_t n; (n = fread(buf, 1, sizeof buf, f)) > 0;) data.append(buf, n);
  int e = ferror(f) ? errno : 0;
  fclose(f);
  return !e || gxFail(e, path);
}

bool gxWriteFile(const std::string &path, const std::string &data, const char *mode) {
  FILE *f = fopen(path.c_str(), mode);
  if (!f) return gxFail(errno, path);
  bool ok = fwrite(data.data(), 1, data.size(), f) == data.size();
  return (fclose(f) == 0 && ok) || gxFail(errno ? errno : EIO, path);
}

unsigned gxUtf8Next(const std::string &s, size_t &i) {
  unsigned char c = s[i];
  int k = c < 0x80 ? 0 : c < 0xc0 ? -1 : c < 0xe0 ? 1 : c < 0xf0 ? 2 : c < 0xf8 ? 3 : -1;
  if (k < 0 || i + k >= s.size()) return 0xfffd;
  unsigned u = k ? c & (0x3f >> k) : c;
  for (int j = 1; j <= k; j++) {
    if ((s[i + j] & 0xc0) != 0x80) return 0xfffd;
    u = u << 6 | (s[i + j] & 0x3f);
  }
  i += k;
  return u;
}

void gxUtf8(std::string &s, unsigned u) {
  int k = u < 0x80 ? 0 : u < 0x800 ? 1 : u < 0x10000 ? 2 : 3;
  static const unsigned char lead[] = {0, 0xc0, 0xe0, 0xf0};
  s += (char)(lead[k] | u >> 6 * k);
  while (k--) s += (char)(0x80 | (u >> 6 * k & 0x3f));
}

std::string jStr(JNIEnv *env, jstring s) {
  if (!s) return "";
  const jchar *c = env->GetStringChars(s, 0);
  std::string r;
  for (jsize i = 0, n = env->GetStringLength(s); i < n; i++) {
    unsigned u = c[i];
    if (u >= 0xd800 && u < 0xdc00 && i + 1 < n && c[i + 1] >= 0xdc00 && c[i + 1] < 0xe000)
      u = 0x10000 + ((u - 0xd800) << 10) + (c[++i] - 0xdc00);
    gxUtf8(r, u);
  }
  env->ReleaseStringChars(s, c);
  return r;
}

jstring jString(JNIEnv *env, const std::string &s) {
  std::u16string r;
  for (size_t i = 0; i < s.size(); i++) {
    unsigned u = gxUtf8Next(s, i);
    if (u > 0xffff) r += (char16_t)(0xd7c0 + (u >> 10)), u = 0xdc00 | (u & 0x3ff);
    r += (char16_t)u;
  }
  return env->NewString((const jchar *)r.data(), r.size());
}

std::string jBytes(JNIEnv *env, jbyteArray a) {
  if (!a) return "";
  std::string r(env->GetArrayLength(a), '\0');
  env->GetByteArrayRegion(a, 0, r.size(), (jbyte *)&r[0]);
  return r;
}

jbyteArray jByteArray(JNIEnv *env, const void *data, size_t size) {
  jbyteArray a = env->NewByteArray(size);
  env->SetByteArrayRegion(a, 0, size, (const jbyte *)data);
  return a;
}

JNI(jlong, new_1gxSystem)(JNIEnv *, jclass) { return (jlong) new gxError(); }
JNI(void, delete_1gxSystem)(JNIEnv *, jclass, jlong p) { delete (gxError *)p; }
JNI(jboolean, gxSystem_1ClearError)(JNIEnv *, jclass) { state = {}; return true; }
JNI(jboolean, gxSystem_1SetError_1_1SWIG_10)(JNIEnv *, jclass, jint code) { gxFail(code); return true; }
JNI(jboolean, gxSystem_1SetError_1_1SWIG_12)(JNIEnv *env, jclass, jint code, jstring file) {
  gxFail(code, jStr(env, file));
  return true;
}
JNI(jboolean, gxSystem_1SetError_1_1SWIG_11)(JNIEnv *env, jclass, jint code, jint system, jstring file) {
  state = {code, message(code, jStr(env, file)) + ": " + strerror(system)};
  return true;
}
JNI(jboolean, gxSystem_1AppendError_1_1SWIG_10)(JNIEnv *env, jclass, jint code) { return join(env, code, 0, true); }
JNI(jboolean, gxSystem_1AppendError_1_1SWIG_11)(JNIEnv *env, jclass, jint code, jstring file) {
  return join(env, code, file, true);
}
JNI(jboolean, gxSystem_1PrependError_1_1SWIG_10)(JNIEnv *env, jclass, jint code) { return join(env, code, 0, false); }
JNI(jboolean, gxSystem_1PrependError_1_1SWIG_11)(JNIEnv *env, jclass, jint code, jstring file) {
  return join(env, code, file, false);
}
JNI(jint, gxSystem_1GetErrorCode)(JNIEnv *, jclass) { return state.code; }
JNI(jstring, gxSystem_1GetErrorString)(JNIEnv *env, jclass) { return jString(env, state.text); }
JNI(jboolean, gxSystem_1PushError)(JNIEnv *, jclass) { saved.push_back(state); return true; }
JNI(jboolean, gxSystem_1PopError)(JNIEnv *, jclass) {
  if (saved.empty()) return false;
  state = saved.back();
  saved.pop_back();
  return true;
}

// gxException: the error state as it was when the exception was made.
JNI(jlong, new_1gxException)(JNIEnv *, jclass) { return (jlong) new gxError(state); }
JNI(void, delete_1gxException)(JNIEnv *, jclass, jlong p) { delete (gxError *)p; }
JNI(jint, gxException_1GetErrorCode)(JNIEnv *, jclass, jlong p) { return ((gxError *)p)->code; }
JNI(jstring, gxException_1GetErrorString)(JNIEnv *env, jclass, jlong p) { return jString(env, ((gxError *)p)->text); }

// gxHandle: the stand-in has one built-in implementation of every module, so any name opens.
bool gxHandle::Open(const std::string &res, const std::string &opt) {
  if (res.empty()) return gxFail(EINVAL, "module name");
  module = res;
  options = opt;
  return open = true;
}

NEW_DELETE(gxHandle)
JNI(void, gxHandle_1Dispose)(JNIEnv *, jclass, jlong p) { ((gxHandle *)p)->open = false; }
JNI(jboolean, gxHandle_1Open_1_1SWIG_10)(JNIEnv *env, jclass, jlong p, jstring res, jstring opt) {
  return ((gxHandle *)p)->Open(jStr(env, res), jStr(env, opt));
}
JNI(jboolean, gxHandle_1Open_1_1SWIG_11)(JNIEnv *env, jclass, jlong p, jstring res) {
  return ((gxHandle *)p)->Open(jStr(env, res), "");
}
JNI(jboolean, gxHandle_1Close)(JNIEnv *, jclass, jlong p) { ((gxHandle *)p)->open = false; return true; }
JNI(jboolean, gxHandle_1IsValid)(JNIEnv *, jclass, jlong p) { return ((gxHandle *)p)->open; }

struct gxRCT { int left = 0, top = 0, right = 0, bottom = 0; };
NEW_DELETE(gxRCT)
FIELD(gxRCT, left, left, jint)
FIELD(gxRCT, top, top, jint)
FIELD(gxRCT, right, right, jint)
FIELD(gxRCT, bottom, bottom, jint)

struct gxPNT { int x = 0, y = 0; };
NEW_DELETE(gxPNT)
FIELD(gxPNT, x, x, jint)
FIELD(gxPNT, y, y, jint)

struct gxPNTF { float x = 0, y = 0; };
NEW_DELETE(gxPNTF)
FIELD(gxPNTF, x, x, jfloat)
FIELD(gxPNTF, y, y, jfloat)

struct gxPG2 { int x1 = 0, y1 = 0, x2 = 0, y2 = 0; };
NEW_DELETE(gxPG2)
FIELD(gxPG2, x1, x1, jint)
FIELD(gxPG2, y1, y1, jint)
FIELD(gxPG2, x2, x2, jint)
FIELD(gxPG2, y2, y2, jint)

struct gxPG4 { int x1 = 0, y1 = 0, x2 = 0, y2 = 0, x3 = 0, y3 = 0, x4 = 0, y4 = 0; };
NEW_DELETE(gxPG4)
FIELD(gxPG4, x1, x1, jint)
FIELD(gxPG4, y1, y1, jint)
FIELD(gxPG4, x2, x2, jint)
FIELD(gxPG4, y2, y2, jint)
FIELD(gxPG4, x3, x3, jint)
FIELD(gxPG4, y3, y3, jint)
FIELD(gxPG4, x4, x4, jint)
FIELD(gxPG4, y4, y4, jint)

struct gxDeviceInfo {
  jlong serial = 0;
  int priority = 0;
  std::string type, name;
};
JNI(jlong, new_1gxDeviceInfo_1_1SWIG_10)(JNIEnv *, jclass) { return (jlong) new gxDeviceInfo(); }
JNI(jlong, new_1gxDeviceInfo_1_1SWIG_11)(JNIEnv *, jclass, jlong p) { return (jlong) new gxDeviceInfo(*(gxDeviceInfo *)p); }
DELETE(gxDeviceInfo)
JNI(void, gxDeviceInfo_1SetSerial)(JNIEnv *, jclass, jlong p, jlong v) { ((gxDeviceInfo *)p)->serial = v; }
JNI(void, gxDeviceInfo_1SetPriority)(JNIEnv *, jclass, jlong p, jint v) { ((gxDeviceInfo *)p)->priority = v; }
JNI(jlong, gxDeviceInfo_1GetSerial)(JNIEnv *, jclass, jlong p) { return ((gxDeviceInfo *)p)->serial; }
JNI(jint, gxDeviceInfo_1GetPriority)(JNIEnv *, jclass, jlong p) { return ((gxDeviceInfo *)p)->priority; }
JNI(void, gxDeviceInfo_1SetType)(JNIEnv *env, jclass, jlong p, jstring v) { ((gxDeviceInfo *)p)->type = jStr(env, v); }
JNI(void, gxDeviceInfo_1SetName)(JNIEnv *env, jclass, jlong p, jstring v) { ((gxDeviceInfo *)p)->name = jStr(env, v); }
JNI(jstring, gxDeviceInfo_1GetType)(JNIEnv *env, jclass, jlong p) { return jString(env, ((gxDeviceInfo *)p)->type); }
JNI(jstring, gxDeviceInfo_1GetName)(JNIEnv *env, jclass, jlong p) { return jString(env, ((gxDeviceInfo *)p)->name); }
