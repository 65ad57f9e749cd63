// libjgx, our small working stand-in for the maker's native gx library: variants (gxVariant).
// A gxVariant holds a node that lists may share; every value is kept as its bytes.
#include "gx.h"
#include <cstring>

typedef std::vector<gxVarPtr> gxVarNode::*gxList;

static gxVarNode &N(jlong p) { return *((gxVariant *)p)->n; }

static jboolean create(jlong p, int id, int type, const void *data, size_t size) {
  gxVarNode &n = N(p);
  int refs = n.refs;
  n = gxVarNode();
  n.refs = refs;
  n.id = id;
  n.type = type;
  n.data.assign((const char *)data, size);
  return true;
}

static gxVarPtr deep(const gxVarNode &src) {
  gxVarPtr n = std::make_shared<gxVarNode>(src);
  for (auto &i : n->items) i = deep(*i);
  for (auto &c : n->children) c = deep(*c);
  return n;
}

static bool number(jlong p, double &d) {
  gxVarNode &n = N(p);
  int i = 0;
  d = 0;
  if (n.type == GX_VARIANT_INT) memcpy(&i, n.data.data(), std::min(n.data.size(), sizeof i)), d = i;
  else if (n.type == GX_VARIANT_FLOAT) memcpy(&d, n.data.data(), std::min(n.data.size(), sizeof d));
  else return gxFail(EINVAL, "variant of no number");
  return true;
}

// The element that (index, id, offset) selects: when id is 0 the one at index, else the offset-th with that id.
static int select(jlong p, gxList list, int index, int id, int offset) {
  std::vector<gxVarPtr> &v = N(p).*list;
  if (id == 0) return index >= 0 && index < (int)v.size() ? index : -1;
  for (size_t i = 0; i < v.size(); i++)
    if (v[i]->id == id && offset-- == 0) return i;
  return -1;
}

static jboolean get(jlong p, jlong v, gxList list, int index, int id, int offset, bool cut) {
  int i = select(p, list, index, id, offset);
  if (i < 0) return gxFail(ENOENT, "variant element");
  ((gxVariant *)v)->n = (N(p).*list)[i];
  if (cut) (N(p).*list).erase((N(p).*list).begin() + i);
  return true;
}

static jint find(jlong p, jlong v, gxList list) {
  std::vector<gxVarPtr> &l = N(p).*list;
  for (size_t i = 0; i < l.size(); i++)
    if (l[i] == ((gxVariant *)v)->n) return i;
  return -1;
}

static jboolean add(jlong p, gxList list, int index, int id, int offset, jlong v) {
  std::vector<gxVarPtr> &l = N(p).*list;
  int i = select(p, list, index, id, offset);
  l.insert(i < 0 ? l.end() : l.begin() + i, ((gxVariant *)v)->n);
  return true;
}

static jboolean remove(jlong p, gxList list, int index, int id, int offset) {
  int i = select(p, list, index, id, offset);
  if (i < 0) return gxFail(ENOENT, "variant element");
  (N(p).*list).erase((N(p).*list).begin() + i);
  return true;
}

