/*
 * Holds SQL to run after an upgrade from an old schema version, built once in the constructor;
 * versions 0 through 8 map to lists, and only 8 carries a statement, DROP TABLE category.
 */
package com.zenviren.fenrevio.database.generated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CleanupController {

    private Map<Integer, ArrayList<String>> cleanupStatements;

    public CleanupController() {
        cleanupStatements = getCleanupStatements();
    }

    /**
     * Returns null for any version outside 0 to 8.
     */
    public ArrayList<String> getCleanupStatements(int oldVersion) {
        return cleanupStatements.get(oldVersion);
    }


    // Map from OldVersion -> List of Cleanup Statements
    private Map<Integer, ArrayList<String>> getCleanupStatements() {
        Map<Integer, ArrayList<String>> statements = new HashMap<Integer, ArrayList<String>>(9);
        for (int oldVersion = 0; oldVersion <= 8; oldVersion++) {
            statements.put(oldVersion, new ArrayList<String>());
        }
        statements.get(8).add("DROP TABLE category");

        return statements;
    }
}
