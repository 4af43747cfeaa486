/*
 * Stand-in for the packer's runtime (the app was shipped through a code protector whose loader
 * bound the `native` methods listed in each class's static block). Those methods now have Java
 * bodies, so there is nothing to bind: fixfunc does nothing.
 */
package com.ali;

public class fixHelper {

    public static void fixfunc(int[] ids) {
    }
}
