/*
 * Reads the current Wi-Fi state from the system WifiManager into plain fields. The constructor
 * obtains the manager and calls refresh once. refresh turns the state into a label and copies
 * connection details only when that label is Enabled and the supplicant state is COMPLETED;
 * otherwise it calls reset. reset writes placeholder values, including -200 for rssi and
 * rssiLevel. Failures inside refresh are swallowed, leaving the fields as they were when the
 * failure happened.
 */
package com.minevan.gnetsignal;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiStateMonitor {
	private WifiManager wifiManager;
	Context context;
    
	// Rssi is "Signal Strength"
    int rssi = 0;
    int maxRssi = 2000;
    int minRssi = -2000;
    
    String wifiState = "";

    DhcpInfo dhcpInfo = null;

    private WifiInfo connectionInfo;
    String ssid = "";
    String bssid = "";
    String statusText = "";
    SupplicantState supplicantState = null;
    NetworkInfo.DetailedState detailedState = null;
    String supplicantStateName = "";
    boolean connected = false;
    String extraInfo = "";
    int linkSpeed = -1;
    int networkId = -1;
    int rssiLevel = -1;

	public WifiStateMonitor(Context context) { 
		super();
		this.context = context;

		// If the service is unavailable, the manager stays null and refresh is not called, so the
		// fields keep their initial values; a later refresh would throw and the exception would be
		// swallowed.
		wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		if(wifiManager != null) {			
		    refresh();
		}
		
	}
	
    /**
     * Returns an empty string for any id other than the five WifiManager state constants. refresh
     * compares the result to the text Enabled, so these labels decide which branch runs.
     */
    public String stateName(int stateid) {
    	String s = "";
    	try {
	    	if (stateid == WifiManager.WIFI_STATE_DISABLED) { s = "Disabled"; }
	        else if (stateid == WifiManager.WIFI_STATE_DISABLING) { s = "Disabling"; }
	        else if (stateid == WifiManager.WIFI_STATE_ENABLED) { s = "Enabled"; }
	        else if (stateid == WifiManager.WIFI_STATE_ENABLING) { s = "Enabling"; }
	        else if (stateid == WifiManager.WIFI_STATE_UNKNOWN) { s = "Unknown"; }    	
    	} catch (Exception e) { }
    	return s;
    }

	public void refresh() {
		try {
			int stateid = wifiManager.getWifiState();
			wifiState = stateName(stateid);

			dhcpInfo = wifiManager.getDhcpInfo();
			try {
				// This inner try lets a null connection info still reach the state check below. In
				// that case supplicantState is cleared, so the check below treats it as not connected.
				this.connectionInfo = wifiManager.getConnectionInfo();
				this.supplicantState = connectionInfo.getSupplicantState();
				detailedState = WifiInfo.getDetailedStateOf(supplicantState);
			} catch (Exception ex) {
				supplicantState = null;
			}			

			// Connection details are copied only in this case; a null supplicantState left by the
			// catch above always leads to reset.
			if (wifiState.equals("Enabled") && supplicantState == SupplicantState.COMPLETED) {
				// Connected.
				
				supplicantStateName = "";

                // The connection info is fetched again here instead of reusing the one above; a
                // null result leaves the previous ssid, bssid and rssi untouched.
                connectionInfo = wifiManager.getConnectionInfo();

                if(connectionInfo != null) {				
                    ssid = connectionInfo.getSSID();
                    if(ssid == null) { ssid = ""; }
                    if(ssid.equals("<unknown ssid>")) { ssid = ""; }

                    bssid = connectionInfo.getBSSID();
                    if(bssid == null) { bssid = ""; }

                    networkId = connectionInfo.getNetworkId();

                    rssi = connectionInfo.getRssi();

                    rssiLevel = rssi;

                    supplicantState = connectionInfo.getSupplicantState();

					detailedState = WifiInfo.getDetailedStateOf(supplicantState);				
	
					supplicantStateName = supplicantState.name(); 
					// A reading of -200 from getRssi turns ssid into the marker 0x; -200 is the
					// same value reset writes into rssiLevel.
					if(rssiLevel == -200) { 
						ssid = "0x";
					}
                }
			} else {
				// Not connected.
				reset();
			}
		} catch (Exception e) { }
	}
	public void reset() {
        dhcpInfo = null;

        ssid = "--";
        bssid = "";
        statusText = "";
        connected = false;
        extraInfo = "";
        linkSpeed = -1;
        networkId = -1;
        rssiLevel = -200;

        supplicantState = null;
        detailedState = null;
		rssi = -200;
	}

}
