/*
 * Checks that a license provider built on Credentials reports no license at all. Both feature
 * flags end false, there is no trial, the type is no license and zero days remain. Setting a
 * runtime key only yields an invalid-key status and leaves validation unchanged.
 */
package com.ixvevio.core.licensing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CredentialsTest {
    /**
     * Records on each validate call whether the license is valid and carries each feature; both
     * flags start true so the test can see validate turn them false.
     */
    static final class Validator extends Credentials implements ILicenseProvider {
        boolean licensed2D = true;
        boolean licensed3D = true;

        @Override
        public void validate(Object o) {
            licensed2D = isLicenseValid() && hasFeature(FEATURE_2D);
            licensed3D = isLicenseValid() && hasFeature(FEATURE_3D);
        }
    }

    @Test
    public void theLicenceCheckRefusesEverything() throws Exception {
        final Validator validator = new Validator();
        validator.validate(this);
        assertFalse(validator.licensed2D);
        assertFalse(validator.licensed3D);
        assertFalse(validator.isTrial());
        assertEquals(LicenseType.LicenseTypeNoLicense, validator.getLicenseType());
        assertEquals(0, validator.getLicenseDaysRemaining());

        // The key is set through a static call on Credentials, yet the validator's key status
        // reflects it.
        Credentials.setRuntimeLicenseKey("any key at all");
        assertTrue(validator.getRuntimeKeyStatus().startsWith("The runtime license key is not valid"));
        validator.validate(this);
        assertFalse("a key changes nothing", validator.licensed2D);
    }
}
