// libjgx, our small working stand-in for the maker's native gx library: motion detection
// (gxMotionDetector, gxMotionDetectorResult), comparing each frame, as gray, with the one before.
#include "gx.h"
#include <cstdlib>

class gxMotionDetectorResult {
public:
  int min_difference = 0, max_difference = 0, found_x1 = 0, found_y1 = 0, found_x2 = 0, found_y2 = 0;
};
class gxMotionDetector : public gxHandle {
public:
  gxImageData last;
};

// found_x2 and found_y2 lie one past the last changed pixel, so an empty box is all zero.
static bool iteration(jlong p, const gxImageData &image, gxMotionDetectorResult &r) {
  gxImageData &last = ((gxMotionDetector *)p)->last, gray;
  if (!gxConvert(gray, image, image.xsize, image.ysize, GX_GRAY)) return false;
  r = gxMotionDetectorResult();
  if (gray.xsize == last.xsize && gray.ysize == last.ysize) {
    r.min_difference = 255;
    r.found_x1 = gray.xsize;
    r.found_y1 = gray.ysize;
    for (int y = 0; y < gray.ysize; y++)
      for (int x = 0; x < gray.xsize; x++) {
        int d = abs(gray.pixels[y * gray.sline + x] - last.pixels[y * last.sline + x]);
        r.min_difference = std::min(r.min_difference, d);
        r.max_difference = std::max(r.max_difference, d);
        if (!d) continue;
        r.found_x1 = std::min(r.found_x1, x);
        r.found_y1 = std::min(r.found_y1, y);
        r.found_x2 = std::max(r.found_x2, x + 1);
        r.found_y2 = std::max(r.found_y2, y + 1);
      }
    if (!r.max_difference) r.found_x1 = r.found_y1 = 0;
  }
  last = gray;
  return true;
}

NEW_DELETE(gxMotionDetectorResult)
FIELD(gxMotionDetectorResult, min_difference, min_1difference, jint)
FIELD(gxMotionDetectorResult, max_difference, max_1difference, jint)
FIELD(gxMotionDetectorResult, found_x1, found_1x1, jint)
FIELD(gxMotionDetectorResult, found_y1, found_1y1, jint)
FIELD(gxMotionDetectorResult, found_x2, found_1x2, jint)
FIELD(gxMotionDetectorResult, found_y2, found_1y2, jint)
static gxMotionDetectorResult &R(jlong p) { return *(gxMotionDetectorResult *)p; }
JNI(jint, gxMotionDetectorResult_1GetMinDifference)(JNIEnv *, jclass, jlong p) { return R(p).min_difference; }
JNI(jint, gxMotionDetectorResult_1GetMaxDifference)(JNIEnv *, jclass, jlong p) { return R(p).max_difference; }
JNI(jint, gxMotionDetectorResult_1GetFoundX1)(JNIEnv *, jclass, jlong p) { return R(p).found_x1; }
JNI(jint, gxMotionDetectorResult_1GetFoundY1)(JNIEnv *, jclass, jlong p) { return R(p).found_y1; }
JNI(jint, gxMotionDetectorResult_1GetFoundX2)(JNIEnv *, jclass, jlong p) { return R(p).found_x2; }
JNI(jint, gxMotionDetectorResult_1GetFoundY2)(JNIEnv *, jclass, jlong p) { return R(p).found_y2; }

JNI(jlong, new_1gxMotionDetector_1_1SWIG_10)(JNIEnv *, jclass) { return (jlong) new gxMotionDetector(); }
JNI(jlong, new_1gxMotionDetector_1_1SWIG_11)(JNIEnv *env, jclass, jstring code, jstring call) {
  return gxNewOpened<gxMotionDetector>(env, code, call);
}
JNI(jlong, new_1gxMotionDetector_1_1SWIG_12)(JNIEnv *env, jclass, jstring code) { return gxNewOpened<gxMotionDetector>(env, code); }
DELETE(gxMotionDetector)
UPCAST(gxMotionDetector, gxHandle)
static jint iteration(jlong p, const gxImageData &image) {
  gxMotionDetectorResult r;
  return iteration(p, image, r) ? r.max_difference : 0;
}
JNI(jint, gxMotionDetector_1Iteration_1_1SWIG_10)(JNIEnv *, jclass, jlong p, jlong i) { return iteration(p, *(gxImageData *)i); }
JNI(jint, gxMotionDetector_1Iteration_1_1SWIG_11)(JNIEnv *, jclass, jlong p, jlong i) { return iteration(p, ((gxImage *)i)->d); }
JNI(jboolean, gxMotionDetector_1Iteration_1_1SWIG_12)(JNIEnv *, jclass, jlong p, jlong i, jlong r) {
  return iteration(p, *(gxImageData *)i, R(r));
}
JNI(jboolean, gxMotionDetector_1Iteration_1_1SWIG_13)(JNIEnv *, jclass, jlong p, jlong i, jlong r) {
  return iteration(p, ((gxImage *)i)->d, R(r));
}
