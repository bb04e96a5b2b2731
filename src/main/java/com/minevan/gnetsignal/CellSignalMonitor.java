/*
 * Keeps a running picture of the phone's cellular signal for one source. An inner
 * PhoneStateListener receives signal-strength and cell-location callbacks, copies raw readings
 * into the many fields and then calls refreshSignal. On Android Q and later the readings come from
 * per-technology CellSignalStrength objects; on older releases they are taken by position from the
 * tokens of SignalStrength.toString(). refreshSignal turns the stored readings into a type code, a
 * type name, a generation label and signalLevelDbm through getNetworkTypeName, getGeneration and
 * getSignalDbm, which branch on sourceType, signalType, phoneType and static MainActivity flags.
 * The constructor must run first: it obtains the TelephonyManager, sets the phone type, registers
 * the listener and decides multiSim.
 */
package com.minevan.gnetsignal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import static android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT;
import static android.telephony.TelephonyManager.NETWORK_TYPE_CDMA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EDGE;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B;
import static android.telephony.TelephonyManager.NETWORK_TYPE_GPRS;
import static android.telephony.TelephonyManager.NETWORK_TYPE_GSM;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSPA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_IDEN;
import static android.telephony.TelephonyManager.NETWORK_TYPE_IWLAN;
import static android.telephony.TelephonyManager.NETWORK_TYPE_LTE;
import static android.telephony.TelephonyManager.NETWORK_TYPE_NR;
import static android.telephony.TelephonyManager.NETWORK_TYPE_UMTS;
import static android.telephony.TelephonyManager.NETWORK_TYPE_UNKNOWN;

/**
 * Instances hold shared mutable state: the listener's callbacks write the reading fields and
 * derived strings, and the public getters read and in places rewrite them, so callers see whatever
 * the last callback left.
 */
public class CellSignalMonitor {

    Context context;
    /**
     * The code branches on 1, 2, 44 and 55; for any other value the getters return the cached
     * generation and getSignalDbm works from its -9999 locals.
     */
    int sourceType;
    String deviceId;
    String carrierName;
    SubscriptionManager subscriptionManager;
    SignalStrengthListener listener;
    MainActivity activity;
    /**
     * Holds a dBm value on Q and later, but the GSM ASU level from getGsmSignalStrength before Q;
     * in the 2G and 3G paths getSignalDbm returns negative values as they are and converts values
     * from 0 up with ASU*2-113, while 99 and 9999 mean no reading.
     */
    private int gsmDbm = 9999;
    private int cdmaDbm = 9999;
    private int evdoDbm = 9999;
    /**
     * LTE RSRP in dBm; 1111 marks no reading, and the LTE path of getSignalDbm treats anything
     * above 0 or at or below -200 as invalid.
     */
    private int lteRsrp = 1111;
    /**
     * Network type constant that drives every mapping; 99 (the start value) and
     * NETWORK_TYPE_UNKNOWN take the fallback paths, -10 maps to "NO" and "NOCOV", and
     * setNetworkType writes 1000 for source 2.
     */
    private int signalType = 99;
    /**
     * Read in place of gsmDbm by getSignalDbm when sourceType is 2, together with cdmaRssi and
     * altLteRsrp.
     */
    private int primaryDbm = 9999;
    private int cdmaRssi = 9999;
    private int altLteRsrp = 1111;
    /**
     * Set when the pre-Q signal string contains "gw"; nothing in this class clears it, so from
     * then on getSignalDbm's unknown-type branch can return the CDMA reading.
     */
    private Boolean gwMode = false;
    /**
     * Cached generation label; getGeneration writes it for mapped types and returns it unchanged
     * for sources other than 1, 44 and 55 and for multi-SIM without detailed mode, so those
     * callers see the last value written.
     */
    public String generation = "";
    String signalDetail = "";
    private String simOperatorName = "";
    /**
     * Set once by the constructor from hasMultipleSims; with sourceType 1 it sends getGeneration
     * to its multi-SIM branch and makes getNetworkTypeName return the generation label.
     */
    boolean multiSim = false;
    /**
     * When it contains "cdma|lte" on a CDMA phone, LTE types are reported as 3G and named "CDMA".
     */
    String radioTypeInfo = "";
    TelephonyManager telephony;
    /**
     * Result of the last getSignalDbm call made by refreshSignal, including its negative sentinel
     * codes.
     */
    int signalLevelDbm = 0;

    int maxSignalHigh = 2000;
    int minSignalLow = -2000;

    int signalOffset = 0;

    int maxSignalAlt = 2000;
    int minSignalAlt = -2000;

    public String networkTypeCode = "";
    public String networkTypeName = "";
    public String signalString = "";
    String operatorName = "";
    String networkLabel = "";
    private int nrLevel = 1111;
    private int nrCsiRsrp = 1111;
    private int nrSsRsrp = 1111;
    private int nrSsRsrq = 1111;
    boolean serviceLost = false;
    /**
     * Either this or strongNr turns an LTE type into a 5G label and makes getSignalDbm report
     * nrSsRsrp instead of LTE RSRP.
     */
    boolean nrNotStandalone = false;
    /**
     * Recomputed on each Q-and-later callback from MainActivity.autoScale and the ranges of the NR
     * SS-RSRP and SS-RSRQ readings.
     */
    boolean strongNr = false;
    /**
     * Only changes the LTE name to "LTE CA"; getGeneration does not read it, so the label stays
     * 4G.
     */
    Boolean carrierAggregation = false;
    private int lteRsrq = 1111;
    private double lteRssnr = 1111;
    private int cqi = 1111;
    private int gsmSpare = 99;
    private int lteRssi = 99;
    private int networkCheckFlag = 1111;
    private int unusedMetric = 1111;
    private double rssnrAlt = 1111;
    private int wcdmaEcNo = 1111;
    private int ecNoAlt = 1111;
    private double sinrPrimary = 1111;
    private double sinrSecondary = 1111;
    private int nrCsiRsrq = 1111;
    private double nrCsiSinr = 1111;
    private double nrSsSinr = 1111;
    private double sinrLimit = 1111;
    private int gsmBitErrorRate = 9999;
    private int rssiCache = 9999;
    private int rsrpCache = 9999;
    private int rsrqCache = 9999;
    private int snrCache = 9999;
    private int rscpCache = 1111;
    private int ecioCache = 1111;
    private double rssnrCache = 1111;
    private int spareLevel = 1111;
    private int spareQuality = 99;
    private int cdmaEcio = 9999;
    private int evdoEcio = 9999;
    private int evdoSnr = 1111;
    /**
     * Records every value passed to setNetworkType, including the 0 and 99 that it otherwise
     * ignores.
     */
    int lastNetworkType = -1;
    int lastPhoneType = -1;
    boolean pendingFlag = false;
    String pendingInfo = "";

