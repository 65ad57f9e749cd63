// libjgx, our small working stand-in for the maker's native gx library: logging (gxLog),
// transformations (gxTrafo, gxTrafoData, gxTrafoHandler) and the watchdog (gxWatchdog).
// A watchdog is a device: gxWatchdog here is a plain stand-in that holds the time it is
// armed for and never fires.
#include "gx.h"
#include <cstdio>
#include <sstream>

class gxLog : public gxHandle {};
class gxWatchdog : public gxHandle {
public:
  int timeout = 0;  // milliseconds; 0 is disarmed
};
class gxTrafoData {
public:
  int ref = 0, xsize = 0, ysize = 0;
  std::vector<float> points;  // x, y of each point, row by row
};
class gxTrafoHandler : public gxHandle {};
class gxTrafo : public gxTrafoHandler {
public:
  gxTrafoData t;
};

#define S(s) jStr(env, s)

// A line: the level's name, the tag, number and file where given, then ": " and the text. It
// goes to the file named by the handle's property "file", or to standard error.
static jboolean writeLog(JNIEnv *env, jlong p, int level, const std::string &text, jstring tag = 0,
                         const std::string &number = "", jstring file = 0) {
  static const char *names[] = {"EMERGENCY", "FATAL", "ERROR", "WARNING", "INFO", "INFO2", "INFO3"};
  if (level < GX_LOG_EMERGENCY || level > GX_LOG_INFO3) return gxFail(EINVAL, "log level");
  std::string line = names[level];
  for (std::string f : {S(tag), number, S(file)})
    if (!f.empty()) line += " " + f;
  line += ": " + text + "\n";
  auto log = ((gxHandle *)p)->props.kids.find("file");
  if (log == ((gxHandle *)p)->props.kids.end() || log->second.type == GX_PROPERTY_NONE)
    return fputs(line.c_str(), stderr) >= 0;
  return gxWriteFile(log->second.value, line, "ab");
}

