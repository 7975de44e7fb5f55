package com.qualcomm.denali.contextEngineService;

/**
 * Chooses which log table queryAccessPoints counts rows from and how time columns are matched.
 */
enum QueryType{
    /*! Wifi scan results */
    SCAN, 

    /*! Wifi connection records */
    CONNECTION
}
