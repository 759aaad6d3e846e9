/*
 * Turns sensor parameter names and readings into display data for an Android app, and adds small
 * helpers for toasts, snackbars, debug-only logging, numeric checks and tenths formatting. All
 * members are static and no state is shared beyond one string constant, so calls need no
 * particular order. getColorCode is the router: it picks a private range helper by sensor name,
 * and that helper parses the reading string and returns a colour id. The same band edges per
 * parameter recur in getPerson, getColorCode10, getColorCode20, getColorCode40, getCondition and
 * the range helpers, so moving an edge means editing each copy.
 */
package com.selmeto.uartapplication.utils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.selmeto.uartapplication.BuildConfig;
import com.selmeto.uartapplication.R;
import com.selmeto.uartapplication.model.RangeDetailsData;

/**
 * Every method that takes a parameter name reads it through equalsIgnoreCase or toUpperCase, so
 * names match in any letter case, and a null name throws NullPointerException in each of them.
 */
public class Global {
    //Constants
    public static final String DATABASE_NAME = "uart_db";


    /**
     * Shows a short toast with the activity as its context. Toast.makeText must run on a thread
     * with a Looper, normally the main thread, so a background caller has to post to that thread
     * first.
     */
    public static void showToast(Activity activity,String toastMessage) {
        Toast.makeText(activity, toastMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as showToast but with Toast.LENGTH_LONG, so the message stays on screen for the longer
     * system duration.
     */
    public static void showLongToast(Activity activity,String toastMessage) {
        Toast.makeText(activity, toastMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * A reading in tenths with its decimal point put in before the last digit: "235" becomes
     * "23.5", "-52" becomes "-5.2", "95" becomes "9.5" and "-5" becomes "-0.5". A value that has
     * its point already stays as it is.
     */
    public static String fromTenths(String val) {
        // Null, empty and already-dotted strings pass through unchanged, which makes a repeated
        // call harmless: a second call on "23.5" sees the point and returns it as it is.
        if (val != null && !val.isEmpty() && !val.contains(".")) {
            String whole = val.substring(0, val.length() - 1);
            // A one-digit input leaves whole empty or just a minus sign, so a 0 is put before the
            // point; without it "5" would turn into ".5" and "-5" into "-.5". The digits are not
            // checked, so "ab" becomes "a.b".
            return (whole.isEmpty() || whole.equals("-") ? whole + "0" : whole) + "." + val.substring(val.length() - 1);
        }
        return val;
    }

    /**
     * Shows a short snackbar with a CLOSE action that hides it before its timeout.
     */
    public static void showSnackbar(Activity mActivity, String message){

        // android.R.id.content is the root view of the activity's content, so the snackbar
        // attaches to whatever layout the activity has set.
        final Snackbar snackbar=Snackbar.make(mActivity.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        // The snackbar reference is final so the anonymous listener can capture it and dismiss
        // this exact instance when CLOSE is tapped.
        snackbar.setAction("CLOSE", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }

    /**
     * Writes at error level with the package name as tag, and only when BuildConfig.DEBUG is true,
     * so release builds log nothing from here. Calling toString on a string literal yields the
     * same text.
     */
    public static void logIt(String message){
        if(BuildConfig.DEBUG){
            Log.e("com.selmeto.uartapplication".toString(),message);
        }
    }

    /**
     * Same debug-only, error-level logging as logIt, with a tag chosen by the caller.
     */
    public static void logItWithTag(String tag,String message){
        if(BuildConfig.DEBUG){
            Log.e(tag, message);
        }
    }


    /**
     * Returns true whenever Double.parseDouble accepts the text, so besides plain numbers it also
     * accepts forms such as "1e3", " 12 " with surrounding spaces, "2.5f", "NaN" and "Infinity";
     * an empty string returns false. The parsed value itself is discarded.
     */
    public static boolean isNumeric(String strNum) {
        // Needed because Double.parseDouble throws NullPointerException, not
        // NumberFormatException, for null, and the catch below would not stop it.
        if (strNum == null) {
            return false;
        }
        try {
            double d = Double.parseDouble(strNum);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * Like showSnackbar but with LENGTH_INDEFINITE, so the message stays until CLOSE is tapped or
     * the snackbar is dismissed another way, such as another snackbar replacing it.
     */
    public static void showIndefiniteSnackbar(Activity mActivity, String message){
        final Snackbar snackbar=Snackbar.make(mActivity.findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("CLOSE", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }


    /**
     * Returns a display unit for a parameter name by testing, in order, whether the upper-cased
     * name contains a known token; the first match wins. Names holding no token are checked
     * against a fixed list of compound names, each compared in full ignoring case, which give ppb,
     * and everything else falls back to micrograms per cubic metre. For example "PM25" gives
     * micrograms per cubic metre, "CO" gives ppb, "Benzene" gives ppb and "HCHO" gives micrograms
     * per cubic metre.
     */
    public static String getUnit(String param) {

        // Tested first, so any name containing PM, such as "PM25A" or "PM10", gets micrograms per
        // cubic metre before any gas token is looked at.
        if (param.toUpperCase().contains("PM")) {
            return "\u03BCg/m\u00B3";
        } else if (param.toUpperCase().contains("CO") && !param.toUpperCase().contains("CO2")) {
            return "ppb";
        } else if (param.toUpperCase().contains("CO2")) {
            return "ppm";
        } else if (param.toUpperCase().contains("NO2")) {
            return "ppb";
        } else if (param.toUpperCase().contains("SO2")) {
            return "ppb";
        } else if (param.toUpperCase().contains("O3")) {
            return "ppb";
        } else if (param.toUpperCase().contains("H2S")) {
            return "ppb";
        } else if (param.toUpperCase().contains("NH3")) {
            return "ppb";
        } else if (param.toUpperCase().contains("TVOC")) {
            return "ppb";
        } else if (param.toUpperCase().contains("PID")) {
            return "ppb";
        } else if (param.toUpperCase().contains("TEMP")) {
            // The escape is the single degree-Celsius character.
            return "\u2103";
        } else if (param.toUpperCase().contains("HUM")) {
            // Any name containing HUM, such as "HUMIDITY", gets a percent sign.
            return "%";
        } else {

            // Reached only by names holding none of the tokens above, and each entry must match
            // the whole name ignoring case. Some entries, such as "Allyl alcohol", contain CO once
            // upper-cased, so they already returned ppb from the CO branch; the result is the
            // same.
            if (param.equalsIgnoreCase("Acetaldehyde") ||
                    param.equalsIgnoreCase("Acetic acid") ||
                    param.equalsIgnoreCase("Acetone") ||
                    param.equalsIgnoreCase("Acetophenone") ||
                    param.equalsIgnoreCase("Acrolein") ||
                    param.equalsIgnoreCase("Allyl alcohol") ||
                    param.equalsIgnoreCase("Ammonia") ||
                    param.equalsIgnoreCase("Arsine") ||
                    param.equalsIgnoreCase("Benzene") ||
                    param.equalsIgnoreCase("Bromoform") ||
                    param.equalsIgnoreCase("n-Butyl acetate") ||
                    param.equalsIgnoreCase("Carbon disulfide") ||
                    param.equalsIgnoreCase("Chlorobenzene") ||
                    param.equalsIgnoreCase("Cumene") ||
                    param.equalsIgnoreCase("Cyclohexane") ||
                    param.equalsIgnoreCase("Cyclohexanone") ||
                    param.equalsIgnoreCase("Cl2") ||
                    param.equalsIgnoreCase("Dibromoethene") ||
                    param.equalsIgnoreCase("Dichloroethane") ||
                    param.equalsIgnoreCase("Diethylamine") ||
                    param.equalsIgnoreCase("Dimethoxymethane") ||
                    param.equalsIgnoreCase("Epichlorohydrin") ||
                    param.equalsIgnoreCase("Ethanethiol") ||
                    param.equalsIgnoreCase("Ethyl acetate") ||
                    param.equalsIgnoreCase("Ethylbenzene") ||
                    param.equalsIgnoreCase("Ethylene") ||
                    param.equalsIgnoreCase("Ethyl ether") ||
                    param.equalsIgnoreCase("Ethyl mercaptan") ||
                    param.equalsIgnoreCase("Ethylene oxide") ||
                    param.equalsIgnoreCase("Heptane") ||
                    param.equalsIgnoreCase("Hydrazine") ||
                    param.equalsIgnoreCase("Hydrogen sulfide") ||
                    param.equalsIgnoreCase("Hcl") ||
                    param.equalsIgnoreCase("Isobutyl acetate") ||
                    param.equalsIgnoreCase("Isopentane") ||
                    param.equalsIgnoreCase("Isophorone") ||
                    param.equalsIgnoreCase("Isoprene") ||
                    param.equalsIgnoreCase("Isopropyl acetate") ||
                    param.equalsIgnoreCase("Isopropyl ether") ||
                    param.equalsIgnoreCase("Mesityl oxide") ||
                    param.equalsIgnoreCase("Methyl acetate") ||
                    param.equalsIgnoreCase("Methyl acrylate") ||
                    param.equalsIgnoreCase("Methyl ethyl ketone") ||
                    param.equalsIgnoreCase("Methyl isobutyl ketone") ||
                    param.equalsIgnoreCase("Methyl mercaptan") ||
                    param.equalsIgnoreCase("Methyl methacrylate") ||
                    param.equalsIgnoreCase("Naphthalene") ||
                    param.equalsIgnoreCase("Nitric oxide") ||
                    param.equalsIgnoreCase("Nitrogen dioxide") ||
                    param.equalsIgnoreCase("Octane") ||
                    param.equalsIgnoreCase("2-Pentanone") ||
                    param.equalsIgnoreCase("2-Picoline") ||
                    param.equalsIgnoreCase("3-Picoline") ||
                    param.equalsIgnoreCase("Phenol") ||
                    param.equalsIgnoreCase("Phosphine") ||
                    param.equalsIgnoreCase("Propanal") ||
                    param.equalsIgnoreCase("Propylene") ||
                    param.equalsIgnoreCase("Propylene oxide") ||
                    param.equalsIgnoreCase("Pyridine") ||
                    param.equalsIgnoreCase("Styrene") ||
                    param.equalsIgnoreCase("Tetrahydrofuran") ||
                    param.equalsIgnoreCase("Thiophene") ||
                    param.equalsIgnoreCase("Toluene") ||
                    param.equalsIgnoreCase("Vinyl acetate") ||
                    param.equalsIgnoreCase("Vinyl bromide") ||
                    param.equalsIgnoreCase("m-Xylene") ||
                    param.equalsIgnoreCase("o-Xylene") ||
                    param.equalsIgnoreCase("p-Xylene")){
                return "ppb";
            } else {
                // Default for every name matched nowhere above, including HCHO and unknown or
                // misspelled names.
                return "\u03BCg/m\u00B3";
            }

        }
    }


    /**
     * Picks a figure drawable for a reading by finding the band of its parameter that holds value;
     * six bands run from good to hazardous, each open at the bottom and closed at the top.
     * Parameter names must match in full, ignoring case, so TEMP, HUM, NH3, PID or "PM2.5" have no
     * table and fall back to the good figure. For example PM10 at 300 is above 250 and at most
     * 350, so it returns ic_unhealthy_boy.
     */
    public static int getPerson(String param,long value) {

        // Value is a whole number here, so 50 is the last good reading and 51 the first moderate
        // one; a negative value matches no band and drops to the final return.
        if (param.equalsIgnoreCase("AQI")) {
            if (value >= 0 && value <= 50) {
                return R.drawable.ic_good_boy;
            } else if (value > 50 && value <= 100) {
                return R.drawable.ic_moderate_boy;
            } else if (value > 100 && value <= 200) {
                return R.drawable.ic_poor_boy;
            } else if (value > 200 && value <= 300) {
                return R.drawable.ic_unhealthy_boy;
            } else if (value > 300 && value <= 400) {
                return R.drawable.ic_severe_boy;
            } else if (value > 400) {
                return R.drawable.ic_hazardous_boy;
            }
        } else if (param.equalsIgnoreCase("PM25")) {
            // PM25 edges are 30, 60, 90, 120 and 250; a reading of 100 is above 90 and at most
            // 120, giving ic_unhealthy_boy.
            if (value >= 0 && value <= 30) {
                return R.drawable.ic_good_boy;
            } else if (value > 30 && value <= 60) {
                return R.drawable.ic_moderate_boy;
            } else if (value > 60 && value <= 90) {
                return R.drawable.ic_poor_boy;
            } else if (value > 90 && value <= 120) {
                return R.drawable.ic_unhealthy_boy;
            } else if (value > 120 && value <= 250) {
                return R.drawable.ic_severe_boy;
            } else if (value > 250 ) {
                return R.drawable.ic_hazardous_boy;
            }
        }
        else if (param.equalsIgnoreCase("PM1")) {
            if (value >= 0 && value <= 10) {
                return R.drawable.ic_good_boy;
            } else if (value > 10 && value <= 20) {
                return R.drawable.ic_moderate_boy;
            } else if (value > 20 && value <= 40) {
                return R.drawable.ic_poor_boy;
            } else if (value > 40 && value <= 60) {
                return R.drawable.ic_unhealthy_boy;
            } else if (value > 60 && value <= 90) {
                return R.drawable.ic_severe_boy;
            } else if (value > 90) {
                return R.drawable.ic_hazardous_boy;
            }
        }
        else if (param.equalsIgnoreCase("PM10")) {
            if (value >= 0 && value <= 50) {
                return R.drawable.ic_good_boy;
            } else if (value > 50 && value <= 100) {
                return R.drawable.ic_moderate_boy;
            } else if (value > 100 && value <= 250) {
                return R.drawable.ic_poor_boy;
            } else if (value > 250 && value <= 350) {
                return R.drawable.ic_unhealthy_boy;
            } else if (value > 350 && value <= 430) {
                return R.drawable.ic_severe_boy;
            } else if (value > 430) {
                return R.drawable.ic_hazardous_boy;
            }
        }
        else if (param.equalsIgnoreCase("CO2")) {
            // CO2 edges are used as written, with no scaling; 1300 is above 1200 and at most 1500,
            // giving ic_severe_boy.
            if (value >= 0 && value <= 600) {
                return R.drawable.ic_good_boy;
            } else if (value > 600 && value <= 800) {
                return R.drawable.ic_moderate_boy;
            } else if (value > 800 && value <= 1000) {
                return R.drawable.ic_poor_boy;
            } else if (value > 1000 && value <= 1200) {
                return R.drawable.ic_unhealthy_boy;
            } else if (value > 1200 && value <= 1500) {
                return R.drawable.ic_severe_boy;
            } else if (value > 1500) {
                return R.drawable.ic_hazardous_boy;
            }
        }
        else if (param.equalsIgnoreCase("CO")) {
            // CO edges are written as whole figures times 1000, so the table expects an already
            // scaled reading: 9000 is good, 9001 moderate, and 30000 falls in the poor band
            // between 24000 and 40000.
            if (value >= 0 * 1000 && value <= 9 * 1000) {
                return R.drawable.ic_good_boy;
            } else if (value > 9 * 1000 && value <= 24 * 1000) {
                return R.drawable.ic_moderate_boy;
            } else if (value > 24 * 1000 && value <= 40 * 1000) {
                return R.drawable.ic_poor_boy;
            } else if (value > 40 * 1000 && value <= 55 * 1000) {
                return R.drawable.ic_unhealthy_boy;
            } else if (value > 55 * 1000 && value <= 70 * 1000) {
                return R.drawable.ic_severe_boy;
            } else if (value > 70 * 1000) {
                return R.drawable.ic_hazardous_boy;
            }
        }
        else if (param.equalsIgnoreCase("SO2")) {
            // The fractional factors become edges of about 35, 75, 185, 304 and 604 after
            // multiplying by 1000, compared as doubles against the whole-number value; a reading
            // of 50 lands in the moderate band.
            if (value >= 0 * 1000 && value <= 0.035 * 1000) {
                return R.drawable.ic_good_boy;
            } else if (value > 0.035 * 1000 && value <= 0.075 * 1000) {
                return R.drawable.ic_moderate_boy;
            } else if (value > 0.075 * 1000 && value <= 0.185 * 1000) {
                return R.drawable.ic_poor_boy;
            } else if (value > 0.185 * 1000 && value <= 0.304 * 1000) {
                return R.drawable.ic_unhealthy_boy;
            } else if (value > 0.304 * 1000 && value <= 0.604 * 1000) {
                return R.drawable.ic_severe_boy;
            } else if (value > 0.604 * 1000) {
                return R.drawable.ic_hazardous_boy;
            }
        }
        else if (param.equalsIgnoreCase("NO2")) {
            // Edges come to about 53, 100, 360, 649 and 1249; a reading of 200 is above 100 and at
            // most 360, giving the poor figure.
            if (value >= 0 * 1000 && value <= 0.053 * 1000) {
                return R.drawable.ic_good_boy;
            } else if (value > 0.053 * 1000 && value <= 0.1 * 1000) {
                return R.drawable.ic_moderate_boy;
            } else if (value > 0.1 * 1000 && value <= 0.36 * 1000) {
                return R.drawable.ic_poor_boy;
            } else if (value > 0.36 * 1000 && value <= 0.649 * 1000) {
                return R.drawable.ic_unhealthy_boy;
            } else if (value > 0.649 * 1000 && value <= 1.249 * 1000) {
                return R.drawable.ic_severe_boy;
            } else if (value > 1.249 * 1000 ) {
                return R.drawable.ic_hazardous_boy;
            }
        }
        else if (param.equalsIgnoreCase("O3")) {
            // Edges come to about 50, 90, 120, 160 and 200; a reading of 100 gives the poor
            // figure.
            if (value >= 0 * 1000 && value <= 0.05 * 1000) {
                return R.drawable.ic_good_boy;
            } else if (value > 0.05 * 1000 && value <= 0.09 * 1000) {
                return R.drawable.ic_moderate_boy;
            } else if (value > 0.09 * 1000 && value <= 0.12 * 1000) {
                return R.drawable.ic_poor_boy;
            } else if (value > 0.12 * 1000 && value <= 0.16 * 1000) {
                return R.drawable.ic_unhealthy_boy;
            } else if (value > 0.16 * 1000 && value <= 0.2 * 1000) {
                return R.drawable.ic_severe_boy;
            } else if (value > 0.2 * 1000) {
                return R.drawable.ic_hazardous_boy;
            }
        }
        else if (param.equalsIgnoreCase("H2S")) {
            // H2S edges are plain numbers with no scaling; 120 falls between 100 and 150, the poor
            // band.
            if (value >= 0 && value <= 50) {
                return R.drawable.ic_good_boy;
            } else if (value > 50 && value <= 100) {
                return R.drawable.ic_moderate_boy;
            } else if (value > 100 && value <= 150) {
                return R.drawable.ic_poor_boy;
            } else if (value > 150 && value <= 200) {
                return R.drawable.ic_unhealthy_boy;
            } else if (value > 200 && value <= 300) {
                return R.drawable.ic_severe_boy;
            } else if (value > 300) {
                return R.drawable.ic_hazardous_boy;
            }
        }
        else if (param.equalsIgnoreCase("TVOC")) {
            // Edges come to about 60, 220, 660, 1000 and 2200, so 150 is moderate. PID has no
            // branch here, unlike in getColorCode10.
            if (value >= 0 * 1000 && value <= 0.060 * 1000) {
                return R.drawable.ic_good_boy;
            } else if (value > 0.060 * 1000 && value <= 0.220 * 1000) {
                return R.drawable.ic_moderate_boy;
            } else if (value > 0.220 * 1000 && value <= 0.660 * 1000) {
                return R.drawable.ic_poor_boy;
            } else if (value > 0.660 * 1000 && value <= 1.0 * 1000) {
                return R.drawable.ic_unhealthy_boy;
            } else if (value > 1.0 * 1000 && value <= 2.2 * 1000) {
                return R.drawable.ic_severe_boy;
            } else if (value > 2.2 * 1000) {
                return R.drawable.ic_hazardous_boy;
            }
        }
        else if (param.equalsIgnoreCase("HCHO")) {
            // Edges come to about 25, 50, 100, 200 and 350, so 30 is moderate.
            if (value >= 0 * 1000 && value <= 0.025 * 1000) {
                return R.drawable.ic_good_boy;
            } else if (value > 0.025 * 1000 && value <= 0.05 * 1000) {
                return R.drawable.ic_moderate_boy;
            } else if (value > 0.05 * 1000 && value <= 0.1 * 1000) {
                return R.drawable.ic_poor_boy;
            } else if (value > 0.1 * 1000 && value <= 0.2 * 1000) {
                return R.drawable.ic_unhealthy_boy;
            } else if (value > 0.2 * 1000 && value <= 0.35 * 1000) {
                return R.drawable.ic_severe_boy;
            } else if (value > 0.35 * 1000) {
                return R.drawable.ic_hazardous_boy;
            }
        }
        // Fallback for negative values and for any parameter without a table, so an unrecognised
        // name always gets the good figure.
        return R.drawable.ic_good_boy;
    }

    /**
     * Only the AQI parameter has bands here, with the same edges as getPerson's AQI table; every
     * other name, and any negative value, returns the lowest-band average colour. For example AQI
     * 150 returns AQI_101_200_avg.
     */
    public static int getColorCodeAvg(long value, String param) {

        if (param.equalsIgnoreCase("AQI")) {
            if (value >= 0 && value <= 50) {
                return R.color.AQI_0_50_avg;
            } else if (value > 50 && value <= 100) {
                return R.color.AQI_51_100_avg;
            } else if (value > 100 && value <= 200) {
                return R.color.AQI_101_200_avg;
            } else if (value > 200 && value <= 300) {
                return R.color.AQI_201_300_avg;
            } else if (value > 300 && value <= 400) {
                return R.color.AQI_301_400_avg;
            } else if (value > 400) {
                return R.color.AQI_401_500_avg;
            }
        }
        return R.color.AQI_0_50_avg;
    }

    /**
     * Maps value to one of 25 graded colours by where it sits between min and max, in 4-percent
     * steps from green through yellow, orange, pink and purple to red; anything above max gets the
     * top AQI colour instead. For example value 45 with min 0 and max 200 is 22.5 percent, above
     * 20 and at most 24, so it returns AQI_YELLOW_24_PERCENT.
     */
    public static int getColorCodeForMap(int value, int max, int min) {

        // Checked before the percentage so readings past the scale need no shade of their own; the
        // test is strict, so value equal to max, with max above min, still goes through the
        // percentage and comes out at exactly 100.
        if (value > max) {
            return R.color.AQI_401_500_new;
        } else {
            // Position of the value between min and max, as a percentage
            float range = (((float) value - min) / ((float) max - min)) * 100;

            // Each outer test picks a colour family spanning 16 percent and the inner tests pick a
            // 4-percent shade within it. A value below min gives a negative percentage and lands
            // in the first green shade.
            if (range <= 16) {
                if (range <= 4) {
                    return R.color.AQI_GREEN_4_PERCENT;
                } else if (range <= 8) {
                    return R.color.AQI_GREEN_8_PERCENT;
                } else if (range <= 12) {
                    return R.color.AQI_GREEN_12_PERCENT;
                } else {
                    return R.color.AQI_GREEN_16_PERCENT;
                }
            } else if (range <= 32) {
                if (range <= 20) {
                    return R.color.AQI_YELLOW_20_PERCENT;
                } else if (range <= 24) {
                    return R.color.AQI_YELLOW_24_PERCENT;
                } else if (range <= 28) {
                    return R.color.AQI_YELLOW_28_PERCENT;
                } else {
                    return R.color.AQI_YELLOW_32_PERCENT;
                }
            } else if (range <= 48) {
                if (range <= 36) {
                    return R.color.AQI_ORANGE_36_PERCENT;
                } else if (range <= 40) {
                    return R.color.AQI_ORANGE_40_PERCENT;
                } else if (range <= 44) {
                    return R.color.AQI_ORANGE_44_PERCENT;
                } else {
                    return R.color.AQI_ORANGE_48_PERCENT;
                }
            } else if (range <= 64) {
                if (range <= 52) {
                    return R.color.AQI_PINK_52_PERCENT;
                } else if (range <= 56) {
                    return R.color.AQI_PINK_56_PERCENT;
                } else if (range <= 60) {
                    return R.color.AQI_PINK_60_PERCENT;
                } else {
                    return R.color.AQI_PINK_64_PERCENT;
                }
            } else if (range <= 80) {
                if (range <= 68) {
                    return R.color.AQI_PURPLE_68_PERCENT;
                } else if (range <= 72) {
                    return R.color.AQI_PURPLE_72_PERCENT;
                } else if (range <= 76) {
                    return R.color.AQI_PURPLE_76_PERCENT;
                } else {
                    return R.color.AQI_PURPLE_80_PERCENT;
                }
            } else if (range <= 100) {
                if (range <= 84) {
                    return R.color.AQI_RED_84_PERCENT;
                } else if (range <= 88) {
                    return R.color.AQI_RED_88_PERCENT;
                } else if (range <= 92) {
                    return R.color.AQI_RED_92_PERCENT;
                } else if (range <= 96) {
                    return R.color.AQI_RED_96_PERCENT;
                } else {
                    // Percentages above 96 up to exactly 100, which value equal to max produces,
                    // get the full red shade.
                    return R.color.AQI_RED_100_PERCENT;
                }
            } else {
                // Reached only when the percentage is above 100 or not a number: max below min can
                // push it past 100, and max equal to min with value equal to both gives 0/0, which
                // is NaN and fails every test. With max equal to min and value below them, the
                // division gives negative infinity, which takes the first green shade instead.
                return R.color.AQI_GREEN_16_PERCENT;
            }
        }
    }

    /**
     * Returns a 10-suffixed colour id, using value for every parameter except TEMP, which uses
     * temp; in each case the other argument is ignored. Bands match getPerson's tables, with PID
     * sharing the TVOC table. Names without a table and negative values return the lowest-band
     * colour. For example PM25 at 45 is above 30 and at most 60, giving AQI_51_100_new_10.
     */
    public static int getColorCode10(String param, long value,float temp) {

        if (param.equalsIgnoreCase("AQI")) {
            if (value >= 0 && value <= 50) {
                return R.color.AQI_0_50_new_10;
            } else if (value > 50 && value <= 100) {
                return R.color.AQI_51_100_new_10;
            } else if (value > 100 && value <= 200) {
                return R.color.AQI_101_200_new_10;
            } else if (value > 200 && value <= 300) {
                return R.color.AQI_201_300_new_10;
            } else if (value > 300 && value <= 400) {
                return R.color.AQI_301_400_new_10;
            } else if (value > 400) {
                return R.color.AQI_401_500_new_10;
            }
        }
        else if (param.equalsIgnoreCase("TEMP")) {
            // Temperature bands use whole-number upper edges. A fractional temp such as 10.5 or
            // -29.5 falls in the band above the edge below it.
            if (temp <= -30) {
                // Readings at or below -30 share the colour of the next band up, so -35 and -25
                // both return TEMP_min30_min20.
                return R.color.TEMP_min30_min20;
            } else if (temp > -30 && temp <= -20) {
                return R.color.TEMP_min30_min20;
            } else if (temp > -20 && temp <= -10) {
                return R.color.TEMP_min19_min10;
            } else if (temp > -10 && temp <= 0) {
                return R.color.TEMP_min9_0;
            } else if (temp > 0 && temp <= 10) {
                return R.color.TEMP_1_10;
            } else if (temp > 10 && temp <= 20) {
                return R.color.TEMP_11_20;
            } else if (temp > 20 && temp <= 30) {
                return R.color.TEMP_21_30;
            } else if (temp > 30 && temp <= 40) {
                return R.color.TEMP_31_40;
            } else if (temp > 40) {
                // Above 40 is the last band; a NaN temp fails every comparison in this chain and
                // ends at the method's final return.
                return R.color.TEMP_41;
            }
        }

        else if (param.equalsIgnoreCase("PM25")) {
            if (value >= 0 && value <= 30) {
                return R.color.AQI_0_50_new_10;
            } else if (value > 30 && value <= 60) {
                return R.color.AQI_51_100_new_10;
            } else if (value > 60 && value <= 90) {
                return R.color.AQI_101_200_new_10;
            } else if (value > 90 && value <= 120) {
                return R.color.AQI_201_300_new_10;
            } else if (value > 120 && value <= 250) {
                return R.color.AQI_301_400_new_10;
            } else if (value > 250 ) {
                return R.color.AQI_401_500_new_10;
            }
        }

        else if (param.equalsIgnoreCase("PM1")) {
            if (value >= 0 && value <= 10) {
                return R.color.AQI_0_50_new_10;
            } else if (value > 10 && value <= 20) {
                return R.color.AQI_51_100_new_10;
            } else if (value > 20 && value <= 40) {
                return R.color.AQI_101_200_new_10;
            } else if (value > 40 && value <= 60) {
                return R.color.AQI_201_300_new_10;
            } else if (value > 60 && value <= 90) {
                return R.color.AQI_301_400_new_10;
            } else if (value > 90) {
                return R.color.AQI_401_500_new_10;
            }
        }

        else if (param.equalsIgnoreCase("PM10")) {
            if (value >= 0 && value <= 50) {
                return R.color.AQI_0_50_new_10;
            } else if (value > 50 && value <= 100) {
                return R.color.AQI_51_100_new_10;
            } else if (value > 100 && value <= 250) {
                return R.color.AQI_101_200_new_10;
            } else if (value > 250 && value <= 350) {
                return R.color.AQI_201_300_new_10;
            } else if (value > 350 && value <= 430) {
                return R.color.AQI_301_400_new_10;
            } else if (value > 430) {
                return R.color.AQI_401_500_new_10;
            }
        }

        else if (param.equalsIgnoreCase("CO2")) {
            // The factors of 1 leave the CO2 edges as plain numbers, 600, 800, 1000, 1200 and
            // 1500, so 700 gives AQI_51_100_new_10.
            if (value >= 0 * 1 && value <= 600 * 1) {
                return R.color.AQI_0_50_new_10;
            } else if (value > 600 * 1 && value <= 800 * 1) {
                return R.color.AQI_51_100_new_10;
            } else if (value > 800 * 1 && value <= 1000 * 1) {
                return R.color.AQI_101_200_new_10;
            } else if (value > 1000 * 1 && value <= 1200 * 1) {
                return R.color.AQI_201_300_new_10;
            } else if (value > 1200 * 1 && value <= 1500 * 1) {
                return R.color.AQI_301_400_new_10;
            } else if (value > 1500 * 1) {
                return R.color.AQI_401_500_new_10;
            }
        }

        else if (param.equalsIgnoreCase("CO")) {
            // As in getPerson, CO edges are already multiplied by 1000, so 30000 returns
            // AQI_101_200_new_10.
            if (value >= 0 * 1000 && value <= 9 * 1000) {
                return R.color.AQI_0_50_new_10;
            } else if (value > 9 * 1000 && value <= 24 * 1000) {
                return R.color.AQI_51_100_new_10;
            } else if (value > 24 * 1000 && value <= 40 * 1000) {
                return R.color.AQI_101_200_new_10;
            } else if (value > 40 * 1000 && value <= 55 * 1000) {
                return R.color.AQI_201_300_new_10;
            } else if (value > 55 * 1000 && value <= 70 * 1000) {
                return R.color.AQI_301_400_new_10;
            } else if (value > 70 * 1000) {
                return R.color.AQI_401_500_new_10;
            }
        }
        else if (param.equalsIgnoreCase("SO2")) {
            if (value >= 0 * 1000 && value <= 0.035 * 1000) {
                return R.color.AQI_0_50_new_10;
            } else if (value > 0.035 * 1000 && value <= 0.075 * 1000) {
                return R.color.AQI_51_100_new_10;
            } else if (value > 0.075 * 1000 && value <= 0.185 * 1000) {
                return R.color.AQI_101_200_new_10;
            } else if (value > 0.185 * 1000 && value <= 0.304 * 1000) {
                return R.color.AQI_201_300_new_10;
            } else if (value > 0.304 * 1000 && value <= 0.604 * 1000) {
                return R.color.AQI_301_400_new_10;
            } else if (value > 0.604 * 1000) {
                return R.color.AQI_401_500_new_10;
            }
        }
        else if (param.equalsIgnoreCase("NO2")) {
            if (value >= 0 * 1000 && value <= 0.053 * 1000) {
                return R.color.AQI_0_50_new_10;
            } else if (value > 0.053 * 1000 && value <= 0.1 * 1000) {
                return R.color.AQI_51_100_new_10;
            } else if (value > 0.1 * 1000 && value <= 0.36 * 1000) {
                return R.color.AQI_101_200_new_10;
            } else if (value > 0.36 * 1000 && value <= 0.649 * 1000) {
                return R.color.AQI_201_300_new_10;
            } else if (value > 0.649 * 1000 && value <= 1.249 * 1000) {
                return R.color.AQI_301_400_new_10;
            } else if (value > 1.249 * 1000) {
                return R.color.AQI_401_500_new_10;
            }
        }
        else if (param.equalsIgnoreCase("O3")) {
            if (value >= 0 * 1000 && value <= 0.05 * 1000) {
                return R.color.AQI_0_50_new_10;
            } else if (value > 0.05 * 1000 && value <= 0.09 * 1000) {
                return R.color.AQI_51_100_new_10;
            } else if (value > 0.09 * 1000 && value <= 0.12 * 1000) {
                return R.color.AQI_101_200_new_10;
            } else if (value > 0.12 * 1000 && value <= 0.16 * 1000) {
                return R.color.AQI_201_300_new_10;
            } else if (value > 0.16 * 1000 && value <= 0.2 * 1000) {
                return R.color.AQI_301_400_new_10;
            } else if (value > 0.2 * 1000) {
                return R.color.AQI_401_500_new_10;
            }
        }

        else if (param.equalsIgnoreCase("H2S")) {
            if (value >= 0 && value <= 50) {
                return R.color.AQI_0_50_new_10;
            } else if (value > 50 && value <= 100) {
                return R.color.AQI_51_100_new_10;
            } else if (value > 100 && value <= 150) {
                return R.color.AQI_101_200_new_10;
            } else if (value > 150 && value <= 200) {
                return R.color.AQI_201_300_new_10;
            } else if (value > 200 && value <= 300) {
                return R.color.AQI_301_400_new_10;
            } else if (value > 300) {
                return R.color.AQI_401_500_new_10;
            }
        }
        else if (param.equalsIgnoreCase("TVOC") || param.equalsIgnoreCase("PID")) {
            // PID names reuse the TVOC edges of about 60, 220, 660, 1000 and 2200; a PID reading
            // of 700 is above 660 and at most 1000, giving AQI_201_300_new_10.
            if (value >= 0 * 1000 && value <= 0.060 * 1000) {
                return R.color.AQI_0_50_new_10;
            } else if (value > 0.060 * 1000 && value <= 0.220 * 1000) {
                return R.color.AQI_51_100_new_10;
            } else if (value > 0.220 * 1000 && value <= 0.660 * 1000) {
                return R.color.AQI_101_200_new_10;
            } else if (value > 0.660 * 1000 && value <= 1.0 * 1000) {
                return R.color.AQI_201_300_new_10;
            } else if (value > 1.0 * 1000 && value <= 2.2 * 1000) {
                return R.color.AQI_301_400_new_10;
            } else if (value > 2.2 * 1000) {
                return R.color.AQI_401_500_new_10;
            }
        }

        else if (param.equalsIgnoreCase("HCHO")) {
            if (value >= 0 * 1000 && value <= 0.025 * 1000) {
                return R.color.AQI_0_50_new_10;
            } else if (value > 0.025 * 1000 && value <= 0.05 * 1000) {
                return R.color.AQI_51_100_new_10;
            } else if (value > 0.05 * 1000 && value <= 0.1 * 1000) {
                return R.color.AQI_101_200_new_10;
            } else if (value > 0.1 * 1000 && value <= 0.2 * 1000) {
                return R.color.AQI_201_300_new_10;
            } else if (value > 0.2 * 1000 && value <= 0.35 * 1000) {
                return R.color.AQI_301_400_new_10;
            } else if (value > 0.35 * 1000) {
                return R.color.AQI_401_500_new_10;
            }
        }

        // Lowest-band colour for negative values, for names without a table such as HUM or NH3,
        // and for a NaN temp under TEMP.
        return R.color.AQI_0_50_new_10;
    }

    /**
     * Same bands as getColorCode10 but with the 20-suffixed colours, taking the reading from a
     * string so fractions count: AQI "50.5" is above 50 and gives AQI_51_100_new_20. There is no
     * TEMP or PID branch, and unmatched names and negative readings get the top-band colour, not
     * the lowest one as in getColorCode10.
     */
    public static int getColorCode20(String param, String temp) {

        // The reading is parsed once, before the name is checked, so a null string throws
        // NullPointerException and non-numeric text throws NumberFormatException whatever the
        // parameter.
        float temperature = Float.parseFloat(temp);
        if (param.equalsIgnoreCase("AQI")) {
            if (temperature >= 0 && temperature <= 50) {
                return R.color.AQI_0_50_new_20;
            } else if (temperature > 50 && temperature <= 100) {
                return R.color.AQI_51_100_new_20;
            } else if (temperature > 100 && temperature <= 200) {
                return R.color.AQI_101_200_new_20;
            } else if (temperature > 200 && temperature <= 300) {
                return R.color.AQI_201_300_new_20;
            } else if (temperature > 300 && temperature <= 400) {
                return R.color.AQI_301_400_new_20;
            } else if (temperature > 400) {
                return R.color.AQI_401_500_new_20;
            }
        }
        else if (param.equalsIgnoreCase("PM25")) {
            if (temperature >= 0 && temperature <= 30) {
                return R.color.AQI_0_50_new_20;
            } else if (temperature > 30 && temperature <= 60) {
                return R.color.AQI_51_100_new_20;
            } else if (temperature > 60 && temperature <= 90) {
                return R.color.AQI_101_200_new_20;
            } else if (temperature > 90 && temperature <= 120) {
                return R.color.AQI_201_300_new_20;
            } else if (temperature > 120 && temperature <= 250) {
                return R.color.AQI_301_400_new_20;
            } else if (temperature > 250 ) {
                return R.color.AQI_401_500_new_20;
            }
        }
        else if (param.equalsIgnoreCase("PM1")) {
            if (temperature >= 0 && temperature <= 10) {
                return R.color.AQI_0_50_new_20;
            } else if (temperature > 10 && temperature <= 20) {
                return R.color.AQI_51_100_new_20;
            } else if (temperature > 20 && temperature <= 40) {
                return R.color.AQI_101_200_new_20;
            } else if (temperature > 40 && temperature <= 60) {
                return R.color.AQI_201_300_new_20;
            } else if (temperature > 60 && temperature <= 90) {
                return R.color.AQI_301_400_new_20;
            } else if (temperature > 90 ) {
                return R.color.AQI_401_500_new_20;
            }
        }
        else if (param.equalsIgnoreCase("PM10")) {
            if (temperature >= 0 && temperature <= 50) {
                return R.color.AQI_0_50_new_20;
            } else if (temperature > 50 && temperature <= 100) {
                return R.color.AQI_51_100_new_20;
            } else if (temperature > 100 && temperature <= 250) {
                return R.color.AQI_101_200_new_20;
            } else if (temperature > 250 && temperature <= 350) {
                return R.color.AQI_201_300_new_20;
            } else if (temperature > 350 && temperature <= 430) {
                return R.color.AQI_301_400_new_20;
            } else if (temperature > 430) {
                return R.color.AQI_401_500_new_20;
            }
        }
        else if (param.equalsIgnoreCase("CO2")) {
            if (temperature >= 0 * 1 && temperature <= 600 * 1) {
                return R.color.AQI_0_50_new_20;
            } else if (temperature > 600 * 1 && temperature <= 800 * 1) {
                return R.color.AQI_51_100_new_20;
            } else if (temperature > 800 * 1 && temperature <= 1000 * 1) {
                return R.color.AQI_101_200_new_20;
            } else if (temperature > 1000 * 1 && temperature <= 1200 * 1) {
                return R.color.AQI_201_300_new_20;
            } else if (temperature > 1200 * 1 && temperature <= 1500 * 1) {
                return R.color.AQI_301_400_new_20;
            } else if (temperature > 1500 * 1) {
                return R.color.AQI_401_500_new_20;
            }
        }
        else if (param.equalsIgnoreCase("CO")) {
            if (temperature >= 0 * 1000 && temperature <= 9 * 1000) {
                return R.color.AQI_0_50_new_20;
            } else if (temperature > 9 * 1000 && temperature <= 24 * 1000) {
                return R.color.AQI_51_100_new_20;
            } else if (temperature > 24 * 1000 && temperature <= 40 * 1000) {
                return R.color.AQI_101_200_new_20;
            } else if (temperature > 40 * 1000 && temperature <= 55 * 1000) {
                return R.color.AQI_201_300_new_20;
            } else if (temperature > 55 * 1000 && temperature <= 70 * 1000) {
                return R.color.AQI_301_400_new_20;
            } else if (temperature > 70 * 1000) {
                return R.color.AQI_401_500_new_20;
            }
        }
        else if (param.equalsIgnoreCase("SO2")) {
            if (temperature >= 0 * 1000 && temperature <= 0.035 * 1000) {
                return R.color.AQI_0_50_new_20;
            } else if (temperature > 0.035 * 1000 && temperature <= 0.075 * 1000) {
                return R.color.AQI_51_100_new_20;
            } else if (temperature > 0.075 * 1000 && temperature <= 0.185 * 1000) {
                return R.color.AQI_101_200_new_20;
            } else if (temperature > 0.185 * 1000 && temperature <= 0.304 * 1000) {
                return R.color.AQI_201_300_new_20;
            } else if (temperature > 0.304 * 1000 && temperature <= 0.604 * 1000) {
                return R.color.AQI_301_400_new_20;
            } else if (temperature > 0.604 * 1000) {
                return R.color.AQI_401_500_new_20;
            }
        }
        else if (param.equalsIgnoreCase("NO2")) {
            if (temperature >= 0 * 1000 && temperature <= 0.053 * 1000) {
                return R.color.AQI_0_50_new_20;
            } else if (temperature > 0.053 * 1000 && temperature <= 0.1 * 1000) {
                return R.color.AQI_51_100_new_20;
            } else if (temperature > 0.1 * 1000 && temperature <= 0.36 * 1000) {
                return R.color.AQI_101_200_new_20;
            } else if (temperature > 0.36 * 1000 && temperature <= 0.649 * 1000) {
                return R.color.AQI_201_300_new_20;
            } else if (temperature > 0.649 * 1000 && temperature <= 1.249 * 1000) {
                return R.color.AQI_301_400_new_20;
            } else if (temperature > 1.249 * 1000) {
                return R.color.AQI_401_500_new_20;
            }
        }
        else if (param.equalsIgnoreCase("O3")) {
            if (temperature >= 0 * 1000 && temperature <= 0.05 * 1000) {
                return R.color.AQI_0_50_new_20;
            } else if (temperature > 0.05 * 1000 && temperature <= 0.09 * 1000) {
                return R.color.AQI_51_100_new_20;
            } else if (temperature > 0.09 * 1000 && temperature <= 0.12 * 1000) {
                return R.color.AQI_101_200_new_20;
            } else if (temperature > 0.12 * 1000 && temperature <= 0.16 * 1000) {
                return R.color.AQI_201_300_new_20;
            } else if (temperature > 0.16 * 1000 && temperature <= 0.2 * 1000) {
                return R.color.AQI_301_400_new_20;
            } else if (temperature > 0.2 * 1000) {
                return R.color.AQI_401_500_new_20;
            }
        }

        else if (param.equalsIgnoreCase("H2S")) {
            if (temperature >= 0 && temperature <= 50) {
                return R.color.AQI_0_50_new_20;
            } else if (temperature > 50 && temperature <= 100) {
                return R.color.AQI_51_100_new_20;
            } else if (temperature > 100 && temperature <= 150) {
                return R.color.AQI_101_200_new_20;
            } else if (temperature > 150 && temperature <= 200) {
                return R.color.AQI_201_300_new_20;
            } else if (temperature > 200 && temperature <= 300) {
                return R.color.AQI_301_400_new_20;
            } else if (temperature > 300) {
                return R.color.AQI_401_500_new_20;
            }
        }
        else if (param.equalsIgnoreCase("TVOC")) {
            if (temperature >= 0 * 1000 && temperature <= 0.060 * 1000) {
                return R.color.AQI_0_50_new_20;
            } else if (temperature > 0.060 * 1000 && temperature <= 0.220 * 1000) {
                return R.color.AQI_51_100_new_20;
            } else if (temperature > 0.220 * 1000 && temperature <= 0.660 * 1000) {
                return R.color.AQI_101_200_new_20;
            } else if (temperature > 0.660 * 1000 && temperature <= 1.0 * 1000) {
                return R.color.AQI_201_300_new_20;
            } else if (temperature > 1.0 * 1000 && temperature <= 2.2 * 1000) {
                return R.color.AQI_301_400_new_20;
            } else if (temperature > 2.2 * 1000) {
                return R.color.AQI_401_500_new_20;
            }
        }

        else if (param.equalsIgnoreCase("HCHO")) {
            if (temperature >= 0 * 1000 && temperature <= 0.025 * 1000) {
                return R.color.AQI_0_50_new_20;
            } else if (temperature > 0.025 * 1000 && temperature <= 0.05 * 1000) {
                return R.color.AQI_51_100_new_20;
            } else if (temperature > 0.05 * 1000 && temperature <= 0.1 * 1000) {
                return R.color.AQI_101_200_new_20;
            } else if (temperature > 0.1 * 1000 && temperature <= 0.2 * 1000) {
                return R.color.AQI_201_300_new_20;
            } else if (temperature > 0.2 * 1000 && temperature <= 0.35 * 1000) {
                return R.color.AQI_301_400_new_20;
            } else if (temperature > 0.35 * 1000) {
                return R.color.AQI_401_500_new_20;
            }
        }


        // Reached by negative readings, by a parsed NaN, and by every name without a branch above,
        // including TEMP and PID.
        return R.color.AQI_401_500_new_20;
    }

    /**
     * Same tables as getColorCode20 with the 40-suffixed colours, plus a TEMP branch that returns
     * the TEMP colour ids; "25.5" under TEMP is above 20 and at most 30, giving TEMP_21_30. PID
     * has no branch.
     */
    public static int getColorCode40(String param, String temp) {

        // Parsed before any name check, so a null or non-numeric string throws even for names that
        // have no table.
        float temperature = Float.parseFloat(temp);
        if (param.equalsIgnoreCase("AQI")) {
            if (temperature >= 0 && temperature <= 50) {
                return R.color.AQI_0_50_new_40;
            } else if (temperature > 50 && temperature <= 100) {
                return R.color.AQI_51_100_new_40;
            } else if (temperature > 100 && temperature <= 200) {
                return R.color.AQI_101_200_new_40;
            } else if (temperature > 200 && temperature <= 300) {
                return R.color.AQI_201_300_new_40;
            } else if (temperature > 300 && temperature <= 400) {
                return R.color.AQI_301_400_new_40;
            } else if (temperature > 400) {
                return R.color.AQI_401_500_new_40;
            }
        }
        else if (param.equalsIgnoreCase("TEMP")) {
            // Whole-number upper edges: a parsed value such as 20.5 falls in the band above the
            // edge below it.
            if (temperature <= -30) {
                // Readings at or below -30 get the same colour as the band from -30 to -20.
                return R.color.TEMP_min30_min20;
            } else if (temperature > -30 && temperature <= -20) {
                return R.color.TEMP_min30_min20;
            } else if (temperature > -20 && temperature <= -10) {
                return R.color.TEMP_min19_min10;
            } else if (temperature > -10 && temperature <= 0) {
                return R.color.TEMP_min9_0;
            } else if (temperature > 0 && temperature <= 10) {
                return R.color.TEMP_1_10;
            } else if (temperature > 10 && temperature <= 20) {
                return R.color.TEMP_11_20;
            } else if (temperature > 20 && temperature <= 30) {
                return R.color.TEMP_21_30;
            } else if (temperature > 30 && temperature <= 40) {
                return R.color.TEMP_31_40;
            } else if (temperature > 40) {
                return R.color.TEMP_41;
            }
        }
        else if (param.equalsIgnoreCase("PM25")) {
            if (temperature >= 0 && temperature <= 30) {
                return R.color.AQI_0_50_new_40;
            } else if (temperature > 30 && temperature <= 60) {
                return R.color.AQI_51_100_new_40;
            } else if (temperature > 60 && temperature <= 90) {
                return R.color.AQI_101_200_new_40;
            } else if (temperature > 90 && temperature <= 120) {
                return R.color.AQI_201_300_new_40;
            } else if (temperature > 120 && temperature <= 250) {
                return R.color.AQI_301_400_new_40;
            } else if (temperature > 250 ) {
                return R.color.AQI_401_500_new_40;
            }
        }
        else if (param.equalsIgnoreCase("PM1")) {
            if (temperature >= 0 && temperature <= 10) {
                return R.color.AQI_0_50_new_40;
            } else if (temperature > 10 && temperature <= 20) {
                return R.color.AQI_51_100_new_40;
            } else if (temperature > 20 && temperature <= 40) {
                return R.color.AQI_101_200_new_40;
            } else if (temperature > 40 && temperature <= 60) {
                return R.color.AQI_201_300_new_40;
            } else if (temperature > 60 && temperature <= 90) {
                return R.color.AQI_301_400_new_40;
            } else if (temperature > 90 ) {
                return R.color.AQI_401_500_new_40;
            }
        }
        else if (param.equalsIgnoreCase("PM10")) {
            if (temperature >= 0 && temperature <= 50) {
                return R.color.AQI_0_50_new_40;
            } else if (temperature > 50 && temperature <= 100) {
                return R.color.AQI_51_100_new_40;
            } else if (temperature > 100 && temperature <= 250) {
                return R.color.AQI_101_200_new_40;
            } else if (temperature > 250 && temperature <= 350) {
                return R.color.AQI_201_300_new_40;
            } else if (temperature > 350 && temperature <= 430) {
                return R.color.AQI_301_400_new_40;
            } else if (temperature > 430) {
                return R.color.AQI_401_500_new_40;
            }
        }
        else if (param.equalsIgnoreCase("CO2")) {
            if (temperature >= 0 * 1 && temperature <= 600 * 1) {
                return R.color.AQI_0_50_new_40;
            } else if (temperature > 600 * 1 && temperature <= 800 * 1) {
                return R.color.AQI_51_100_new_40;
            } else if (temperature > 800 * 1 && temperature <= 1000 * 1) {
                return R.color.AQI_101_200_new_40;
            } else if (temperature > 1000 * 1 && temperature <= 1200 * 1) {
                return R.color.AQI_201_300_new_40;
            } else if (temperature > 1200 * 1 && temperature <= 1500 * 1) {
                return R.color.AQI_301_400_new_40;
            } else if (temperature > 1500 * 1) {
                return R.color.AQI_401_500_new_40;
            }
        }
        else if (param.equalsIgnoreCase("CO")) {
            if (temperature >= 0 * 1000 && temperature <= 9 * 1000) {
                return R.color.AQI_0_50_new_40;
            } else if (temperature > 9 * 1000 && temperature <= 24 * 1000) {
                return R.color.AQI_51_100_new_40;
            } else if (temperature > 24 * 1000 && temperature <= 40 * 1000) {
                return R.color.AQI_101_200_new_40;
            } else if (temperature > 40 * 1000 && temperature <= 55 * 1000) {
                return R.color.AQI_201_300_new_40;
            } else if (temperature > 55 * 1000 && temperature <= 70 * 1000) {
                return R.color.AQI_301_400_new_40;
            } else if (temperature > 70 * 1000) {
                return R.color.AQI_401_500_new_40;
            }
        }
        else if (param.equalsIgnoreCase("SO2")) {
            if (temperature >= 0 * 1000 && temperature <= 0.035 * 1000) {
                return R.color.AQI_0_50_new_40;
            } else if (temperature > 0.035 * 1000 && temperature <= 0.075 * 1000) {
                return R.color.AQI_51_100_new_40;
            } else if (temperature > 0.075 * 1000 && temperature <= 0.185 * 1000) {
                return R.color.AQI_101_200_new_40;
            } else if (temperature > 0.185 * 1000 && temperature <= 0.304 * 1000) {
                return R.color.AQI_201_300_new_40;
            } else if (temperature > 0.304 * 1000 && temperature <= 0.604 * 1000) {
                return R.color.AQI_301_400_new_40;
            } else if (temperature > 0.604 * 1000) {
                return R.color.AQI_401_500_new_40;
            }
        }
        else if (param.equalsIgnoreCase("NO2")) {
            if (temperature >= 0 * 1000 && temperature <= 0.053 * 1000) {
                return R.color.AQI_0_50_new_40;
            } else if (temperature > 0.053 * 1000 && temperature <= 0.1 * 1000) {
                return R.color.AQI_51_100_new_40;
            } else if (temperature > 0.1 * 1000 && temperature <= 0.36 * 1000) {
                return R.color.AQI_101_200_new_40;
            } else if (temperature > 0.36 * 1000 && temperature <= 0.649 * 1000) {
                return R.color.AQI_201_300_new_40;
            } else if (temperature > 0.649 * 1000 && temperature <= 1.249 * 1000) {
                return R.color.AQI_301_400_new_40;
            } else if (temperature > 1.249 * 1000) {
                return R.color.AQI_401_500_new_40;
            }
        }
        else if (param.equalsIgnoreCase("O3")) {
            if (temperature >= 0 * 1000 && temperature <= 0.05 * 1000) {
                return R.color.AQI_0_50_new_40;
            } else if (temperature > 0.05 * 1000 && temperature <= 0.09 * 1000) {
                return R.color.AQI_51_100_new_40;
            } else if (temperature > 0.09 * 1000 && temperature <= 0.12 * 1000) {
                return R.color.AQI_101_200_new_40;
            } else if (temperature > 0.12 * 1000 && temperature <= 0.16 * 1000) {
                return R.color.AQI_201_300_new_40;
            } else if (temperature > 0.16 * 1000 && temperature <= 0.2 * 1000) {
                return R.color.AQI_301_400_new_40;
            } else if (temperature > 0.2 * 1000) {
                return R.color.AQI_401_500_new_40;
            }
        }

        else if (param.equalsIgnoreCase("H2S")) {
            if (temperature >= 0 && temperature <= 50) {
                return R.color.AQI_0_50_new_40;
            } else if (temperature > 50 && temperature <= 100) {
                return R.color.AQI_51_100_new_40;
            } else if (temperature > 100 && temperature <= 150) {
                return R.color.AQI_101_200_new_40;
            } else if (temperature > 150 && temperature <= 200) {
                return R.color.AQI_201_300_new_40;
            } else if (temperature > 200 && temperature <= 300) {
                return R.color.AQI_301_400_new_40;
            } else if (temperature > 300) {
                return R.color.AQI_401_500_new_40;
            }
        }
        else if (param.equalsIgnoreCase("TVOC")) {
            if (temperature >= 0 * 1000 && temperature <= 0.060 * 1000) {
                return R.color.AQI_0_50_new_40;
            } else if (temperature > 0.060 * 1000 && temperature <= 0.220 * 1000) {
                return R.color.AQI_51_100_new_40;
            } else if (temperature > 0.220 * 1000 && temperature <= 0.660 * 1000) {
                return R.color.AQI_101_200_new_40;
            } else if (temperature > 0.660 * 1000 && temperature <= 1.0 * 1000) {
                return R.color.AQI_201_300_new_40;
            } else if (temperature > 1.0 * 1000 && temperature <= 2.2 * 1000) {
                return R.color.AQI_301_400_new_40;
            } else if (temperature > 2.2 * 1000) {
                return R.color.AQI_401_500_new_40;
            }
        }

        else if (param.equalsIgnoreCase("HCHO")) {
            if (temperature >= 0 * 1000 && temperature <= 0.025 * 1000) {
                return R.color.AQI_0_50_new_40;
            } else if (temperature > 0.025 * 1000 && temperature <= 0.05 * 1000) {
                return R.color.AQI_51_100_new_40;
            } else if (temperature > 0.05 * 1000 && temperature <= 0.1 * 1000) {
                return R.color.AQI_101_200_new_40;
            } else if (temperature > 0.1 * 1000 && temperature <= 0.2 * 1000) {
                return R.color.AQI_201_300_new_40;
            } else if (temperature > 0.2 * 1000 && temperature <= 0.35 * 1000) {
                return R.color.AQI_301_400_new_40;
            } else if (temperature > 0.35 * 1000) {
                return R.color.AQI_401_500_new_40;
            }
        }

        // Negative readings and unlisted parameters all end here.
        return R.color.AQI_401_500_new_40;
    }

    /**
     * Turns a reading into a one-word label by the same band edges as getPerson, using value for
     * every parameter except TEMP, which uses temp and has its own scale from Chilly to Burning.
     * For example CO2 at 900 is above 800 and at most 1000, so it returns "Poor".
     */
    public static String getCondition(String param, long value, float temp) {

        if (param.equalsIgnoreCase("AQI")) {
            // Same AQI edges as the other tables: 0 to 50 reads Good and anything above 400 reads
            // Hazardous.
            if (value >= 0 && value <= 50) {
                return "Good";
            } else if (value > 50 && value <= 100) {
                return "Moderate";
            } else if (value > 100 && value <= 200) {
                return "Poor";
            } else if (value > 200 && value <= 300) {
                return "Unhealthy";
            } else if (value > 300 && value <= 400) {
                return "Severe";
            } else if (value > 400) {
                return "Hazardous";
            }
        }

        else if (param.equalsIgnoreCase("TEMP")) {
            // At or below -30 and from -30 to -20 both read Chilly; a fractional temp such as
            // -19.5 is above -20 and reads Freezing.
            if (temp <= -30) {
                return "Chilly";
            } else if (temp > -30 && temp <= -20) {
                return "Chilly";
            } else if (temp > -20 && temp <= -10) {
                return "Freezing";
            } else if (temp > -10 && temp <= 0) {
                return "Cold";
            } else if (temp > 0 && temp <= 10) {
                return "Cool";
            } else if (temp > 10 && temp <= 20) {
                return "Pleasant";
            } else if (temp > 20 && temp <= 30) {
                return "Warm";
            } else if (temp > 30 && temp <= 40) {
                return "Hot";
            } else if (temp > 40) {
                return "Burning";
            }
        }

        else if (param.equalsIgnoreCase("PM25")) {
            if (value >= 0 && value <= 30) {
                return "Good";
            } else if (value > 30 && value <= 60) {
                return "Moderate";
            } else if (value > 60 && value <= 90) {
                return "Poor";
            } else if (value > 90 && value <= 120) {
                return "Unhealthy";
            } else if (value > 120 && value <= 250) {
                return "Severe";
            } else if (value > 250 ) {
                return "Hazardous";
            }
        }

        else if (param.equalsIgnoreCase("PM10")) {
            // PM10 edges are wider than PM25's: 100 still reads Moderate here, while under PM25 it
            // would read Unhealthy.
            if (value >= 0 && value <= 50) {
                return "Good";
            } else if (value > 50 && value <= 100) {
                return "Moderate";
            } else if (value > 100 && value <= 250) {
                return "Poor";
            } else if (value > 250 && value <= 350) {
                return "Unhealthy";
            } else if (value > 350 && value <= 430) {
                return "Severe";
            } else if (value > 430) {
                return "Hazardous";
            }
        }

        else if (param.equalsIgnoreCase("PM1")) {
            // PM1 has the tightest particle edges, so 25 already reads Poor.
            if (value >= 0 && value <= 10) {
                return "Good";
            } else if (value > 10 && value <= 20) {
                return "Moderate";
            } else if (value > 20 && value <= 40) {
                return "Poor";
            } else if (value > 40 && value <= 60) {
                return "Unhealthy";
            } else if (value > 60 && value <= 90) {
                return "Severe";
            } else if (value > 90) {
                return "Hazardous";
            }
        }

        else if (param.equalsIgnoreCase("CO2")) {
            if (value >= 0 * 1 && value <= 600 * 1) {
                return "Good";
            } else if (value > 600 * 1 && value <= 800 * 1) {
                return "Moderate";
            } else if (value > 800 * 1 && value <= 1000 * 1) {
                return "Poor";
            } else if (value > 1000 * 1 && value <= 1200 * 1) {
                return "Unhealthy";
            } else if (value > 1200 * 1 && value <= 1500 * 1) {
                return "Severe";
            } else if (value > 1500 * 1) {
                return "Hazardous";
            }
        }

        else if (param.equalsIgnoreCase("CO")) {
            if (value >= 0 * 1000 && value <= 9 * 1000) {
                return "Good";
            } else if (value > 9 * 1000 && value <= 24 * 1000) {
                return "Moderate";
            } else if (value > 24 * 1000 && value <= 40 * 1000) {
                return "Poor";
            } else if (value > 40 * 1000 && value <= 55 * 1000) {
                return "Unhealthy";
            } else if (value > 55 * 1000 && value <= 70 * 1000) {
                return "Severe";
            } else if (value > 70 * 1000) {
                return "Hazardous";
            }
        }

        else if (param.equalsIgnoreCase("SO2")) {
            if (value >= 0 * 1000 && value <= 0.035 * 1000) {
                return "Good";
            } else if (value > 0.035 * 1000 && value <= 0.075 * 1000) {
                return "Moderate";
            } else if (value > 0.075 * 1000 && value <= 0.185 * 1000) {
                return "Poor";
            } else if (value > 0.185 * 1000 && value <= 0.304 * 1000) {
                return "Unhealthy";
            } else if (value > 0.304 * 1000 && value <= 0.604 * 1000) {
                return "Severe";
            } else if (value > 0.604 * 1000) {
                return "Hazardous";
            }
        }

        else if (param.equalsIgnoreCase("NO2")) {
            if (value >= 0 * 1000 && value <= 0.053 * 1000) {
                return "Good";
            } else if (value > 0.053 * 1000 && value <= 0.1 * 1000) {
                return "Moderate";
            } else if (value > 0.1 * 1000 && value <= 0.36 * 1000) {
                return "Poor";
            } else if (value > 0.36 * 1000 && value <= 0.649 * 1000) {
                return "Unhealthy";
            } else if (value > 0.649 * 1000 && value <= 1.249 * 1000) {
                return "Severe";
            } else if (value > 1.249 * 1000) {
                return "Hazardous";
            }
        }

        else if (param.equalsIgnoreCase("O3")) {
            if (value >= 0 * 1000 && value <= 0.05 * 1000) {
                return "Good";
            } else if (value > 0.05 * 1000 && value <= 0.09 * 1000) {
                return "Moderate";
            } else if (value > 0.09 * 1000 && value <= 0.12 * 1000) {
                return "Poor";
            } else if (value > 0.12 * 1000 && value <= 0.16 * 1000) {
                return "Unhealthy";
            } else if (value > 0.16 * 1000 && value <= 0.2 * 1000) {
                return "Severe";
            } else if (value > 0.2 * 1000) {
                return "Hazardous";
            }
        }

        else if (param.equalsIgnoreCase("H2S")) {
            if (value >= 0 && value <= 50) {
                return "Good";
            } else if (value > 50 && value <= 100) {
                return "Moderate";
            } else if (value > 100 && value <= 150) {
                return "Poor";
            } else if (value > 150 && value <= 200) {
                return "Unhealthy";
            } else if (value > 200 && value <= 300) {
                return "Severe";
            } else if (value > 300) {
                return "Hazardous";
            }
        }

        else if (param.equalsIgnoreCase("TVOC")) {
            if (value >= 0 * 1000 && value <= 0.060 * 1000) {
                return "Good";
            } else if (value > 0.060 * 1000 && value <= 0.220 * 1000) {
                return "Moderate";
            } else if (value > 0.220 * 1000 && value <= 0.660 * 1000) {
                return "Poor";
            } else if (value > 0.660 * 1000 && value <= 1.0 * 1000) {
                return "Unhealthy";
            } else if (value > 1.0 * 1000 && value <= 2.2 * 1000) {
                return "Severe";
            } else if (value > 2.2 * 1000) {
                return "Hazardous";
            }
        }

        else if (param.equalsIgnoreCase("HCHO")) {
            if (value >= 0 * 1000 && value <= 0.025 * 1000) {
                return "Good";
            } else if (value > 0.025 * 1000 && value <= 0.05 * 1000) {
                return "Moderate";
            } else if (value > 0.05 * 1000 && value <= 0.1 * 1000) {
                return "Poor";
            } else if (value > 0.1 * 1000 && value <= 0.2 * 1000) {
                return "Unhealthy";
            } else if (value > 0.2 * 1000 && value <= 0.35 * 1000) {
                return "Severe";
            } else if (value > 0.35 * 1000) {
                return "Hazardous";
            }
        }

        // Fallback for negative values and parameters without a table such as PM1A or PID.
        return "Good";
    }

    /**
     * Chooses an icon drawable by looking for tokens in the upper-cased name, the first match
     * winning, so the order of the tests matters. Names with no token at all, such as TEMP or HUM,
     * reach the ic_pm25 return at the end.
     */
    public static int getIcon(String param) {

        if (param.toUpperCase().contains("PM")) {
            // These exact names, in any case, are the only PM names with their own icon; a PM name
            // matching none of them, such as "PM2.5", skips the gas tests because they are
            // else-branches, and returns the final default.
            if (param.equalsIgnoreCase("PM25") || param.equalsIgnoreCase("PM25A")) {
             return R.drawable.ic_pm25;
            }

            else if(param.equalsIgnoreCase("PM1") || param.equalsIgnoreCase("PM1A")){
                return R.drawable.ic_pm1;
            }

            else if(param.equalsIgnoreCase("PM10") || param.equalsIgnoreCase("PM10A")){
                return R.drawable.ic_pm10;
            }

        }
        else if (param.toUpperCase().contains("CO") && !param.toUpperCase().contains("CO2")) {
           // CO is found inside CO2, so CO2 names are excluded here and handled by the next
           // branch.
           return R.drawable.ic_co;
        } else if (param.toUpperCase().contains("CO2")) {
            return R.drawable.ic_co2;
        } else if (param.toUpperCase().contains("NO2")) {
            return R.drawable.ic_no2;
        } else if (param.toUpperCase().contains("SO2")) {
            return R.drawable.ic_so2;
        } else if (param.toUpperCase().contains("O3")) {
            return R.drawable.ic_o3;
        } else if (param.toUpperCase().contains("H2S")) {
            return R.drawable.ic_h2s;
        } else if (param.toUpperCase().contains("NH3")) {
            return R.drawable.ic_nh3;
        } else if (param.toUpperCase().contains("TVOC")) {
            return R.drawable.ic_tvoc;
        } else if (param.toUpperCase().contains("HCHO")) {
            return R.drawable.ic_hcho;
        } else if (param.toUpperCase().contains("O2")) {
            // Tested last because NO2, SO2 and CO2 all contain O2 and must be caught by their own
            // branches first; HCHO is tested just before for the same reason of order.
            return R.drawable.ic_o2;
        }
        return R.drawable.ic_pm25;
    }

    /**
     * Returns a fixed standard figure for a parameter name; AQI and the particle names must match
     * in full, any case, while gas names only need to contain their token. "pm2.5" and "pm25" both
     * give 30, "NO2(PPB)" gives 40, and an unknown name gives 50.
     */
    public static int getStandardValue(String name) {

        if (name.equalsIgnoreCase("AQI")) {
            return 50;
        } else if (name.equalsIgnoreCase("pm25") || name.equalsIgnoreCase("pm2.5")) {
            return 30;
        }

        else if (name.equalsIgnoreCase("pm1")) {
            return 10;
        }

        else if (name.equalsIgnoreCase("pm10")) {
            return 50;
        }

        else if (name.equalsIgnoreCase("CO2")) {
            // Only the exact name CO2 is tested here; it has to come before the contains-CO test
            // below, which would otherwise catch it and return 1.
            return 650;
        }
        else if (name.toUpperCase().contains("CO")) {
            return 1;
        }

       else if (name.toUpperCase().contains("NO2")) {
            return 40;
        }

       else if (name.toUpperCase().contains("SO2")) {
            return 40;
        }
       else if (name.toUpperCase().contains("O3")) {
            return 50;
        }
       else if (name.toUpperCase().contains("H2S")) {
            return 50;
        }
       else if (name.toUpperCase().contains("TVOC")) {
            return 60;
        }
       else if (name.toUpperCase().contains("HCHO")) {
            return 25;
        }
       else if (name.toUpperCase().contains("O2")) {
            // Reached only after the NO2, SO2 and CO tests, since those names also contain O2.
            return 50;
        }
        else if (name.toUpperCase().contains("NH3")) {
            // NH3 contains none of the earlier tokens, so its place in the chain does not change
            // its result.
            return 263;
        }

        // Default for names matching nothing above, such as TEMP or HUM.
        return 50;
    }


    /**
     * Routes a sensor name to the range helper for its parameter and returns that helper's colour
     * id for the reading string. Branch order settles overlapping names: AQI comes first, PM25 and
     * PM10 are tested before PM1 because "PM10" also contains PM1, and the CO branch excludes
     * names with CO2. CO2 is the only gas helper called with inPPM true, so its edges stay as
     * written; the other gas helpers multiply their edges by 1000.
     */
    public static int getColorCode(String sensorname, String sensorRange) {
        if (sensorname.equalsIgnoreCase("AQI") || sensorname.equalsIgnoreCase("AQI-IN") || sensorname.equalsIgnoreCase("AQI IN") || sensorname.toUpperCase().contains("AQI")) {
            // Any name containing AQI, such as "AQI-IN" or "aqi in", lands here.
            return findAQIRange(sensorRange);
        } else if (sensorname.equalsIgnoreCase("PM25") || sensorname.equalsIgnoreCase("PM2.5") || sensorname.toUpperCase().contains("PM25")) {
            // The contains test also catches suffixed names such as "PM25A"; "PM2.5" is matched
            // only by its exact comparison.
            return findPM25Range(sensorRange);
        } else if (sensorname.equalsIgnoreCase("PM10") || sensorname.toUpperCase().contains("PM10")) {
            return findPM10Range(sensorRange);
        } else if (sensorname.equalsIgnoreCase("PM1") || sensorname.toUpperCase().contains("PM1")) {
            // Reached only by names without PM25 or PM10, so "PM1A" comes here while "PM10A" went
            // to the PM10 helper above.
            return findPM1Range(sensorRange);
        } else if (sensorname.equalsIgnoreCase("TVOC") || sensorname.equalsIgnoreCase("TVOC(PPM)") || sensorname.equalsIgnoreCase("TVOC(PPB)") || sensorname.toUpperCase().contains("TVOC") || sensorname.equalsIgnoreCase("PID")) {
            // PID shares the TVOC edges; with inPPM false they become about 60, 220, 660, 1000 and
            // 2200, so a reading of "150" gives AQI_51_100_new.
            return findTVOCRange(sensorRange, false);
        } else if (sensorname.equalsIgnoreCase("HCHO") || sensorname.equalsIgnoreCase("HCHO(PPM)") || sensorname.equalsIgnoreCase("HCHO(PPB)") || sensorname.toUpperCase().contains("HCHO")) {
            return findHCHORange(sensorRange, false);
        } else if ((sensorname.equalsIgnoreCase("CO") || sensorname.equalsIgnoreCase("CO(PPM)") || sensorname.equalsIgnoreCase("CO(PPB)") || (sensorname.toUpperCase().contains("CO"))) && !sensorname.toUpperCase().contains("CO2")) {
            // Names containing CO but not CO2 land here; with the edges times 1000, "9000" is the
            // last reading in the lowest band.
            return findCORange(sensorRange, false);
        } else if (sensorname.equalsIgnoreCase("CO2") || sensorname.equalsIgnoreCase("CO2(PPM)") || sensorname.equalsIgnoreCase("CO2(PPB)") || sensorname.toUpperCase().contains("CO2")) {
            // inPPM true keeps the CO2 edges at 600, 800, 1000, 1200 and 1500, so "700" returns
            // AQI_51_100_new.
            return findCO2Range(sensorRange, true);
        } else if (sensorname.equalsIgnoreCase("O3") || sensorname.equalsIgnoreCase("O3(PPM)") || sensorname.equalsIgnoreCase("O3(PPB)") || sensorname.toUpperCase().contains("O3")) {
            return findO3Range(sensorRange, false);
        } else if (sensorname.equalsIgnoreCase("SO2") || sensorname.equalsIgnoreCase("SO2(PPM)") || sensorname.equalsIgnoreCase("SO2(PPB)") || sensorname.toUpperCase().contains("SO2")) {
            return findSO2Range(sensorRange, false);
        } else if (sensorname.equalsIgnoreCase("NO2") || sensorname.equalsIgnoreCase("NO2(PPM)") || sensorname.equalsIgnoreCase("NO2(PPB)") || sensorname.equalsIgnoreCase("NO(2)") || sensorname.equalsIgnoreCase("NOx") || sensorname.toUpperCase().contains("NO2")) {
            // Besides names containing NO2, the exact names "NO(2)" and "NOx" are routed to the
            // NO2 edges.
            return findNO2Range(sensorRange, false);
        } else if (sensorname.equalsIgnoreCase("OZONE") || sensorname.toUpperCase().contains("O3") || sensorname.toUpperCase().contains("OZONE")) {
            // Routes names such as "OZONE" or "Ozone level" to the O3 helper.
            return findO3Range(sensorRange, false);
        } else if (sensorname.equalsIgnoreCase("H2S") || sensorname.equalsIgnoreCase("H2S(PPM)") || sensorname.equalsIgnoreCase("H2S(PPB)")) {
            // H2S must match one of three exact names, unlike the contains tests used for the
            // other gases.
            return findH2SRange(sensorRange);
        } else if (sensorname.equalsIgnoreCase("TEMP")) {
            // TEMP and HUM also need exact names; the temperature helper first rescales the
            // reading from tenths.
            return findTempRangeResource(sensorRange);
        } else if (sensorname.equalsIgnoreCase("HUM")) {
            return findHumidityRangeResource(sensorRange);
        }
        // Fallback colour for any name none of the branches recognise; no reading is parsed on
        // this path, so bad text goes unnoticed.
        return R.color.AQI_0_50;
    }


    //region: ColorCode Methods
    private static int findTempRangeResource(String sensorRange) {
        // The sensor reports temperature as an integer in tenths: "235" is 23.5
        sensorRange = fromTenths(sensorRange);

        // After scaling, a reading such as -29.5, -9.5, 0.5, 10.5 or 40.5 falls in the band
        // above the whole-number edge below it.
        if (Float.parseFloat(sensorRange) <= -30) {
            // At or below -30 shares the colour of the band above it: "-350" becomes -35.0 and
            // returns TEMP_min30_min20.
            return R.color.TEMP_min30_min20;
        } else if (Float.parseFloat(sensorRange) > -30 && Float.parseFloat(sensorRange) <= -20) {
            // Each test parses the string again and gets the same float every time; a non-numeric
            // or null reading throws from the very first parse.
            return R.color.TEMP_min30_min20;
        } else if (Float.parseFloat(sensorRange) > -20 && Float.parseFloat(sensorRange) <= -10) {
            return R.color.TEMP_min19_min10;
        } else if (Float.parseFloat(sensorRange) > -10 && Float.parseFloat(sensorRange) <= 0) {
            return R.color.TEMP_min9_0;
        } else if (Float.parseFloat(sensorRange) > 0 && Float.parseFloat(sensorRange) <= 10) {
            return R.color.TEMP_1_10;
        } else if (Float.parseFloat(sensorRange) > 10 && Float.parseFloat(sensorRange) <= 20) {
            return R.color.TEMP_11_20;
        } else if (Float.parseFloat(sensorRange) > 20 && Float.parseFloat(sensorRange) <= 30) {
            return R.color.TEMP_21_30;
        } else if (Float.parseFloat(sensorRange) > 30 && Float.parseFloat(sensorRange) <= 40) {
            return R.color.TEMP_31_40;
        } else if (Float.parseFloat(sensorRange) > 40) {
            return R.color.TEMP_41;
        }
        return R.color.TEMP_1_10;
    }

    /**
     * Gives a label and a hex colour string for a temperature, with the same labels as
     * getCondition's TEMP scale. The string is parsed as given, without the tenths rescaling that
     * findTempRangeResource applies, and each band is written with whole-number bounds: -30 and
     * below is Chilly and "25" is Warm.
     */
    private static RangeDetailsData findTempRangeData(String sensorRange) {
        if (Float.parseFloat(sensorRange) <= -30) {
            return new RangeDetailsData("Chilly", "#0042A9");
        } else if (Float.parseFloat(sensorRange) >= -29 && Float.parseFloat(sensorRange) <= -20) {
            return new RangeDetailsData("Chilly", "#0042A9");
        } else if (Float.parseFloat(sensorRange) >= -19 && Float.parseFloat(sensorRange) <= -10) {
            return new RangeDetailsData("Freezing", "#0061FE");
        } else if (Float.parseFloat(sensorRange) >= -9 && Float.parseFloat(sensorRange) <= 0) {
            return new RangeDetailsData("Cold", "#A7C6FF");
        } else if (Float.parseFloat(sensorRange) >= 1 && Float.parseFloat(sensorRange) <= 10) {
            return new RangeDetailsData("Cool", "#93E3FD");
        } else if (Float.parseFloat(sensorRange) >= 11 && Float.parseFloat(sensorRange) <= 20) {
            return new RangeDetailsData("Pleasant", "#FFB5AF");
        } else if (Float.parseFloat(sensorRange) >= 21 && Float.parseFloat(sensorRange) <= 30) {
            return new RangeDetailsData("Warm", "#FF6250");
        } else if (Float.parseFloat(sensorRange) >= 31 && Float.parseFloat(sensorRange) <= 40) {
            return new RangeDetailsData("Hot", "#E22400");
        } else if (Float.parseFloat(sensorRange) >= 41) {
            return new RangeDetailsData("Burning", "#831100");
        }

        // Fallback label and colour, the same pair as the band from 1 to 10.
        return new RangeDetailsData("Cool", "#93E3FD");
    }

    /**
     * Same bands and colours as findHumidityRangeData, as R.color resource ids.
     */
    private static int findHumidityRangeResource(String sensorRange) {
        // Each band is a closed whole-number range, from 0 to 25 up to 71 to 75; "58" lies within
        // 56 to 60 and returns HUM_56_60.
        if (Float.parseFloat(sensorRange) >= 0 && Float.parseFloat(sensorRange) <= 25) {
            return R.color.HUM_0_25;
        } else if (Float.parseFloat(sensorRange) >= 26 && Float.parseFloat(sensorRange) <= 40) {
            return R.color.HUM_26_40;
        } else if (Float.parseFloat(sensorRange) >= 41 && Float.parseFloat(sensorRange) <= 55) {
            return R.color.HUM_41_55;
        } else if (Float.parseFloat(sensorRange) >= 56 && Float.parseFloat(sensorRange) <= 60) {
            return R.color.HUM_56_60;
        } else if (Float.parseFloat(sensorRange) >= 61 && Float.parseFloat(sensorRange) <= 65) {
            return R.color.HUM_61_65;
        } else if (Float.parseFloat(sensorRange) >= 66 && Float.parseFloat(sensorRange) <= 70) {
            return R.color.HUM_66_70;
        } else if (Float.parseFloat(sensorRange) >= 71 && Float.parseFloat(sensorRange) <= 75) {
            return R.color.HUM_71_75;
        }
        // Everything not matched above ends here, including readings of 76 and more and negative
        // ones.
        return R.color.HUM_76;
    }

    /**
     * Gives a humidity label and hex colour string over the same eight bands as
     * findHumidityRangeResource, from Parched at 0 to 25 up to Suffocating at 76 and above; "63"
     * gives Humid.
     */
    private static RangeDetailsData findHumidityRangeData(String sensorRange) {
        if (Float.parseFloat(sensorRange) >= 0 && Float.parseFloat(sensorRange) <= 25) {
            return new RangeDetailsData("Parched", "#CBF0FF");
        } else if (Float.parseFloat(sensorRange) >= 26 && Float.parseFloat(sensorRange) <= 40) {
            return new RangeDetailsData("Dry", "#D93E3F");
        } else if (Float.parseFloat(sensorRange) >= 41 && Float.parseFloat(sensorRange) <= 55) {
            return new RangeDetailsData("Mild", "#52D6FC");
        } else if (Float.parseFloat(sensorRange) >= 56 && Float.parseFloat(sensorRange) <= 60) {
            return new RangeDetailsData("Comfortable", "#01C7FC");
        } else if (Float.parseFloat(sensorRange) >= 61 && Float.parseFloat(sensorRange) <= 65) {
            return new RangeDetailsData("Humid", "#00A1D8");
        } else if (Float.parseFloat(sensorRange) >= 66 && Float.parseFloat(sensorRange) <= 70) {
            return new RangeDetailsData("Uncomfortable", "#008CB4");
        } else if (Float.parseFloat(sensorRange) >= 71 && Float.parseFloat(sensorRange) <= 75) {
            return new RangeDetailsData("Hot", "#016E8F");
        } else if (Float.parseFloat(sensorRange) >= 76) {
            return new RangeDetailsData("Suffocating", "#004D65");
        }

        // Reached by negative readings, which match no band.
        return new RangeDetailsData("Suffocating ", "#004D65");
    }

    /**
     * Parses the reading on every comparison, so non-numeric text throws NumberFormatException and
     * null throws NullPointerException. Fractions are kept: "50.5" is above 50 and returns
     * AQI_51_100_new.
     */
    private static int findAQIRange(String sensorRange) {
        if (Float.parseFloat(sensorRange) >= 0 && Float.parseFloat(sensorRange) <= 50) {
            return R.color.AQI_0_50_new;
        } else if (Float.parseFloat(sensorRange) > 50 && Float.parseFloat(sensorRange) <= 100) {
            return R.color.AQI_51_100_new;
        } else if (Float.parseFloat(sensorRange) > 100 && Float.parseFloat(sensorRange) <= 200) {
            return R.color.AQI_101_200_new;
        } else if (Float.parseFloat(sensorRange) > 200 && Float.parseFloat(sensorRange) <= 300) {
            return R.color.AQI_201_300_new;
        } else if (Float.parseFloat(sensorRange) > 300 && Float.parseFloat(sensorRange) <= 400) {
            return R.color.AQI_301_400_new;
        } else if (Float.parseFloat(sensorRange) > 400) {
            return R.color.AQI_401_500_new;
        }
        // A negative reading or a parsed NaN matches no band and gets the top-band colour here.
        return R.color.AQI_401_500_new;
    }

    /**
     * Same shape as findAQIRange with PM1 edges 10, 20, 40, 60 and 90; "15" returns
     * AQI_51_100_new.
     */
    private static int findPM1Range(String sensorRange) {
        if (Float.parseFloat(sensorRange) >= 0 && Float.parseFloat(sensorRange) <= 10) {
            return R.color.AQI_0_50_new;
        } else if (Float.parseFloat(sensorRange) > 10 && Float.parseFloat(sensorRange) <= 20) {
            return R.color.AQI_51_100_new;
        } else if (Float.parseFloat(sensorRange) > 20 && Float.parseFloat(sensorRange) <= 40) {
            return R.color.AQI_101_200_new;
        } else if (Float.parseFloat(sensorRange) > 40 && Float.parseFloat(sensorRange) <= 60) {
            return R.color.AQI_201_300_new;
        } else if (Float.parseFloat(sensorRange) > 60 && Float.parseFloat(sensorRange) <= 90) {
            return R.color.AQI_301_400_new;
        } else if (Float.parseFloat(sensorRange) > 90) {
            return R.color.AQI_401_500_new;
        }

        return R.color.AQI_401_500_new;
    }

    /**
     * PM25 edges are 30, 60, 90, 120 and 250; "95" returns AQI_201_300_new.
     */
    private static int findPM25Range(String sensorRange) {
        if (Float.parseFloat(sensorRange) >= 0 && Float.parseFloat(sensorRange) <= 30) {
            return R.color.AQI_0_50_new;
        } else if (Float.parseFloat(sensorRange) > 30 && Float.parseFloat(sensorRange) <= 60) {
            return R.color.AQI_51_100_new;
        } else if (Float.parseFloat(sensorRange) > 60 && Float.parseFloat(sensorRange) <= 90) {
            return R.color.AQI_101_200_new;
        } else if (Float.parseFloat(sensorRange) > 90 && Float.parseFloat(sensorRange) <= 120) {
            return R.color.AQI_201_300_new;
        } else if (Float.parseFloat(sensorRange) > 120 && Float.parseFloat(sensorRange) <= 250) {
            return R.color.AQI_301_400_new;
        } else if (Float.parseFloat(sensorRange) > 250) {
            return R.color.AQI_401_500_new;
        }
        return R.color.AQI_401_500_new;
    }

    /**
     * PM10 edges are 50, 100, 250, 350 and 430; "300" returns AQI_201_300_new.
     */
    private static int findPM10Range(String sensorRange) {
        if (Float.parseFloat(sensorRange) >= 0 && Float.parseFloat(sensorRange) <= 50) {
            return R.color.AQI_0_50_new;
        } else if (Float.parseFloat(sensorRange) > 50 && Float.parseFloat(sensorRange) <= 100) {
            return R.color.AQI_51_100_new;
        } else if (Float.parseFloat(sensorRange) > 100 && Float.parseFloat(sensorRange) <= 250) {
            return R.color.AQI_101_200_new;
        } else if (Float.parseFloat(sensorRange) > 250 && Float.parseFloat(sensorRange) <= 350) {
            return R.color.AQI_201_300_new;
        } else if (Float.parseFloat(sensorRange) > 350 && Float.parseFloat(sensorRange) <= 430) {
            return R.color.AQI_301_400_new;
        } else if (Float.parseFloat(sensorRange) > 430) {
            return R.color.AQI_401_500_new;
        }
        return R.color.AQI_401_500_new;
    }

    /**
     * inPPM sets the scale of the edges: true keeps them as written and false multiplies every
     * edge by 1000. getColorCode calls this with true, so "1100" is above 1000 and at most 1200
     * and returns AQI_201_300_new.
     */
    private static int findCO2Range(String sensorRange, boolean inPPM) {
        double unity = 1;
        if (!inPPM) {
            unity = 1000;
        }
        // A negative reading fails the lower bound of the first test and every later one, so it
        // ends at the final return.
        if (Float.parseFloat(sensorRange) >= 0 * unity && Float.parseFloat(sensorRange) <= 600 * unity) {
            return R.color.AQI_0_50_new;
        } else if (Float.parseFloat(sensorRange) > 600 * unity && Float.parseFloat(sensorRange) <= 800 * unity) {
            return R.color.AQI_51_100_new;
        } else if (Float.parseFloat(sensorRange) > 800 * unity && Float.parseFloat(sensorRange) <= 1000 * unity) {
            return R.color.AQI_101_200_new;
        } else if (Float.parseFloat(sensorRange) > 1000 * unity && Float.parseFloat(sensorRange) <= 1200 * unity) {
            return R.color.AQI_201_300_new;
        } else if (Float.parseFloat(sensorRange) > 1200 * unity && Float.parseFloat(sensorRange) <= 1500 * unity) {
            return R.color.AQI_301_400_new;
        } else if (Float.parseFloat(sensorRange) > 1500 * unity) {
            return R.color.AQI_401_500_new;
        }
        return R.color.AQI_401_500_new;
    }

    /**
     * With inPPM false, as getColorCode passes, the edges 0.025, 0.05, 0.1, 0.2 and 0.35 times
     * 1000 come to about 25 to 350; "30" returns AQI_51_100_new.
     */
    private static int findHCHORange(String sensorRange, boolean inPPM) {
        double unity = 1;
        if (!inPPM) {
            unity = 1000;
        }
        if (Float.parseFloat(sensorRange) >= 0 * unity && Float.parseFloat(sensorRange) <= 0.025 * unity) {
            return R.color.AQI_0_50_new;
        } else if (Float.parseFloat(sensorRange) > 0.025 * unity && Float.parseFloat(sensorRange) <= 0.05 * unity) {
            return R.color.AQI_51_100_new;
        } else if (Float.parseFloat(sensorRange) > 0.05 * unity && Float.parseFloat(sensorRange) <= 0.1 * unity) {
            return R.color.AQI_101_200_new;
        } else if (Float.parseFloat(sensorRange) > 0.1 * unity && Float.parseFloat(sensorRange) <= 0.2 * unity) {
            return R.color.AQI_201_300_new;
        } else if (Float.parseFloat(sensorRange) > 0.2 * unity && Float.parseFloat(sensorRange) <= 0.35 * unity) {
            return R.color.AQI_301_400_new;
        } else if (Float.parseFloat(sensorRange) > 0.35 * unity) {
            return R.color.AQI_401_500_new;
        }

        return R.color.AQI_401_500_new;
    }

    /**
     * Serves TVOC and PID readings; with inPPM false the edges come to about 60, 220, 660, 1000
     * and 2200, so "700" returns AQI_201_300_new.
     */
    private static int findTVOCRange(String sensorRange, boolean inPPM) {
        double unity = 1;
        if (!inPPM) {
            unity = 1000;
        }

        if (Float.parseFloat(sensorRange) >= 0 * unity && Float.parseFloat(sensorRange) <= 0.060 * unity) {
            return R.color.AQI_0_50_new;
        } else if (Float.parseFloat(sensorRange) > 0.060 * unity && Float.parseFloat(sensorRange) <= 0.220 * unity) {
            return R.color.AQI_51_100_new;
        } else if (Float.parseFloat(sensorRange) > 0.220 * unity && Float.parseFloat(sensorRange) <= 0.660 * unity) {
            return R.color.AQI_101_200_new;
        } else if (Float.parseFloat(sensorRange) > 0.660 * unity && Float.parseFloat(sensorRange) <= 1.0 * unity) {
            return R.color.AQI_201_300_new;
        } else if (Float.parseFloat(sensorRange) > 1.0 * unity && Float.parseFloat(sensorRange) <= 2.2 * unity) {
            return R.color.AQI_301_400_new;
        } else if (Float.parseFloat(sensorRange) > 2.2 * unity) {
            return R.color.AQI_401_500_new;
        }

        return R.color.AQI_401_500_new;
    }

    /**
     * CO edges 9, 24, 40, 55 and 70 become 9000 to 70000 with inPPM false, so "30000" returns
     * AQI_101_200_new.
     */
    private static int findCORange(String sensorRange, boolean inPPM) {
        double unity = 1;
        if (!inPPM) {
            unity = 1000;
        }

        if (Float.parseFloat(sensorRange) >= 0 * unity && Float.parseFloat(sensorRange) <= 9 * unity) {
            return R.color.AQI_0_50_new;
        } else if (Float.parseFloat(sensorRange) > 9 * unity && Float.parseFloat(sensorRange) <= 24 * unity) {
            return R.color.AQI_51_100_new;
        } else if (Float.parseFloat(sensorRange) > 24 * unity && Float.parseFloat(sensorRange) <= 40 * unity) {
            return R.color.AQI_101_200_new;
        } else if (Float.parseFloat(sensorRange) > 40 * unity && Float.parseFloat(sensorRange) <= 55 * unity) {
            return R.color.AQI_201_300_new;
        } else if (Float.parseFloat(sensorRange) > 55 * unity && Float.parseFloat(sensorRange) <= 70 * unity) {
            return R.color.AQI_301_400_new;
        } else if (Float.parseFloat(sensorRange) > 70 * unity) {
            return R.color.AQI_401_500_new;
        }

        return R.color.AQI_401_500_new;
    }

    /**
     * O3 edges come to about 50, 90, 120, 160 and 200 with inPPM false, so "100" returns
     * AQI_101_200_new. getColorCode reaches this from two branches, both passing false.
     */
    private static int findO3Range(String sensorRange, boolean inPPM) {
        double unity = 1;
        if (!inPPM) {
            unity = 1000;
        }

        if (Float.parseFloat(sensorRange) >= 0 * unity && Float.parseFloat(sensorRange) <= 0.05 * unity) {
            return R.color.AQI_0_50_new;
        } else if (Float.parseFloat(sensorRange) > 0.05 * unity && Float.parseFloat(sensorRange) <= 0.09 * unity) {
            return R.color.AQI_51_100_new;
        } else if (Float.parseFloat(sensorRange) > 0.09 * unity && Float.parseFloat(sensorRange) <= 0.12 * unity) {
            return R.color.AQI_101_200_new;
        } else if (Float.parseFloat(sensorRange) > 0.12 * unity && Float.parseFloat(sensorRange) <= 0.16 * unity) {
            return R.color.AQI_201_300_new;
        } else if (Float.parseFloat(sensorRange) > 0.16 * unity && Float.parseFloat(sensorRange) <= 0.2 * unity) {
            return R.color.AQI_301_400_new;
        } else if (Float.parseFloat(sensorRange) > 0.2 * unity) {
            return R.color.AQI_401_500_new;
        }
        return R.color.AQI_401_500_new;
    }

    /**
     * SO2 edges come to about 35, 75, 185, 304 and 604 with inPPM false, so "50" returns
     * AQI_51_100_new.
     */
    private static int findSO2Range(String sensorRange, boolean inPPM) {
        double unity = 1;
        if (!inPPM) {
            unity = 1000;
        }
        if (Float.parseFloat(sensorRange) >= 0 * unity && Float.parseFloat(sensorRange) <= 0.035 * unity) {
            return R.color.AQI_0_50_new;
        } else if (Float.parseFloat(sensorRange) > 0.035 * unity && Float.parseFloat(sensorRange) <= 0.075 * unity) {
            return R.color.AQI_51_100_new;
        } else if (Float.parseFloat(sensorRange) > 0.075 * unity && Float.parseFloat(sensorRange) <= 0.185 * unity) {
            return R.color.AQI_101_200_new;
        } else if (Float.parseFloat(sensorRange) > 0.185 * unity && Float.parseFloat(sensorRange) <= 0.304 * unity) {
            return R.color.AQI_201_300_new;
        } else if (Float.parseFloat(sensorRange) > 0.304 * unity && Float.parseFloat(sensorRange) <= 0.604 * unity) {
            return R.color.AQI_301_400_new;
        } else if (Float.parseFloat(sensorRange) > 0.604 * unity) {
            return R.color.AQI_401_500_new;
        }

        return R.color.AQI_401_500_new;
    }

    /**
     * NO2 edges come to about 53, 100, 360, 649 and 1249 with inPPM false, so "200" returns
     * AQI_101_200_new.
     */
    private static int findNO2Range(String sensorRange, boolean inPPM) {
        double unity = 1;
        if (!inPPM) {
            unity = 1000;
        }
        if (Float.parseFloat(sensorRange) >= 0 * unity && Float.parseFloat(sensorRange) <= 0.053 * unity) {
            return R.color.AQI_0_50_new;
        } else if (Float.parseFloat(sensorRange) > 0.053 * unity && Float.parseFloat(sensorRange) <= 0.1 * unity) {
            return R.color.AQI_51_100_new;
        } else if (Float.parseFloat(sensorRange) > 0.1 * unity && Float.parseFloat(sensorRange) <= 0.36 * unity) {
            return R.color.AQI_101_200_new;
        } else if (Float.parseFloat(sensorRange) > 0.36 * unity && Float.parseFloat(sensorRange) <= 0.649 * unity) {
            return R.color.AQI_201_300_new;
        } else if (Float.parseFloat(sensorRange) > 0.649 * unity && Float.parseFloat(sensorRange) <= 1.249 * unity) {
            return R.color.AQI_301_400_new;
        } else if (Float.parseFloat(sensorRange) > 1.249 * unity) {
            return R.color.AQI_401_500_new;
        }
        return R.color.AQI_401_500_new;
    }

    /**
     * H2S edges are plain numbers with no inPPM switch, 50, 100, 150, 200 and 300, so "120"
     * returns AQI_101_200_new.
     */
    private static int findH2SRange(String sensorRange) {
        if (Float.parseFloat(sensorRange) >= 0 && Float.parseFloat(sensorRange) <= 50) {
            return R.color.AQI_0_50_new;
        } else if (Float.parseFloat(sensorRange) > 50 && Float.parseFloat(sensorRange) <= 100) {
            return R.color.AQI_51_100_new;
        } else if (Float.parseFloat(sensorRange) > 100 && Float.parseFloat(sensorRange) <= 150) {
            return R.color.AQI_101_200_new;
        } else if (Float.parseFloat(sensorRange) > 150 && Float.parseFloat(sensorRange) <= 200) {
            return R.color.AQI_201_300_new;
        } else if (Float.parseFloat(sensorRange) > 200 && Float.parseFloat(sensorRange) <= 300) {
            return R.color.AQI_301_400_new;
        } else if (Float.parseFloat(sensorRange) > 300) {
            return R.color.AQI_401_500_new;
        }
        return R.color.AQI_401_500_new;
    }


}
