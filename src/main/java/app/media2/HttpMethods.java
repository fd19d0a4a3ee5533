/*
 * Three shared a_2 constants, built from "GET", TabSelectedListener.b and null.
 */
package app.media2;

import m1.a_2;

public abstract class HttpMethods {

    public static final a_2 GET = new a_2("GET");
    public static final a_2 POST = new a_2(TabSelectedListener.b);
    public static final a_2 NONE = new a_2(null);

}