    /**
     * Raw TelephonyManager phone type; the start value 99 matches no constant, so getPhoneTypeName
     * returns an empty name until setPhoneType runs.
     */
    private int phoneType = 99;

    /**
     * Pulls the integer after "ecno=" from a cell strength's text, ending at the next space, and
     * accepts only -23 to -1; every other outcome returns 9999. For "rscp=-95 ecno=-8 level=3" the
     * key is at index 9, the cut is "-8" and -8 is returned.
     */
    public int parseEcNo(String cellInfo) {

        int ecno = 9999;
        try {
            int ecnoIdx = cellInfo.indexOf("ecno=");
            // A key at index 0 is skipped just like an absent one (-1).
            if (ecnoIdx > 0) {
                String ecnoStr = cellInfo.substring(ecnoIdx);
                // If the value is the last token with no trailing space this is -1, substring
                // throws and the catch yields 9999.
                int ecnoIdx2 = ecnoStr.indexOf(" ");
                String ecnoStr2 = ecnoStr.substring(5, ecnoIdx2);
                ecno = Integer.parseInt(ecnoStr2);
                // Both bounds are exclusive, so -24 and 0 are rejected.
                if (ecno > -24 && ecno < 0) {
                    return ecno;
                } else {
                    return 9999;
                }
            }
        } catch (Exception err) {

        }

        return 9999;
    }

    /**
     * Maps signalType to a generation label and, for mapped types, stores it in generation as a
     * side effect. Returns "--" when service is lost, on an unlisted type or on any exception.
     */
    public String getGeneration() {

        String net = "--";
        try {
            if (serviceLost) {
                return "--";
            }
            // Single-SIM source 1 and sources 44 and 55 remap from signalType here; the other
            // source cases below mostly return the cached label.
            if ((sourceType == 1 && !multiSim) || sourceType == 44 || sourceType == 55) {
                // Each matched type writes the field and continues to the assignment after the
                // chain; HSPA alone returns "3G" at once and leaves the field as it was.
                if (signalType == NETWORK_TYPE_1xRTT)
                    generation = "2G";
                else if (signalType == NETWORK_TYPE_CDMA)
                    generation = "2G"; // CDMA: Either IS95A or IS95B
                else if (signalType == NETWORK_TYPE_EDGE)
                    generation = "2G";
                else if (signalType == NETWORK_TYPE_EHRPD)
                    generation = "3G";
                else if (signalType == NETWORK_TYPE_EVDO_0)
                    generation = "3G";
                else if (signalType == NETWORK_TYPE_EVDO_A)
                    generation = "3G";
                else if (signalType == NETWORK_TYPE_EVDO_B)
                    generation = "3G";
                else if (signalType == NETWORK_TYPE_GPRS)
                    generation = "2G";
                else if (signalType == NETWORK_TYPE_HSDPA)
                    generation = "3G";
                else if (signalType == NETWORK_TYPE_HSUPA)
                    generation = "3G";
                else if (signalType == NETWORK_TYPE_HSPA)
                    return "3G";
                else if (signalType == NETWORK_TYPE_HSPAP)
                    generation = "3G";
                else if (signalType == NETWORK_TYPE_IDEN)
                    generation = "2G";
                else if (signalType == NETWORK_TYPE_NR)
                    generation = "5G";
                else if (signalType == NETWORK_TYPE_UMTS)
                    generation = "3G";
                else if (signalType == NETWORK_TYPE_GSM)
                    generation = "2G";
                else if (signalType == NETWORK_TYPE_LTE || signalType == NETWORK_TYPE_IWLAN || signalType == 19) {
                    // LTE
                    if (getPhoneTypeName().equals("CDMA") && radioTypeInfo.contains("cdma|lte")) {
                        // On a CDMA phone whose radioTypeInfo has "cdma|lte", an LTE type is
                        // labelled 3G.
                        generation = "3G";
                    } else if (nrNotStandalone || strongNr) {
                        // NSA or strong-NR readings promote LTE to 5G; this test comes after the
                        // CDMA case, so that case wins when both hold.
                        generation = "5G";
                    } else {
                        generation = "4G";
                    }
                } else if (signalType == NETWORK_TYPE_UNKNOWN || signalType == 99) {
                    // PhoneType affects the fallback result
                    if (getPhoneTypeName().equals("CDMA")) {
                        // An unknown type on a CDMA phone returns 2G without touching the cached
                        // field.
                        return "2G";
                    } else {
                        // For a non-CDMA phone the answer comes from MainActivity: disabled gives
                        // 3G, a networkType other than "NONE" is mapped by name, and an unlisted
                        // name gives "--".
                        if (!MainActivity.enabled)
                            return "3G";
                        else if (!MainActivity.networkType.equals("NONE")) {
                            if (MainActivity.networkType.equals("1xRTT") || MainActivity.networkType.equals("CDMA") || MainActivity.networkType.equals("EDGE") || MainActivity.networkType.equals("GPRS") || MainActivity.networkType.equals("iDEN"))
                                return "2G";
                            else if (MainActivity.networkType.equals("EHRPD") || MainActivity.networkType.equals("EVDO_0") || MainActivity.networkType.equals("EVDO_A") || MainActivity.networkType.equals("EVDO_B") || MainActivity.networkType.equals("HSDPA") || MainActivity.networkType.equals("HSUPA") || MainActivity.networkType.equals("HSPA") || MainActivity.networkType.equals("HSPA+") || MainActivity.networkType.equals("UMTS"))
                                return "3G";
                            else if (MainActivity.networkType.equals("LTE"))
                                return "4G";
                            else if (MainActivity.networkType.equals("NR"))
                                return "5G";
                            else return "--";
                        }
                    }
                } else if (signalType == -10)
                    return "NO";
                else
                    return net;
                // Reached by mapped types and by an unknown type when MainActivity.networkType is
                // "NONE"; in that second case nothing was written, so the earlier cached label is
                // returned.
                net = generation;
            } else if (sourceType == 2) {
                // Source 2 does no mapping here; it returns whatever generation holds.
                return generation;
            } else if ((sourceType == 1 && multiSim)) {
                // Multi-SIM source 1 remaps only in detailed mode; otherwise the cached label
                // stands.
                if (!MainActivity.detailedMode)
                    return generation;
                else {
                    // Same mapping as the single-SIM branch, grouped by generation; here HSPA also
                    // updates the field, and an unlisted type returns "--".
                    if (signalType == NETWORK_TYPE_1xRTT || signalType == NETWORK_TYPE_CDMA || signalType == NETWORK_TYPE_EDGE || signalType == NETWORK_TYPE_GSM || signalType == NETWORK_TYPE_IDEN || signalType == NETWORK_TYPE_GPRS)
                        generation = "2G"; // 1xRTT | CDMA: Either IS95A or IS95B | EDGE | GSM | iDen | GPRS
                    else if (signalType == NETWORK_TYPE_EHRPD || signalType == NETWORK_TYPE_EVDO_0 || signalType == NETWORK_TYPE_EVDO_A || signalType == NETWORK_TYPE_EVDO_B || signalType == NETWORK_TYPE_HSDPA || signalType == NETWORK_TYPE_HSUPA || signalType == NETWORK_TYPE_HSPA || signalType == NETWORK_TYPE_HSPAP || signalType == NETWORK_TYPE_UMTS)
                        generation = "3G"; // eHRPD | EVDO rev. 0 | EVDO rev. A | EVDO rev. B | HSDPA | HSUPA | HSPA | HSPA+ | UMTS
                    else if (signalType == NETWORK_TYPE_NR)
                        generation = "5G";
                    else if (signalType == NETWORK_TYPE_LTE || signalType == NETWORK_TYPE_IWLAN || signalType == 19) {
                        // LTE
                        if (getPhoneTypeName().equals("CDMA") && radioTypeInfo.contains("cdma|lte")) {
                            generation = "3G";
                        } else if (nrNotStandalone || strongNr) {
                            generation = "5G";
                        } else {
                            generation = "4G";
                        }
                    } else if (signalType == NETWORK_TYPE_UNKNOWN || signalType == 99) {
                        // PhoneType affects the fallback result
                        if (getPhoneTypeName().equals("CDMA")) {
                            return "2G";
                        } else {
                            if (!MainActivity.enabled)
                                return "3G";
                            else if (!MainActivity.networkType.equals("NONE")) {
                                if (MainActivity.networkType.equals("1xRTT") || MainActivity.networkType.equals("CDMA") || MainActivity.networkType.equals("EDGE") || MainActivity.networkType.equals("GPRS") || MainActivity.networkType.equals("iDEN"))
                                    return "2G";
                                else if (MainActivity.networkType.equals("EHRPD") || MainActivity.networkType.equals("EVDO_0") || MainActivity.networkType.equals("EVDO_A") || MainActivity.networkType.equals("EVDO_B") || MainActivity.networkType.equals("HSDPA") || MainActivity.networkType.equals("HSUPA") || MainActivity.networkType.equals("HSPA") || MainActivity.networkType.equals("HSPA+") || MainActivity.networkType.equals("UMTS"))
                                    return "3G";
                                else if (MainActivity.networkType.equals("LTE"))
                                    return "4G";
                                else if (MainActivity.networkType.equals("NR"))
                                    return "5G";
                                else return "--";
                            }
                        }
                    } else
                        return "--";
                    // As in the single-SIM branch, an unknown type with networkType "NONE" reaches
                    // this line and returns the cached label.
                    net = generation;
                }
            } else {
                // Any other source returns the cached label.
                return generation;
            }
        } catch (Exception err) {
            // A null MainActivity.networkType, for example, throws on equals and ends here as
            // "--".
            return "--";
        }


        return net;
    }

