// libjgx, our small working stand-in for the maker's native gx library: property trees
// (gxProperty, gxPropertyFile) and the properties of every gxHandle.
#include "gx.h"
#include <algorithm>
#include <cstdio>
#include <cstdlib>

class gxProperty : public gxHandle {
public:
  std::string code, file;  // the module's node; the file last loaded or saved
};
class gxPropertyFile : public gxProperty {};

static std::vector<std::string> split(const std::string &path) {
  std::vector<std::string> parts;
  for (size_t a = 0, b; a <= path.size(); a = b + 1) {
    b = path.find('/', a);
    if (b == std::string::npos) b = path.size();
    if (b > a) parts.push_back(path.substr(a, b - a));
  }
  return parts;
}

static gxNode *node(gxNode &root, const std::vector<std::string> &parts, bool make) {
  gxNode *n = &root;
  for (auto &p : parts) {
    if (!make && !n->kids.count(p)) return nullptr;
    n = &n->kids[p];
  }
  return n;
}

// The node holding the value of `parts`; where there is none, the deepest linked node on the
// way hands the rest of the path on to its parent. A link already followed on the way here
// would close a cycle, so it is not followed again.
static gxNode *lookup(gxNode &root, const std::vector<std::string> &parts, std::vector<gxNode *> links = {}) {
  std::vector<gxNode *> way{&root};
  for (auto &p : parts) {
    auto it = way.back()->kids.find(p);
    if (it == way.back()->kids.end()) break;
    way.push_back(&it->second);
  }
  if (way.size() == parts.size() + 1 && way.back()->type != GX_PROPERTY_NONE) return way.back();
  for (size_t i = way.size(); i-- > 0;) {
    if (way[i]->parent.empty() || std::find(links.begin(), links.end(), way[i]) != links.end()) continue;
    std::vector<std::string> path = split(way[i]->parent);
    path.insert(path.end(), parts.begin() + i, parts.end());
    links.push_back(way[i]);
    if (gxNode *n = lookup(root, path, links)) return n;
    links.pop_back();
  }
  return nullptr;
}

static gxNode *value(gxNode &root, const std::string &path) {
  gxNode *n = lookup(root, split(path));
  if (!n) gxFail(ENOENT, path);
  return n;
}

static double number(gxNode &root, const std::string &path) {
  gxNode *n = value(root, path);
  if (!n) return 0;
  char *end;
  double d = strtod(n->value.c_str(), &end);
  if (n->value.empty() || *end) gxFail(EINVAL, path);
  return *end ? 0 : d;
}

static bool set(gxNode &root, const std::string &path, int type, const std::string &v) {
  gxNode *n = node(root, split(path), true);
  n->type = type;
  n->value = v;
  return true;
}

static std::string text(double d) {
  char b[32];
  snprintf(b, sizeof b, "%.17g", d);
  return b;
}

// The file form: a line a node, "path<TAB>kind[<TAB>value]"; kind is - (no value), s, i, f,
// or p (the parent link). Without utf8 every character past ASCII is written as \uXXXX.
static std::string escape(const std::string &s, bool utf8) {
  std::string r;
  for (size_t i = 0; i < s.size(); i++) {
    unsigned char c = s[i];
    if (c == '\\' || c == '\t' || c == '\n') r += c == '\\' ? "\\\\" : c == '\t' ? "\\t" : "\\n";
    else if (c < 0x80 || utf8) r += c;
    else {
      unsigned u = gxUtf8Next(s, i);
      char b[16];  // past U+FFFF, the two UTF-16 surrogates
      if (u > 0xffff) snprintf(b, sizeof b, "\\u%04x\\u%04x", 0xd7c0 + (u >> 10), 0xdc00 | (u & 0x3ff));
      else snprintf(b, sizeof b, "\\u%04x", u);
      r += b;
    }
  }
  return r;
}