JNI(jlong, new_1gxLog_1_1SWIG_10)(JNIEnv *, jclass) { return (jlong) new gxLog(); }
JNI(jlong, new_1gxLog_1_1SWIG_11)(JNIEnv *env, jclass, jstring code, jstring call) { return gxNewOpened<gxLog>(env, code, call); }
JNI(jlong, new_1gxLog_1_1SWIG_12)(JNIEnv *env, jclass, jstring code) { return gxNewOpened<gxLog>(env, code); }
DELETE(gxLog)
UPCAST(gxLog, gxHandle)
// Each line is appended and the file closed again, so Dispose has only the handle to close.
JNI(void, gxLog_1Dispose)(JNIEnv *, jclass, jlong p) { ((gxLog *)p)->open = false; }
JNI(jboolean, gxLog_1WriteLog_1_1SWIG_10)(JNIEnv *env, jclass, jlong p, jint level, jstring tag, jint number, jstring file,
                                        jstring text) {
  return writeLog(env, p, level, S(text), tag, std::to_string(number), file);
}
JNI(jboolean, gxLog_1WriteLog_1_1SWIG_11)(JNIEnv *env, jclass, jlong p, jint level, jstring text) {
  return writeLog(env, p, level, S(text));
}
#define WRITE_AT(NAME, LEVEL) \
  JNI(jboolean, gxLog_1##NAME)(JNIEnv *env, jclass, jlong p, jstring text) { return writeLog(env, p, LEVEL, S(text)); }
WRITE_AT(WriteEmergency, GX_LOG_EMERGENCY)
WRITE_AT(WriteFatal, GX_LOG_FATAL)
WRITE_AT(WriteError, GX_LOG_ERROR)
WRITE_AT(WriteWarning, GX_LOG_WARNING)
WRITE_AT(WriteInfo, GX_LOG_INFO)
WRITE_AT(WriteInfo2, GX_LOG_INFO2)
WRITE_AT(WriteInfo3, GX_LOG_INFO3)

JNI(jlong, new_1gxWatchdog_1_1SWIG_10)(JNIEnv *, jclass) { return (jlong) new gxWatchdog(); }
JNI(jlong, new_1gxWatchdog_1_1SWIG_11)(JNIEnv *env, jclass, jstring name, jstring message) {
  return gxNewOpened<gxWatchdog>(env, name, message);
}
JNI(jlong, new_1gxWatchdog_1_1SWIG_12)(JNIEnv *env, jclass, jstring timeout) { return gxNewOpened<gxWatchdog>(env, timeout); }
DELETE(gxWatchdog)
UPCAST(gxWatchdog, gxHandle)
JNI(jboolean, gxWatchdog_1Set)(JNIEnv *, jclass, jlong p, jint timeout) {
  if (timeout < 0) return gxFail(EINVAL, "watchdog timeout");
  ((gxWatchdog *)p)->timeout = timeout;
  return true;
}

// The file form: "xsize ysize", then a line "x y" for each point, row by row.
static bool load(gxTrafoData &t, const std::string &file) {
  std::string data;
  if (!gxReadFile(file, data)) return false;
  std::istringstream in(data);
  gxTrafoData r;
  if (!(in >> r.xsize >> r.ysize) || r.xsize <= 0 || r.ysize <= 0) return gxFail(EINVAL, file);
  r.points.resize(2 * (size_t)r.xsize * r.ysize);
  for (float &f : r.points)
    if (!(in >> f)) return gxFail(EINVAL, file);
  if (!(in >> std::ws).eof()) return gxFail(EINVAL, file);
  r.ref = 1;
  t = r;
  return true;
}

static bool save(const gxTrafoData &t, const std::string &file) {
  if (t.points.empty()) return gxFail(EINVAL, "trafo without points");
  std::string out = std::to_string(t.xsize) + " " + std::to_string(t.ysize) + "\n";
  char b[40];
  for (size_t i = 0; i < t.points.size(); i += 2) {
    snprintf(b, sizeof b, "%.9g %.9g\n", t.points[i], t.points[i + 1]);
    out += b;
  }
  return gxWriteFile(file, out);
}

static gxTrafoData &D(jlong p) { return *(gxTrafoData *)p; }
static gxTrafoData &T(jlong p) { return ((gxTrafo *)p)->t; }
NEW_DELETE(gxTrafoData)
JNI(void, gxTrafoData_1Dispose)(JNIEnv *, jclass, jlong p) { D(p) = gxTrafoData(); }
JNI(jint, gxTrafoData_1ref)(JNIEnv *, jclass, jlong p) { return D(p).ref; }
JNI(jint, gxTrafoData_1xsize)(JNIEnv *, jclass, jlong p) { return D(p).xsize; }
JNI(jint, gxTrafoData_1ysize)(JNIEnv *, jclass, jlong p) { return D(p).ysize; }

JNI(jlong, new_1gxTrafoHandler_1_1SWIG_10)(JNIEnv *, jclass) { return (jlong) new gxTrafoHandler(); }
JNI(jlong, new_1gxTrafoHandler_1_1SWIG_11)(JNIEnv *env, jclass, jstring name, jstring id) {
  return gxNewOpened<gxTrafoHandler>(env, name, id);
}
JNI(jlong, new_1gxTrafoHandler_1_1SWIG_12)(JNIEnv *env, jclass, jstring path) { return gxNewOpened<gxTrafoHandler>(env, path); }
JNI(jlong, new_1gxTrafoHandler_1_1SWIG_13)(JNIEnv *, jclass, jlong h) { return (jlong) new gxTrafoHandler(*(gxTrafoHandler *)h); }
DELETE(gxTrafoHandler)
UPCAST(gxTrafoHandler, gxHandle)

JNI(jint, gxTrafo_1ref)(JNIEnv *, jclass, jlong p) { return T(p).ref; }
JNI(jint, gxTrafo_1xsize)(JNIEnv *, jclass, jlong p) { return T(p).xsize; }
JNI(jint, gxTrafo_1ysize)(JNIEnv *, jclass, jlong p) { return T(p).ysize; }
JNI(jlong, new_1gxTrafo_1_1SWIG_10)(JNIEnv *, jclass) { return (jlong) new gxTrafo(); }
JNI(jlong, new_1gxTrafo_1_1SWIG_11)(JNIEnv *env, jclass, jstring trafo) {
  gxTrafo *t = new gxTrafo();
  load(t->t, S(trafo));
  return (jlong)t;
}
JNI(jlong, new_1gxTrafo_1_1SWIG_12)(JNIEnv *env, jclass, jstring name, jstring id) { return gxNewOpened<gxTrafo>(env, name, id); }
JNI(jlong, new_1gxTrafo_1_1SWIG_13)(JNIEnv *, jclass, jlong h) {
  gxTrafo *t = new gxTrafo();
  (gxHandle &)*t = *(gxTrafoHandler *)h;
  return (jlong)t;
}
JNI(jlong, new_1gxTrafo_1_1SWIG_14)(JNIEnv *, jclass, jlong t) { return (jlong) new gxTrafo(*(gxTrafo *)t); }
DELETE(gxTrafo)
UPCAST(gxTrafo, gxTrafoHandler)
JNI(void, gxTrafo_1Dispose)(JNIEnv *, jclass, jlong p) { T(p) = gxTrafoData(); }
JNI(jboolean, gxTrafo_1Load)(JNIEnv *env, jclass, jlong p, jstring trafo) { return load(T(p), S(trafo)); }
JNI(jboolean, gxTrafo_1Save)(JNIEnv *env, jclass, jlong p, jstring trafo) { return save(T(p), S(trafo)); }
JNI(jboolean, gxTrafo_1Copy)(JNIEnv *, jclass, jlong p, jlong t) { return T(p) = T(t), true; }
JNI(jboolean, gxTrafo_1IsValid)(JNIEnv *, jclass, jlong p) { return !T(p).points.empty(); }
