/*
 * Wraps native licensing queries behind protected accessors for subclasses. The static block loads
 * the core native library before the feature-name constants are read from it. A runtime key is
 * merged through native code and its outcome is kept as a status string. A static tampered flag,
 * once set through any instance, makes isTrial false and getLicenseType report an invalid license.
 */
package com.ixvevio.core.licensing;

import com.ixvevio.core.cpp.NativeCredentials;
import com.ixvevio.core.utility.NativeLibraryHelper;
import com.ixvevio.core.utility.StringUtil;

public abstract class Credentials {
	private static boolean tampered;
	private static String runtimeKeyStatus = "";
	protected static final String FEATURE_2D;
	protected static final String FEATURE_3D;

	static {
		// The library must be loaded first, because the constants below come from native calls.
		NativeLibraryHelper.tryLoadCoreLibrary();

		FEATURE_2D = NativeCredentials.getLicenseFeatureNameAndroid2d();
		FEATURE_3D = NativeCredentials.getLicenseFeatureNameAndroid3d();
	}

	public static void setRuntimeLicenseKey(String value) throws Exception {
		// A null or empty key is ignored and leaves the previous status in place.
		if (!StringUtil.isNullOrEmpty(value)) {
			try {
				// The native call returns true when the merge fails.
				final boolean failed = NativeCredentials.mergeRuntimeLicenseKeyW(value);

				if (failed) {
					runtimeKeyStatus = "The runtime license key is not valid.\nPlease visit www.vendor.example/activating-license for more information";
                } else {
					runtimeKeyStatus = "Valid";
				}
			} catch (Exception err) {
				throw new Exception("Error occurred deserializing a license", err);
			}
		}
	}

	protected final boolean isTrial() {
        return NativeCredentials.checkTrial() && !tampered;
	}

    protected final boolean isLicenseValid() {
        return NativeCredentials.checkLicenseValid();
    }

    protected final int getLicenseDaysRemaining() {
        return NativeCredentials.getLicenseDaysRemaining();
    }

	protected final LicenseType getLicenseType() {
        if (tampered) {
            return LicenseType.LicenseTypeInvalidLicense;
        }
        final int value = NativeCredentials.getLicenseType();

		return LicenseType.fromValue(value);
	}

	protected final String getProductCode() {
		return NativeCredentials.getProductCode();
	}

    protected final String getRuntimeKeyStatus() {
		return runtimeKeyStatus;
	}

	protected final boolean hasFeature(String feature) {
		final int hasFeature = NativeCredentials.hasFeature(feature);
		// Only the native codes 32 and 2 count as having the feature; any other result gives
		// false.
		return hasFeature == 32 || hasFeature == 2;
	}

	/**
	 * The flag is static, so setting it affects every instance from then on.
	 */
	public final void setTamper() {
		tampered = true;
	}
}
