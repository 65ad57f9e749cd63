// libjgx, our small working stand-in for the maker's native gx library: images (gxImageData,
// gxImageHandler, gxImage), decoded and encoded by stb_image and scaled by stb_image_resize.
// The system clipboard is a host service these machines lack: a process-wide clipboard
// stands in for it in Copy() and Paste().
#include "gx.h"
#include <cstring>
#include <stb/stb_image.h>
#include <stb/stb_image_resize.h>
#include <stb/stb_image_write.h>

static gxImageData clipboard;

// A pixel format's code is the bytes of its pixel.
static int pixelSize(int format) { return format == GX_GRAY || format == GX_RGB || format == GX_RGBA ? format : 0; }

static bool alloc(gxImageData &d, int width, int height, int format) {
  if (width <= 0 || height <= 0 || !pixelSize(format)) return gxFail(EINVAL, "image size or format");
  d.format = format;
  d.xsize = width;
  d.ysize = height;
  d.sline = width * pixelSize(format);
  d.pixels.assign((size_t)d.sline * height, 0);
  d.ref = 1;
  return true;
}

static bool has(const gxImageData &d) { return !d.pixels.empty() || gxFail(EINVAL, "image without pixels"); }

// The rectangle (x, y, w, h) of src scaled to nw x nh by stb_image_resize's `filter`.
static bool zoom(gxImageData &dst, const gxImageData &src, int nw, int nh, int x, int y, int w, int h, int filter) {
  if (!has(src)) return false;
  if (x < 0 || y < 0 || w <= 0 || h <= 0 || x + w > src.xsize || y + h > src.ysize || filter < 0 || filter > STBIR_FILTER_MITCHELL)
    return gxFail(EINVAL, "zoom rectangle or filter");
  gxImageData out;
  int ps = pixelSize(src.format);
  if (!alloc(out, nw, nh, src.format)) return false;
  stbir_resize_uint8_generic(src.pixels.data() + y * src.sline + x * ps, w, h, src.sline, out.pixels.data(), nw, nh,
                             out.sline, ps, ps == 4 ? 3 : STBIR_ALPHA_CHANNEL_NONE, 0, STBIR_EDGE_CLAMP,
                             (stbir_filter)filter, STBIR_COLORSPACE_LINEAR, nullptr);
  out.xres = src.xres;
  out.yres = src.yres;
  dst = out;
  return true;
}

// Gray is the weighted sum 0.299 R + 0.587 G + 0.114 B; a new alpha is opaque.
bool gxConvert(gxImageData &dst, const gxImageData &src, int width, int height, int format) {
  gxImageData out;
  if (!has(src) || !alloc(out, src.xsize, src.ysize, format)) return false;
  int from = pixelSize(src.format), to = pixelSize(format);
  for (size_t i = 0, n = (size_t)src.xsize * src.ysize; i < n; i++) {
    const unsigned char *s = &src.pixels[i * from];
    unsigned char *d = &out.pixels[i * to];
    int r = s[0], g = from > 1 ? s[1] : r, b = from > 1 ? s[2] : r, a = from == 4 ? s[3] : 255;
    if (to == 1) d[0] = from == 1 ? r : (299 * r + 587 * g + 114 * b + 500) / 1000;
    else d[0] = r, d[1] = g, d[2] = b;
    if (to == 4) d[3] = a;
  }
  out.xres = src.xres;
  out.yres = src.yres;
  if (width == out.xsize && height == out.ysize) return dst = out, true;
  return zoom(dst, out, width, height, 0, 0, out.xsize, out.ysize, STBIR_FILTER_DEFAULT);
}

// dst (which may be src) gets w x h pixels, each taken from src at from(x, y).
template <class F> static bool remap(gxImageData &dst, const gxImageData &src, int w, int h, F from) {
  gxImageData out;
  if (!has(src) || !alloc(out, w, h, src.format)) return false;
  int ps = pixelSize(src.format);
  for (int y = 0; y < h; y++)
    for (int x = 0; x < w; x++) {
      std::pair<int, int> s = from(x, y);
      memcpy(&out.pixels[y * out.sline + x * ps], &src.pixels[s.second * src.sline + s.first * ps], ps);
    }
  out.xres = src.xres;
  out.yres = src.yres;
  dst = out;
  return true;
}

