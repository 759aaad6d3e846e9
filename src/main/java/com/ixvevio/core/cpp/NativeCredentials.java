/*
 * Static bridge to native license checks: every static method passes its arguments to exactly one
 * native call and returns that result unchanged, so the license state lives on the native side and
 * is shared by all callers. An instance holds only a pointer to a native object, which the public
 * constructor creates as owned and which delete or finalization frees once.
 */
package com.ixvevio.core.cpp;

public class NativeCredentials {
  protected transient boolean swigCMemOwn;
  private transient long nativePtr;

  protected NativeCredentials(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  protected static long getCPtr(NativeCredentials obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
   protected void finalize() {
    delete();
  }

  /**
   * swigCMemOwn is cleared before the native delete and the pointer is zeroed after it, so a
   * repeated call, even from finalize, never frees the native object twice.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVioCoreNativeJNI.delete_NativeCredentials(nativePtr);
      }
      nativePtr = 0;
    }
  }

  /**
   * The key string is passed as is; the boolean result is whatever the native call reports.
   */
  public static boolean setRuntimeLicenseKey(String _strKey) {
    return IxveVioCoreNativeJNI.NativeCredentials_setRuntimeLicenseKey(_strKey);
  }

  /**
   * Takes the same Java string type as setRuntimeLicenseKey; the only difference on this side is
   * which native function receives it.
   */
  public static boolean setRuntimeLicenseKeyW(String _wstrKey) {
    return IxveVioCoreNativeJNI.NativeCredentials_setRuntimeLicenseKeyW(_wstrKey);
  }

  /**
   * Routed to a separate native merge function rather than the set functions above.
   */
  public static boolean mergeRuntimeLicenseKey(String _strKey) {
    return IxveVioCoreNativeJNI.NativeCredentials_mergeRuntimeLicenseKey(_strKey);
  }

  public static boolean mergeRuntimeLicenseKeyW(String _wstrKey) {
    return IxveVioCoreNativeJNI.NativeCredentials_mergeRuntimeLicenseKeyW(_wstrKey);
  }

  /**
   * Returns nothing, so a caller that needs the resulting state must query it afterwards, for
   * example through checkLicenseValid.
   */
  public static void resetRuntimeLicense() {
    IxveVioCoreNativeJNI.NativeCredentials_resetRuntimeLicense();
  }

  public static boolean checkLicenseValid() {
    return IxveVioCoreNativeJNI.NativeCredentials_checkLicenseValid();
  }

  public static boolean checkTrial() {
    return IxveVioCoreNativeJNI.NativeCredentials_checkTrial();
  }

  public static boolean checkMachineIdValid() {
    return IxveVioCoreNativeJNI.NativeCredentials_checkMachineIdValid();
  }

  /**
   * The int type code is returned raw; this class defines no constants for its values.
   */
  public static int getLicenseType() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseType();
  }

  public static String getProductCode() {
    return IxveVioCoreNativeJNI.NativeCredentials_getProductCode();
  }

  /**
   * Returns an int, not a boolean, exactly as native code produces it; no mapping of its values
   * happens here.
   */
  public static int hasFeature(String _strFeature) {
    return IxveVioCoreNativeJNI.NativeCredentials_hasFeature(_strFeature);
  }

  public static int getLicenseDaysRemaining() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseDaysRemaining();
  }

  public static boolean getAllowDebugging() {
    return IxveVioCoreNativeJNI.NativeCredentials_getAllowDebugging();
  }

  public static String getExpiryDate() {
    return IxveVioCoreNativeJNI.NativeCredentials_getExpiryDate();
  }

  public static String dump() {
    return IxveVioCoreNativeJNI.NativeCredentials_dump();
  }

  public static String getLicenseFeatureNameWpf2d() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseFeatureNameWpf2d();
  }

  public static String getLicenseFeatureNameWpf3d() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseFeatureNameWpf3d();
  }

  public static String getLicenseFeatureNameEnterprise() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseFeatureNameEnterprise();
  }

  public static String getLicenseFeatureNameIos2d() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseFeatureNameIos2d();
  }

  public static String getLicenseFeatureNameIos3d() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseFeatureNameIos3d();
  }

  public static String getLicenseFeatureNameAndroid2d() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseFeatureNameAndroid2d();
  }

  public static String getLicenseFeatureNameAndroid3d() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseFeatureNameAndroid3d();
  }

  public NativeCredentials() {
    // Creates a native object that this handle owns and frees on delete.
    this(IxveVioCoreNativeJNI.new_NativeCredentials(), true);
  }

}