static std::string unescape(const std::string &s) {
  std::string r;
  for (size_t i = 0; i < s.size(); i++) {
    if (s[i] != '\\' || i + 1 == s.size()) { r += s[i]; continue; }
    char c = s[++i];
    if (c != 'u') { r += c == 't' ? '\t' : c == 'n' ? '\n' : c; continue; }
    unsigned u = strtoul(s.substr(i + 1, 4).c_str(), nullptr, 16);
    i += 4;
    // a surrogate pair, \uD8xx\uDCxx, is one character
    unsigned low = i + 7 <= s.size() && s.compare(i + 1, 2, "\\u") == 0 ? strtoul(s.substr(i + 3, 4).c_str(), nullptr, 16) : 0;
    if (u >= 0xd800 && u < 0xdc00 && low >= 0xdc00 && low < 0xe000)
      u = 0x10000 + ((u - 0xd800) << 10) + (low - 0xdc00), i += 6;
    gxUtf8(r, u);
  }
  return r;
}

static void write(const gxNode &n, const std::string &path, bool utf8, std::string &out) {
  std::string p = escape(path, utf8) + "\t";
  if (!path.empty() || n.type != GX_PROPERTY_NONE)
    out += p + "-sif"[n.type] + (n.type ? "\t" + escape(n.value, utf8) : "") + "\n";
  if (!n.parent.empty()) out += p + "p\t" + escape(n.parent, utf8) + "\n";
  for (auto &k : n.kids) write(k.second, path.empty() ? k.first : path + "/" + k.first, utf8, out);
}

static bool save(gxNode &root, const std::string &file, bool utf8) {
  std::string out;
  write(root, "", utf8, out);
  return gxWriteFile(file, out);
}

static bool load(gxNode &root, const std::string &file) {
  std::string data;
  if (!gxReadFile(file, data)) return false;
  gxNode tree;
  for (size_t a = 0, b; a < data.size(); a = b + 1) {
    b = data.find('\n', a);
    if (b == std::string::npos) b = data.size();
    std::string line = data.substr(a, b - a);
    size_t t = line.find('\t');
    size_t kind = t == std::string::npos || t + 1 >= line.size() ? std::string::npos : std::string("-sifp").find(line[t + 1]);
    if (kind > 4) return gxFail(EINVAL, file);
    std::string v = unescape(line.size() > t + 3 ? line.substr(t + 3) : "");
    gxNode *n = node(tree, split(unescape(line.substr(0, t))), true);
    if (kind == 4) n->parent = v;
    else n->type = kind, n->value = v;
  }
  root = tree;
  return true;
}

static jobjectArray strings(JNIEnv *env, const std::vector<std::string> &v) {
  jobjectArray a = env->NewObjectArray(v.size(), env->FindClass("java/lang/String"), nullptr);
  for (size_t i = 0; i < v.size(); i++) env->SetObjectArrayElement(a, i, jString(env, v[i]));
  return a;
}

static void all(const gxNode &n, const std::string &path, std::vector<std::string> &out) {
  for (auto &k : n.kids) {
    out.push_back(path + k.first);
    all(k.second, path + k.first + "/", out);
  }
}

static gxNode &T(jlong p) { return ((gxHandle *)p)->props; }
static gxProperty &G(jlong p) { return *(gxProperty *)p; }
static jstring get(JNIEnv *env, gxNode &root, const std::string &path) {
  gxNode *n = value(root, path);
  return jString(env, n ? n->value : "");
}
// Load and Save remember the file for Flush.
static jboolean keep(jlong p, const std::string &file, bool done) {
  if (done) G(p).file = file;
  return done;
}
static std::string M(JNIEnv *env, jlong p, jstring s) {
  return G(p).code.empty() ? jStr(env, s) : G(p).code + "/" + jStr(env, s);
}
#define S(s) jStr(env, s)

