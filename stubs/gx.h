// libjgx: our small working stand-in for the maker's native gx library, written from the
// Java callers in src/main/java/gx. This header holds what the areas' files share.
#ifndef GX_H
#define GX_H

#include <jni.h>
#include "gx_jgxJNI.h"
#include <cerrno>
#include <map>
#include <memory>
#include <string>
#include <vector>

// The int codes of gx/jgxConstants.java.
enum {
  GX_PROPERTY_NONE = 0, GX_PROPERTY_STRING = 1, GX_PROPERTY_INT = 2, GX_PROPERTY_FLOAT = 3,
  GX_VARIANT_NONE = 0, GX_VARIANT_INT = 1, GX_VARIANT_FLOAT = 2, GX_VARIANT_STRING = 3,
  GX_VARIANT_BINARY = 4, GX_VARIANT_LIST = 5,
  GX_GRAY = 1, GX_RGB = 3, GX_RGBA = 4,
  GX_MIRROR_HORIZONTAL = 1, GX_MIRROR_VERTICAL = 2,
  GX_BMP = 1, GX_PNG = 2, GX_JPEG = 3,
  GX_LOG_EMERGENCY = 0, GX_LOG_FATAL = 1, GX_LOG_ERROR = 2, GX_LOG_WARNING = 3, GX_LOG_INFO = 4,
  GX_LOG_INFO2 = 5, GX_LOG_INFO3 = 6,
};

#define JNI(type, name) JNIEXPORT type JNICALL Java_gx_jgxJNI_##name
#define DELETE(C) JNI(void, delete_1##C)(JNIEnv *, jclass, jlong p) { delete (C *)p; }
#define NEW_DELETE(C) JNI(jlong, new_1##C)(JNIEnv *, jclass) { return (jlong) new C(); } DELETE(C)
#define UPCAST(C, B) JNI(jlong, SWIG##C##Upcast)(JNIEnv *, jclass, jlong p) { return (jlong)(B *)(C *)p; }
// A record's field F, whose JNI-mangled name is M.
#define FIELD(C, F, M, T) \
  JNI(void, C##_1##M##_1set)(JNIEnv *, jclass, jlong p, T v) { ((C *)p)->F = v; } \
  JNI(T, C##_1##M##_1get)(JNIEnv *, jclass, jlong p) { return ((C *)p)->F; }

// The error state: sets `code` and its message (naming `file` where given); returns false.
bool gxFail(int code, const std::string &file = "");
bool gxReadFile(const std::string &path, std::string &data);
bool gxWriteFile(const std::string &path, const std::string &data, const char *mode = "wb");

// Standard UTF-8: the code point that starts at s[i] (i moves to its last byte; a stray byte
// gives U+FFFD), and u appended to s.
unsigned gxUtf8Next(const std::string &s, size_t &i);
void gxUtf8(std::string &s, unsigned u);
// Java strings cross as standard UTF-8, through their UTF-16.
std::string jStr(JNIEnv *env, jstring s);
jstring jString(JNIEnv *env, const std::string &s);
std::string jBytes(JNIEnv *env, jbyteArray a);
jbyteArray jByteArray(JNIEnv *env, const void *data, size_t size);

// A property tree node; a value of every type is kept as its text.
struct gxNode {
  int type = GX_PROPERTY_NONE;
  std::string value, parent;
  std::map<std::string, gxNode> kids;
};

class gxHandle {
public:
  bool open = false;
  std::string module, options;
  gxNode props;
  virtual ~gxHandle() {}
  bool Open(const std::string &res, const std::string &opt);
};

// A handle class's constructor that takes strings opens the handle with them.
template <class C> jlong gxNewOpened(JNIEnv *env, jstring res, jstring opt = 0) {
  C *c = new C();
  c->Open(jStr(env, res), jStr(env, opt));
  return (jlong)c;
}

struct gxVarNode;
typedef std::shared_ptr<gxVarNode> gxVarPtr;
struct gxVarNode {
  int id = 0, type = GX_VARIANT_NONE, itemType = GX_VARIANT_NONE, refs = 0;
  std::string data;
  std::vector<gxVarPtr> items, children;
};
class gxVariant {
public:
  gxVarPtr n = std::make_shared<gxVarNode>();
};

class gxImageData {
public:
  int ref = 0, format = 0, xsize = 0, ysize = 0, sline = 0, xres = 0, yres = 0;
  std::vector<unsigned char> pixels;
};
class gxImageHandler : public gxHandle {};
class gxImage : public gxImageHandler {
public:
  gxImageData d;
};
// src converted to width x height pixels of `format`, into dst (which may be src).
bool gxConvert(gxImageData &dst, const gxImageData &src, int width, int height, int format);

#endif