    /**
     * Names the current network type for single-SIM source 1 and sources 44 and 55 without writing
     * any field; other sources get the cached generation label in place of a type name.
     */
    public String getNetworkTypeName() {
        // Kept for any signalType the chain does not list.
        String netName = "NONE";
        try {
            if ((sourceType == 1 && !multiSim) || sourceType == 44 || sourceType == 55) {
                if (signalType == NETWORK_TYPE_1xRTT)
                    netName = "1xRTT";
                else if (signalType == NETWORK_TYPE_CDMA)
                    netName = "CDMA";
                else if (signalType == NETWORK_TYPE_EDGE)
                    netName = "EDGE";
                else if (signalType == NETWORK_TYPE_EHRPD)
                    netName = "EHRPD";
                else if (signalType == NETWORK_TYPE_EVDO_0)
                    netName = "EVDO_0";
                else if (signalType == NETWORK_TYPE_EVDO_A)
                    netName = "EVDO_A";
                else if (signalType == NETWORK_TYPE_EVDO_B)
                    netName = "EVDO_B";
                else if (signalType == NETWORK_TYPE_GPRS)
                    netName = "GPRS";
                else if (signalType == NETWORK_TYPE_HSDPA)
                    netName = "HSDPA";
                else if (signalType == NETWORK_TYPE_HSUPA)
                    netName = "HSUPA";
                else if (signalType == NETWORK_TYPE_HSPA)
                    netName = "HSPA";
                else if (signalType == NETWORK_TYPE_HSPAP)
                    netName = "HSPA+";
                else if (signalType == NETWORK_TYPE_IDEN)
                    netName = "iDEN";
                else if (signalType == NETWORK_TYPE_LTE || signalType == NETWORK_TYPE_IWLAN || signalType == 19) {
                    // LTE
                    if (getPhoneTypeName().equals("CDMA") && radioTypeInfo.contains("cdma|lte")) {
                        // Same CDMA-over-LTE test as getGeneration, so this name and the 3G label
                        // agree.
                        netName = "CDMA";
                    } else if (nrNotStandalone || strongNr) {
                        // Promoted LTE is named "5G", while a true NR type further down is named
                        // "NR".
                        netName = "5G";
                    } else {
                        if (!carrierAggregation) {
                            netName = "LTE";
                        } else {
                            netName = "LTE CA";
                        }
                    }
                } else if (signalType == NETWORK_TYPE_NR)
                    netName = "NR";
                else if (signalType == NETWORK_TYPE_UMTS)
                    netName = "UMTS";
                else if (signalType == NETWORK_TYPE_GSM)
                    netName = "GSM";
                else if (signalType == NETWORK_TYPE_UNKNOWN || signalType == 99) {
                    // PhoneType affects the fallback result
                    if (getPhoneTypeName().equals("CDMA")) {
                        netName = "CDMA";
                    } else {
                        // Unknown type on a non-CDMA phone: disabled gives "--", a
                        // MainActivity.networkType other than "NONE" is passed through unchanged,
                        // and otherwise the cached generation label serves as the name.
                        if (!MainActivity.enabled)
                            netName = "--";
                        else if (!MainActivity.networkType.equals("NONE"))
                            netName = MainActivity.networkType;
                        else netName = generation;
                    }

                } else if (signalType == -10)
                    netName = "NOCOV";

            } else if (sourceType == 2) {
                return generation;
            } else if ((sourceType == 1 && multiSim)) {
                return generation;
            } else {
                return generation;
            }
        } catch (Exception err) {

        }

        // An exception inside the chain lands here, returning whatever netName held at that point.
        return netName;

    }

