package com.peltetra.msdk.api;

/**
 * Whether the SDK's hosts passed their hijack check (OutilString.CHECK_HOST_*_HIJACK); every
 * request sends it as the Is-Checked header.
 */
public class HostChecker {
    public static Boolean isChecked = false;
}