JNI(jstring, gxHandle_1GetProperty)(JNIEnv *env, jclass, jlong p, jstring o) { return get(env, T(p), S(o)); }
JNI(jint, gxHandle_1GetPropertyInt)(JNIEnv *env, jclass, jlong p, jstring o) { return number(T(p), S(o)); }
JNI(jdouble, gxHandle_1GetPropertyFloat)(JNIEnv *env, jclass, jlong p, jstring o) { return number(T(p), S(o)); }
JNI(jboolean, gxHandle_1SetProperty_1_1SWIG_10)(JNIEnv *env, jclass, jlong p, jstring o, jstring v) {
  return set(T(p), S(o), GX_PROPERTY_STRING, S(v));
}
JNI(jboolean, gxHandle_1SetProperty_1_1SWIG_11)(JNIEnv *env, jclass, jlong p, jstring o, jint v) {
  return set(T(p), S(o), GX_PROPERTY_INT, std::to_string(v));
}
JNI(jboolean, gxHandle_1SetProperty_1_1SWIG_12)(JNIEnv *env, jclass, jlong p, jstring o, jdouble v) {
  return set(T(p), S(o), GX_PROPERTY_FLOAT, text(v));
}
// A nonzero `options` writes UTF-8, as Save's utf8 flag does.
JNI(jboolean, gxHandle_1SaveProperties_1_1SWIG_10)(JNIEnv *env, jclass, jlong p, jstring f, jint options) {
  return save(T(p), S(f), options != 0);
}
JNI(jboolean, gxHandle_1SaveProperties_1_1SWIG_11)(JNIEnv *env, jclass, jlong p, jstring f) { return save(T(p), S(f), false); }

