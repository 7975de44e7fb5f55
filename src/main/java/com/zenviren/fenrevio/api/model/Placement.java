package com.zenviren.fenrevio.api.model;

import java.util.HashMap;

/**
 * Map of data associated with this placement.
 */
public class Placement extends HashMap<String, Object> {

}