    /**
     * Maps phoneType to a short name, or an empty name for any other value; callers compare it
     * with "CDMA", and the pre-Q parser treats the empty result like CDMA.
     */
    public String getPhoneTypeName() {
        String phoneTypeName = "";
        try {
            if (phoneType == TelephonyManager.PHONE_TYPE_GSM) {
                phoneTypeName = "GSM";
            } else if (phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                phoneTypeName = "CDMA";
            } else if (phoneType == TelephonyManager.PHONE_TYPE_NONE) {
                phoneTypeName = "NONE";
            } else if (phoneType == TelephonyManager.PHONE_TYPE_SIP) {
                phoneTypeName = "SIP";
            }
        } catch (Exception err) {

        }

        return phoneTypeName;
    }

    /**
     * Same parsing as parseEcNo for the "rscp=" key, accepting -139 to -1; for "ss=-93 rscp=-101
     * ecno=-9" the cut is "-101" and -101 is returned.
     */
    public int parseRscp(String cellInfo) {
        int rscp = 9999;
        try {
            int rscpIdx = cellInfo.indexOf("rscp=");
            if (rscpIdx > 0) {
                String rscpStr = cellInfo.substring(rscpIdx);
                int rscpIdx2 = rscpStr.indexOf(" ");
                String rscpStr2 = rscpStr.substring(5, rscpIdx2);
                rscp = Integer.parseInt(rscpStr2);
                if (rscp > -140 && rscp < 0) {
                    return rscp;
                } else {
                    return 9999;
                }
            }

        } catch (Exception e) {

        }
        return 9999;
    }

    /**
     * Chooses one dBm reading for the current network type, preferring the technology-specific
     * field and falling back to the generic GSM/ASU value. Negative codes: -200 for no service or
     * no usable reading, -201 for an unhandled type, -205 for an exception.
     */
    public int getSignalDbm() {
        try {
            if (serviceLost) {
                return -200;
            }
            // Locals stay at -9999 for unlisted sources, and since -9999 is negative the 2G and 3G
            // paths return it as it is.
            int primarySignal = -9999;
            int cdmaSignal = -9999;
            int evdoSignal = -9999;
            int ltePrimary = -9999;
            int nrPrimary = -9999;

            // Sources 1, 44 and 55 read the listener's fields; source 2 reads its own set and has
            // no EVDO or NR reading.
            if ((sourceType == 1 || sourceType == 44 || sourceType == 55)) {
                primarySignal = gsmDbm;
                cdmaSignal = cdmaDbm;
                evdoSignal = evdoDbm;
                ltePrimary = lteRsrp;
                nrPrimary = nrSsRsrp;
            } else if (sourceType == 2) {
                primarySignal = primaryDbm;
                cdmaSignal = cdmaRssi;
                ltePrimary = altLteRsrp;
            }

            // Branch order matters: a 2G label only lands here on non-CDMA phones, so a CDMA phone
            // labelled 2G goes on to the later tests.
            if (signalType == NETWORK_TYPE_GPRS || signalType == NETWORK_TYPE_EDGE || signalType == NETWORK_TYPE_GSM || (generation.equals("2G") && !getPhoneTypeName().equals("CDMA"))) {
                // A negative value is returned directly; a value from 0 up, other than 99 and
                // 9999, leaves the branch and is converted as ASU at the end.
                if (primarySignal == 99 || primarySignal == 9999) {
                    return -200;
                } else if (primarySignal < 0) {
                    return primarySignal;
                }
            } else if (signalType == NETWORK_TYPE_UMTS || signalType == NETWORK_TYPE_HSDPA || signalType == NETWORK_TYPE_HSUPA || signalType == NETWORK_TYPE_HSPA || signalType == NETWORK_TYPE_HSPAP || generation.equals("3G")) {
                if (!getPhoneTypeName().equals("CDMA")) {
                    if (primarySignal == 99 || primarySignal == 9999) {
                        return -200;
                    } else if (primarySignal < 0) {
                        return primarySignal;
                    }
                } else {
                    // On a CDMA phone the CDMA reading wins when it lies in (-120, -32]; otherwise
                    // the generic value is used.
                    if (cdmaSignal > -120 && cdmaSignal <= -32) {
                        return cdmaSignal;
                    } else if (primarySignal == 99 || primarySignal == 9999) {
                        return -200;
                    } else if (primarySignal < 0) {
                        return primarySignal;
                    }
                }
            } else if (signalType == NETWORK_TYPE_CDMA || signalType == NETWORK_TYPE_1xRTT) {
                // Leaves both the CDMA and EVDO readings in signalDetail as a side effect.
                signalDetail = "CDMARSSI:" + String.valueOf(cdmaSignal) + ";EVDORSSI:" + String.valueOf(evdoSignal);
                // Unlike the 3G case the upper bound is 0; an invalid CDMA reading with a generic
                // value other than 99 or 9999 falls through to the ASU conversion.
                if (cdmaSignal > -120 && cdmaSignal <= 0) {
                    return cdmaSignal;
                } else if (primarySignal == 99 || primarySignal == 9999) {
                    return -200;
                }
            } else if (signalType == NETWORK_TYPE_EVDO_0 || signalType == NETWORK_TYPE_EVDO_A || signalType == NETWORK_TYPE_EVDO_B || signalType == NETWORK_TYPE_EHRPD) {
                signalDetail = "EVDORSSI:" + String.valueOf(evdoSignal) + "CDMARSSI:" + String.valueOf(cdmaSignal);
                // An EVDO reading in (-120, 0] is returned; otherwise the same fallback as for
                // CDMA applies.
                if (evdoSignal > -120 && evdoSignal <= 0) {
                    return evdoSignal;
                } else if (primarySignal == 99 || primarySignal == 9999) {
                    return -200;
                }
            } else if (signalType == NETWORK_TYPE_LTE || ((signalType == NETWORK_TYPE_IWLAN || signalType == 19) && signalType < 99) || generation.equals("4G")) {
                // Promoted LTE reports nrSsRsrp with no range check.
                if (nrNotStandalone || strongNr) {
                    return nrPrimary;
                } else {
                    // RSRP from 0 down to -199 is returned as it is; outside that the generic
                    // value minus 140 is used, so 50 gives -90.
                    if (ltePrimary > 0 || ltePrimary <= -200) {
                        if (primarySignal == 99 || primarySignal == 9999) {
                            return -200;
                        } else {
                            return primarySignal - 140;
                        }
                    } else {
                        return ltePrimary;
                    }
                }
            } else if (signalType == NETWORK_TYPE_NR || generation.equals("5G")) {
                // An NR type or a 5G label returns nrSsRsrp unchecked.
                return nrPrimary;
            } else if (signalType == NETWORK_TYPE_UNKNOWN || signalType == 99) {
                // Each test below calls getGeneration again rather than reading the field, so each
                // call can remap and rewrite generation.
                if (!MainActivity.enabled)
                    return -200;
                else if (getGeneration().equals("2G")) {
                    if (getPhoneTypeName().equals("CDMA"))
                        signalDetail = "CDMARSSI0:" + String.valueOf(cdmaSignal) + ";EVDORSSI0:" + String.valueOf(evdoSignal);
                    if (primarySignal == 99 || primarySignal == 9999) {
                        return -200;
                    } else if (primarySignal < 0) {
                        return primarySignal;
                    }
                } else if (getGeneration().equals("3G")) {
                    if (!getPhoneTypeName().equals("CDMA")) {
                        if (primarySignal == 99 || primarySignal == 9999) {
                            return -200;
                        } else if (primarySignal < 0) {
                            return primarySignal;
                        }
                    } else {
                        signalDetail = "EVDORSSI:" + String.valueOf(evdoSignal) + "CDMARSSI:" + String.valueOf(cdmaSignal);
                        if (cdmaSignal > -120 && cdmaSignal <= -32) {
                            return cdmaSignal;
                        } else if (primarySignal == 99 || primarySignal == 9999) {
                            return -200;
                        } else if (primarySignal < 0) {
                            return primarySignal;
                        }
                    }
                } else if (getGeneration().equals("4G")) {
                    // Here the accepted RSRP window is -199 to -3, narrower than in the LTE branch
                    // above.
                    if (ltePrimary < -2 && ltePrimary > -200) {
                        return ltePrimary;
                    } else {
                        if (primarySignal == 99 || primarySignal == 9999) {
                            return -200;
                        } else {
                            return primarySignal - 140;
                        }
                    }
                } else if (getGeneration().equals("5G")) {
                    // NR SS-RSRP from -199 to -3 is taken; otherwise the generic value minus 140.
                    if (nrPrimary < -2 && nrPrimary > -200) {
                        return nrPrimary;
                    } else {
                        if (primarySignal == 99 || primarySignal == 9999) {
                            return -200;
                        } else {
                            return primarySignal - 140;
                        }
                    }
                } else if (getGeneration().equals("--")) {
                    return -200;
                } else if (gwMode) {
                    // Only reached when the label is none of the ones tested above; in gw mode the
                    // CDMA reading is returned unchecked.
                    return cdmaSignal;
                } else {
                    if (primarySignal == 99 || primarySignal == 9999) {
                        return -200;
                    } else if (primarySignal < 0) {
                        return primarySignal;
                    }
                }
            } else {
                // Unhandled network type
                return -201;
            }

            // Convert ASU to dBm
            return ((primarySignal * 2) - 113);
        } catch (Exception err) {
            return -205;
        }
    }