NEW_DELETE(gxVariant)
JNI(void, gxVariant_1Dispose)(JNIEnv *, jclass, jlong p) { ((gxVariant *)p)->n = std::make_shared<gxVarNode>(); }
// References are counted from 0, the count of a new node.
JNI(jboolean, gxVariant_1Ref)(JNIEnv *, jclass, jlong p) { return ++N(p).refs > 0; }
JNI(jboolean, gxVariant_1Unref)(JNIEnv *, jclass, jlong p) {
  return N(p).refs > 0 ? (N(p).refs--, true) : gxFail(EINVAL, "variant without references");
}
JNI(jboolean, gxVariant_1Create_1_1SWIG_10)(JNIEnv *env, jclass, jlong p, jint id, jbyteArray data) {
  std::string b = jBytes(env, data);
  return create(p, id, GX_VARIANT_BINARY, b.data(), b.size());
}
// CreateEmpty(type, size): a value of `type` of `size` zero bytes.
JNI(jboolean, gxVariant_1CreateEmpty)(JNIEnv *, jclass, jlong p, jint type, jint size) {
  return create(p, 0, type, std::string(size, '\0').data(), size);
}
JNI(jboolean, gxVariant_1Create_1_1SWIG_11)(JNIEnv *, jclass, jlong p, jint id, jint data) {
  return create(p, id, GX_VARIANT_INT, &data, sizeof data);
}
JNI(jboolean, gxVariant_1Create_1_1SWIG_12)(JNIEnv *, jclass, jlong p, jint id, jdouble data) {
  return create(p, id, GX_VARIANT_FLOAT, &data, sizeof data);
}
// A string is kept as its UTF-16 characters.
JNI(jboolean, gxVariant_1Create_1_1SWIG_13)(JNIEnv *env, jclass, jlong p, jint id, jstring data) {
  const jchar *c = env->GetStringChars(data, 0);
  create(p, id, GX_VARIANT_STRING, c, env->GetStringLength(data) * sizeof(jchar));
  env->ReleaseStringChars(data, c);
  return true;
}
// CreateEmptyList(size): a list of `size` items without a value.
JNI(jboolean, gxVariant_1CreateEmptyList)(JNIEnv *, jclass, jlong p, jint size) {
  create(p, 0, GX_VARIANT_LIST, "", 0);
  for (int i = 0; i < size; i++) N(p).items.push_back(std::make_shared<gxVarNode>());
  return true;
}
JNI(jboolean, gxVariant_1CreateList)(JNIEnv *, jclass, jlong p, jint type) {
  create(p, 0, GX_VARIANT_LIST, "", 0);
  N(p).itemType = type;
  return true;
}
JNI(jboolean, gxVariant_1Create_1_1SWIG_14)(JNIEnv *, jclass, jlong p, jlong v) {
  int refs = N(p).refs;
  N(p) = *deep(N(v));
  N(p).refs = refs;
  return true;
}
JNI(jint, gxVariant_1GetID)(JNIEnv *, jclass, jlong p) { return N(p).id; }
JNI(jint, gxVariant_1GetType)(JNIEnv *, jclass, jlong p) { return N(p).type; }
JNI(jint, gxVariant_1GetSize)(JNIEnv *, jclass, jlong p) { return N(p).data.size(); }
JNI(jint, gxVariant_1GetNItems)(JNIEnv *, jclass, jlong p) { return N(p).items.size(); }
JNI(jint, gxVariant_1GetNChildren)(JNIEnv *, jclass, jlong p) { return N(p).children.size(); }
JNI(jint, gxVariant_1GetInt)(JNIEnv *, jclass, jlong p) {
  double d;
  return number(p, d) ? (jint)d : 0;
}
JNI(jlong, gxVariant_1GetUInt)(JNIEnv *, jclass, jlong p) {
  double d;
  return number(p, d) ? (jlong)(uint32_t)(int64_t)d : 0;
}
JNI(jdouble, gxVariant_1GetFloat)(JNIEnv *, jclass, jlong p) {
  double d;
  return number(p, d) ? d : 0;
}
JNI(jstring, gxVariant_1GetUnicode)(JNIEnv *env, jclass, jlong p, jint offset) {
  gxVarNode &n = N(p);
  int length = n.data.size() / sizeof(jchar);
  if (n.type != GX_VARIANT_STRING || offset < 0 || offset > length)
    return gxFail(EINVAL, "variant string or offset"), nullptr;
  return env->NewString((const jchar *)n.data.data() + offset, length - offset);
}
JNI(jboolean, gxVariant_1GetItem)(JNIEnv *, jclass, jlong p, jlong v, jint index, jint id, jint offset) {
  return get(p, v, &gxVarNode::items, index, id, offset, false);
}
JNI(jboolean, gxVariant_1CutItem)(JNIEnv *, jclass, jlong p, jlong v, jint index, jint id, jint offset) {
  return get(p, v, &gxVarNode::items, index, id, offset, true);
}
JNI(jint, gxVariant_1FindItem)(JNIEnv *, jclass, jlong p, jlong v) { return find(p, v, &gxVarNode::items); }
// A list made by CreateList(type) takes items of that type only.
JNI(jboolean, gxVariant_1AddItem)(JNIEnv *, jclass, jlong p, jint index, jint id, jint offset, jlong v) {
  int type = N(p).itemType;
  if (type != GX_VARIANT_NONE && N(v).type != type) return gxFail(EINVAL, "item of another type");
  return add(p, &gxVarNode::items, index, id, offset, v);
}
JNI(jboolean, gxVariant_1RemoveItem)(JNIEnv *, jclass, jlong p, jint index, jint id, jint offset) {
  return remove(p, &gxVarNode::items, index, id, offset);
}
JNI(jboolean, gxVariant_1GetChild)(JNIEnv *, jclass, jlong p, jlong v, jint index, jint id, jint offset) {
  return get(p, v, &gxVarNode::children, index, id, offset, false);
}
JNI(jboolean, gxVariant_1CutChild)(JNIEnv *, jclass, jlong p, jlong v, jint index, jint id, jint offset) {
  return get(p, v, &gxVarNode::children, index, id, offset, true);
}
JNI(jint, gxVariant_1FindChild)(JNIEnv *, jclass, jlong p, jlong v) { return find(p, v, &gxVarNode::children); }
JNI(jboolean, gxVariant_1AddChild)(JNIEnv *, jclass, jlong p, jint index, jint id, jint offset, jlong v) {
  return add(p, &gxVarNode::children, index, id, offset, v);
}
JNI(jboolean, gxVariant_1RemoveChild)(JNIEnv *, jclass, jlong p, jint index, jint id, jint offset) {
  return remove(p, &gxVarNode::children, index, id, offset);
}
