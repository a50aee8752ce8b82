/*
 * Holds this package's C2D_MESSAGE permission name as a constant string.
 */
package com.elvaria.slowxookerbeerecipes;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.elvaria.slowxookerbeerecipes.permission.C2D_MESSAGE";
    }
}