    /**
     * Extracts the number between "rssnr=" and " cqi" from the signal text and returns it divided
     * by MainActivity.snrFactor as a string, or an empty string on any failure.
     */
    public String parseRssnr(String cellSigStrString) {
        double rssnrDec = 0;
        String rssnrFormat = "";
        try {
            // If the key is absent nothing is cut out, the parse below throws and the empty result
            // is returned.
            int rssnrIdx = cellSigStrString.indexOf("rssnr=");
            String rssnr = "";
            if (rssnrIdx > 0) {
                // The end marker must follow the key; if " cqi" is missing or comes earlier,
                // substring throws and the result stays empty.
                int rssnrIdx2 = cellSigStrString.indexOf(" cqi");
                rssnr = cellSigStrString.substring(rssnrIdx + 6, rssnrIdx2);
            }
            rssnrDec = Double.parseDouble(rssnr);
            // A value whose magnitude is 1000 or more gives "". Below 32 the divisor is set to 1,
            // and from 32 up to 320 it is set to 10, so 125 becomes "12.5". Both cases also save
            // the preference, but only when snrAutoAdjust is set.
            if (Math.abs(rssnrDec) < 1000) {
                try {
                    if (Math.abs(rssnrDec) < 32 && MainActivity.snrAutoAdjust) {
                        MainActivity.snrFactor = 1;
                        // Storing snradjauto as false turns auto adjustment off in the saved
                        // preferences, and commit writes them synchronously on the calling thread.
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("snrfactor", "1");
                        editor.putBoolean("snradjauto", false);
                        editor.commit();
                    }
                    if (Math.abs(rssnrDec) >= 32 && Math.abs(rssnrDec) < 320 && MainActivity.snrAutoAdjust) {
                        MainActivity.snrFactor = 10;
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("snrfactor", "10");
                        editor.putBoolean("snradjauto", false);
                        editor.commit();
                    }
                } catch (Exception err) {

                }
                // snrFactor is read after any change above, so the scale chosen in this same call
                // is applied at once.
                rssnrFormat = String.valueOf(rssnrDec / MainActivity.snrFactor);
            }
        } catch (Exception e) {

        }
        return rssnrFormat;
    }

    /**
     * This records the last value first, then ignores 0 and 99. Types 1 and 44 skip any update
     * when the permission prompt was seen or the type is IWLAN. Source 2 always stores 1000, which no
     * mapping handles.
     */
    public void setNetworkType(int myNetworkType) {
        try {
            lastNetworkType = myNetworkType;
            if (myNetworkType != 99 && myNetworkType != NETWORK_TYPE_UNKNOWN) {
                if ((MainActivity.sawPermissionPrompt || myNetworkType == NETWORK_TYPE_IWLAN) && (sourceType == 1 || sourceType == 44)) {
                    return;
                }
                // Any source other than 1, 2, 44 and 55 changes nothing.
                if (sourceType != 1 && sourceType != 44 && sourceType != 2 && sourceType != 55)
                    return;
                if (sourceType == 2)
                    myNetworkType = 1000;
                if ((sourceType == 1 || sourceType == 44)) {
                    // For sources 1 and 44 signalType is written before the check below, so a
                    // return from it still keeps the new value.
                    signalType = myNetworkType;
                    if (getPhoneTypeName().equals("CDMA") ? myNetworkType == NETWORK_TYPE_UNKNOWN : myNetworkType == NETWORK_TYPE_UNKNOWN && MainActivity.enabled) {
                        return;
                    }
                }
                // Sources 2 and 55 are stored here; for 1 and 44 this repeats the same write.
                signalType = myNetworkType;
            }
        } catch (Exception err) {

        }
    }


