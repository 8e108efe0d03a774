/* Stand-in for Audience Network's AdError, whose served classes fail the JVM's bytecode verifier. */
package com.facebook.ads;

public class AdError {
}
