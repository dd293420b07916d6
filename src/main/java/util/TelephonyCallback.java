/*
 * Turns each display-info change from the telephony service into a number passed to the reporter
 * given at construction: 10 for the three NR override types checked here, and 5 for any other
 * override.
 */
package util;

import android.telephony.TelephonyDisplayInfo;

/** Tells a 4G network from 5G NSA by the display override type the telephony service reports. */
public final class TelephonyCallback extends android.telephony.TelephonyCallback
        implements android.telephony.TelephonyCallback.DisplayInfoListener {
    public final NetworkTypeReporter reporter;

    public TelephonyCallback(NetworkTypeReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        int override = displayInfo.getOverrideNetworkType();
        boolean nsa = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        // An NR_NSA_MMWAVE override yields 10, while OVERRIDE_NETWORK_TYPE_NONE or an LTE override
        // falls through to 5.
        reporter.updateNetworkType(nsa ? 10 : 5);
    }
}
