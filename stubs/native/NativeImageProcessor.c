/*
 * Stand-in for the native image processor of the AndroidPhotoFilters library
 * (com.zomato.photofilters), which is not served here. The filters themselves are done in Java
 * (stubs/com/zomato/photofilters); EffectsActivity still calls
 * System.loadLibrary("NativeImageProcessor"), so the build makes this empty shared library for the
 * host (libNativeImageProcessor.so) and puts it on java.library.path:
 *   cc -shared -fPIC -o libNativeImageProcessor.so NativeImageProcessor.c
 */
int native_image_processor_stand_in;
