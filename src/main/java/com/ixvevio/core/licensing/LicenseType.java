package com.ixvevio.core.licensing;

/**
 * Licence states as numbered by the native licence check.
 */
public enum LicenseType {
    /**
     * These numbers must match the native check's. fromValue maps by them, not by ordinal.
     */
    LicenseTypeNoLicense(0),
    LicenseTypeTrial(1),
    LicenseTypeTrialExpired(2),
    LicenseTypeSubscriptionExpired(3),
    LicenseTypeInvalidLicense(4);

    private final int value;

    LicenseType(int value) {
        this.value = value;
    }

    /**
     * A number that names no state counts as an invalid licence.
     */
    public static LicenseType fromValue(int value) {
        // A value of 7 matches no state and gives LicenseTypeInvalidLicense.
        for (LicenseType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return LicenseTypeInvalidLicense;
    }
}