// The angle is in degrees, counter-clockwise as the image is seen.
static bool rotate(gxImageData &dst, const gxImageData &src, int angle) {
  if (angle % 90) return gxFail(EINVAL, "rotation angle");
  int w = src.xsize, h = src.ysize;
  switch ((angle / 90 % 4 + 4) % 4) {
  case 1: return remap(dst, src, h, w, [&](int x, int y) { return std::make_pair(w - 1 - y, x); });
  case 2: return remap(dst, src, w, h, [&](int x, int y) { return std::make_pair(w - 1 - x, h - 1 - y); });
  case 3: return remap(dst, src, h, w, [&](int x, int y) { return std::make_pair(y, h - 1 - x); });
  }
  return remap(dst, src, w, h, [](int x, int y) { return std::make_pair(x, y); });
}

// A horizontal mirror swaps left and right, a vertical one top and bottom.
static bool mirror(gxImageData &dst, const gxImageData &src, int direction) {
  int w = src.xsize, h = src.ysize;
  if (direction == GX_MIRROR_HORIZONTAL)
    return remap(dst, src, w, h, [&](int x, int y) { return std::make_pair(w - 1 - x, y); });
  if (direction == GX_MIRROR_VERTICAL)
    return remap(dst, src, w, h, [&](int x, int y) { return std::make_pair(x, h - 1 - y); });
  return gxFail(EINVAL, "mirror direction");
}

// stb_image finds the file format itself, so Load reads no handler, params or prop.
static bool decode(gxImageData &d, const std::string &data, const std::string &what) {
  const stbi_uc *b = (const stbi_uc *)data.data();
  int w, h, n;
  if (!stbi_info_from_memory(b, data.size(), &w, &h, &n)) return gxFail(EINVAL, what);
  n = n == 2 ? 4 : n;
  stbi_uc *px = stbi_load_from_memory(b, data.size(), &w, &h, &n, n);
  if (!px || !alloc(d, w, h, n)) return stbi_image_free(px), gxFail(EINVAL, what);
  memcpy(d.pixels.data(), px, d.pixels.size());
  stbi_image_free(px);
  return true;
}

// Where params holds an int variant, it is the JPEG quality; Save reads no prop.
static bool encode(const gxImageData &d, int handler, jlong params, std::string &out) {
  if (!has(d)) return false;
  auto put = [](void *c, void *data, int size) { ((std::string *)c)->append((const char *)data, size); };
  int quality = 0, ps = pixelSize(d.format);
  gxVarNode *v = params ? ((gxVariant *)params)->n.get() : nullptr;
  if (v && v->type == GX_VARIANT_INT) memcpy(&quality, v->data.data(), std::min(v->data.size(), sizeof quality));
  const unsigned char *px = d.pixels.data();
  if (handler != GX_BMP && handler != GX_PNG && handler != GX_JPEG) return gxFail(EINVAL, "image file format");
  bool done = handler == GX_BMP   ? stbi_write_bmp_to_func(put, &out, d.xsize, d.ysize, ps, px)
              : handler == GX_PNG ? stbi_write_png_to_func(put, &out, d.xsize, d.ysize, ps, px, d.sline)
                                  : stbi_write_jpg_to_func(put, &out, d.xsize, d.ysize, ps, px, quality);
  return done || gxFail(EIO, "image encoding");
}

static gxImageData &D(jlong p) { return *(gxImageData *)p; }
static gxImageData &I(jlong p) { return ((gxImage *)p)->d; }