    /**
     * Stores the raw constant; getPhoneTypeName interprets it, and the pre-Q parsing path picks
     * its layout from it.
     */
    public void setPhoneType(int myPhoneType) {
        phoneType = myPhoneType;
    }

    public void setSimOperator(String simoperatorname) {
        simOperatorName = simoperatorname;
    }

    /**
     * One instance is created per monitor and registered with the TelephonyManager; each callback
     * writes readings into the outer fields and finishes with refreshSignal.
     */
    private class SignalStrengthListener extends PhoneStateListener {
        private int primaryValue = -1;

        /**
         * Takes no reading of its own; it only recomputes the type, labels and dBm from the values
         * already stored.
         */
        @Override
        public void onCellLocationChanged(CellLocation location) {
            try {
                refreshSignal();

            } catch (Exception e) {

            }
        }

        /**
         * On the Q path a reading missing from this callback keeps its previous value, except the
         * NR readings, which reset to 1111.
         */
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            try {
                super.onSignalStrengthsChanged(signalStrength);

                // Stays 10 if reading SDK_INT throws, which sends the callback down the pre-Q
                // string parsing path.
                int sdkInt = 10;
                try {
                    sdkInt = Build.VERSION.SDK_INT;
                } catch (Exception ignored) {

                }
                // Kept without its prefix for parseRssnr and for other readers of the public
                // field.
                signalString = signalStrength.toString().replace("SignalStrength:", "");

                if (sdkInt >= Build.VERSION_CODES.Q) {


                    try {
                        // getCellSignalStrengths lists only the technologies present, so get(0)
                        // throws when GSM is absent and both the field and signalType are left
                        // alone. Later successful reads overwrite signalType, so the last present
                        // technology in the order of these blocks, with NR last, decides it.
                        gsmDbm = (signalStrength.getCellSignalStrengths(CellSignalStrengthGsm.class)).get(0).getDbm();
                        signalType = NETWORK_TYPE_GSM;
                    } catch (Exception ignored) {

                    }

                    try {
                        // The RSCP parsed from the text is preferred; getDbm is used only when
                        // that parse gives 9999.
                        int rscpDbm = parseRscp(signalStrength.getCellSignalStrengths(CellSignalStrengthWcdma.class).get(0).toString());
                        if (rscpDbm != 9999) {
                            gsmDbm = rscpDbm;
                        } else
                            gsmDbm = (signalStrength.getCellSignalStrengths(CellSignalStrengthWcdma.class)).get(0).getDbm();
                        signalType = NETWORK_TYPE_UMTS;
                    } catch (Exception ignored) {

                    }

                    try {
                        cdmaDbm = (signalStrength.getCellSignalStrengths(CellSignalStrengthCdma.class)).get(0).getCdmaDbm();
                        signalType = NETWORK_TYPE_CDMA;
                    } catch (Exception ignored) {

                    }

                    try {
                        // cdmaDbm is written by CDMA, then TD-SCDMA, then WCDMA, so when several
                        // are present the WCDMA value is what remains.
                        cdmaDbm = (signalStrength.getCellSignalStrengths(CellSignalStrengthTdscdma.class)).get(0).getDbm();
                    } catch (Exception ignored) {

                    }
                    try {
                        cdmaDbm = (signalStrength.getCellSignalStrengths(CellSignalStrengthWcdma.class)).get(0).getDbm();
                        signalType = NETWORK_TYPE_UMTS;
                    } catch (Exception ignored) {

                    }

                    try {
                        evdoDbm = (signalStrength.getCellSignalStrengths(CellSignalStrengthCdma.class)).get(0).getEvdoDbm();
                    } catch (Exception ignored) {

                    }

                    try {
                        lteRsrp = (signalStrength.getCellSignalStrengths(CellSignalStrengthLte.class)).get(0).getRsrp();
                        signalType = NETWORK_TYPE_LTE;
                    } catch (Exception ignored) {

                    }

                    try {
                        // Resetting to 1111 means no earlier NR reading survives a callback
                        // without NR.
                        nrLevel = (signalStrength.getCellSignalStrengths(CellSignalStrengthNr.class)).get(0).getLevel();
                        signalType = NETWORK_TYPE_NR;
                    } catch (Exception ignored) {
                        nrLevel = 1111;
                    }

                    try {
                        try {
                            nrCsiRsrp = (signalStrength.getCellSignalStrengths(CellSignalStrengthNr.class)).get(0).getCsiRsrp();
                            signalType = NETWORK_TYPE_NR;
                        } catch (Exception ignored) {
                            nrCsiRsrp = 1111;
                        }

                        try {
                            nrSsRsrp = (signalStrength.getCellSignalStrengths(CellSignalStrengthNr.class)).get(0).getSsRsrp();
                            signalType = NETWORK_TYPE_NR;
                        } catch (Exception ignored) {
                            nrSsRsrp = 1111;
                        }
                    } catch (Exception ignored) {

                    }

                    try {
                        gsmBitErrorRate = (signalStrength.getCellSignalStrengths(CellSignalStrengthGsm.class)).get(0).getBitErrorRate();
                    } catch (Exception ignored) {

                    }

                    try {
                        // Ec/Io comes in tenths of a dB and integer division truncates toward
                        // zero, so -75 becomes -7.
                        cdmaEcio = (signalStrength.getCellSignalStrengths(CellSignalStrengthCdma.class)).get(0).getCdmaEcio() / 10;
                    } catch (Exception ignored) {

                    }

                    try {
                        evdoEcio = (signalStrength.getCellSignalStrengths(CellSignalStrengthCdma.class)).get(0).getEvdoEcio() / 10;
                    } catch (Exception ignored) {

                    }

                    try {

                        // A WCDMA Ec/No replaces the CDMA Ec/Io just read; on R and later getEcNo
                        // backs up a failed text parse, while below R a failed parse leaves 9999.
                        // Without WCDMA the call throws first and the CDMA value stays.
                        if (sdkInt >= Build.VERSION_CODES.R) {

                            cdmaEcio = parseEcNo(signalStrength.getCellSignalStrengths(CellSignalStrengthWcdma.class).get(0).toString());
                            if (cdmaEcio == 9999) {
                                cdmaEcio = (signalStrength.getCellSignalStrengths(CellSignalStrengthWcdma.class)).get(0).getEcNo();
                            }
                        } else {
                            cdmaEcio = parseEcNo(signalStrength.getCellSignalStrengths(CellSignalStrengthWcdma.class).get(0).toString());
                        }
                    } catch (Exception ignored) {

                    }

                    try {
                        lteRsrq = (signalStrength.getCellSignalStrengths(CellSignalStrengthLte.class)).get(0).getRsrq();
                    } catch (Exception ignored) {

                    }

                    try {
                        lteRssi = (signalStrength.getCellSignalStrengths(CellSignalStrengthLte.class)).get(0).getRssi();
                    } catch (Exception ignored) {

                    }

                    try {
                        // RSSNR is divided by MainActivity.rssnrDivisor. A zero divisor would give
                        // Infinity or NaN rather than an exception, so the catch would not help
                        // here.
                        lteRssnr = (signalStrength.getCellSignalStrengths(CellSignalStrengthLte.class)).get(0).getRssnr() / MainActivity.rssnrDivisor;
                    } catch (Exception ignored) {

                    }

                    try {
                        nrCsiRsrq = (signalStrength.getCellSignalStrengths(CellSignalStrengthNr.class)).get(0).getCsiRsrq();
                    } catch (Exception ignored) {
                        nrCsiRsrq = 1111;
                    }

                    try {
                        try {
                            nrSsRsrq = (signalStrength.getCellSignalStrengths(CellSignalStrengthNr.class)).get(0).getSsRsrq();
                        } catch (Exception ignored) {
                            nrSsRsrq = 1111;
                        }

                        try {
                            nrCsiSinr = (signalStrength.getCellSignalStrengths(CellSignalStrengthNr.class)).get(0).getCsiSinr();
                        } catch (Exception ignored) {
                            nrCsiSinr = 1111;
                        }

                        try {
                            nrSsSinr = (signalStrength.getCellSignalStrengths(CellSignalStrengthNr.class)).get(0).getSsSinr();
                        } catch (Exception ignored) {
                            nrSsSinr = 1111;
                        }
                    } catch (Exception ignored) {

                    }

                    // Both SS values must be real readings, so the 1111 sentinels keep this false;
                    // with autoScale on, -95 and -11 give true.
                    if (MainActivity.autoScale && nrSsRsrp > -200 && nrSsRsrp < 0 && nrSsRsrq > -200 && nrSsRsrq <= 0) {
                        strongNr = true;
                    } else {
                        strongNr = false;
                    }
                } else {

                    // Colons and commas become spaces before splitting on single spaces, so
                    // readings are found by token index; the indices below follow the layout of
                    // the platform's toString.
                    String[] signalArray = signalStrength.toString().replace(": ", " ").replace(":", " ").replace(",", " ").split(" ");
                    try {
                        // CDMA phones and unknown phone types (empty name) read the CDMA and EVDO
                        // values from tokens 3 to 7; other phones use the SignalStrength getters.
                        if ((getPhoneTypeName().equals("CDMA") || getPhoneTypeName().equals(""))) {
                            try {
                                cdmaDbm = Integer.parseInt(signalArray[3]);
                            } catch (Exception ignored) {

                            }

                            try {
                                cdmaEcio = Integer.parseInt(signalArray[4]) / 10;
                            } catch (Exception e) {

                            }

                            try {
                                evdoDbm = Integer.parseInt(signalArray[5]);
                            } catch (Exception e) {

                            }

                            try {
                                evdoEcio = Integer.parseInt(signalArray[6]) / 10;
                            } catch (Exception e) {

                            }

                            try {
                                evdoSnr = Integer.parseInt(signalArray[7]);
                            } catch (Exception e) {

                            }
                        } else {
                            try {
                                // getGsmSignalStrength gives an ASU level (0 to 31, 99 for
                                // unknown), which getSignalDbm later converts to dBm.
                                gsmDbm = signalStrength.getGsmSignalStrength();
                                gsmBitErrorRate = signalStrength.getGsmBitErrorRate();
                                cdmaDbm = signalStrength.getCdmaDbm();
                                // Ec/Io is kept only with a CDMA reading in (-120, 0); otherwise
                                // it is set to 9999.
                                if (signalStrength.getCdmaDbm() > -120 && signalStrength.getCdmaDbm() < 0) {
                                    cdmaEcio = signalStrength.getCdmaEcio() / 10;
                                } else {
                                    cdmaEcio = 9999;
                                }
                                evdoDbm = signalStrength.getEvdoDbm();
                                evdoEcio = signalStrength.getEvdoEcio() / 10;
                                evdoSnr = signalStrength.getEvdoSnr();
                            } catch (Exception ignored) {

                            }
                        }

                        // Without "gw" the LTE block is found through ltePosition; the test is
                        // case-sensitive, so a string with only an uppercase "GW" still comes
                        // here.
                        if (!signalStrength.toString().contains("gw")) {
                            // Default start is token 8; the tests below can move it to 9 or to 15,
                            // and the last matching test wins.
                            int ltePosition = 8;
                            try {
                                if (signalArray[4].contains("-120")) {
                                    ltePosition = 9;
                                }
                            } catch (Exception ignored) {

                            }

                            try {
                                // Equal tokens 9 and 10 move the start to 9 unless they hold the
                                // digits of Integer.MAX_VALUE.
                                if (signalArray[9].equals(signalArray[10]) && !signalArray[9].equals("2147483647"))
                                    ltePosition = 9;
                            } catch (Exception ignored) {

                            }

                            // A string naming GW, CDMA and LTE puts the LTE block at token 15.
                            if (signalStrength.toString().contains("GW") && signalStrength.toString().contains("CDMA") && signalStrength.toString().contains("LTE")) {
                                ltePosition = 15;
                            }

                            try {
                                // Tokens from ltePosition on are read as RSSI, RSRP, RSRQ, RSSNR
                                // and CQI; with a start of 8, RSRP comes from token 9.
                                lteRssi = Integer.parseInt(signalArray[ltePosition + 0]);
                            } catch (Exception e) {

                            }

                            try {
                                lteRsrp = Integer.parseInt(signalArray[ltePosition + 1]);
                            } catch (Exception e) {

                            }

                            try {
                                lteRsrq = Integer.parseInt(signalArray[ltePosition + 2]);
                            } catch (Exception e) {

                            }

                            try {
                                // INVALID_SNR or a value of 10000 and up stores -99; a non-integer
                                // token makes parseInt throw, so the old value stays.
                                if (!signalArray[ltePosition + 3].equals("INVALID_SNR") && Integer.parseInt(signalArray[ltePosition + 3]) < 10000) {
                                    lteRssnr = Double.parseDouble(signalArray[ltePosition + 3]);
                                    lteRssnr /= MainActivity.rssnrDivisor;
                                } else {
                                    lteRssnr = -99;
                                }

                            } catch (Exception ignored) {

                            }

                            try {
                                // When the text carries an LTE rssnr field, the parseRssnr value
                                // replaces the token value; an empty result makes parseDouble
                                // throw, which keeps the token value.
                                if (signalString.contains("CellSignalStrengthLte") && signalString.contains("rssnr")) {
                                    String rssnrFormat = parseRssnr(signalString);
                                    lteRssnr = Double.parseDouble(rssnrFormat);
                                }
                            } catch (Exception ignored) {

                            }

                            try {
                                cqi = Integer.parseInt(signalArray[ltePosition + 4]);
                            } catch (Exception e) {

                            }
                        } else {
                            // In gw mode the layout is fixed: CDMA at tokens 3 and 4, and the LTE
                            // block at tokens 10 to 14.
                            gwMode = true;
                            try {
                                cdmaDbm = Integer.parseInt(signalArray[3]);
                            } catch (Exception e) {

                            }

                            try {
                                cdmaEcio = Integer.parseInt(signalArray[4]) / 10;
                            } catch (Exception ignored) {

                            }

                            try {
                                lteRssi = Integer.parseInt(signalArray[10]);
                            } catch (Exception e) {

                            }

                            try {
                                lteRsrp = Integer.parseInt(signalArray[11]);
                            } catch (Exception e) {

                            }

                            try {
                                lteRsrq = Integer.parseInt(signalArray[12]);
                            } catch (Exception e) {

                            }

                            try {
                                if (!signalArray[13].equals("INVALID_SNR") && Integer.parseInt(signalArray[13]) < 10000) {
                                    lteRssnr = Double.parseDouble(signalArray[13]);
                                    lteRssnr /= MainActivity.rssnrDivisor;
                                } else {
                                    lteRssnr = -99;
                                }

                            } catch (Exception ignored) {

                            }

                            try {
                                cqi = Integer.parseInt(signalArray[14]);
                            } catch (Exception e) {

                            }
                        }

                    } catch (Exception ignored) {

                    }


                }

            } catch (Exception err) {

            }
            // Runs after every callback, even when the parsing above threw, since the try ends
            // before it.
            refreshSignal();

        }
    }

    /**
     * Recomputes the derived fields; below Q it also polls the current network type, while on Q
     * and later it relies on the signalType set by the listener.
     */
    void refreshSignal() {

        try {


            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Only sources 1 and 2 update the type code, operator and labels; other sources
                // only get a fresh dBm value.
                if (sourceType == 1 || sourceType == 2) {
                    setNetworkType(telephony.getNetworkType());
                    operatorName = telephony.getNetworkOperatorName();
                    // The code holds the raw polled type even when setNetworkType ignored it.
                    networkTypeCode = String.valueOf(telephony.getNetworkType());
                    // The name is computed before generation is refreshed, so its fallbacks see
                    // the previous cached label.
                    networkTypeName = getNetworkTypeName();
                    // Storing the result matters because several getGeneration paths return the
                    // cached field.
                    generation = getGeneration();
                }
            } else {
                if (sourceType == 1 || sourceType == 2) {
                    operatorName = telephony.getNetworkOperatorName();
                    networkTypeCode = String.valueOf(signalType);
                    networkTypeName = getNetworkTypeName();
                    generation = getGeneration();
                }
            }
            // Computed for every source, after the labels it depends on have been refreshed.
            signalLevelDbm = getSignalDbm();
        } catch (Exception ignored) {

        }
    }

    /**
     * True only on API 22 or later with more than one active subscription; a null
     * subscriptionManager or a call that throws gives false.
     */
    boolean hasMultipleSims() {
        try {
            if (MainActivity.sdkVersion < Build.VERSION_CODES.LOLLIPOP_MR1)
                return false;

            if (subscriptionManager.getActiveSubscriptionInfoCount() > 1) {
                return true;
            }
        } catch (Exception e) {

        }

        return false;
    }


    /**
     * contextNew must be a MainActivity, because the cast below throws otherwise and nothing here
     * catches it.
     */
    public CellSignalMonitor(Context contextNew, int deviceSource, String device, String carrier) {


        context = contextNew;
        sourceType = deviceSource;
        deviceId = device;
        carrierName = carrier;
        activity = (MainActivity) contextNew;


        // If no telephony service comes back, the type and SIM setup is skipped and the listen
        // calls below throw inside their try, so no listener is registered.
        telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            try {
                setPhoneType(telephony.getPhoneType());
                // Only source 1 reads the SIM operator and seeds the type code.
                if (sourceType == 1) {
                    setSimOperator(telephony.getSimOperatorName());

                    // On Q and later signalType is left for the first listener callback to set.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        setNetworkType(telephony.getNetworkType());
                    }
                    networkTypeCode = String.valueOf(telephony.getNetworkType());

                }

            } catch (Exception ignored) {

            }

        }

        listener = new SignalStrengthListener();
        try {
            // Registration happens for source 1 outside legacy mode or for source 2 in legacy
            // mode; any other combination gets no callbacks.
            if ((sourceType == 1 && !MainActivity.legacyMode)
                    || (sourceType == 2 && MainActivity.legacyMode)) {

                // A later listen call on the same listener replaces this mask rather than adding
                // to it.
                telephony.listen(listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
                // Cell changes need location access; without it this call throws and only the
                // signal strengths stay registered.
                telephony.listen(listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | PhoneStateListener.LISTEN_CELL_LOCATION);
            }
        } catch (Exception ignored) {


        }

        try {


            // The subscription manager is fetched only on API 22 or later, the same bound that
            // hasMultipleSims checks.
            if ((sourceType == 1 || (sourceType == 2 && MainActivity.legacyMode)) && MainActivity.sdkVersion >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            }
            // Sources that skip this keep multiSim false.
            if (sourceType == 1 || (sourceType == 2 && MainActivity.legacyMode))
                multiSim = hasMultipleSims();
        } catch (Exception ignored) {

        }


    }


}
