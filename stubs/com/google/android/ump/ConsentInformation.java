// Stand-in for the Google User Messaging Platform (UMP) SDK in this project (no registry serves it).
package com.google.android.ump;

public interface ConsentInformation {
    PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus();

    enum PrivacyOptionsRequirementStatus { UNKNOWN, REQUIRED, NOT_REQUIRED }
}
