package com.ralbedex.spoesrttstvs;

import com.ralbedex.spoesrttstvs.utils.Data;

public class Config {

    /**
     * Must be set before any activity's onCreate runs; every activity reads its ad slot names from
     * it without a null check.
     */
    public static Data data;
    /** Where the splash fetches the config; settable so that a run can point it elsewhere. */
    public static String JSON_URL = "https://appconfig.example/config.json";
    /**
     * These three strings are compared against the per-screen Banner_N value to decide which
     * network's cleanup to run.
     */
    public static final String ironSource = "ironsource";
    public static final String admob = "admob";
    public static final String facebook = "facebook";

}
