/*
 * Declares the C2D_MESSAGE permission name as a string constant.
 */
package com.welmelio.protocol.srems;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.srems.protocol.permission.C2D_MESSAGE";
    }
}