// The fields and getters of an image's data, for gxImageData (C) and gxImage (C is gxImage).
#define IMAGE_DATA(C, D)                                                                              \
  JNI(jint, C##_1ref)(JNIEnv *, jclass, jlong p) { return D(p).ref; }                                 \
  JNI(jint, C##_1simage)(JNIEnv *, jclass, jlong p) { return D(p).pixels.size(); }                    \
  JNI(jint, C##_1format)(JNIEnv *, jclass, jlong p) { return D(p).format; }                           \
  JNI(jint, C##_1xsize)(JNIEnv *, jclass, jlong p) { return D(p).xsize; }                             \
  JNI(jint, C##_1ysize)(JNIEnv *, jclass, jlong p) { return D(p).ysize; }                             \
  JNI(jint, C##_1sline)(JNIEnv *, jclass, jlong p) { return D(p).sline; }                             \
  JNI(jint, C##_1xres_1_1SWIG_10)(JNIEnv *, jclass, jlong p) { return D(p).xres; }                    \
  JNI(jint, C##_1yres_1_1SWIG_10)(JNIEnv *, jclass, jlong p) { return D(p).yres; }                    \
  JNI(void, C##_1xres_1_1SWIG_11)(JNIEnv *, jclass, jlong p, jint r) { D(p).xres = r; }               \
  JNI(void, C##_1yres_1_1SWIG_11)(JNIEnv *, jclass, jlong p, jint r) { D(p).yres = r; }               \
  JNI(jint, C##_1GetRef)(JNIEnv *, jclass, jlong p) { return D(p).ref; }                              \
  JNI(jbyteArray, C##_1GetPixels)(JNIEnv *env, jclass, jlong p) {                                     \
    return has(D(p)) ? jByteArray(env, D(p).pixels.data(), D(p).pixels.size()) : nullptr;             \
  }                                                                                                   \
  JNI(jint, C##_1GetSImage)(JNIEnv *, jclass, jlong p) { return D(p).pixels.size(); }                 \
  JNI(jint, C##_1GetPixelFormat)(JNIEnv *, jclass, jlong p) { return D(p).format; }                   \
  JNI(jint, C##_1GetXSize)(JNIEnv *, jclass, jlong p) { return D(p).xsize; }                          \
  JNI(jint, C##_1GetYSize)(JNIEnv *, jclass, jlong p) { return D(p).ysize; }                          \
  JNI(jint, C##_1GetSLine)(JNIEnv *, jclass, jlong p) { return D(p).sline; }                          \
  JNI(jint, C##_1GetXRes)(JNIEnv *, jclass, jlong p) { return D(p).xres; }                            \
  JNI(jint, C##_1GetYRes)(JNIEnv *, jclass, jlong p) { return D(p).yres; }                            \
  JNI(jboolean, C##_1SetXRes)(JNIEnv *, jclass, jlong p, jint r) { return D(p).xres = r, true; }      \
  JNI(jboolean, C##_1SetYRes)(JNIEnv *, jclass, jlong p, jint r) { return D(p).yres = r, true; }

NEW_DELETE(gxImageData)
IMAGE_DATA(gxImageData, D)
IMAGE_DATA(gxImage, I)

JNI(jlong, new_1gxImageHandler_1_1SWIG_10)(JNIEnv *, jclass) { return (jlong) new gxImageHandler(); }
JNI(jlong, new_1gxImageHandler_1_1SWIG_11)(JNIEnv *env, jclass, jstring name, jstring options) {
  return gxNewOpened<gxImageHandler>(env, name, options);
}
JNI(jlong, new_1gxImageHandler_1_1SWIG_12)(JNIEnv *env, jclass, jstring path) { return gxNewOpened<gxImageHandler>(env, path); }
JNI(jlong, new_1gxImageHandler_1_1SWIG_13)(JNIEnv *, jclass, jlong h) { return (jlong) new gxImageHandler(*(gxImageHandler *)h); }
DELETE(gxImageHandler)
UPCAST(gxImageHandler, gxHandle)

JNI(jlong, new_1gxImage_1_1SWIG_10)(JNIEnv *, jclass) { return (jlong) new gxImage(); }
JNI(jlong, new_1gxImage_1_1SWIG_11)(JNIEnv *env, jclass, jstring path) { return gxNewOpened<gxImage>(env, path); }
JNI(jlong, new_1gxImage_1_1SWIG_12)(JNIEnv *env, jclass, jstring path, jstring options) {
  return gxNewOpened<gxImage>(env, path, options);
}
JNI(jlong, new_1gxImage_1_1SWIG_13)(JNIEnv *, jclass, jlong h) {
  gxImage *img = new gxImage();
  (gxHandle &)*img = *(gxImageHandler *)h;
  return (jlong)img;
}
JNI(jlong, new_1gxImage_1_1SWIG_14)(JNIEnv *, jclass, jlong i) { return (jlong) new gxImage(*(gxImage *)i); }
DELETE(gxImage)
UPCAST(gxImage, gxImageHandler)
JNI(void, gxImage_1Dispose)(JNIEnv *, jclass, jlong p) { I(p) = gxImageData(); }
JNI(jint, gxImage_1GetPixelSize)(JNIEnv *, jclass, jlong p) { return pixelSize(I(p).format); }
// The stand-in reads no creation or conversion flags.
JNI(jboolean, gxImage_1Create_1_1SWIG_10)(JNIEnv *, jclass, jlong p, jint w, jint h, jint format, jint) {
  return alloc(I(p), w, h, format);
}
JNI(jboolean, gxImage_1Create_1_1SWIG_11)(JNIEnv *, jclass, jlong p, jint w, jint h, jint format) {
  return alloc(I(p), w, h, format);
}
JNI(jboolean, gxImage_1Convert_1_1SWIG_10)(JNIEnv *, jclass, jlong p, jlong s, jint w, jint h, jint format, jint) {
  return gxConvert(I(p), D(s), w, h, format);
}
JNI(jboolean, gxImage_1Convert_1_1SWIG_11)(JNIEnv *, jclass, jlong p, jlong s, jint w, jint h, jint format) {
  return gxConvert(I(p), D(s), w, h, format);
}
JNI(jboolean, gxImage_1Convert_1_1SWIG_12)(JNIEnv *, jclass, jlong p, jlong s, jint w, jint h, jint format, jint) {
  return gxConvert(I(p), I(s), w, h, format);
}
JNI(jboolean, gxImage_1Convert_1_1SWIG_13)(JNIEnv *, jclass, jlong p, jlong s, jint w, jint h, jint format) {
  return gxConvert(I(p), I(s), w, h, format);
}
JNI(jboolean, gxImage_1Convert_1_1SWIG_14)(JNIEnv *, jclass, jlong p, jint w, jint h, jint format, jint) {
  return gxConvert(I(p), I(p), w, h, format);
}
JNI(jboolean, gxImage_1Convert_1_1SWIG_15)(JNIEnv *, jclass, jlong p, jint w, jint h, jint format) {
  return gxConvert(I(p), I(p), w, h, format);
}
JNI(jboolean, gxImage_1Convert_1_1SWIG_16)(JNIEnv *, jclass, jlong p, jint format) {
  return gxConvert(I(p), I(p), I(p).xsize, I(p).ysize, format);
}
JNI(jboolean, gxImage_1Copy_1_1SWIG_10)(JNIEnv *, jclass, jlong p, jlong s) { return has(D(s)) && (I(p) = D(s), true); }
JNI(jboolean, gxImage_1Copy_1_1SWIG_11)(JNIEnv *, jclass, jlong p, jlong s) { return has(I(s)) && (I(p) = I(s), true); }

// Zoom's forms: the rectangle at (x, y) reaches the source's right and bottom edges where
// width and height are not given, and is the whole source where x and y are not.
static jboolean zoomTo(jlong p, const gxImageData &s, int nw, int nh, int x, int y, int filter) {
  return zoom(I(p), s, nw, nh, x, y, s.xsize - x, s.ysize - y, filter);
}
#define ZOOMS(S, N0, N1, N2, N3, N4)                                                                         \
  JNI(jboolean, gxImage_1Zoom_1_1SWIG_1##N0)(JNIEnv *, jclass, jlong p, jlong s, jint nw, jint nh, jint x,  \
                                             jint y, jint w, jint h, jint f) {                               \
    return zoom(I(p), S(s), nw, nh, x, y, w, h, f);                                                          \
  }                                                                                                          \
  JNI(jboolean, gxImage_1Zoom_1_1SWIG_1##N1)(JNIEnv *, jclass, jlong p, jlong s, jint nw, jint nh, jint x,  \
                                             jint y, jint w, jint h) {                                       \
    return zoom(I(p), S(s), nw, nh, x, y, w, h, STBIR_FILTER_DEFAULT);                                       \
  }                                                                                                          \
  JNI(jboolean, gxImage_1Zoom_1_1SWIG_1##N2)(JNIEnv *, jclass, jlong p, jlong s, jint nw, jint nh, jint x,  \
                                             jint y, jint f) {                                               \
    return zoomTo(p, S(s), nw, nh, x, y, f);                                                                 \
  }                                                                                                          \
  JNI(jboolean, gxImage_1Zoom_1_1SWIG_1##N3)(JNIEnv *, jclass, jlong p, jlong s, jint nw, jint nh, jint x,  \
                                             jint y) {                                                       \
    return zoomTo(p, S(s), nw, nh, x, y, STBIR_FILTER_DEFAULT);                                              \
  }                                                                                                          \
  JNI(jboolean, gxImage_1Zoom_1_1SWIG_1##N4)(JNIEnv *, jclass, jlong p, jlong s, jint nw, jint nh, jint f) { \
    return zoomTo(p, S(s), nw, nh, 0, 0, f);                                                                 \
  }
ZOOMS(D, 0, 1, 2, 3, 4)
ZOOMS(I, 5, 6, 7, 8, 9)

JNI(jboolean, gxImage_1Rotate_1_1SWIG_10)(JNIEnv *, jclass, jlong p, jlong s, jint angle) { return rotate(I(p), D(s), angle); }
JNI(jboolean, gxImage_1Rotate_1_1SWIG_11)(JNIEnv *, jclass, jlong p, jlong s, jint angle) { return rotate(I(p), I(s), angle); }
JNI(jboolean, gxImage_1Mirror_1_1SWIG_10)(JNIEnv *, jclass, jlong p, jlong s, jint dir) { return mirror(I(p), D(s), dir); }
JNI(jboolean, gxImage_1Mirror_1_1SWIG_11)(JNIEnv *, jclass, jlong p, jlong s, jint dir) { return mirror(I(p), I(s), dir); }
JNI(jboolean, gxImage_1Mirror_1_1SWIG_12)(JNIEnv *, jclass, jlong p, jint dir) { return mirror(I(p), I(p), dir); }

static jboolean load(JNIEnv *env, jlong p, jstring path) {
  std::string data;
  return gxReadFile(jStr(env, path), data) && decode(I(p), data, jStr(env, path));
}
static jboolean save(JNIEnv *env, jlong p, jstring path, int handler, jlong params) {
  std::string data;
  return encode(I(p), handler, params, data) && gxWriteFile(jStr(env, path), data);
}
static jbyteArray saveToMem(JNIEnv *env, jlong p, int handler, jlong params) {
  std::string data;
  return encode(I(p), handler, params, data) ? jByteArray(env, data.data(), data.size()) : nullptr;
}
JNI(jboolean, gxImage_1Load_1_1SWIG_10)(JNIEnv *env, jclass, jlong p, jstring path, jint, jlong, jlong) { return load(env, p, path); }
JNI(jboolean, gxImage_1Load_1_1SWIG_11)(JNIEnv *env, jclass, jlong p, jstring path, jint) { return load(env, p, path); }
JNI(jboolean, gxImage_1Load_1_1SWIG_12)(JNIEnv *env, jclass, jlong p, jstring path) { return load(env, p, path); }
JNI(jboolean, gxImage_1Save_1_1SWIG_10)(JNIEnv *env, jclass, jlong p, jstring path, jint handler, jlong params, jlong) {
  return save(env, p, path, handler, params);
}
JNI(jboolean, gxImage_1Save_1_1SWIG_11)(JNIEnv *env, jclass, jlong p, jstring path, jint handler) {
  return save(env, p, path, handler, 0);
}
JNI(jboolean, gxImage_1LoadFromMem_1_1SWIG_10)(JNIEnv *env, jclass, jlong p, jbyteArray data, jint, jlong, jlong) {
  return decode(I(p), jBytes(env, data), "image data");
}
JNI(jboolean, gxImage_1LoadFromMem_1_1SWIG_11)(JNIEnv *env, jclass, jlong p, jbyteArray data, jint) {
  return decode(I(p), jBytes(env, data), "image data");
}
JNI(jbyteArray, gxImage_1SaveToMem_1_1SWIG_10)(JNIEnv *env, jclass, jlong p, jint handler, jlong params, jlong) {
  return saveToMem(env, p, handler, params);
}
JNI(jbyteArray, gxImage_1SaveToMem_1_1SWIG_11)(JNIEnv *env, jclass, jlong p, jint handler) { return saveToMem(env, p, handler, 0); }
JNI(jboolean, gxImage_1IsValid)(JNIEnv *, jclass, jlong p) { return !I(p).pixels.empty(); }
JNI(jboolean, gxImage_1Copy_1_1SWIG_12)(JNIEnv *, jclass, jlong p) { return has(I(p)) && (clipboard = I(p), true); }
JNI(jboolean, gxImage_1Paste)(JNIEnv *, jclass, jlong p) {
  return clipboard.pixels.empty() ? gxFail(ENOENT, "clipboard") : (I(p) = clipboard, true);
}