JNI(jlong, new_1gxProperty_1_1SWIG_10)(JNIEnv *, jclass) { return (jlong) new gxProperty(); }
JNI(jlong, new_1gxProperty_1_1SWIG_11)(JNIEnv *env, jclass, jstring code) {
  jlong p = gxNewOpened<gxProperty>(env, code);
  G(p).code = S(code);
  return p;
}
DELETE(gxProperty)
UPCAST(gxProperty, gxHandle)
JNI(jboolean, gxProperty_1Load)(JNIEnv *env, jclass, jlong p, jstring f) {
  return keep(p, S(f), load(T(p), S(f)));
}
JNI(jboolean, gxProperty_1Save_1_1SWIG_10)(JNIEnv *env, jclass, jlong p, jstring f, jboolean utf8) {
  return keep(p, S(f), save(T(p), S(f), utf8));
}
// Save without the flag writes ASCII, as Save(file, false) does.
JNI(jboolean, gxProperty_1Save_1_1SWIG_11)(JNIEnv *env, jclass, jlong p, jstring f) {
  return keep(p, S(f), save(T(p), S(f), false));
}
JNI(jboolean, gxProperty_1Flush)(JNIEnv *, jclass, jlong p) {
  return G(p).file.empty() ? gxFail(EINVAL, "no property file") : save(T(p), G(p).file, false);
}
JNI(jstring, gxProperty_1GetProperty)(JNIEnv *env, jclass, jlong p, jstring o) { return get(env, T(p), S(o)); }
JNI(jint, gxProperty_1GetPropertyInt)(JNIEnv *env, jclass, jlong p, jstring o) { return number(T(p), S(o)); }
JNI(jdouble, gxProperty_1GetPropertyFloat)(JNIEnv *env, jclass, jlong p, jstring o) { return number(T(p), S(o)); }
JNI(jboolean, gxProperty_1SetProperty_1_1SWIG_10)(JNIEnv *env, jclass, jlong p, jstring o, jstring v) {
  return set(T(p), S(o), GX_PROPERTY_STRING, S(v));
}
JNI(jboolean, gxProperty_1SetProperty_1_1SWIG_11)(JNIEnv *env, jclass, jlong p, jstring o) {
  return set(T(p), S(o), GX_PROPERTY_NONE, "");
}
JNI(jboolean, gxProperty_1SetProperty_1_1SWIG_12)(JNIEnv *env, jclass, jlong p, jstring o, jint v) {
  return set(T(p), S(o), GX_PROPERTY_INT, std::to_string(v));
}
JNI(jboolean, gxProperty_1SetProperty_1_1SWIG_13)(JNIEnv *env, jclass, jlong p, jstring o, jdouble v) {
  return set(T(p), S(o), GX_PROPERTY_FLOAT, text(v));
}
JNI(jboolean, gxProperty_1ClearProperty)(JNIEnv *env, jclass, jlong p, jstring o) {
  gxNode *n = node(T(p), split(S(o)), false);
  return n ? set(*n, "", GX_PROPERTY_NONE, "") : gxFail(ENOENT, S(o));
}
JNI(jint, gxProperty_1GetPropertyType)(JNIEnv *env, jclass, jlong p, jstring o) {
  gxNode *n = lookup(T(p), split(S(o)));
  return n ? n->type : GX_PROPERTY_NONE;
}
JNI(jboolean, gxProperty_1RmProperties)(JNIEnv *env, jclass, jlong p, jstring o) {
  std::vector<std::string> parts = split(S(o));
  if (parts.empty()) return T(p) = gxNode(), true;
  std::string last = parts.back();
  parts.pop_back();
  gxNode *n = node(T(p), parts, false);
  return (n && n->kids.erase(last)) || gxFail(ENOENT, S(o));
}
JNI(jobjectArray, gxProperty_1GetProperties)(JNIEnv *env, jclass, jlong p, jstring o) {
  gxNode *n = node(T(p), split(S(o)), false);
  std::vector<std::string> names;
  if (!n) return gxFail(ENOENT, S(o)), nullptr;
  for (auto &k : n->kids) names.push_back(k.first);
  return strings(env, names);
}
// The paths of GetAllProperties are relative to `object`, as GetProperties' names are.
JNI(jobjectArray, gxProperty_1GetAllProperties)(JNIEnv *env, jclass, jlong p, jstring o) {
  gxNode *n = node(T(p), split(S(o)), false);
  std::vector<std::string> paths;
  if (!n) return gxFail(ENOENT, S(o)), nullptr;
  all(*n, "", paths);
  return strings(env, paths);
}
JNI(jboolean, gxProperty_1SetPropertyParent)(JNIEnv *env, jclass, jlong p, jstring child, jstring parent) {
  node(T(p), split(S(child)), true)->parent = S(parent);
  return true;
}
JNI(jstring, gxProperty_1GetPropertyParent)(JNIEnv *env, jclass, jlong p, jstring child) {
  gxNode *n = node(T(p), split(S(child)), false);
  if (!n || n->parent.empty()) gxFail(ENOENT, S(child));
  return jString(env, n ? n->parent : "");
}
JNI(jboolean, gxProperty_1ClearPropertyParent)(JNIEnv *env, jclass, jlong p, jstring child) {
  gxNode *n = node(T(p), split(S(child)), false);
  return n ? (n->parent.clear(), true) : gxFail(ENOENT, S(child));
}
JNI(jstring, gxProperty_1GetModuleProperty)(JNIEnv *env, jclass, jlong p, jstring o) { return get(env, T(p), M(env, p, o)); }
JNI(jint, gxProperty_1GetModulePropertyInt)(JNIEnv *env, jclass, jlong p, jstring o) { return number(T(p), M(env, p, o)); }
JNI(jdouble, gxProperty_1GetModulePropertyFloat)(JNIEnv *env, jclass, jlong p, jstring o) { return number(T(p), M(env, p, o)); }
JNI(jboolean, gxProperty_1SetModuleProperty_1_1SWIG_10)(JNIEnv *env, jclass, jlong p, jstring o, jstring v) {
  return set(T(p), M(env, p, o), GX_PROPERTY_STRING, S(v));
}
JNI(jboolean, gxProperty_1SetModuleProperty_1_1SWIG_11)(JNIEnv *env, jclass, jlong p, jstring o, jint v) {
  return set(T(p), M(env, p, o), GX_PROPERTY_INT, std::to_string(v));
}
JNI(jboolean, gxProperty_1SetModuleProperty_1_1SWIG_12)(JNIEnv *env, jclass, jlong p, jstring o, jdouble v) {
  return set(T(p), M(env, p, o), GX_PROPERTY_FLOAT, text(v));
}

JNI(jlong, new_1gxPropertyFile_1_1SWIG_10)(JNIEnv *, jclass) { return (jlong) new gxPropertyFile(); }
// gxPropertyFile(code): a gxProperty on the file `code`, loaded when it exists.
JNI(jlong, new_1gxPropertyFile_1_1SWIG_11)(JNIEnv *env, jclass, jstring code) {
  jlong p = gxNewOpened<gxPropertyFile>(env, code);
  G(p).file = S(code);
  FILE *f = fopen(G(p).file.c_str(), "r");
  if (f) fclose(f), load(T(p), G(p).file);
  return p;
}
DELETE(gxPropertyFile)
UPCAST(gxPropertyFile, gxProperty)
