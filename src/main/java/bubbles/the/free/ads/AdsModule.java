/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package bubbles.the.free.ads;

public class AdsModule {

}
